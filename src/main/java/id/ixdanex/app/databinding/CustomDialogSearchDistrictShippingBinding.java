/*
 * Gives typed access to the views of the custom_dialog_search_district_shipping layout, whose root
 * is a CoordinatorLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up nine child views by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that id. If all nine are found, it builds an instance holding
 * the root and those children. Every field is final and set once, so an instance always refers to
 * the single tree it was bound from.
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

public final class CustomDialogSearchDistrictShippingBinding implements ViewBinding {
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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView textDefault;

  @NonNull
  public final TextView textDesc;

  /**
   * Private, so instances can only be created by bind, which checks every child before calling
   * this constructor. As a result, none of the fields set here can be null on a built instance.
   */
  private CustomDialogSearchDistrictShippingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView buttonSearch,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revList, @NonNull EditText search,
      @NonNull TextView textDefault, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSearch = buttonSearch;
    this.layoutMain = layoutMain;
    this.layoutTitle = layoutTitle;
    this.progressBar = progressBar;
    this.revList = revList;
    this.search = search;
    this.textDefault = textDefault;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSearchDistrictShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSearchDistrictShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted. With true, the inflater would
    // return parent instead of the new root, and bind would then be given the wrong view. Here
    // parent only lends layout params, and addView below does the attaching. When attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_search_district_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSearchDistrictShippingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // A null result from any lookup breaks out of this block to the throw below, with id still
    // holding that view's id. The block ends in a return, so falling out of it means some view was
    // missing.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textDefault;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The arguments follow the constructor's
      // order, in which several views share a type, so a swapped pair would still compile and
      // would bind the wrong views.
      return new CustomDialogSearchDistrictShippingBinding((CoordinatorLayout) rootView,
          buttonClose, buttonSearch, layoutMain, layoutTitle, progressBar, revList, search,
          textDefault, textDesc);
    }
    // Converts the numeric id into its full resource name for the message. For example, a missing
    // revList produces a name in the form package:id/revList.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of the nine views produces this exception instead of a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
