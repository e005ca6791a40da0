/*
 * Gives typed access to the views of the gesture bottom sheet: five option ImageViews named
 * camera, flash, off, sketch pat and turn on, TextViews for four of them, and title, cancel and OK
 * TextViews, all under a ConstraintLayout root. inflate loads R.layout.bottom_sheet_gesture and
 * forwards the root to bind, which can also be used on a view inflated elsewhere. bind resolves
 * all twelve children by id and constructs the binding only when every one is present. Otherwise
 * it throws with the name of the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

public final class BottomSheetGestureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOptionCamera;

  @NonNull
  public final ImageView imgOptionFlash;

  @NonNull
  public final ImageView imgOptionOff;

  @NonNull
  public final ImageView imgOptionSketchPat;

  @NonNull
  public final ImageView imgOptionTurnOn;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSketchPat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurnOn;

  private BottomSheetGestureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptionCamera, @NonNull ImageView imgOptionFlash,
      @NonNull ImageView imgOptionOff, @NonNull ImageView imgOptionSketchPat,
      @NonNull ImageView imgOptionTurnOn, @NonNull TextView tvCamera, @NonNull TextView tvCancel,
      @NonNull TextView tvFlash, @NonNull TextView tvOk, @NonNull TextView tvSketchPat,
      @NonNull TextView tvTitle, @NonNull TextView tvTurnOn) {
    this.rootView = rootView;
    this.imgOptionCamera = imgOptionCamera;
    this.imgOptionFlash = imgOptionFlash;
    this.imgOptionOff = imgOptionOff;
    this.imgOptionSketchPat = imgOptionSketchPat;
    this.imgOptionTurnOn = imgOptionTurnOn;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvFlash = tvFlash;
    this.tvOk = tvOk;
    this.tvSketchPat = tvSketchPat;
    this.tvTitle = tvTitle;
    this.tvTurnOn = tvTurnOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout parameters are dropped and the view is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the sheet's own root; with true it would
    // return parent, and bind would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_gesture, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGestureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The ids tv_cancel, tv_ok and tv_title are also used by the other bottom sheets;
    // ViewBindings.findChildViewById searches only inside rootView, so a lookup cannot pick up a
    // view from another layout on screen.
    missingId: {
      // Image views are checked before text views, so if everything is missing the error reports
      // img_option_camera.
      id = R.id.img_option_camera;
      ImageView imgOptionCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionCamera == null) {
        break missingId;
      }

      id = R.id.img_option_flash;
      ImageView imgOptionFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionFlash == null) {
        break missingId;
      }

      id = R.id.img_option_off;
      ImageView imgOptionOff = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionOff == null) {
        break missingId;
      }

      id = R.id.img_option_sketch_pat;
      ImageView imgOptionSketchPat = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionSketchPat == null) {
        break missingId;
      }

      id = R.id.img_option_turn_on;
      ImageView imgOptionTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionTurnOn == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sketch_pat;
      TextView tvSketchPat = ViewBindings.findChildViewById(rootView, id);
      if (tvSketchPat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_turn_on;
      TextView tvTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BottomSheetGestureBinding((ConstraintLayout) rootView, imgOptionCamera,
          imgOptionFlash, imgOptionOff, imgOptionSketchPat, imgOptionTurnOn, tvCamera, tvCancel,
          tvFlash, tvOk, tvSketchPat, tvTitle, tvTurnOn);
    }
    // The message carries the id's full resource name, not its integer value, so the absent view
    // can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
