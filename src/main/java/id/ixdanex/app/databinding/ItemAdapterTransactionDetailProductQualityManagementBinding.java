/*
 * Binds the quality management variant of a transaction detail product row, exposing its image,
 * product container, name and type label as typed fields. inflate builds the layout and passes the
 * root to bind. bind looks up four child ids in order and either constructs the binding or throws
 * naming the first id that is missing. The root itself is cast to LinearLayout and stored twice,
 * as rootView and as itemAdapterTransactionDetailProductQualityManagement.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTransactionDetailProductQualityManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView. bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterTransactionDetailProductQualityManagement;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView typeProduct;

  /**
   * Private, so a binding exists only after bind has found every required child.
   */
  private ItemAdapterTransactionDetailProductQualityManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image,
      @NonNull LinearLayout itemAdapterTransactionDetailProductQualityManagement,
      @NonNull RelativeLayout layoutProduct, @NonNull TextView name,
      @NonNull TextView typeProduct) {
    this.rootView = rootView;
    this.image = image;
    this.itemAdapterTransactionDetailProductQualityManagement = itemAdapterTransactionDetailProductQualityManagement;
    this.layoutProduct = layoutProduct;
    this.name = name;
    this.typeProduct = typeProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTransactionDetailProductQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionDetailProductQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes layout params. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_adapter_transaction_detail_product_quality_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTransactionDetailProductQualityManagementBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view. For example,
    // if image exists but layoutProduct does not, the exception reports layoutProduct.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after image has already
      // been checked.
      LinearLayout itemAdapterTransactionDetailProductQualityManagement = (LinearLayout) rootView;

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.typeProduct;
      TextView typeProduct = ViewBindings.findChildViewById(rootView, id);
      if (typeProduct == null) {
        break missingId;
      }

      return new ItemAdapterTransactionDetailProductQualityManagementBinding((LinearLayout) rootView,
          image, itemAdapterTransactionDetailProductQualityManagement, layoutProduct, name,
          typeProduct);
    }
    // Converts the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
