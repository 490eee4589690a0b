/*
 * Lazily created single instance holding preview state shared between screens: an image URL, its
 * width and height, a replace flag, a print type and an image list. The getters and setters read
 * and write it directly, and release resets most of it.
 */
package com.tallanor.fushi.ui.idcard;

import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.StringUtil;

import java.util.ArrayList;

public class SavePreviewStateSingleton {

	public static SavePreviewStateSingleton mSavePreviewStateSingleton;
	private String Bitmapurl;
	private int BitmapWidth;
	private int BitmapHeight;
	private Boolean isreplace =false;
	private int printType;
	private ArrayList<LocalFile> imageList;

	/**
	 * Created on the first call; every later call returns that same object.
	 */
	public static SavePreviewStateSingleton getInstance(){
		if (mSavePreviewStateSingleton==null){
			mSavePreviewStateSingleton = new SavePreviewStateSingleton();
		}
		return mSavePreviewStateSingleton;
	}

	/**
	 * Width and height are kept. The list is cleared before it is dropped, so any caller still
	 * holding the same list object sees it emptied.
	 */
	public void release() {
		if(!StringUtil.isEmpty(Bitmapurl)){
			Bitmapurl = null;
		}
		if(isreplace){
			isreplace = false;
		}
		if(printType!=0) {
			printType = 0;
		}
		if(imageList!=null){
			imageList.clear();
			imageList = null;
		}
	}

	public String getBitmapurl() {
		return Bitmapurl;
	}

	public void setBitmapurl(String bitmapurl) {
		Bitmapurl = bitmapurl;
	}

	public int getBitmapWidth() {
		return BitmapWidth;
	}

	public void setBitmapWidth(int bitmapWidth) {
		BitmapWidth = bitmapWidth;
	}

	public int getBitmapHeight() {
		return BitmapHeight;
	}

	public void setBitmapHeight(int bitmapHeight) {
		BitmapHeight = bitmapHeight;
	}

	public Boolean getIsreplace() {
		return isreplace;
	}

	public void setIsreplace(Boolean isreplace) {
		this.isreplace = isreplace;
	}

	public int getPrintType() {
		return printType;
	}

	public void setPrintType(int printType) {
		this.printType = printType;
	}

	public ArrayList<LocalFile> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<LocalFile> imageList) {
		this.imageList = imageList;
	}
}
