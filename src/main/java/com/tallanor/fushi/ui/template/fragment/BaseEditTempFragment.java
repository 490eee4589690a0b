/*
 * Base for the template-edit panels: it caches the host activity, cast to
 * TemplateAlbumEditActivity, in activity during onActivityCreated, so subclasses can use that
 * field once their own onActivityCreated has called super.
 */
package com.tallanor.fushi.ui.template.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tallanor.fushi.ui.template.TemplateAlbumEditActivity;

public abstract class BaseEditTempFragment extends Fragment {

    protected TemplateAlbumEditActivity activity;

    /**
     * The cast happens once; later calls return the cached object.
     */
    protected TemplateAlbumEditActivity ensureEditActivity(){
        if(activity == null){
            activity = (TemplateAlbumEditActivity) getActivity();
        }
        return activity;
    }

    public abstract void onShow();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ensureEditActivity();
    }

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
