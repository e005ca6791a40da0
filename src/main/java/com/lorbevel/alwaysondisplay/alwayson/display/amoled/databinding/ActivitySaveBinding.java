/*
 * Binds the save screen's layout to typed fields: a ConstraintLayout root, home and share images,
 * a StickerView, two text labels, a top view, and the root again under the name parent. inflate
 * builds the tree from R.layout.activity_save and passes it to bind. bind looks up six children in
 * order and throws a NullPointerException naming the first id it cannot find.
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
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView;

public final class ActivitySaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final StickerView mainView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvGoOn;

  @NonNull
  public final View vTop;

  private ActivitySaveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHome,
      @NonNull ImageView imgShare, @NonNull StickerView mainView,
      @NonNull ConstraintLayout parent, @NonNull TextView tvApply, @NonNull TextView tvGoOn,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.imgHome = imgHome;
    this.imgShare = imgShare;
    this.mainView = mainView;
    this.parent = parent;
    this.tvApply = tvApply;
    this.tvGoOn = tvGoOn;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save, parent, false);
    if (attachToParent) {
      // Here parent is the method's ViewGroup argument, not the field of the same name, and it
      // must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.main_view;
      // The result is assigned to StickerView without a checked cast, so a main_view of another
      // class throws ClassCastException at this line.
      StickerView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // No lookup and no null check happen here: the root itself serves as parent, so it can never
      // be the missing view. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_go_on;
      TextView tvGoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOn == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // rootView and parent are the same object, so both fields point at it.
      return new ActivitySaveBinding((ConstraintLayout) rootView, imgHome, imgShare, mainView,
          parent, tvApply, tvGoOn, vTop);
    }
    // id still holds the last value set before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
