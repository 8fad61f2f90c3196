/*
 * Looks up five views of ClockAlarmActivity by resource id and assigns them to its fields.
 * Each lookup fails if the view is missing or has the wrong type. It also attaches a click handler
 * on the add view that forwards to the activity's onClick.
 */
package recording.videos.quanmin.ui.second;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import recording.videos.quanmin.R;
import recording.videos.quanmin.view.ClockListView;

public class ClockAlarmActivity_ViewBinding implements Unbinder {
   @UiThread
   public ClockAlarmActivity_ViewBinding(final ClockAlarmActivity target, View source) {
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
      target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
      target.clockList = Utils.findRequiredViewAsType(source, R.id.clock_list, "field 'clockList'", ClockListView.class);
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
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
