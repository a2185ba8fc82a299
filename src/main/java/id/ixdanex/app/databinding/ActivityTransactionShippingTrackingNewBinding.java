/*
 * Holds typed, final references to the required views of the
 * activity_transaction_shipping_tracking_new layout. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or call bind directly on a root inflated
 * elsewhere. bind looks up every required id under that root in a fixed sequence and reaches the
 * private constructor only once all of them are found, so every public field is non-null on any
 * instance. The toolbar is exposed as a nested ToolbarDefaultBinding rather than a raw view, and
 * getRoot returns the RelativeLayout that bind received.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Each instance is tied to one view tree; the fields are final, so binding a different tree takes
 * a new call to bind or inflate.
 */
public final class ActivityTransactionShippingTrackingNewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout before storing it here, so a root of any
   * other class fails with a ClassCastException instead of producing an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonReservationDriver;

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
  public final LinearLayout layoutButtonActionShipment;

  @NonNull
  public final LinearLayout layoutButtonShipment;

  @NonNull
  public final LinearLayout layoutDataNotFound;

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
   * Typed as the app's FixFocusErrorNestedScrollView rather than a platform scroll view, so the
   * view under the nestedScrollView id must be of that class or the assignment in bind fails its
   * cast.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final TextView statusTransaction;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Holds a binding, not a view: bind passes the view found under the toolbar id to
   * ToolbarDefaultBinding.bind and stores what that returns.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTransactionShippingTrackingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonReservationDriver,
      @NonNull ImageView checkArrived, @NonNull ImageView checkNewOrder,
      @NonNull ImageView checkOnProcess, @NonNull ImageView checkOnShipping,
      @NonNull ImageView iconArrived, @NonNull ImageView iconNewOrder,
      @NonNull ImageView iconOnProcess, @NonNull ImageView iconOnShipping,
      @NonNull LinearLayout layoutButtonActionShipment, @NonNull LinearLayout layoutButtonShipment,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutIconArived,
      @NonNull RelativeLayout layoutIconNewOrder, @NonNull RelativeLayout layoutIconOnProcess,
      @NonNull RelativeLayout layoutIconOnShipping, @NonNull View line,
      @NonNull View lineArrived1, @NonNull View lineOnNewOrder2, @NonNull View lineOnProcess1,
      @NonNull View lineOnProcess2, @NonNull View lineOnShipping1, @NonNull View lineOnShipping2,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revList,
      @NonNull TextView statusTransaction, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonReservationDriver = buttonReservationDriver;
    this.checkArrived = checkArrived;
    this.checkNewOrder = checkNewOrder;
    this.checkOnProcess = checkOnProcess;
    this.checkOnShipping = checkOnShipping;
    this.iconArrived = iconArrived;
    this.iconNewOrder = iconNewOrder;
    this.iconOnProcess = iconOnProcess;
    this.iconOnShipping = iconOnShipping;
    this.layoutButtonActionShipment = layoutButtonActionShipment;
    this.layoutButtonShipment = layoutButtonShipment;
    this.layoutDataNotFound = layoutDataNotFound;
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
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root stored at construction, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the root element are not
   * resolved against any container, and attaching getRoot is left to the caller.
   */
  @NonNull
  public static ActivityTransactionShippingTrackingNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root from that parent even
   * when attachToParent is false. When attachToParent is true, parent must be non-null, because it
   * is dereferenced to add the view.
   */
  @NonNull
  public static ActivityTransactionShippingTrackingNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches separately below, so the inflater returns the layout's own
    // root rather than the parent, which is the view bind has to search and cast.
    View root = inflater.inflate(R.layout.activity_transaction_shipping_tracking_new, parent, false);
    if (attachToParent) {
      // The view is added before binding runs, so if a required view is missing, bind throws while
      // the root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding the required ids, including one inflated outside this class; it
   * throws rather than returning null when an id is absent, and casts rootView to RelativeLayout
   * only after all lookups succeed.
   */
  @NonNull
  public static ActivityTransactionShippingTrackingNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set;
    // control cannot fall off the end of the block, because its last statement is a return.
    missingId: {
      // Lookups run in this fixed sequence, so if both buttonCancel and textNotFound are missing,
      // the exception names buttonCancel, the first one tried.
      id = R.id.buttonCancel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Assigning to a typed local adds a cast, so
      // a view of the wrong class under this id throws ClassCastException here.
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonReservationDriver;
      TextView buttonReservationDriver = ViewBindings.findChildViewById(rootView, id);
      if (buttonReservationDriver == null) {
        break missingId;
      }

      id = R.id.checkArrived;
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

      id = R.id.layoutButtonActionShipment;
      LinearLayout layoutButtonActionShipment = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonActionShipment == null) {
        break missingId;
      }

      id = R.id.layoutButtonShipment;
      LinearLayout layoutButtonShipment = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonShipment == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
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

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View since only its presence is checked at this step; its contents are
      // bound on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarDefaultBinding.bind receives the toolbar view as its own root; no exception from it
      // is caught here, so any it raises propagates out of this bind.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // This cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // surfaces as a ClassCastException rather than as a missing-view error.
      return new ActivityTransactionShippingTrackingNewBinding((RelativeLayout) rootView,
          buttonCancel, buttonReservationDriver, checkArrived, checkNewOrder, checkOnProcess,
          checkOnShipping, iconArrived, iconNewOrder, iconOnProcess, iconOnShipping,
          layoutButtonActionShipment, layoutButtonShipment, layoutDataNotFound, layoutIconArived,
          layoutIconNewOrder, layoutIconOnProcess, layoutIconOnShipping, line, lineArrived1,
          lineOnNewOrder2, lineOnProcess1, lineOnProcess2, lineOnShipping1, lineOnShipping2,
          nestedScrollView, revList, statusTransaction, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // identifies the view; getResourceName throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller handling the missing-view case has to catch
    // that type; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
