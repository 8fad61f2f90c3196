/*
 * Binds ToolFragment's feed container and attaches a debouncing click listener to each of the
 * three tool views, all calling target.onClick. A missing view throws during the lookup, and the
 * quoted text names the field or method involved.
 */
package recording.videos.quanmin.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import recording.videos.quanmin.R;

public class ToolFragment_ViewBinding implements Unbinder {
    @UiThread
    public ToolFragment_ViewBinding(ToolFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // All three ids call the same onClick, which tells them apart by the view's id.
        Utils.findRequiredView(source, R.id.btn_first, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btn_second, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btn_third, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // No references are held by this binding, so nothing is released here.
    }
}
