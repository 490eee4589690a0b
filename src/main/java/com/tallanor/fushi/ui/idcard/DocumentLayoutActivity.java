/*
 * Lets the user pick a print layout for a set of ID photos and passes the photos on to
 * LayoutPreviewActivity. onCreate reads the photo list and a class tag from the Intent.
 * setGridView then sizes a one-row horizontal grid and removes duplicate photos, and only after
 * that builds the adapter and wires the buttons. The two format buttons open a drop-down filled
 * from List1 or List2, and chooseItem uses the window tag to write the picked label into the
 * matching button. Pressing next maps the chosen labels to a layout code and a photo capacity,
 * rejects lists larger than that capacity, and forwards everything.
 */
package com.tallanor.fushi.ui.idcard;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityDocumentLayoutBinding;
import com.tallanor.fushi.ui.adapter.DocumentItemAdapter;
import com.tallanor.fushi.ui.adapter.IdcardTypeAdapter;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.CommonDialog;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.tallanor.fushi.widget.spinner.AbstractSpinerAdapter;
import com.tallanor.fushi.widget.spinner.SpinerPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 證件模板
 */

public class DocumentLayoutActivity extends BaseActivity implements View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener {

    ActivityDocumentLayoutBinding binding;
    /**
     * Photo capacity of the chosen layout as a string, for example "6" for a 35mm×45mm layout,
     * sent as the "diff" extra; it keeps its previous value when no branch in onClick assigns it.
     */
    String mDoucmentType;
    /**
     * Options the drop-down currently shows. It points at List1 or List2 once a format button is
     * pressed, because initSpinnerPopWindow reads it when building the popup.
     */
    private List<String> mList;
    /**
     * Main layout labels, eight entries filled in initView; their order matters because chooseItem
     * acts on positions, not on text.
     */
    private List<String> List1;
    /**
     * Secondary labels offered by the second format button, four entries filled in initView.
     */
    private List<String> List2;
    private CommonDialog dialoglist;
    /**
     * Photos being laid out. setGridView removes duplicates in place and CancelSelect removes
     * entries, so the same list object is the one forwarded on next.
     */
    private List<LocalFile> ImageList;
    private String mClass;
    private IdcardTypeAdapter mAdapter;
    private DocumentItemAdapter mItemAdapter;
    private SpinerPopWindow mSpinerPopWindow;
    /**
     * Records which button opened the drop-down, "format1" or "format2"; onClick sets it and
     * chooseItem reads it to decide which field receives the pick.
     */
    String window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_document_layout);
        mClass = getIntent().getStringExtra("classType");
        // The "list" extra must be present, because setGridView calls size on it straight away.
        ImageList = (List<LocalFile>) getIntent().getExtras().getSerializable("list");
        setGridView();

    }


    //初始化数据
    private void initData() {

        // The adapter gets the deduplicated list object itself, so later removals only need
        // setData to refresh the grid.
        mItemAdapter = new DocumentItemAdapter(this, ImageList);
        binding.selectedPictures.setAdapter(mItemAdapter);
    }

    //初始化网格
    private void setGridView() {
        // Grid geometry is in dp, converted to pixels. Each photo takes 100 dp plus 4 dp of
        // spacing, so three photos at density 2.0 give 3 × 104 × 2 = 624 px of total width and 200
        // px columns.
        int size = ImageList.size();
        int length = 100;
        int itemWidth = 100;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length + 4) * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.selectedPictures.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        binding.selectedPictures.setColumnWidth((int) (itemWidth * density)); // 设置列表项宽
        binding.selectedPictures.setHorizontalSpacing(5); // 设置列表项水平间距
        // NO_STRETCH keeps every column at the set width instead of spreading the columns across
        // the layout width.
        binding.selectedPictures.setStretchMode(GridView.NO_STRETCH);
        binding.selectedPictures.setNumColumns(size); // 设置列数量=列表集合数

        // 去除重复的图片
        List<String> mList = new ArrayList<>();
        // An explicit Iterator lets duplicates be removed during the loop without a
        // ConcurrentModificationException, and the first occurrence of each path is kept. The
        // local mList used here shadows the field of the same name.
        for (Iterator<LocalFile> iterator = ImageList.iterator(); iterator.hasNext(); ) {
            LocalFile item = iterator.next();
            String imageUrl = item.getOriginalData();
            // A photo with an empty path stops setup here: a toast is shown and initData and
            // initView are skipped, so the grid gets no adapter and the buttons get no listeners.
            if (StringUtil.isEmpty(imageUrl)) {
                ToastUtil.showToast(this,getResources().getString(R.string.toast60));
                return;
            }

            if (mList.contains(imageUrl)) {
                iterator.remove();
                continue;
            }
            mList.add(imageUrl);
        }
        // Runs after deduplication so the adapter and the capacity check in onClick both see the
        // trimmed list.
        initData();
        initView();
    }

    private void initView() {
        binding.documentTopLayout.topTitle.setText(R.string.idCard_pai);
        binding.documentTopLayout.topNext.setVisibility(View.VISIBLE);
        binding.documentTopLayout.topNext.setOnClickListener(this);

        binding.formatSelection1.setOnClickListener(this);
        binding.formatSelection2.setOnClickListener(this);

        binding.btPreview.setOnClickListener(this);
        binding.btPrint.setOnClickListener(this);

        // Resets the drop-down source; it stays empty until a format button assigns List1 or List2
        // to it.
        mList = new ArrayList<>();
        List1 = new ArrayList<>();
        List2 = new ArrayList<>();
        // The order of these labels defines the positions used by chooseItem, where position 0
        // reveals the second format button.
        List1.add(getResources().getString(R.string.template1));
        List1.add(getResources().getString(R.string.template2));
        List1.add(getResources().getString(R.string.template3));
        List1.add(getResources().getString(R.string.template4));
        List1.add(getResources().getString(R.string.template5));
        List1.add(getResources().getString(R.string.template6));
        List1.add(getResources().getString(R.string.template7));
        List1.add(getResources().getString(R.string.template8));
        List2.add(getResources().getString(R.string.template4050));
        List2.add(getResources().getString(R.string.template5151));
        List2.add(getResources().getString(R.string.template3545));
        List2.add(getResources().getString(R.string.template3139));
    }

    private void initSpinnerDailog() {
        mAdapter = new IdcardTypeAdapter(this);
        mAdapter.setData(mList);
        dialoglist = new CommonDialog(this);
        dialoglist.setAdapter(mAdapter);
        mAdapter.setOnTypeClickListener(new IdcardTypeAdapter.OnTypeClickListener() {
            @Override
            public void onItemClick(int position) {
                chooseItem(position);
                dialoglist.dismiss();
            }
        });
        dialoglist.setOnDialogCloseListener(new CommonDialog.OnDialogCloseListener() {
            @Override
            public void onDialogClose() {
                dialoglist.dismiss();
            }
        });
        dialoglist.show();
    }

    private void initSpinnerPopWindow() {
        // A fresh popup is built on every press so that refreshData receives whichever list mList
        // points at now.
        mSpinerPopWindow = new SpinerPopWindow(this);
        mSpinerPopWindow.setItemListener(this);
        mSpinerPopWindow.refreshData(mList, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.format_selection_1:
                // mList must be switched before initSpinnerPopWindow, which hands it to the popup;
                // the popup is then sized to the button's current width and shown beneath it.
                mList = List1;
                initSpinnerPopWindow();
                mSpinerPopWindow.setWidth(binding.formatSelection1.getWidth());
                mSpinerPopWindow.showAsDropDown(binding.formatSelection1);
                // Tags the source so that chooseItem writes the selection into formatSelection1.
                window = "format1";
                break;
            case R.id.format_selection_2:
                mList = List2;
                initSpinnerPopWindow();
                mSpinerPopWindow.setWidth(binding.formatSelection2.getWidth());
                mSpinerPopWindow.showAsDropDown(binding.formatSelection2);
                window = "format2";
                break;
            case R.id.top_next:
                //证件模板图片预览前获取布局样式
                if(ImageList.size()==0){
                    ToastUtil.showToast(this,getString(R.string.NO_SEL_PHOTO));
                    return;
                }
                // A visible progress dialog means a press is already being handled, so repeated
                // taps are ignored.
                if(MyProgressUtil.isShowing()){
                    return;
                }
                MyProgressUtil.showProgress(this);
                String format1 = binding.formatSelection1.getText().toString().trim();
                String format2 = binding.formatSelection2.getText().toString().trim();
                // The first format is required; an empty field or the placeholder text both count
                // as unset.
                if (StringUtil.isEmpty(format1) || format1.equals(getResources().getString(R.string.printing_plate))) {
                    ToastUtil.showToast(this,getResources().getString(R.string.toast10));
                    MyProgressUtil.hideProgress();
                    return;
                }

                int type = 0;
                int photonumber = 0;
                if (StringUtil.isEmpty(format1)) {
                    type = 0;
                } else {
                    // Decision table. template1 needs a second-level choice, and each secondary
                    // label fixes the layout code and how many photos fit. Other main labels, or
                    // their literal size text, map directly; for example, template2 or "25mm×35mm"
                    // gives type 2535 and a capacity of 12.
                    if (format1.equals(getResources().getString(R.string.template1)) && StringUtil.isEmpty(format2)) {
                        ToastUtil.showToast(this,getResources().getString(R.string.toast11));
                        MyProgressUtil.hideProgress();
                        return;
                    }else if(format1.equals(getResources().getString(R.string.template1))&&format2.equals(getResources().getString(R.string.template18))){
                        type = 5151;
                        photonumber =2;
                        mDoucmentType = "2";
                    }
                    else if(format1.equals(getResources().getString(R.string.template1))&&format2.equals(getResources().getString(R.string.template0051))){
                        type = 5151;
                        photonumber =2;
                        mDoucmentType = "2";
                    }else if(format1.equals(getResources().getString(R.string.template1))&&format2.equals(getResources().getString(R.string.template003545))){
                        type = 3545;
                        photonumber =6;
                        mDoucmentType = "6";
                    }else if(format1.equals(getResources().getString(R.string.template1))&&format2.equals(getResources().getString(R.string.template004545))) {
                        type = 4545;
                        photonumber =6;
                        mDoucmentType = "6";
                    } else if(format1.equals(getResources().getString(R.string.template1))&&format2.equals(getResources().getString(R.string.template003139))){
                        type = 3139;
                        photonumber =9;
                        mDoucmentType = "9";
                    }else if(format1.equals(getResources().getString(R.string.template1))&&format2.equals(getResources().getString(R.string.template004050))){
                        type = 4050;
                        photonumber =4;
                        mDoucmentType = "4";
                    }else if (format1.equals(getResources().getString(R.string.template7)) || format1.equals("40mm×60mm")) {
                        type = 4060;
                        photonumber =4;
                        mDoucmentType = "4";
                    } else if (format1.equals(getResources().getString(R.string.template4)) || format1.equals(getResources().getString(R.string.template5)) || format1.equals("33mm×48mm")) {
                        type = 3348;
                        photonumber =6;
                        mDoucmentType = "6";
                    } else if (format1.equals(getResources().getString(R.string.template2)) || format1.equals(getResources().getString(R.string.template6)) || format1.equals("25mm×35mm")) {
                        type = 2535;
                        photonumber = 12;
                        mDoucmentType = "12";
                    } else if (format1.equals(getResources().getString(R.string.template3)) || format1.equals(getResources().getString(R.string.template8)) || format1.equals("35mm×45mm")) {
                        type = 3545;
                        photonumber =6;
                        mDoucmentType = "6";
                    } else if (format1.equals(getResources().getString(R.string.template9))) {
                        type = 0;
                        mDoucmentType = "0";
                    }
                    // Rejects selections larger than the layout holds, for example 7 photos for
                    // the 6-up 3545 layout. If format1 matched no branch, photonumber is still 0,
                    // so any non-empty list is rejected here.
                    if (ImageList.size() > photonumber) {
                        ToastUtil.showToast(this,getResources().getString(R.string.printlayout_photonumbers_judge));
                        MyProgressUtil.hideProgress();
                        return;
                    }
                }
                // Forwards the photos, the capacity string as "diff", the numeric layout code as
                // "printType" and the class tag, then finishes so that back does not return to
                // this screen.
                Intent intent1 = new Intent(this, LayoutPreviewActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("list", (Serializable) ImageList);
                intent1.putExtra("diff", mDoucmentType);
                intent1.putExtra("printType", type);
                intent1.putExtra("classType",mClass);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Selection callback from SpinerPopWindow, which passes the position in the list the popup was
     * built with.
     */
    @Override
    public void onItemClick(int pos) {
        chooseItem(pos);
    }

    private void chooseItem(int pos) {
        if (window.equals("format1")) {
            String item = mList.get(pos);
            // A label may carry extra text after a ';'; only the part before it is shown in the
            // button.
            String[] str = item.split(";");
            binding.formatSelection1.setText(str[0]);
            // Only the first main option reveals the second format button; every other position
            // hides it along with formatSelection3.
            if(pos == 0){
                binding.formatSelection2.setVisibility(View.VISIBLE);
                binding.formatSelection3.setVisibility(View.GONE);
            }else if(pos == 8){
                binding.formatSelection2.setVisibility(View.GONE);
                binding.formatSelection3.setVisibility(View.GONE);
            }else{
                binding.formatSelection2.setVisibility(View.GONE);
                binding.formatSelection3.setVisibility(View.GONE);
            }
            // Passes the picked main option's name to SubmitMTAKVEvent under the
            // identificationphotoprint key; position 0 sends no event.
            switch (pos) {
                case 1:
                    SubmitMTAKVEvent("identificationphotoprint", "name", "一寸");
                    break;
                case 2:
                    SubmitMTAKVEvent("identificationphotoprint", "name", "二寸");
                    break;
                case 3:
                    SubmitMTAKVEvent("identificationphotoprint", "name", "身份证");
                    break;
                case 4:
                    SubmitMTAKVEvent("identificationphotoprint", "name", "护照");
                    break;
                case 5:
                    SubmitMTAKVEvent("identificationphotoprint", "name", "驾驶证");
                    break;
                case 6:
                    SubmitMTAKVEvent("identificationphotoprint", "name", "结婚证");
                    break;
                case 7:
                    SubmitMTAKVEvent("identificationphotoprint", "name", "ICAO");
                    break;
            }
        }
        // Second-level pick: the label goes into formatSelection2, where onClick later compares it
        // with the secondary templates.
        if (window.equals("format2")) {
            String item = mList.get(pos);
            String[] str = item.split(";");
            binding.formatSelection2.setText(str[0]);
            // Sends one event per secondary position, labelled with the visa group that position
            // covers.
            switch (pos) {
                case 0:
                    //美国、印尼签证
                    SubmitMTAKVEvent("identificationphotoprint", "name", "美国、印尼签证");
                    break;
                case 1:
                    //加拿大、澳大利亚、新西兰、泰国、新加坡、马来西亚、印度、申根、韩国签证
                    SubmitMTAKVEvent("identificationphotoprint", "name", "加拿大、澳大利亚、新西兰、泰国、新加坡、马来西亚、印度、申根、韩国签证");
                    break;
                case 2:
                    //日本签证
                    SubmitMTAKVEvent("identificationphotoprint", "name", "日本签证");
                    break;
                case 3:
                    //墨西哥签证
                    SubmitMTAKVEvent("identificationphotoprint", "name", "墨西哥签证");
                    break;
            }
        }
    }

    //返回
    public void mBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Removes the photo at pos and refreshes the grid, but refuses to remove the last remaining
     * photo. With one photo, 0 is the only valid position, so the list never becomes empty this
     * way.
     */
    public void CancelSelect(int pos) {
        if (pos == 0 && ImageList.size() == 1) {
            ToastUtil.showToast(this,getResources().getString(R.string.toast73));
            return;
        }
        ImageList.remove(pos);
        mItemAdapter.setData(ImageList);
    }
}
