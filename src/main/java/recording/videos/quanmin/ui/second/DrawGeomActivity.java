/*
 * Drawing screen: touch strokes are drawn on a white surface in the pen colour and size of the
 * Doodle params it is opened with.
 */
package recording.videos.quanmin.ui.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import cn.hzw.doodle.g_2;

import recording.videos.quanmin.R;
import recording.videos.quanmin.ad.AdActivity;

/**
 * Opens a drawing board with startActivityForResult: start() passes the Serializable params in the
 * intent, and initView reads them back and adds one DrawView to the board. DrawView draws every
 * stroke into an off-screen bitmap as the finger moves, and onDraw only copies that bitmap to the
 * screen.
 */
public class DrawGeomActivity extends AdActivity {

    public static void start(Activity activity, g_2 params, int requestCode) {
        Intent intent = new Intent(activity, DrawGeomActivity.class);
        intent.putExtra("params", params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_geom;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("画板");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        g_2 params = (g_2) getIntent().getSerializableExtra("params");
        FrameLayout board = findViewById(R.id.board);
        board.addView(new DrawView(this, params.l, params.h));
    }

    /** Keeps what was drawn in a bitmap of its own size; each move draws a line from the last point. */
    static class DrawView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Bitmap bitmap;
        private Canvas canvas;
        private float lastX;
        private float lastY;

        DrawView(Context context, int color, float size) {
            super(context);
            paint.setColor(color);
            // The size is taken in dp; multiplying by density gives pixels, so 4 at density 3 is a
            // 12 px line.
            paint.setStrokeWidth(size * getResources().getDisplayMetrics().density);
            // Round caps fill the joints between the short segments that make up a stroke.
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // A zero side would make createBitmap throw, so that layout pass is skipped.
            if (w == 0 || h == 0) return;
            // Each real size change starts a fresh white bitmap, so anything drawn before is
            // dropped.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            canvas = new Canvas(bitmap);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only moves draw: a down just records the start point, so a tap leaves no mark.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                canvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
                invalidate();
            }
            lastX = event.getX();
            lastY = event.getY();
            // Returning true, for the down as well, keeps the rest of the gesture coming to this
            // view.
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            if (bitmap != null) c.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
