/*
 * Binds the activity_brightness layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout, and exposes thirteen child views as final fields. The two inflate methods
 * create the tree and delegate to bind. bind resolves the container, the divider, and the back and
 * brightness icons and text views in a fixed order. It then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the scroll view that
 * bind received.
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

public final class ActivityBrightnessBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind; getRoot returns it with that type, so
   * callers can use scrolling methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as a plain View, so any view class carrying the divider1 id in the layout satisfies
   * bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBrightnessBoost;

  @NonNull
  public final ImageView imgBrightnessLevel;

  @NonNull
  public final ImageView imgSelectBoost;

  @NonNull
  public final ImageView imgSelectLevel;

  @NonNull
  public final TextView tvBrightnessBoost;

  @NonNull
  public final TextView tvBrightnessBoostSub;

  @NonNull
  public final TextView tvBrightnessControl;

  @NonNull
  public final TextView tvBrightnessLevel;

  @NonNull
  public final TextView tvBrightnessLevelSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private because bind is the only path that creates instances, and it passes only views that
   * were found.
   */
  private ActivityBrightnessBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull View divider1, @NonNull ImageView imgBack,
      @NonNull ImageView imgBrightnessBoost, @NonNull ImageView imgBrightnessLevel,
      @NonNull ImageView imgSelectBoost, @NonNull ImageView imgSelectLevel,
      @NonNull TextView tvBrightnessBoost, @NonNull TextView tvBrightnessBoostSub,
      @NonNull TextView tvBrightnessControl, @NonNull TextView tvBrightnessLevel,
      @NonNull TextView tvBrightnessLevelSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider1 = divider1;
    this.imgBack = imgBack;
    this.imgBrightnessBoost = imgBrightnessBoost;
    this.imgBrightnessLevel = imgBrightnessLevel;
    this.imgSelectBoost = imgSelectBoost;
    this.imgSelectLevel = imgSelectLevel;
    this.tvBrightnessBoost = tvBrightnessBoost;
    this.tvBrightnessBoostSub = tvBrightnessBoostSub;
    this.tvBrightnessControl = tvBrightnessControl;
    this.tvBrightnessLevel = tvBrightnessLevel;
    this.tvBrightnessLevelSub = tvBrightnessLevelSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added anywhere and the
    // caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root; the addView below does it
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrightnessBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path after the labeled block knows which id failed.
    int id;
    missingId: {
      // container is checked first and tv_title last; when several ids are absent, only the
      // earliest in this sequence reaches the exception.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider1;
      // ViewBindings.findChildViewById searches the views under rootView, so a null result here
      // means the layout lacks divider1.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_brightness_boost;
      ImageView imgBrightnessBoost = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightnessBoost == null) {
        break missingId;
      }

      id = R.id.img_brightness_level;
      ImageView imgBrightnessLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightnessLevel == null) {
        break missingId;
      }

      id = R.id.img_select_boost;
      ImageView imgSelectBoost = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectBoost == null) {
        break missingId;
      }

      id = R.id.img_select_level;
      ImageView imgSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectLevel == null) {
        break missingId;
      }

      id = R.id.tv_brightness_boost;
      TextView tvBrightnessBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessBoost == null) {
        break missingId;
      }

      id = R.id.tv_brightness_boost_sub;
      TextView tvBrightnessBoostSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessBoostSub == null) {
        break missingId;
      }

      id = R.id.tv_brightness_control;
      TextView tvBrightnessControl = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessControl == null) {
        break missingId;
      }

      id = R.id.tv_brightness_level;
      TextView tvBrightnessLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessLevel == null) {
        break missingId;
      }

      id = R.id.tv_brightness_level_sub;
      TextView tvBrightnessLevelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessLevelSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen views are present; the cast throws ClassCastException if
      // the supplied root is not a NestedScrollView.
      return new ActivityBrightnessBinding((NestedScrollView) rootView, container, divider1,
          imgBack, imgBrightnessBoost, imgBrightnessLevel, imgSelectBoost, imgSelectLevel,
          tvBrightnessBoost, tvBrightnessBoostSub, tvBrightnessControl, tvBrightnessLevel,
          tvBrightnessLevelSub, tvTitle);
    }
    // Looking up the failing id yields a package:type/name string, for example one ending in
    // id/tv_title, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
