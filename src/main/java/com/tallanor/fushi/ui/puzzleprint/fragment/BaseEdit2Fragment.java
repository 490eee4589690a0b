/*
 * Base class for the edit fragments hosted in AlbumEditActivity. It caches the host in a protected
 * field once the activity is created, so subclasses can call into it. It requires an onShow hook
 * and logs pause and resume, tagged with the context's string form.
 */
package com.tallanor.fushi.ui.puzzleprint.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tallanor.fushi.ui.puzzleprint.AlbumEditActivity;

public abstract class BaseEdit2Fragment extends Fragment {
    protected AlbumEditActivity activity;

    public abstract void onShow();
    protected AlbumEditActivity ensureEditActivity() {
        if (activity == null) {
            // The cast runs only on first use and throws ClassCastException if the fragment sits
            // in any other activity.
            activity = (AlbumEditActivity) getActivity();
        }
        return activity;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ensureEditActivity();
    }
    @Override
    public void onPause() {
       Log.d(this.getContext().toString(),"onPause");
       super.onPause();
      }

    @Override
    public void onResume() {
        Log.d(this.getContext().toString(),"onResume");
        super.onResume();
    }
}
