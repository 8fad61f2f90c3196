/*
 * Offers three tool buttons whose taps go through showAd before a screen opens. onClick stores the
 * tapped view id in selectedId, and onLoadData posts openSelectedTool, which switches on that id
 * to open the drawing, calculator or clock alarm screen.
 */
package recording.videos.quanmin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hzw.doodle.g_2;

import recording.videos.quanmin.R;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.ui.second.CalculatorActivity;
import recording.videos.quanmin.ui.second.ClockAlarmActivity;
import recording.videos.quanmin.ui.second.DrawGeomActivity;

public class ToolFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Stays -1 until a tool button is tapped, and openSelectedTool returns at once while it holds
     * -1.
     */
    private int selectedId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
    }

    @Override
    protected void onLoadData() {
        flFeed.post(() -> openSelectedTool());
    }

    private void openSelectedTool() {
        if (selectedId == -1) {
            return;
        }
        Intent intent;
        switch (selectedId) {
            case R.id.btn_first:
                // Fields of g_2 are set directly and then passed to DrawGeomActivity.start
                // together with the host activity and 100.
                g_2 geomParams = new g_2();
                geomParams.g = false;
                geomParams.h = 6f;
                geomParams.l = Color.RED;
                geomParams.m = true;
                DrawGeomActivity.start(requireActivity(), geomParams, 100);
                break;
            case R.id.btn_second:
                // Calculator and clock alarm screens open through explicit intents with no extras.
                intent = new Intent(context, CalculatorActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_third:
                intent = new Intent(context, ClockAlarmActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.btn_first, R.id.btn_second, R.id.btn_third})
    public void onClick(View v) {
        // Stores the raw view id so that openSelectedTool can switch on the same three ids.
        selectedId = v.getId();
        showAd();
    }
}
