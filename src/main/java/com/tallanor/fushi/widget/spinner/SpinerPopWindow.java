/*
 * A PopupWindow showing a list of strings in a bound layout. refreshData replaces the items and
 * positions the list at a row. Tapping a row dismisses the popup, then reports the row index to
 * the listener set with setItemListener. Being focusable and outside-touchable lets the back key
 * or a tap elsewhere close it.
 */
package com.tallanor.fushi.widget.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.tallanor.fushi.databinding.SpinerItemLayoutBinding;
import com.tallanor.fushi.databinding.SpinerWindowLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/** A drop-down list of strings; tapping a row closes it and reports the row. */
public class SpinerPopWindow extends PopupWindow {

    private final LayoutInflater inflater;
    private final SpinerWindowLayoutBinding binding;
    /**
     * The adapter reads this list directly, so change it only through refreshData, which also
     * calls notifyDataSetChanged.
     */
    private final List<String> items = new ArrayList<>();
    private AbstractSpinerAdapter.IOnItemSelectListener listener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() { return items.size(); }

        @Override
        public Object getItem(int position) { return items.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView.
            SpinerItemLayoutBinding row = SpinerItemLayoutBinding.inflate(inflater, parent, false);
            row.textView.setText(items.get(position));
            // Only textView shows the item; the second text view is hidden in every row.
            row.textView2.setVisibility(View.GONE);
            return row.getRoot();
        }
    };

    public SpinerPopWindow(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        binding = SpinerWindowLayoutBinding.inflate(inflater);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background keeps the list layout's own look while still giving the popup
        // a background drawable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissal happens before the callback, so the listener runs with this popup already
            // closed.
            dismiss();
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        this.listener = listener;
    }

    public void refreshData(List<String> list, int selIndex) {
        items.clear();
        // Items are copied, so later changes to the caller's list do not reach the popup until
        // refreshData is called again.
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // setSelection scrolls the list so that row selIndex is shown first.
        binding.listview.setSelection(selIndex);
    }
}
