/*
 * Reads the "title" and "url" extras, puts the title in the included top bar, switches scripts off
 * and then loads the page.
 */
package com.tallanor.fushi.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityWebviewBinding;

/**
 * Shows one page (extras "title" and "url", e.g. the terms pages under file:///android_asset/)
 * below a top bar whose back view finishes the screen. JavaScript stays off.
 */
public class WebviewActivity extends BaseActivity {
    ActivityWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        // With no "title" extra this passes null, which leaves the title empty.
        binding.webviewTop.topTitle.setText(getIntent().getStringExtra("title"));
        // Scripts are switched off before loadUrl, so the page is never loaded with them on.
        binding.webview.getSettings().setJavaScriptEnabled(false);
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Public and taking a View, which is the signature an android:onClick handler needs.
     */
    public void mBackClick(View view) {
        finish();
    }
}
