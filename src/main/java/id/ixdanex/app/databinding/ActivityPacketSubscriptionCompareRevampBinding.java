/*
 * Binds the views of the activity_packet_subscription_compare_revamp layout to typed final fields,
 * so callers can use them without findViewById. Both inflate overloads inflate the layout and pass
 * its root to bind. bind resolves twelve child ids in a fixed order and stops at the first one
 * missing. Only when all are found does it cast the root to RelativeLayout and call the private
 * constructor, so an instance always has every field set; the toolbar child is held as a nested
 * ToolbarDefaultBinding.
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

public final class ActivityPacketSubscriptionCompareRevampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView juragan;

  @NonNull
  public final LinearLayout layoutCompare;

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
  public final TextView pedagang;

  @NonNull
  public final RecyclerView revListSubscription;

  @NonNull
  public final TextView sultan;

  /**
   * This is not a View but the binding of the included toolbar, built in bind by
   * ToolbarDefaultBinding.bind, so its inner views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView warga;

  private ActivityPacketSubscriptionCompareRevampBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView juragan, @NonNull LinearLayout layoutCompare,
      @NonNull LinearLayout layoutMonthDuration, @NonNull View line, @NonNull TextView month12,
      @NonNull TextView month3, @NonNull TextView month6, @NonNull TextView pedagang,
      @NonNull RecyclerView revListSubscription, @NonNull TextView sultan,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView warga) {
    this.rootView = rootView;
    this.juragan = juragan;
    this.layoutCompare = layoutCompare;
    this.layoutMonthDuration = layoutMonthDuration;
    this.line = line;
    this.month12 = month12;
    this.month3 = month3;
    this.month6 = month6;
    this.pedagang = pedagang;
    this.revListSubscription = revListSubscription;
    this.sultan = sultan;
    this.toolbar = toolbar;
    this.warga = warga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketSubscriptionCompareRevampBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the root itself, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketSubscriptionCompareRevampBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // false here and, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_packet_subscription_compare_revamp, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketSubscriptionCompareRevampBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is written before its lookup, so on a break id still holds the view that failed.
      // Later lookups never run, so only the first missing view is reported.
      id = R.id.juragan;
      TextView juragan = ViewBindings.findChildViewById(rootView, id);
      if (juragan == null) {
        break missingId;
      }

      id = R.id.layoutCompare;
      LinearLayout layoutCompare = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pedagang;
      TextView pedagang = ViewBindings.findChildViewById(rootView, id);
      if (pedagang == null) {
        break missingId;
      }

      id = R.id.revListSubscription;
      RecyclerView revListSubscription = ViewBindings.findChildViewById(rootView, id);
      if (revListSubscription == null) {
        break missingId;
      }

      id = R.id.sultan;
      TextView sultan = ViewBindings.findChildViewById(rootView, id);
      if (sultan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as its view is known to exist, before the last lookup,
      // warga, runs.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.warga;
      TextView warga = ViewBindings.findChildViewById(rootView, id);
      if (warga == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast to RelativeLayout is the last step
      // before construction.
      return new ActivityPacketSubscriptionCompareRevampBinding((RelativeLayout) rootView, juragan,
          layoutCompare, layoutMonthDuration, line, month12, month3, month6, pedagang,
          revListSubscription, sultan, binding_toolbar, warga);
    }
    // For example, if juragan is found but layoutCompare is not, id still equals
    // R.id.layoutCompare. The message then ends with a resource name of the form
    // package:id/layoutCompare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
