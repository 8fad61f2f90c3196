/*
 * Looks up five views of ClockAlarmActivity by numeric resource id and assigns them to its fields.
 * Each lookup fails if the view is missing or has the wrong type. It also attaches a click handler
 * on the add view that forwards to the activity's onClick.
 */
package recording.videos.quanmin.ui.second;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import recording.videos.quanmin.view.ClockListView;

public class ClockAlarmActivity_ViewBinding implements Unbinder {
   @UiThread
   public ClockAlarmActivity_ViewBinding(final ClockAlarmActivity target, View source) {
      target.tvTime = Utils.findRequiredViewAsType(source, 2131231437, "field 'tvTime'", TextView.class);
      target.tvClock = Utils.findRequiredViewAsType(source, 2131231424, "field 'tvClock'", TextView.class);
      target.fl_feed = Utils.findRequiredViewAsType(source, 2131231029, "field 'fl_feed'", FrameLayout.class);
      target.clockList = Utils.findRequiredViewAsType(source, 2131230915, "field 'clockList'", ClockListView.class);
      target.topBar = Utils.findRequiredViewAsType(source, 2131231388, "field 'topBar'", QMUITopBarLayout.class);
      // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
      // tap reaches onClick only once.
      Utils.findRequiredView(source, R.id.add, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
   }

   @Override
   public void unbind() {
   }
}
