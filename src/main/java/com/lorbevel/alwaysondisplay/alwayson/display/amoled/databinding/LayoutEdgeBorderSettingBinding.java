/*
 * Binds the views of the layout_edge_border_setting layout to typed, final fields, so callers
 * reach its image, seek bar, text and nested ConstraintLayout children without repeated lookups.
 * Every instance comes from bind. Callers either call bind on a view that is already inflated, or
 * call an inflate overload, which inflates the layout and then calls bind. bind checks every
 * required child in a fixed order and throws a NullPointerException naming the first missing id,
 * so a returned binding never holds a null field. The root is cast to ConstraintLayout and stored
 * twice, as rootView and as layoutBorderSetting, so both refer to one object.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

/**
 * The class is final and its only constructor is private, so bind is the single way to get an
 * instance. It holds references only and sets no listener, text, progress or range on any view, so
 * callers configure the views after binding.
 */
public final class LayoutEdgeBorderSettingBinding implements ViewBinding {
  /**
   * Returned through getRoot. bind fills it by casting the view it receives, so a root of another
   * type fails with ClassCastException once the lookups before that cast have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBorderBorderSetting;

  @NonNull
  public final ImageView imgHoleCircle;

  @NonNull
  public final ImageView imgHoleRound;

  @NonNull
  public final ImageView imgInfinityU;

  @NonNull
  public final ImageView imgInfinityV;

  @NonNull
  public final ImageView imgScreenDefault;

  @NonNull
  public final ImageView imgScreenHole;

  @NonNull
  public final ImageView imgScreenInfinity;

  @NonNull
  public final ImageView imgScreenNotch;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layoutBorderSetting;

  /**
   * Fourteen SeekBar fields follow, each found by its sb_ id. Their range and progress come from
   * the layout or from callers, not from this class.
   */
  @NonNull
  public final SeekBar sbBorderSize;

  @NonNull
  public final SeekBar sbHoleHeight;

  @NonNull
  public final SeekBar sbHolePositionLeft;

  @NonNull
  public final SeekBar sbHolePositionTop;

  @NonNull
  public final SeekBar sbHoleRadius;

  @NonNull
  public final SeekBar sbInfinityWidth;

  @NonNull
  public final SeekBar sbNotchHeight;

  @NonNull
  public final SeekBar sbNotchRadiusBottom;

  @NonNull
  public final SeekBar sbNotchRadiusTop;

  @NonNull
  public final SeekBar sbNotchWidthBottom;

  @NonNull
  public final SeekBar sbNotchWidthTop;

  @NonNull
  public final SeekBar sbRadiusBottom;

  @NonNull
  public final SeekBar sbRadiusTop;

  @NonNull
  public final SeekBar sbSpeed;

  /**
   * These three nested ConstraintLayouts are bound as plain references like every other child,
   * with nothing set on them here.
   */
  @NonNull
  public final ConstraintLayout subHole;

  @NonNull
  public final ConstraintLayout subInfinity;

  @NonNull
  public final ConstraintLayout subNotch;

  /**
   * Twenty-three TextView fields follow, one per tv_ id. Adding a view means adding a field, a
   * matching constructor parameter and assignment, a lookup in bind and an argument in its
   * constructor call.
   */
  @NonNull
  public final TextView tvBorderSetting;

  @NonNull
  public final TextView tvBorderSize;

  @NonNull
  public final TextView tvHoleCircle;

  @NonNull
  public final TextView tvHoleHeight;

  @NonNull
  public final TextView tvHolePositionLeft;

  @NonNull
  public final TextView tvHolePositionTop;

  @NonNull
  public final TextView tvHoleRadius;

  @NonNull
  public final TextView tvHoleRound;

  @NonNull
  public final TextView tvInfinityU;

  @NonNull
  public final TextView tvInfinityV;

  @NonNull
  public final TextView tvInfinityWidth;

  @NonNull
  public final TextView tvNotchHeight;

  @NonNull
  public final TextView tvNotchRadiusBottom;

  @NonNull
  public final TextView tvNotchRadiusTop;

  @NonNull
  public final TextView tvNotchWidthBottom;

  @NonNull
  public final TextView tvNotchWidthTop;

  @NonNull
  public final TextView tvRadiusBottom;

  @NonNull
  public final TextView tvRadiusTop;

  @NonNull
  public final TextView tvScreenDefault;

  @NonNull
  public final TextView tvScreenHole;

  @NonNull
  public final TextView tvScreenInfinity;

  @NonNull
  public final TextView tvScreenNotch;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so only bind calls it, after every argument has been checked non-null. The fifty
   * arguments after rootView include long runs of the same type, so swapping two of them in bind's
   * call would still compile and silently bind the wrong view.
   */
  private LayoutEdgeBorderSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBorderBorderSetting, @NonNull ImageView imgHoleCircle,
      @NonNull ImageView imgHoleRound, @NonNull ImageView imgInfinityU,
      @NonNull ImageView imgInfinityV, @NonNull ImageView imgScreenDefault,
      @NonNull ImageView imgScreenHole, @NonNull ImageView imgScreenInfinity,
      @NonNull ImageView imgScreenNotch, @NonNull ConstraintLayout layoutBorderSetting,
      @NonNull SeekBar sbBorderSize, @NonNull SeekBar sbHoleHeight,
      @NonNull SeekBar sbHolePositionLeft, @NonNull SeekBar sbHolePositionTop,
      @NonNull SeekBar sbHoleRadius, @NonNull SeekBar sbInfinityWidth,
      @NonNull SeekBar sbNotchHeight, @NonNull SeekBar sbNotchRadiusBottom,
      @NonNull SeekBar sbNotchRadiusTop, @NonNull SeekBar sbNotchWidthBottom,
      @NonNull SeekBar sbNotchWidthTop, @NonNull SeekBar sbRadiusBottom,
      @NonNull SeekBar sbRadiusTop, @NonNull SeekBar sbSpeed, @NonNull ConstraintLayout subHole,
      @NonNull ConstraintLayout subInfinity, @NonNull ConstraintLayout subNotch,
      @NonNull TextView tvBorderSetting, @NonNull TextView tvBorderSize,
      @NonNull TextView tvHoleCircle, @NonNull TextView tvHoleHeight,
      @NonNull TextView tvHolePositionLeft, @NonNull TextView tvHolePositionTop,
      @NonNull TextView tvHoleRadius, @NonNull TextView tvHoleRound, @NonNull TextView tvInfinityU,
      @NonNull TextView tvInfinityV, @NonNull TextView tvInfinityWidth,
      @NonNull TextView tvNotchHeight, @NonNull TextView tvNotchRadiusBottom,
      @NonNull TextView tvNotchRadiusTop, @NonNull TextView tvNotchWidthBottom,
      @NonNull TextView tvNotchWidthTop, @NonNull TextView tvRadiusBottom,
      @NonNull TextView tvRadiusTop, @NonNull TextView tvScreenDefault,
      @NonNull TextView tvScreenHole, @NonNull TextView tvScreenInfinity,
      @NonNull TextView tvScreenNotch, @NonNull TextView tvSpeed) {
    // Plain assignments in declaration order; no check or conversion happens here.
    this.rootView = rootView;
    this.imgBorderBorderSetting = imgBorderBorderSetting;
    this.imgHoleCircle = imgHoleCircle;
    this.imgHoleRound = imgHoleRound;
    this.imgInfinityU = imgInfinityU;
    this.imgInfinityV = imgInfinityV;
    this.imgScreenDefault = imgScreenDefault;
    this.imgScreenHole = imgScreenHole;
    this.imgScreenInfinity = imgScreenInfinity;
    this.imgScreenNotch = imgScreenNotch;
    this.layoutBorderSetting = layoutBorderSetting;
    this.sbBorderSize = sbBorderSize;
    this.sbHoleHeight = sbHoleHeight;
    this.sbHolePositionLeft = sbHolePositionLeft;
    this.sbHolePositionTop = sbHolePositionTop;
    this.sbHoleRadius = sbHoleRadius;
    this.sbInfinityWidth = sbInfinityWidth;
    this.sbNotchHeight = sbNotchHeight;
    this.sbNotchRadiusBottom = sbNotchRadiusBottom;
    this.sbNotchRadiusTop = sbNotchRadiusTop;
    this.sbNotchWidthBottom = sbNotchWidthBottom;
    this.sbNotchWidthTop = sbNotchWidthTop;
    this.sbRadiusBottom = sbRadiusBottom;
    this.sbRadiusTop = sbRadiusTop;
    this.sbSpeed = sbSpeed;
    this.subHole = subHole;
    this.subInfinity = subInfinity;
    this.subNotch = subNotch;
    this.tvBorderSetting = tvBorderSetting;
    this.tvBorderSize = tvBorderSize;
    this.tvHoleCircle = tvHoleCircle;
    this.tvHoleHeight = tvHoleHeight;
    this.tvHolePositionLeft = tvHolePositionLeft;
    this.tvHolePositionTop = tvHolePositionTop;
    this.tvHoleRadius = tvHoleRadius;
    this.tvHoleRound = tvHoleRound;
    this.tvInfinityU = tvInfinityU;
    this.tvInfinityV = tvInfinityV;
    this.tvInfinityWidth = tvInfinityWidth;
    this.tvNotchHeight = tvNotchHeight;
    this.tvNotchRadiusBottom = tvNotchRadiusBottom;
    this.tvNotchRadiusTop = tvNotchRadiusTop;
    this.tvNotchWidthBottom = tvNotchWidthBottom;
    this.tvNotchWidthTop = tvNotchWidthTop;
    this.tvRadiusBottom = tvRadiusBottom;
    this.tvRadiusTop = tvRadiusTop;
    this.tvScreenDefault = tvScreenDefault;
    this.tvScreenHole = tvScreenHole;
    this.tvScreenInfinity = tvScreenInfinity;
    this.tvScreenNotch = tvScreenNotch;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without a parent and its layout_ attributes from
   * the XML get no LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static LayoutEdgeBorderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding whether attachToParent is true or false; with false, the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static LayoutEdgeBorderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.layout_edge_border_setting, parent, false);
    // Attaching is done by hand here instead. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Example: if the layout had no tv_hole_circle, these would succeed in turn: the nine image
   * lookups, the root cast, the fourteen seek bars, the three sub layouts, tv_border_setting and
   * tv_border_size. id would then be R.id.tv_hole_circle at the break, and the exception would
   * name that id.
   */
  @NonNull
  public static LayoutEdgeBorderSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block ends in a return, so control reaches the throw below only through a break.
    // The label and the later String can both be named missingId because labels and variables are
    // separate namespaces in Java.
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still names the view that
      // was not found.
      id = R.id.img_border_border_setting;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when rootView is not a ViewGroup. A view whose id matches but whose class differs throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      ImageView imgBorderBorderSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgBorderBorderSetting == null) {
        break missingId;
      }

      id = R.id.img_hole_circle;
      ImageView imgHoleCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgHoleCircle == null) {
        break missingId;
      }

      id = R.id.img_hole_round;
      ImageView imgHoleRound = ViewBindings.findChildViewById(rootView, id);
      if (imgHoleRound == null) {
        break missingId;
      }

      id = R.id.img_infinity_u;
      ImageView imgInfinityU = ViewBindings.findChildViewById(rootView, id);
      if (imgInfinityU == null) {
        break missingId;
      }

      id = R.id.img_infinity_v;
      ImageView imgInfinityV = ViewBindings.findChildViewById(rootView, id);
      if (imgInfinityV == null) {
        break missingId;
      }

      id = R.id.img_screen_default;
      ImageView imgScreenDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenDefault == null) {
        break missingId;
      }

      id = R.id.img_screen_hole;
      ImageView imgScreenHole = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenHole == null) {
        break missingId;
      }

      id = R.id.img_screen_infinity;
      ImageView imgScreenInfinity = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenInfinity == null) {
        break missingId;
      }

      id = R.id.img_screen_notch;
      ImageView imgScreenNotch = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenNotch == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, not the missing-id error.
      ConstraintLayout layoutBorderSetting = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of id name; the order only decides which id is reported
      // when several are missing.
      id = R.id.sb_border_size;
      SeekBar sbBorderSize = ViewBindings.findChildViewById(rootView, id);
      if (sbBorderSize == null) {
        break missingId;
      }

      id = R.id.sb_hole_height;
      SeekBar sbHoleHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbHoleHeight == null) {
        break missingId;
      }

      id = R.id.sb_hole_position_left;
      SeekBar sbHolePositionLeft = ViewBindings.findChildViewById(rootView, id);
      if (sbHolePositionLeft == null) {
        break missingId;
      }

      id = R.id.sb_hole_position_top;
      SeekBar sbHolePositionTop = ViewBindings.findChildViewById(rootView, id);
      if (sbHolePositionTop == null) {
        break missingId;
      }

      id = R.id.sb_hole_radius;
      SeekBar sbHoleRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbHoleRadius == null) {
        break missingId;
      }

      id = R.id.sb_infinity_width;
      SeekBar sbInfinityWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbInfinityWidth == null) {
        break missingId;
      }

      id = R.id.sb_notch_height;
      SeekBar sbNotchHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbNotchHeight == null) {
        break missingId;
      }

      id = R.id.sb_notch_radius_bottom;
      SeekBar sbNotchRadiusBottom = ViewBindings.findChildViewById(rootView, id);
      if (sbNotchRadiusBottom == null) {
        break missingId;
      }

      id = R.id.sb_notch_radius_top;
      SeekBar sbNotchRadiusTop = ViewBindings.findChildViewById(rootView, id);
      if (sbNotchRadiusTop == null) {
        break missingId;
      }

      id = R.id.sb_notch_width_bottom;
      SeekBar sbNotchWidthBottom = ViewBindings.findChildViewById(rootView, id);
      if (sbNotchWidthBottom == null) {
        break missingId;
      }

      id = R.id.sb_notch_width_top;
      SeekBar sbNotchWidthTop = ViewBindings.findChildViewById(rootView, id);
      if (sbNotchWidthTop == null) {
        break missingId;
      }

      id = R.id.sb_radius_bottom;
      SeekBar sbRadiusBottom = ViewBindings.findChildViewById(rootView, id);
      if (sbRadiusBottom == null) {
        break missingId;
      }

      id = R.id.sb_radius_top;
      SeekBar sbRadiusTop = ViewBindings.findChildViewById(rootView, id);
      if (sbRadiusTop == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      // sub_hole, sub_infinity and sub_notch are searched from the root like every other id, so
      // where they sit in the view tree does not affect binding.
      id = R.id.sub_hole;
      ConstraintLayout subHole = ViewBindings.findChildViewById(rootView, id);
      if (subHole == null) {
        break missingId;
      }

      id = R.id.sub_infinity;
      ConstraintLayout subInfinity = ViewBindings.findChildViewById(rootView, id);
      if (subInfinity == null) {
        break missingId;
      }

      id = R.id.sub_notch;
      ConstraintLayout subNotch = ViewBindings.findChildViewById(rootView, id);
      if (subNotch == null) {
        break missingId;
      }

      id = R.id.tv_border_setting;
      TextView tvBorderSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderSetting == null) {
        break missingId;
      }

      id = R.id.tv_border_size;
      TextView tvBorderSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderSize == null) {
        break missingId;
      }

      id = R.id.tv_hole_circle;
      TextView tvHoleCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleCircle == null) {
        break missingId;
      }

      id = R.id.tv_hole_height;
      TextView tvHoleHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleHeight == null) {
        break missingId;
      }

      id = R.id.tv_hole_position_left;
      TextView tvHolePositionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHolePositionLeft == null) {
        break missingId;
      }

      id = R.id.tv_hole_position_top;
      TextView tvHolePositionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvHolePositionTop == null) {
        break missingId;
      }

      id = R.id.tv_hole_radius;
      TextView tvHoleRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleRadius == null) {
        break missingId;
      }

      id = R.id.tv_hole_round;
      TextView tvHoleRound = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleRound == null) {
        break missingId;
      }

      id = R.id.tv_infinity_u;
      TextView tvInfinityU = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinityU == null) {
        break missingId;
      }

      id = R.id.tv_infinity_v;
      TextView tvInfinityV = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinityV == null) {
        break missingId;
      }

      id = R.id.tv_infinity_width;
      TextView tvInfinityWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinityWidth == null) {
        break missingId;
      }

      id = R.id.tv_notch_height;
      TextView tvNotchHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNotchHeight == null) {
        break missingId;
      }

      id = R.id.tv_notch_radius_bottom;
      TextView tvNotchRadiusBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNotchRadiusBottom == null) {
        break missingId;
      }

      id = R.id.tv_notch_radius_top;
      TextView tvNotchRadiusTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNotchRadiusTop == null) {
        break missingId;
      }

      id = R.id.tv_notch_width_bottom;
      TextView tvNotchWidthBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNotchWidthBottom == null) {
        break missingId;
      }

      id = R.id.tv_notch_width_top;
      TextView tvNotchWidthTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNotchWidthTop == null) {
        break missingId;
      }

      id = R.id.tv_radius_bottom;
      TextView tvRadiusBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusBottom == null) {
        break missingId;
      }

      id = R.id.tv_radius_top;
      TextView tvRadiusTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusTop == null) {
        break missingId;
      }

      id = R.id.tv_screen_default;
      TextView tvScreenDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenDefault == null) {
        break missingId;
      }

      id = R.id.tv_screen_hole;
      TextView tvScreenHole = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenHole == null) {
        break missingId;
      }

      id = R.id.tv_screen_infinity;
      TextView tvScreenInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenInfinity == null) {
        break missingId;
      }

      id = R.id.tv_screen_notch;
      TextView tvScreenNotch = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenNotch == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView, and it is passed a second time through
      // layoutBorderSetting as the same object. The argument order must match the constructor's
      // parameters exactly.
      return new LayoutEdgeBorderSettingBinding((ConstraintLayout) rootView, imgBorderBorderSetting,
          imgHoleCircle, imgHoleRound, imgInfinityU, imgInfinityV, imgScreenDefault, imgScreenHole,
          imgScreenInfinity, imgScreenNotch, layoutBorderSetting, sbBorderSize, sbHoleHeight,
          sbHolePositionLeft, sbHolePositionTop, sbHoleRadius, sbInfinityWidth, sbNotchHeight,
          sbNotchRadiusBottom, sbNotchRadiusTop, sbNotchWidthBottom, sbNotchWidthTop, sbRadiusBottom,
          sbRadiusTop, sbSpeed, subHole, subInfinity, subNotch, tvBorderSetting, tvBorderSize,
          tvHoleCircle, tvHoleHeight, tvHolePositionLeft, tvHolePositionTop, tvHoleRadius,
          tvHoleRound, tvInfinityU, tvInfinityV, tvInfinityWidth, tvNotchHeight,
          tvNotchRadiusBottom, tvNotchRadiusTop, tvNotchWidthBottom, tvNotchWidthTop,
          tvRadiusBottom, tvRadiusTop, tvScreenDefault, tvScreenHole, tvScreenInfinity,
          tvScreenNotch, tvSpeed);
    }
    // getResourceName returns the package:type/entry form, for example ending in id/tv_speed, and
    // throws Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning null, callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
