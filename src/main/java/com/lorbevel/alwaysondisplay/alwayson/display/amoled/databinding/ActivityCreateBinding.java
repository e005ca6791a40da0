/*
 * Holds typed references to the views of the activity_create layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout from the resource and hands
 * the root to bind. bind then resolves each expected child id in a fixed order and passes every
 * found view to the private constructor. The resulting object keeps those references in final
 * fields for its lifetime. If any id cannot be found, no binding is built and bind throws instead.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView;
import com.lorbevel.remiads.native_ads.ViewNativeAds;

/**
 * Instances exist only through bind, since the constructor is private; every public field is final
 * and set once, so a binding never changes which views it points to.
 */
public final class ActivityCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout; bind
   * guarantees this by casting the root view before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLayoutMove;

  @NonNull
  public final LinearLayout btnBackground;

  @NonNull
  public final LinearLayout btnBattery;

  @NonNull
  public final LinearLayout btnDateStyle;

  @NonNull
  public final LinearLayout btnFontStyle;

  @NonNull
  public final LinearLayout btnSticker;

  @NonNull
  public final LinearLayout btnWatchface;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgAddX;

  @NonNull
  public final ImageView imgAddY;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgColorPicker;

  @NonNull
  public final ImageView imgCreateBackground;

  @NonNull
  public final ImageView imgCreateBattery;

  @NonNull
  public final ImageView imgCreateDateStyle;

  @NonNull
  public final ImageView imgCreateFontStyle;

  @NonNull
  public final ImageView imgCreateSticker;

  @NonNull
  public final ImageView imgCreateWatchface;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgMinusX;

  @NonNull
  public final ImageView imgMinusY;

  @NonNull
  public final ImageView imgSave;

  /**
   * Unlike bottomLayoutMove, which is typed as a plain View, this field is typed as a
   * ConstraintLayout, so bind fails with a ClassCastException if the view with that id has another
   * type.
   */
  @NonNull
  public final ConstraintLayout layoutMove;

  /**
   * Typed as the app's StickerView, so the view found under main_view must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final StickerView mainView;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root itself rather
   * than by looking up a child id; this field is the public route to that object alongside
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SeekBar seekbarSize;

  @NonNull
  public final SeekBar seekbarX;

  @NonNull
  public final SeekBar seekbarY;

  @NonNull
  public final TextView tvCenterH;

  @NonNull
  public final TextView tvCenterW;

  @NonNull
  public final TextView tvCreateBackground;

  @NonNull
  public final TextView tvCreateBattery;

  @NonNull
  public final TextView tvCreateDateStyle;

  @NonNull
  public final TextView tvCreateFontStyle;

  @NonNull
  public final TextView tvCreateSticker;

  @NonNull
  public final TextView tvCreateWatchface;

  @NonNull
  public final TextView tvLocationX;

  @NonNull
  public final TextView tvLocationY;

  @NonNull
  public final TextView tvScale;

  /**
   * Typed as ViewNativeAds from the ads library; bind requires the view with id v_ads to be of
   * that type.
   */
  @NonNull
  public final ViewNativeAds vAds;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewUnder;

  /**
   * Receives views already checked for presence by bind, so it only copies them into fields and
   * does no lookups or validation of its own.
   */
  private ActivityCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLayoutMove, @NonNull LinearLayout btnBackground,
      @NonNull LinearLayout btnBattery, @NonNull LinearLayout btnDateStyle,
      @NonNull LinearLayout btnFontStyle, @NonNull LinearLayout btnSticker,
      @NonNull LinearLayout btnWatchface, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imgAddX, @NonNull ImageView imgAddY, @NonNull ImageView imgBack,
      @NonNull ImageView imgColorPicker, @NonNull ImageView imgCreateBackground,
      @NonNull ImageView imgCreateBattery, @NonNull ImageView imgCreateDateStyle,
      @NonNull ImageView imgCreateFontStyle, @NonNull ImageView imgCreateSticker,
      @NonNull ImageView imgCreateWatchface, @NonNull ImageView imgGrid,
      @NonNull ImageView imgMinusX, @NonNull ImageView imgMinusY, @NonNull ImageView imgSave,
      @NonNull ConstraintLayout layoutMove, @NonNull StickerView mainView,
      @NonNull ConstraintLayout parent, @NonNull SeekBar seekbarSize, @NonNull SeekBar seekbarX,
      @NonNull SeekBar seekbarY, @NonNull TextView tvCenterH, @NonNull TextView tvCenterW,
      @NonNull TextView tvCreateBackground, @NonNull TextView tvCreateBattery,
      @NonNull TextView tvCreateDateStyle, @NonNull TextView tvCreateFontStyle,
      @NonNull TextView tvCreateSticker, @NonNull TextView tvCreateWatchface,
      @NonNull TextView tvLocationX, @NonNull TextView tvLocationY, @NonNull TextView tvScale,
      @NonNull ViewNativeAds vAds, @NonNull View vTop, @NonNull View viewUnder) {
    // Each parameter is stored in the field of the same name; the argument order must match the
    // order bind passes them, or views would end up in the wrong fields whenever their types
    // agree.
    this.rootView = rootView;
    this.bottomLayoutMove = bottomLayoutMove;
    this.btnBackground = btnBackground;
    this.btnBattery = btnBattery;
    this.btnDateStyle = btnDateStyle;
    this.btnFontStyle = btnFontStyle;
    this.btnSticker = btnSticker;
    this.btnWatchface = btnWatchface;
    this.horizontalScrollView = horizontalScrollView;
    this.imgAddX = imgAddX;
    this.imgAddY = imgAddY;
    this.imgBack = imgBack;
    this.imgColorPicker = imgColorPicker;
    this.imgCreateBackground = imgCreateBackground;
    this.imgCreateBattery = imgCreateBattery;
    this.imgCreateDateStyle = imgCreateDateStyle;
    this.imgCreateFontStyle = imgCreateFontStyle;
    this.imgCreateSticker = imgCreateSticker;
    this.imgCreateWatchface = imgCreateWatchface;
    this.imgGrid = imgGrid;
    this.imgMinusX = imgMinusX;
    this.imgMinusY = imgMinusY;
    this.imgSave = imgSave;
    this.layoutMove = layoutMove;
    this.mainView = mainView;
    this.parent = parent;
    this.seekbarSize = seekbarSize;
    this.seekbarX = seekbarX;
    this.seekbarY = seekbarY;
    this.tvCenterH = tvCenterH;
    this.tvCenterW = tvCenterW;
    this.tvCreateBackground = tvCreateBackground;
    this.tvCreateBattery = tvCreateBattery;
    this.tvCreateDateStyle = tvCreateDateStyle;
    this.tvCreateFontStyle = tvCreateFontStyle;
    this.tvCreateSticker = tvCreateSticker;
    this.tvCreateWatchface = tvCreateWatchface;
    this.tvLocationX = tvLocationX;
    this.tvLocationY = tvLocationY;
    this.tvScale = tvScale;
    this.vAds = vAds;
    this.vTop = vTop;
    this.viewUnder = viewUnder;
  }

  /**
   * Returns the same object as the public parent field, narrowed to ConstraintLayout in place of
   * the interface's plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment, so the returned
   * root has no parent and layout params from a container are not applied.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * after inflation; with false, parent only informs inflation and may be null.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment always off so the call returns the layout's own root; attaching
    // inside inflate would return the parent instead, which bind could not cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    // Attaching here, after inflation, gives the same end state as letting the inflater attach
    // while keeping root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the missing-view check happen in bind, so both inflate paths and direct
    // callers share one failure behaviour.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of activity_create; the lookups search
   * beneath it, and the final cast fails with a ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; only a
    // full pass reaches the return inside, so the throw below runs only when some lookup came back
    // null.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; for example a missing btn_battery leaves id equal to R.id.btn_battery, and the
      // error names that view.
      id = R.id.bottom_layout_move;
      // findChildViewById returns a generic type, so the assignment to the declared variable type
      // carries a cast; a view of the wrong class fails with ClassCastException here rather than
      // with the missing-view error.
      View bottomLayoutMove = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists beneath the root; the same check follows every
      // lookup, so the first absent id in order ends the scan and later ids are never tried.
      if (bottomLayoutMove == null) {
        break missingId;
      }

      id = R.id.btn_background;
      LinearLayout btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btn_battery;
      LinearLayout btnBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.btn_date_style;
      LinearLayout btnDateStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnDateStyle == null) {
        break missingId;
      }

      id = R.id.btn_font_style;
      LinearLayout btnFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnFontStyle == null) {
        break missingId;
      }

      id = R.id.btn_sticker;
      LinearLayout btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = R.id.btn_watchface;
      LinearLayout btnWatchface = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchface == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.img_add_x;
      ImageView imgAddX = ViewBindings.findChildViewById(rootView, id);
      if (imgAddX == null) {
        break missingId;
      }

      id = R.id.img_add_y;
      ImageView imgAddY = ViewBindings.findChildViewById(rootView, id);
      if (imgAddY == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_color_picker;
      ImageView imgColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgColorPicker == null) {
        break missingId;
      }

      id = R.id.img_create_background;
      ImageView imgCreateBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateBackground == null) {
        break missingId;
      }

      id = R.id.img_create_battery;
      ImageView imgCreateBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateBattery == null) {
        break missingId;
      }

      id = R.id.img_create_date_style;
      ImageView imgCreateDateStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateDateStyle == null) {
        break missingId;
      }

      id = R.id.img_create_font_style;
      ImageView imgCreateFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateFontStyle == null) {
        break missingId;
      }

      id = R.id.img_create_sticker;
      ImageView imgCreateSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateSticker == null) {
        break missingId;
      }

      id = R.id.img_create_watchface;
      ImageView imgCreateWatchface = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateWatchface == null) {
        break missingId;
      }

      id = R.id.img_grid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_minus_x;
      ImageView imgMinusX = ViewBindings.findChildViewById(rootView, id);
      if (imgMinusX == null) {
        break missingId;
      }

      id = R.id.img_minus_y;
      ImageView imgMinusY = ViewBindings.findChildViewById(rootView, id);
      if (imgMinusY == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.layout_move;
      ConstraintLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      // The main_view lookup must yield a StickerView; the cast implied by the generic call
      // enforces this at this line.
      id = R.id.main_view;
      StickerView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // The parent field needs no lookup or null check because it is the root itself; this cast
      // and the one in the constructor call apply to the same object.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.seekbar_size;
      SeekBar seekbarSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSize == null) {
        break missingId;
      }

      id = R.id.seekbar_x;
      SeekBar seekbarX = ViewBindings.findChildViewById(rootView, id);
      if (seekbarX == null) {
        break missingId;
      }

      id = R.id.seekbar_y;
      SeekBar seekbarY = ViewBindings.findChildViewById(rootView, id);
      if (seekbarY == null) {
        break missingId;
      }

      id = R.id.tv_center_h;
      TextView tvCenterH = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterH == null) {
        break missingId;
      }

      id = R.id.tv_center_w;
      TextView tvCenterW = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterW == null) {
        break missingId;
      }

      id = R.id.tv_create_background;
      TextView tvCreateBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBackground == null) {
        break missingId;
      }

      id = R.id.tv_create_battery;
      TextView tvCreateBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBattery == null) {
        break missingId;
      }

      id = R.id.tv_create_date_style;
      TextView tvCreateDateStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDateStyle == null) {
        break missingId;
      }

      id = R.id.tv_create_font_style;
      TextView tvCreateFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFontStyle == null) {
        break missingId;
      }

      id = R.id.tv_create_sticker;
      TextView tvCreateSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSticker == null) {
        break missingId;
      }

      id = R.id.tv_create_watchface;
      TextView tvCreateWatchface = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWatchface == null) {
        break missingId;
      }

      id = R.id.tv_location_x;
      TextView tvLocationX = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationX == null) {
        break missingId;
      }

      id = R.id.tv_location_y;
      TextView tvLocationY = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationY == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      // v_ads is checked like any other id, so a layout variant without the ad view makes bind
      // throw rather than leave vAds empty.
      id = R.id.v_ads;
      ViewNativeAds vAds = ViewBindings.findChildViewById(rootView, id);
      if (vAds == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // This is the last required id; reaching past this check means all the lookups succeeded and
      // the binding can be built.
      id = R.id.view_under;
      View viewUnder = ViewBindings.findChildViewById(rootView, id);
      if (viewUnder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with the root passed both as
      // rootView and, through the parent variable, as the public parent field.
      return new ActivityCreateBinding((ConstraintLayout) rootView, bottomLayoutMove, btnBackground,
          btnBattery, btnDateStyle, btnFontStyle, btnSticker, btnWatchface, horizontalScrollView,
          imgAddX, imgAddY, imgBack, imgColorPicker, imgCreateBackground, imgCreateBattery,
          imgCreateDateStyle, imgCreateFontStyle, imgCreateSticker, imgCreateWatchface, imgGrid,
          imgMinusX, imgMinusY, imgSave, layoutMove, mainView, parent, seekbarSize, seekbarX,
          seekbarY, tvCenterH, tvCenterW, tvCreateBackground, tvCreateBattery, tvCreateDateStyle,
          tvCreateFontStyle, tvCreateSticker, tvCreateWatchface, tvLocationX, tvLocationY, tvScale,
          vAds, vTop, viewUnder);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into the package-qualified name such as "package:id/btn_battery".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so callers see which
    // required view was absent instead of a bare null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
