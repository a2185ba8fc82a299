/*
 * Collects the views of an editable demand item layout into final typed fields, mixing TextView,
 * ImageView, LinearLayout and CardView types. inflate builds the layout from its resource and
 * hands the root to bind, and bind can equally wrap a view inflated elsewhere. bind performs
 * sixteen child lookups in a fixed order and uses the root itself as the seventeenth public view.
 * The first lookup that returns null ends construction with an exception naming that id, so a
 * returned instance never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDemandProductEditableBinding implements ViewBinding {
  /**
   * Same LinearLayout as itemAdapterDemandProductEditable; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView budget;

  /**
   * A LinearLayout, not a TextView; the layout must declare it with that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonAddDemand;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final LinearLayout itemAdapterDemandProductEditable;

  /**
   * Typed as the androidx CardView, so the view under this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final CardView layoutCardParent;

  @NonNull
  public final TextView layoutDemandBuyer;

  @NonNull
  public final TextView layoutDemandForeignBuyer;

  @NonNull
  public final LinearLayout layoutInfoAddDemand;

  @NonNull
  public final LinearLayout layoutInfoAddDemandChild;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView reasonReject;

  @NonNull
  public final TextView requirement;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Several parameters share a type, so swapping two of them in a call still compiles; the call in
   * bind must list arguments in this exact order.
   */
  private ItemAdapterDemandProductEditableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView budget, @NonNull LinearLayout buttonAddDemand,
      @NonNull ImageView buttonClose, @NonNull TextView buttonDelete, @NonNull TextView buttonEdit,
      @NonNull ImageView buttonMore, @NonNull LinearLayout itemAdapterDemandProductEditable,
      @NonNull CardView layoutCardParent, @NonNull TextView layoutDemandBuyer,
      @NonNull TextView layoutDemandForeignBuyer, @NonNull LinearLayout layoutInfoAddDemand,
      @NonNull LinearLayout layoutInfoAddDemandChild, @NonNull ImageView photo,
      @NonNull TextView reasonReject, @NonNull TextView requirement, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.budget = budget;
    this.buttonAddDemand = buttonAddDemand;
    this.buttonClose = buttonClose;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonMore = buttonMore;
    this.itemAdapterDemandProductEditable = itemAdapterDemandProductEditable;
    this.layoutCardParent = layoutCardParent;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDemandForeignBuyer = layoutDemandForeignBuyer;
    this.layoutInfoAddDemand = layoutInfoAddDemand;
    this.layoutInfoAddDemandChild = layoutInfoAddDemandChild;
    this.photo = photo;
    this.reasonReject = reasonReject;
    this.requirement = requirement;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, leaving the root without container layout params.
   */
  @NonNull
  public static ItemAdapterDemandProductEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDemandProductEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the item root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.item_adapter_demand_product_editable, parent, false);
    // Attaching needs a non-null parent; true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDemandProductEditableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // A break from any check below skips the return and falls through to the throw after the
    // block.
    missingId: {
      id = R.id.budget;
      TextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.buttonAddDemand;
      // findChildViewById returns the declared type through an unchecked cast, so a view of
      // another class under this id fails at this assignment, not with the missing-view message.
      LinearLayout buttonAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDemand == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById skips the view it starts from; if the root is
      // not a LinearLayout this throws after six lookups have already succeeded.
      LinearLayout itemAdapterDemandProductEditable = (LinearLayout) rootView;

      id = R.id.layoutCardParent;
      CardView layoutCardParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardParent == null) {
        break missingId;
      }

      id = R.id.layoutDemandBuyer;
      TextView layoutDemandBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandBuyer == null) {
        break missingId;
      }

      id = R.id.layoutDemandForeignBuyer;
      TextView layoutDemandForeignBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandForeignBuyer == null) {
        break missingId;
      }

      id = R.id.layoutInfoAddDemand;
      LinearLayout layoutInfoAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemand == null) {
        break missingId;
      }

      id = R.id.layoutInfoAddDemandChild;
      LinearLayout layoutInfoAddDemandChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemandChild == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.reasonReject;
      // If both reasonReject and status were missing, only reasonReject would be reported, since
      // checks stop at the first failure.
      TextView reasonReject = ViewBindings.findChildViewById(rootView, id);
      if (reasonReject == null) {
        break missingId;
      }

      id = R.id.requirement;
      TextView requirement = ViewBindings.findChildViewById(rootView, id);
      if (requirement == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their views.
      return new ItemAdapterDemandProductEditableBinding((LinearLayout) rootView, budget,
          buttonAddDemand, buttonClose, buttonDelete, buttonEdit, buttonMore,
          itemAdapterDemandProductEditable, layoutCardParent, layoutDemandBuyer,
          layoutDemandForeignBuyer, layoutInfoAddDemand, layoutInfoAddDemandChild, photo,
          reasonReject, requirement, status, title);
    }
    // Converts the id recorded before the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
