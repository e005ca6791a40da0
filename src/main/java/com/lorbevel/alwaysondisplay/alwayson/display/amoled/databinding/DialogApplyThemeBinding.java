/*
 * Inflates or wraps the dialog_apply_theme layout and exposes two ImageViews, two TextViews and
 * the root itself as final fields. inflate always ends in bind. bind looks up the four children
 * below the root in a fixed order and throws on the first one missing. The root is not looked up;
 * it is cast and stored twice, once as rootView and once as the public parent field.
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
 * Holds the views of dialog_apply_theme; parent is the root. bind throws if a child is missing.
 */
public final class DialogApplyThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPreview;

  /**
   * The same object as rootView. It is exposed publicly, whereas rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvYes;

  /**
   * Only bind calls this. The rootView and parent arguments are the same view, and the two
   * TextViews must stay in the order bind passes them.
   */
  private DialogApplyThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPreview, @NonNull ConstraintLayout parent, @NonNull TextView tvCancel,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgPreview = imgPreview;
    this.parent = parent;
    this.tvCancel = tvCancel;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ViewGroup argument named parent is unrelated to the parent field. It only lends layout
    // params, since attachToRoot is false. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_apply_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyThemeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. The parent step below does not change it, so a later failure
    // still names the right view.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // The root is taken by a plain cast, not a lookup, because the lookup searches only below
      // the root. This step cannot be null and never breaks; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as parent.
      return new DialogApplyThemeBinding((ConstraintLayout) rootView, imgClose, imgPreview, parent,
          tvCancel, tvYes);
    }
    // Example: if tv_yes is absent, id holds its id here, and the message ends with its resource
    // name in package:id/tv_yes form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
