/*
 * Edit fragment that only inflates fragment_background_replacement; onShow does nothing.
 */
package com.tallanor.fushi.ui.idcard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tallanor.fushi.R;

public class BackgroundReplacement extends BaseIdPhotoEditFragment {
    View mBackgroundReplacement;

    /**
     * Inflating with a null parent means the root's layout_ attributes are not applied against a
     * container.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept in the field and returned as the fragment's
        // view.
        mBackgroundReplacement = inflater.inflate(R.layout.fragment_background_replacement,null);
        return mBackgroundReplacement;
    }

    /**
     * Takes no arguments and sets no Bundle.
     */
    public static BackgroundReplacement newInstance() {
        BackgroundReplacement fragment =new BackgroundReplacement();
        return fragment;
    }

    @Override
    public void onShow() {

    }
}
