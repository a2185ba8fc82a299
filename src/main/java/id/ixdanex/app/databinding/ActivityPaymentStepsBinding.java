/*
 * Gives typed access to the payment steps layout. Both inflate overloads inflate it and pass the
 * root to bind. bind checks each required child ID in a fixed order, wraps the included toolbar in
 * a ToolbarDefaultBinding, and builds the instance only when every lookup succeeded. A missing ID
 * ends bind with a NullPointerException that names it, so a constructed binding holds only
 * non-null references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityPaymentStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyNumber;

  @NonNull
  public final ImageView iconPaymentMethod;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final View line1;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberAccount;

  @NonNull
  public final TextView paymentMethod;

  /**
   * This class only stores the reference and sets nothing on the RecyclerView, so any adapter must
   * be supplied by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView revListStep;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  private ActivityPaymentStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copyNumber, @NonNull ImageView iconPaymentMethod, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull View line1,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView numberAccount,
      @NonNull TextView paymentMethod, @NonNull RecyclerView revListStep,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.copyNumber = copyNumber;
    this.iconPaymentMethod = iconPaymentMethod;
    this.label2 = label2;
    this.label3 = label3;
    this.line1 = line1;
    this.nestedScrollView = nestedScrollView;
    this.numberAccount = numberAccount;
    this.paymentMethod = paymentMethod;
    this.revListStep = revListStep;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: there is no parent, so the caller has to add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater returns the layout root that
    // bind needs. Attaching happens separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStepsBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it identifies the first view that was not found.
    int id;
    missingId: {
      id = R.id.copyNumber;
      // Lookups run in the same order as the fields, and the first null one breaks out. For
      // example, a layout without revListStep passes the first eight checks, and the message names
      // revListStep.
      TextView copyNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyNumber == null) {
        break missingId;
      }

      id = R.id.iconPaymentMethod;
      ImageView iconPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentMethod == null) {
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.revListStep;
      RecyclerView revListStep = ViewBindings.findChildViewById(rootView, id);
      if (revListStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and then handed to ToolbarDefaultBinding.bind, because the ID refers
      // to an included layout. The resulting binding, not the view, goes into the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // Casting rootView requires the bound view to be a RelativeLayout; otherwise this line
      // throws ClassCastException even though every ID was found.
      return new ActivityPaymentStepsBinding((RelativeLayout) rootView, copyNumber,
          iconPaymentMethod, label2, label3, line1, nestedScrollView, numberAccount, paymentMethod,
          revListStep, binding_toolbar, totalPayment);
    }
    // Turns the remembered ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
