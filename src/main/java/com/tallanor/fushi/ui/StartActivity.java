/*
 * Lets the user read and accept the service terms and privacy policy before the app opens. An
 * embedded WebView shows the terms, and the two underlined texts reload it with the service or
 * privacy page. The accept and decline buttons both save the user's choices and go to
 * MainActivity. While the stored printer type is 0, a full-screen consent dialog also appears over
 * the screen. Its bracketed titles open WebviewActivity, declining closes this activity, and
 * agreeing starts crash reporting.
 */
package com.tallanor.fushi.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityStartBinding;
import com.tallanor.fushi.ui.setting.WebviewActivity;
import com.tallanor.fushi.utils.APKVersionCodeUtils;
import com.tallanor.fushi.utils.AppLanguageUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tencent.bugly.crashreport.CrashReport;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    private static final int sleepTime = 1000;
    private View view;
    private TextView txtService;
    private TextView txtPrivacy;
    ActivityStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because initView loads the first page
        // through binding.splashInclude.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        view =  this.findViewById(R.id.splash_include);

        initView();
        view.findViewById(R.id.splash_true).setOnClickListener(this);
        view.findViewById(R.id.splash_false).setOnClickListener(this);
        // The included terms panel is made visible here, so its visibility in the layout file does
        // not matter.
        view.setVisibility(View.VISIBLE);
        txtService = view.findViewById(R.id.textview_service);
        txtPrivacy = view.findViewById(R.id.textview_privacy);

        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing;
        // that is why the next line turns it back on.
        txtService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtService.getPaint().setAntiAlias(true);
        txtService.setOnClickListener(this);

        txtPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtPrivacy.getPaint().setAntiAlias(true);
        txtPrivacy.setOnClickListener(this);

        // SplashActivity replaces the stored type 0 with 2 only after agreement, so until then
        // this dialog appears each time the screen opens.
        if (ShareDataLocal.getInstance(getApplicationContext()).getPrinterType()==0) {
            showDialogFirstOpen();
        }
    }

    /**
     * 跳页
     */
    private void pageTurn() {
        Intent intent = new Intent();
        intent.setClass(StartActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.page_in_from_right, R.anim.page_out_to_left);
    }

    @Override
    public void onClick(View v) {
        // The two link texts reload the embedded WebView in place. Any other clicked view is one
        // of the two decision buttons, and it saves the choices and leaves.
        if (v.getId() == R.id.textview_service) {
            String orignurl = "file:///android_asset/INFO_PRINGO/";
            String url;
            String language = AppLanguageUtils.getAppLanguage(getApplicationContext());
            // The constant is the receiver of equals, so a null language matches neither branch
            // and loads the English page.
            if (AppLanguageUtils.Language_SimplifiedChinese.equals(language)) {
                url = orignurl + "service_cn.html";
            } else if (AppLanguageUtils.Language_TraditionalChinese.equals(language)) {
                url = orignurl + "service_tw.html";
            } else {
                url = orignurl + "service_en.html";
            }
            binding.splashInclude.splashWebview.loadUrl(url);
        }  else if (v.getId() == R.id.textview_privacy) {
            String url = "file:///android_asset/INFO_PRINGO/privacy.html";
            binding.splashInclude.splashWebview.loadUrl(url);
        } else {
            boolean userExperience = false;
            // Only splash_true enables the experience option, but both buttons mark the terms as
            // agreed.
            if (v.getId() == R.id.splash_true) {
                userExperience = true;
            }
            ShareDataLocal.getInstance(StartActivity.this).setUserExperience(userExperience);
            ShareDataLocal.getInstance(this).setUserAgreed(true);
            // The current version code is saved together with the agreement.
            ShareDataLocal.getInstance(this).setAPKVersionCode(APKVersionCodeUtils.getVersionCode(this));
            pageTurn();
        }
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
        binding.splashInclude.splashWebview.getSettings().setJavaScriptEnabled(false);
        // Every link clicked in the terms page loads inside this same WebView, because returning
        // true stops the system from handing it to a browser.
        binding.splashInclude.splashWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                view.loadUrl(url);
                return true;
            }
        });

        binding.splashInclude.splashWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress){
                // A full load hides the shared progress indicator; nothing in this screen shows
                // it.
                if(newProgress == 100){
                    MyProgressUtil.hideProgress();
                }
            }
        });
    }

    /**
     * 彈出第一次使用app提示框
     */
    private void showDialogFirstOpen(){
        // A non-cancelable dialog cannot be closed with Back, so the user must press one of its
        // two buttons.
        final Dialog dialog = new Dialog(StartActivity.this, R.style.weight_dailog_transparent);
        dialog.setCancelable(false);
        // The no-title request must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_first_open_dialog);

        //获取屏幕大小
        WindowManager wm = dialog.getWindow().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        LinearLayout dailogLayout = dialog.findViewById(R.id.weight_dialog_confirm_layout);
        ViewGroup.LayoutParams layout = dailogLayout.getLayoutParams();
        // The root layout is set to the display's full pixel width and height, so the dialog
        // covers the whole screen.
        layout.width = outMetrics.widthPixels;
        layout.height = outMetrics.heightPixels;
        dailogLayout.setLayoutParams(layout);

        TextView message = dialog.findViewById(R.id.weight_dialog_message);
        String text1 = getResources().getString(R.string.protect_dialog_content);
        message.setText(text1);
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(text1);

        //设置服务条款的点击事件，打开网页展示
        int start = text1.indexOf("《");
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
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

                // WebviewActivity receives the page title and the asset URL as the "title" and
                // "url" extras.
                Intent serviceIntent = new Intent(StartActivity.this, WebviewActivity.class);
                serviceIntent.putExtra("title", getString(R.string.service));
                serviceIntent.putExtra("url", url);
                startActivity(serviceIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字的颜色
                ds.setColor(Color.BLUE);
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, start, start+8, 0);

        //设置点击事件触发的往一个控件的跳转,就是很简单的跳转
        int end = text1.lastIndexOf("《");
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 隐私条款
                Intent privacyIntent = new Intent(StartActivity.this, WebviewActivity.class);
                privacyIntent.putExtra("title", getString(R.string.privacy));
                privacyIntent.putExtra("url", "file:///android_asset/INFO_PRINGO/privacy.html");
                startActivity(privacyIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, end, end+6, 0);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // This replaces the plain text set earlier with the spannable version that holds the two
        // links.
        message.setText(sp, TextView.BufferType.SPANNABLE);
        TextView negtive = dialog.findViewById(R.id.bottom_left);
        negtive.setText(getText(R.string.disagree));
        negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining writes no preference, so the agreement flag stays unset and the dialog
                // shows again on the next open.
                dialog.dismiss();
                StartActivity.this.finish();
            }
        });
        TextView positive = dialog.findViewById(R.id.bottom_right);
        positive.setText(getText(R.string.agree));
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing only starts crash reporting and closes the dialog; the user still has
                // to press one of the panel's buttons to reach MainActivity.
                initCrashAndPush();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initCrashAndPush() {
        // Starts Bugly crash reporting with the application context and the given app id; the
        // false third argument turns off its debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
