/*
 * Shows printer names in a RecyclerView, one text row per string, each inflated from item_printer.
 * The list can be replaced whole through setData, which makes every row rebind.
 */
package com.tallanor.fushi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;

import java.util.List;

public class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.ViewHolder> {
    private List<String> list;
    private Context mContext;

    public PrinterAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Both branches yield list.size(), so an empty list simply shows no rows.
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public PrinterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_printer, parent, false);
        return new PrinterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrinterAdapter.ViewHolder holder, int position) {
        holder.printer_name.setText(list.get(position));
    }

    /**
     * Swaps the list reference and asks for a full rebind; later edits to the passed list show
     * only after another notify call.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView printer_name;

        public ViewHolder(View view) {
            super(view);
            printer_name = (TextView) view.findViewById(R.id.printer_name);
        }

    }
}
