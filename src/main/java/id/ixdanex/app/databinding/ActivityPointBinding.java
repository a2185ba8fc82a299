/*
 * Binds the activity_point layout to an object with seventeen required view fields. These cover a
 * back button, a check-in block with its icon and two texts, an info icon, show-all and use-point
 * text buttons, two point icons, a history container, a FixFocusErrorNestedScrollView, a point
 * text, two recycler views, a title and a toolbar. Unlike the pick-role bindings, the toolbar here
 * is a plain RelativeLayout with no nested binding, and its back button and title are direct
 * fields. inflate creates the view tree and passes its root to bind, which finds every id in field
 * order and throws naming the first one absent. Renaming or retyping any of these ids in the
 * layout breaks bind until the matching field, constructor argument and lookup change too.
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

public final class ActivityPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * A LinearLayout, not a Button, despite its name; the field type must match the layout element
   * or the lookup in bind breaks.
   */
  @NonNull
  public final LinearLayout buttonCheckIn;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final TextView buttonShowAll;

  @NonNull
  public final TextView buttonUsePoint;

  @NonNull
  public final ImageView iconCheckIn;

  /**
   * Kept apart from iconPoint below, which is a RelativeLayout; both ids must exist in the layout.
   */
  @NonNull
  public final ImageView iconPoin;

  /**
   * A RelativeLayout container, unlike iconPoin above, which is an ImageView.
   */
  @NonNull
  public final RelativeLayout iconPoint;

  @NonNull
  public final LinearLayout layoutHistory;

  /**
   * Typed as the app's FixFocusErrorNestedScrollView, so the layout must declare that class for
   * this id, not a plain NestedScrollView.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView point;

  /**
   * One of two lists in this layout; revListHistory below is the other, and each needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListHistory;

  @NonNull
  public final TextView textCheckIn;

  @NonNull
  public final TextView textDescCheckIn;

  @NonNull
  public final TextView title;

  /**
   * A plain RelativeLayout found by id, with no nested binding, so the back button and title in
   * this layout are reached through their own fields.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, and called only from bind once all seventeen views have been found, so no field is
   * ever null.
   */
  private ActivityPointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonBack,
      @NonNull LinearLayout buttonCheckIn, @NonNull ImageView buttonInfo,
      @NonNull TextView buttonShowAll, @NonNull TextView buttonUsePoint,
      @NonNull ImageView iconCheckIn, @NonNull ImageView iconPoin, @NonNull RelativeLayout iconPoint,
      @NonNull LinearLayout layoutHistory, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull TextView point, @NonNull RecyclerView revListData,
      @NonNull RecyclerView revListHistory, @NonNull TextView textCheckIn,
      @NonNull TextView textDescCheckIn, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCheckIn = buttonCheckIn;
    this.buttonInfo = buttonInfo;
    this.buttonShowAll = buttonShowAll;
    this.buttonUsePoint = buttonUsePoint;
    this.iconCheckIn = iconCheckIn;
    this.iconPoin = iconPoin;
    this.iconPoint = iconPoint;
    this.layoutHistory = layoutHistory;
    this.nestedScrollView = nestedScrollView;
    this.point = point;
    this.revListData = revListData;
    this.revListHistory = revListHistory;
    this.textCheckIn = textCheckIn;
    this.textDescCheckIn = textDescCheckIn;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes cannot become layout params and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params that fit parent without
    // adding the view; addView below does the attaching when asked. With attachToParent true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the exception message.
    int id;
    // Seventeen lookups share this labeled block, each setting id before it searches, so the break
    // leaves id naming the first absent view. The checks run in field order; if both buttonInfo
    // and title are missing, buttonInfo is checked first and is the one reported. The block ends
    // in a return, so control reaches the throw below only through a break.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonCheckIn;
      LinearLayout buttonCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckIn == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.buttonUsePoint;
      TextView buttonUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsePoint == null) {
        break missingId;
      }

      id = R.id.iconCheckIn;
      ImageView iconCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckIn == null) {
        break missingId;
      }

      id = R.id.iconPoin;
      ImageView iconPoin = ViewBindings.findChildViewById(rootView, id);
      if (iconPoin == null) {
        break missingId;
      }

      id = R.id.iconPoint;
      RelativeLayout iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The lookup is typed to the custom scroll view, so this id in the layout must use that
      // class.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.revListHistory;
      RecyclerView revListHistory = ViewBindings.findChildViewById(rootView, id);
      if (revListHistory == null) {
        break missingId;
      }

      id = R.id.textCheckIn;
      TextView textCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textCheckIn == null) {
        break missingId;
      }

      id = R.id.textDescCheckIn;
      TextView textDescCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textDescCheckIn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is bound as a RelativeLayout here rather than wrapped, so no child of it is
      // checked beyond the ids already found above.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // after all seventeen lookups have passed.
      return new ActivityPointBinding((RelativeLayout) rootView, buttonBack, buttonCheckIn,
          buttonInfo, buttonShowAll, buttonUsePoint, iconCheckIn, iconPoin, iconPoint, layoutHistory,
          nestedScrollView, point, revListData, revListHistory, textCheckIn, textDescCheckIn, title,
          toolbar);
    }
    // getResourceName returns a package:id/entry name, e.g. one ending in id/revListHistory when
    // that list is missing, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
