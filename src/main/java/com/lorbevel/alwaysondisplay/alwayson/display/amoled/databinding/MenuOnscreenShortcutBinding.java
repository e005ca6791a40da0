/*
 * Wraps the views of the menu_onscreen_shortcut layout in one object with a typed field per view.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up four
 * ImageViews by id and throws a NullPointerException naming the first missing id; otherwise it
 * builds the instance. The root, cast to ConstraintLayout, serves as both rootView and the field
 * parent.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

public final class MenuOnscreenShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCalculator;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSketchBoard;

  /**
   * Holds this layout's own root view, not the container it is inflated into; it is unrelated to
   * the parent argument of inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  private MenuOnscreenShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCalculator, @NonNull ImageView imgFlash, @NonNull ImageView imgMore,
      @NonNull ImageView imgSketchBoard, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.imgCalculator = imgCalculator;
    this.imgFlash = imgFlash;
    this.imgMore = imgMore;
    this.imgSketchBoard = imgSketchBoard;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOnscreenShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOnscreenShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the container only shapes the root's layout params; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.menu_onscreen_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOnscreenShortcutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups go in the order calculator, flash, more, sketch board. The first absent view ends
    // the block, and its id is the one reported.
    missingId: {
      id = R.id.img_calculator;
      ImageView imgCalculator = ViewBindings.findChildViewById(rootView, id);
      if (imgCalculator == null) {
        break missingId;
      }

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_sketch_board;
      ImageView imgSketchBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgSketchBoard == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new MenuOnscreenShortcutBinding((ConstraintLayout) rootView, imgCalculator, imgFlash,
          imgMore, imgSketchBoard, parent);
    }
    // getResourceName converts the failed id into its package:type/entry name, so the exception
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
