/*
 * Gives typed access to the views of the fragment_main_new layout, including a nested binding for
 * an included top section. Callers get an instance only through the static inflate and bind
 * factories. Each factory ends in the data binding runtime, which builds the concrete subclass,
 * maps the layout's views and passes them to the protected constructor, where they are stored in
 * public final fields. The overloads without a component argument fill in DataBindingUtil's
 * default component, so both kinds of call reach the same runtime path.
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
 * Abstract so the runtime can return a concrete subclass. Every field is set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentMainNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout documentPrinting;

  @NonNull
  public final LinearLayout generalPrinting;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout mainFragmentLayout;

  @NonNull
  public final ImageView mainHelpDocumentImg;

  @NonNull
  public final TextView mainHelpDocumentTitle;

  @NonNull
  public final ImageView mainHelpGeneralImg;

  @NonNull
  public final TextView mainHelpGeneralTitle;

  @NonNull
  public final LinearLayout mainHelpLayout;

  @NonNull
  public final ImageView mainHelpPuzzleImg;

  @NonNull
  public final TextView mainHelpPuzzleTitle;

  @NonNull
  public final ImageView mainHelpRapidImg;

  @NonNull
  public final TextView mainHelpRapidText;

  @NonNull
  public final TextView mainHelpRapidTitle;

  @NonNull
  public final ImageView mainHelpStencilImg;

  @NonNull
  public final TextView mainHelpStencilText;

  @NonNull
  public final TextView mainHelpStencilTitle;

  /**
   * Not a view but the binding of an included layout. Its own views are reached through it, and
   * the subclass runs its pending bindings together with this one's.
   */
  @NonNull
  public final ActivityTopMain2Binding mainTop;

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
  public final LinearLayout rapidPrinting;

  @NonNull
  public final LinearLayout stencilPrinting;

  @NonNull
  public final TextView textView7;

  protected FragmentMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout documentPrinting, LinearLayout generalPrinting, ImageView imageView2,
      RelativeLayout layoutBottom, LinearLayout mainFragmentLayout, ImageView mainHelpDocumentImg,
      TextView mainHelpDocumentTitle, ImageView mainHelpGeneralImg, TextView mainHelpGeneralTitle,
      LinearLayout mainHelpLayout, ImageView mainHelpPuzzleImg, TextView mainHelpPuzzleTitle,
      ImageView mainHelpRapidImg, TextView mainHelpRapidText, TextView mainHelpRapidTitle,
      ImageView mainHelpStencilImg, TextView mainHelpStencilText, TextView mainHelpStencilTitle,
      ActivityTopMain2Binding mainTop, TextView printerState, ImageView printerStateImage,
      TextView printerStateTip, LinearLayout printingLayout, LinearLayout printingLayouts,
      LinearLayout puzzlePrinting, LinearLayout rapidPrinting, LinearLayout stencilPrinting,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentPrinting = documentPrinting;
    this.generalPrinting = generalPrinting;
    this.imageView2 = imageView2;
    this.layoutBottom = layoutBottom;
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
    this.printerState = printerState;
    this.printerStateImage = printerStateImage;
    this.printerStateTip = printerStateTip;
    this.printingLayout = printingLayout;
    this.printingLayouts = printingLayouts;
    this.puzzlePrinting = puzzlePrinting;
    this.rapidPrinting = rapidPrinting;
    this.stencilPrinting = stencilPrinting;
    this.textView7 = textView7;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that the three-argument overload delegates to.
   */
  @Deprecated
  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainNewBinding>inflateInternal(inflater, R.layout.fragment_main_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag are fixed here, unlike in the four-argument overload.
    return ViewDataBinding.<FragmentMainNewBinding>inflateInternal(inflater, R.layout.fragment_main_new, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The view is expected to come
   * from fragment_main_new.
   */
  public static FragmentMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding, hence the cast to this type.
    return (FragmentMainNewBinding)bind(component, view, R.layout.fragment_main_new);
  }
}
