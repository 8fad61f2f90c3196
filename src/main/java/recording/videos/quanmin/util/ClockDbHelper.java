/*
 * SQLiteOpenHelper for the alarm data. onCreate runs when the database file is first created and
 * builds the clocks table, with an autoincrement id plus time, repeat, switch-state, vibrate and
 * creation-time columns.
 */
package recording.videos.quanmin.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClockDbHelper extends SQLiteOpenHelper {

    public ClockDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table clocks (id integer primary key autoincrement, time string,repeat string, isSwitchOn int,  ifVibrate String,create_time string)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
