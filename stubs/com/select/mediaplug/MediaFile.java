/*
 * Stand-in for the mediaplug library (not served): a media item with its file name.
 */
package com.select.mediaplug;

public class MediaFile extends MediaModel {
    private final String name;

    public MediaFile(int type, String path, String title, String name) {
        super(type, path, title);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
