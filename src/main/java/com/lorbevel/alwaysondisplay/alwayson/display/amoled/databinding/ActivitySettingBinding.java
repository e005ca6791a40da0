/*
 * Binds the R.layout.activity_setting view tree to typed fields, so callers can reach its 41 child
 * views without doing their own lookups. Either inflate overload builds the tree and hands its
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * resolves every field by id before it calls the private constructor, so an instance exists only
 * when all 41 views were found; otherwise it throws, and no partial binding is returned. Every
 * field is final and set once, so the binding holds the same view objects for its whole life.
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
import com.lorbevel.remiads.nativenew.ViewNative;

/**
 * Holds no state beyond the views themselves; the ViewBinding interface it implements requires
 * only getRoot.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the object bind received, cast to
   * ConstraintLayout, not a child looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten btn fields are ConstraintLayout views found in bind under ids prefixed btn_. If a
   * field's declared type does not match the layout's element, the mismatch surfaces as a
   * ClassCastException inside bind, not as a missing view.
   */
  @NonNull
  public final ConstraintLayout btnFeedBack;

  @NonNull
  public final ConstraintLayout btnGestures;

  @NonNull
  public final ConstraintLayout btnMoreApp;

  @NonNull
  public final ConstraintLayout btnMyAod;

  @NonNull
  public final ConstraintLayout btnNotification;

  @NonNull
  public final ConstraintLayout btnPolicy;

  @NonNull
  public final ConstraintLayout btnRate;

  @NonNull
  public final ConstraintLayout btnService;

  @NonNull
  public final ConstraintLayout btnShare;

  @NonNull
  public final ConstraintLayout btnShortCut;

  /**
   * Twelve ImageView fields follow, each filled in bind from an id prefixed img_.
   */
  @NonNull
  public final ImageView imgAod;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFeedBack;

  @NonNull
  public final ImageView imgGestures;

  @NonNull
  public final ImageView imgMoreApp;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPolicy;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShortCut;

  /**
   * Eighteen TextView fields come from ids prefixed tv_. Gestures, notification, service and short
   * cut each have a second Sub field with its own id.
   */
  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvGestures;

  @NonNull
  public final TextView tvGesturesSub;

  @NonNull
  public final TextView tvMoreApp;

  @NonNull
  public final TextView tvMyAod;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationSub;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceSub;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShortCut;

  @NonNull
  public final TextView tvShortCutSub;

  /**
   * The only child typed from a package outside this app's own. bind looks it up last, under
   * v_ads.
   */
  @NonNull
  public final ViewNative vAds;

  /**
   * Private, so every instance goes through bind, which ensures each argument is a non-null view
   * from the same tree. The 42 parameters must stay in the same order as the argument list at the
   * return in bind: many share a type, so a swap would still compile and bind the wrong view.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFeedBack, @NonNull ConstraintLayout btnGestures,
      @NonNull ConstraintLayout btnMoreApp, @NonNull ConstraintLayout btnMyAod,
      @NonNull ConstraintLayout btnNotification, @NonNull ConstraintLayout btnPolicy,
      @NonNull ConstraintLayout btnRate, @NonNull ConstraintLayout btnService,
      @NonNull ConstraintLayout btnShare, @NonNull ConstraintLayout btnShortCut,
      @NonNull ImageView imgAod, @NonNull ImageView imgBack, @NonNull ImageView imgFeedBack,
      @NonNull ImageView imgGestures, @NonNull ImageView imgMoreApp,
      @NonNull ImageView imgNotification, @NonNull ImageView imgPolicy,
      @NonNull ImageView imgPremium, @NonNull ImageView imgRate, @NonNull ImageView imgService,
      @NonNull ImageView imgShare, @NonNull ImageView imgShortCut, @NonNull TextView tvAdvanced,
      @NonNull TextView tvApp, @NonNull TextView tvFeedback, @NonNull TextView tvFunction,
      @NonNull TextView tvGestures, @NonNull TextView tvGesturesSub, @NonNull TextView tvMoreApp,
      @NonNull TextView tvMyAod, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationSub, @NonNull TextView tvPolicy, @NonNull TextView tvRate,
      @NonNull TextView tvService, @NonNull TextView tvServiceSub, @NonNull TextView tvSetting,
      @NonNull TextView tvShare, @NonNull TextView tvShortCut, @NonNull TextView tvShortCutSub,
      @NonNull ViewNative vAds) {
    // Plain assignment only; no view is configured here, so listeners and text are left for the
    // caller to set.
    this.rootView = rootView;
    this.btnFeedBack = btnFeedBack;
    this.btnGestures = btnGestures;
    this.btnMoreApp = btnMoreApp;
    this.btnMyAod = btnMyAod;
    this.btnNotification = btnNotification;
    this.btnPolicy = btnPolicy;
    this.btnRate = btnRate;
    this.btnService = btnService;
    this.btnShare = btnShare;
    this.btnShortCut = btnShortCut;
    this.imgAod = imgAod;
    this.imgBack = imgBack;
    this.imgFeedBack = imgFeedBack;
    this.imgGestures = imgGestures;
    this.imgMoreApp = imgMoreApp;
    this.imgNotification = imgNotification;
    this.imgPolicy = imgPolicy;
    this.imgPremium = imgPremium;
    this.imgRate = imgRate;
    this.imgService = imgService;
    this.imgShare = imgShare;
    this.imgShortCut = imgShortCut;
    this.tvAdvanced = tvAdvanced;
    this.tvApp = tvApp;
    this.tvFeedback = tvFeedback;
    this.tvFunction = tvFunction;
    this.tvGestures = tvGestures;
    this.tvGesturesSub = tvGesturesSub;
    this.tvMoreApp = tvMoreApp;
    this.tvMyAod = tvMyAod;
    this.tvNotification = tvNotification;
    this.tvNotificationSub = tvNotificationSub;
    this.tvPolicy = tvPolicy;
    this.tvRate = tvRate;
    this.tvService = tvService;
    this.tvServiceSub = tvServiceSub;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvShortCut = tvShortCut;
    this.tvShortCutSub = tvShortCutSub;
    this.vAds = vAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received. Handing this one view to a window or parent shows its
    // whole subtree, including all 41 fields.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent is used only to build the
    // root's layout params, and attaching is done by addView below, so bind always receives the
    // layout's root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as it is a ConstraintLayout holding every required
   * id. The lookups happen before the cast, so a missing view is reported before a wrong root type
   * would be.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block replaces 41 separate throws. Each failed check breaks out with id still
    // holding the missing id, and only the code after the block builds the message. Order decides
    // what is reported: if both btn_rate and tv_share were absent, btn_rate is checked first, so
    // only it is named.
    missingId: {
      id = R.id.btn_feed_back;
      // findChildViewById searches the root's descendants, so the root's own id never satisfies a
      // lookup. A null result means the id is absent from this tree.
      ConstraintLayout btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btn_gestures;
      ConstraintLayout btnGestures = ViewBindings.findChildViewById(rootView, id);
      if (btnGestures == null) {
        break missingId;
      }

      id = R.id.btn_more_app;
      ConstraintLayout btnMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btn_my_aod;
      ConstraintLayout btnMyAod = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAod == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      ConstraintLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      ConstraintLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      ConstraintLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_service;
      ConstraintLayout btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_short_cut;
      ConstraintLayout btnShortCut = ViewBindings.findChildViewById(rootView, id);
      if (btnShortCut == null) {
        break missingId;
      }

      id = R.id.img_aod;
      ImageView imgAod = ViewBindings.findChildViewById(rootView, id);
      if (imgAod == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_feed_back;
      ImageView imgFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedBack == null) {
        break missingId;
      }

      id = R.id.img_gestures;
      ImageView imgGestures = ViewBindings.findChildViewById(rootView, id);
      if (imgGestures == null) {
        break missingId;
      }

      id = R.id.img_more_app;
      ImageView imgMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreApp == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.img_policy;
      ImageView imgPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPolicy == null) {
        break missingId;
      }

      id = R.id.img_premium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_service;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_short_cut;
      ImageView imgShortCut = ViewBindings.findChildViewById(rootView, id);
      if (imgShortCut == null) {
        break missingId;
      }

      id = R.id.tv_advanced;
      TextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanced == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_gestures;
      TextView tvGestures = ViewBindings.findChildViewById(rootView, id);
      if (tvGestures == null) {
        break missingId;
      }

      id = R.id.tv_gestures_sub;
      TextView tvGesturesSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGesturesSub == null) {
        break missingId;
      }

      id = R.id.tv_more_app;
      TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      id = R.id.tv_my_aod;
      TextView tvMyAod = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAod == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_sub;
      TextView tvNotificationSub = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSub == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_sub;
      TextView tvServiceSub = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSub == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_short_cut;
      TextView tvShortCut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCut == null) {
        break missingId;
      }

      id = R.id.tv_short_cut_sub;
      TextView tvShortCutSub = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCutSub == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 41 lookups returned a view.
      id = R.id.v_ads;
      ViewNative vAds = ViewBindings.findChildViewById(rootView, id);
      if (vAds == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException here, even though all children were found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnFeedBack, btnGestures,
          btnMoreApp, btnMyAod, btnNotification, btnPolicy, btnRate, btnService, btnShare,
          btnShortCut, imgAod, imgBack, imgFeedBack, imgGestures, imgMoreApp, imgNotification,
          imgPolicy, imgPremium, imgRate, imgService, imgShare, imgShortCut, tvAdvanced, tvApp,
          tvFeedback, tvFunction, tvGestures, tvGesturesSub, tvMoreApp, tvMyAod, tvNotification,
          tvNotificationSub, tvPolicy, tvRate, tvService, tvServiceSub, tvSetting, tvShare,
          tvShortCut, tvShortCutSub, vAds);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view (for example, ending in id/btn_rate)
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so nothing is returned and no binding is created for a
    // tree that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
