/*
 * Gives typed access to the views of the activity_template_edit_addtext2 layout: a LinearLayout
 * root holding a text field, two alignment images, an alignment row and two RecyclerViews. Both
 * inflate overloads end in bind, and bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up every child by id and builds an instance only when all six are found,
 * so each public field is non-null once a binding exists.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ActivityTemplateEditAddtext2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addtextEd;

  @NonNull
  public final ImageView imageviewAlignHorizontal;

  @NonNull
  public final ImageView imageviewAlignVertical;

  @NonNull
  public final LinearLayout layoutAlign;

  @NonNull
  public final RecyclerView textColorRecycle;

  @NonNull
  public final RecyclerView textFontRecycle;

  /**
   * Private so every instance passes through the null checks in bind.
   */
  private ActivityTemplateEditAddtext2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText addtextEd, @NonNull ImageView imageviewAlignHorizontal,
      @NonNull ImageView imageviewAlignVertical, @NonNull LinearLayout layoutAlign,
      @NonNull RecyclerView textColorRecycle, @NonNull RecyclerView textFontRecycle) {
    this.rootView = rootView;
    this.addtextEd = addtextEd;
    this.imageviewAlignHorizontal = imageviewAlignHorizontal;
    this.imageviewAlignVertical = imageviewAlignVertical;
    this.layoutAlign = layoutAlign;
    this.textColorRecycle = textColorRecycle;
    this.textFontRecycle = textFontRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateEditAddtext2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateEditAddtext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params that suit it. Attaching is
    // done separately by addView, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_template_edit_addtext2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateEditAddtext2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the first missing view. If
    // both addtext_ed and layout_align are absent, only addtext_ed is reported.
    missingId: {
      id = R.id.addtext_ed;
      EditText addtextEd = ViewBindings.findChildViewById(rootView, id);
      if (addtextEd == null) {
        break missingId;
      }

      id = R.id.imageview_align_horizontal;
      ImageView imageviewAlignHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAlignHorizontal == null) {
        break missingId;
      }

      id = R.id.imageview_align_vertical;
      ImageView imageviewAlignVertical = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAlignVertical == null) {
        break missingId;
      }

      id = R.id.layout_align;
      LinearLayout layoutAlign = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlign == null) {
        break missingId;
      }

      id = R.id.text_color_recycle;
      RecyclerView textColorRecycle = ViewBindings.findChildViewById(rootView, id);
      if (textColorRecycle == null) {
        break missingId;
      }

      id = R.id.text_font_recycle;
      RecyclerView textFontRecycle = ViewBindings.findChildViewById(rootView, id);
      if (textFontRecycle == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type ends in a
      // ClassCastException.
      return new ActivityTemplateEditAddtext2Binding((LinearLayout) rootView, addtextEd,
          imageviewAlignHorizontal, imageviewAlignVertical, layoutAlign, textColorRecycle,
          textFontRecycle);
    }
    // Turns the numeric id back into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
