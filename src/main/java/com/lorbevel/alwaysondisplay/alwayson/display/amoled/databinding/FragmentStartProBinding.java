/*
 * Binds fragment_start_pro's views to fields: a continue text, a back image, five numbered texts
 * and three more texts. inflate turns the layout into a tree and hands its root to bind. bind
 * looks up all ten children, and only then casts the root and calls the private constructor. No
 * public field holds the root, so callers reach it through getRoot.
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
 * Holds the views of fragment_start_pro; bind throws if one is missing.
 */
public final class FragmentStartProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so the view with id btn_continue must be a TextView or a subclass, or
   * assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvStartPro;

  @NonNull
  public final TextView tvUnlock;

  private FragmentStartProBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull ImageView imgBack, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvBottom, @NonNull TextView tvStartPro, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgBack = imgBack;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvBottom = tvBottom;
    this.tvStartPro = tvStartPro;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartProBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout root rather than parent. A non-null parent
    // only supplies layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_start_pro, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartProBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and the first that returns null breaks out, leaving id on
    // that view. A layout lacking both tv4 and tv_unlock is reported as missing tv4.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_start_pro;
      TextView tvStartPro = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPro == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Because the root is cast only here, a root of the wrong class surfaces after all ten
      // children were found.
      return new FragmentStartProBinding((ConstraintLayout) rootView, btnContinue, imgBack, tv1,
          tv2, tv3, tv4, tv5, tvBottom, tvStartPro, tvUnlock);
    }
    // Maps the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
