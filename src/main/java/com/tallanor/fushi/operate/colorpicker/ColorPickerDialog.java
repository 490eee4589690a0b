/*
 * Keeps three views in sync: picker touches come back through onColorChanged, which updates the
 * new swatch and the hex field; hex edits push a colour into the picker and swatch; and a tap on
 * the new swatch hands its colour to the listener and closes the dialog. The old swatch is set
 * once and is never changed.
 */
package com.tallanor.fushi.operate.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.tallanor.fushi.databinding.DialogColorPickerBinding;

/**
 * Colour picker dialog (layout dialog_color_picker): the picker, the starting colour and the picked
 * one, and a hex field. A tap on the new colour reports it and closes the dialog.
 */
public class ColorPickerDialog extends Dialog implements ColorPickerView.OnColorChangedListener {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final DialogColorPickerBinding binding;
    private OnColorChangedListener mListener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        binding = DialogColorPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.colorPickerView.setOnColorChangedListener(this);
        binding.oldColorPanel.setColor(initialColor);
        binding.colorPickerView.setColor(initialColor);
        // Called once by hand so the new swatch and hex field show the starting colour, because
        // setColor on the picker does not notify.
        onColorChanged(initialColor);
        binding.hexVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only six hex digits are used, so partial or longer text is ignored. parseColor
                // with six digits gives an opaque colour.
                if (s.length() == 6 && s.toString().matches("[0-9a-fA-F]{6}")) {
                    int color = Color.parseColor("#" + s);
                    // The picker's setColor does not call back, so updating it here does not
                    // rewrite the field being typed in.
                    binding.colorPickerView.setColor(color);
                    binding.newColorPanel.setColor(color);
                }
            }
        });
        binding.newColorPanel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onColorChanged(binding.newColorPanel.getColor());
            }
            dismiss();
        });
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    /** From the picker: shows the colour and its hex. */
    @Override
    public void onColorChanged(int color) {
        binding.newColorPanel.setColor(color);
        // The alpha byte is dropped, so 0xFF336699 shows as "336699".
        String hex = String.format("%06X", color & 0xFFFFFF);
        // Text is replaced only when it differs, so a matching field keeps its text and cursor.
        if (!hex.contentEquals(binding.hexVal.getText())) {
            binding.hexVal.setText(hex);
        }
    }
}
