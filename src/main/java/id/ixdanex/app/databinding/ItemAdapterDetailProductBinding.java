/*
 * Wraps an inflated item_adapter_detail_product layout in a view binding that holds its
 * LinearLayout root and two TextViews, types and value. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each child by id and either returns a binding with final fields or throws, naming
 * the first missing view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterDetailProduct;

  @NonNull
  public final TextView types;

  @NonNull
  public final TextView value;

  private ItemAdapterDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterDetailProduct, @NonNull TextView types,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.itemAdapterDetailProduct = itemAdapterDetailProduct;
    this.types = types;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the view in the next step.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDetailProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout itemAdapterDetailProduct = (LinearLayout) rootView;

      // id is assigned before each lookup, so a break leaves it naming that view. For example,
      // with types found but value absent, the message names value.
      id = R.id.types;
      TextView types = ViewBindings.findChildViewById(rootView, R.id.types);
      if (types == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        break missingId;
      }

      return new ItemAdapterDetailProductBinding((LinearLayout) rootView, itemAdapterDetailProduct,
          types, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
