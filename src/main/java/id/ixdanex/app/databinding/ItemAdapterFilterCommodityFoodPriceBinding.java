/*
 * Binds the item_adapter_filter_commodity_food_price layout, a LinearLayout root holding a
 * radioButton and a title, to final fields. inflate turns the resource into a tree and passes it
 * to bind. bind casts the root, resolves the two children by id and throws if either is absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterFilterCommodityFoodPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same reference as rootView, taken from the cast root rather than looked up.
   */
  @NonNull
  public final LinearLayout itemAdapterFilterCommodityFoodPrice;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  private ItemAdapterFilterCommodityFoodPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterFilterCommodityFoodPrice,
      @NonNull RadioButton radioButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterFilterCommodityFoodPrice = itemAdapterFilterCommodityFoodPrice;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFilterCommodityFoodPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for callers with no parent; it returns a tree not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFilterCommodityFoodPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params for that parent without adding
    // the view. The addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_adapter_filter_commodity_food_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFilterCommodityFoodPriceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // radioButton is looked up before title. If both are absent, the message names radioButton,
    // because the first null break leaves id at that value.
    missingId: {
      LinearLayout itemAdapterFilterCommodityFoodPrice = (LinearLayout) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterFilterCommodityFoodPriceBinding((LinearLayout) rootView,
          itemAdapterFilterCommodityFoodPrice, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
