/*
 * Turns the activity_list_bank_escrow layout into typed view fields. Control runs from inflate to
 * bind to the private constructor, and bind can also be called on its own for a view that is
 * already inflated. bind looks up each ID in a fixed order, stops at the first one that is absent,
 * and throws instead of returning a partial object. The root must be a RelativeLayout, because
 * bind casts it to one without checking.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of activity_list_bank_escrow that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityListBankEscrowBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which returns the RelativeLayout type
   * instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  /**
   * Declared as a plain View, so any view class with this ID passes the lookup, and callers get
   * only View methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListBank;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a nested binding rather than a view; it is built from the included view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultInfoBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup is non-null.
   */
  private ActivityListBankEscrowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull View line1, @NonNull ProgressBar progressBar, @NonNull RecyclerView revListBank,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultInfoBinding toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.line1 = line1;
    this.progressBar = progressBar;
    this.revListBank = revListBank;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object on every call; this is the view a caller puts on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBankEscrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no LayoutParams from a parent, so its own
    // layout_width and layout_height are not applied until it is added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityListBankEscrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: inflating with attach set to true would return the parent instead of
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_list_bank_escrow, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs its checks, so if an ID is missing, parent already
      // holds the new view when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBankEscrowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment. A
      // view with this ID but of another class fails with ClassCastException, not the missing-view
      // message.
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListBank;
      RecyclerView revListBank = ViewBindings.findChildViewById(rootView, id);
      if (revListBank == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the constructor call so the nested binding is complete when this object is
      // created.
      ToolbarDefaultInfoBinding binding_toolbar = ToolbarDefaultInfoBinding.bind(toolbar);

      // Reached only when every lookup above returned non-null.
      return new ActivityListBankEscrowBinding((RelativeLayout) rootView, btnAdd, layoutBottom,
          layoutData, layoutDataNotFound, line1, progressBar, revListBank, swipeRefresh,
          binding_toolbar);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. If both btnAdd and progressBar are absent, the
    // message names btnAdd, for example "Missing required view with ID: id.ixdanex.app:id/btnAdd",
    // since getResourceName returns the package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
