/*
 * Serves a fixed list of prebuilt page views and wires taps on them to a PrinterTypeListener.
 * Because getItemViewType returns the position, every page has its own view type, so
 * onCreateViewHolder can hand back the matching prebuilt view instead of inflating one. Position 0
 * offers printer types 21 and 2 and an arrow to page 1; every other position offers type 1 and an
 * arrow back to page 0.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;

import java.util.List;

public class PrinterTypeViewPagerAdapter extends RecyclerView.Adapter<PrinterTypeViewPagerAdapter.ViewHolder> {

    private List<View> views;
    private PrinterTypeListener listener;

    public PrinterTypeViewPagerAdapter(List<View> views, PrinterTypeListener listener) {
        this.views = views;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals the position, so page 1 gets views.get(1).
        View view = views.get(viewType);
        // Missing params are created and existing ones widened in place, so each page fills the
        // whole pager either way.
        if(view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Listeners go on views found inside the page, so each page view must contain the ids its
        // branch looks up.
        View v = views.get(position);
        if(position == 0) {
            v.findViewById(R.id.layout_second_pro_printer).setOnClickListener(view -> {
                // The listener is checked at tap time, so with no listener a tap does nothing.
                if(listener != null) {
                    listener.onPrinterSelect(21);
                }
            });
            v.findViewById(R.id.layout_second_printer).setOnClickListener(view -> {
                if(listener != null) {
                    listener.onPrinterSelect(2);
                }
            });
            v.findViewById(R.id.imageview_arrow_right).setOnClickListener(view -> {
                if(listener != null) {
                    listener.onPageSelected(1);
                }
            });
        } else {
            // Any position other than 0 is handled as the second page.
            v.findViewById(R.id.layout_first_printer).setOnClickListener(view -> {
                if(listener != null) {
                    listener.onPrinterSelect(1);
                }
            });
            v.findViewById(R.id.imageview_arrow_left).setOnClickListener(view -> {
                if(listener != null) {
                    listener.onPageSelected(0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface PrinterTypeListener {
        void onPrinterSelect(int type);
        void onPageSelected(int position);
    }
}
