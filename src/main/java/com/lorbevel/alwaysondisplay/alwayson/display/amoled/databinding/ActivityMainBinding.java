/*
 * Inflates or wraps the activity_main layout and exposes its two children, a CircleColorView and a
 * StickerView, as final fields. inflate always ends in bind. bind checks circle before
 * sticker_view and throws a NullPointerException naming the first one it cannot find.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView;
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView;

/**
 * Holds the views of activity_main; bind throws if one is missing.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleColorView circle;

  @NonNull
  public final StickerView stickerView;

  /**
   * Reached only from bind, once both lookups have returned non-null views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CircleColorView circle,
      @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.circle = circle;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately by
    // addView, so the method can still return the binding built on the new root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw. At that point id
    // still holds the id of the lookup that came back null.
    missingId: {
      id = R.id.circle;
      CircleColorView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's root type; a different root throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, circle, stickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
