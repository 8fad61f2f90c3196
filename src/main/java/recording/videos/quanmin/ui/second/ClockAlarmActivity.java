/*
 * Alarm clock screen: the current time and weekday, the alarms of the clocks table with their
 * switches, and how long until the nearest switched-on one rings. The add view picks a time and
 * stores it as a new alarm, switched on; ClockAddEvent then reloads the list.
 */
package recording.videos.quanmin.ui.second;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recording.videos.quanmin.R;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.model.ClockAddEvent;
import recording.videos.quanmin.util.AlarmCountdown;
import recording.videos.quanmin.util.ClockDbHelper;
import recording.videos.quanmin.util.DateFormatHelper;
import recording.videos.quanmin.view.ClockListView;

public class ClockAlarmActivity extends AdActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.clock_list)
    ClockListView clockList;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private ClockDbHelper dbHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_alarm;
    }

    @Override
    protected void initView() {
        topBar.setTitle("闹钟");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        showBanner(fl_feed);
        dbHelper = new ClockDbHelper(this, "clock.db", null, 1);
        clockList.setDatabase(dbHelper.getWritableDatabase(), this::showCountdown);
        EventBus.getDefault().register(this);
        showCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Calendar now = Calendar.getInstance();
        DateFormatHelper format = DateFormatHelper.getInstance();
        // Calendar counts Sunday as 1; the helper counts Monday as 1
        tvTime.setText(format.padTwoDigits(now.get(Calendar.HOUR_OF_DAY)) + ":" + format.padTwoDigits(now.get(Calendar.MINUTE))
                + "  " + format.getWeekdayName((now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
    }

    public void onClick(View view) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(this, (picker, hour, minute) -> addClock(hour, minute),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    private void addClock(int hour, int minute) {
        DateFormatHelper format = DateFormatHelper.getInstance();
        dbHelper.getWritableDatabase().execSQL("insert into clocks (time, isSwitchOn, create_time) values (?, 1, ?)",
                new Object[]{format.padTwoDigits(hour) + ":" + format.padTwoDigits(minute), System.currentTimeMillis()});
        EventBus.getDefault().post(new ClockAddEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClockAdded(ClockAddEvent event) {
        clockList.load();
        showCountdown();
    }

    /** Names the switched-on alarm that rings first from now, or says that none is on. */
    private void showCountdown() {
        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int nearest = -1;
        int nearestWait = Integer.MAX_VALUE;
        for (ClockListView.Clock clock : clockList.getClocks()) {
            String[] hm = clock.time.split(":");
            int minutes = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
            // an alarm at the current minute rings next day, as AlarmCountdown counts it
            int wait = (minutes - nowMinutes + 1439) % 1440 + 1;
            if (clock.on && wait < nearestWait) {
                nearest = minutes;
                nearestWait = wait;
            }
        }
        tvClock.setText(nearest == -1 ? "暂无开启的闹钟" : new AlarmCountdown().formatTimeUntil(nearest / 60, nearest % 60));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbHelper.close();
    }
}
