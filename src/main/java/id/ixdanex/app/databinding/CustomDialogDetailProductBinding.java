/*
 * Binds a product-detail dialog layout whose root is a LinearLayout holding a close ImageView, a
 * RecyclerView and one TextView. inflate creates the tree from custom_dialog_detail_product and
 * passes its root to bind. bind checks the three children in order and builds an instance through
 * the private constructor only when all are present, so the public fields are never null.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * The list is bound here but not configured; no adapter or layout manager is set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView revListDetailProduct;

  @NonNull
  public final TextView textDesc;

  private CustomDialogDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull RecyclerView revListDetailProduct,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.revListDetailProduct = revListDetailProduct;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root for bind; parent, when given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.custom_dialog_detail_product, parent, false);
    // A true flag with a null parent throws a NullPointerException, and the root is attached
    // before bind checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDetailProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.revListDetailProduct;
      // The view at this id must be a RecyclerView; another widget type throws ClassCastException
      // on assignment instead of counting as missing.
      RecyclerView revListDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListDetailProduct == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new CustomDialogDetailProductBinding((LinearLayout) rootView, buttonClose,
          revListDetailProduct, textDesc);
    }
    // id holds the lookup that failed; for a layout without revListDetailProduct the message names
    // it, and textDesc is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
