/*
 * Wraps the activity_filter_demand layout in an object that holds a typed reference to each of its
 * twelve named views, so callers never look them up by id themselves. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds every required child by id and hands
 * them to the private constructor. The object only stores those references and never reassigns
 * them, and getRoot returns the same root view that bind received.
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

public final class ActivityFilterDemandBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout, and callers reach it only through getRoot, which returns
   * exactly the view passed to bind.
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
   * The declared type is the project's own scroll view class, so the layout must use that class
   * under this id or bind fails at the cast.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RecyclerView revListLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityFilterDemandBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityFilterDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here even when a parent is given, so the inflater only uses parent
    // to build layout params and returns the layout's own root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_filter_demand, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDemandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores its id before searching, and the first null result breaks past the return,
    // so only the first missing view is reported. If buttonBack and buttonReset are found but
    // buttonShow is not, id still holds R.id.buttonShow at the break, and the nine later ids are
    // never looked up.
    missingId: {
      id = R.id.buttonBack;
      // The lookup searches below rootView, not rootView itself. Its result is cast to the
      // declared variable type at assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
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

      // Reached only when all twelve lookups succeed; the root must itself be a RelativeLayout or
      // this cast throws.
      return new ActivityFilterDemandBinding((RelativeLayout) rootView, buttonBack, buttonReset,
          buttonShow, buttonShowCategory, buttonShowLocation, layoutFilterCategory,
          layoutFilterLocation, nestedScrollView, revListCategory, revListLocation, title, toolbar);
    }
    // Reached only by a break, so id always names the lookup that returned null; getResourceName
    // turns that integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
