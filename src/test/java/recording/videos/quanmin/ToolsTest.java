/*
 * Exercises the three tool screens opened from main page 2, a ToolFragment: the drawing board, the
 * calculator and the alarm clock. setUp starts a fresh MainActivity for each test and keeps that
 * page's view. Each test clicks a tile on the page and takes the started activity through
 * Host.next. It then drives that activity by clicks, touch events or a time picker and checks the
 * resulting texts or pixels.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import recording.videos.quanmin.ui.ToolFragment;
import recording.videos.quanmin.ui.second.CalculatorActivity;
import recording.videos.quanmin.ui.second.ClockAlarmActivity;
import recording.videos.quanmin.ui.second.DrawGeomActivity;
import recording.videos.quanmin.util.AlarmCountdown;
import recording.videos.quanmin.util.DateFormatHelper;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private MainActivity main;
    private View page;

    @Before
    public void setUp() {
        Host.prepareDevice(true);
        main = Host.startMain();
        page = Host.page(main, 2, ToolFragment.class).getView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingBoardDrawsStrokesInRed() {
        // Raw ids such as 0x7f0801ef are generated resource values, so rebuilding with changed
        // resources can renumber them and break these lookups.
        Host.click(page.findViewById(0x7f0801ef));
        // The board is started for a result with request code 100. peek leaves the intent queued
        // rather than removing it.
        assertEquals(100, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        DrawGeomActivity draw = Host.next(main, DrawGeomActivity.class);
        ViewGroup board = draw.findViewById(R.id.board);
        // Layout comes first so the surface has a size and the touch coordinates land inside it.
        Host.layOut(draw.getWindow().getDecorView());
        View surface = board.getChildAt(0);
        // The stroke runs horizontally from (100,100) to (300,100). So (200,100) lies midway on
        // it, and (200,150), 50 px below, stays background. All three events share one timestamp.
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, 100, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 100, 0));
        Bitmap drawn = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(200, 100));
        assertEquals(Color.WHITE, drawn.getPixel(200, 150));
    }

    /**
     * Each character is looked up as a button's exact text under keys. The labels must therefore
     * match the buttons character for character, for example the minus sign − rather than a
     * hyphen.
     */
    private static void press(View keys, String labels) {
        for (char c : labels.toCharArray()) Host.click(Host.withText(keys, String.valueOf(c)));
    }

    @Test
    public void calculatorWorksOnTheResultSoFarAndRefusesDivisionByZero() {
        Host.click(page.findViewById(0x7f0801f0));
        CalculatorActivity calc = Host.next(main, CalculatorActivity.class);
        View keys = calc.findViewById(R.id.keys);
        TextView display = calc.findViewById(R.id.display);
        // After 12+3= shows 15, ×4= works on that 15 and gives 60. C then clears: 1.5−.5 gives 1,
        // and ÷4 gives 0.25, so operators chain left to right and a leading dot is accepted.
        // Dividing by zero shows the message, and 7+1= afterwards starts over and gives 8.
        press(keys, "12+3=");
        assertEquals("15", display.getText().toString());
        press(keys, "×4=");
        assertEquals("60", display.getText().toString());
        press(keys, "C1.5−.5÷4=");
        assertEquals("0.25", display.getText().toString());
        press(keys, "C1÷0=");
        assertEquals("不能除以0", display.getText().toString());
        press(keys, "7+1=");
        assertEquals("8", display.getText().toString());
    }

    /**
     * This relies on the latest dialog being the picker opened by the add button. The time is set
     * through updateTime and confirmed with the positive button.
     */
    private static void addAlarm(ClockAlarmActivity clock, int hour, int minute) {
        Host.click(clock.findViewById(R.id.add));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        Host.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void alarmClockListsAlarmsAndCountsDownToTheNearestOneSwitchedOn() {
        Host.click(page.findViewById(0x7f0801f1));
        ClockAlarmActivity clock = Host.next(main, ClockAlarmActivity.class);
        TextView countdown = clock.findViewById(0x7f0802c0);
        // With no alarm switched on, the countdown shows a placeholder. The other label must match
        // two-digit hours and minutes, two spaces, then a weekday.
        assertEquals("暂无开启的闹钟", countdown.getText().toString());
        assertTrue(((TextView) clock.findViewById(0x7f0802cd)).getText().toString().matches("\\d\\d:\\d\\d  星期.+"));
        // The helper maps 7 to Sunday, unlike Calendar, where SUNDAY is 1.
        assertEquals("星期日", DateFormatHelper.getInstance().getWeekdayName(7));

        // Both hours wrap past midnight; at 22:10, for example, later is 3 and sooner is 0.
        // sooner:30 is always 2.5 hours before later:00, so with both switched on, the sooner one
        // is the nearest.
        Calendar now = Calendar.getInstance();
        int later = (now.get(Calendar.HOUR_OF_DAY) + 5) % 24;
        int sooner = (now.get(Calendar.HOUR_OF_DAY) + 2) % 24;
        addAlarm(clock, later, 0);
        addAlarm(clock, sooner, 30);
        RecyclerView list = clock.findViewById(0x7f0800c3);
        Host.layOut(list);
        assertEquals(2, list.getChildCount());
        // The expected text is computed by AlarmCountdown at the moment of the check.
        assertEquals(new AlarmCountdown().formatTimeUntil(sooner, 30), countdown.getText().toString());

        // %02d pads the hour, so 7 gives 07:30. The row is that TextView's parent.
        View soonerRow = (View) Host.withText(list, String.format("%02d:30", sooner)).getParent();
        // Switching the sooner alarm off leaves the later one as the nearest one still on.
        Host.click(soonerRow.findViewById(R.id.switch_on));
        assertEquals(new AlarmCountdown().formatTimeUntil(later, 0), countdown.getText().toString());

        // A new instance shows the same countdown, so the alarms and their switch states outlive
        // the first activity.
        ClockAlarmActivity reopened = Robolectric.buildActivity(ClockAlarmActivity.class).setup().get();
        assertEquals(new AlarmCountdown().formatTimeUntil(later, 0), ((TextView) reopened.findViewById(0x7f0802c0)).getText().toString());
    }
}
