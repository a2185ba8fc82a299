/*
 * Holds typed references to the views of the activity_new_filter_investment layout. inflate
 * creates the tree and hands it to bind. bind resolves eleven required ids in order and returns a
 * holder only when all of them are present. If any is missing, it throws with that view's resource
 * name. The root view must be a RelativeLayout, and all references are final once built.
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

public final class ActivityNewFilterInvestmentBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed through getRoot.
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
  public final TextView buttonShowLocation;

  @NonNull
  public final LinearLayout layoutFilterCategory;

  @NonNull
  public final LinearLayout layoutFilterLocation;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * Only revListCategoryInvestment is looked up for this list. bind fails if the layout uses a
   * different id for it.
   */
  @NonNull
  public final RecyclerView revListCategoryInvestment;

  @NonNull
  public final RecyclerView revListLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * bind reaches this only once all eleven lookups have succeeded, so every argument is non-null.
   */
  private ActivityNewFilterInvestmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonReset, @NonNull TextView buttonShow,
      @NonNull TextView buttonShowLocation, @NonNull LinearLayout layoutFilterCategory,
      @NonNull LinearLayout layoutFilterLocation,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListCategoryInvestment, @NonNull RecyclerView revListLocation,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonReset = buttonReset;
    this.buttonShow = buttonShow;
    this.buttonShowLocation = buttonShowLocation;
    this.layoutFilterCategory = layoutFilterCategory;
    this.layoutFilterLocation = layoutFilterLocation;
    this.nestedScrollView = nestedScrollView;
    this.revListCategoryInvestment = revListCategoryInvestment;
    this.revListLocation = revListLocation;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout for the life of this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and has no parent-derived layout params.
   */
  @NonNull
  public static ActivityNewFilterInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null, since parent.addView is called on
   * it.
   */
  @NonNull
  public static ActivityNewFilterInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so root is the layout's own top view and not the
    // parent. That is the view bind expects to cast and search.
    View root = inflater.inflate(R.layout.activity_new_filter_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFilterInvestmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last looked-up id is reported.
    int id;
    missingId: {
      // Lookups stop at the first absent id. For example, with both buttonShow and toolbar
      // missing, only buttonShow is named in the exception.
      id = R.id.buttonBack;
      // The result is cast to the declared type on assignment. A view of the wrong class under
      // this id throws ClassCastException, not the missing-view error.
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

      id = R.id.buttonShowLocation;
      TextView buttonShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowLocation == null) {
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

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListCategoryInvestment;
      RecyclerView revListCategoryInvestment = ViewBindings.findChildViewById(rootView, id);
      if (revListCategoryInvestment == null) {
        break missingId;
      }

      id = R.id.revListLocation;
      RecyclerView revListLocation = ViewBindings.findChildViewById(rootView, id);
      if (revListLocation == null) {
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

      // Casting the root assumes the layout's top element is a RelativeLayout. Otherwise this
      // throws ClassCastException.
      return new ActivityNewFilterInvestmentBinding((RelativeLayout) rootView, buttonBack,
          buttonReset, buttonShow, buttonShowLocation, layoutFilterCategory, layoutFilterLocation,
          nestedScrollView, revListCategoryInvestment, revListLocation, title, toolbar);
    }
    // Only a break lands here. id then holds the id whose lookup failed, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
