/*
 * Holds typed references to the views of the activity_new_filter_directory layout, so callers can
 * reach them without their own id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up fifteen required child ids in a fixed order and either builds the holder
 * or throws. The root must be a RelativeLayout. Every field is final and set once in the private
 * constructor, so a binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityNewFilterDirectoryBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonShow;

  @NonNull
  public final TextView buttonShowCategory;

  @NonNull
  public final TextView buttonShowLocation;

  @NonNull
  public final TextView buttonShowRole;

  @NonNull
  public final LinearLayout layoutFilterCategory;

  @NonNull
  public final LinearLayout layoutFilterLocation;

  @NonNull
  public final LinearLayout layoutFilterRole;

  /**
   * A scroll container from the app's util package. bind fails unless the view under
   * nestedScrollView is of this class at runtime.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RecyclerView revListLocation;

  @NonNull
  public final RecyclerView revListRole;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument can be
   * null here.
   */
  private ActivityNewFilterDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonReset, @NonNull TextView buttonShow,
      @NonNull TextView buttonShowCategory, @NonNull TextView buttonShowLocation,
      @NonNull TextView buttonShowRole, @NonNull LinearLayout layoutFilterCategory,
      @NonNull LinearLayout layoutFilterLocation, @NonNull LinearLayout layoutFilterRole,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListCategory, @NonNull RecyclerView revListLocation,
      @NonNull RecyclerView revListRole, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonReset = buttonReset;
    this.buttonShow = buttonShow;
    this.buttonShowCategory = buttonShowCategory;
    this.buttonShowLocation = buttonShowLocation;
    this.buttonShowRole = buttonShowRole;
    this.layoutFilterCategory = layoutFilterCategory;
    this.layoutFilterLocation = layoutFilterLocation;
    this.layoutFilterRole = layoutFilterRole;
    this.nestedScrollView = nestedScrollView;
    this.revListCategory = revListCategory;
    this.revListLocation = revListLocation;
    this.revListRole = revListRole;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root on every call. The return type narrows the interface's View to
   * RelativeLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityNewFilterDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityNewFilterDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with false and adds the view afterwards, so root is the layout's own top view.
    // With true, inflate would return the parent instead, and bind would cast and search the wrong
    // tree. The parent is still passed so it can generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_new_filter_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFilterDirectoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last looked-up id is reported.
    int id;
    missingId: {
      // Lookup order only affects which failure is reported. For example, if both buttonReset and
      // title were absent, the block stops at buttonReset and reports that name.
      id = R.id.buttonBack;
      // The assignment casts the found view to the declared type. A view with this id but of
      // another class throws ClassCastException instead of breaking out.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonShow;
      TextView buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.buttonShowCategory;
      TextView buttonShowCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowCategory == null) {
        break missingId;
      }

      id = R.id.buttonShowLocation;
      TextView buttonShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowLocation == null) {
        break missingId;
      }

      id = R.id.buttonShowRole;
      TextView buttonShowRole = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowRole == null) {
        break missingId;
      }

      id = R.id.layoutFilterCategory;
      LinearLayout layoutFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterCategory == null) {
        break missingId;
      }

      id = R.id.layoutFilterLocation;
      LinearLayout layoutFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterLocation == null) {
        break missingId;
      }

      id = R.id.layoutFilterRole;
      LinearLayout layoutFilterRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterRole == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      id = R.id.revListLocation;
      RecyclerView revListLocation = ViewBindings.findChildViewById(rootView, id);
      if (revListLocation == null) {
        break missingId;
      }

      id = R.id.revListRole;
      RecyclerView revListRole = ViewBindings.findChildViewById(rootView, id);
      if (revListRole == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityNewFilterDirectoryBinding((RelativeLayout) rootView, buttonBack,
          buttonReset, buttonShow, buttonShowCategory, buttonShowLocation, buttonShowRole,
          layoutFilterCategory, layoutFilterLocation, layoutFilterRole, nestedScrollView,
          revListCategory, revListLocation, revListRole, title, toolbar);
    }
    // Reached only through a break. id still holds the failing resource id, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout fails here, at bind time, rather than later as a null field on first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
