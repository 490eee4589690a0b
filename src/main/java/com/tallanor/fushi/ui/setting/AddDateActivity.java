/*
 * Settings screen for the date text's format, display position and colour, each picked from a
 * drop-down list and saved at once through ShareDataLocal. initView fills three option lists and
 * shows the first position and colour as defaults, then initData replaces them with the stored
 * values. A click on any of the three fields copies that field's options into mList, opens a new
 * SpinerPopWindow under it and records which field is open in window. onItemClick then uses that
 * tag and the picked index to update the field and save the value.
 */
package com.tallanor.fushi.ui.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityAddDateBinding;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.widget.spinner.AbstractSpinerAdapter;
import com.tallanor.fushi.widget.spinner.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

public class AddDateActivity extends BaseActivity implements View.OnClickListener,AbstractSpinerAdapter.IOnItemSelectListener{
    private ShareDataLocal local;
    /**
     * Labels shown in the open popup, kept in the same order as their source list, so a picked
     * index also indexes positionList or colorList.
     */
    private List<String> mList;
    private SpinerPopWindow mSpinerPopWindow;
    /**
     * Which list the popup shows: "type", "position" or "color"; set in onClick and read in
     * onItemClick.
     */
    private String window;
    ActivityAddDateBinding binding;
    private List<String> dateFormatList;
    /**
     * Holds string resource IDs, not text; the ID itself is what gets saved, and it is turned back
     * into text whenever it is shown.
     */
    private List<Integer> positionList;
    private List<Integer> colorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_date);
        local = ShareDataLocal.getInstance(this);
        initView();
        // initData runs after initView so that stored values overwrite the defaults.
        initData();
    }

    private void initView() {
        binding.addDateTop.topTitle.setText(R.string.add_date_setting);
        binding.dateTypeText.setOnClickListener(this);
        binding.displayPosition.setOnClickListener(this);
        binding.dateColor.setOnClickListener(this);
        mList = new ArrayList<>();
        dateFormatList = new ArrayList<>();
        positionList=new ArrayList<>();
        colorList=new ArrayList<>();
        //添加日期位置数据源
        positionList.add(R.string.bottom_left);
        positionList.add(R.string.bottom_right);
        //添加颜色源
        colorList.add(R.string.White);
        colorList.add(R.string.Black);
        colorList.add(R.string.Orange);
        colorList.add(R.string.Yellow);
        dateFormatList.add("dd/mm/yy");
        dateFormatList.add("dd/mm/yyyy");
        dateFormatList.add("dd.mm.yyyy");
        dateFormatList.add("yyyy-mm-dd");
        dateFormatList.add("dd-mm-yy");
        dateFormatList.add("mm-dd-yy");
        binding.dateColor.setText(colorList.get(0));
        binding.displayPosition.setText(positionList.get(0));
    }
    /**
     * The stored position and colour are plain ints used as resource IDs, so lint's resource-type
     * check is silenced here.
     */
    @SuppressLint("ResourceType")
    private void initData() {
        try {
            String dateFormat = local.getDateFormat();
            int dateTextPosition = local.getDateTextPosition();
            int dateTextColor = local.getDateTextColor();
            // If a stored int is not a valid string resource, getText throws and the catch skips
            // the rest; colour is resolved first, so a bad colour also leaves position and format
            // unchanged.
            binding.dateColor.setText(String.valueOf(getResources().getText(dateTextColor)));
            binding.displayPosition.setText(String.valueOf(getResources().getText(dateTextPosition)));
            binding.dateTypeText.setText(dateFormat);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 初始化弹出列表界面
     */
    private void initSpinnerPopWindow(){
        // A new popup is built on each click so it always shows the current contents of mList.
        mSpinerPopWindow = new SpinerPopWindow(this);
        mSpinerPopWindow.setItemListener(this);
        mSpinerPopWindow.refreshData(mList, 0);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_color:
                mList.clear();
                // Each resource ID is resolved to text in list order, e.g. index 2 becomes the
                // Orange string.
                for(Integer str:colorList) {
                    mList.add(getString(str));
                }
                initSpinnerPopWindow();
                mSpinerPopWindow.setWidth(binding.dateColor.getWidth());
                mSpinerPopWindow.showAsDropDown(binding.dateColor); //这里可以选择向上弹出或者向下弹出
                // The tag is set after the popup is shown; a selection can only arrive later
                // through onItemClick.
                window="color";
                break;
            case R.id.date_type_text:
                mList.clear();
                //添加日期格式源
                mList.addAll(dateFormatList);
                initSpinnerPopWindow();
                mSpinerPopWindow.setWidth(binding.dateTypeText.getWidth());
                mSpinerPopWindow.showAsDropDown(binding.dateTypeText); //这里可以选择向上弹出或者向下弹出
                window="type";
                break;
            case R.id.display_position:
                mList.clear();
                for(Integer str:positionList) {
                    mList.add(getString(str));
                }
                initSpinnerPopWindow();
                mSpinerPopWindow.setWidth(binding.displayPosition.getWidth());
                mSpinerPopWindow.showAsDropDown(binding.displayPosition); //这里可以选择向上弹出或者向下弹出
                window="position";
                break;
            default:
                break;
        }
    }
    @Override
    public void onItemClick(int pos) {
        // pos indexes mList, which matches the order of the list behind the current tag; for
        // example, picking index 1 in the position popup shows the bottom-right text and saves
        // R.string.bottom_right.
        String item = mList.get(pos);
        if(window.equals("type")) {
            binding.dateTypeText.setText(item);
            // The format is saved as its literal pattern string.
            local.setDateFormat(item);
        }else if(window.equals("position")){
            Integer integer = positionList.get(pos);
            binding.displayPosition.setText(item);
            local.setDateTextPosition(integer);
        }else if(window.equals("color")){
            Integer integer = colorList.get(pos);
            binding.dateColor.setText(item);
            local.setDateTextColor(integer);
        }


    }


    public void mBackClick(View view) {finish();}

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
}
