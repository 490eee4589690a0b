/*
 * Binds the views of the print dialog layout to typed fields. The inflate methods turn the layout
 * resource into a view tree, may add it to a parent, and pass it to bind. bind looks up each
 * required child by ID and builds the binding only if all eight are found. The fields are final
 * and set once in the private constructor, so a binding comes only from inflate or bind. A missing
 * child makes bind throw an exception that names its ID.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ActivityPrintDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogBut;

  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final Button dialogComfirm;

  @NonNull
  public final LinearLayout dialogMsg;

  @NonNull
  public final View dialogSplit;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View line;

  private ActivityPrintDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogBut, @NonNull Button dialogCancle, @NonNull ImageView dialogClose,
      @NonNull Button dialogComfirm, @NonNull LinearLayout dialogMsg, @NonNull View dialogSplit,
      @NonNull TextView dialogTitle, @NonNull View line) {
    this.rootView = rootView;
    this.dialogBut = dialogBut;
    this.dialogCancle = dialogCancle;
    this.dialogClose = dialogClose;
    this.dialogComfirm = dialogComfirm;
    this.dialogMsg = dialogMsg;
    this.dialogSplit = dialogSplit;
    this.dialogTitle = dialogTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityPrintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below keeps attaching under this method's control;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDialogLayoutBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // On a failed lookup each check breaks out of this labeled block while id still holds the ID
    // that failed, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.dialog_but;
      LinearLayout dialogBut = ViewBindings.findChildViewById(rootView, id);
      if (dialogBut == null) {
        break missingId;
      }

      id = R.id.dialog_cancle;
      Button dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_comfirm;
      Button dialogComfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogComfirm == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      LinearLayout dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_split;
      View dialogSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with a ClassCastException.
      return new ActivityPrintDialogLayoutBinding((RelativeLayout) rootView, dialogBut,
          dialogCancle, dialogClose, dialogComfirm, dialogMsg, dialogSplit, dialogTitle, line);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
