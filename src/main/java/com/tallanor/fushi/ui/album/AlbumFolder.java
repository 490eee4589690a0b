/*
 * A plain value holder. It is Serializable, so it can be written through Java serialisation, for
 * example into intent extras.
 */
package com.tallanor.fushi.ui.album;

import java.io.Serializable;

/** An album: display name, its bucket ids joined by commas (null = all images), count, cover. */
public class AlbumFolder implements Serializable {

    /**
     * The bucket ids and count can change after construction, while folderName stays fixed.
     */
    private String bucketId;
    private final String folderName;
    private int count;
    /**
     * Null until setThumbnail is called; the constructor does not set it.
     */
    private String thumbnail;

    public AlbumFolder(String bucketId, String folderName, int count) {
        this.bucketId = bucketId;
        this.folderName = folderName;
        this.count = count;
    }

    public String getFolderName() { return folderName; }
    public String getBucketId() { return bucketId; }
    public void setBucketId(String bucketId) { this.bucketId = bucketId; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
}
