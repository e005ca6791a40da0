/*
 * Holds final, typed references to the views of the activity_edge layout, so calling code can
 * reach them without repeated id lookups. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up each required descendant by id in a fixed order and wraps the included
 * border-settings subtree in its own binding. Only when every lookup succeeds does it call the
 * private constructor. Each reference is set once, and getRoot returns the ConstraintLayout root.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.SwitchButton;
import com.lorbevel.alwaysondisplay.alwayson.display.edge.MyPreview1;

/**
 * Implements the ViewBinding contract, so code that only knows ViewBinding can still reach the
 * root through getRoot.
 */
public final class ActivityEdgeBinding implements ViewBinding {
  /**
   * This is the root given to bind, reachable only through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBorder1;

  @NonNull
  public final ImageView imgBorder2;

  @NonNull
  public final ImageView imgBorder3;

  /**
   * This is the binding of the included border-settings subtree, not a view. It is built in bind
   * from the view found under layout_border_setting, and that subtree's children are reached
   * through this object.
   */
  @NonNull
  public final LayoutEdgeBorderSettingBinding layoutBorderSetting;

  @NonNull
  public final ConstraintLayout layoutBorderStyle;

  @NonNull
  public final ConstraintLayout layoutColor;

  @NonNull
  public final ConstraintLayout layoutDirection;

  @NonNull
  public final ConstraintLayout layoutRunStyle;

  /**
   * Typed as MyPreview1, so the lookup in bind must find a view of exactly that class under the
   * preview id, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MyPreview1 preview;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewDetail;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Both switches are typed as the app's SwitchButton, so the layout must declare that class for
   * these two ids.
   */
  @NonNull
  public final SwitchButton swOnOtherApp;

  @NonNull
  public final SwitchButton swTurnOn;

  @NonNull
  public final TextView tvAllowOnOtherApp;

  @NonNull
  public final TextView tvBorderColor;

  @NonNull
  public final TextView tvBorderStyle;

  @NonNull
  public final TextView tvLinear;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final TextView tvRunStyle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSweep;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null. The parameter order must match the argument list in bind, and both must
   * change together when a view is added or removed.
   */
  private ActivityEdgeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentView,
      @NonNull ImageView img, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView img7, @NonNull ImageView img8, @NonNull ImageView imgBack,
      @NonNull ImageView imgBorder1, @NonNull ImageView imgBorder2, @NonNull ImageView imgBorder3,
      @NonNull LayoutEdgeBorderSettingBinding layoutBorderSetting,
      @NonNull ConstraintLayout layoutBorderStyle, @NonNull ConstraintLayout layoutColor,
      @NonNull ConstraintLayout layoutDirection, @NonNull ConstraintLayout layoutRunStyle,
      @NonNull MyPreview1 preview, @NonNull RecyclerView recyclerViewColor,
      @NonNull RecyclerView recyclerViewDetail, @NonNull RecyclerView recyclerViewTitle,
      @NonNull NestedScrollView scrollView, @NonNull SwitchButton swOnOtherApp,
      @NonNull SwitchButton swTurnOn, @NonNull TextView tvAllowOnOtherApp,
      @NonNull TextView tvBorderColor, @NonNull TextView tvBorderStyle, @NonNull TextView tvLinear,
      @NonNull TextView tvReverse, @NonNull TextView tvRunStyle, @NonNull TextView tvSave,
      @NonNull TextView tvSweep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.img = img;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.imgBack = imgBack;
    this.imgBorder1 = imgBorder1;
    this.imgBorder2 = imgBorder2;
    this.imgBorder3 = imgBorder3;
    this.layoutBorderSetting = layoutBorderSetting;
    this.layoutBorderStyle = layoutBorderStyle;
    this.layoutColor = layoutColor;
    this.layoutDirection = layoutDirection;
    this.layoutRunStyle = layoutRunStyle;
    this.preview = preview;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewDetail = recyclerViewDetail;
    this.recyclerViewTitle = recyclerViewTitle;
    this.scrollView = scrollView;
    this.swOnOtherApp = swOnOtherApp;
    this.swTurnOn = swTurnOn;
    this.tvAllowOnOtherApp = tvAllowOnOtherApp;
    this.tvBorderColor = tvBorderColor;
    this.tvBorderStyle = tvBorderStyle;
    this.tvLinear = tvLinear;
    this.tvReverse = tvReverse;
    this.tvRunStyle = tvRunStyle;
    this.tvSave = tvSave;
    this.tvSweep = tvSweep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. Without one, the inflater cannot turn the root's XML layout attributes
    // into layout parameters, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true. The parent is
    // passed only so the root's layout parameters are built from it. Attaching happens separately
    // below, so bind receives the inflated root rather than the parent, which an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_edge, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, because parent is
    // used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Because id is
    // reassigned before every lookup, it still holds the resource id of the view that was not
    // found. The lookups run in a fixed order, so when several views are absent only the first one
    // is reported.
    missingId: {
      id = R.id.content_view;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of taking the null path.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img_8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_border1;
      ImageView imgBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder1 == null) {
        break missingId;
      }

      id = R.id.img_border2;
      ImageView imgBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder2 == null) {
        break missingId;
      }

      id = R.id.img_border3;
      ImageView imgBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder3 == null) {
        break missingId;
      }

      id = R.id.layout_border_setting;
      // Looked up as a plain View, because the included subtree is wrapped in its own binding just
      // below.
      View layoutBorderSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderSetting == null) {
        break missingId;
      }
      // Lookups of the included layout's children happen inside that nested bind call, not in this
      // block, so this block's missing-id message does not cover them.
      LayoutEdgeBorderSettingBinding binding_layoutBorderSetting = LayoutEdgeBorderSettingBinding.bind(layoutBorderSetting);

      id = R.id.layout_border_style;
      ConstraintLayout layoutBorderStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderStyle == null) {
        break missingId;
      }

      id = R.id.layout_color;
      ConstraintLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_direction;
      ConstraintLayout layoutDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirection == null) {
        break missingId;
      }

      id = R.id.layout_run_style;
      ConstraintLayout layoutRunStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunStyle == null) {
        break missingId;
      }

      id = R.id.preview;
      MyPreview1 preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recycler_view_color;
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      id = R.id.recycler_view_detail;
      RecyclerView recyclerViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetail == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      RecyclerView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_on_other_app;
      SwitchButton swOnOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (swOnOtherApp == null) {
        break missingId;
      }

      id = R.id.sw_turn_on;
      SwitchButton swTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (swTurnOn == null) {
        break missingId;
      }

      id = R.id.tv_allow_on_other_app;
      TextView tvAllowOnOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowOnOtherApp == null) {
        break missingId;
      }

      id = R.id.tv_border_color;
      TextView tvBorderColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderColor == null) {
        break missingId;
      }

      id = R.id.tv_border_style;
      TextView tvBorderStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderStyle == null) {
        break missingId;
      }

      id = R.id.tv_linear;
      TextView tvLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvLinear == null) {
        break missingId;
      }

      id = R.id.tv_reverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tv_run_style;
      TextView tvRunStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunStyle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sweep;
      TextView tvSweep = ViewBindings.findChildViewById(rootView, id);
      if (tvSweep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView to
      // ConstraintLayout happens here, after all the lookups, so a root of the wrong type surfaces
      // only once every child has been found.
      return new ActivityEdgeBinding((ConstraintLayout) rootView, contentView, img, img2, img3,
          img4, img5, img6, img7, img8, imgBack, imgBorder1, imgBorder2, imgBorder3,
          binding_layoutBorderSetting, layoutBorderStyle, layoutColor, layoutDirection,
          layoutRunStyle, preview, recyclerViewColor, recyclerViewDetail, recyclerViewTitle,
          scrollView, swOnOtherApp, swTurnOn, tvAllowOnOtherApp, tvBorderColor, tvBorderStyle,
          tvLinear, tvReverse, tvRunStyle, tvSave, tvSweep, tvTitle);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name for the
    // message. For example, a missing tv_save gives a name ending in id/tv_save. getResourceName
    // itself throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so code that guards against a layout mismatch must
    // catch that type. The message carries the resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
