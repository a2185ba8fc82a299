/*
 * Holds typed references to the views of the activity_chat_attachment_product_invoice layout, so
 * callers need no repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind finds each required child, wraps the toolbar
 * view in its own binding, and only then calls the private constructor. Every field is final and
 * set once, and getRoot returns the same root view that was bound.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityChatAttachmentProductInvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddAttachment;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnAddAttachment;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding rather than a View. The toolbar's children are reached through it, and it is
   * built from the child whose ID is toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each view for null. A
   * caller cannot build one from a partial set of views.
   */
  private ActivityChatAttachmentProductInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddAttachment, @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch, @NonNull EditText inputSearch,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutSearch, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textBtnAddAttachment, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAddAttachment = btnAddAttachment;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.inputSearch = inputSearch;
    this.layoutBottom = layoutBottom;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.revList = revList;
    this.swipeRefresh = swipeRefresh;
    this.textBtnAddAttachment = textBtnAddAttachment;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAttachmentProductInvoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    // The caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAttachmentProductInvoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are resolved against it.
    // With attachToRoot false the inflater returns the inflated root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_chat_attachment_product_invoice, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAttachmentProductInvoiceBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // The labelled block acts as a set of early exits. A break jumps past the success return to
    // the error code, and id still holds the ID of the view that was not found.
    missingId: {
      id = R.id.btnAddAttachment;
      LinearLayout btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachment == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBtnAddAttachment;
      TextView textBtnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (textBtnAddAttachment == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View, because the nested toolbar binding gives it its type rather than
      // this class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast needs the layout's root to be a RelativeLayout. A root of any other type fails
      // here with ClassCastException.
      return new ActivityChatAttachmentProductInvoiceBinding((RelativeLayout) rootView,
          btnAddAttachment, btnClear, btnSearch, inputSearch, layoutBottom, layoutDataNotFound,
          layoutSearch, nestedScrollView, revList, swipeRefresh, textBtnAddAttachment, textNotFound,
          binding_toolbar);
    }
    // Example: if btnClear is absent, the block breaks with id set to R.id.btnClear.
    // getResourceName then gives the full name in the form package:id/btnClear, and that name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
