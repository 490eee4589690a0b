/*
 * Dialog that shows a list with an optional title and a close icon. The constructor sets the
 * layout and finds the views. Callers then supply the adapter and the item click handler. A title
 * given through setTitle appears when show is called, because show reruns refreshView. Tapping the
 * close icon dismisses the dialog and then notifies the close listener, if one is set.
 */
package com.tallanor.fushi.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.fushi.R;

public class CommonDialog extends Dialog{

    private ListView ble_device_list;
    private TextView titleTv;
    private String title;

    private ImageView imageIv;
    private ImageView detail_item_quit;
    private OnDialogCloseListener mListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog2);
        setContentView(R.layout.dialog_list_layout);
        setCanceledOnTouchOutside(true);
        // Views are found in the constructor, so setAdapter and getListView work right after
        // construction, before show.
        initView();
        // At this point no title has been set, so the title view starts hidden.
        refreshView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setAdapter(BaseAdapter adapter) {
        ble_device_list.setAdapter(adapter);
    }

    /**
     * Registers the item click listener on the list; it returns nothing.
     */
    public void getListView(AdapterView.OnItemClickListener clickListener){
        ble_device_list.setOnItemClickListener(clickListener);
    }
    private void refreshView() {
        // 标题
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // A new click handler replaces the previous one each time the view is refreshed.
        detail_item_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onDialogClose();
                }
            }
        });
    }
    @Override
    public void show() {
        super.show();
        // Refreshing after super.show applies a title set before showing. A title changed while
        // the dialog is open appears only at the next show.
        refreshView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        imageIv = (ImageView) findViewById(R.id.image);
        ble_device_list=(ListView)findViewById(R.id.ble_device_list);
        detail_item_quit=(ImageView)findViewById(R.id.detail_item_quit);
    }
    /**
     * A call with a String argument picks this overload over Dialog.setTitle(CharSequence). It
     * only stores the text for the layout's title view and returns the dialog for chaining.
     */
    public CommonDialog setTitle(String msg) {
        title = msg;
        return this;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener mListener) {
        this.mListener = mListener;
    }

    public interface OnDialogCloseListener {
        public void onDialogClose();
    }
}
