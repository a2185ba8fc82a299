/*
 * Gives typed access to the custom_dialog_filter_product_supplier layout. inflate creates the tree
 * from the resource, and bind fetches ten children by id: five ImageView buttons, a plain View, a
 * RecyclerView, an EditText, a RelativeLayout and a TextView. The views are checked one by one in
 * field order. The first missing id ends binding with a NullPointerException naming it; otherwise
 * all ten plus the LinearLayout root go into final fields through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogFilterProductSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Typed only as View, so the binding offers no subclass methods for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView revListData;

  /**
   * The search input is exposed as an EditText; this class sets no text watcher or listener on it.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView textDesc;

  private CustomDialogFilterProductSupplierBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnFilter, @NonNull ImageView btnSearch,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonClose, @NonNull View line,
      @NonNull RecyclerView revListData, @NonNull EditText search,
      @NonNull RelativeLayout searchLayout, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.line = line;
    this.revListData = revListData;
    this.search = search;
    this.searchLayout = searchLayout;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFilterProductSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFilterProductSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind rather than parent, with parent still
    // supplying layout params. Attaching is done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_filter_product_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFilterProductSupplierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that failed. If
    // btnSearch and textDesc are both absent, btnSearch is reported and textDesc is never checked.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.line;
      // A View-typed lookup accepts any view class under this id, so unlike the typed ones it
      // cannot fail on a class mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new CustomDialogFilterProductSupplierBinding((LinearLayout) rootView, btnClear,
          btnFilter, btnSearch, buttonBack, buttonClose, line, revListData, search, searchLayout,
          textDesc);
    }
    // The message uses the resource name rather than the number; for example, it ends in
    // ':id/searchLayout' when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
