/*
 * Gives typed access to the views of the brightness bottom sheet: one SeekBar and four TextViews
 * inside a ConstraintLayout root. Either inflate method loads R.layout.bottom_sheet_brightness and
 * hands its root to bind, or bind is called on a view inflated elsewhere. bind looks up every
 * child by id and constructs the instance only when all five exist, so each public field is
 * non-null from then on; otherwise it throws, naming the first id not found.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

public final class BottomSheetBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar seekbarBrightness, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.seekbarBrightness = seekbarBrightness;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout parameters are not resolved against any container,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because inflate would then return the
    // parent instead of the layout root; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.bottom_sheet_brightness, parent, false);
    if (attachToParent) {
      // parent is nullable, so null combined with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBrightnessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent seekbar_brightness is the one
      // reported.
      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type passed to bind fails
      // with ClassCastException.
      return new BottomSheetBrightnessBinding((ConstraintLayout) rootView, seekbarBrightness,
          tvCancel, tvOk, tvTime, tvTitle);
    }
    // The numeric id is turned into its full resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
