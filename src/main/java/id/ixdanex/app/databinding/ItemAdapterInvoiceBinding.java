/*
 * Holds typed references to every named view of the item_adapter_invoice layout, so callers can
 * read and set the row's widgets without repeated id lookups. Both inflate overloads build the
 * view tree from that layout and hand its root to bind. bind finds each required child by id and
 * fails on the first id it cannot find. A successful bind yields an instance whose fields are set
 * once and never change, and getRoot returns the same LinearLayout that was bound. Callers that
 * already hold an inflated view can call bind directly and skip inflation.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Implements ViewBinding so generic code can reach the row's root through getRoot; every public
 * field is final and is filled only by the private constructor.
 */
public final class ItemAdapterInvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout; it is
   * the view passed to bind, cast to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bill;

  @NonNull
  public final ImageView btnAction;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final LinearLayout detailInvoice;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final RelativeLayout invoiceNumberLayout;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root here rather than
   * looking it up among the children.
   */
  @NonNull
  public final LinearLayout itemAdapterInvoice;

  @NonNull
  public final TextView labelAction;

  @NonNull
  public final TextView labelBill;

  @NonNull
  public final TextView labelCreateDate;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView labelTermin;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final RelativeLayout layout6;

  /**
   * Typed as plain View, so only View members are available on it and its five siblings unless the
   * caller casts.
   */
  @NonNull
  public final View lineLayout1;

  @NonNull
  public final View lineLayout2;

  @NonNull
  public final View lineLayout3;

  @NonNull
  public final View lineLayout4;

  @NonNull
  public final View lineLayout5;

  @NonNull
  public final View lineLayout6;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberInvoice;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView termin;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * its null check there.
   */
  private ItemAdapterInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView bill,
      @NonNull ImageView btnAction, @NonNull CheckBox checkBoxAgree, @NonNull TextView createDate,
      @NonNull LinearLayout detailInvoice, @NonNull ImageView iconArrow,
      @NonNull RelativeLayout invoiceNumberLayout, @NonNull LinearLayout itemAdapterInvoice,
      @NonNull TextView labelAction, @NonNull TextView labelBill, @NonNull TextView labelCreateDate,
      @NonNull TextView labelName, @NonNull TextView labelStatus, @NonNull TextView labelTermin,
      @NonNull LinearLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull RelativeLayout layout6, @NonNull View lineLayout1, @NonNull View lineLayout2,
      @NonNull View lineLayout3, @NonNull View lineLayout4, @NonNull View lineLayout5,
      @NonNull View lineLayout6, @NonNull TextView name, @NonNull TextView numberInvoice,
      @NonNull TextView status, @NonNull TextView termin) {
    this.rootView = rootView;
    this.bill = bill;
    this.btnAction = btnAction;
    this.checkBoxAgree = checkBoxAgree;
    this.createDate = createDate;
    this.detailInvoice = detailInvoice;
    this.iconArrow = iconArrow;
    this.invoiceNumberLayout = invoiceNumberLayout;
    this.itemAdapterInvoice = itemAdapterInvoice;
    this.labelAction = labelAction;
    this.labelBill = labelBill;
    this.labelCreateDate = labelCreateDate;
    this.labelName = labelName;
    this.labelStatus = labelStatus;
    this.labelTermin = labelTermin;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.lineLayout1 = lineLayout1;
    this.lineLayout2 = lineLayout2;
    this.lineLayout3 = lineLayout3;
    this.lineLayout4 = lineLayout4;
    this.lineLayout5 = lineLayout5;
    this.lineLayout6 = lineLayout6;
    this.name = name;
    this.numberInvoice = numberInvoice;
    this.status = status;
    this.termin = termin;
  }

  /**
   * Returns the bound root on every call, never a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; this is the same as calling the three-argument overload with null and
   * false.
   */
  @NonNull
  public static ItemAdapterInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout parameters and returns
    // the inflated root rather than parent; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.item_adapter_invoice, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required child id is missing, the throw comes
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a LinearLayout whose descendants carry every required id;
   * otherwise a ClassCastException or NullPointerException ends the call and no instance is
   * returned.
   */
  @NonNull
  public static ItemAdapterInvoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // The labeled block is the single exit for failures: each null result breaks out to the error
    // path, while success returns from inside, so code after the block runs only when a view is
    // missing.
    missingId: {
      // id is updated before every lookup so that, at any break, it holds the id of the view that
      // was not found; for example, if bill and btnAction resolve but checkBoxAgree does not, the
      // error names checkBoxAgree.
      id = R.id.bill;
      TextView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.detailInvoice;
      LinearLayout detailInvoice = ViewBindings.findChildViewById(rootView, id);
      if (detailInvoice == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.invoiceNumberLayout;
      RelativeLayout invoiceNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberLayout == null) {
        break missingId;
      }

      // The root itself is used here with no lookup and id left unchanged, so this step can fail
      // only through a cast error, never through the missing-view path.
      LinearLayout itemAdapterInvoice = (LinearLayout) rootView;

      id = R.id.labelAction;
      TextView labelAction = ViewBindings.findChildViewById(rootView, id);
      if (labelAction == null) {
        break missingId;
      }

      id = R.id.labelBill;
      TextView labelBill = ViewBindings.findChildViewById(rootView, id);
      if (labelBill == null) {
        break missingId;
      }

      id = R.id.labelCreateDate;
      TextView labelCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (labelCreateDate == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.labelTermin;
      TextView labelTermin = ViewBindings.findChildViewById(rootView, id);
      if (labelTermin == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      RelativeLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.lineLayout1;
      View lineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout1 == null) {
        break missingId;
      }

      id = R.id.lineLayout2;
      View lineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout2 == null) {
        break missingId;
      }

      id = R.id.lineLayout3;
      View lineLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout3 == null) {
        break missingId;
      }

      id = R.id.lineLayout4;
      View lineLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout4 == null) {
        break missingId;
      }

      id = R.id.lineLayout5;
      View lineLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout5 == null) {
        break missingId;
      }

      id = R.id.lineLayout6;
      View lineLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout6 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberInvoice;
      TextView numberInvoice = ViewBindings.findChildViewById(rootView, id);
      if (numberInvoice == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.termin;
      TextView termin = ViewBindings.findChildViewById(rootView, id);
      if (termin == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is passed twice, once as rootView
      // and once as itemAdapterInvoice.
      return new ItemAdapterInvoiceBinding((LinearLayout) rootView, bill, btnAction, checkBoxAgree,
          createDate, detailInvoice, iconArrow, invoiceNumberLayout, itemAdapterInvoice,
          labelAction, labelBill, labelCreateDate, labelName, labelStatus, labelTermin, layout1,
          layout2, layout3, layout4, layout5, layout6, lineLayout1, lineLayout2, lineLayout3,
          lineLayout4, lineLayout5, lineLayout6, name, numberInvoice, status, termin);
    }
    // getResourceName turns the numeric id into its readable resource name, in the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so callers see the same exception type for any
    // missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
