/*
 * Gives typed, ready-made references to the views of the
 * activity_packet_subscription_payment_method layout. Both inflate paths build the view tree and
 * pass it to bind. bind finds a divider view, a RecyclerView and the included toolbar, and wraps
 * the toolbar in its own binding class. Every field is final, so the object never changes after
 * bind returns it.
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

public final class ActivityPacketSubscriptionPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView revListPayment;

  /**
   * This holds a nested binding for the included toolbar layout, not a View, so callers reach the
   * toolbar's children through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityPacketSubscriptionPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull View line, @NonNull RecyclerView revListPayment,
      @NonNull ToolbarDefaultBinding toolbar) {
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
  public static ActivityPacketSubscriptionPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketSubscriptionPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root and not parent.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_packet_subscription_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketSubscriptionPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching. A break out of this labeled block
    // therefore leaves id naming the first view not found, which the code after the block turns
    // into the error message.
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
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes the layout's root is a RelativeLayout.
      return new ActivityPacketSubscriptionPaymentMethodBinding((RelativeLayout) rootView, line,
          revListPayment, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
