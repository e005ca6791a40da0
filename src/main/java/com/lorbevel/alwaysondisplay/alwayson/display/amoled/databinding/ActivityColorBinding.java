/*
 * Binds the activity_color layout and exposes its back and done icons, a StickerView preview, two
 * RecyclerViews and three text views as final fields. inflate creates the tree and passes it to
 * bind. bind looks up the eight children in order; on success it stores them along with the
 * ConstraintLayout root, and otherwise it throws an exception naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView;

public final class ActivityColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final StickerView itemPreview;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewGradient;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvGradient;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, with all eight children already checked as
   * non-null.
   */
  private ActivityColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgDone, @NonNull StickerView itemPreview,
      @NonNull RecyclerView recyclerViewColor, @NonNull RecyclerView recyclerViewGradient,
      @NonNull TextView tvColor, @NonNull TextView tvGradient, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.itemPreview = itemPreview;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewGradient = recyclerViewGradient;
    this.tvColor = tvColor;
    this.tvGradient = tvGradient;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because addView below does the attaching, only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, which
    // skips the constructor.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.item_preview;
      // Assigning the generic lookup result to a StickerView variable casts it, so a view of
      // another class under item_preview throws ClassCastException here rather than later.
      StickerView itemPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemPreview == null) {
        break missingId;
      }

      id = R.id.recycler_view_color;
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      id = R.id.recycler_view_gradient;
      RecyclerView recyclerViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGradient == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_gradient;
      TextView tvGradient = ViewBindings.findChildViewById(rootView, id);
      if (tvGradient == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups have passed; the root is cast to ConstraintLayout, which throws if
      // activity_color has a different root class.
      return new ActivityColorBinding((ConstraintLayout) rootView, imgBack, imgDone, itemPreview,
          recyclerViewColor, recyclerViewGradient, tvColor, tvGradient, tvTitle);
    }
    // The id becomes a resource name, for example one ending in id/tv_gradient, which is appended
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
