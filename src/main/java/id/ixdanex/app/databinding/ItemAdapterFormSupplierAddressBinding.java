/*
 * Holds typed references to the views of the supplier address form row layout, so callers can use
 * them without their own id lookups. An instance comes either from inflate, which inflates the
 * layout and then hands the root to bind, or from bind on a view that is already inflated. bind
 * looks up each required child by id in a fixed order and builds the object only once every lookup
 * has returned a view. The first lookup that returns null stops binding with an exception that
 * names that id. Apart from the view references, instances keep no state.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterFormSupplierAddressBinding implements ViewBinding {
  /**
   * The LinearLayout that was inflated or passed to bind, and what getRoot returns; it is the same
   * object as itemAdapterFormSupplierAddress.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView detailAddressPoint;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final EditText inputAddressDetail;

  @NonNull
  public final TextView inputDistrict;

  @NonNull
  public final EditText inputLabel;

  @NonNull
  public final EditText inputPostalCode;

  /**
   * bind does not look this up by id but casts the root view itself into it, so it always refers
   * to the same object as rootView.
   */
  @NonNull
  public final LinearLayout itemAdapterFormSupplierAddress;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final RelativeLayout layoutPinPoint;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final TextView updateDetailPoint;

  private ItemAdapterFormSupplierAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddAddress, @NonNull ImageView delete,
      @NonNull TextView detailAddressPoint, @NonNull ImageView iconDown,
      @NonNull ImageView iconNext, @NonNull EditText inputAddressDetail,
      @NonNull TextView inputDistrict, @NonNull EditText inputLabel,
      @NonNull EditText inputPostalCode,
      @NonNull LinearLayout itemAdapterFormSupplierAddress, @NonNull TextView label0,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull RelativeLayout layoutPinPoint, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull ImageView mapImage,
      @NonNull TextView updateDetailPoint) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.delete = delete;
    this.detailAddressPoint = detailAddressPoint;
    this.iconDown = iconDown;
    this.iconNext = iconNext;
    this.inputAddressDetail = inputAddressDetail;
    this.inputDistrict = inputDistrict;
    this.inputLabel = inputLabel;
    this.inputPostalCode = inputPostalCode;
    this.itemAdapterFormSupplierAddress = itemAdapterFormSupplierAddress;
    this.label0 = label0;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.layoutPinPoint = layoutPinPoint;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.mapImage = mapImage;
    this.updateDetailPoint = updateDetailPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the inflater has no ViewGroup to build layout params from, and
   * the root's own layout attributes do not become params until some parent adds it.
   */
  @NonNull
  public static ItemAdapterFormSupplierAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFormSupplierAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so that inflate returns the layout root rather than the
    // parent, then attaches by hand; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_adapter_form_supplier_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFormSupplierAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddAddress;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view that has this id but a different class throws ClassCastException rather
      // than taking the missing-id path.
      TextView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.detailAddressPoint;
      TextView detailAddressPoint = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressPoint == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.inputAddressDetail;
      EditText inputAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressDetail == null) {
        break missingId;
      }

      id = R.id.inputDistrict;
      TextView inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.inputLabel;
      EditText inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = R.id.inputPostalCode;
      EditText inputPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPostalCode == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the view passed to bind is not a LinearLayout
      // this throws ClassCastException, and because the cast comes after the inputPostalCode check
      // it is reached only when the lookups before it have succeeded.
      LinearLayout itemAdapterFormSupplierAddress = (LinearLayout) rootView;

      id = R.id.label0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.layoutPinPoint;
      RelativeLayout layoutPinPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinPoint == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.updateDetailPoint;
      TextView updateDetailPoint = ViewBindings.findChildViewById(rootView, id);
      if (updateDetailPoint == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, which cannot fail here because the same
      // cast already succeeded earlier in the block.
      return new ItemAdapterFormSupplierAddressBinding((LinearLayout) rootView, btnAddAddress,
          delete, detailAddressPoint, iconDown, iconNext, inputAddressDetail, inputDistrict,
          inputLabel, inputPostalCode, itemAdapterFormSupplierAddress, label0, label4, label5,
          label6, label7, layoutPinPoint, line4, line5, line6, line7, mapImage, updateDetailPoint);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so for
    // the example above the message reads "Missing required view with ID:
    // id.ixdanex.app:id/inputDistrict".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
