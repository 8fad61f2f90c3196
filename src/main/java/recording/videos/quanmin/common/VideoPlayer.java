/*
 * Plays one video file with the platform's VideoView, under a top bar that shows its name.
 */
package recording.videos.quanmin.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import recording.videos.quanmin.R;
import recording.videos.quanmin.base.BaseActivity;

/**
 * Opens a screen for one video: start() packs the file path and display name into the intent, and
 * initView reads them back to title the top bar and play the file at once under the platform's
 * playback controls.
 */
public class VideoPlayer extends BaseActivity {
    public static void start(Activity activity, String path, String name) {
        Intent intent = new Intent(activity, VideoPlayer.class);
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        VideoView video = findViewById(R.id.video);
        topBar.setTitle(getIntent().getStringExtra("name"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The MediaController supplies the play, pause and seek bar that appear over the video
        // when it is touched.
        video.setMediaController(new MediaController(this));
        video.setVideoPath(getIntent().getStringExtra("path"));
        video.start();
    }
}
