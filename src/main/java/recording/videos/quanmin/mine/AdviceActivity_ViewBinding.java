/*
 * Attaches AdviceActivity's view fields and its submit click to a given root view, and detaches
 * them again in unbind. The constructor fills every field before any click can arrive, and unbind
 * may run only once per binding.
 */
package recording.videos.quanmin.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import recording.videos.quanmin.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View viewSubmit;

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.editDes = Utils.findRequiredViewAsType(source, R.id.feedback_edit_des, "field 'editDes'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.feedback_edit_phone, "field 'editPhone'", EditText.class);
    target.rgAdvice = Utils.findRequiredViewAsType(source, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
    target.rbAdviceCheck = Utils.findRequiredViewAsType(source, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
    target.rbQuestionCheck = Utils.findRequiredViewAsType(source, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
    // The submit view is kept in viewSubmit so that unbind can remove the listener that forwards
    // its clicks to onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this null check and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.editDes = null;
    target.editPhone = null;
    target.rgAdvice = null;
    target.rbAdviceCheck = null;
    target.rbQuestionCheck = null;

    // Removing the listener drops the anonymous forwarder's reference to the activity, whose
    // fields were already nulled above.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
