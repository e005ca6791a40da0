/*
 * Gives typed access to the views of the date-time bottom sheet: two TimePickers for a start and
 * an end time, a TextView for each, and title, cancel and OK TextViews, all under a
 * ConstraintLayout root. The inflate overloads load R.layout.bottom_sheet_date_time and pass its
 * root to bind, and bind may also be called on a view inflated elsewhere. bind finds all seven
 * children by id before building the instance and throws on the first one missing, so a binding
 * never holds a null view.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

public final class BottomSheetDateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimePicker dateTimePickerEnd;

  @NonNull
  public final TimePicker dateTimePickerStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the order of the fields.
   */
  private BottomSheetDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimePicker dateTimePickerEnd, @NonNull TimePicker dateTimePickerStart,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dateTimePickerEnd = dateTimePickerEnd;
    this.dateTimePickerStart = dateTimePickerStart;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller has to place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false keeps
    // the return value the layout root; attaching, when asked for, is done by addView instead.
    View root = inflater.inflate(R.layout.bottom_sheet_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateTimeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The end picker is looked up before the start picker, so if both are missing the error
      // names date_time_picker_end.
      id = R.id.date_time_picker_end;
      TimePicker dateTimePickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerEnd == null) {
        break missingId;
      }

      id = R.id.date_time_picker_start;
      TimePicker dateTimePickerStart = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerStart == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new BottomSheetDateTimeBinding((ConstraintLayout) rootView, dateTimePickerEnd,
          dateTimePickerStart, tvCancel, tvOk, tvTimeEnd, tvTimeStart, tvTitle);
    }
    // Resolves the numeric id to its full resource name so the message identifies which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
