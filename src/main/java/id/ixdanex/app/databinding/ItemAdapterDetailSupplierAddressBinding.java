/*
 * Binds the item_adapter_detail_supplier_address layout. Its LinearLayout root holds address
 * texts, numbered labels, a count row, a pin-point RelativeLayout with a map ImageView, and a
 * plain View named line. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and hand the view to bind. bind resolves the thirteen child ids
 * in a fixed order and stops at the first absent one. It either returns a binding whose public
 * final fields expose the views, or throws a NullPointerException carrying that id's resource
 * name.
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

/**
 * Instances come only from bind, since the constructor is private, and each one holds views of a
 * single inflated layout.
 */
public final class ItemAdapterDetailSupplierAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView detailAddressPoint;

  @NonNull
  public final TextView district;

  @NonNull
  public final LinearLayout itemAdapterDetailSupplierAddress;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView labelCountAddress;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutPinPoint;

  /**
   * Declared as a plain View, so bind accepts any widget type under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final TextView postalCode;

  /**
   * Stores the views as given. bind is the only caller, and it passes rootView and
   * itemAdapterDetailSupplierAddress as the same object.
   */
  private ItemAdapterDetailSupplierAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetail, @NonNull TextView detailAddressPoint,
      @NonNull TextView district, @NonNull LinearLayout itemAdapterDetailSupplierAddress,
      @NonNull TextView label0, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView labelCountAddress,
      @NonNull LinearLayout layoutCount, @NonNull RelativeLayout layoutPinPoint, @NonNull View line,
      @NonNull ImageView mapImage, @NonNull TextView postalCode) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.detailAddressPoint = detailAddressPoint;
    this.district = district;
    this.itemAdapterDetailSupplierAddress = itemAdapterDetailSupplierAddress;
    this.label0 = label0;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.labelCountAddress = labelCountAddress;
    this.layoutCount = layoutCount;
    this.layoutPinPoint = layoutPinPoint;
    this.line = line;
    this.mapImage = mapImage;
    this.postalCode = postalCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDetailSupplierAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to build layout params from,
    // and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDetailSupplierAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // leaving the add to the next step. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_detail_supplier_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDetailSupplierAddressBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // The labeled block runs the lookups in order. Any break skips the return and falls through to
    // the code after the block, which reports whatever id holds.
    missingId: {
      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, R.id.addressDetail);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.detailAddressPoint;
      TextView detailAddressPoint = ViewBindings.findChildViewById(rootView, R.id.detailAddressPoint);
      if (detailAddressPoint == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, R.id.district);
      if (district == null) {
        break missingId;
      }

      // The cast sits after three lookups. A root that is not a LinearLayout is therefore reported
      // as a missing addressDetail, detailAddressPoint or district if one of those is absent, and
      // fails here with ClassCastException only when all three were found.
      LinearLayout itemAdapterDetailSupplierAddress = (LinearLayout) rootView;

      id = R.id.label0;
      TextView label0 = ViewBindings.findChildViewById(rootView, R.id.label0);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, R.id.label5);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, R.id.label6);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, R.id.label7);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.labelCountAddress;
      TextView labelCountAddress = ViewBindings.findChildViewById(rootView, R.id.labelCountAddress);
      if (labelCountAddress == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, R.id.layoutCount);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutPinPoint;
      RelativeLayout layoutPinPoint = ViewBindings.findChildViewById(rootView, R.id.layoutPinPoint);
      if (layoutPinPoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, R.id.mapImage);
      if (mapImage == null) {
        break missingId;
      }

      // postalCode is last in the order, so its absence is reported only when all twelve earlier
      // views were found.
      id = R.id.postalCode;
      TextView postalCode = ViewBindings.findChildViewById(rootView, R.id.postalCode);
      if (postalCode == null) {
        break missingId;
      }

      return new ItemAdapterDetailSupplierAddressBinding((LinearLayout) rootView, addressDetail,
          detailAddressPoint, district, itemAdapterDetailSupplierAddress, label0, label5, label6,
          label7, labelCountAddress, layoutCount, layoutPinPoint, line, mapImage, postalCode);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // mapImage yields a message ending in id/mapImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
