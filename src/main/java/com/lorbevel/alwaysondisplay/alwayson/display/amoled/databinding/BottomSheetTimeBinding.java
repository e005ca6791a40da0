/*
 * Inflates or wraps the bottom_sheet_time layout and exposes its five children, a SeekBar and four
 * TextViews, as final fields. inflate always ends in bind. bind searches each id below the root in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. Otherwise
 * it builds the binding in one step through the private constructor.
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

/**
 * Holds the views of bottom_sheet_time; bind throws if one is missing.
 */
public final class BottomSheetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform SeekBar. A view with this id of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final SeekBar seekbarTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this. The four TextView arguments are interchangeable by type, so their order
   * must match bind's call.
   */
  private BottomSheetTimeBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekbarTime,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.seekbarTime = seekbarTime;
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
  public static BottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is what gets bound. The parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimeBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and reaches the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.seekbar_time;
      SeekBar seekbarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTime == null) {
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

      // All five lookups have passed. The root is cast to ConstraintLayout without a check.
      return new BottomSheetTimeBinding((ConstraintLayout) rootView, seekbarTime, tvCancel, tvOk,
          tvTime, tvTitle);
    }
    // Example: if tv_time is absent, id holds its id here, and the message ends with its resource
    // name in package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
