/*
 * Lazily created singleton with two formatting helpers. One pads numbers to two digits, and the
 * other maps day numbers 1 to 7 to Chinese weekday names.
 */
package recording.videos.quanmin.util;

public class DateFormatHelper {
    private static DateFormatHelper instance;

    private DateFormatHelper() {
    }
    public static DateFormatHelper getInstance() {
        // The unlocked check skips locking once the instance exists. createInstance checks again
        // under the class lock, so two racing first calls still create only one object.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }
    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new DateFormatHelper();
        }
    }
    /**
     * 在个位数前面补0凑成两位
     *
     * @param val
     * @return
     */
    public String padTwoDigits(int val) {
        // Example: 7 gives "07", while 10 and above are returned unchanged, so 12 gives "12" and
        // 123 gives "123".
        if (val < 10) {
            return "0" + val;
        }

        return String.valueOf(val);
    }

    /**
     * 返回1~7对应的星期名称，其他值返回空字符串
     */
    public String getWeekdayName(int val) {
        String week = "";
        switch (val) {
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
            case 7:
                week = "星期日";
                break;
        }

        return week;
    }
}
