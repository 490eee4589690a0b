/*
 * Shows a one-second splash screen and then decides where the user goes next. The delayed task
 * reads the stored agreement flag. If it is set, the task makes sure a printer type is stored and
 * opens MainActivity. Otherwise it hands off to StartActivity, where the terms are accepted.
 * onClick follows the same save-then-go path as StartActivity: it records the experience choice,
 * agreement and version code before opening MainActivity.
 */
package com.tallanor.fushi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivitySplashBinding;
import com.tallanor.fushi.utils.APKVersionCodeUtils;
import com.tallanor.fushi.utils.AppLanguageUtils;
import com.tallanor.fushi.utils.ShareDataLocal;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Delay in milliseconds before the routing task runs.
     */
    private static final int sleepTime = 1000;
    private View view;
    
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When a launch only brings an existing task to the front, this copy finishes at once, so
        // the splash and its routing are not repeated over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Must run before the content view is set below, because window features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getActionBar()!=null) {
            getActionBar().hide();
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A translucent status bar lets the splash layout draw behind the status bar.
        lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().setAttributes(lp);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        view =  this.findViewById(R.id.splash_include);

        // A Handler created here posts to the main thread's looper, so the task below can start
        // activities directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean agreed = ShareDataLocal.getInstance(getApplicationContext()).getUserAgreed();
                if (agreed) {
                    // 已经同意用户协议和隐私条款
                    if (ShareDataLocal.getInstance(getApplicationContext()).getPrinterType()==0)  {
                        FunctionConstant.currentPrinter = FunctionConstant.PrinterSecondType;
                        ShareDataLocal.getInstance(getApplicationContext()).setPrinterType(2);
                    }
                    pageTurn();
                } else {
                    // Not yet agreed, so the user is sent to the terms screen and this splash is
                    // removed from the back stack.
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, sleepTime);
    }

    /**
     * 跳页
     */
    private void pageTurn() {
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing here keeps Back from returning to the splash; the transition override applies
        // the right-to-left slide to this switch.
        finish();
        overridePendingTransition(R.anim.page_in_from_right, R.anim.page_out_to_left);
    }

    @Override
    public void onClick(View v) {
        // Any view other than splash_true counts as declining the experience option, but agreement
        // is still saved as true.
        boolean userExperience = false;
        if (v.getId() == R.id.splash_true) {
            userExperience = true;
        }
        ShareDataLocal.getInstance(SplashActivity.this).setUserExperience(userExperience);
        ShareDataLocal.getInstance(this).setUserAgreed(true);
        ShareDataLocal.getInstance(this).setAPKVersionCode(APKVersionCodeUtils.getVersionCode(this));
        pageTurn();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        // Picks the service-terms page by app language: simplified and traditional Chinese get
        // their own pages, and anything else falls back to English.
        String orignurl = "file:///android_asset/INFO_PRINGO/";
        String url;

        String language = AppLanguageUtils.getAppLanguage(getApplicationContext());
        if (AppLanguageUtils.Language_SimplifiedChinese.equals(language)) {
            url = orignurl + "service_cn.html";
        } else if (AppLanguageUtils.Language_TraditionalChinese.equals(language)) {
            url = orignurl + "service_tw.html";
        } else {
            url = orignurl + "service_en.html";
        }

        binding.splashInclude.splashWebview.loadUrl(url);

        binding.splashInclude.splashWebview.getSettings().setAllowFileAccess(false);

        binding.splashInclude.splashWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);

        binding.splashInclude.splashWebview.getSettings().setSavePassword(false);

        binding.splashInclude.splashWebview.getSettings().setJavaScriptEnabled(false);
    }

}
