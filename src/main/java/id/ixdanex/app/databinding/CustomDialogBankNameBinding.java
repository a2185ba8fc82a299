/*
 * Binds the custom_dialog_bank_name layout to typed fields. Its CoordinatorLayout root holds a
 * title area with close and search images, a search EditText, a description, a divider view, a
 * ProgressBar, and a RecyclerView list inside a main LinearLayout. The inflate overloads create
 * the layout and hand the root to bind. bind looks up all nine children by ID in a fixed order,
 * throws on the first missing one, and otherwise constructs the binding. getRoot returns the
 * CoordinatorLayout; the public fields give typed access to each child.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogBankNameBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the alert dialogs, this root is a CoordinatorLayout, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * line is typed as plain View, so the layout can use any view class for it without failing the
   * cast in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * revList is the RecyclerView; this binding only exposes it, and setting its adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView revList;

  /**
   * search is an EditText, so callers can read and listen to the text the user types.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final TextView textDesc;

  private CustomDialogBankNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView buttonSearch,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutTitle, @NonNull View line,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revList, @NonNull EditText search,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSearch = buttonSearch;
    this.layoutMain = layoutMain;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.progressBar = progressBar;
    this.revList = revList;
    this.search = search;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the CoordinatorLayout root itself for
    // bind; a given parent still supplies layout params, and attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.custom_dialog_bank_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBankNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Nine lookups run in declaration order, from buttonClose to textDesc; a break leaves id at
    // the failing ID, so if search and textDesc are both missing, only search is reported.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the local is a plain View, any view with this ID passes; only its absence triggers
      // the error.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revList;
      // The generic result is cast to RecyclerView, so a view of another class with ID revList
      // throws ClassCastException here instead of breaking out.
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; a root of any other type throws ClassCastException
      // at this cast.
      return new CustomDialogBankNameBinding((CoordinatorLayout) rootView, buttonClose, buttonSearch,
          layoutMain, layoutTitle, line, progressBar, revList, search, textDesc);
    }
    // getResourceName returns package:type/entry, so a missing revList produces a message ending
    // with id/revList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
