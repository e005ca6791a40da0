/*
 * Wraps the activity_always_on layout in a typed holder, so callers reach its calculator, sketch
 * board, sticker, color list, menu and icon views without looking up ids. Either inflate method
 * builds the view tree from R.layout.activity_always_on and hands it to bind. bind finds each
 * required child once and stops at the first one that is missing; otherwise it stores them all in
 * final fields. The menu child is wrapped in a nested MenuOnscreenShortcutBinding, so its inner
 * views are reached through layoutMenu. getRoot returns the same root instance that bind was
 * given.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CalculatorView;
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView;
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.customDraw.FreeDrawView;

public final class ActivityAlwaysOnBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, and typed as ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalculatorView calculatorView;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgSketchBoardClear;

  @NonNull
  public final ImageView imgSketchBoardRedo;

  @NonNull
  public final ImageView imgSketchBoardSave;

  @NonNull
  public final ImageView imgSketchBoardUndo;

  @NonNull
  public final ImageView imgTurnOffFlash;

  @NonNull
  public final ConstraintLayout layoutDraw;

  /**
   * Holds the nested binding for the menu rather than a raw View, so the menu's own children are
   * reached as fields of layoutMenu.
   */
  @NonNull
  public final MenuOnscreenShortcutBinding layoutMenu;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final FreeDrawView sketchBoard;

  @NonNull
  public final StickerView stickerView;

  /**
   * Private because instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityAlwaysOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalculatorView calculatorView, @NonNull ImageView imgHome,
      @NonNull ImageView imgSketchBoardClear, @NonNull ImageView imgSketchBoardRedo,
      @NonNull ImageView imgSketchBoardSave, @NonNull ImageView imgSketchBoardUndo,
      @NonNull ImageView imgTurnOffFlash, @NonNull ConstraintLayout layoutDraw,
      @NonNull MenuOnscreenShortcutBinding layoutMenu, @NonNull RecyclerView recyclerViewColor,
      @NonNull FreeDrawView sketchBoard, @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.calculatorView = calculatorView;
    this.imgHome = imgHome;
    this.imgSketchBoardClear = imgSketchBoardClear;
    this.imgSketchBoardRedo = imgSketchBoardRedo;
    this.imgSketchBoardSave = imgSketchBoardSave;
    this.imgSketchBoardUndo = imgSketchBoardUndo;
    this.imgTurnOffFlash = imgTurnOffFlash;
    this.layoutDraw = layoutDraw;
    this.layoutMenu = layoutMenu;
    this.recyclerViewColor = recyclerViewColor;
    this.sketchBoard = sketchBoard;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlwaysOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the inflated root
    // has no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlwaysOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the explicit addView below does the attaching; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_always_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlwaysOnBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up into id before searching, so when a lookup
    // returns null and breaks out of the labeled block, id still names the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first miss wins: if both calculator_view and img_home
      // are absent, only calculator_view is reported.
      id = R.id.calculator_view;
      CalculatorView calculatorView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorView == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_sketch_board_clear;
      ImageView imgSketchBoardClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSketchBoardClear == null) {
        break missingId;
      }

      id = R.id.img_sketch_board_redo;
      ImageView imgSketchBoardRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgSketchBoardRedo == null) {
        break missingId;
      }

      id = R.id.img_sketch_board_save;
      ImageView imgSketchBoardSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSketchBoardSave == null) {
        break missingId;
      }

      id = R.id.img_sketch_board_undo;
      ImageView imgSketchBoardUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgSketchBoardUndo == null) {
        break missingId;
      }

      id = R.id.img_turn_off_flash;
      ImageView imgTurnOffFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgTurnOffFlash == null) {
        break missingId;
      }

      id = R.id.layout_draw;
      ConstraintLayout layoutDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraw == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      // Found as a plain View because the menu has its own binding class;
      // MenuOnscreenShortcutBinding.bind below maps its inner children.
      View layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }
      MenuOnscreenShortcutBinding binding_layoutMenu = MenuOnscreenShortcutBinding.bind(layoutMenu);

      id = R.id.recycler_view_color;
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      id = R.id.sketch_board;
      FreeDrawView sketchBoard = ViewBindings.findChildViewById(rootView, id);
      if (sketchBoard == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityAlwaysOnBinding((ConstraintLayout) rootView, calculatorView, imgHome,
          imgSketchBoardClear, imgSketchBoardRedo, imgSketchBoardSave, imgSketchBoardUndo,
          imgTurnOffFlash, layoutDraw, binding_layoutMenu, recyclerViewColor, sketchBoard,
          stickerView);
    }
    // Converts the failing int id to its full resource name, for example one ending in
    // id/img_home, so the exception message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
