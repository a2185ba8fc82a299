/*
 * Holds direct references to the views of the subscription-packet layout. inflate builds the tree
 * from the layout resource and passes its root to bind, which looks up twelve descendants by id in
 * a fixed order, keeps eleven as views and wraps the toolbar in a nested binding before calling
 * the private constructor. The first missing id aborts the lookup with an exception naming it, so
 * no partly filled binding is ever returned.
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

public final class ActivityPacketSubscriptionRevampBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView compare;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final RelativeLayout layoutCompare;

  @NonNull
  public final LinearLayout layoutMonthDuration;

  @NonNull
  public final View line;

  @NonNull
  public final TextView month12;

  @NonNull
  public final TextView month3;

  @NonNull
  public final TextView month6;

  @NonNull
  public final RecyclerView revListSubscription;

  /**
   * A nested binding rather than a View; the toolbar's own views are accessed through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind after every argument has been null-checked; the
   * constructor just stores the references.
   */
  private ActivityPacketSubscriptionRevampBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView compare, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull RelativeLayout layoutCompare,
      @NonNull LinearLayout layoutMonthDuration, @NonNull View line, @NonNull TextView month12,
      @NonNull TextView month3, @NonNull TextView month6, @NonNull RecyclerView revListSubscription,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.compare = compare;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.layoutCompare = layoutCompare;
    this.layoutMonthDuration = layoutMonthDuration;
    this.line = line;
    this.month12 = month12;
    this.month3 = month3;
    this.month6 = month6;
    this.revListSubscription = revListSubscription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketSubscriptionRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketSubscriptionRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned root is the layout's own root;
    // a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_packet_subscription_revamp, parent, false);
    // attachToParent true requires a non-null parent, or parent.addView throws
    // NullPointerException; the root is attached before bind checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketSubscriptionRevampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break out of this labeled block id holds the id that
    // failed; only full success returns from inside it.
    missingId: {
      id = R.id.compare;
      TextView compare = ViewBindings.findChildViewById(rootView, id);
      if (compare == null) {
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

      id = R.id.layoutCompare;
      RelativeLayout layoutCompare = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompare == null) {
        break missingId;
      }

      id = R.id.layoutMonthDuration;
      LinearLayout layoutMonthDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthDuration == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Lookups run in this order, so month12 is checked before month3 and month6; if all three
      // are missing, only month12 is named in the exception.
      id = R.id.month12;
      TextView month12 = ViewBindings.findChildViewById(rootView, id);
      if (month12 == null) {
        break missingId;
      }

      id = R.id.month3;
      TextView month3 = ViewBindings.findChildViewById(rootView, id);
      if (month3 == null) {
        break missingId;
      }

      id = R.id.month6;
      TextView month6 = ViewBindings.findChildViewById(rootView, id);
      if (month6 == null) {
        break missingId;
      }

      id = R.id.revListSubscription;
      RecyclerView revListSubscription = ViewBindings.findChildViewById(rootView, id);
      if (revListSubscription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and then wrapped by ToolbarDefaultBinding.bind; the field keeps
      // that nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a RelativeLayout. Argument order
      // must match the constructor exactly, since most arguments are TextViews and a swap would
      // still compile.
      return new ActivityPacketSubscriptionRevampBinding((RelativeLayout) rootView, compare, label1,
          label2, label3, layoutCompare, layoutMonthDuration, line, month12, month3, month6,
          revListSubscription, binding_toolbar);
    }
    // Reached only through a break; the numeric id is turned into its resource name, for example
    // one ending in id/label2 when label2 is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
