/*
 * Holds final, typed references to the twenty-two views under the activity_gesture layout's
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind resolves each
 * id in a fixed order and builds the binding only when all of them are present; otherwise it
 * throws, naming the first id it could not find. The instance never changes afterwards, and
 * getRoot hands back the same root view each time.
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

public final class ActivityGestureBinding implements ViewBinding {
  /**
   * This is the root given to bind, reachable only through getRoot. It is cast to ConstraintLayout
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five dividers are typed as plain View, so any view class in the layout satisfies these
   * lookups without a cast failure. Only a missing id fails for them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDoubleTab;

  @NonNull
  public final ImageView imgSwipeDown;

  @NonNull
  public final ImageView imgSwipeLeft;

  @NonNull
  public final ImageView imgSwipeRight;

  @NonNull
  public final ImageView imgSwipeUp;

  @NonNull
  public final TextView tvDoubleTab;

  /**
   * Each ...Sub text view is a separate required lookup from the text view without the suffix, so
   * removing either one from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvDoubleTabSub;

  @NonNull
  public final TextView tvSwipeDown;

  @NonNull
  public final TextView tvSwipeDownSub;

  @NonNull
  public final TextView tvSwipeLeft;

  @NonNull
  public final TextView tvSwipeLeftSub;

  @NonNull
  public final TextView tvSwipeRight;

  @NonNull
  public final TextView tvSwipeRightSub;

  @NonNull
  public final TextView tvSwipeUp;

  @NonNull
  public final TextView tvSwipeUpSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so only bind creates instances, after checking each argument. The
   * parameter order must match the argument list in bind exactly.
   */
  private ActivityGestureBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull ImageView imgBack, @NonNull ImageView imgDoubleTab, @NonNull ImageView imgSwipeDown,
      @NonNull ImageView imgSwipeLeft, @NonNull ImageView imgSwipeRight,
      @NonNull ImageView imgSwipeUp, @NonNull TextView tvDoubleTab,
      @NonNull TextView tvDoubleTabSub, @NonNull TextView tvSwipeDown,
      @NonNull TextView tvSwipeDownSub, @NonNull TextView tvSwipeLeft,
      @NonNull TextView tvSwipeLeftSub, @NonNull TextView tvSwipeRight,
      @NonNull TextView tvSwipeRightSub, @NonNull TextView tvSwipeUp,
      @NonNull TextView tvSwipeUpSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.imgBack = imgBack;
    this.imgDoubleTab = imgDoubleTab;
    this.imgSwipeDown = imgSwipeDown;
    this.imgSwipeLeft = imgSwipeLeft;
    this.imgSwipeRight = imgSwipeRight;
    this.imgSwipeUp = imgSwipeUp;
    this.tvDoubleTab = tvDoubleTab;
    this.tvDoubleTabSub = tvDoubleTabSub;
    this.tvSwipeDown = tvSwipeDown;
    this.tvSwipeDownSub = tvSwipeDownSub;
    this.tvSwipeLeft = tvSwipeLeft;
    this.tvSwipeLeftSub = tvSwipeLeftSub;
    this.tvSwipeRight = tvSwipeRight;
    this.tvSwipeRightSub = tvSwipeRightSub;
    this.tvSwipeUp = tvSwipeUp;
    this.tvSwipeUpSub = tvSwipeUpSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into layout
    // parameters, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters, with attachToRoot false, so the
    // inflater returns the layout's own root instead of the parent. Attaching is then done by
    // hand, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the code after this block, where id still holds the value assigned
    // just before that lookup. For example, if the layout lacked only tv_swipe_up, every earlier
    // lookup succeeds, id is set to tv_swipe_up, and the message names that id.
    missingId: {
      id = R.id.divider1;
      // The result is null when no view under rootView carries the id. For the typed ImageView and
      // TextView lookups further down, a view of another class would throw ClassCastException
      // instead.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_double_tab;
      ImageView imgDoubleTab = ViewBindings.findChildViewById(rootView, id);
      if (imgDoubleTab == null) {
        break missingId;
      }

      id = R.id.img_swipe_down;
      ImageView imgSwipeDown = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeDown == null) {
        break missingId;
      }

      id = R.id.img_swipe_left;
      ImageView imgSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeLeft == null) {
        break missingId;
      }

      id = R.id.img_swipe_right;
      ImageView imgSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeRight == null) {
        break missingId;
      }

      id = R.id.img_swipe_up;
      ImageView imgSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeUp == null) {
        break missingId;
      }

      id = R.id.tv_double_tab;
      TextView tvDoubleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleTab == null) {
        break missingId;
      }

      id = R.id.tv_double_tab_sub;
      TextView tvDoubleTabSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleTabSub == null) {
        break missingId;
      }

      id = R.id.tv_swipe_down;
      TextView tvSwipeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeDown == null) {
        break missingId;
      }

      id = R.id.tv_swipe_down_sub;
      TextView tvSwipeDownSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeDownSub == null) {
        break missingId;
      }

      id = R.id.tv_swipe_left;
      TextView tvSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeLeft == null) {
        break missingId;
      }

      id = R.id.tv_swipe_left_sub;
      TextView tvSwipeLeftSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeLeftSub == null) {
        break missingId;
      }

      id = R.id.tv_swipe_right;
      TextView tvSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeRight == null) {
        break missingId;
      }

      id = R.id.tv_swipe_right_sub;
      TextView tvSwipeRightSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeRightSub == null) {
        break missingId;
      }

      id = R.id.tv_swipe_up;
      TextView tvSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUp == null) {
        break missingId;
      }

      id = R.id.tv_swipe_up_sub;
      TextView tvSwipeUpSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUpSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast of rootView to
      // ConstraintLayout is done here, so a root of another type fails only at this point.
      return new ActivityGestureBinding((ConstraintLayout) rootView, divider1, divider2, divider3,
          divider4, divider5, imgBack, imgDoubleTab, imgSwipeDown, imgSwipeLeft, imgSwipeRight,
          imgSwipeUp, tvDoubleTab, tvDoubleTabSub, tvSwipeDown, tvSwipeDownSub, tvSwipeLeft,
          tvSwipeLeftSub, tvSwipeRight, tvSwipeRightSub, tvSwipeUp, tvSwipeUpSub, tvTitle);
    }
    // Converts the leftover id into a full resource name for the message.
    // Resources.NotFoundException is thrown instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
