/*
 * Stand-in for the mediaplug library (not served): one media item of the device.
 * Its type is TYPE_VIDEO for the videos that MediaLoader reads.
 */
package com.select.mediaplug;

public class MediaModel {
    public static final int TYPE_VIDEO = 2;

    private final int type;
    private final String path;
    private final String title;

    public MediaModel(int type, String path, String title) {
        this.type = type;
        this.path = path;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
