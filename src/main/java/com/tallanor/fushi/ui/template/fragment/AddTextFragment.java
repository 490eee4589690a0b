/*
 * Panel for typing and styling a text overlay: an input box, a horizontal/vertical toggle, and
 * horizontal lists of fonts and colours. The chosen style lives in the public fields mTypeface,
 * mColor and mTextAlign. A click on a font, a list colour or a picker colour writes its field and
 * then calls UpdateTextListener.updateText with the current input so the host redraws. The
 * alignment toggle calls updateTextAndRerotation instead. newInstance hands out one shared object,
 * an EventBus SUCESS message resets the style fields to defaults, and setTextObject pushes an
 * existing text's style back into the controls.
 */
package com.tallanor.fushi.ui.template.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.TextColorBean;
import com.tallanor.fushi.contans.ColorsResouceUtils;
import com.tallanor.fushi.contans.EventMessage;
import com.tallanor.fushi.contans.FontsResouceUtils;
import com.tallanor.fushi.operate.TextObject;
import com.tallanor.fushi.operate.colorpicker.ColorPickerDialog;
import com.tallanor.fushi.ui.adapter.CropBottomAdapter;
import com.tallanor.fushi.ui.adapter.TextColorAdapter;
import com.tallanor.fushi.ui.adapter.TextFontAdapter;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddTextFragment extends BaseEditTempFragment implements CropBottomAdapter.MyItemClickListener,
         TextColorAdapter.TextColorClickListener,
        TextFontAdapter.TextFontClickListener, ColorPickerDialog.OnColorChangedListener {

    View mTextFragment;
    public EditText mEtContent;
    LinearLayout mLayoutTextAlign;
    ImageView mImageViewHorizontal, mImageViewVertical;
    RecyclerView mRecycleColor;
    RecyclerView mRecycleFont;
    public ColorPickerDialog mDialog;
    private Drawable text_horizontal_white, text_horizontal_black;
    private Drawable text_vertical_white, text_vertical_black;

    TextFontAdapter textFontAdapter;
    TextColorAdapter textColorAdapter;
    private List<TextColorBean> mColorList;
    private String[] mFontList;
    private AlertDialog alertDialog;

    /**
     * Alignment state read by the toggle and setTextAlign: 0 picks one icon/background arrangement
     * and any other value the reverse one; the toggle only ever writes 0 or 1, and initData and
     * clearEditText reset it to 0.
     */
    public int mTextAlign = 0;
    public int mColor = Color.WHITE;
    /**
     * 字体样式
     */
    public String mTypeface;
    AddTextListener addTextListener;
    UpdateTextListener updateTextListener;
    FontTextListener fontTextListener;
    /**
     * Shared by every newInstance call until the fragment is destroyed, so listeners and style
     * fields carry over between uses of the panel.
     */
    static AddTextFragment fragment = null;

    /**
     * Creates the fragment when none is held; later calls return that same object until it is
     * destroyed.
     */
    public static AddTextFragment newInstance() {
        if (null == fragment) {
            fragment = new AddTextFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("AddTextFragment","onCreateView");

        // Inflated with a null parent, so the returned view is not attached here and the fragment
        // manager adds it to the container.
        mTextFragment = inflater.inflate(R.layout.activity_template_edit_addtext2, null);
        mEtContent = (EditText) mTextFragment.findViewById(R.id.addtext_ed);
        mLayoutTextAlign = (LinearLayout) mTextFragment.findViewById(R.id.layout_align);
        mImageViewHorizontal = (ImageView) mTextFragment.findViewById(R.id.imageview_align_horizontal);
        mImageViewVertical = (ImageView) mTextFragment.findViewById(R.id.imageview_align_vertical);
        mRecycleColor = (RecyclerView) mTextFragment.findViewById(R.id.text_color_recycle);
        mRecycleFont = (RecyclerView) mTextFragment.findViewById(R.id.text_font_recycle);
        // Bounds come from each drawable's minimum size and are set once here; the toggle and
        // clearEditText reuse these four objects, while setTextAlign loads icons by resource id
        // instead.
        text_horizontal_white = getResources().getDrawable(R.mipmap.text_horizontal_white);
        text_horizontal_white.setBounds(0, 0, text_horizontal_white.getMinimumWidth(), text_horizontal_white.getMinimumHeight());
        text_horizontal_black = getResources().getDrawable(R.mipmap.text_horizontal_black);
        text_horizontal_black.setBounds(0, 0, text_horizontal_black.getMinimumWidth(), text_horizontal_black.getMinimumHeight());
        text_vertical_white = getResources().getDrawable(R.mipmap.text_vertical_white);
        text_vertical_white.setBounds(0, 0, text_vertical_white.getMinimumWidth(), text_vertical_white.getMinimumHeight());
        text_vertical_black = getResources().getDrawable(R.mipmap.text_vertical_black);
        text_vertical_black.setBounds(0, 0, text_vertical_black.getMinimumWidth(), text_vertical_black.getMinimumHeight());
        return mTextFragment;
    }

    public void setAddTextListener(AddTextListener addTextListener) {
        this.addTextListener = addTextListener;
    }

    public void setUpdateTextListener(UpdateTextListener updateTextListener) {
        this.updateTextListener = updateTextListener;
    }

    public void setFontTextListener(FontTextListener fontTextListener) {
        this.fontTextListener = fontTextListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("AddTextFragment","onActivityCreated");

        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    /**
     * EventBus calls this on the main thread. Only SUCESS is handled: it resets the font, colour
     * and alignment fields to defaults without touching the input text, the list highlights or the
     * toggle icons.
     */
    public void onEventMainThread(EventMessage e) {
        switch (e) {
            case SUCESS:
                Log.i("jia", "AddTextFragment====SUCCSE");
                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops a destroyed fragment from receiving SUCESS; the static is cleared
        // only while it still points at this object, so a newer instance held there is kept.
        EventBus.getDefault().unregister(this);
        if (fragment == this) {
            fragment = null;
        }
    }

    private void initView() {
        // Every insertion into the field passes through EmojiFilter, which strips the characters
        // it flags before they are stored.
        mEtContent.setFilters(new InputFilter[]{new EmojiFilter()});
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Send action is handled; returning false leaves the action unconsumed
                // for the view's default handling.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    // Posted to the view's queue so the mode switch and the update run after the
                    // current editor action finishes; updateTextListener must already be set.
                    mEtContent.post(new Runnable() {
                        @Override
                        public void run() {
                            activity.setMode(3);
                            updateTextListener.updateText(mEtContent.getText().toString());
                        }
                    });
                }
                return false;
            }
        });

        mLayoutTextAlign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing while the host has no text object to work on, and shows a toast
                // when the input is empty, so the alignment never changes without a text to apply
                // it to.
                if (!updateTextListener.isExistOperateView()) {
                    return;
                }
                if (StringUtil.isEmpty(mEtContent.getText().toString())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_add_text));
                    return;
                }
                // Flips between 0 and 1: from 0 the horizontal button gets the white icon on the
                // black left background and the vertical one the black icon on the white right
                // background; from any other value the arrangement is reversed.
                if (mTextAlign == 0) {
                    mTextAlign = 1;
                    mImageViewHorizontal.setImageDrawable(text_horizontal_white);
                    mImageViewHorizontal.setBackgroundResource(R.drawable.ellipse_background_left_black);
                    mImageViewVertical.setImageDrawable(text_vertical_black);
                    mImageViewVertical.setBackgroundResource(R.drawable.ellipse_background_right_white);
                } else {
                    mTextAlign = 0;
                    mImageViewHorizontal.setImageDrawable(text_horizontal_black);
                    mImageViewHorizontal.setBackgroundResource(R.drawable.ellipse_background_left_white);
                    mImageViewVertical.setImageDrawable(text_vertical_white);
                    mImageViewVertical.setBackgroundResource(R.drawable.ellipse_background_right_black);
                }
                // An alignment change goes to the host through updateTextAndRerotation, not
                // updateText, so the host handles rotation as well.
                updateTextListener.updateTextAndRerotation(mEtContent.getText().toString());
            }
        });

        // mFontList must be assigned before initData at the end of this method, which reads its
        // first entry as the default typeface.
        mFontList = FontsResouceUtils.mFontFileList;
        mRecycleFont.setHasFixedSize(true);
        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mRecycleFont.setLayoutManager(layoutManager);
        textFontAdapter = new TextFontAdapter(getContext(), mFontList);
        mRecycleFont.setAdapter(textFontAdapter);
        textFontAdapter.setItemClickListener(this);

        // Click positions from the colour adapter index straight into this list, which is also the
        // list the adapter displays.
        mColorList = ColorsResouceUtils.getColors(getContext());

        mRecycleColor.setHasFixedSize(true);
        final StaggeredGridLayoutManager layoutManager2 =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mRecycleColor.setLayoutManager(layoutManager2);
        textColorAdapter = new TextColorAdapter(mColorList);
        mRecycleColor.setAdapter(textColorAdapter);
        textColorAdapter.setItemClickListener(this);

        initData();
    }

    protected void showDialog(Bundle savedInstanceState) {
        // The picker opens seeded with the current colour and reports back through onColorChanged;
        // the bundle argument is not read.
        mDialog = new ColorPickerDialog(activity, mColor);
        mDialog.setOnColorChangedListener(this);
        mDialog.show();
    }

    private void initData() {
        // Defaults are the first font name, white and alignment 0. Only fields change here; the
        // adapters keep whatever positions they highlight.
        mTypeface = mFontList[0];
        mColor = Color.WHITE;
        mTextAlign = 0;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onTextColorItemClick(View view, int position) {
        // The position comes from the adapter built on mColorList, so it matches this list; the
        // adapter gets the position back so it can highlight that entry.
        mColor = mColorList.get(position).getColor();
        textColorAdapter.setPosition(position);
        updateTextListener.updateText(mEtContent.getText().toString());
    }

    @Override
    public void onTextFontItemClick(View view, int position) {
        // Same pattern as colours: the font name at the clicked position becomes mTypeface, the
        // adapter highlights it, and the host redraws.
        mTypeface = mFontList[position];
        textFontAdapter.setPosition(position);
        updateTextListener.updateText(mEtContent.getText().toString());
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onColorChanged(int color) {
        mColor = color;
        // A picker colour need not be in the list, so the adapter receives the colour value
        // instead of a position.
        textColorAdapter.setColor(color);
        updateTextListener.updateText(mEtContent.getText().toString());
    }

    public interface AddTextListener {
        void addText(String text);
    }

    /**
     * Host callbacks: isExistOperateView gates the alignment toggle, updateText redraws the text
     * using the current style fields, and updateTextAndRerotation is called only for alignment
     * changes.
     */
    public interface UpdateTextListener {
        boolean isExistOperateView();

        void updateText(String text);

        void updateTextAndRerotation(String text);
    }

    public interface FontTextListener {
        void showFonts();
    }

    public void clearEditText() {
        // Empties the input and restores alignment 0 with its icons; mColor and mTypeface keep
        // their values.
        mEtContent.setText("");
        mTextAlign = 0;
        mImageViewHorizontal.setImageDrawable(text_horizontal_black);
        mImageViewHorizontal.setBackgroundResource(R.drawable.ellipse_background_left_white);
        mImageViewVertical.setImageDrawable(text_vertical_white);
        mImageViewVertical.setBackgroundResource(R.drawable.ellipse_background_right_black);
    }

    /**
     * Unlike the click and picker handlers, setColor, setTypeface and setTextAlign update fields
     * and highlights only and never call the update listener, so the host can sync the panel
     * without a redraw.
     */
    public void setColor(int color) {
        mColor = color;
        textColorAdapter.setColor(color);
    }

    public void setTypeface(String typeface) {
        // Linear search by exact string match: with fonts {a, b, c} and typeface b, index becomes
        // 1 and the adapter highlights the second entry.
        int index = -1;
        for (int i = 0; i < mFontList.length; i++) {
            if (typeface.equals(mFontList[i])) {
                index = i;
                break;
            }
        }
        // Unknown font: keep the current selection
        if (index == -1) {
            return;
        }
        mTypeface = typeface;
        textFontAdapter.setPosition(index);
    }

    /**
     * Uses the same two arrangements as the toggle but stores the value as given; for example 2
     * stays 2 and is shown like 1.
     */
    public void setTextAlign(int textAlign) {
        mTextAlign = textAlign;
        if (mTextAlign == 0) {
            mImageViewHorizontal.setImageResource(R.mipmap.text_horizontal_black);
            mImageViewHorizontal.setBackgroundResource(R.drawable.ellipse_background_left_white);
            mImageViewVertical.setImageResource(R.mipmap.text_vertical_white);
            mImageViewVertical.setBackgroundResource(R.drawable.ellipse_background_right_black);
        } else {
            mImageViewHorizontal.setImageResource(R.mipmap.text_horizontal_white);
            mImageViewHorizontal.setBackgroundResource(R.drawable.ellipse_background_left_black);
            mImageViewVertical.setImageResource(R.mipmap.text_vertical_black);
            mImageViewVertical.setBackgroundResource(R.drawable.ellipse_background_right_white);
        }
    }

    public void setTextObject(TextObject textObject) {
        // Each property is copied only when it differs from the panel's state. mTypeface must be
        // non-null here, which initData sets once the view is set up.
        if (mColor != textObject.getColor()) {
            setColor(textObject.getColor());
        }
        if (!mTypeface.equals(textObject.getTypeface())) {
            setTypeface(textObject.getTypeface());
        }
        if (mTextAlign != textObject.getTextAlign()) {
            setTextAlign(textObject.getTextAlign());
        }
        // The input is compared after trimming, so input " hi " against object text "hi" is left
        // alone; otherwise the field is replaced with the object's text.
        if (!mEtContent.getText().toString().trim().equals(textObject.getText())) {
            mEtContent.setText(textObject.getText());
        }
    }

    /**
     * Replaces the input directly, with no comparison and no change to the style fields.
     */
    public void setEditText(String text) {
        mEtContent.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
