/*
 * Builds the outer list of the puzzle selection screen. Row 0 shows the activity's inch puzzles
 * without a title, and each following row shows one titled group from the map. Every row holds a
 * grid whose PuzzleNestingAdapter is created anew on each getView call, with show type 0 for the
 * inch row and 1 for group rows. Group names come from the key list in order, and the map supplies
 * their items.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.PuzzleItemBean;
import com.tallanor.fushi.ui.puzzleprint.PuzzleSelectActivity;
import com.tallanor.fushi.widget.MyGridview;

import java.util.List;
import java.util.Map;

public class PuzzleAdapter extends BaseAdapter {
    private PuzzleSelectActivity context;
    private Map<String, List<PuzzleItemBean>> map;
    private List<String> Mapkey;
    private PuzzleNestingAdapter mPuzzleNestingAdapter;

    public PuzzleAdapter(Map<String, List<PuzzleItemBean>> map, List<String> list, PuzzleSelectActivity context) {
        this.Mapkey = list;
        this.map = map;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One extra row is added for the inch puzzles, so three keys give four rows; with no keys
        // the inch row is not shown either.
        return Mapkey.size() == 0 ? 0 : Mapkey.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root layout params from the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.puzzleselect_title_items_layout, null);
            holder.tpyename = (TextView) convertView.findViewById(R.id.puzzle_title_item_tv);
            holder.puzzle_title_item_tv_list = (MyGridview) convertView.findViewById(R.id.puzzle_title_item_tv_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(position != 0) {
            holder.tpyename.setVisibility(View.VISIBLE);
            // Rows after the first are shifted by one, so row 2 shows key index 1.
            String Typename = Mapkey.get(position - 1);
            holder.tpyename.setText(Typename);
            // Each key needs an entry in map, because the nested adapter reads the size of the
            // list it is given.
            mPuzzleNestingAdapter = new PuzzleNestingAdapter(context, map.get(Typename), 1);
        } else {
            holder.tpyename.setVisibility(View.GONE);
            mPuzzleNestingAdapter = new PuzzleNestingAdapter(context, context.getInchesPuzzle(), 0);
        }

        holder.puzzle_title_item_tv_list.setAdapter(mPuzzleNestingAdapter);
        return convertView;

    }

    public class ViewHolder {
        private TextView tpyename;
        private MyGridview puzzle_title_item_tv_list;
    }
}
