/*
 * Connects the onboarding screen's inflated layout to typed fields. inflate builds the view tree
 * from R.layout.activity_onboarding and hands it to bind. bind looks up each required child by id
 * and only then calls the private constructor. The fields hold a MotionLayout root, a background
 * image, and three numbered sets of image, title, description and next-label views. If any child
 * is absent, binding stops with a NullPointerException naming that id, so a returned instance has
 * every field set.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgOnboard1;

  @NonNull
  public final ImageView imgOnboard2;

  @NonNull
  public final ImageView imgOnboard3;

  @NonNull
  public final TextView tvOnboardDes1;

  @NonNull
  public final TextView tvOnboardDes2;

  @NonNull
  public final TextView tvOnboardDes3;

  @NonNull
  public final TextView tvOnboardNext1;

  @NonNull
  public final TextView tvOnboardNext2;

  @NonNull
  public final TextView tvOnboardNext3;

  @NonNull
  public final TextView tvOnboardTitle1;

  @NonNull
  public final TextView tvOnboardTitle2;

  @NonNull
  public final TextView tvOnboardTitle3;

  /**
   * Private so that instances come only from bind, after every lookup has found its view.
   */
  private ActivityOnboardingBinding(@NonNull MotionLayout rootView, @NonNull ImageView imgBackground,
      @NonNull ImageView imgOnboard1, @NonNull ImageView imgOnboard2,
      @NonNull ImageView imgOnboard3, @NonNull TextView tvOnboardDes1,
      @NonNull TextView tvOnboardDes2, @NonNull TextView tvOnboardDes3,
      @NonNull TextView tvOnboardNext1, @NonNull TextView tvOnboardNext2,
      @NonNull TextView tvOnboardNext3, @NonNull TextView tvOnboardTitle1,
      @NonNull TextView tvOnboardTitle2, @NonNull TextView tvOnboardTitle3) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgOnboard1 = imgOnboard1;
    this.imgOnboard2 = imgOnboard2;
    this.imgOnboard3 = imgOnboard3;
    this.tvOnboardDes1 = tvOnboardDes1;
    this.tvOnboardDes2 = tvOnboardDes2;
    this.tvOnboardDes3 = tvOnboardDes3;
    this.tvOnboardNext1 = tvOnboardNext1;
    this.tvOnboardNext2 = tvOnboardNext2;
    this.tvOnboardNext3 = tvOnboardNext3;
    this.tvOnboardTitle1 = tvOnboardTitle1;
    this.tvOnboardTitle2 = tvOnboardTitle2;
    this.tvOnboardTitle3 = tvOnboardTitle3;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same MotionLayout object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root's layout params are generated for it.
    // Attaching is left to the addView below, which runs only when asked.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the first
    // one in this sequence. For example, img_background is reported before img_onboard_1.
    missingId: {
      id = R.id.img_background;
      // Each lookup searches below rootView for the id; a null result means the layout in use
      // lacks that view.
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_onboard_1;
      ImageView imgOnboard1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboard1 == null) {
        break missingId;
      }

      id = R.id.img_onboard_2;
      ImageView imgOnboard2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboard2 == null) {
        break missingId;
      }

      id = R.id.img_onboard_3;
      ImageView imgOnboard3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboard3 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_des_1;
      TextView tvOnboardDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardDes1 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_des_2;
      TextView tvOnboardDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardDes2 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_des_3;
      TextView tvOnboardDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardDes3 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_next_1;
      TextView tvOnboardNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardNext1 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_next_2;
      TextView tvOnboardNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardNext2 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_next_3;
      TextView tvOnboardNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardNext3 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_1;
      TextView tvOnboardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_2;
      TextView tvOnboardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_3;
      TextView tvOnboardTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitle3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a MotionLayout.
      return new ActivityOnboardingBinding((MotionLayout) rootView, imgBackground, imgOnboard1,
          imgOnboard2, imgOnboard3, tvOnboardDes1, tvOnboardDes2, tvOnboardDes3, tvOnboardNext1,
          tvOnboardNext2, tvOnboardNext3, tvOnboardTitle1, tvOnboardTitle2, tvOnboardTitle3);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name such as id/tv_onboard_title_2 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view fails here, during bind, instead of returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
