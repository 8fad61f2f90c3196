/*
 * Checks the video grid on main page 0, an AllPlayerFragment, against a fake media store. setUp
 * registers MediaStoreProvider under the authority "media", and it answers every query with count
 * rows. Each test sets count and the all-files app-op before starting MainActivity. It then waits
 * on the grid adapter's data, since loading finishes later on the main thread. The cases cover the
 * twelve-item window and playback, refresh windows, the storage-access flow, and the empty state
 * with a RefreshEvent reload.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.select.mediaplug.MediaModel;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recording.videos.quanmin.adapter.PlayerVideoAdapter;
import recording.videos.quanmin.common.VideoPlayer;
import recording.videos.quanmin.model.RefreshEvent;
import recording.videos.quanmin.ui.AllPlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /** The host's media store: videos v0.mp4, v1.mp4 ... as many as count. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Being static, count keeps its value between tests in one JVM, so every test sets it
         * before MainActivity starts.
         */
        static int count;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The query ignores uri, selection and order, so rows always come v0 first. Values are
            // placed by position, fitting a caller that asks for data path, title and display name
            // in that order.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < count; i++) cursor.addRow(new Object[]{"/sdcard/Movies/v" + i + ".mp4", "v" + i, "v" + i + ".mp4"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Host.prepareDevice(true);
        // "media" is MediaStore's authority, so queries on MediaStore URIs reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /**
     * Grants or withholds all-files access by setting that app-op for this app's uid and package.
     * MODE_IGNORED stands for not allowed.
     */
    private static void allowAllFiles(boolean allowed) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /**
     * Casts the grid's adapter; any other adapter type throws ClassCastException.
     */
    private static PlayerVideoAdapter grid(View page) {
        return (PlayerVideoAdapter) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
    }

    @Test
    public void showsTwelveVideosUnderTheBannerAndTapPlaysOne() {
        allowAllFiles(true);
        // 15 videos are stored, but only 12 are expected in the grid. The banner holds 5 items
        // regardless of the count.
        MediaStoreProvider.count = 15;
        MainActivity main = Host.startMain();
        View page = Host.page(main, 0, AllPlayerFragment.class).getView();
        assertEquals(5, ((Banner) page.findViewById(R.id.banner)).getRealCount());
        Host.waitFor(() -> grid(page).getData().size() == 12);
        // v0 comes first, so the grid keeps the provider's row order.
        assertEquals("v0", grid(page).getData().get(0).getTitle());

        RecyclerView rv = page.findViewById(R.id.rv);
        Host.layOut(rv);
        // Child 1 is the second cell, which is why the player gets v1's path and file name.
        Host.click(rv.getChildAt(1));
        VideoPlayer player = Host.next(main, VideoPlayer.class);
        assertEquals("/sdcard/Movies/v1.mp4", shadowOf((VideoView) player.findViewById(R.id.video)).getVideoPath());
        assertNotNull(Host.withText(player.getWindow().getDecorView(), "v1.mp4"));
    }

    @Test
    public void refreshShowsAnotherWindowOfTwelveOrSaysAllAreShown() {
        allowAllFiles(true);
        MediaStoreProvider.count = 20;
        View page = Host.page(Host.startMain(), 0, AllPlayerFragment.class).getView();
        Host.waitFor(() -> grid(page).getData().size() == 12);
        // Each refresh must show 12 consecutive videos inside the 20. first+12 ≤ 20 bounds first
        // to 0..8; with first=5, for example, the grid holds v5..v16.
        for (int i = 0; i < 10; i++) {
            Host.click(page.findViewById(R.id.qib_refresh));
            List<MediaModel> shown = grid(page).getData();
            assertEquals(12, shown.size());
            int first = Integer.parseInt(shown.get(0).getTitle().substring(1));
            assertTrue(first + 12 <= 20);
            for (int j = 0; j < 12; j++) assertEquals("v" + (first + j), shown.get(j).getTitle());
        }

        // With exactly 12 videos, there is no other window to show, so a fresh MainActivity's
        // refresh only shows a toast.
        MediaStoreProvider.count = 12;
        View fewer = Host.page(Host.startMain(), 0, AllPlayerFragment.class).getView();
        Host.waitFor(() -> grid(fewer).getData().size() == 12);
        Host.click(fewer.findViewById(R.id.qib_refresh));
        assertEquals("已找到所有视频，无须刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStorageAccessAsksForItThenLoads() {
        allowAllFiles(false);
        MediaStoreProvider.count = 3;
        MainActivity main = Host.startMain();
        View page = Host.page(main, 0, AllPlayerFragment.class).getView();
        QMUIEmptyView empty = page.findViewById(R.id.empty_video);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertNotNull(Host.withText(empty, "未授予储存权限，无法获取本地视频"));
        assertTrue(grid(page).getData().isEmpty());

        // The flow is: "去授权", then the permission dialog, then "是". That must start the
        // all-files-access settings screen for a result.
        Host.click(Host.withText(empty, "去授权"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Host.withText(dialog, "使用该功能需要以下权限："));
        Host.click(Host.withText(dialog, "是"));
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());

        // Access is granted before the result is delivered, so the check run on return finds it
        // and loading starts.
        allowAllFiles(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Host.waitFor(() -> grid(page).getData().size() == 3);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void noVideosShowsTheEmptyLayoutAndRefreshEventReloads() {
        allowAllFiles(true);
        MediaStoreProvider.count = 0;
        View page = Host.page(Host.startMain(), 0, AllPlayerFragment.class).getView();
        // Waits until the adapter has an empty view and that view has been filled with content.
        Host.waitFor(() -> grid(page).hasEmptyView() && grid(page).getEmptyLayout().getChildCount() > 0);
        assertNotNull(Host.withText(grid(page).getEmptyLayout(), "暂无本地视频"));

        MediaStoreProvider.count = 4;
        // Posting a RefreshEvent on the default EventBus must make the page query again and show
        // the 4 new rows.
        EventBus.getDefault().post(new RefreshEvent());
        Host.waitFor(() -> grid(page).getData().size() == 4);
    }
}
