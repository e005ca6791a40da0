/*
 * Inflates or wraps the home screen layout and exposes its ten child views as final fields on one
 * object. Both inflate overloads end in bind. bind looks up each child by id below the root in a
 * fixed order and stops at the first one it cannot find. If all are found, it passes them to the
 * private constructor, and that is the only place an instance is created. The root must be a
 * ConstraintLayout, because bind casts it without checking.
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
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.SwitchButton;
import com.lorbevel.remiads.native_ads.ViewNativeAds;

/**
 * Holds the views of activity_home; bind throws if one is missing.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Callers show or attach the layout through the
   * ViewBinding interface, not through this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final TextView btnEdge;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAod;

  @NonNull
  public final ViewNativeAds vAds;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null. The
   * arguments are positional and several share a type, so swapping two of them would compile and
   * silently bind the wrong views.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCustom,
      @NonNull TextView btnEdge, @NonNull ImageView imgPremium, @NonNull ImageView imgSetting,
      @NonNull RecyclerView recyclerView, @NonNull SwitchButton switchButton, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAod, @NonNull ViewNativeAds vAds) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnEdge = btnEdge;
    this.imgPremium = imgPremium;
    this.imgSetting = imgSetting;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAod = tvAod;
    this.vAds = vAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root instead of the parent. The
    // parent, when given, still supplies layout params. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_custom;
      // The found view is cast to the declared type at this assignment. A view that has this id
      // but another class throws ClassCastException here rather than being reported as missing.
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_edge;
      TextView btnEdge = ViewBindings.findChildViewById(rootView, id);
      if (btnEdge == null) {
        break missingId;
      }

      id = R.id.img_premium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_aod;
      TextView tvAod = ViewBindings.findChildViewById(rootView, id);
      if (tvAod == null) {
        break missingId;
      }

      id = R.id.v_ads;
      ViewNativeAds vAds = ViewBindings.findChildViewById(rootView, id);
      if (vAds == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnCustom, btnEdge, imgPremium,
          imgSetting, recyclerView, switchButton, tv1, tv2, tvAod, vAds);
    }
    // Example: if only tv2 is absent, the block breaks with id set to the tv2 id, and the message
    // ends with that resource's name in package:id/tv2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
