/*
 * Holds typed references to the views of the fragment_main_new3 layout and builds the binding
 * either by inflating that layout or by wrapping a view already inflated from it. Compared with
 * the new2 binding, it adds layoutPaperSize, layoutPrinterState, logoPrinciao, txtPaperSize3 and
 * txtPaperSize6. It has no imageView2 or rapidPrinting field, yet keeps the mainHelpRapid help
 * views. The constructor stores each view a subclass has already located and links the included
 * top bar binding, so that binding's rebinds run through this one. Callers reach the views only
 * through these fields after an inflate or bind call returns.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Abstract, so the factories return whatever concrete binding the library creates for
 * fragment_main_new3, behind one set of public fields.
 */
public abstract class FragmentMainNew3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout documentPrinting;

  @NonNull
  public final LinearLayout generalPrinting;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutPaperSize;

  @NonNull
  public final LinearLayout layoutPrinterState;

  @NonNull
  public final ImageView logoPrinciao;

  @NonNull
  public final LinearLayout mainFragmentLayout;

  @NonNull
  public final LinearLayout mainHelpDocumentImg;

  @NonNull
  public final TextView mainHelpDocumentTitle;

  @NonNull
  public final LinearLayout mainHelpGeneralImg;

  @NonNull
  public final TextView mainHelpGeneralTitle;

  @NonNull
  public final LinearLayout mainHelpLayout;

  @NonNull
  public final LinearLayout mainHelpPuzzleImg;

  @NonNull
  public final TextView mainHelpPuzzleTitle;

  @NonNull
  public final LinearLayout mainHelpRapidImg;

  @NonNull
  public final TextView mainHelpRapidText;

  @NonNull
  public final TextView mainHelpRapidTitle;

  @NonNull
  public final LinearLayout mainHelpStencilImg;

  @NonNull
  public final TextView mainHelpStencilText;

  @NonNull
  public final TextView mainHelpStencilTitle;

  /**
   * The included top bar's binding, of the ActivityTopMain3Binding type rather than the one the
   * new2 layout uses, so it carries its own pending bindings and lifecycle owner.
   */
  @NonNull
  public final ActivityTopMain3Binding mainTop;

  @NonNull
  public final TextView printerState;

  @NonNull
  public final ImageView printerStateImage;

  @NonNull
  public final TextView printerStateTip;

  @NonNull
  public final LinearLayout printingLayout;

  @NonNull
  public final LinearLayout printingLayouts;

  @NonNull
  public final LinearLayout puzzlePrinting;

  @NonNull
  public final LinearLayout stencilPrinting;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtPaperSize3;

  @NonNull
  public final TextView txtPaperSize6;

  /**
   * Views arrive in field-list order, not tree order. _localFieldCount is the number of observable
   * slots the base class reserves for change listeners.
   */
  protected FragmentMainNew3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout documentPrinting, LinearLayout generalPrinting, RelativeLayout layoutBottom,
      LinearLayout layoutPaperSize, LinearLayout layoutPrinterState, ImageView logoPrinciao, LinearLayout mainFragmentLayout,
      LinearLayout mainHelpDocumentImg, TextView mainHelpDocumentTitle,
      LinearLayout mainHelpGeneralImg, TextView mainHelpGeneralTitle, LinearLayout mainHelpLayout,
      LinearLayout mainHelpPuzzleImg, TextView mainHelpPuzzleTitle, LinearLayout mainHelpRapidImg,
      TextView mainHelpRapidText, TextView mainHelpRapidTitle, LinearLayout mainHelpStencilImg,
      TextView mainHelpStencilText, TextView mainHelpStencilTitle, ActivityTopMain3Binding mainTop,
      TextView printerState, ImageView printerStateImage, TextView printerStateTip,
      LinearLayout printingLayout, LinearLayout printingLayouts, LinearLayout puzzlePrinting,
      LinearLayout stencilPrinting, TextView textView7, TextView txtPaperSize3,
      TextView txtPaperSize6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentPrinting = documentPrinting;
    this.generalPrinting = generalPrinting;
    this.layoutBottom = layoutBottom;
    this.layoutPaperSize = layoutPaperSize;
    this.layoutPrinterState = layoutPrinterState;
    this.logoPrinciao = logoPrinciao;
    this.mainFragmentLayout = mainFragmentLayout;
    this.mainHelpDocumentImg = mainHelpDocumentImg;
    this.mainHelpDocumentTitle = mainHelpDocumentTitle;
    this.mainHelpGeneralImg = mainHelpGeneralImg;
    this.mainHelpGeneralTitle = mainHelpGeneralTitle;
    this.mainHelpLayout = mainHelpLayout;
    this.mainHelpPuzzleImg = mainHelpPuzzleImg;
    this.mainHelpPuzzleTitle = mainHelpPuzzleTitle;
    this.mainHelpRapidImg = mainHelpRapidImg;
    this.mainHelpRapidText = mainHelpRapidText;
    this.mainHelpRapidTitle = mainHelpRapidTitle;
    this.mainHelpStencilImg = mainHelpStencilImg;
    this.mainHelpStencilText = mainHelpStencilText;
    this.mainHelpStencilTitle = mainHelpStencilTitle;
    this.mainTop = mainTop;
    // Makes this binding the parent of mainTop, so the top bar's rebind requests go through this
    // binding. It must follow the assignment above, since it is handed the field.
    setContainedBinding(this.mainTop);
    this.printerState = printerState;
    this.printerStateImage = printerStateImage;
    this.printerStateTip = printerStateTip;
    this.printingLayout = printingLayout;
    this.printingLayouts = printingLayouts;
    this.puzzlePrinting = puzzlePrinting;
    this.stencilPrinting = stencilPrinting;
    this.textView7 = textView7;
    this.txtPaperSize3 = txtPaperSize3;
    this.txtPaperSize6 = txtPaperSize6;
  }

  /**
   * Uses the default component, which is null unless one was set through DataBindingUtil.
   */
  @NonNull
  public static FragmentMainNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, LayoutInflater takes the inflated root's layout parameters from it, and
    // with attachToRoot true it also adds the tree to root.
    return ViewDataBinding.<FragmentMainNew3Binding>inflateInternal(inflater, R.layout.fragment_main_new3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainNew3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainNew3Binding>inflateInternal(inflater, R.layout.fragment_main_new3, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_main_new3, such as a fragment's root, instead of
   * inflating again.
   */
  public static FragmentMainNew3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainNew3Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, and the cast holds
    // because that id is this class's layout.
    return (FragmentMainNew3Binding)bind(component, view, R.layout.fragment_main_new3);
  }
}
