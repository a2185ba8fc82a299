/*
 * Gives typed access to the five required children of the
 * activity_choose_commodity_filter_food_price layout. inflate builds the tree and calls bind,
 * which looks the children up in order and returns a filled instance, or throws a
 * NullPointerException naming the first id it could not find. The toolbar is held as a nested
 * ToolbarFilterProvinceBinding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Final fields, set once by the private constructor after bind has found every view.
 */
public final class ActivityChooseCommodityFilterFoodPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListCommodity;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding for the included toolbar layout, not a View, so its widgets are reached
   * through this field.
   */
  @NonNull
  public final ToolbarFilterProvinceBinding toolbar;

  private ActivityChooseCommodityFilterFoodPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDataNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListCommodity, @NonNull TextView textNotFound,
      @NonNull ToolbarFilterProvinceBinding toolbar) {
    this.rootView = rootView;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.revListCommodity = revListCommodity;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCommodityFilterFoodPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCommodityFilterFoodPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. parent only shapes the layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_choose_commodity_filter_food_price, parent, false);
    // A null parent with this flag true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCommodityFilterFoodPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Success returns inside this block, and any failed lookup breaks out to the error path below.
    missingId: {
      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListCommodity;
      RecyclerView revListCommodity = ViewBindings.findChildViewById(rootView, id);
      if (revListCommodity == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's own required views are verified by its bind call rather than here.
      ToolbarFilterProvinceBinding binding_toolbar = ToolbarFilterProvinceBinding.bind(toolbar);

      // Requires the bound root to be a RelativeLayout, or a ClassCastException is thrown.
      return new ActivityChooseCommodityFilterFoodPriceBinding((RelativeLayout) rootView,
          layoutDataNotFound, progressBar, revListCommodity, textNotFound, binding_toolbar);
    }
    // Example: if layoutDataNotFound and progressBar are found but revListCommodity is not, the
    // message ends in id/revListCommodity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
