/*
 * Gives typed, final access to the required views of the activity_transaction_status_history
 * layout. It follows the same route as the shipping tracking binding: the inflate overloads funnel
 * into bind, and bind resolves each id under the root in order and builds an instance only when
 * all resolve. The toolbar is wrapped in its own ToolbarDefaultBinding. The required set is
 * narrower here, with no cancel or driver buttons, button layouts or not-found views, so a layout
 * lacking those still binds.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Each instance stays bound to one view tree for its lifetime, since every field is final.
 */
public final class ActivityTransactionStatusHistoryBinding implements ViewBinding {
  /**
   * Set from the view bind receives, after a cast to RelativeLayout; a root of another class never
   * reaches this field because the cast throws first.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkArrived;

  @NonNull
  public final ImageView checkNewOrder;

  @NonNull
  public final ImageView checkOnProcess;

  @NonNull
  public final ImageView checkOnShipping;

  @NonNull
  public final ImageView iconArrived;

  @NonNull
  public final ImageView iconNewOrder;

  @NonNull
  public final ImageView iconOnProcess;

  @NonNull
  public final ImageView iconOnShipping;

  @NonNull
  public final RelativeLayout layoutIconArived;

  @NonNull
  public final RelativeLayout layoutIconNewOrder;

  @NonNull
  public final RelativeLayout layoutIconOnProcess;

  @NonNull
  public final RelativeLayout layoutIconOnShipping;

  @NonNull
  public final View line;

  @NonNull
  public final View lineArrived1;

  @NonNull
  public final View lineOnNewOrder2;

  @NonNull
  public final View lineOnProcess1;

  @NonNull
  public final View lineOnProcess2;

  @NonNull
  public final View lineOnShipping1;

  @NonNull
  public final View lineOnShipping2;

  /**
   * Must be declared as FixFocusErrorNestedScrollView in the layout under this id, because the
   * typed assignment in bind casts to that class.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final TextView statusTransaction;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding rather than a view, built in bind by ToolbarDefaultBinding.bind from the view
   * under the toolbar id.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Reachable only through bind, which calls it solely when all twenty-four lookups succeed;
   * arguments there are positional, and several share a type, so their order must track this
   * parameter list exactly.
   */
  private ActivityTransactionStatusHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkArrived, @NonNull ImageView checkNewOrder,
      @NonNull ImageView checkOnProcess, @NonNull ImageView checkOnShipping,
      @NonNull ImageView iconArrived, @NonNull ImageView iconNewOrder,
      @NonNull ImageView iconOnProcess, @NonNull ImageView iconOnShipping,
      @NonNull RelativeLayout layoutIconArived, @NonNull RelativeLayout layoutIconNewOrder,
      @NonNull RelativeLayout layoutIconOnProcess, @NonNull RelativeLayout layoutIconOnShipping,
      @NonNull View line, @NonNull View lineArrived1, @NonNull View lineOnNewOrder2,
      @NonNull View lineOnProcess1, @NonNull View lineOnProcess2, @NonNull View lineOnShipping1,
      @NonNull View lineOnShipping2, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revList, @NonNull TextView statusTransaction,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.checkArrived = checkArrived;
    this.checkNewOrder = checkNewOrder;
    this.checkOnProcess = checkOnProcess;
    this.checkOnShipping = checkOnShipping;
    this.iconArrived = iconArrived;
    this.iconNewOrder = iconNewOrder;
    this.iconOnProcess = iconOnProcess;
    this.iconOnShipping = iconOnShipping;
    this.layoutIconArived = layoutIconArived;
    this.layoutIconNewOrder = layoutIconNewOrder;
    this.layoutIconOnProcess = layoutIconOnProcess;
    this.layoutIconOnShipping = layoutIconOnShipping;
    this.line = line;
    this.lineArrived1 = lineArrived1;
    this.lineOnNewOrder2 = lineOnNewOrder2;
    this.lineOnProcess1 = lineOnProcess1;
    this.lineOnProcess2 = lineOnProcess2;
    this.lineOnShipping1 = lineOnShipping1;
    this.lineOnShipping2 = lineOnShipping2;
    this.nestedScrollView = nestedScrollView;
    this.revList = revList;
    this.statusTransaction = statusTransaction;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Hands back the root captured at construction, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static ActivityTransactionStatusHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is dereferenced to add the
   * view; a non-null parent with attachToParent false still supplies layout parameters for the
   * root.
   */
  @NonNull
  public static ActivityTransactionStatusHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment turned off makes the inflater return the layout's own root, which
    // is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_transaction_status_history, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a missing required view raises its exception after the
      // root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains the required ids; on the first absent id it throws, and it
   * never returns null.
   */
  @NonNull
  public static ActivityTransactionStatusHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from this block skips the return and lands on the error path with id still naming
    // the view that was not found.
    missingId: {
      // The order of these lookups decides which id the exception names: with both checkArrived
      // and swipeRefresh missing, checkArrived is reported.
      id = R.id.checkArrived;
      // Searches only the children of rootView and their descendants, returning null on no match;
      // the typed local casts the result, so a view of another class under this id throws
      // ClassCastException.
      ImageView checkArrived = ViewBindings.findChildViewById(rootView, id);
      if (checkArrived == null) {
        break missingId;
      }

      id = R.id.checkNewOrder;
      ImageView checkNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkNewOrder == null) {
        break missingId;
      }

      id = R.id.checkOnProcess;
      ImageView checkOnProcess = ViewBindings.findChildViewById(rootView, id);
      if (checkOnProcess == null) {
        break missingId;
      }

      id = R.id.checkOnShipping;
      ImageView checkOnShipping = ViewBindings.findChildViewById(rootView, id);
      if (checkOnShipping == null) {
        break missingId;
      }

      id = R.id.iconArrived;
      ImageView iconArrived = ViewBindings.findChildViewById(rootView, id);
      if (iconArrived == null) {
        break missingId;
      }

      id = R.id.iconNewOrder;
      ImageView iconNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconNewOrder == null) {
        break missingId;
      }

      id = R.id.iconOnProcess;
      ImageView iconOnProcess = ViewBindings.findChildViewById(rootView, id);
      if (iconOnProcess == null) {
        break missingId;
      }

      id = R.id.iconOnShipping;
      ImageView iconOnShipping = ViewBindings.findChildViewById(rootView, id);
      if (iconOnShipping == null) {
        break missingId;
      }

      id = R.id.layoutIconArived;
      RelativeLayout layoutIconArived = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconArived == null) {
        break missingId;
      }

      id = R.id.layoutIconNewOrder;
      RelativeLayout layoutIconNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconNewOrder == null) {
        break missingId;
      }

      id = R.id.layoutIconOnProcess;
      RelativeLayout layoutIconOnProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconOnProcess == null) {
        break missingId;
      }

      id = R.id.layoutIconOnShipping;
      RelativeLayout layoutIconOnShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconOnShipping == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineArrived1;
      View lineArrived1 = ViewBindings.findChildViewById(rootView, id);
      if (lineArrived1 == null) {
        break missingId;
      }

      id = R.id.lineOnNewOrder2;
      View lineOnNewOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (lineOnNewOrder2 == null) {
        break missingId;
      }

      id = R.id.lineOnProcess1;
      View lineOnProcess1 = ViewBindings.findChildViewById(rootView, id);
      if (lineOnProcess1 == null) {
        break missingId;
      }

      id = R.id.lineOnProcess2;
      View lineOnProcess2 = ViewBindings.findChildViewById(rootView, id);
      if (lineOnProcess2 == null) {
        break missingId;
      }

      id = R.id.lineOnShipping1;
      View lineOnShipping1 = ViewBindings.findChildViewById(rootView, id);
      if (lineOnShipping1 == null) {
        break missingId;
      }

      id = R.id.lineOnShipping2;
      View lineOnShipping2 = ViewBindings.findChildViewById(rootView, id);
      if (lineOnShipping2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.statusTransaction;
      TextView statusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (statusTransaction == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only its presence is checked here, so it is held as a plain View until the next line binds
      // its contents.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarDefaultBinding.bind is not caught here and leaves this method
      // unchanged.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The RelativeLayout cast comes after every lookup, so a wrong root class is reported as a
      // ClassCastException, not as a missing view.
      return new ActivityTransactionStatusHistoryBinding((RelativeLayout) rootView, checkArrived,
          checkNewOrder, checkOnProcess, checkOnShipping, iconArrived, iconNewOrder, iconOnProcess,
          iconOnShipping, layoutIconArived, layoutIconNewOrder, layoutIconOnProcess,
          layoutIconOnShipping, line, lineArrived1, lineOnNewOrder2, lineOnProcess1, lineOnProcess2,
          lineOnShipping1, lineOnShipping2, nestedScrollView, revList, statusTransaction,
          swipeRefresh, binding_toolbar);
    }
    // Turns the numeric id into a readable resource name for the message; an id these resources do
    // not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, and nothing is partly
    // bound or returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
