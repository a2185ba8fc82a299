/*
 * Gives typed access to the custom_dialog_filter_demand layout. inflate turns the resource into a
 * view tree, and bind pulls eight children from it by id: two text buttons, four Material
 * ChipGroup instances, a plain View and a RelativeLayout. bind either returns a fully filled
 * instance or throws, so every public field is non-null once construction succeeds. Fields are
 * final and set once in the private constructor, so the views stay fixed for the object's life.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import id.ixdanex.app.R;

public final class CustomDialogFilterDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final ChipGroup chipBuyer;

  @NonNull
  public final ChipGroup chipCategory;

  @NonNull
  public final ChipGroup chipProvince;

  @NonNull
  public final ChipGroup chipSorting;

  /**
   * Held as a plain View, so the binding gives no subclass methods; callers that need more must
   * cast it themselves.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final RelativeLayout layoutBottom;

  private CustomDialogFilterDemandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDone, @NonNull TextView buttonReset, @NonNull ChipGroup chipBuyer,
      @NonNull ChipGroup chipCategory, @NonNull ChipGroup chipProvince,
      @NonNull ChipGroup chipSorting, @NonNull View indicator,
      @NonNull RelativeLayout layoutBottom) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.chipBuyer = chipBuyer;
    this.chipCategory = chipCategory;
    this.chipProvince = chipProvince;
    this.chipSorting = chipSorting;
    this.indicator = indicator;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CustomDialogFilterDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFilterDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root instead of the parent, and bind
    // must receive that root; the parent still supplies layout params. With attachToParent true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialog_filter_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFilterDemandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before its lookup, so at a break id names the view just found
    // missing. For example, if chipProvince is absent, the chipSorting lookup and every later
    // lookup never run.
    missingId: {
      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.chipBuyer;
      // findChildViewById returns the view as the declared type. A view of another class carrying
      // chipBuyer's id makes this assignment throw ClassCastException rather than take the break.
      ChipGroup chipBuyer = ViewBindings.findChildViewById(rootView, id);
      if (chipBuyer == null) {
        break missingId;
      }

      id = R.id.chipCategory;
      ChipGroup chipCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipCategory == null) {
        break missingId;
      }

      id = R.id.chipProvince;
      ChipGroup chipProvince = ViewBindings.findChildViewById(rootView, id);
      if (chipProvince == null) {
        break missingId;
      }

      id = R.id.chipSorting;
      ChipGroup chipSorting = ViewBindings.findChildViewById(rootView, id);
      if (chipSorting == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      return new CustomDialogFilterDemandBinding((LinearLayout) rootView, buttonDone, buttonReset,
          chipBuyer, chipCategory, chipProvince, chipSorting, indicator, layoutBottom);
    }
    // getResourceName gives the full package:id/name form, so a missing indicator yields a message
    // ending in ':id/indicator'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
