/*
 * Binds the fragment_notification_transaction layout, exposing nineteen of its views as final
 * typed fields: several RecyclerViews, TextViews and RelativeLayouts plus the scroll view,
 * progress bar and refresh layout. inflate turns the layout resource into a tree and passes its
 * root to bind, which looks up every child by id, in alphabetical order of the field names, before
 * the private constructor runs. Callers thus receive either a binding in which all nineteen fields
 * are non-null or a NullPointerException naming the first id that could not be found.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class FragmentNotificationTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting its argument, so the layout's top view must be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSeeAllPurchase;

  @NonNull
  public final TextView buttonSeeAllSales;

  /**
   * Declared as RelativeLayout, not TextView like the other button fields; the field type must
   * match the class used in the layout, since the result of findChildViewById is cast at
   * assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonWaitingPayment;

  @NonNull
  public final TextView counterPendingTransaction;

  @NonNull
  public final TextView counterPendingTransactionText;

  @NonNull
  public final TextView labelWaitingPayment;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSales;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListMenuPurchase;

  @NonNull
  public final RecyclerView revListMenuSales;

  @NonNull
  public final RecyclerView revListNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  /**
   * Private, with twenty parameters in the same order as the fields; bind is its only caller, and
   * since many parameters share a type, swapping two arguments there would still compile but wire
   * the wrong views.
   */
  private FragmentNotificationTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSeeAllPurchase, @NonNull TextView buttonSeeAllSales,
      @NonNull RelativeLayout buttonWaitingPayment, @NonNull TextView counterPendingTransaction,
      @NonNull TextView counterPendingTransactionText, @NonNull TextView labelWaitingPayment,
      @NonNull LinearLayout layoutBorder, @NonNull RelativeLayout layoutCount,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSales,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListFilter, @NonNull RecyclerView revListMenuPurchase,
      @NonNull RecyclerView revListMenuSales, @NonNull RecyclerView revListNotification,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSeeAllPurchase = buttonSeeAllPurchase;
    this.buttonSeeAllSales = buttonSeeAllSales;
    this.buttonWaitingPayment = buttonWaitingPayment;
    this.counterPendingTransaction = counterPendingTransaction;
    this.counterPendingTransactionText = counterPendingTransactionText;
    this.labelWaitingPayment = labelWaitingPayment;
    this.layoutBorder = layoutBorder;
    this.layoutCount = layoutCount;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSales = layoutSales;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListFilter = revListFilter;
    this.revListMenuPurchase = revListMenuPurchase;
    this.revListMenuSales = revListMenuSales;
    this.revListNotification = revListNotification;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but never attaches to it, so root is always the layout's
    // own top view; the parent serves only to build matching layout params for root.
    View root = inflater.inflate(R.layout.fragment_notification_transaction, parent, false);
    // Attaching is done here instead of by the inflater; with attachToParent true and a null
    // parent, this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationTransactionBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonSeeAllPurchase;
      TextView buttonSeeAllPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllPurchase == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllSales;
      TextView buttonSeeAllSales = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllSales == null) {
        break missingId;
      }

      id = R.id.buttonWaitingPayment;
      RelativeLayout buttonWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonWaitingPayment == null) {
        break missingId;
      }

      id = R.id.counterPendingTransaction;
      TextView counterPendingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (counterPendingTransaction == null) {
        break missingId;
      }

      id = R.id.counterPendingTransactionText;
      TextView counterPendingTransactionText = ViewBindings.findChildViewById(rootView, id);
      if (counterPendingTransactionText == null) {
        break missingId;
      }

      id = R.id.labelWaitingPayment;
      TextView labelWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelWaitingPayment == null) {
        break missingId;
      }

      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutSales;
      RelativeLayout layoutSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutSales == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListMenuPurchase;
      RecyclerView revListMenuPurchase = ViewBindings.findChildViewById(rootView, id);
      if (revListMenuPurchase == null) {
        break missingId;
      }

      id = R.id.revListMenuSales;
      RecyclerView revListMenuSales = ViewBindings.findChildViewById(rootView, id);
      if (revListMenuSales == null) {
        break missingId;
      }

      id = R.id.revListNotification;
      RecyclerView revListNotification = ViewBindings.findChildViewById(rootView, id);
      if (revListNotification == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the arguments must match the
      // constructor's parameters one for one.
      return new FragmentNotificationTransactionBinding((RelativeLayout) rootView,
          buttonSeeAllPurchase, buttonSeeAllSales, buttonWaitingPayment, counterPendingTransaction,
          counterPendingTransactionText, labelWaitingPayment, layoutBorder, layoutCount,
          layoutDataNotFound, layoutSales, nestedScrollView, progressBar, revListFilter,
          revListMenuPurchase, revListMenuSales, revListNotification, swipeRefresh, textNotFound,
          title);
    }
    // getResourceName gives the id's full name in package:type/entry form; e.g. if
    // labelWaitingPayment and title are both absent, the message ends with id/labelWaitingPayment,
    // since that check comes first and the block is left before title is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than null returned, so both inflate methods also throw
    // and never hand back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
