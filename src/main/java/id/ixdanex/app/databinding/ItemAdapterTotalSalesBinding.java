/*
 * Binds the item_adapter_total_sales layout, a RelativeLayout root holding a required EditText,
 * LinearLayout and TextView. inflate creates the tree and passes it to bind, which looks the three
 * children up in a fixed order and throws on the first one absent. A returned instance therefore
 * has every field set. The root is exposed both through getRoot and through itemAdapterTotalSales.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTotalSalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText inputTotalSales;

  /**
   * Alias of rootView, obtained in bind by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout itemAdapterTotalSales;

  @NonNull
  public final LinearLayout layoutInputSales;

  @NonNull
  public final TextView year;

  private ItemAdapterTotalSalesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText inputTotalSales, @NonNull RelativeLayout itemAdapterTotalSales,
      @NonNull LinearLayout layoutInputSales, @NonNull TextView year) {
    this.rootView = rootView;
    this.inputTotalSales = inputTotalSales;
    this.itemAdapterTotalSales = itemAdapterTotalSales;
    this.layoutInputSales = layoutInputSales;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTotalSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTotalSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so the addView below is the only attach; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_adapter_total_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTotalSalesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The order of lookups decides which id is reported. If both inputTotalSales and year are
    // absent, the message names inputTotalSales because it is checked first.
    missingId: {
      id = R.id.inputTotalSales;
      EditText inputTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (inputTotalSales == null) {
        break missingId;
      }

      // Cast of the root; throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout itemAdapterTotalSales = (RelativeLayout) rootView;

      id = R.id.layoutInputSales;
      // layoutInputSales and the EditText are each searched for among all of the root's
      // descendants, so the EditText is found even if it sits inside this LinearLayout.
      LinearLayout layoutInputSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSales == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new ItemAdapterTotalSalesBinding((RelativeLayout) rootView, inputTotalSales,
          itemAdapterTotalSales, layoutInputSales, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
