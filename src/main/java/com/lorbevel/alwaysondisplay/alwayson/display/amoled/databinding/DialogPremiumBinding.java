/*
 * Binds dialog_premium's close image and upgrade text to fields. inflate builds the tree, and bind
 * checks both children beneath the cast root, constructing the binding only if both are present.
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

/**
 * Holds the views of dialog_premium; parent is the root. bind throws if a child is missing.
 */
public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvUpgrade;

  private DialogPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout parent, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.parent = parent;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root. Attaching, when
    // asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing img_close is therefore reported before a
      // wrong root type is detected, while a missing tv_upgrade is reported only after the cast
      // succeeds.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      return new DialogPremiumBinding((ConstraintLayout) rootView, imgClose, parent, tvUpgrade);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
