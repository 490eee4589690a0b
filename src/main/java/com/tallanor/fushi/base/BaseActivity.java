/*
 * Base for the app's activities, keeping a shared list of open screens and a few common behaviors.
 * Each instance registers with ActivityStackManager in onCreate and removes itself in onDestroy,
 * which is what lets MyApplication.exit finish all of them. It hides the title bar, hides any
 * progress indicator on pause, and offers a click-debounce timer. On Android 13 and later a
 * subclass can route the system back gesture to onBackEvent. On Android 8.0 with a translucent or
 * floating theme, it clears the orientation by reflection before super.onCreate and ignores later
 * setRequestedOrientation calls.
 */
package com.tallanor.fushi.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BuildCompat;

import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {

    private OnBackInvokedCallback onBackInvokedCallback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and only on API 26 exactly; the result is only logged, so
        // a failed reset does not stop creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Log.d("BaseActivity", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        Log.d("BaseActivity", getClass().getSimpleName());
        // Has to come before any setContentView, so subclasses should set their content only after
        // calling super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityStackManager.getInstance().addActivity(this);
        // 监听系统的返回手势
        if (isNeedInterceptBackEvent() && BuildCompat.isAtLeastT()) {
            // Kept in a field so onDestroy unregisters the same instance that was registered here.
            onBackInvokedCallback = new OnBackInvokedCallback() {
                @Override
                public void onBackInvoked() {
                    onBackEvent();
                }
            };
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    onBackInvokedCallback
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any progress indicator when the activity leaves the foreground so it does not stay
        // on screen.
        MyProgressUtil.hideProgress();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (BuildCompat.isAtLeastT()) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(onBackInvokedCallback);
        }
        ActivityStackManager.getInstance().removeActivity(this);

        Log.d("BaseActivity", getClass().getSimpleName() + " onDestroy");

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    public void ShowToast(String text) {
        ToastUtil.showToast(this, text);
    }

    /**
     * One timestamp shared by both isFastClick overloads, so a click accepted by one counts
     * against the other.
     */
    private long lastClick = 0;

    /**
     * 短时间内连续点击 小于1000 视为快速点击
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Only accepted clicks move lastClick. With lastClick 5000, a click at 5600 returns true
        // and leaves it at 5000; a click at 6100 returns false and sets it to 6100.
        if (time - lastClick < 1000) {

            return true;
        }
        lastClick = time;
        return false;
    }

    /**
     * 自定义时间
     */
    public boolean isFastClick(int value) {
        long time = System.currentTimeMillis();
        // value is in milliseconds; with value zero or below, the check never reports a fast
        // click.
        if (time - lastClick < value) {

            return true;
        }
        lastClick = time;
        return false;
    }

    public void SubmitMTAKVEvent(String eventId, String eventKey, String argKeyvalue) {
    }


    /*
     * 是否拦截系统返回手势
     */
    protected boolean isNeedInterceptBackEvent(){
        // Read once in onCreate; a subclass returns true to receive the back gesture through
        // onBackEvent on Android 13 and later.
        return false;
    }

    public void onBackEvent() {
        // Falls back to the normal back handling; subclasses override this to change what the
        // intercepted gesture does.
        onBackPressed();
    }

    /**************************************Android 8.0 Start********************************/

    /**
     * 是否是透明主题
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the hidden Window styleable array and calls the hidden static
            // ActivityInfo.isTranslucentOrFloating through reflection; any failure is printed and
            // the method returns false.
            int[] styleableRes =
                    (int[]) Class.forName("com.android.internal.R$styleable")
                            .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m =
                    ActivityInfo.class.getMethod("isTranslucentOrFloating",
                            TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 将Activity的屏幕方向重置为未指定
     */
    private boolean fixOrientation() {
        try {
            // Writes straight into the activity's private ActivityInfo; returns false if the field
            // cannot be reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 透明主题下不设置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                Log.d("BaseActivity", "avoid calling setRequestedOrientation when Oreo.");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**************************************Android 8.0 End********************************/
}
