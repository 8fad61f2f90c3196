/*
 * The alarms kept in ClockDbHelper's clocks table, a row each with its time and an on/off switch
 * whose state is stored in isSwitchOn. load() reads the table again; a switch that changes
 * tells the listener.
 */
package recording.videos.quanmin.view;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import recording.videos.quanmin.R;

/**
 * Lists the clocks table in a RecyclerView: setDatabase hands over the open database and a
 * callback and loads the rows, load() turns each row into an immutable Clock and replaces the
 * adapter's list, and each row's switch writes its new state back by id, reloads, then runs the
 * callback. setDatabase must come before load() or any row binding, since both use db.
 */
public class ClockListView extends RecyclerView {
    private final ClockAdapter adapter = new ClockAdapter();
    private SQLiteDatabase db;
    private Runnable onSwitchChanged;

    public ClockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setDatabase(SQLiteDatabase db, Runnable onSwitchChanged) {
        this.db = db;
        this.onSwitchChanged = onSwitchChanged;
        load();
    }

    public void load() {
        List<Clock> clocks = new ArrayList<>();
        // Ordering by time sorts the strings as text, so 07:30 comes before 18:00 only while every
        // hour has two digits; the cursor is closed by try-with-resources.
        try (Cursor c = db.rawQuery("select id, time, isSwitchOn from clocks order by time", null)) {
            while (c.moveToNext()) {
                // Any isSwitchOn value other than 1 reads as off.
                clocks.add(new Clock(c.getLong(0), c.getString(1), c.getInt(2) == 1));
            }
        }
        adapter.setList(clocks);
    }

    public List<Clock> getClocks() {
        return adapter.getData();
    }

    public static class Clock {
        public final long id;
        public final String time;
        public final boolean on;

        Clock(long id, String time, boolean on) {
            this.id = id;
            this.time = time;
            this.on = on;
        }
    }

    private class ClockAdapter extends BaseQuickAdapter<Clock, BaseViewHolder> {
        ClockAdapter() {
            super(R.layout.item_clock);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Clock clock) {
            helper.setText(R.id.tv_clock_time, clock.time);
            CompoundButton toggle = helper.getView(R.id.switch_on);
            // The listener is cleared first so that setChecked on a recycled row does not fire the
            // listener left over from the row's earlier clock and write that state to the
            // database.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(clock.on);
            toggle.setOnCheckedChangeListener((button, checked) -> {
                db.execSQL("update clocks set isSwitchOn = ? where id = ?", new Object[]{checked ? 1 : 0, clock.id});
                // Reloading rebuilds every Clock, whose fields are final, before the callback
                // reads getClocks().
                load();
                onSwitchChanged.run();
            });
        }
    }
}
