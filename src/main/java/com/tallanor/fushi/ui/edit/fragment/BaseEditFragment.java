/*
 * Gives the edit-screen fragments a lazily cast reference to their LocalAlbumEditActivity host and
 * an onShow hook that each subclass must define.
 */
package com.tallanor.fushi.ui.edit.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tallanor.fushi.ui.edit.LocalAlbumEditActivity;

public abstract class BaseEditFragment extends Fragment {

    protected LocalAlbumEditActivity activity;

    /**
     * Casts the host on the first call and caches it, so a host of any other activity type throws
     * ClassCastException here.
     */
    protected LocalAlbumEditActivity ensureEditActivity() {
        if (activity == null) {
            activity = (LocalAlbumEditActivity) getActivity();
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills activity before subclass setup runs, because each subclass calls super first and
        // then uses activity.
        ensureEditActivity();
    }

    public abstract void onShow();

    @Override
    public void onPause() {
        Log.d(getContext().toString(), "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(getContext().toString(), "onResume");
        super.onResume();
    }
}
