/*
 * Feedback screen: it binds a title bar, two text fields and a radio pair, and wires a back
 * handler that closes the screen. On the submit tap it either warns with a toast when both fields
 * are blank, or confirms with a toast and finishes. The entered text is read only for that blank
 * check.
 */
package recording.videos.quanmin.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import recording.videos.quanmin.R;
import recording.videos.quanmin.ad.AdActivity;

public class AdviceActivity extends AdActivity {

    @BindView(2131231388)
    QMUITopBarLayout topBar;
    @BindView(2131231001)
    EditText editDes;
    @BindView(2131231002)
    EditText editPhone;
    @BindView(2131231269)
    RadioGroup rgAdvice;
    @BindView(2131231255)
    RadioButton rbAdviceCheck;
    @BindView(2131231256)
    RadioButton rbQuestionCheck;

    @Override
    protected int getLayoutId() {
        return 2131427356;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.WHITE);
        topBar.addLeftBackImageButton().setOnClickListener(this::onTopBarBack);
        // Each checked id the group reports is mirrored onto the matching button. Any other id,
        // including the -1 a cleared group reports, falls through to default and changes nothing.
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_advice_check:
                        rbAdviceCheck.setChecked(true);
                        break;
                    case R.id.rb_question_check:
                        rbQuestionCheck.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private void onTopBarBack(View v) {
        finish();
    }

    @OnClick({2131230834})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit: {
                String description = editDes.getText().toString();
                String phone = editPhone.getText().toString();
                // Submit is blocked only when both fields are blank. For example, description "  "
                // with phone "123" trims to "" and "123", so the else branch runs and the screen
                // closes.
                if (description.trim().isEmpty() && phone.trim().isEmpty()) {
                    Toast.makeText(activity, "未输入反馈建议及联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "反馈已提交", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
        }
    }
}
