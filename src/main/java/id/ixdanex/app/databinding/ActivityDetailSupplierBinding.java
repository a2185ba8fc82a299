/*
 * Holds direct references to the views of the supplier detail screen, so callers reach each one
 * without searching the view tree again. An instance comes from inflate, which inflates
 * R.layout.activity_detail_supplier and passes the result to bind, or from bind called on a view
 * tree that is already inflated. bind looks up every required child by id in a fixed order and
 * throws at the first one absent. When all are found, they go to the private constructor together
 * with a nested binding for the toolbar. The fields are final, so an instance never changes after
 * it is built.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityDetailSupplierBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's root element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PIC;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView btnDeleteSupplier;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label00;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label8;

  @NonNull
  public final RelativeLayout layoutBank;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final View line00;

  @NonNull
  public final TextView name;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberAccount;

  @NonNull
  public final TextView ownerAccount;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView revListAddress;

  /**
   * Unlike the other fields, this is a binding object rather than a view. The toolbar's own child
   * views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultEditBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. Many
   * arguments share the TextView type, so a swapped pair in bind's call would still compile but
   * fill the wrong fields.
   */
  private ActivityDetailSupplierBinding(@NonNull RelativeLayout rootView, @NonNull TextView PIC,
      @NonNull TextView bank, @NonNull TextView btnDeleteSupplier, @NonNull TextView email,
      @NonNull TextView label, @NonNull TextView label00, @NonNull TextView label1,
      @NonNull TextView label10, @NonNull TextView label11, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label8,
      @NonNull RelativeLayout layoutBank, @NonNull LinearLayout layoutBottom, @NonNull View line00,
      @NonNull TextView name, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull TextView numberAccount, @NonNull TextView ownerAccount, @NonNull TextView phone,
      @NonNull RecyclerView revListAddress, @NonNull ToolbarDefaultEditBinding toolbar) {
    this.rootView = rootView;
    this.PIC = PIC;
    this.bank = bank;
    this.btnDeleteSupplier = btnDeleteSupplier;
    this.email = email;
    this.label = label;
    this.label00 = label00;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label8 = label8;
    this.layoutBank = layoutBank;
    this.layoutBottom = layoutBottom;
    this.line00 = line00;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.numberAccount = numberAccount;
    this.ownerAccount = ownerAccount;
    this.phone = phone;
    this.revListAddress = revListAddress;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs. Attaching is then done with addView, while parent still
    // supplies the layout params. Passing attachToParent as true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_detail_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailSupplierBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labelled block, the error
    // message can then name exactly the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this block; the return at its end runs only when
    // all of them succeed. Lookups run in this order, so if both email and phone are absent, the
    // message names email. findChildViewById searches the descendants of rootView.
    missingId: {
      id = R.id.PIC;
      TextView PIC = ViewBindings.findChildViewById(rootView, id);
      if (PIC == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.btnDeleteSupplier;
      TextView btnDeleteSupplier = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSupplier == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label00;
      TextView label00 = ViewBindings.findChildViewById(rootView, id);
      if (label00 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.layoutBank;
      RelativeLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.numberAccount;
      TextView numberAccount = ViewBindings.findChildViewById(rootView, id);
      if (numberAccount == null) {
        break missingId;
      }

      id = R.id.ownerAccount;
      TextView ownerAccount = ViewBindings.findChildViewById(rootView, id);
      if (ownerAccount == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.revListAddress;
      RecyclerView revListAddress = ViewBindings.findChildViewById(rootView, id);
      if (revListAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and passed to the nested binding's bind. That call checks the
      // toolbar's own children and can throw its own missing-view exception before this method
      // returns.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultEditBinding binding_toolbar = ToolbarDefaultEditBinding.bind(toolbar);

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even though every
      // child was found.
      return new ActivityDetailSupplierBinding((RelativeLayout) rootView, PIC, bank,
          btnDeleteSupplier, email, label, label00, label1, label10, label11, label2, label3, label4,
          label8, layoutBank, layoutBottom, line00, name, nestedScrollView, numberAccount,
          ownerAccount, phone, revListAddress, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing email view gives a message ending in id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
