/*
 * Base for the ID-photo edit fragments: it caches the host IDPhotoEditActivity in activity once
 * the host is created, requires subclasses to implement onShow, and logs pause and resume using
 * the context's toString as the tag.
 */
package com.tallanor.fushi.ui.idcard.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tallanor.fushi.ui.idcard.IDPhotoEditActivity;

public abstract class BaseIdPhotoEditFragment extends Fragment {
    protected IDPhotoEditActivity activity;

    /**
     * Casts getActivity on first use and then returns the cached value. The cast throws if the
     * host is any other activity, and the result is null if the fragment is not yet attached.
     */
    protected IDPhotoEditActivity ensureEditActivity(){
        if(activity==null){
            activity=(IDPhotoEditActivity)getActivity();
        }
        return activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ensureEditActivity();
    }

    public abstract void onShow();

    @Override
    public void onPause() {
        Log.d(getContext().toString(),"onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(getContext().toString(),"onResume");
        super.onResume();
    }
}
