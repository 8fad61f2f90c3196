/*
 * Launches the app under Robolectric with native graphics and runs either the launcher activity or
 * the article page. It waits until the web view has content or an error dialog is up, then paints
 * the window into a bitmap and writes out the texts it can find. The `texts` helper walks the view
 * tree depth-first, so strings appear in layout order, and a showing dialog's strings follow the
 * activity's.
 */
package recording.videos.quanmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import recording.videos.quanmin.common.DetailActivity;
import recording.videos.quanmin.model.ArticleModel;

/**
 * The README's start: runs the launcher activity that the manifest names, as a device would after
 * App (or, given start.article, the article page for that URL), and writes what the screen shows
 * to target/screen.png and target/screen.txt.
 * Not part of the test run (see pom.xml); start.sh runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Host.prepareDevice(false);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String article = System.getProperty("start.article");
        // With no start.article property, the manifest's launch intent is used. Otherwise an
        // explicit DetailActivity intent carries an ArticleModel built from a fixed title, an
        // empty second argument and the property value.
        Intent launch = article == null ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("model", new ArticleModel("文章", "", article));
        Class<? extends Activity> launcher;
        try {
            // The component's class name is loaded so that buildActivity gets a concrete class. A
            // class that is absent fails the run as an AssertionError, and one that is not an
            // Activity fails it with a ClassCastException from asSubclass.
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // A layout without this view gives null, and the wait below then ends at once.
        WebView web = activity.findViewById(R.id.webView);
        // a page is shown once it is loaded, or once loading has failed
        Host.waitFor(() -> web == null || shadowOf(web).getLastLoadDataWithBaseURL() != null || shadowOf(web).getLastLoadedUrl() != null
                || Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！") != null);
        View screen = activity.getWindow().getDecorView();
        // The decor view is laid out before drawing, since an unmeasured view has zero size and
        // would paint nothing into the bitmap.
        Host.layOut(screen);
        // The bitmap is always 1080×1920 ARGB, whatever size the window has.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The latest dialog may already be dismissed, which is why isShowing is checked before its
        // texts are written.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both paths are relative to the working directory, so target/ must already exist or
        // FileOutputStream throws. Try-with-resources closes both files even if writing fails.
        try (FileOutputStream png = new FileOutputStream("target/screen.png");
             PrintWriter txt = new PrintWriter("target/screen.txt", "UTF-8")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            txt.println("== " + activity.getClass().getSimpleName());
            texts(screen, txt);
            if (dialog != null && dialog.isShowing()) {
                txt.println("== dialog");
                texts(dialog.getWindow().getDecorView(), txt);
            }
        }
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A web view's loaded data is written before the visibility check, so HTML passed to
     * loadDataWithBaseURL is dumped even when the view is off-screen. Other views count only if
     * getGlobalVisibleRect finds some part visible. A hidden group returns early, skipping its
     * whole subtree. An empty TextView prints nothing, while QMUIQQFaceView text is printed as is.
     */
    private static void texts(View view, PrintWriter out) {
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            out.println(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        }
        if (!view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.println(((TextView) view).getText());
        if (view instanceof QMUIQQFaceView) out.println(((QMUIQQFaceView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
