/*
 * Inflates or wraps the activity_notification layout and exposes its seven children as final
 * fields: one ImageView, one SwitchButton and five TextViews. inflate hands the inflated root to
 * bind. bind looks up each id below that root in a fixed order and throws a NullPointerException
 * naming the first one missing. Only when all seven are present does it build the binding through
 * the private constructor.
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
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.SwitchButton;

/**
 * Holds the views of activity_notification; bind throws if one is missing.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SwitchButton swTurnOnNotify;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurnOn;

  @NonNull
  public final TextView tvWhitelist;

  @NonNull
  public final TextView tvWhitelistSub;

  /**
   * Called only from bind. The five TextView arguments share a type, so their order must match
   * bind's call exactly, or fields silently get the wrong views.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull SwitchButton swTurnOnNotify, @NonNull TextView tvGeneral,
      @NonNull TextView tvTitle, @NonNull TextView tvTurnOn, @NonNull TextView tvWhitelist,
      @NonNull TextView tvWhitelistSub) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.swTurnOnNotify = swTurnOnNotify;
    this.tvGeneral = tvGeneral;
    this.tvTitle = tvTitle;
    this.tvTurnOn = tvTurnOn;
    this.tvWhitelist = tvWhitelist;
    this.tvWhitelistSub = tvWhitelistSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what gets bound. The
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.sw_turn_on_notify;
      // The result is cast to SwitchButton at this assignment. A view with this id but another
      // class throws ClassCastException instead of taking the missing-view path.
      SwitchButton swTurnOnNotify = ViewBindings.findChildViewById(rootView, id);
      if (swTurnOnNotify == null) {
        break missingId;
      }

      id = R.id.tv_general;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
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

      id = R.id.tv_whitelist;
      TextView tvWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelist == null) {
        break missingId;
      }

      id = R.id.tv_whitelist_sub;
      TextView tvWhitelistSub = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelistSub == null) {
        break missingId;
      }

      // Every lookup has passed here. The root is then cast to ConstraintLayout without a check.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, imgBack, swTurnOnNotify,
          tvGeneral, tvTitle, tvTurnOn, tvWhitelist, tvWhitelistSub);
    }
    // Example: if tv_whitelist_sub is the only absent view, id holds its id here, and the message
    // ends with its resource name in package:id/tv_whitelist_sub form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
