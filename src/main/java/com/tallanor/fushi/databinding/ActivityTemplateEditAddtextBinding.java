/*
 * Gives typed access to the views of the activity_template_edit_addtext layout: a LinearLayout
 * root with a Button, an ImageButton, two EditTexts and three TextViews. The inflate overloads
 * create the layout and then defer to bind, which a caller can also use on a root inflated
 * elsewhere. bind resolves the seven children in a fixed order and returns a binding only when
 * each one is present, so none of the public fields can be null.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ActivityTemplateEditAddtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addTextBtn;

  @NonNull
  public final ImageButton addTextBtn1;

  @NonNull
  public final EditText addtextEd;

  @NonNull
  public final EditText addtextEd1;

  @NonNull
  public final TextView contentinfoTv;

  @NonNull
  public final TextView contentinfoTv1;

  @NonNull
  public final TextView contentinfoTv2;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityTemplateEditAddtextBinding(@NonNull LinearLayout rootView,
      @NonNull Button addTextBtn, @NonNull ImageButton addTextBtn1, @NonNull EditText addtextEd,
      @NonNull EditText addtextEd1, @NonNull TextView contentinfoTv,
      @NonNull TextView contentinfoTv1, @NonNull TextView contentinfoTv2) {
    this.rootView = rootView;
    this.addTextBtn = addTextBtn;
    this.addTextBtn1 = addTextBtn1;
    this.addtextEd = addtextEd;
    this.addtextEd1 = addtextEd1;
    this.contentinfoTv = contentinfoTv;
    this.contentinfoTv1 = contentinfoTv1;
    this.contentinfoTv2 = contentinfoTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateEditAddtextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so no container layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateEditAddtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root
    // unattached. addView then attaches it on request, and a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_template_edit_addtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateEditAddtextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in field order and id is set before each one, so the first absent view is the
    // one reported. If add_text_btn1 and contentinfo_tv2 are both missing, the error names
    // add_text_btn1.
    missingId: {
      id = R.id.add_text_btn;
      Button addTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTextBtn == null) {
        break missingId;
      }

      id = R.id.add_text_btn1;
      ImageButton addTextBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (addTextBtn1 == null) {
        break missingId;
      }

      id = R.id.addtext_ed;
      EditText addtextEd = ViewBindings.findChildViewById(rootView, id);
      if (addtextEd == null) {
        break missingId;
      }

      id = R.id.addtext_ed1;
      EditText addtextEd1 = ViewBindings.findChildViewById(rootView, id);
      if (addtextEd1 == null) {
        break missingId;
      }

      id = R.id.contentinfo_tv;
      TextView contentinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (contentinfoTv == null) {
        break missingId;
      }

      id = R.id.contentinfo_tv1;
      TextView contentinfoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentinfoTv1 == null) {
        break missingId;
      }

      id = R.id.contentinfo_tv2;
      TextView contentinfoTv2 = ViewBindings.findChildViewById(rootView, id);
      if (contentinfoTv2 == null) {
        break missingId;
      }

      // Only reached when all seven views exist; the root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new ActivityTemplateEditAddtextBinding((LinearLayout) rootView, addTextBtn,
          addTextBtn1, addtextEd, addtextEd1, contentinfoTv, contentinfoTv1, contentinfoTv2);
    }
    // getResourceName maps the id back to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
