/*
 * Inflates or wraps the activity_my_theme layout and gives typed access to its six children: a
 * RecyclerView, two ImageViews and three TextViews. Both inflate overloads end in bind. bind
 * searches each id below the root in a fixed order and throws on the first one missing. Otherwise
 * it builds the binding through the private constructor, so every public field is set once and is
 * never null.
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

/**
 * Holds the views of activity_my_theme; bind throws if one is missing.
 */
public final class ActivityMyThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMyAod;

  /**
   * The arguments are positional. The three TextViews, and the two ImageViews, could be swapped
   * here without a compile error, so keep this order aligned with the call in bind.
   */
  private ActivityMyThemeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
      @NonNull ImageView imgBack, @NonNull ImageView imgSelectAll,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty, @NonNull TextView tvMyAod) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgBack = imgBack;
    this.imgSelectAll = imgSelectAll;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvMyAod = tvMyAod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value. A non-null parent then only lends
    // its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_my_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order. If two views are absent, the one earlier in the block is
    // the one named in the exception.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_select_all;
      ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      // Other bindings use the same recycler_view id. Each lookup is scoped to this rootView, so
      // the same id in another layout does not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_my_aod;
      TextView tvMyAod = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAod == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout, or this line throws
      // ClassCastException.
      return new ActivityMyThemeBinding((ConstraintLayout) rootView, btnDelete, imgBack,
          imgSelectAll, recyclerView, tvEmpty, tvMyAod);
    }
    // Turns the numeric id left over from the failed lookup into its resource name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
