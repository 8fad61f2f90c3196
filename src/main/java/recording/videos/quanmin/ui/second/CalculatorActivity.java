/*
 * A plain calculator: digits, a decimal point, + − × ÷, = and clear over one display. Each
 * operator works on the result so far, so 12 + 3 × 4 = gives 60. Dividing by zero shows an error.
 */
package recording.videos.quanmin.ui.second;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.math.BigDecimal;
import java.math.MathContext;

import recording.videos.quanmin.R;
import recording.videos.quanmin.ad.AdActivity;

/**
 * Runs a one-line calculator on BigDecimal: initView makes one button for each character of KEYS,
 * and press() builds the typed number in input, folds it into result with the pending operator
 * when an operator or = comes, and shows the outcome. C empties result, operator and input
 * together.
 */
public class CalculatorActivity extends AdActivity {
    static final String ERROR = "不能除以0";
    /**
     * Each character becomes one button in this order and is the very char press() receives, so
     * the minus and times signs here must match the cases in apply().
     */
    private static final String KEYS = "789÷456×123−0.=+C";

    private TextView display;
    private BigDecimal result;
    private String operator;
    private String input = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("计算器");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        display = findViewById(R.id.display);
        GridLayout keys = findViewById(R.id.keys);
        for (char key : KEYS.toCharArray()) {
            Button button = new Button(this);
            button.setText(String.valueOf(key));
            button.setOnClickListener(v -> press(key));
            keys.addView(button);
        }
    }

    private void press(char key) {
        if (Character.isDigit(key) || key == '.') {
            if (key == '.' && input.contains(".")) return;
            input = input.isEmpty() && key == '.' ? "0." : input + key;
            display.setText(input);
        } else if (key == 'C') {
            result = null;
            operator = null;
            input = "";
            display.setText("0");
        } else {
            if (!input.isEmpty()) {
                BigDecimal value = new BigDecimal(input);
                // With no pending operator (the first number, or after =) the typed number
                // replaces result, so 5 = then 2 + starts again from 2.
                result = operator == null ? value : apply(result, operator, value);
                input = "";
                if (result == null) {
                    operator = null;
                    display.setText(ERROR);
                    return;
                }
            }
            // An operator with neither a new number nor a result, as at the start or after an
            // error, is ignored; with a result but no new number it just replaces the pending
            // operator.
            if (result == null) return;
            operator = key == '=' ? null : String.valueOf(key);
            // stripTrailingZeros then toPlainString shows 2.50 as 2.5 and 100 as 100 rather than
            // 1E+2.
            display.setText(result.stripTrailingZeros().toPlainString());
        }
    }

    /** The result of a op b, or null when b divides by zero. */
    private static BigDecimal apply(BigDecimal a, String op, BigDecimal b) {
        switch (op) {
            case "+":
                return a.add(b);
            case "−":
                return a.subtract(b);
            case "×":
                return a.multiply(b);
            default:
                // DECIMAL64 keeps 16 significant digits, so 1 ÷ 3 shows 0.3333333333333333;
                // without a MathContext a non-terminating quotient would throw.
                return b.signum() == 0 ? null : a.divide(b, MathContext.DECIMAL64);
        }
    }
}
