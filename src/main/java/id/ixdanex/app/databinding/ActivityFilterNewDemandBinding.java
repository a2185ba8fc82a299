/*
 * Gives typed access to the children of the activity_filter_new_demand layout, which include two
 * RecyclerViews inside a FixFocusErrorNestedScrollView. inflate creates the view tree, optionally
 * attaches it to a parent, and always finishes with bind. bind checks twelve descendants in a
 * fixed order and stops at the first one missing. It builds an instance only when all are found,
 * so no field of a returned binding is null. getRoot and every public field refer to the same
 * views for the life of the object.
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

public final class ActivityFilterNewDemandBinding implements ViewBinding {
  /**
   * The inflated root is private and reached only through getRoot. It must be a RelativeLayout, or
   * the cast in bind fails.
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
  public final LinearLayout layoutFilterCategory;

  @NonNull
  public final LinearLayout layoutFilterLocation;

  /**
   * The field is typed as the project's FixFocusErrorNestedScrollView, so the layout must declare
   * that class for this id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * revListCategory and revListLocation are separate RecyclerView instances. Each needs its own
   * adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RecyclerView revListLocation;

  @NonNull
  public final TextView title;

  /**
   * Here the toolbar is a plain RelativeLayout in this layout, not a nested binding, so its
   * children are exposed directly as buttonBack and title.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The constructor is private and reached only from bind, after each of the twelve lookups has
   * returned a non-null view.
   */
  private ActivityFilterNewDemandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonReset, @NonNull TextView buttonShow,
      @NonNull TextView buttonShowCategory, @NonNull TextView buttonShowLocation,
      @NonNull LinearLayout layoutFilterCategory, @NonNull LinearLayout layoutFilterLocation,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListCategory, @NonNull RecyclerView revListLocation,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonReset = buttonReset;
    this.buttonShow = buttonShow;
    this.buttonShowCategory = buttonShowCategory;
    this.buttonShowLocation = buttonShowLocation;
    this.layoutFilterCategory = layoutFilterCategory;
    this.layoutFilterLocation = layoutFilterLocation;
    this.nestedScrollView = nestedScrollView;
    this.revListCategory = revListCategory;
    this.revListLocation = revListLocation;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterNewDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attaching, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterNewDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false, so the returned View is the layout root itself. The
    // parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_filter_new_demand, parent, false);
    // Attaching happens after inflation. A true flag requires a non-null parent, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterNewDemandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id first, so the value left in id at a break names the failed view. For
    // example, if buttonShowCategory is absent, the block exits at the fourth check, the message
    // names buttonShowCategory, and the eight later lookups are skipped.
    missingId: {
      id = R.id.buttonBack;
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

      // Arguments are passed in the constructor's declared order. The root is cast to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new ActivityFilterNewDemandBinding((RelativeLayout) rootView, buttonBack, buttonReset,
          buttonShow, buttonShowCategory, buttonShowLocation, layoutFilterCategory,
          layoutFilterLocation, nestedScrollView, revListCategory, revListLocation, title, toolbar);
    }
    // This line is reached only through a break, so id is the first missing view's id. It is
    // turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
