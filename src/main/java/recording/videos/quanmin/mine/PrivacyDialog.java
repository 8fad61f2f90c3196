/*
 * First-run consent dialog backed by the "first" flag in the "LuckyPrivacy" shared preferences.
 * showIfFirstTime reads the flag, defaulting to true, and shows the dialog only while it is true.
 * onCreate then inflates the layout, blocks outside taps and back, finds the views, fills the
 * message with clickable policy links and wires the buttons. Agree stores false and calls onAgree,
 * disagree calls onDisagree, and both dismiss.
 */
package recording.videos.quanmin.mine;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import recording.videos.quanmin.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import recording.videos.quanmin.common.PrivacyActivity;

/**
 * 首次进入app的用户协议与隐私政策弹框
 */

public class PrivacyDialog extends Dialog {

    private QMUIAlphaTextView agreeView; // 同意
    private TextView messageView; // 隐私描述
    private QMUIAlphaTextView disagreeView; // 不同意
    /**
     * Called without a null check, so a dialog built with a null listener throws when either
     * button is tapped.
     */
    public PrivacyDialog.Listener listener;

    public interface Listener {
        void onAgree();
        void onDisagree();
    }

    public PrivacyDialog(Context context, Listener listener) {
        super(context, R.style.PrivacyDialog);

        this.listener = listener;
    }

    private void initListeners() {

        agreeView.setOnClickListener(this::onAgreeClick);
        disagreeView.setOnClickListener(this::onDisagreeClick);
    }

    private void initViews() {
        disagreeView = findViewById(R.id.tv_disagree);
        agreeView = findViewById(R.id.tv_agree);
        messageView = findViewById(R.id.message);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan userPrivacyClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };

        ClickableSpan termClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };

        // In the text above, range 9 to 13 covers the first 《》 title's four characters and opens
        // PrivacyActivity with 1. Range 16 to 20 covers the second title and opens it with 0.
        spannableStringBuilder.setSpan(userPrivacyClickable, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(termClickable, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setText(spannableStringBuilder);
        ForegroundColorSpan userPrivacyForSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        // The colour spans are added after the first setText, so it is the final setText that
        // shows them.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7A46FF")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(userPrivacyForSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        messageView.setText(spannableStringBuilder);
    }

    private void onAgreeClick(View v) {

        // Only agreeing writes the flag; after a disagree the flag stays true and showIfFirstTime
        // shows the dialog again next time.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("first", false)
                .apply();

        listener.onAgree();
        dismiss();
    }

    private void onDisagreeClick(View v) {

        listener.onDisagree();
        dismiss();
    }

    private void setPolicyText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append("  请你务必审慎阅读、充分理解”服务协议“和”隐私政策“各条款，包括但不限于：为了更好的想你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                "  你可阅读完整的《用户协议》和《隐私政策》理解详细信息。如果你同意，请点击下面的按钮开始接受我们的服务");
        ClickableSpan userPrivacyClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }

            // Overriding without calling super sets the link colour and drops the default
            // underline; the other span does the same.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan termClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // The offsets are fixed character positions into the appended text, so any edit before
        // them shifts the clickable ranges off the titles.
        spannableStringBuilder.setSpan(userPrivacyClickable, 94, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(termClickable, 101, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        messageView.setText(spannableStringBuilder);
    }

    /**
     * Returns whether the dialog was shown, so a caller can hold back work until the listener
     * answers; false means the flag was already stored as false.
     */
    public static boolean showIfFirstTime(Context context, PrivacyDialog.Listener listener) {
        boolean isFirst  = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);

        if (isFirst) {
            new PrivacyDialog(context, listener).show();
        }

        return isFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false); // 点击外部不消失
        setCancelable(false); // 按返回键也不消失
        initViews();
        // setPolicyText runs after initViews because it needs messageView, and it replaces the
        // message that initViews just set.
        setPolicyText();
        initListeners();
    }

    @Override
    public void show() {
        super.show();
        // super.show() creates the dialog on first use, which runs onCreate. The policy text is
        // still set again here on every show, including repeat shows of the same instance.
        setPolicyText();
    }
}
