/*
 * Holds typed references to the views of the transaction detail product row, so callers reach them
 * without repeated id lookups. inflate builds the R.layout.item_adapter_transaction_detail_product
 * layout and passes its root to bind. bind looks up nineteen child ids in a fixed order. It either
 * returns a binding with every field set or throws an exception naming the first id it could not
 * find. Every field is final and set once in the private constructor, so a binding can only come
 * from bind, called directly or through inflate.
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

public final class ItemAdapterTransactionDetailProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind stores the same object here and in
   * itemAdapterTransactionDetailProduct.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuyAgain;

  @NonNull
  public final TextView btnChooseAgent;

  @NonNull
  public final TextView btnTraceability;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView isDown;

  @NonNull
  public final ImageView isUp;

  /**
   * This field is not looked up by id. bind casts the root itself to LinearLayout, so this is the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterTransactionDetailProduct;

  @NonNull
  public final TextView labelDetailProduction;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final RelativeLayout layoutLabelDetailProduction;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutTraceability;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView price;

  /**
   * A nested list inside each row. It is found like the other children, and this binding sets
   * nothing on it, so any adapter or layout manager has to be attached by the caller.
   */
  @NonNull
  public final RecyclerView revListDetailProduction;

  @NonNull
  public final TextView totalPayment;

  /**
   * Private, so instances are only built by bind after every lookup has succeeded. The arguments
   * map one to one onto the fields of the same name.
   */
  private ItemAdapterTransactionDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuyAgain, @NonNull TextView btnChooseAgent,
      @NonNull TextView btnTraceability, @NonNull TextView count, @NonNull ImageView image,
      @NonNull ImageView isDown, @NonNull ImageView isUp,
      @NonNull LinearLayout itemAdapterTransactionDetailProduct,
      @NonNull TextView labelDetailProduction, @NonNull TextView labelTotal,
      @NonNull RelativeLayout layoutLabelDetailProduction, @NonNull RelativeLayout layoutProduct,
      @NonNull RelativeLayout layoutTraceability, @NonNull View line, @NonNull View line2,
      @NonNull TextView name, @NonNull TextView note, @NonNull TextView price,
      @NonNull RecyclerView revListDetailProduction, @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.btnBuyAgain = btnBuyAgain;
    this.btnChooseAgent = btnChooseAgent;
    this.btnTraceability = btnTraceability;
    this.count = count;
    this.image = image;
    this.isDown = isDown;
    this.isUp = isUp;
    this.itemAdapterTransactionDetailProduct = itemAdapterTransactionDetailProduct;
    this.labelDetailProduction = labelDetailProduction;
    this.labelTotal = labelTotal;
    this.layoutLabelDetailProduction = layoutLabelDetailProduction;
    this.layoutProduct = layoutProduct;
    this.layoutTraceability = layoutTraceability;
    this.line = line;
    this.line2 = line2;
    this.name = name;
    this.note = note;
    this.price = price;
    this.revListDetailProduction = revListDetailProduction;
    this.totalPayment = totalPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the outermost LinearLayout of the row, which is the view
    // a parent or list holder should own.
    return rootView;
  }

  @NonNull
  public static ItemAdapterTransactionDetailProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root then gets no layout params from a parent during inflation,
    // and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionDetailProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params. Attaching is
    // done by addView below when requested, which means parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_transaction_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Records each id in id just before looking it up. The first null result leaves the labelled
   * block while id still names that view.
   */
  @NonNull
  public static ItemAdapterTransactionDetailProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw below, because the
    // block otherwise ends in a return.
    missingId: {
      id = R.id.btnBuyAgain;
      TextView btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.btnChooseAgent;
      TextView btnChooseAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAgent == null) {
        break missingId;
      }

      id = R.id.btnTraceability;
      TextView btnTraceability = ViewBindings.findChildViewById(rootView, id);
      if (btnTraceability == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isDown;
      ImageView isDown = ViewBindings.findChildViewById(rootView, id);
      if (isDown == null) {
        break missingId;
      }

      id = R.id.isUp;
      ImageView isUp = ViewBindings.findChildViewById(rootView, id);
      if (isUp == null) {
        break missingId;
      }

      // This cast runs before labelDetailProduction is looked up. A root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-id error.
      LinearLayout itemAdapterTransactionDetailProduct = (LinearLayout) rootView;

      id = R.id.labelDetailProduction;
      TextView labelDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (labelDetailProduction == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layoutLabelDetailProduction;
      RelativeLayout layoutLabelDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelDetailProduction == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutTraceability;
      RelativeLayout layoutTraceability = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraceability == null) {
        break missingId;
      }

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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.revListDetailProduction;
      RecyclerView revListDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (revListDetailProduction == null) {
        break missingId;
      }

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new ItemAdapterTransactionDetailProductBinding((LinearLayout) rootView, btnBuyAgain,
          btnChooseAgent, btnTraceability, count, image, isDown, isUp,
          itemAdapterTransactionDetailProduct, labelDetailProduction, labelTotal,
          layoutLabelDetailProduction, layoutProduct, layoutTraceability, line, line2, name, note,
          price, revListDetailProduction, totalPayment);
    }
    // For example, if layoutTraceability is absent, id still holds R.id.layoutTraceability.
    // getResourceName turns that into the package:type/entry form, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
