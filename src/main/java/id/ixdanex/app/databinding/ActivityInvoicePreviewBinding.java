/*
 * Gives typed access to every view in the invoice preview screen's layout. A caller obtains an
 * instance through one of the inflate overloads or through bind. Each inflate overload builds the
 * view tree and then delegates to bind. bind looks up every required child by resource ID in a
 * fixed order, wraps the included toolbar in its own nested binding, and either returns a fully
 * populated binding or throws naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Immutable holder of view references. Every field is assigned exactly once in the private
 * constructor, and the only caller of that constructor is bind, so any instance seen outside this
 * class has all of its views resolved.
 */
public final class ActivityInvoicePreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout. The cast
   * that makes this typing possible happens once, in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountBank;

  @NonNull
  public final TextView accountBankName;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView dateInvoice;

  @NonNull
  public final TextView dateSignature;

  @NonNull
  public final TextView dueDateInvoice;

  /**
   * The numbered label fields and their Line variants are plain TextViews resolved by IDs of the
   * same names. Their text comes from the layout or from callers; nothing in this class sets any
   * view's content.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label3Line;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label4Line;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label5Line;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView labelAccountBank;

  @NonNull
  public final TextView labelAccountBankName;

  @NonNull
  public final TextView labelBankName;

  @NonNull
  public final TextView labelDateInvoice;

  @NonNull
  public final TextView labelDueDateInvoice;

  @NonNull
  public final TextView labelNote;

  @NonNull
  public final TextView labelNumberInvoice;

  @NonNull
  public final TextView labelOtherPrice;

  @NonNull
  public final TextView labelShippingPrice;

  @NonNull
  public final TextView labelSubTotal;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView labelTotalBill2;

  @NonNull
  public final TextView labelTotalDiscount;

  /**
   * Container fields are typed as the exact LinearLayout or RelativeLayout class used in the
   * layout. If a container's type in the XML is changed without updating this class, bind fails
   * with a ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final RelativeLayout layoutCustomer;

  @NonNull
  public final RelativeLayout layoutDetailInvoice;

  @NonNull
  public final RelativeLayout layoutDetailTotalBill;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutHeader2;

  @NonNull
  public final RelativeLayout layoutInfoAccountBank;

  @NonNull
  public final LinearLayout layoutLabelInvoice;

  @NonNull
  public final RelativeLayout layoutTotalBill;

  /**
   * The separator fields are bound as plain View, so the layout may use any view type for them
   * without breaking bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineTotalBill2;

  @NonNull
  public final ImageView logoCompany;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView numberInvoice;

  @NonNull
  public final TextView otherPrice;

  /**
   * The binding only locates this RecyclerView. Setting an adapter and a layout manager is left to
   * the caller; without them the list renders nothing.
   */
  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final TextView shippingPrice;

  @NonNull
  public final ImageView signature;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextView tax;

  /**
   * This is a nested binding, not a view. Its views are reached as toolbar.<field>, and the
   * included layout's root is available through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarIxdanexLogoBinding toolbar;

  @NonNull
  public final TextView totalBill;

  @NonNull
  public final TextView totalBill2;

  @NonNull
  public final TextView totalDiscount;

  /**
   * Private constructor, called only from bind after every lookup has succeeded. Many parameters
   * share the TextView type, so swapping two arguments here or at the call in bind still compiles
   * but silently cross-wires the fields. The argument order must match the parameter order
   * exactly.
   */
  private ActivityInvoicePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountBank, @NonNull TextView accountBankName, @NonNull TextView bankName,
      @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull TextView customerAddress, @NonNull TextView customerName,
      @NonNull TextView dateInvoice, @NonNull TextView dateSignature,
      @NonNull TextView dueDateInvoice, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label3Line, @NonNull TextView label4,
      @NonNull TextView label4Line, @NonNull TextView label5, @NonNull TextView label5Line,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView labelAccountBank,
      @NonNull TextView labelAccountBankName, @NonNull TextView labelBankName,
      @NonNull TextView labelDateInvoice, @NonNull TextView labelDueDateInvoice,
      @NonNull TextView labelNote, @NonNull TextView labelNumberInvoice,
      @NonNull TextView labelOtherPrice, @NonNull TextView labelShippingPrice,
      @NonNull TextView labelSubTotal, @NonNull TextView labelTax,
      @NonNull TextView labelTotalBill2, @NonNull TextView labelTotalDiscount,
      @NonNull LinearLayout layoutCompany, @NonNull RelativeLayout layoutCustomer,
      @NonNull RelativeLayout layoutDetailInvoice, @NonNull RelativeLayout layoutDetailTotalBill,
      @NonNull RelativeLayout layoutFooter, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout layoutHeader2, @NonNull RelativeLayout layoutInfoAccountBank,
      @NonNull LinearLayout layoutLabelInvoice, @NonNull RelativeLayout layoutTotalBill,
      @NonNull View line, @NonNull View line2, @NonNull View lineTotalBill2,
      @NonNull ImageView logoCompany, @NonNull TextView note, @NonNull TextView numberInvoice,
      @NonNull TextView otherPrice, @NonNull RecyclerView revList,
      @NonNull TextView shippingPrice, @NonNull ImageView signature, @NonNull TextView subTotal,
      @NonNull TextView tax, @NonNull ToolbarIxdanexLogoBinding toolbar, @NonNull TextView totalBill,
      @NonNull TextView totalBill2, @NonNull TextView totalDiscount) {
    // Plain assignments with no checks. The non-null guarantee comes from bind's lookups, not from
    // this constructor.
    this.rootView = rootView;
    this.accountBank = accountBank;
    this.accountBankName = accountBankName;
    this.bankName = bankName;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.customerAddress = customerAddress;
    this.customerName = customerName;
    this.dateInvoice = dateInvoice;
    this.dateSignature = dateSignature;
    this.dueDateInvoice = dueDateInvoice;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label3Line = label3Line;
    this.label4 = label4;
    this.label4Line = label4Line;
    this.label5 = label5;
    this.label5Line = label5Line;
    this.label6 = label6;
    this.label7 = label7;
    this.labelAccountBank = labelAccountBank;
    this.labelAccountBankName = labelAccountBankName;
    this.labelBankName = labelBankName;
    this.labelDateInvoice = labelDateInvoice;
    this.labelDueDateInvoice = labelDueDateInvoice;
    this.labelNote = labelNote;
    this.labelNumberInvoice = labelNumberInvoice;
    this.labelOtherPrice = labelOtherPrice;
    this.labelShippingPrice = labelShippingPrice;
    this.labelSubTotal = labelSubTotal;
    this.labelTax = labelTax;
    this.labelTotalBill2 = labelTotalBill2;
    this.labelTotalDiscount = labelTotalDiscount;
    this.layoutCompany = layoutCompany;
    this.layoutCustomer = layoutCustomer;
    this.layoutDetailInvoice = layoutDetailInvoice;
    this.layoutDetailTotalBill = layoutDetailTotalBill;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutHeader2 = layoutHeader2;
    this.layoutInfoAccountBank = layoutInfoAccountBank;
    this.layoutLabelInvoice = layoutLabelInvoice;
    this.layoutTotalBill = layoutTotalBill;
    this.line = line;
    this.line2 = line2;
    this.lineTotalBill2 = lineTotalBill2;
    this.logoCompany = logoCompany;
    this.note = note;
    this.numberInvoice = numberInvoice;
    this.otherPrice = otherPrice;
    this.revList = revList;
    this.shippingPrice = shippingPrice;
    this.signature = signature;
    this.subTotal = subTotal;
    this.tax = tax;
    this.toolbar = toolbar;
    this.totalBill = totalBill;
    this.totalBill2 = totalBill2;
    this.totalDiscount = totalDiscount;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. This is safe to rely on because bind
   * already cast the root to that type before constructing the object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment. Because no parent is
   * supplied, LayoutInflater does not turn the root's layout_width and layout_height attributes
   * into LayoutParams.
   */
  @NonNull
  public static ActivityInvoicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build LayoutParams for the root from the XML's
   * layout attributes. attachToParent decides only whether the root is then added to that parent.
   */
  @NonNull
  public static ActivityInvoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done separately below, so bind
    // always receives the layout's own root. If the inflater attached instead, its return value
    // would be the parent rather than the layout root.
    View root = inflater.inflate(R.layout.activity_invoice_preview, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise the addView call below
    // throws a NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. The same bind path therefore serves both inflate
    // overloads and callers that inflate the layout themselves.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains all the required IDs, not only the output of
   * inflate. The given view itself must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityInvoicePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block used as a single exit for failures. Any null lookup breaks out to the error
    // code after the block. The block's last statement is a return, so control reaches the code
    // after it only through a break.
    missingId: {
      // Lookups run in the same order as the fields, alphabetical by ID name. When several views
      // are missing, only the first in this order is reported.
      id = R.id.accountBank;
      // findChildViewById is generic, so the result type is inferred from the variable it is
      // assigned to. If the view found under this ID has a different class, the implicit cast
      // throws a ClassCastException, not the missing-view error.
      TextView accountBank = ViewBindings.findChildViewById(rootView, id);
      if (accountBank == null) {
        break missingId;
      }

      id = R.id.accountBankName;
      TextView accountBankName = ViewBindings.findChildViewById(rootView, id);
      if (accountBankName == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.customerAddress;
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.dateInvoice;
      TextView dateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (dateInvoice == null) {
        break missingId;
      }

      id = R.id.dateSignature;
      TextView dateSignature = ViewBindings.findChildViewById(rootView, id);
      if (dateSignature == null) {
        break missingId;
      }

      id = R.id.dueDateInvoice;
      TextView dueDateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (dueDateInvoice == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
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

      id = R.id.label3Line;
      TextView label3Line = ViewBindings.findChildViewById(rootView, id);
      if (label3Line == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label4Line;
      TextView label4Line = ViewBindings.findChildViewById(rootView, id);
      if (label4Line == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label5Line;
      TextView label5Line = ViewBindings.findChildViewById(rootView, id);
      if (label5Line == null) {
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

      id = R.id.labelAccountBank;
      TextView labelAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (labelAccountBank == null) {
        break missingId;
      }

      id = R.id.labelAccountBankName;
      TextView labelAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (labelAccountBankName == null) {
        break missingId;
      }

      id = R.id.labelBankName;
      TextView labelBankName = ViewBindings.findChildViewById(rootView, id);
      if (labelBankName == null) {
        break missingId;
      }

      id = R.id.labelDateInvoice;
      TextView labelDateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (labelDateInvoice == null) {
        break missingId;
      }

      id = R.id.labelDueDateInvoice;
      TextView labelDueDateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (labelDueDateInvoice == null) {
        break missingId;
      }

      id = R.id.labelNote;
      TextView labelNote = ViewBindings.findChildViewById(rootView, id);
      if (labelNote == null) {
        break missingId;
      }

      id = R.id.labelNumberInvoice;
      TextView labelNumberInvoice = ViewBindings.findChildViewById(rootView, id);
      if (labelNumberInvoice == null) {
        break missingId;
      }

      id = R.id.labelOtherPrice;
      TextView labelOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherPrice == null) {
        break missingId;
      }

      id = R.id.labelShippingPrice;
      TextView labelShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelShippingPrice == null) {
        break missingId;
      }

      id = R.id.labelSubTotal;
      TextView labelSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelSubTotal == null) {
        break missingId;
      }

      id = R.id.labelTax;
      TextView labelTax = ViewBindings.findChildViewById(rootView, id);
      if (labelTax == null) {
        break missingId;
      }

      id = R.id.labelTotalBill2;
      TextView labelTotalBill2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalBill2 == null) {
        break missingId;
      }

      id = R.id.labelTotalDiscount;
      TextView labelTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalDiscount == null) {
        break missingId;
      }

      // First lookup typed as LinearLayout. A view with this ID that is actually a RelativeLayout
      // fails here with a ClassCastException.
      id = R.id.layoutCompany;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layoutCustomer;
      RelativeLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.layoutDetailInvoice;
      RelativeLayout layoutDetailInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInvoice == null) {
        break missingId;
      }

      id = R.id.layoutDetailTotalBill;
      RelativeLayout layoutDetailTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailTotalBill == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutHeader2;
      LinearLayout layoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2 == null) {
        break missingId;
      }

      id = R.id.layoutInfoAccountBank;
      RelativeLayout layoutInfoAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAccountBank == null) {
        break missingId;
      }

      id = R.id.layoutLabelInvoice;
      LinearLayout layoutLabelInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelInvoice == null) {
        break missingId;
      }

      id = R.id.layoutTotalBill;
      RelativeLayout layoutTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalBill == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup can fail only by being absent, never by being the
      // wrong class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineTotalBill2;
      View lineTotalBill2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTotalBill2 == null) {
        break missingId;
      }

      id = R.id.logoCompany;
      ImageView logoCompany = ViewBindings.findChildViewById(rootView, id);
      if (logoCompany == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.numberInvoice;
      TextView numberInvoice = ViewBindings.findChildViewById(rootView, id);
      if (numberInvoice == null) {
        break missingId;
      }

      id = R.id.otherPrice;
      TextView otherPrice = ViewBindings.findChildViewById(rootView, id);
      if (otherPrice == null) {
        break missingId;
      }

      // Resolved as RecyclerView, so the layout must declare the androidx RecyclerView class (or a
      // subclass) under this ID.
      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.shippingPrice;
      TextView shippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingPrice == null) {
        break missingId;
      }

      id = R.id.signature;
      ImageView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.subTotal;
      TextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      // The include's root is fetched untyped because it is handed straight to the nested binding.
      // A missing include is still reported through the missingId path with this toolbar ID.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout. Its root is found as a plain View and handed to
      // ToolbarIxdanexLogoBinding.bind, so the field holds that nested binding rather than the view
      // itself.
      ToolbarIxdanexLogoBinding binding_toolbar = ToolbarIxdanexLogoBinding.bind(toolbar);

      // The lookups below run after the nested toolbar binding has been built. Any exception
      // thrown inside that bind call propagates directly and does not pass through the missingId
      // reporting.
      id = R.id.totalBill;
      TextView totalBill = ViewBindings.findChildViewById(rootView, id);
      if (totalBill == null) {
        break missingId;
      }

      id = R.id.totalBill2;
      TextView totalBill2 = ViewBindings.findChildViewById(rootView, id);
      if (totalBill2 == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every local holds a non-null view and the constructor call
      // below is reached.
      id = R.id.totalDiscount;
      TextView totalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscount == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all lookups pass. A root of another class
      // therefore throws a ClassCastException even when every child was found.
      return new ActivityInvoicePreviewBinding((RelativeLayout) rootView, accountBank,
          accountBankName, bankName, companyAddress, companyName, customerAddress, customerName,
          dateInvoice, dateSignature, dueDateInvoice, label1, label2, label3, label3Line, label4,
          label4Line, label5, label5Line, label6, label7, labelAccountBank, labelAccountBankName,
          labelBankName, labelDateInvoice, labelDueDateInvoice, labelNote, labelNumberInvoice,
          labelOtherPrice, labelShippingPrice, labelSubTotal, labelTax, labelTotalBill2,
          labelTotalDiscount, layoutCompany, layoutCustomer, layoutDetailInvoice,
          layoutDetailTotalBill, layoutFooter, layoutHeader, layoutHeader2, layoutInfoAccountBank,
          layoutLabelInvoice, layoutTotalBill, line, line2, lineTotalBill2, logoCompany, note,
          numberInvoice, otherPrice, revList, shippingPrice, signature, subTotal, tax,
          binding_toolbar, totalBill, totalBill2, totalDiscount);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null. Example: if
    // both label2 and tax are absent, the loop stops at label2. getResourceName then yields a
    // qualified name ending in id/label2, and tax is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A standard NullPointerException is thrown, not a checked exception, so callers are not
    // forced to handle it. The message is the fixed prefix followed by the qualified ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
