// Stand-in for com.xinlan.imageeditlibrary.editimage.view.StickerView (xinlan image-edit library,
// not served): the sticker layer of the edit screens; the app adds no stickers, so it draws nothing.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StickerView extends View {
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
