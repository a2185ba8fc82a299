/*
 * Gives typed, final access to the named views of the item_adapter_invoice_company layout, whose
 * root is a RelativeLayout. inflate builds the view tree and passes its root to bind. bind finds
 * each of the twelve required children by id and fails with the first one that is absent;
 * otherwise it builds an instance through the private constructor. getRoot hands back the bound
 * root unchanged.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Fields are final and set once, so a single instance stays tied to one view tree for its whole
 * life.
 */
public final class ItemAdapterInvoiceCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView btnAction;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView iconAddress;

  @NonNull
  public final ImageView iconEmail;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView iconUser;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout itemAdapterInvoiceCompany;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * A RadioButton, so its checked state is held by the view itself; this field only points at it.
   */
  @NonNull
  public final RadioButton selected;

  private ItemAdapterInvoiceCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull ImageView btnAction, @NonNull TextView email,
      @NonNull ImageView iconAddress, @NonNull ImageView iconEmail, @NonNull ImageView iconPhone,
      @NonNull ImageView iconUser, @NonNull RelativeLayout itemAdapterInvoiceCompany,
      @NonNull RelativeLayout layout, @NonNull View lineSeparator, @NonNull TextView name,
      @NonNull TextView phone, @NonNull RadioButton selected) {
    this.rootView = rootView;
    this.address = address;
    this.btnAction = btnAction;
    this.email = email;
    this.iconAddress = iconAddress;
    this.iconEmail = iconEmail;
    this.iconPhone = iconPhone;
    this.iconUser = iconUser;
    this.itemAdapterInvoiceCompany = itemAdapterInvoiceCompany;
    this.layout = layout;
    this.lineSeparator = lineSeparator;
    this.name = name;
    this.phone = phone;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterInvoiceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvoiceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // while parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_adapter_invoice_company, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a RelativeLayout holding every required id; a missing id gives a
   * NullPointerException and a wrong root type gives a ClassCastException.
   */
  @NonNull
  public static ItemAdapterInvoiceCompanyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being sought, so if address
      // is found but btnAction is not, the message names btnAction.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iconAddress;
      ImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddress == null) {
        break missingId;
      }

      id = R.id.iconEmail;
      ImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.iconPhone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.iconUser;
      ImageView iconUser = ViewBindings.findChildViewById(rootView, id);
      if (iconUser == null) {
        break missingId;
      }

      // No lookup and no change to id here; the root itself is reused, so only the cast can fail
      // at this step.
      RelativeLayout itemAdapterInvoiceCompany = (RelativeLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.selected;
      RadioButton selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Reached only if all twelve lookups returned views.
      return new ItemAdapterInvoiceCompanyBinding((RelativeLayout) rootView, address, btnAction,
          email, iconAddress, iconEmail, iconPhone, iconUser, itemAdapterInvoiceCompany, layout,
          lineSeparator, name, phone, selected);
    }
    // Readable resource name of the first id that was not found, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
