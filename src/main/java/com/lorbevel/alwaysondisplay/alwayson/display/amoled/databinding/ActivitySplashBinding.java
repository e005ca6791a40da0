/*
 * Binds R.layout.activity_splash to six typed child fields plus its ConstraintLayout root. inflate
 * creates the tree and passes its root to bind, which finds each child by id and constructs the
 * binding only when all six exist. Otherwise, the first absent id is thrown by name.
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
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.SeekbarSplash;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAod;

  @NonNull
  public final ImageView imgSub1;

  @NonNull
  public final ImageView imgSub2;

  @NonNull
  public final ImageView imgSub3;

  @NonNull
  public final SeekbarSplash seekbar;

  @NonNull
  public final TextView tvContainAds;

  /**
   * Private, so only bind can create an instance, after every lookup succeeds. The argument order
   * must match the return in bind, where four ImageView parameters in a row would accept a swap
   * without a compile error.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAod,
      @NonNull ImageView imgSub1, @NonNull ImageView imgSub2, @NonNull ImageView imgSub3,
      @NonNull SeekbarSplash seekbar, @NonNull TextView tvContainAds) {
    this.rootView = rootView;
    this.imgAod = imgAod;
    this.imgSub1 = imgSub1;
    this.imgSub2 = imgSub2;
    this.imgSub3 = imgSub3;
    this.seekbar = seekbar;
    this.tvContainAds = tvContainAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent for layout params only, so the returned view is the splash root that
    // bind expects. Attaching is done by hand afterwards, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.img_aod;
      ImageView imgAod = ViewBindings.findChildViewById(rootView, id);
      if (imgAod == null) {
        break missingId;
      }

      id = R.id.img_sub_1;
      ImageView imgSub1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSub1 == null) {
        break missingId;
      }

      id = R.id.img_sub_2;
      ImageView imgSub2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSub2 == null) {
        break missingId;
      }

      id = R.id.img_sub_3;
      ImageView imgSub3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSub3 == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // Typed as SeekbarSplash, so a view of another class under this id fails with a
      // ClassCastException here rather than returning null.
      SeekbarSplash seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_contain_ads;
      TextView tvContainAds = ViewBindings.findChildViewById(rootView, id);
      if (tvContainAds == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgAod, imgSub1, imgSub2,
          imgSub3, seekbar, tvContainAds);
    }
    // id still holds the value from the check that broke out (for example, R.id.img_sub_2 when
    // that image is absent), and it is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
