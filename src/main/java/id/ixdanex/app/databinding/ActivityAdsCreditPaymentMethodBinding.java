/*
 * Binds the activity_ads_credit_payment_method layout, exposing a divider view, a RecyclerView,
 * and a nested toolbar binding. inflate creates the tree and calls bind. bind finds each view by
 * ID in order and builds the instance, or throws with the name of the first missing ID.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityAdsCreditPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView revListPayment;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAdsCreditPaymentMethodBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RecyclerView revListPayment, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.line = line;
    this.revListPayment = revListPayment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsCreditPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsCreditPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ads_credit_payment_method, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsCreditPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run as line, revListPayment, toolbar. A missing revListPayment, for instance, leaves
    // id as R.id.revListPayment for the message.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.revListPayment;
      RecyclerView revListPayment = ViewBindings.findChildViewById(rootView, id);
      if (revListPayment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives a missing view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Assumes the root is a RelativeLayout; anything else throws ClassCastException.
      return new ActivityAdsCreditPaymentMethodBinding((RelativeLayout) rootView, line,
          revListPayment, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
