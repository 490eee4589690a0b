/*
 * Abstract data-binding type for the activity_undetermined_photos layout. It exposes ten views and
 * a nested ActivityTopBinding for an included top bar as public final fields, all set once through
 * the protected constructor by a subclass. The inflate overloads build the layout through
 * inflateInternal, and the bind overloads wrap a view already inflated from it. Variants without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.CustomTextView;

public abstract class ActivityUndeterminedPhotosBinding extends ViewDataBinding {

    @NonNull
    public final ImageView add;

    @NonNull
    public final RelativeLayout functionSelection;

    /**
     * Typed as the app's CustomTextView, so the subclass's casts require the layout to use that
     * class for meiji and selectAll.
     */
    @NonNull
    public final CustomTextView meiji;

    @NonNull
    public final ImageView meijiExplainImage;

    @NonNull
    public final Button photoEdit;

    @NonNull
    public final TextView printCopies;

    @NonNull
    public final LinearLayout printCopiesLayout;

    @NonNull
    public final ImageView reduce;

    @NonNull
    public final CustomTextView selectAll;

    @NonNull
    public final GridView undeterminedPhotoList;

    /**
     * A binding for an included layout rather than a View. Its root sits inside this layout, and
     * its invalidation and rebinding are driven through the subclass.
     */
    @NonNull
    public final ActivityTopBinding undeterminedPhotosTop;

    /**
     * ActivityUndeterminedPhotosBindingImpl passes 1 as _localFieldCount, one observed field for
     * the nested top binding.
     */
    protected ActivityUndeterminedPhotosBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView add, RelativeLayout functionSelection,
        CustomTextView meiji, ImageView meijiExplainImage, Button photoEdit, TextView printCopies,
        LinearLayout printCopiesLayout, ImageView reduce, CustomTextView selectAll,
        GridView undeterminedPhotoList, ActivityTopBinding undeterminedPhotosTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.functionSelection = functionSelection;
        this.meiji = meiji;
        this.meijiExplainImage = meijiExplainImage;
        this.photoEdit = photoEdit;
        this.printCopies = printCopies;
        this.printCopiesLayout = printCopiesLayout;
        this.reduce = reduce;
        this.selectAll = selectAll;
        this.undeterminedPhotoList = undeterminedPhotoList;
        this.undeterminedPhotosTop = undeterminedPhotosTop;
    }

    @NonNull
    public static ActivityUndeterminedPhotosBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and, only when attachToRoot is true, becomes the parent of
        // the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUndeterminedPhotosBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Goes through inflateInternal, which creates the binding for
        // R.layout.activity_undetermined_photos rather than constructing this abstract type
        // directly.
        return ViewDataBinding.<ActivityUndeterminedPhotosBinding>inflateInternal(inflater, R.layout.activity_undetermined_photos, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUndeterminedPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUndeterminedPhotosBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Uses a null parent and no attach, so the root has no container layout params.
        return ViewDataBinding.<ActivityUndeterminedPhotosBinding>inflateInternal(inflater, R.layout.activity_undetermined_photos, null, false, component);
    }

    public static ActivityUndeterminedPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUndeterminedPhotosBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The layout ID decides which binding class is produced for the view; the cast assumes it
        // is this type.
        return (ActivityUndeterminedPhotosBinding)bind(component, view, R.layout.activity_undetermined_photos);
    }
}
