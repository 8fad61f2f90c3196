/*
 * Shows local videos in a three-column grid under a looping banner and a feed ad, and sends taps
 * through showAd before acting on them. A video tap records selectedVideo and a refresh tap sets
 * pendingAction. onLoadData posts playPendingVideo, which either shows a random window of twelve
 * videos or starts the player for the recorded video, then clears both markers. Loading goes
 * through checkStoragePermission on init, on every resume and on each RefreshEvent. When j.d
 * returns false, emptyVideo shows a prompt whose button opens the permission dialog.
 */
package recording.videos.quanmin.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.select.mediaplug.MediaFile;
import com.select.mediaplug.MediaLoader;
import com.youth.banner.Banner;

import d.c.a.j;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recording.videos.quanmin.R;
import recording.videos.quanmin.util.PermissionHelper;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.adapter.ImageTitleAdapter;
import recording.videos.quanmin.adapter.PlayerVideoAdapter;
import recording.videos.quanmin.common.VideoPlayer;
import recording.videos.quanmin.model.RefreshEvent;
import recording.videos.quanmin.space.GridSpaceItemDecoration;

public class AllPlayerFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_video)
    QMUIEmptyView emptyVideo;
    private PlayerVideoAdapter adapter;
    /**
     * Set by a grid tap and consumed once by playPendingVideo.
     */
    private MediaFile selectedVideo;
    private List<MediaFile> videos = new ArrayList<>();
    @BindView(R.id.qib_refresh)
    QMUIAlphaImageButton qibRefresh;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * -1 means no refresh is waiting; onRefreshClick sets 0 and playPendingVideo puts -1 back.
     */
    private int pendingAction = -1;
    /**
     * Handed as a list to the banner's ImageTitleAdapter.
     */
    private Integer[] bannerImageIds = {
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3,
            R.mipmap.banner4,
            R.mipmap.banner5
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        banner.setAdapter(new ImageTitleAdapter(Arrays.asList(bannerImageIds)));
        banner.setLoopTime(4000);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // The decoration derives columns from position modulo its own count, so this 3 has to
        // match the GridLayoutManager's span count.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new PlayerVideoAdapter();
        rv.setAdapter(adapter);
        // The click handler only records the tapped item; playing it waits for playPendingVideo.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        qibRefresh.setOnClickListener(this::onRefreshClick);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        checkStoragePermission();
    }

    private void onRefreshClick(View v) {
        // Refreshing needs more than twelve videos, because the grid shows twelve and
        // playPendingVideo picks a window of twelve from the full list.
        if (videos.size() > 12) {
            pendingAction = 0;
            showAd();
        } else {
            showToast("已找到所有视频，无须刷新");
        }
    }

    /**
     * Keeps the whole list in videos but hands at most the first twelve to setList. An empty list passes
     * R.layout.empty_video to setEmptyView instead.
     */
    private void onVideosLoaded(ArrayList list) {
        emptyVideo.hide();
        hideLoading();
        videos = list;
        if (list.size() > 12) {
            adapter.setList(videos.subList(0, 12));
        } else if (videos.size() > 0 && videos.size() <= 12) {
            adapter.setList(videos);
        } else {
            adapter.setEmptyView(R.layout.empty_video);
        }
    }

    private void loadVideos() {
        // Videos load only when j.d returns true for at least one of the two strings; otherwise
        // the current list stays as it is.
        if (j.d(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE") || j.d(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            MediaLoader.loadVideos(activity, list -> onVideosLoaded(list));
        }
    }

    private void checkStoragePermission() {
        // Only the MANAGE_EXTERNAL_STORAGE string is tested before loading here.
        if (j.d(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            loadVideos();
        } else {
            emptyVideo.show(false, "", "未授予储存权限，无法获取本地视频", "去授权", v -> showPermissionDialog(v));
        }
    }


    @Override
    protected void onLoadData() {
        // Posting to flFeed runs playPendingVideo on a later pass of the main thread's message
        // queue rather than inside onLoadData itself.
        flFeed.post(() -> playPendingVideo());
    }

    private void playPendingVideo() {
        if (pendingAction != -1) {
            Random random = new Random();
            // A pending refresh takes priority over a selected video. Example: 30 videos give a
            // start between 0 and 17, so the window cut to cut+12 stays inside the list.
            int cut = random.nextInt(videos.size() - 12);
            adapter.setList(videos.subList(cut, cut + 12));
        } else if (selectedVideo != null)
            VideoPlayer.start(activity, selectedVideo.getPath(), selectedVideo.getName());
        // Both markers are cleared whichever branch ran, so a later onLoadData does nothing until
        // another tap.
        pendingAction = -1;
        selectedVideo = null;
    }

    private void showPermissionDialog(View v) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("使用该功能需要以下权限：")
                .setMessage("存储权限/照片权限说明:用于在获取本地视频场景中读取和写入相册和文件内容")
                .addAction("否", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("是", (dialog, index) -> onPermissionConfirmed(dialog, index)).show();
    }

    private void onPermissionConfirmed(QMUIDialog dialog, int index) {
        // retryLoad is the callback passed to PermissionHelper, and it goes back through
        // loadVideos, which tests both strings again.
        PermissionHelper.requestPermissions(activity, () -> retryLoad(), "android.permission.MANAGE_EXTERNAL_STORAGE");
        dialog.dismiss();
    }

    private void retryLoad() {
        loadVideos();
    }


    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Reads the item from the field adapter rather than from the adapter1 parameter.
        selectedVideo = (MediaFile) adapter.getItem(position);
        showAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume picks up any change in j.d's result since the fragment was
        // last shown and reloads the list.
        checkStoragePermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        checkStoragePermission();
    }

}
