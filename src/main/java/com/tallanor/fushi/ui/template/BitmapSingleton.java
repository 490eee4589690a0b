/*
 * Holds one process-wide, position-indexed list of bitmaps that screens such as the template
 * preview share. A caller sizes the list with setBitmapList(int), which appends null slots, and
 * then fills slots with setBitmapList(int, Bitmap), which stores a copy. isExistNull reports
 * whether any slot is still empty. release clears the list and sets it to null, and only the list
 * setter or the sizing method creates it again.
 */
package com.tallanor.fushi.ui.template;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class BitmapSingleton
{
    public static BitmapSingleton mBitmapSingleton;

    private List<Bitmap> mBitmapList = new ArrayList<>();

    public static BitmapSingleton getInstance()
    {
        if (null == mBitmapSingleton)
        {
            mBitmapSingleton = new BitmapSingleton();
        }
        return mBitmapSingleton;
    }

    public void setBitmapList(List<Bitmap> bitmapList)
    {
        mBitmapList = bitmapList;
    }

    /**
     * Appends and does not reset: calling with 3 on a list of 2 leaves 5 slots.
     */
    public void setBitmapList(int size)
    {
        if (mBitmapList == null)
        {
            mBitmapList = new ArrayList<>();
        }
        for (int i = 0; i < size; i++)
        {
            mBitmapList.add(null);
        }
    }
    public void setSpecifiedItemNull(int location)
    {
        mBitmapList.set(location, null);
    }

    public void setBitmapList(int position, Bitmap bitmap)
    {
        // Stores an immutable ARGB_8888 copy, so the stored bitmap is separate from the caller's
        // object.
        mBitmapList.set(position, bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    public List<Bitmap> getBitmapList()
    {
        return mBitmapList;
    }

    public Bitmap getBitmap(int position)
    {
        return mBitmapList.get(position);
    }

    public boolean isExistNull()
    {
        if (null != mBitmapList && mBitmapList.size() > 0)
        {
            for (int i = 0; i < mBitmapList.size(); i++)
            {
                if (null == mBitmapList.get(i))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSpecifiedItemNull(int position)
    {
        // A position past the end counts as empty rather than throwing: with size 2, position 5
        // gives true.
        if(mBitmapList.size() <= position)
        {
            return true;
        }
        return null == mBitmapList.get(position);
    }

    public void release()
    {
        if (null != mBitmapList)
        {
            mBitmapList.clear();
            mBitmapList = null;
            System.gc();
        }
    }

}
