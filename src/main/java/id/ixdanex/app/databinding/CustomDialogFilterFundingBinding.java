/*
 * Gives typed access to the custom_dialog_filter_funding layout. inflate creates the tree from the
 * resource and passes its root to bind, which fetches seven children by id in a fixed order: two
 * text buttons, an EditText, two LinearLayout sections and two RecyclerView lists. Any absent id
 * aborts with a NullPointerException naming it; otherwise the private constructor stores the root
 * and the views in final fields for the caller to use.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogFilterFundingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonShow;

  /**
   * Exposed as an EditText so callers can read and change its text directly; bind does not touch
   * its content.
   */
  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutFundingType;

  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RecyclerView revListFundingType;

  private CustomDialogFilterFundingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonReset, @NonNull TextView buttonShow, @NonNull EditText inputAmount,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutFundingType,
      @NonNull RecyclerView revListCategory, @NonNull RecyclerView revListFundingType) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonShow = buttonShow;
    this.inputAmount = inputAmount;
    this.layoutCategory = layoutCategory;
    this.layoutFundingType = layoutFundingType;
    this.revListCategory = revListCategory;
    this.revListFundingType = revListFundingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching; the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static CustomDialogFilterFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFilterFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root rather than parent, which is what
    // bind expects; parent only lends layout params. Attaching happens afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_filter_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFilterFundingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of these lookups fixes which id is reported. If inputAmount and revListFundingType
    // are both absent, the break happens at inputAmount and the message names it.
    missingId: {
      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonShow;
      TextView buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.inputAmount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutFundingType;
      LinearLayout layoutFundingType = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundingType == null) {
        break missingId;
      }

      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      id = R.id.revListFundingType;
      RecyclerView revListFundingType = ViewBindings.findChildViewById(rootView, id);
      if (revListFundingType == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast requires the layout's
      // outer element to be a LinearLayout, or it throws ClassCastException.
      return new CustomDialogFilterFundingBinding((LinearLayout) rootView, buttonReset, buttonShow,
          inputAmount, layoutCategory, layoutFundingType, revListCategory, revListFundingType);
    }
    // Turns the numeric id into its resource name, so the error reads as package:id/buttonShow
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
