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

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.feedback_edit_des)
    EditText editDes;
    @BindView(R.id.feedback_edit_phone)
    EditText editPhone;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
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

    @OnClick({R.id.tv_submit})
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
