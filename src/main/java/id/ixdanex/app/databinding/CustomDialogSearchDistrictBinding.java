/*
 * Binds the custom_dialog_search_district layout, whose root is a CoordinatorLayout above eleven
 * children: ImageViews, LinearLayout and RelativeLayout containers, a plain View named line, a
 * ProgressBar, a RecyclerView, an EditText and two TextViews. Creation goes through inflate or
 * straight to bind. bind resolves the children in declaration order and returns a binding only
 * when all eleven exist; otherwise it throws with the name of the first missing id. Fields are
 * final, so the binding stays tied to one view tree.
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

public final class CustomDialogSearchDistrictBinding implements ViewBinding {
  /**
   * Root type is CoordinatorLayout, unlike the LinearLayout or RelativeLayout roots of the other
   * dialog layouts.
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
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Typed only as View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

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
   * Private; bind passes every child here only after each lookup returned non-null.
   */
  private CustomDialogSearchDistrictBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView buttonSearch,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutSearch,
      @NonNull RelativeLayout layoutTitle, @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revList, @NonNull EditText search, @NonNull TextView textDefault,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSearch = buttonSearch;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.progressBar = progressBar;
    this.revList = revList;
    this.search = search;
    this.textDefault = textDefault;
    this.textDesc = textDesc;
  }

  /**
   * Returns the root as a CoordinatorLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static CustomDialogSearchDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSearchDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view handed to bind is the layout root. A parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.custom_dialog_search_district, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as its descendants carry all eleven ids and the
   * root is a CoordinatorLayout.
   */
  @NonNull
  public static CustomDialogSearchDistrictBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the one that failed.
    int id;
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

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only when the id is absent, never by
      // a class mismatch.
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

      // The cast is unchecked; a root other than a CoordinatorLayout throws ClassCastException
      // after all children were found.
      return new CustomDialogSearchDistrictBinding((CoordinatorLayout) rootView, buttonClose,
          buttonSearch, layoutMain, layoutSearch, layoutTitle, line, progressBar, revList, search,
          textDefault, textDesc);
    }
    // Example: if progressBar is absent, the six earlier lookups succeed, id is R.id.progressBar,
    // and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
