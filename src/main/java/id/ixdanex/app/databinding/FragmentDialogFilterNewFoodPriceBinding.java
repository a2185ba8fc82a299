/*
 * Holds typed references to ten views of the R.layout.fragment_dialog_filter_new_food_price
 * layout, following the same flow as the marketplace binding. inflate creates the layout, may add
 * it to a parent and passes the root to bind. bind fetches the children in a fixed order, stops at
 * the first absent one and throws with its resource name, so any returned binding has all fields
 * filled.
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

public final class FragmentDialogFilterNewFoodPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout once all lookups succeed.
   */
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

  @NonNull
  public final View indicator;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCommodity;

  @NonNull
  public final RecyclerView revListCommodity;

  @NonNull
  public final RecyclerView revListProvince;

  @NonNull
  public final TextView textCommodity;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private FragmentDialogFilterNewFoodPriceBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root's layout_* attributes stay unresolved until it is placed
   * in a container.
   */
  @NonNull
  public static FragmentDialogFilterNewFoodPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and parent is added to only when attachToParent is
   * true. That calls parent.addView, so a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentDialogFilterNewFoodPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_filter_new_food_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all ten lookups succeed. For instance, if indicator is missing, id
   * holds R.id.indicator when the break happens, and layoutBottom and the later views are never
   * searched.
   */
  @NonNull
  public static FragmentDialogFilterNewFoodPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonDone;
      // Searches only below rootView and returns null if no view has the id; a view of the wrong
      // type fails with ClassCastException at this assignment.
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

      return new FragmentDialogFilterNewFoodPriceBinding((LinearLayout) rootView, buttonDone,
          buttonReset, buttonSeeAllCommodity, buttonSeeAllProvince, indicator, layoutBottom,
          layoutCommodity, revListCommodity, revListProvince, textCommodity);
    }
    // Converts the id of the failing lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
