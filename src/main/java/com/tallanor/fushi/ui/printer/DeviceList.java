/*
 * Keeps one printer-selection dialog per Context in static state, and the list grows as found
 * names are added. build sets up the builder, adapter and click callback once. add then appends a
 * name, ignores duplicates, and creates and shows the dialog when none is showing. Picking a row
 * reports its index, dismisses the dialog, and destory resets all state, so the next search starts
 * empty.
 */
package com.tallanor.fushi.ui.printer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;

import com.tallanor.fushi.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceList {
    static DeviceList deviceList;
    Context context;
    /**
     * Static, so it outlives instances. It screens out duplicates, while the adapter holds the
     * rows shown.
     */
    static List<String> itemList = new ArrayList<>();
    static AlertDialog.Builder dialog;
    int selectItem = -1;
    static Dialog dialogs = null;
    ArrayAdapter adapter;

    private DeviceList(Context context) {
        this.context = context;
    }

    private static void destory() {
        deviceList.clear();

        deviceList = null;
        dialogs = null;
        dialog = null;
        if(itemList != null){
            itemList.clear();
        }
    }

    /**
     * Keeps the Context given; later calls with the same Context get the same instance until
     * destory runs, and a call with another Context starts a fresh, empty instance.
     */
    public static DeviceList getInstance(Context context) {
        if (deviceList == null || deviceList.context != context) {
            dialogs = null;
            dialog = null;
            itemList.clear();
            deviceList = new DeviceList(context);
            return deviceList;
        } else {
            return deviceList;
        }
    }

    private boolean isShowing() {
        return dialogs != null && dialogs.isShowing();
    }

    /**
     * build must have run first, because adapter and dialog stay null until then.
     */
    public void add(String item) {
        if (itemList.contains(item)) {
            Log.d("printermanager", "printer item repeat, ignore " + item);
            return;
        }
        itemList.add(item);
        adapter.add(item);
        if (isShowing()) {
            adapter.notifyDataSetChanged();
        } else {
            // The dialog cannot be closed by an outside touch or by back, so it ends only when a
            // row is picked.
            dialogs = dialog.create();

            dialogs.setCanceledOnTouchOutside(false);
            dialogs.setCancelable(false);
            dialogs.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            dialogs.show();
        }
    }

    public void clear() {

        adapter.clear();
    }


    public void build(final ListCallBack callBack) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context);
            dialog.setTitle(context.getString(R.string.printer_list));
            adapter = new ArrayAdapter(context, android.R.layout.simple_selectable_list_item);
            dialog.setAdapter(adapter, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack.select(which);
                    dialog.dismiss();
                    // The reset runs after the callback, so the index handed over still matches
                    // the list the user saw.
                    destory();
                }
            });
        }
    }

    public interface ListCallBack {
        public void select(int i);
    }

}
