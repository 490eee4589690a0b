/*
 * Serializable value object passed between the caller and the printer commands. The caller fills
 * in the address and print options. PrintCommand copies the address and AlbumId into new Jobs and
 * fills the album, photo id, path and size fields from printer replies.
 */
package com.evreza.printerprotocol.printercommand;

import java.io.Serializable;

/**
 * A printer address with print settings, or one album or photo on the printer's SD card.
 */
public class Job implements Serializable
{
	public String IP;
	public int port;
	public String SSID;
	public String Password;
	public int copies = 1;
	public boolean isTexture;
	public boolean isFine;
	public int sharpenValue;
	public long imageSize;
	/** Album jobs: number of photos, id and name of the album. */
	public int PhotoNumber;
	public int AlbumId;
	public String AlbumName;
	/**
	 * Package-private: set only by PrintCommand when it lists photo ids, then handed back as the
	 * photo to fetch or print.
	 */
	int thumbnailId;
	private String photoPath;
	private String thumbnailPath;

	public String getPhotoPath() { return photoPath; }

	public void setPhotoPath(String path) { photoPath = path; }

	public String getThumbnailPath() { return thumbnailPath; }

	public void setThumbnailPath(String path) { thumbnailPath = path; }

	public int getThumbnailId() { return thumbnailId; }
}
