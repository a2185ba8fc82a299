/*
 * Ties the fragment_dialog_filter_food_price_province layout to ten public final view fields: five
 * TextViews, one plain View, a RelativeLayout, a LinearLayout and two RecyclerViews. Both inflate
 * overloads produce the root and pass it to bind. bind looks up each ID in field order and returns
 * a binding only when all ten are found; otherwise it throws, naming the first missing one. No
 * text, listeners or adapters are set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class FragmentDialogFilterFoodPriceProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonSeeAllCommodity;

  @NonNull
  public final TextView buttonSeeAllProvince;

  /**
   * A plain View, so bind accepts any view class under this ID, and that lookup fails only if the
   * ID is absent.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCommodity;

  /**
   * Only located here; no adapter or layout manager is set, so the caller supplies both before it
   * shows items.
   */
  @NonNull
  public final RecyclerView revListCommodity;

  @NonNull
  public final RecyclerView revListProvince;

  @NonNull
  public final TextView textCommodity;

  /**
   * Private, so only bind creates instances, after each of the ten views has passed its null
   * check.
   */
  private FragmentDialogFilterFoodPriceProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDone, @NonNull TextView buttonReset,
      @NonNull TextView buttonSeeAllCommodity, @NonNull TextView buttonSeeAllProvince,
      @NonNull View indicator, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutCommodity, @NonNull RecyclerView revListCommodity,
      @NonNull RecyclerView revListProvince, @NonNull TextView textCommodity) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.buttonSeeAllCommodity = buttonSeeAllCommodity;
    this.buttonSeeAllProvince = buttonSeeAllProvince;
    this.indicator = indicator;
    this.layoutBottom = layoutBottom;
    this.layoutCommodity = layoutCommodity;
    this.revListCommodity = revListCommodity;
    this.revListProvince = revListProvince;
    this.textCommodity = textCommodity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFilterFoodPriceProvinceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's XML layout params are dropped for lack of a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFilterFoodPriceProvinceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_filter_food_price_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFilterFoodPriceProvinceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The first null ends the search, so with both buttonDone and textCommodity missing only
      // buttonDone is reported.
      id = R.id.buttonDone;
      // The generic lookup casts on assignment, so a non-TextView under this ID throws
      // ClassCastException instead of breaking.
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllCommodity;
      TextView buttonSeeAllCommodity = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllCommodity == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllProvince;
      TextView buttonSeeAllProvince = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllProvince == null) {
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

      id = R.id.layoutCommodity;
      LinearLayout layoutCommodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommodity == null) {
        break missingId;
      }

      id = R.id.revListCommodity;
      RecyclerView revListCommodity = ViewBindings.findChildViewById(rootView, id);
      if (revListCommodity == null) {
        break missingId;
      }

      id = R.id.revListProvince;
      RecyclerView revListProvince = ViewBindings.findChildViewById(rootView, id);
      if (revListProvince == null) {
        break missingId;
      }

      id = R.id.textCommodity;
      TextView textCommodity = ViewBindings.findChildViewById(rootView, id);
      if (textCommodity == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; the arguments follow the constructor's
      // parameter order.
      return new FragmentDialogFilterFoodPriceProvinceBinding((LinearLayout) rootView, buttonDone,
          buttonReset, buttonSeeAllCommodity, buttonSeeAllProvince, indicator, layoutBottom,
          layoutCommodity, revListCommodity, revListProvince, textCommodity);
    }
    // Only reached via break. getResourceName gives the full resource name of the ID still held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
