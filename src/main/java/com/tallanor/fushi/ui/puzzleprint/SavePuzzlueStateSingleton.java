/*
 * Holds one shared, lazily created set of puzzle print state: a bitmap path string, a replace
 * flag, a print type code, bitmap width and height, and a list of LocalFile images. All of it is
 * read and written through plain getters and setters. getInstance creates the instance on first
 * use and returns the same object after that. release resets the path, flag, type and list, but
 * leaves width and height as they are. The static setter can replace the shared instance or null
 * it, and getInstance then builds a fresh one.
 */
package com.tallanor.fushi.ui.puzzleprint;

import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.StringUtil;

import java.util.ArrayList;

public class SavePuzzlueStateSingleton {
    /**
     * Public and static, so it can be reassigned directly as well as through
     * setmSavePreviewStateSingleton.
     */
    public static SavePuzzlueStateSingleton mSavePreviewStateSingleton = null;
    private String Bitmapurl;
    private Boolean isreplace = false;
    private  int printType;

    private int BitmapWidth;
    private int BitmapHeight;

    private ArrayList<LocalFile> imageList;

    /**
     * The first call stores a new instance in the static field, and every later call returns that
     * object until the field is set to null again.
     */
    public static SavePuzzlueStateSingleton getInstance() {
        if (mSavePreviewStateSingleton == null) {
            return mSavePreviewStateSingleton = new SavePuzzlueStateSingleton();
        }
        else {
            return mSavePreviewStateSingleton;
        }

    }

    public void release(){
        // Each field is reset only when it is not already at its reset value. A path that
        // StringUtil reports as empty is left as it is.
        if(!StringUtil.isEmpty(Bitmapurl))
            Bitmapurl = null;

        if(isreplace)
            isreplace =  false;

        if(printType!= 0)
            printType = 0;

        // The list is cleared before the reference is dropped, so any caller still holding the
        // same list sees it empty.
        if(imageList != null){
            imageList.clear();
            imageList = null;
        }
    }

    public static SavePuzzlueStateSingleton getmSavePreviewStateSingleton() {
        return mSavePreviewStateSingleton;
    }

    public static void setmSavePreviewStateSingleton(SavePuzzlueStateSingleton mSavePreviewStateSingleton) {
        SavePuzzlueStateSingleton.mSavePreviewStateSingleton = mSavePreviewStateSingleton;
    }

    public String getBitmapurl() {
        return Bitmapurl;
    }

    public void setBitmapurl(String bitmapurl) {
        Bitmapurl = bitmapurl;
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

    public ArrayList<LocalFile> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<LocalFile> imageList) {
        // Stores the reference it is given, so the clear in release also empties the caller's
        // list.
        this.imageList = imageList;
    }

}
