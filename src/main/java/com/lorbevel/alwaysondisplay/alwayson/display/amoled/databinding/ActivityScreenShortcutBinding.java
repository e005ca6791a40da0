/*
 * Connects the shortcut-settings screen layout to typed, final view references so callers never
 * look views up by id themselves. Either inflate overload loads R.layout.activity_screen_shortcut,
 * attaches it to the parent only when asked, and passes the root to bind. bind resolves each
 * required child in a fixed order and wraps the included timeout section in its own
 * LayoutSetTimeoutBinding. It creates the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id. getRoot then hands back the
 * NestedScrollView that holds the whole tree.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

/**
 * Instances come only from bind, because the constructor is private, and no field can change after
 * construction, so a binding always describes one inflated tree.
 */
public final class ActivityScreenShortcutBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to NestedScrollView, so the layout's root element
   * must be that type or bind fails at the cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View decorBottom;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFade;

  @NonNull
  public final ImageView imgSelectFade;

  @NonNull
  public final ImageView imgSelectShowCalculatorButton;

  @NonNull
  public final ImageView imgSelectShowFlashButton;

  @NonNull
  public final ImageView imgSelectShowHomeButton;

  @NonNull
  public final ImageView imgSelectShowSketchButton;

  @NonNull
  public final ImageView imgSelectVibrate;

  @NonNull
  public final ImageView imgShowCalculatorButton;

  @NonNull
  public final ImageView imgShowFlashButton;

  @NonNull
  public final ImageView imgShowHomeButton;

  @NonNull
  public final ImageView imgShowSketchButton;

  @NonNull
  public final ImageView imgTimeout;

  @NonNull
  public final ImageView imgVibrate;

  /**
   * Held as a nested binding rather than a plain View, so the timeout section's own children are
   * reached through this object instead of through extra fields here.
   */
  @NonNull
  public final LayoutSetTimeoutBinding layoutSetTimeOut;

  @NonNull
  public final TextView tvFade;

  @NonNull
  public final TextView tvFadeSub;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvShortCut;

  @NonNull
  public final TextView tvShowCalculatorButton;

  @NonNull
  public final TextView tvShowFlashButton;

  @NonNull
  public final TextView tvShowHomeButton;

  @NonNull
  public final TextView tvShowHomeButtonSub;

  @NonNull
  public final TextView tvShowSketchButton;

  @NonNull
  public final TextView tvShowSketchButtonSub;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvTimeoutSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVibrateSub;

  @NonNull
  public final TextView tvVibration;

  private ActivityScreenShortcutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull View decorBottom, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull ImageView imgBack, @NonNull ImageView imgFade,
      @NonNull ImageView imgSelectFade, @NonNull ImageView imgSelectShowCalculatorButton,
      @NonNull ImageView imgSelectShowFlashButton, @NonNull ImageView imgSelectShowHomeButton,
      @NonNull ImageView imgSelectShowSketchButton, @NonNull ImageView imgSelectVibrate,
      @NonNull ImageView imgShowCalculatorButton, @NonNull ImageView imgShowFlashButton,
      @NonNull ImageView imgShowHomeButton, @NonNull ImageView imgShowSketchButton,
      @NonNull ImageView imgTimeout, @NonNull ImageView imgVibrate,
      @NonNull LayoutSetTimeoutBinding layoutSetTimeOut, @NonNull TextView tvFade,
      @NonNull TextView tvFadeSub, @NonNull TextView tvGeneral, @NonNull TextView tvShortCut,
      @NonNull TextView tvShowCalculatorButton, @NonNull TextView tvShowFlashButton,
      @NonNull TextView tvShowHomeButton, @NonNull TextView tvShowHomeButtonSub,
      @NonNull TextView tvShowSketchButton, @NonNull TextView tvShowSketchButtonSub,
      @NonNull TextView tvTimeout, @NonNull TextView tvTimeoutSub, @NonNull TextView tvTitle,
      @NonNull TextView tvVibrateSub, @NonNull TextView tvVibration) {
    this.rootView = rootView;
    this.container = container;
    this.decorBottom = decorBottom;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.imgBack = imgBack;
    this.imgFade = imgFade;
    this.imgSelectFade = imgSelectFade;
    this.imgSelectShowCalculatorButton = imgSelectShowCalculatorButton;
    this.imgSelectShowFlashButton = imgSelectShowFlashButton;
    this.imgSelectShowHomeButton = imgSelectShowHomeButton;
    this.imgSelectShowSketchButton = imgSelectShowSketchButton;
    this.imgSelectVibrate = imgSelectVibrate;
    this.imgShowCalculatorButton = imgShowCalculatorButton;
    this.imgShowFlashButton = imgShowFlashButton;
    this.imgShowHomeButton = imgShowHomeButton;
    this.imgShowSketchButton = imgShowSketchButton;
    this.imgTimeout = imgTimeout;
    this.imgVibrate = imgVibrate;
    this.layoutSetTimeOut = layoutSetTimeOut;
    this.tvFade = tvFade;
    this.tvFadeSub = tvFadeSub;
    this.tvGeneral = tvGeneral;
    this.tvShortCut = tvShortCut;
    this.tvShowCalculatorButton = tvShowCalculatorButton;
    this.tvShowFlashButton = tvShowFlashButton;
    this.tvShowHomeButton = tvShowHomeButton;
    this.tvShowHomeButtonSub = tvShowHomeButtonSub;
    this.tvShowSketchButton = tvShowSketchButton;
    this.tvShowSketchButtonSub = tvShowSketchButtonSub;
    this.tvTimeout = tvTimeout;
    this.tvTimeoutSub = tvTimeoutSub;
    this.tvTitle = tvTitle;
    this.tvVibrateSub = tvVibrateSub;
    this.tvVibration = tvVibration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the layout's own root rather than the parent;
    // attachment is then done by hand, giving bind the correct view in both cases.
    View root = inflater.inflate(R.layout.activity_screen_shortcut, parent, false);
    // When attachToParent is true, parent must be non-null, because the null case reaches
    // parent.addView and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a failed lookup throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScreenShortcutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. Control then
    // lands on the error path with id still holding the resource that was not found.
    missingId: {
      id = R.id.container;
      // ViewBindings.findChildViewById searches below rootView, and its result is assigned without
      // a cast to the declared type, so a view with this id but of another class fails with a
      // ClassCastException here rather than through the missing-view path.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.decor_bottom;
      View decorBottom = ViewBindings.findChildViewById(rootView, id);
      if (decorBottom == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_fade;
      ImageView imgFade = ViewBindings.findChildViewById(rootView, id);
      if (imgFade == null) {
        break missingId;
      }

      id = R.id.img_select_fade;
      ImageView imgSelectFade = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectFade == null) {
        break missingId;
      }

      id = R.id.img_select_show_calculator_button;
      ImageView imgSelectShowCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectShowCalculatorButton == null) {
        break missingId;
      }

      id = R.id.img_select_show_flash_button;
      ImageView imgSelectShowFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectShowFlashButton == null) {
        break missingId;
      }

      id = R.id.img_select_show_home_button;
      ImageView imgSelectShowHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectShowHomeButton == null) {
        break missingId;
      }

      id = R.id.img_select_show_sketch_button;
      ImageView imgSelectShowSketchButton = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectShowSketchButton == null) {
        break missingId;
      }

      id = R.id.img_select_vibrate;
      ImageView imgSelectVibrate = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectVibrate == null) {
        break missingId;
      }

      id = R.id.img_show_calculator_button;
      ImageView imgShowCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (imgShowCalculatorButton == null) {
        break missingId;
      }

      id = R.id.img_show_flash_button;
      ImageView imgShowFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (imgShowFlashButton == null) {
        break missingId;
      }

      id = R.id.img_show_home_button;
      ImageView imgShowHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHomeButton == null) {
        break missingId;
      }

      id = R.id.img_show_sketch_button;
      ImageView imgShowSketchButton = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSketchButton == null) {
        break missingId;
      }

      id = R.id.img_timeout;
      ImageView imgTimeout = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeout == null) {
        break missingId;
      }

      id = R.id.img_vibrate;
      ImageView imgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (imgVibrate == null) {
        break missingId;
      }

      // The included section is first fetched as a plain View so its presence is checked like any
      // other id before it is wrapped.
      id = R.id.layout_set_time_out;
      View layoutSetTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetTimeOut == null) {
        break missingId;
      }
      // Wrapping happens right after the presence check, so the nested binding exists before the
      // remaining text views are resolved and before the constructor receives it.
      LayoutSetTimeoutBinding binding_layoutSetTimeOut = LayoutSetTimeoutBinding.bind(layoutSetTimeOut);

      // Lookups stop at the first absent view. For example, if both divider3 and tv_title are
      // missing, divider3 is tried first and is the only one reported; tv_title is never searched
      // for.
      id = R.id.tv_fade;
      TextView tvFade = ViewBindings.findChildViewById(rootView, id);
      if (tvFade == null) {
        break missingId;
      }

      id = R.id.tv_fade_sub;
      TextView tvFadeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeSub == null) {
        break missingId;
      }

      id = R.id.tv_general;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_short_cut;
      TextView tvShortCut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCut == null) {
        break missingId;
      }

      id = R.id.tv_show_calculator_button;
      TextView tvShowCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCalculatorButton == null) {
        break missingId;
      }

      id = R.id.tv_show_flash_button;
      TextView tvShowFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowFlashButton == null) {
        break missingId;
      }

      id = R.id.tv_show_home_button;
      TextView tvShowHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHomeButton == null) {
        break missingId;
      }

      id = R.id.tv_show_home_button_sub;
      TextView tvShowHomeButtonSub = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHomeButtonSub == null) {
        break missingId;
      }

      id = R.id.tv_show_sketch_button;
      TextView tvShowSketchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSketchButton == null) {
        break missingId;
      }

      id = R.id.tv_show_sketch_button_sub;
      TextView tvShowSketchButtonSub = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSketchButtonSub == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.tv_timeout_sub;
      TextView tvTimeoutSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vibrate_sub;
      TextView tvVibrateSub = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrateSub == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast is where a root of the wrong type
      // surfaces, as a ClassCastException rather than the missing-view message.
      return new ActivityScreenShortcutBinding((NestedScrollView) rootView, container, decorBottom,
          divider1, divider2, divider3, divider4, divider5, imgBack, imgFade, imgSelectFade,
          imgSelectShowCalculatorButton, imgSelectShowFlashButton, imgSelectShowHomeButton,
          imgSelectShowSketchButton, imgSelectVibrate, imgShowCalculatorButton, imgShowFlashButton,
          imgShowHomeButton, imgShowSketchButton, imgTimeout, imgVibrate,
          binding_layoutSetTimeOut, tvFade, tvFadeSub, tvGeneral, tvShortCut, tvShowCalculatorButton,
          tvShowFlashButton, tvShowHomeButton, tvShowHomeButtonSub, tvShowSketchButton,
          tvShowSketchButtonSub, tvTimeout, tvTimeoutSub, tvTitle, tvVibrateSub, tvVibration);
    }
    // getResourceName turns the numeric id left by the failing lookup into its full resource name,
    // so a missing tv_title yields a message ending in that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a partly built binding;
    // the exception type matches the null result that triggered the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
