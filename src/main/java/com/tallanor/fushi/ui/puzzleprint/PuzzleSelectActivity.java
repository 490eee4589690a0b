/*
 * Builds the catalogue of photo-collage templates and turns a chosen template title into an intent
 * for LocalAlbum. initPuzzleData fills map with one list per piece count, from two to nine, keyed
 * by the localized section string, and records the keys in Mapkey. initView hands map and Mapkey
 * to PuzzleAdapter for the RecyclerView. gotoNextActivity matches the selected title against names
 * rebuilt with getName and attaches "puzzlenum" and "themeId" extras before starting LocalAlbum.
 * Template names must therefore stay identical on both sides: each is either a section string plus
 * a digit, or one of the inch strings used by getInchesPuzzle.
 */
package com.tallanor.fushi.ui.puzzleprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.bean.PuzzleItemBean;
import com.tallanor.fushi.databinding.PuzzlePhotoselectLayoutBinding;
import com.tallanor.fushi.ui.adapter.PuzzleAdapter;
import com.tallanor.fushi.ui.album.LocalAlbum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PuzzleSelectActivity extends BaseActivity {
    /**选择模板*/
    PuzzlePhotoselectLayoutBinding binding;
    /**
     * Taken from the launching intent and forwarded unchanged to LocalAlbum as "classType".
     */
    private String mClass;
    /**
     * Maps each section string to its templates: 32 templates across eight sections, from 2 in the
     * two-piece section to 6 in the seven-piece section.
     */
    Map<String, List<PuzzleItemBean>> map;
    /**
     * HashMap keeps no order, so this list holds the section keys in the order they were added,
     * two pieces first and nine pieces last.
     */
    List<String> Mapkey;
    private PuzzleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.puzzle_photoselect_layout);
        mClass = getIntent().getStringExtra("classType");
        initView();
    }

    private void initView() {
        binding.puzzleTopView.topNext.setVisibility(View.GONE);
        binding.puzzleTopView.topTitle.setText(R.string.printer_template);
        // The data must exist before the adapter is constructed, since map and Mapkey are passed
        // to it at construction.
        initPuzzleData();
        mAdapter = new PuzzleAdapter(map,Mapkey,this);
        binding.puzzleRecycle.setAdapter(mAdapter);
    }

    private void initPuzzleData() {
        map = new HashMap<>();
        Mapkey = new ArrayList<>();
        List<PuzzleItemBean> twoList = new ArrayList<>();
        // Each name is the section string plus a 1-based digit; if the section text were "X", the
        // entries would be "X1" and "X2", exactly what getName rebuilds in gotoNextActivity.
        twoList.add(addTemplate(getString(R.string.two_pieces) + "1", R.drawable.icon_num_2_1));
        twoList.add(addTemplate(getString(R.string.two_pieces) + "2", R.drawable.icon_num_2_2));
        map.put(getString(R.string.two_pieces), twoList);
        Mapkey.add(getString(R.string.two_pieces));

        List<PuzzleItemBean> threeList = new ArrayList<>();
        threeList.add(addTemplate(getString(R.string.three_pieces) + "1", R.drawable.icon_num_3_1));
        threeList.add(addTemplate(getString(R.string.three_pieces) + "2", R.drawable.icon_num_3_2));
        threeList.add(addTemplate(getString(R.string.three_pieces) + "3", R.drawable.icon_num_3_3));
        threeList.add(addTemplate(getString(R.string.three_pieces) + "4", R.drawable.icon_num_3_4));
        map.put(getString(R.string.three_pieces), threeList);
        Mapkey.add(getString(R.string.three_pieces));

        // The four-piece section has three templates, and gotoNextActivity has exactly three
        // four-piece branches to match them.
        List<PuzzleItemBean> fourList = new ArrayList<>();
        fourList.add(addTemplate(getString(R.string.four_pieces) + "1", R.drawable.icon_num_4_1));
        fourList.add(addTemplate(getString(R.string.four_pieces) + "2", R.drawable.icon_num_4_2));
        fourList.add(addTemplate(getString(R.string.four_pieces) + "3", R.drawable.icon_num_4_3));
        map.put(getString(R.string.four_pieces), fourList);
        Mapkey.add(getString(R.string.four_pieces));

        List<PuzzleItemBean> fiveList = new ArrayList<>();
        fiveList.add(addTemplate(getString(R.string.five_pieces) + "1", R.drawable.icon_num_5_1));
        fiveList.add(addTemplate(getString(R.string.five_pieces) + "2", R.drawable.icon_num_5_2));
        fiveList.add(addTemplate(getString(R.string.five_pieces) + "3", R.drawable.icon_num_5_3));
        fiveList.add(addTemplate(getString(R.string.five_pieces) + "4", R.drawable.icon_num_5_4));
        map.put(getString(R.string.five_pieces), fiveList);
        Mapkey.add(getString(R.string.five_pieces));

        List<PuzzleItemBean> sixList = new ArrayList<>();
        sixList.add(addTemplate(getString(R.string.six_pieces) + "1", R.drawable.icon_num_6_1));
        sixList.add(addTemplate(getString(R.string.six_pieces) + "2", R.drawable.icon_num_6_2));
        sixList.add(addTemplate(getString(R.string.six_pieces) + "3", R.drawable.icon_num_6_3));
        sixList.add(addTemplate(getString(R.string.six_pieces) + "4", R.drawable.icon_num_6_4));
        map.put(getString(R.string.six_pieces), sixList);
        Mapkey.add(getString(R.string.six_pieces));

        // The seven-piece section is the largest, with six entries; names 1 to 6 each need a
        // branch in gotoNextActivity.
        List<PuzzleItemBean> sevenList = new ArrayList<>();
        sevenList.add(addTemplate(getString(R.string.seven_pieces) + "1", R.drawable.icon_num_7_1));
        sevenList.add(addTemplate(getString(R.string.seven_pieces) + "2", R.drawable.icon_num_7_2));
        sevenList.add(addTemplate(getString(R.string.seven_pieces) + "3", R.drawable.icon_num_7_3));
        sevenList.add(addTemplate(getString(R.string.seven_pieces) + "4", R.drawable.icon_num_7_4));
        sevenList.add(addTemplate(getString(R.string.seven_pieces) + "5", R.drawable.icon_num_7_5));
        sevenList.add(addTemplate(getString(R.string.seven_pieces) + "6", R.drawable.icon_num_7_6));
        map.put(getString(R.string.seven_pieces), sevenList);
        Mapkey.add(getString(R.string.seven_pieces));

        List<PuzzleItemBean> eightList = new ArrayList<>();
        eightList.add(addTemplate(getString(R.string.eight_pieces) + "1", R.drawable.icon_num_8_1));
        eightList.add(addTemplate(getString(R.string.eight_pieces) + "2", R.drawable.icon_num_8_2));
        eightList.add(addTemplate(getString(R.string.eight_pieces) + "3", R.drawable.icon_num_8_3));
        eightList.add(addTemplate(getString(R.string.eight_pieces) + "4", R.drawable.icon_num_8_4));
        eightList.add(addTemplate(getString(R.string.eight_pieces) + "5", R.drawable.icon_num_8_5));
        map.put(getString(R.string.eight_pieces), eightList);
        Mapkey.add(getString(R.string.eight_pieces));

        List<PuzzleItemBean> nineList = new ArrayList<>();
        nineList.add(addTemplate(getString(R.string.nine_pieces) + "1", R.drawable.icon_num_9_1));
        nineList.add(addTemplate(getString(R.string.nine_pieces) + "2", R.drawable.icon_num_9_2));
        nineList.add(addTemplate(getString(R.string.nine_pieces) + "3", R.drawable.icon_num_9_3));
        nineList.add(addTemplate(getString(R.string.nine_pieces) + "4", R.drawable.icon_num_9_4));
        map.put(getString(R.string.nine_pieces), nineList);
        Mapkey.add(getString(R.string.nine_pieces));

    }

    /**
     * Wraps a display name and a drawable resource id into a PuzzleItemBean; the name also serves
     * as the selection key compared in gotoNextActivity.
     */
    private PuzzleItemBean addTemplate(String name,int id) {
        PuzzleItemBean puzzleItemBean = new PuzzleItemBean();
        puzzleItemBean.setDrawableid(id);
        puzzleItemBean.setName(name);
        return puzzleItemBean;
    }

    public void mBackClick(View v){
        finish();
    }

    /**
     * Returns a new list of the single-photo templates on each call. gotoNextActivity compares
     * these plain strings, with no digit suffix, against the selected title.
     */
    public List<PuzzleItemBean> getInchesPuzzle() {
        List<PuzzleItemBean> inchesPuzzleList = new ArrayList<>();
        inchesPuzzleList.add(addTemplate(getString(R.string.three_inch), R.drawable.icon_num_1_3));
        inchesPuzzleList.add(addTemplate(getString(R.string.four_inch), R.drawable.icon_num_1_4));
        inchesPuzzleList.add(addTemplate(getString(R.string.five_inch), R.drawable.icon_num_1_5));
        inchesPuzzleList.add(addTemplate(getString(R.string.person_four_piece), R.drawable.icon_life_fourfold));
        return inchesPuzzleList;
    }

    /**
     * Uses the same concatenation as the template names in initPuzzleData, so a title matches only
     * if both sides resolve the same strings.
     */
    private String getName(int id1,String num) {
        return getString(id1)+ num;
    }

    /**
     * Tries each known title in turn with equals, and the first match sets the extras. A title
     * that matches none still starts LocalAlbum, carrying only classType. A null title throws on
     * the first comparison.
     */
    public void gotoNextActivity(String title){
        Intent intent = new Intent(this, LocalAlbum.class);
        intent.putExtra("classType", mClass);

        // For grid templates, puzzlenum equals the section's piece count, while themeId is set per
        // template; several templates share a value, for example two_pieces 1, three_pieces 3,
        // six_pieces 1, seven_pieces 5 and nine_pieces 1 all send 0.
        if (title.equals(getName(R.string.two_pieces, "1"))) {
            // Each branch passes SubmitMTAKVEvent the fixed key "puzzleprint_model", the attribute
            // "name" and a fixed label, so the reported label does not change with the device
            // language.
            SubmitMTAKVEvent("puzzleprint_model", "name", "二拼1");
            intent.putExtra("puzzlenum", 2);
            intent.putExtra("themeId", 0);
        } else if (title.equals(getName(R.string.two_pieces, "2"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "二拼2");
            intent.putExtra("puzzlenum", 2);
            intent.putExtra("themeId", 1);
        } else if (title.equals(getName(R.string.three_pieces, "1"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "三拼1");
            intent.putExtra("puzzlenum", 3);
            intent.putExtra("themeId", 3);
        } else if (title.equals(getName(R.string.three_pieces, "2"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "三拼2");
            intent.putExtra("puzzlenum", 3);
            intent.putExtra("themeId", 5);
        } else if (title.equals(getName(R.string.three_pieces, "3"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "三拼3");
            intent.putExtra("puzzlenum", 3);
            intent.putExtra("themeId", 0);
        } else if (title.equals(getName(R.string.three_pieces, "4"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "三拼4");
            intent.putExtra("puzzlenum", 3);
            intent.putExtra("themeId", 1);
        } else if (title.equals(getName(R.string.four_pieces, "1"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "四拼1");
            intent.putExtra("puzzlenum", 4);
            intent.putExtra("themeId", 2);
        } else if (title.equals(getName(R.string.four_pieces, "2"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "四拼2");
            intent.putExtra("puzzlenum", 4);
            intent.putExtra("themeId", 8);
        } else if (title.equals(getName(R.string.four_pieces, "3"))) {
            // Worked case: selecting the third four-piece template, whose name is the four_pieces
            // string plus "3", sends puzzlenum 4 and themeId 9.
            SubmitMTAKVEvent("puzzleprint_model", "name", "四拼3");
            intent.putExtra("puzzlenum", 4);
            intent.putExtra("themeId", 9);
        } else if (title.equals(getName(R.string.five_pieces, "1"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "五拼1");
            intent.putExtra("puzzlenum", 5);
            intent.putExtra("themeId", 17);
        } else if (title.equals(getName(R.string.five_pieces, "2"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "五拼2");
            intent.putExtra("puzzlenum", 5);
            intent.putExtra("themeId", 18);
        } else if (title.equals(getName(R.string.five_pieces, "3"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "五拼3");
            intent.putExtra("puzzlenum", 5);
            intent.putExtra("themeId", 19);
        } else if (title.equals(getName(R.string.five_pieces, "4"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "五拼4");
            intent.putExtra("puzzlenum", 5);
            intent.putExtra("themeId", 20);
        } else if (title.equals(getName(R.string.six_pieces, "1"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "六拼1");
            intent.putExtra("puzzlenum", 6);
            intent.putExtra("themeId", 0);
        } else if (title.equals(getName(R.string.six_pieces, "2"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "六拼2");
            intent.putExtra("puzzlenum", 6);
            intent.putExtra("themeId", 13);
        } else if (title.equals(getName(R.string.six_pieces, "3"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "六拼3");
            intent.putExtra("puzzlenum", 6);
            intent.putExtra("themeId", 1);
        } else if (title.equals(getName(R.string.six_pieces, "4"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "六拼4");
            intent.putExtra("puzzlenum", 6);
            intent.putExtra("themeId", 14);
        } else if (title.equals(getName(R.string.seven_pieces, "1"))) {
            // The six seven-piece branches send themeIds 9, 10, 11, 12, 0 and 4 in order, all with
            // puzzlenum 7.
            SubmitMTAKVEvent("puzzleprint_model", "name", "七拼1");
            intent.putExtra("puzzlenum", 7);
            intent.putExtra("themeId", 9);
        } else if (title.equals(getName(R.string.seven_pieces, "2"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "七拼2");
            intent.putExtra("puzzlenum", 7);
            intent.putExtra("themeId", 10);
        } else if (title.equals(getName(R.string.seven_pieces, "3"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "七拼3");
            intent.putExtra("puzzlenum", 7);
            intent.putExtra("themeId", 11);
        } else if (title.equals(getName(R.string.seven_pieces, "4"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "七拼4");
            intent.putExtra("puzzlenum", 7);
            intent.putExtra("themeId", 12);
        } else if (title.equals(getName(R.string.seven_pieces, "5"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "七拼5");
            intent.putExtra("puzzlenum", 7);
            intent.putExtra("themeId", 0);
        }else if (title.equals(getName(R.string.seven_pieces,"6"))){
            SubmitMTAKVEvent("puzzleprint_model", "name", "七拼6");
            intent.putExtra("puzzlenum", 7);
            intent.putExtra("themeId", 4);
        }else if (title.equals(getName(R.string.eight_pieces, "1"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "八拼1");
            intent.putExtra("puzzlenum", 8);
            intent.putExtra("themeId", 11);
        } else if (title.equals(getName(R.string.eight_pieces, "2"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "八拼2");
            intent.putExtra("puzzlenum", 8);
            intent.putExtra("themeId", 6);
        } else if (title.equals(getName(R.string.eight_pieces, "3"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "八拼3");
            intent.putExtra("puzzlenum", 8);
            intent.putExtra("themeId", 7);
        } else if (title.equals(getName(R.string.eight_pieces, "4"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "八拼4");
            intent.putExtra("puzzlenum", 8);
            intent.putExtra("themeId", 1);
        } else if (title.equals(getName(R.string.eight_pieces, "5"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "八拼5");
            intent.putExtra("puzzlenum", 8);
            intent.putExtra("themeId", 12);
        } else if (title.equals(getName(R.string.nine_pieces, "1"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "九拼1");
            intent.putExtra("puzzlenum", 9);
            intent.putExtra("themeId", 0);
        } else if (title.equals(getName(R.string.nine_pieces, "2"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "九拼2");
            intent.putExtra("puzzlenum", 9);
            intent.putExtra("themeId", 8);
        } else if (title.equals(getName(R.string.nine_pieces, "3"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "九拼3");
            intent.putExtra("puzzlenum", 9);
            intent.putExtra("themeId", 9);
        } else if (title.equals(getName(R.string.nine_pieces, "4"))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "九拼4");
            intent.putExtra("puzzlenum", 9);
            intent.putExtra("themeId", 10);
        } else if (title.equals(getString(R.string.three_inch))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "3寸");
            intent.putExtra("puzzlenum", 1);
            intent.putExtra("themeId", 8);
        } else if (title.equals(getString(R.string.four_inch))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "4寸");
            intent.putExtra("puzzlenum", 1);
            intent.putExtra("themeId", 10);
        } else if (title.equals(getString(R.string.five_inch))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "5寸");
            intent.putExtra("puzzlenum", 1);
            intent.putExtra("themeId", 9);
        } else if (title.equals(getString(R.string.person_four_piece))) {
            SubmitMTAKVEvent("puzzleprint_model", "name", "5寸");
            intent.putExtra("puzzlenum", 8);
            intent.putExtra("themeId", 15);
        }
        // Reached for every title, matched or not, so LocalAlbum always starts once per call.
        startActivity(intent);
    }
}
