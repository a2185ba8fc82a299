/*
 * Holds typed references to the views of the activity_create_update_invoice layout so callers can
 * reach each widget without calling findViewById themselves. Callers get an instance from one of
 * the inflate overloads, which inflate the layout and then hand the result to bind, or from bind
 * directly when they already have an inflated tree. bind looks up each required child by its R.id
 * and stops at the first one it cannot find. If every lookup succeeds, it passes them all to the
 * private constructor, which stores them in public final fields, except the toolbar child, which
 * is wrapped in its own ToolbarDefaultBinding. Once built, the object's references never change,
 * and getRoot returns the RelativeLayout the caller attaches or sets as content.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Implements ViewBinding, so code written against that interface can use it through getRoot alone.
 * The class is final and its only constructor is private, so bind is the single place where
 * instances are made and where every reference is checked for null first.
 */
public final class ActivityCreateUpdateInvoiceBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, private and exposed only through getRoot. bind receives
   * it as a plain View and casts it to RelativeLayout only after every child was found. A layout
   * whose root is another class therefore makes bind fail with a ClassCastException at that last
   * step rather than on a missing id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressCompany;

  @NonNull
  public final TextView addressCustomer;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView buttonAddProduct;

  @NonNull
  public final TextView buttonCancel;

  /**
   * Declared as ImageView, unlike the TextView fields beside it, so only ImageView members are
   * available through it without a cast. Click handling works the same way, since any View accepts
   * an OnClickListener.
   */
  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView emailCompany;

  @NonNull
  public final TextView emailCustomer;

  /**
   * The icon fields are ImageViews. Like every field they are final and set once in the
   * constructor, so changing what an icon shows means calling methods on the view through the
   * field, never reassigning the field.
   */
  @NonNull
  public final ImageView iconAddressCompany;

  @NonNull
  public final ImageView iconAddressCustomer;

  @NonNull
  public final ImageView iconCompany;

  @NonNull
  public final ImageView iconCustomer;

  @NonNull
  public final ImageView iconEmailCompany;

  @NonNull
  public final ImageView iconEmailCustomer;

  @NonNull
  public final ImageView iconPhoneCompany;

  @NonNull
  public final ImageView iconPhoneCustomer;

  /**
   * Typed as EditText, so getText() returns an Editable the user can change by typing. Compare the
   * input fields declared as TextView, such as inputBankAccount and inputDueDate, which this class
   * exposes only with TextView members.
   */
  @NonNull
  public final EditText inputAdditionNote;

  @NonNull
  public final TextView inputBankAccount;

  @NonNull
  public final TextView inputCompany;

  @NonNull
  public final TextView inputCreateInvoice;

  @NonNull
  public final TextView inputCustomer;

  @NonNull
  public final TextView inputDueDate;

  /**
   * Together with inputOtherPayment, inputShippingPrice and inputTax, one of a run of EditText
   * fields. Reading a number from any of them means parsing the string from its Editable, which
   * this class does not do; an empty field yields an empty string, not zero.
   */
  @NonNull
  public final EditText inputNumberInvoice;

  @NonNull
  public final EditText inputOtherPayment;

  @NonNull
  public final EditText inputShippingPrice;

  @NonNull
  public final EditText inputTax;

  @NonNull
  public final TextView inputTerminDate;

  @NonNull
  public final TextView inputTerminTime;

  /**
   * Fields and lookups in this class run in the lexicographic order of their names, so label10 and
   * label11 come before label2 and label20. The order is by name only, and keeping the fields,
   * constructor parameters and bind steps in that same order makes the three lists easy to
   * compare.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label20;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label22;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView labelMust1;

  @NonNull
  public final TextView labelMust2;

  @NonNull
  public final TextView labelMust20;

  @NonNull
  public final TextView labelMust22;

  @NonNull
  public final TextView labelMust3;

  @NonNull
  public final TextView labelMust4;

  @NonNull
  public final TextView labelMust5;

  @NonNull
  public final TextView labelMust7;

  @NonNull
  public final TextView labelOtherPayment;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final TextView labelShippingPrice;

  @NonNull
  public final TextView labelSignature;

  @NonNull
  public final TextView labelSub1;

  @NonNull
  public final TextView labelSub2;

  @NonNull
  public final TextView labelSub22;

  @NonNull
  public final TextView labelSub3;

  @NonNull
  public final TextView labelSub4;

  @NonNull
  public final TextView labelSub5;

  @NonNull
  public final TextView labelSub7;

  @NonNull
  public final TextView labelSubtotal;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView labelTotalDiscount;

  @NonNull
  public final TextView labelTotalPayment;

  @NonNull
  public final TextView labelTotalTax;

  /**
   * The container fields are typed by their layout class, RelativeLayout or LinearLayout. Changing
   * a container's class in the layout resource means changing the type here as well, or bind fails
   * its cast for that id.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDetailPoint1;

  @NonNull
  public final RelativeLayout layoutDetailPoint2;

  @NonNull
  public final RelativeLayout layoutInfoBankAccount;

  @NonNull
  public final RelativeLayout layoutInfoCompany;

  @NonNull
  public final RelativeLayout layoutInfoCustomer;

  @NonNull
  public final LinearLayout layoutProductNotFound;

  @NonNull
  public final LinearLayout layoutSignature;

  @NonNull
  public final LinearLayout layoutTermin;

  /**
   * Typed as plain View, so a widget of any class under these ids satisfies bind, but only View
   * members are reachable through these fields.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line01;

  @NonNull
  public final View lineInfoCompany;

  @NonNull
  public final View lineInfoInvoice;

  @NonNull
  public final View linePayment;

  @NonNull
  public final View linePoint;

  @NonNull
  public final View lineProduct;

  @NonNull
  public final View lineSeparatorCompany;

  @NonNull
  public final View lineSeparatorCustomer;

  @NonNull
  public final TextView nameCompany;

  @NonNull
  public final TextView nameCustomer;

  @NonNull
  public final TextView nameReceiver;

  /**
   * Typed as FixFocusErrorNestedScrollView, so bind requires the view under this id to be that
   * class or a subclass of it; a view of any other scroll view class fails the cast.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberBankAccount;

  @NonNull
  public final TextView phoneCompany;

  @NonNull
  public final TextView phoneCustomer;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final ImageView pointCheck;

  /**
   * The two radio fields are bound separately and bind does not link them. Any exclusive checking
   * between them depends on the layout or on code outside this class.
   */
  @NonNull
  public final RadioButton radioDate;

  @NonNull
  public final RadioButton radioTime;

  /**
   * bind sets no adapter on this RecyclerView, so it shows no rows until the caller attaches one.
   */
  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final ImageView signature;

  @NonNull
  public final ImageView signatureClose;

  /**
   * The amount fields are plain TextViews. The binding holds no numbers, so any total shown here
   * is only the text that code sets on the view.
   */
  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView textNotFound;

  /**
   * Unlike every other field, this holds a nested ToolbarDefaultBinding built from the view under
   * R.id.toolbar, not the view itself. The toolbar's own children are reached through that
   * binding.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalDiscount;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalTax;

  @NonNull
  public final ImageView upload;

  /**
   * Private and only called from bind, which passes arguments in exactly the declared order. Many
   * neighbouring parameters share the type TextView, so swapping two of them at the call site
   * would still compile but bind each field to the wrong view. Parameter order, field order and
   * the final call in bind must therefore be kept in step.
   */
  private ActivityCreateUpdateInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressCompany, @NonNull TextView addressCustomer, @NonNull TextView bank,
      @NonNull TextView buttonAddProduct, @NonNull TextView buttonCancel,
      @NonNull ImageView buttonMore, @NonNull TextView buttonNext, @NonNull TextView buttonSave,
      @NonNull TextView emailCompany, @NonNull TextView emailCustomer,
      @NonNull ImageView iconAddressCompany, @NonNull ImageView iconAddressCustomer,
      @NonNull ImageView iconCompany, @NonNull ImageView iconCustomer,
      @NonNull ImageView iconEmailCompany, @NonNull ImageView iconEmailCustomer,
      @NonNull ImageView iconPhoneCompany, @NonNull ImageView iconPhoneCustomer,
      @NonNull EditText inputAdditionNote, @NonNull TextView inputBankAccount,
      @NonNull TextView inputCompany, @NonNull TextView inputCreateInvoice,
      @NonNull TextView inputCustomer, @NonNull TextView inputDueDate,
      @NonNull EditText inputNumberInvoice, @NonNull EditText inputOtherPayment,
      @NonNull EditText inputShippingPrice, @NonNull EditText inputTax,
      @NonNull TextView inputTerminDate, @NonNull TextView inputTerminTime, @NonNull TextView label,
      @NonNull TextView label0, @NonNull TextView label1, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull TextView label2, @NonNull TextView label20,
      @NonNull TextView label21, @NonNull TextView label22, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView labelMust1, @NonNull TextView labelMust2,
      @NonNull TextView labelMust20, @NonNull TextView labelMust22, @NonNull TextView labelMust3,
      @NonNull TextView labelMust4, @NonNull TextView labelMust5, @NonNull TextView labelMust7,
      @NonNull TextView labelOtherPayment, @NonNull TextView labelProduct,
      @NonNull TextView labelShippingPrice, @NonNull TextView labelSignature,
      @NonNull TextView labelSub1, @NonNull TextView labelSub2, @NonNull TextView labelSub22,
      @NonNull TextView labelSub3, @NonNull TextView labelSub4, @NonNull TextView labelSub5,
      @NonNull TextView labelSub7, @NonNull TextView labelSubtotal, @NonNull TextView labelTax,
      @NonNull TextView labelTotalDiscount, @NonNull TextView labelTotalPayment,
      @NonNull TextView labelTotalTax, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutDetailPoint1, @NonNull RelativeLayout layoutDetailPoint2,
      @NonNull RelativeLayout layoutInfoBankAccount, @NonNull RelativeLayout layoutInfoCompany,
      @NonNull RelativeLayout layoutInfoCustomer, @NonNull LinearLayout layoutProductNotFound,
      @NonNull LinearLayout layoutSignature, @NonNull LinearLayout layoutTermin, @NonNull View line,
      @NonNull View line01, @NonNull View lineInfoCompany, @NonNull View lineInfoInvoice,
      @NonNull View linePayment, @NonNull View linePoint, @NonNull View lineProduct,
      @NonNull View lineSeparatorCompany, @NonNull View lineSeparatorCustomer,
      @NonNull TextView nameCompany, @NonNull TextView nameCustomer,
      @NonNull TextView nameReceiver, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull TextView numberBankAccount, @NonNull TextView phoneCompany,
      @NonNull TextView phoneCustomer, @NonNull TextView point1, @NonNull TextView point2,
      @NonNull ImageView pointCheck, @NonNull RadioButton radioDate,
      @NonNull RadioButton radioTime, @NonNull RecyclerView revListProduct,
      @NonNull ImageView signature, @NonNull ImageView signatureClose, @NonNull TextView subtotal,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalDiscount, @NonNull TextView totalPayment, @NonNull TextView totalTax,
      @NonNull ImageView upload) {
    // Plain one-to-one assignment with no checks of its own. Non-null values come only from bind's
    // lookups, so any new caller of this constructor would have to keep that guarantee itself.
    this.rootView = rootView;
    this.addressCompany = addressCompany;
    this.addressCustomer = addressCustomer;
    this.bank = bank;
    this.buttonAddProduct = buttonAddProduct;
    this.buttonCancel = buttonCancel;
    this.buttonMore = buttonMore;
    this.buttonNext = buttonNext;
    this.buttonSave = buttonSave;
    this.emailCompany = emailCompany;
    this.emailCustomer = emailCustomer;
    this.iconAddressCompany = iconAddressCompany;
    this.iconAddressCustomer = iconAddressCustomer;
    this.iconCompany = iconCompany;
    this.iconCustomer = iconCustomer;
    this.iconEmailCompany = iconEmailCompany;
    this.iconEmailCustomer = iconEmailCustomer;
    this.iconPhoneCompany = iconPhoneCompany;
    this.iconPhoneCustomer = iconPhoneCustomer;
    this.inputAdditionNote = inputAdditionNote;
    this.inputBankAccount = inputBankAccount;
    this.inputCompany = inputCompany;
    this.inputCreateInvoice = inputCreateInvoice;
    this.inputCustomer = inputCustomer;
    this.inputDueDate = inputDueDate;
    this.inputNumberInvoice = inputNumberInvoice;
    this.inputOtherPayment = inputOtherPayment;
    this.inputShippingPrice = inputShippingPrice;
    this.inputTax = inputTax;
    this.inputTerminDate = inputTerminDate;
    this.inputTerminTime = inputTerminTime;
    this.label = label;
    this.label0 = label0;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label2 = label2;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.labelMust1 = labelMust1;
    this.labelMust2 = labelMust2;
    this.labelMust20 = labelMust20;
    this.labelMust22 = labelMust22;
    this.labelMust3 = labelMust3;
    this.labelMust4 = labelMust4;
    this.labelMust5 = labelMust5;
    this.labelMust7 = labelMust7;
    this.labelOtherPayment = labelOtherPayment;
    this.labelProduct = labelProduct;
    this.labelShippingPrice = labelShippingPrice;
    this.labelSignature = labelSignature;
    this.labelSub1 = labelSub1;
    this.labelSub2 = labelSub2;
    this.labelSub22 = labelSub22;
    this.labelSub3 = labelSub3;
    this.labelSub4 = labelSub4;
    this.labelSub5 = labelSub5;
    this.labelSub7 = labelSub7;
    this.labelSubtotal = labelSubtotal;
    this.labelTax = labelTax;
    this.labelTotalDiscount = labelTotalDiscount;
    this.labelTotalPayment = labelTotalPayment;
    this.labelTotalTax = labelTotalTax;
    this.layoutBottom = layoutBottom;
    this.layoutDetailPoint1 = layoutDetailPoint1;
    this.layoutDetailPoint2 = layoutDetailPoint2;
    this.layoutInfoBankAccount = layoutInfoBankAccount;
    this.layoutInfoCompany = layoutInfoCompany;
    this.layoutInfoCustomer = layoutInfoCustomer;
    this.layoutProductNotFound = layoutProductNotFound;
    this.layoutSignature = layoutSignature;
    this.layoutTermin = layoutTermin;
    this.line = line;
    this.line01 = line01;
    this.lineInfoCompany = lineInfoCompany;
    this.lineInfoInvoice = lineInfoInvoice;
    this.linePayment = linePayment;
    this.linePoint = linePoint;
    this.lineProduct = lineProduct;
    this.lineSeparatorCompany = lineSeparatorCompany;
    this.lineSeparatorCustomer = lineSeparatorCustomer;
    this.nameCompany = nameCompany;
    this.nameCustomer = nameCustomer;
    this.nameReceiver = nameReceiver;
    this.nestedScrollView = nestedScrollView;
    this.numberBankAccount = numberBankAccount;
    this.phoneCompany = phoneCompany;
    this.phoneCustomer = phoneCustomer;
    this.point1 = point1;
    this.point2 = point2;
    this.pointCheck = pointCheck;
    this.radioDate = radioDate;
    this.radioTime = radioTime;
    this.revListProduct = revListProduct;
    this.signature = signature;
    this.signatureClose = signatureClose;
    this.subtotal = subtotal;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
    this.totalDiscount = totalDiscount;
    this.totalPayment = totalPayment;
    this.totalTax = totalTax;
    this.upload = upload;
  }

  /**
   * Satisfies ViewBinding with the narrower return type RelativeLayout, so callers get the root as
   * a RelativeLayout without casting. The inflate overloads leave the root detached unless asked
   * to attach, so the caller passes it to setContentView or adds it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent the inflater has
   * no parent to build layout params from, so layout attributes on the root element are not
   * applied until the root is added somewhere.
   */
  @NonNull
  public static ActivityCreateUpdateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. Attaching calls parent.addView, and
   * a null parent there throws a NullPointerException.
   */
  @NonNull
  public static ActivityCreateUpdateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. Passing the parent still
    // lets the inflater build layout params for the root. Because this call returns the layout's
    // own root rather than the parent, root can be handed straight to bind.
    View root = inflater.inflate(R.layout.activity_create_update_invoice, parent, false);
    // Attaching happens before binding, so if bind then throws for a missing view, the root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so its checks apply equally to freshly inflated trees
    // and to trees a caller binds directly.
    return bind(root);
  }

  /**
   * Takes an already inflated tree and either returns a binding or throws; it never returns null.
   * The result references the same view objects that live in rootView, so changes made through the
   * fields show on screen. Each call repeats every lookup, so callers bind a tree once and keep
   * the result.
   */
  @NonNull
  public static ActivityCreateUpdateInvoiceBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one ends the search.
    int id;
    // A labelled block lets each failed lookup jump with break past the return to the error code
    // after the block. id is declared outside the block so that the value set just before the
    // failing lookup is still readable there.
    missingId: {
      // Setting id before each lookup is what makes the error name correct. When addressCompany is
      // absent, break leaves id holding R.id.addressCompany, and the exception message names that
      // id.
      id = R.id.addressCompany;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. Its result type is inferred from the variable, so the cast to TextView happens on
      // this assignment.
      TextView addressCompany = ViewBindings.findChildViewById(rootView, id);
      if (addressCompany == null) {
        break missingId;
      }

      id = R.id.addressCustomer;
      TextView addressCustomer = ViewBindings.findChildViewById(rootView, id);
      if (addressCustomer == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.buttonAddProduct;
      TextView buttonAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProduct == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.emailCompany;
      TextView emailCompany = ViewBindings.findChildViewById(rootView, id);
      if (emailCompany == null) {
        break missingId;
      }

      id = R.id.emailCustomer;
      TextView emailCustomer = ViewBindings.findChildViewById(rootView, id);
      if (emailCustomer == null) {
        break missingId;
      }

      id = R.id.iconAddressCompany;
      ImageView iconAddressCompany = ViewBindings.findChildViewById(rootView, id);
      if (iconAddressCompany == null) {
        break missingId;
      }

      id = R.id.iconAddressCustomer;
      ImageView iconAddressCustomer = ViewBindings.findChildViewById(rootView, id);
      if (iconAddressCustomer == null) {
        break missingId;
      }

      id = R.id.iconCompany;
      ImageView iconCompany = ViewBindings.findChildViewById(rootView, id);
      if (iconCompany == null) {
        break missingId;
      }

      id = R.id.iconCustomer;
      ImageView iconCustomer = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomer == null) {
        break missingId;
      }

      id = R.id.iconEmailCompany;
      ImageView iconEmailCompany = ViewBindings.findChildViewById(rootView, id);
      if (iconEmailCompany == null) {
        break missingId;
      }

      id = R.id.iconEmailCustomer;
      ImageView iconEmailCustomer = ViewBindings.findChildViewById(rootView, id);
      if (iconEmailCustomer == null) {
        break missingId;
      }

      id = R.id.iconPhoneCompany;
      ImageView iconPhoneCompany = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneCompany == null) {
        break missingId;
      }

      id = R.id.iconPhoneCustomer;
      ImageView iconPhoneCustomer = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneCustomer == null) {
        break missingId;
      }

      // First EditText lookup. If the layout put this id on a plain TextView, the inferred cast to
      // EditText would throw a ClassCastException here instead of taking the missingId path, since
      // the null check only catches absence.
      id = R.id.inputAdditionNote;
      EditText inputAdditionNote = ViewBindings.findChildViewById(rootView, id);
      if (inputAdditionNote == null) {
        break missingId;
      }

      id = R.id.inputBankAccount;
      TextView inputBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputBankAccount == null) {
        break missingId;
      }

      id = R.id.inputCompany;
      TextView inputCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.inputCreateInvoice;
      TextView inputCreateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (inputCreateInvoice == null) {
        break missingId;
      }

      id = R.id.inputCustomer;
      TextView inputCustomer = ViewBindings.findChildViewById(rootView, id);
      if (inputCustomer == null) {
        break missingId;
      }

      id = R.id.inputDueDate;
      TextView inputDueDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDueDate == null) {
        break missingId;
      }

      id = R.id.inputNumberInvoice;
      EditText inputNumberInvoice = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberInvoice == null) {
        break missingId;
      }

      id = R.id.inputOtherPayment;
      EditText inputOtherPayment = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherPayment == null) {
        break missingId;
      }

      id = R.id.inputShippingPrice;
      EditText inputShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputShippingPrice == null) {
        break missingId;
      }

      id = R.id.inputTax;
      EditText inputTax = ViewBindings.findChildViewById(rootView, id);
      if (inputTax == null) {
        break missingId;
      }

      id = R.id.inputTerminDate;
      TextView inputTerminDate = ViewBindings.findChildViewById(rootView, id);
      if (inputTerminDate == null) {
        break missingId;
      }

      id = R.id.inputTerminTime;
      TextView inputTerminTime = ViewBindings.findChildViewById(rootView, id);
      if (inputTerminTime == null) {
        break missingId;
      }

      // Lookups continue in name order. A layout missing both label and label5 reports only label,
      // because the first break ends the search.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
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

      id = R.id.label20;
      TextView label20 = ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }

      id = R.id.label21;
      TextView label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }

      id = R.id.label22;
      TextView label22 = ViewBindings.findChildViewById(rootView, id);
      if (label22 == null) {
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

      id = R.id.labelMust1;
      TextView labelMust1 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust1 == null) {
        break missingId;
      }

      id = R.id.labelMust2;
      TextView labelMust2 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust2 == null) {
        break missingId;
      }

      id = R.id.labelMust20;
      TextView labelMust20 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust20 == null) {
        break missingId;
      }

      id = R.id.labelMust22;
      TextView labelMust22 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust22 == null) {
        break missingId;
      }

      id = R.id.labelMust3;
      TextView labelMust3 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust3 == null) {
        break missingId;
      }

      id = R.id.labelMust4;
      TextView labelMust4 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust4 == null) {
        break missingId;
      }

      id = R.id.labelMust5;
      TextView labelMust5 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust5 == null) {
        break missingId;
      }

      id = R.id.labelMust7;
      TextView labelMust7 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust7 == null) {
        break missingId;
      }

      id = R.id.labelOtherPayment;
      TextView labelOtherPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherPayment == null) {
        break missingId;
      }

      id = R.id.labelProduct;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.labelShippingPrice;
      TextView labelShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelShippingPrice == null) {
        break missingId;
      }

      id = R.id.labelSignature;
      TextView labelSignature = ViewBindings.findChildViewById(rootView, id);
      if (labelSignature == null) {
        break missingId;
      }

      id = R.id.labelSub1;
      TextView labelSub1 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub1 == null) {
        break missingId;
      }

      id = R.id.labelSub2;
      TextView labelSub2 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub2 == null) {
        break missingId;
      }

      id = R.id.labelSub22;
      TextView labelSub22 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub22 == null) {
        break missingId;
      }

      id = R.id.labelSub3;
      TextView labelSub3 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub3 == null) {
        break missingId;
      }

      id = R.id.labelSub4;
      TextView labelSub4 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub4 == null) {
        break missingId;
      }

      id = R.id.labelSub5;
      TextView labelSub5 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub5 == null) {
        break missingId;
      }

      id = R.id.labelSub7;
      TextView labelSub7 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub7 == null) {
        break missingId;
      }

      id = R.id.labelSubtotal;
      TextView labelSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtotal == null) {
        break missingId;
      }

      id = R.id.labelTax;
      TextView labelTax = ViewBindings.findChildViewById(rootView, id);
      if (labelTax == null) {
        break missingId;
      }

      id = R.id.labelTotalDiscount;
      TextView labelTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalDiscount == null) {
        break missingId;
      }

      id = R.id.labelTotalPayment;
      TextView labelTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPayment == null) {
        break missingId;
      }

      id = R.id.labelTotalTax;
      TextView labelTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalTax == null) {
        break missingId;
      }

      // The search covers the whole subtree under rootView, so views nested inside containers such
      // as this one are still found directly from rootView. If two views share an id, only the
      // first one the search reaches is bound.
      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDetailPoint1;
      RelativeLayout layoutDetailPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPoint1 == null) {
        break missingId;
      }

      id = R.id.layoutDetailPoint2;
      RelativeLayout layoutDetailPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPoint2 == null) {
        break missingId;
      }

      id = R.id.layoutInfoBankAccount;
      RelativeLayout layoutInfoBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoBankAccount == null) {
        break missingId;
      }

      id = R.id.layoutInfoCompany;
      RelativeLayout layoutInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoCompany == null) {
        break missingId;
      }

      id = R.id.layoutInfoCustomer;
      RelativeLayout layoutInfoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoCustomer == null) {
        break missingId;
      }

      id = R.id.layoutProductNotFound;
      LinearLayout layoutProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotFound == null) {
        break missingId;
      }

      id = R.id.layoutSignature;
      LinearLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = R.id.layoutTermin;
      LinearLayout layoutTermin = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermin == null) {
        break missingId;
      }

      // Assigned to a plain View, so no cast can fail here; only absence of the id stops the
      // search.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.lineInfoCompany;
      View lineInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoCompany == null) {
        break missingId;
      }

      id = R.id.lineInfoInvoice;
      View lineInfoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoInvoice == null) {
        break missingId;
      }

      id = R.id.linePayment;
      View linePayment = ViewBindings.findChildViewById(rootView, id);
      if (linePayment == null) {
        break missingId;
      }

      id = R.id.linePoint;
      View linePoint = ViewBindings.findChildViewById(rootView, id);
      if (linePoint == null) {
        break missingId;
      }

      id = R.id.lineProduct;
      View lineProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineProduct == null) {
        break missingId;
      }

      id = R.id.lineSeparatorCompany;
      View lineSeparatorCompany = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorCompany == null) {
        break missingId;
      }

      id = R.id.lineSeparatorCustomer;
      View lineSeparatorCustomer = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorCustomer == null) {
        break missingId;
      }

      id = R.id.nameCompany;
      TextView nameCompany = ViewBindings.findChildViewById(rootView, id);
      if (nameCompany == null) {
        break missingId;
      }

      id = R.id.nameCustomer;
      TextView nameCustomer = ViewBindings.findChildViewById(rootView, id);
      if (nameCustomer == null) {
        break missingId;
      }

      id = R.id.nameReceiver;
      TextView nameReceiver = ViewBindings.findChildViewById(rootView, id);
      if (nameReceiver == null) {
        break missingId;
      }

      // The view under this id must be a FixFocusErrorNestedScrollView or a subclass of it, or
      // this assignment throws a ClassCastException rather than reporting a missing id.
      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.numberBankAccount;
      TextView numberBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (numberBankAccount == null) {
        break missingId;
      }

      id = R.id.phoneCompany;
      TextView phoneCompany = ViewBindings.findChildViewById(rootView, id);
      if (phoneCompany == null) {
        break missingId;
      }

      id = R.id.phoneCustomer;
      TextView phoneCustomer = ViewBindings.findChildViewById(rootView, id);
      if (phoneCustomer == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.pointCheck;
      ImageView pointCheck = ViewBindings.findChildViewById(rootView, id);
      if (pointCheck == null) {
        break missingId;
      }

      id = R.id.radioDate;
      RadioButton radioDate = ViewBindings.findChildViewById(rootView, id);
      if (radioDate == null) {
        break missingId;
      }

      id = R.id.radioTime;
      RadioButton radioTime = ViewBindings.findChildViewById(rootView, id);
      if (radioTime == null) {
        break missingId;
      }

      // The view under revListProduct must be an instance of the androidx RecyclerView imported
      // here; a view of another class fails the cast on this assignment.
      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.signature;
      ImageView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signatureClose;
      ImageView signatureClose = ViewBindings.findChildViewById(rootView, id);
      if (signatureClose == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      // Fetched as a plain View, because the nested binding, not this method, decides what the
      // toolbar view must contain.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it executes even when a later id turns out to be
      // missing and this method then throws. Any exception raised inside it leaves this method
      // directly rather than through the missingId path.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalDiscount;
      TextView totalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscount == null) {
        break missingId;
      }

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.totalTax;
      TextView totalTax = ViewBindings.findChildViewById(rootView, id);
      if (totalTax == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id, from addressCompany through upload,
      // resolved to a view of the expected type.
      id = R.id.upload;
      ImageView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all lookups.
      // binding_toolbar goes in where the toolbar parameter is expected, so that field holds the
      // nested binding and not the raw view.
      return new ActivityCreateUpdateInvoiceBinding((RelativeLayout) rootView, addressCompany,
          addressCustomer, bank, buttonAddProduct, buttonCancel, buttonMore, buttonNext, buttonSave,
          emailCompany, emailCustomer, iconAddressCompany, iconAddressCustomer, iconCompany,
          iconCustomer, iconEmailCompany, iconEmailCustomer, iconPhoneCompany, iconPhoneCustomer,
          inputAdditionNote, inputBankAccount, inputCompany, inputCreateInvoice, inputCustomer,
          inputDueDate, inputNumberInvoice, inputOtherPayment, inputShippingPrice, inputTax,
          inputTerminDate, inputTerminTime, label, label0, label1, label10, label11, label2,
          label20, label21, label22, label3, label4, label5, label6, label7, labelMust1, labelMust2,
          labelMust20, labelMust22, labelMust3, labelMust4, labelMust5, labelMust7, labelOtherPayment,
          labelProduct, labelShippingPrice, labelSignature, labelSub1, labelSub2, labelSub22,
          labelSub3, labelSub4, labelSub5, labelSub7, labelSubtotal, labelTax, labelTotalDiscount,
          labelTotalPayment, labelTotalTax, layoutBottom, layoutDetailPoint1, layoutDetailPoint2,
          layoutInfoBankAccount, layoutInfoCompany, layoutInfoCustomer, layoutProductNotFound,
          layoutSignature, layoutTermin, line, line01, lineInfoCompany, lineInfoInvoice, linePayment,
          linePoint, lineProduct, lineSeparatorCompany, lineSeparatorCustomer, nameCompany,
          nameCustomer, nameReceiver, nestedScrollView, numberBankAccount, phoneCompany,
          phoneCustomer, point1, point2, pointCheck, radioDate, radioTime, revListProduct, signature,
          signatureClose, subtotal, textNotFound, binding_toolbar, totalDiscount, totalPayment,
          totalTax, upload);
    }
    // Reached only through a break, with id naming the first absent view. getResourceName turns it
    // into the full resource name in package:type/entry form, and it throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries that resource name.
    // A layout change that drops or renames a required id therefore fails when bind runs, not
    // later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
