/*
 * Wraps the views of the layout_set_timeout layout in one object so callers reach each view
 * through a typed field. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up twelve child views by id and throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes the views to the private constructor. The root itself, cast to
 * ConstraintLayout, fills both rootView and containSetupTimeout, so a root of another type makes
 * bind throw ClassCastException.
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

public final class LayoutSetTimeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching the children
   * for it.
   */
  @NonNull
  public final ConstraintLayout containSetupTimeout;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView imgBackTimeout;

  @NonNull
  public final ImageView imgSelectShowAlwaysOn;

  @NonNull
  public final ImageView imgSelectShowSetTimeon;

  @NonNull
  public final ImageView imgSelectShowSetTimeout;

  @NonNull
  public final TextView tvAlwaysOn;

  @NonNull
  public final TextView tvSetTimeon;

  @NonNull
  public final TextView tvSetTimeonSub;

  @NonNull
  public final TextView tvSetTimeout;

  @NonNull
  public final TextView tvSetTimeoutSub;

  @NonNull
  public final TextView tvTitleTimeout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded; the fields therefore never hold null.
   */
  private LayoutSetTimeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containSetupTimeout, @NonNull View divider5, @NonNull View divider6,
      @NonNull ImageView imgBackTimeout, @NonNull ImageView imgSelectShowAlwaysOn,
      @NonNull ImageView imgSelectShowSetTimeon, @NonNull ImageView imgSelectShowSetTimeout,
      @NonNull TextView tvAlwaysOn, @NonNull TextView tvSetTimeon, @NonNull TextView tvSetTimeonSub,
      @NonNull TextView tvSetTimeout, @NonNull TextView tvSetTimeoutSub,
      @NonNull TextView tvTitleTimeout) {
    this.rootView = rootView;
    this.containSetupTimeout = containSetupTimeout;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.imgBackTimeout = imgBackTimeout;
    this.imgSelectShowAlwaysOn = imgSelectShowAlwaysOn;
    this.imgSelectShowSetTimeon = imgSelectShowSetTimeon;
    this.imgSelectShowSetTimeout = imgSelectShowSetTimeout;
    this.tvAlwaysOn = tvAlwaysOn;
    this.tvSetTimeon = tvSetTimeon;
    this.tvSetTimeonSub = tvSetTimeonSub;
    this.tvSetTimeout = tvSetTimeout;
    this.tvSetTimeoutSub = tvSetTimeoutSub;
    this.tvTitleTimeout = tvTitleTimeout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static LayoutSetTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params for the
    // root. Attaching happens on the next line, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, whether just inflated or obtained elsewhere;
   * each lookup goes through ViewBindings.findChildViewById over rootView's descendants.
   */
  @NonNull
  public static LayoutSetTimeoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Checks run in a fixed order and stop at the first failure, so if both divider6 and
    // tv_title_timeout were absent the message would name divider6 only.
    missingId: {
      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.img_back_timeout;
      ImageView imgBackTimeout = ViewBindings.findChildViewById(rootView, id);
      if (imgBackTimeout == null) {
        break missingId;
      }

      id = R.id.img_select_show_always_on;
      ImageView imgSelectShowAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectShowAlwaysOn == null) {
        break missingId;
      }

      id = R.id.img_select_show_set_timeon;
      ImageView imgSelectShowSetTimeon = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectShowSetTimeon == null) {
        break missingId;
      }

      id = R.id.img_select_show_set_timeout;
      ImageView imgSelectShowSetTimeout = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectShowSetTimeout == null) {
        break missingId;
      }

      id = R.id.tv_always_on;
      TextView tvAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAlwaysOn == null) {
        break missingId;
      }

      id = R.id.tv_set_timeon;
      TextView tvSetTimeon = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimeon == null) {
        break missingId;
      }

      id = R.id.tv_set_timeon_sub;
      TextView tvSetTimeonSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimeonSub == null) {
        break missingId;
      }

      id = R.id.tv_set_timeout;
      TextView tvSetTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimeout == null) {
        break missingId;
      }

      id = R.id.tv_set_timeout_sub;
      TextView tvSetTimeoutSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimeoutSub == null) {
        break missingId;
      }

      id = R.id.tv_title_timeout;
      TextView tvTitleTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeout == null) {
        break missingId;
      }

      // No lookup or null check here: the root view itself plays this role.
      ConstraintLayout containSetupTimeout = (ConstraintLayout) rootView;

      return new LayoutSetTimeoutBinding((ConstraintLayout) rootView, containSetupTimeout, divider5,
          divider6, imgBackTimeout, imgSelectShowAlwaysOn, imgSelectShowSetTimeon,
          imgSelectShowSetTimeout, tvAlwaysOn, tvSetTimeon, tvSetTimeonSub, tvSetTimeout,
          tvSetTimeoutSub, tvTitleTimeout);
    }
    // id still holds the value tried when the block was left, and getResourceName turns it into
    // the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
