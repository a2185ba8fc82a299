/*
 * Holds typed references to a bank account row: bank, name and number text views, a btnDelete text
 * view, an inner LinearLayout, a RadioButton named selected, and a RelativeLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the six children
 * in order, casts the root, and builds the binding only when every child exists. A missing child
 * stops bind with a NullPointerException naming that child's id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterBankAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bank;

  /**
   * Bound as a TextView, so the view with this id must be a TextView or a subclass of it; bind
   * fails otherwise.
   */
  @NonNull
  public final TextView btnDelete;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemAdapterBankAccount;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * Bound as a RadioButton, so a view of another class with this id fails bind with
   * ClassCastException.
   */
  @NonNull
  public final RadioButton selected;

  private ItemAdapterBankAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView bank,
      @NonNull TextView btnDelete, @NonNull RelativeLayout itemAdapterBankAccount,
      @NonNull LinearLayout layout, @NonNull TextView name, @NonNull TextView number,
      @NonNull RadioButton selected) {
    this.rootView = rootView;
    this.bank = bank;
    this.btnDelete = btnDelete;
    this.itemAdapterBankAccount = itemAdapterBankAccount;
    this.layout = layout;
    this.name = name;
    this.number = number;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, not the parent, so the RelativeLayout cast
    // in bind holds. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_adapter_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBankAccountBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labelled block is left early it names the
    // failing lookup.
    int id;
    missingId: {
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, R.id.bank);
      if (bank == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
      if (btnDelete == null) {
        break missingId;
      }

      // The root is cast once btnDelete is found. A root of another class throws
      // ClassCastException here before layout is searched for.
      RelativeLayout itemAdapterBankAccount = (RelativeLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, R.id.number);
      if (number == null) {
        break missingId;
      }

      id = R.id.selected;
      RadioButton selected = ViewBindings.findChildViewById(rootView, R.id.selected);
      if (selected == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded.
      return new ItemAdapterBankAccountBinding((RelativeLayout) rootView, bank, btnDelete,
          itemAdapterBankAccount, layout, name, number, selected);
    }
    // Example: if number is missing, selected is never looked up. The message reads "Missing
    // required view with ID: " followed by the package:id/number resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
