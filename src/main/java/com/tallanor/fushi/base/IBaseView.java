/*
 * Extends View.OnClickListener with an onWidgetClick(View) callback for implementers.
 */
package com.tallanor.fushi.base;

import android.view.View;

public interface IBaseView extends View.OnClickListener {

    void onWidgetClick(View view);

}
