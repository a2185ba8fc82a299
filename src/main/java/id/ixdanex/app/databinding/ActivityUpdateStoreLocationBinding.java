/*
 * Binds the store-location edit layout, keeping a final typed reference to each of its required
 * views plus a nested binding for its toolbar. Both inflate overloads inflate the layout and hand
 * its root to bind. bind resolves each child by id in declaration order and casts it to its
 * expected widget type. Only when every lookup succeeds does it call the private constructor. The
 * first id that cannot be found stops the lookups and is reported by name in a
 * NullPointerException, so no partly filled instance is returned.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Fields are final and set only by the private constructor, so code holding an instance can read
 * any field without null checks.
 */
public final class ActivityUpdateStoreLocationBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given root to RelativeLayout, so passing any other view
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView copyLocation;

  @NonNull
  public final TextView editLocation;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final TextView inputDetailPinPoint;

  @NonNull
  public final TextView inputDistrict;

  @NonNull
  public final EditText inputPostalCode;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView labelHintAddress;

  @NonNull
  public final RelativeLayout layoutPinPointAddress;

  @NonNull
  public final RelativeLayout layoutReceiverAddress;

  @NonNull
  public final View line00;

  @NonNull
  public final View line01;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  /**
   * The field name matches the id R.id.nestedScollView used in bind. Its type requires the layout
   * to declare the app's own scroll view class for that id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScollView;

  @NonNull
  public final ImageView pin;

  /**
   * Nested binding of the included toolbar. It is a different binding type from the one the
   * store-information screen uses.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this, once all lookups have returned non-null views.
   */
  private ActivityUpdateStoreLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextView copyLocation,
      @NonNull TextView editLocation, @NonNull EditText inputAddress,
      @NonNull TextView inputDetailPinPoint, @NonNull TextView inputDistrict,
      @NonNull EditText inputPostalCode, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView labelHintAddress,
      @NonNull RelativeLayout layoutPinPointAddress, @NonNull RelativeLayout layoutReceiverAddress,
      @NonNull View line00, @NonNull View line01, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull FixFocusErrorNestedScrollView nestedScollView,
      @NonNull ImageView pin, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.copyLocation = copyLocation;
    this.editLocation = editLocation;
    this.inputAddress = inputAddress;
    this.inputDetailPinPoint = inputDetailPinPoint;
    this.inputDistrict = inputDistrict;
    this.inputPostalCode = inputPostalCode;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.labelHintAddress = labelHintAddress;
    this.layoutPinPointAddress = layoutPinPointAddress;
    this.layoutReceiverAddress = layoutReceiverAddress;
    this.line00 = line00;
    this.line01 = line01;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.nestedScollView = nestedScollView;
    this.pin = pin;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind, for setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityUpdateStoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, so bind
    // always receives the layout's top view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_update_store_location, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root holding this layout. Every view looked up below is required.
   */
  @NonNull
  public static ActivityUpdateStoreLocationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the exception code can read the last id tried.
    int id;
    // A null lookup breaks to the end of this block. For example, if the first six views are found
    // but inputPostalCode is not, id stays R.id.inputPostalCode and the lookups for label4 onward
    // never run.
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.copyLocation;
      TextView copyLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyLocation == null) {
        break missingId;
      }

      id = R.id.editLocation;
      TextView editLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      EditText inputAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputDetailPinPoint;
      TextView inputDetailPinPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputDetailPinPoint == null) {
        break missingId;
      }

      id = R.id.inputDistrict;
      TextView inputDistrict = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.inputPostalCode;
      EditText inputPostalCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPostalCode == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.labelHintAddress;
      TextView labelHintAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelHintAddress == null) {
        break missingId;
      }

      id = R.id.layoutPinPointAddress;
      RelativeLayout layoutPinPointAddress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPinPointAddress == null) {
        break missingId;
      }

      id = R.id.layoutReceiverAddress;
      RelativeLayout layoutReceiverAddress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiverAddress == null) {
        break missingId;
      }

      // Lines are looked up as plain View, so a view of any type with these ids passes.
      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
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

      id = R.id.nestedScollView;
      FixFocusErrorNestedScrollView nestedScollView = (FixFocusErrorNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScollView == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      // The toolbar is wrapped by its own binding only after every other view here was found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Every argument is non-null at this point, since each lookup's null case broke out above.
      return new ActivityUpdateStoreLocationBinding((RelativeLayout) rootView, buttonSave,
          copyLocation, editLocation, inputAddress, inputDetailPinPoint, inputDistrict,
          inputPostalCode, label4, label5, label6, label7, labelHintAddress,
          layoutPinPointAddress, layoutReceiverAddress, line00, line01, line4, line5, line6, line7,
          nestedScollView, pin, binding_toolbar);
    }
    // Converts the int id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
