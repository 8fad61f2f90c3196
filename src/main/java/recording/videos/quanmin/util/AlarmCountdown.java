/*
 * Turns an alarm time of day into Chinese text giving the hours and minutes until it next rings,
 * measured from the device's current local time. Each call overwrites the calendar, hour and
 * minute fields, so one instance should not be shared across threads.
 */
package recording.videos.quanmin.util;

import java.util.Calendar;

public class AlarmCountdown {
    private Calendar calendar;
    private int hour;
    private int minute;

    public String formatTimeUntil(int hour1, int minute1) {
        String r = "";
        long currentTime = System.currentTimeMillis();
        int realHour = 0;
        int realMinute = 0;
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // Example of the earlier-hour branch: now 22:40 and alarm 7:15 gives 24-22+7 = 9 hours.
        // Since 15 is not past 40, this becomes 8 hours and 20+15 = 35 minutes.
        if (hour1 < hour) {
            realHour = 24 - hour + hour1;
            if (minute1 > minute) {
                realMinute = minute1 - minute;
            } else {
                realHour--;
                realMinute = (60 - minute) + minute1;
            }
        } else if (hour1 > hour) {
            realHour = hour1 - hour;
            if (minute1 > minute) {
                realMinute = minute1 - minute;
            } else {
                realHour--;
                realMinute = (60 - minute) + minute1;
            }
        } else {
            // An alarm in the same hour at or before the current minute counts as the next day.
            // Now 9:30 with alarm 9:30 gives 23 hours 60 minutes, which the check below turns into
            // 24 hours 0 minutes.
            if (minute1 > minute) {
                realHour = 0;
                realMinute = minute1 - minute;
            } else {
                realHour = 23;
                realMinute = (60 - minute) + minute1;
            }
        }
        // Equal minutes in the other branches also reach this check: now 10:30 with alarm 8:30
        // gives 21 hours 60 minutes, which becomes 22 hours 0 minutes.
        if (realMinute==60){
            realHour+=1;
            realMinute=0;
        }
        r = realHour + "小时" + realMinute + "分钟后响铃";
        return r;
    }

}
