/*
 * Lets the user pick which printer generation the app drives, from two pages in a ViewPager2. The
 * adapter calls onPrinterSelect and onPageSelected through PrinterTypeListener. Two indicator
 * images follow the visible page. A selection passes a 3-second debounce and resets the connect
 * state of the previously used printer manager. It then stores the new type in both
 * FunctionConstant.currentPrinter and ShareDataLocal, sets RESULT_OK and closes the screen 1.5
 * seconds later.
 */
package com.tallanor.fushi.ui.setting;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityPrintertypeChooseBinding;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.adapter.PrinterTypeViewPagerAdapter;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PrinterTypeActivity extends BaseActivity implements PrinterTypeViewPagerAdapter.PrinterTypeListener {

    ActivityPrintertypeChooseBinding binding;
    private ShareDataLocal local;
    /**
     * 之前的打印机类型
     */
    private int oldPrintType;

    // 记录上次点击的时间
    private long lastClick = 0;

    /**
     * The "on" drawable marks the current page's indicator and the "off" drawable marks the other;
     * bounds are set once here.
     */
    private Drawable drawableOn;
    private Drawable drawableOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_printertype_choose);
        local = ShareDataLocal.getInstance(this);
        oldPrintType = local.getPrinterType();
        initView();
    }

    private void initView() {

        drawableOn = getResources().getDrawable(R.drawable.color_000000);
        drawableOn.setBounds(0, 0, drawableOn.getMinimumWidth(), drawableOn.getMinimumHeight());
        drawableOff = getResources().getDrawable(R.drawable.color_9fa0a0);
        drawableOff.setBounds(0, 0, drawableOff.getMinimumWidth(), drawableOff.getMinimumHeight());

        LayoutInflater from = getLayoutInflater();
        View inflate1 = from.inflate(R.layout.activity_printertype_choose_view1, null);
        View inflate2 = from.inflate(R.layout.activity_printertype_choose_view2, null);
        List<View> viewList = new ArrayList<>();
        viewList.add(inflate1);
        viewList.add(inflate2);

        PrinterTypeViewPagerAdapter adapter = new PrinterTypeViewPagerAdapter(viewList, this);
        binding.viewPager.setAdapter(adapter);
        // Keeps the indicators in step when the user swipes between pages; onPageSelected further
        // down does the same when the adapter asks.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                if (position == 0) {
                    binding.imageviewFirstTip.setImageDrawable(drawableOn);
                    binding.imageviewSecondTip.setImageDrawable(drawableOff);
                } else {
                    binding.imageviewFirstTip.setImageDrawable(drawableOff);
                    binding.imageviewSecondTip.setImageDrawable(drawableOn);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Only accepted clicks move lastClick. Example: a click at 10000 ms passes, and one at 11500
     * ms gives 1500 < 3000, so it is reported as fast. The next accepted click must come at 13000
     * ms or later.
     */
    @Override
    public boolean isFastClick() {
        boolean flag = false;
        long curClick = System.currentTimeMillis();
        if ((curClick - lastClick) >= 3000) {
            lastClick = curClick;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 选择了指定打印机
     *
     * @param type 打印机类型
     */
    @Override
    public void onPrinterSelect(int type) {
        // The 3000 ms window is longer than the 1500 ms finish delay, so a second selection cannot
        // be handled before the screen closes.
        if (isFastClick())
            return;
        if (type == 1) {//第一代
            ToastUtil.showToast(this, getString(R.string.printer_selected) + getString(R.string.printer_first_info) + getString(R.string.printer));
            // Choosing type 1 again when it is already stored changes nothing and sets no result;
            // the toast and the delayed finish happen either way.
            if (oldPrintType != type) {
                PSPrinterManager.getInstance().isConnecting = false;
                FunctionConstant.currentPrinter = type;
                local.setPrinterType(type);
                setResult(Activity.RESULT_OK);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        } else if (type == 2) {//第二代
            ToastUtil.showToast(this, getString(R.string.printer_selected) + getString(R.string.printer_second_info) + getString(R.string.printer));
            // Leaving type 1 stops the PHPrinterManager command and scan and clears its connecting
            // flag; leaving 21 clears the PSPrinterManager flag instead. Re-selecting 2 takes
            // neither branch but still stores the type and sets RESULT_OK.
            if (oldPrintType == 1) {
                PHPrinterManager.getInstance(this).stopCommand();//处于搜索状态停止搜索
                PHPrinterManager.getInstance(this).stopScan();
                PHPrinterManager.getInstance(this).isConnecting = false;
            } else if (oldPrintType == 21) {
                PSPrinterManager.getInstance().isConnecting = false;
            }
            FunctionConstant.currentPrinter = type;
            local.setPrinterType(type);
            setResult(Activity.RESULT_OK);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        } else if (type == 21) {// 第二代pro
            ToastUtil.showToast(this, getString(R.string.printer_selected) + getString(R.string.printer_second_pro_info) + getString(R.string.printer));
            // Mirrors the type 2 branch: leaving type 1 stops PHPrinterManager, and leaving type 2
            // clears the PSPrinterManager flag.
            if (oldPrintType == 1) {
                PHPrinterManager.getInstance(this).stopCommand();//处于搜索状态停止搜索
                PHPrinterManager.getInstance(this).stopScan();
                PHPrinterManager.getInstance(this).isConnecting = false;
            } else if (oldPrintType == 2) {
                PSPrinterManager.getInstance().isConnecting = false;
            }
            FunctionConstant.currentPrinter = type;
            local.setPrinterType(type);
            setResult(Activity.RESULT_OK);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }
    }


    @Override
    public void onPageSelected(int position) {
        binding.viewPager.setCurrentItem(position);

        if (position == 0) {
            binding.imageviewFirstTip.setImageDrawable(drawableOn);
            binding.imageviewSecondTip.setImageDrawable(drawableOff);
        } else {
            binding.imageviewFirstTip.setImageDrawable(drawableOff);
            binding.imageviewSecondTip.setImageDrawable(drawableOn);
        }
    }

    /**
     * Closes without setting a result, so the caller sees no change of printer type.
     */
    public void mBackClick(View view) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
