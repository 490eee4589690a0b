/*
 * Shows a message in a transparent, title-less dialog sized from the screen's metrics, and closes
 * it again. The dialog reference is a static field shared by every caller. Each showToast call
 * builds a new dialog into that field, and hideToast closes whichever dialog the field holds.
 */
package com.tallanor.fushi.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanor.fushi.R;

public class AppPermissionToast {
    /**
     * showToast replaces this reference without dismissing an earlier dialog, so hideToast reaches
     * only the most recently shown one.
     */
    private static Dialog mDialog = null;
    private static AppPermissionToast mAppPermissionToast = null;
    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static AppPermissionToast getInstance() {
        if(mAppPermissionToast==null){
            mAppPermissionToast=new AppPermissionToast();
        }
        return mAppPermissionToast;
    }
    public AppPermissionToast() {

    }
    public void showToast(Context context,String message){
        mDialog = new Dialog(context,R.style.weight_dailog_transparent);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.app_permission_tips);
        WindowManager windowManager = mDialog.getWindow().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        LinearLayout confirmLayout = (LinearLayout) mDialog.findViewById(R.id.weight_dialog_confirm_layout);
        ViewGroup.LayoutParams layoutParams = confirmLayout.getLayoutParams();
        // Example: on a 1080 x 1920 screen the message area becomes 972 wide and 960 tall.
        layoutParams.width = (int) (displayMetrics.widthPixels *( 0.9));
        layoutParams.height = displayMetrics.heightPixels /2;
        confirmLayout.setLayoutParams(layoutParams);
        final TextView confirm = (TextView) mDialog.findViewById(R.id.weight_dialog_message);
        confirm.setText(message);
        mDialog.show();
    }
    public void hideToast(){
        if (mDialog != null && mDialog.isShowing()) {
            // Failures from dismiss are caught, and the reference is cleared either way, so the
            // next showToast starts fresh.
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mDialog = null;
    }
}
