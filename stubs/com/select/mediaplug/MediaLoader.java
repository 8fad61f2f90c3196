/*
 * Stand-in for the mediaplug library (not served): reads the device's videos from the MediaStore
 * off the main thread, newest first, and hands them back on the main thread.
 */
package com.select.mediaplug;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class MediaLoader {

    public interface Callback {
        void onLoaded(ArrayList<MediaFile> list);
    }

    public static void loadVideos(Activity activity, Callback callback) {
        new Thread(() -> {
            ArrayList<MediaFile> list = new ArrayList<>();
            String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DISPLAY_NAME};
            try (Cursor c = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                while (c != null && c.moveToNext()) {
                    list.add(new MediaFile(MediaModel.TYPE_VIDEO, c.getString(0), c.getString(1), c.getString(2)));
                }
            }
            activity.runOnUiThread(() -> callback.onLoaded(list));
        }).start();
    }
}
