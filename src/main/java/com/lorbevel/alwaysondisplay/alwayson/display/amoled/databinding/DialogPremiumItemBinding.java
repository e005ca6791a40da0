/*
 * Binds dialog_premium_item to typed fields. inflate turns the layout into a view tree, and bind
 * casts its root and then finds six TextViews beneath it in a fixed order. The private constructor
 * runs only when all six are found, so a caller never holds a binding with an unset field.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

/**
 * Holds the views of dialog_premium_item; parent is the root. bind throws if a child is missing.
 */
public final class DialogPremiumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvWatchAds;

  private DialogPremiumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull TextView tvBuy, @NonNull TextView tvDes,
      @NonNull TextView tvRate, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade,
      @NonNull TextView tvWatchAds) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvBuy = tvBuy;
    this.tvDes = tvDes;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvWatchAds = tvWatchAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container: the root is created without container layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself; passing parent still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.dialog_premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the six lookups breaks here to the throw, and later lookups are skipped.
    // With tv_rate and tv_watch_ads both absent, id is R.id.tv_rate when the block is left.
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_watch_ads;
      TextView tvWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAds == null) {
        break missingId;
      }

      return new DialogPremiumItemBinding((ConstraintLayout) rootView, parent, tvBuy, tvDes, tvRate,
          tvTitle, tvUpgrade, tvWatchAds);
    }
    // The id left over from the failed lookup is turned into its resource name, so the thrown
    // NullPointerException identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
