/*
 * Turns the activity_search_my_friend layout into a typed holder for eleven child views and its
 * RelativeLayout root. Either inflate overload builds the view tree and passes the root to bind.
 * bind searches for every view by ID in one fixed sequence and builds the holder only if all
 * eleven are found. Otherwise it throws a NullPointerException naming the first ID that was
 * absent, so no partly filled holder ever reaches a caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Holds the views of activity_search_my_friend that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class ActivitySearchMyFriendBinding implements ViewBinding {
  /**
   * Set from bind's argument via a RelativeLayout cast made after the last lookup. A root of
   * another type passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All view fields are public final. Callers use them directly, and they cannot be reassigned
   * after construction.
   */
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * The constructor is private, so bind is the only way to create an instance, and only once all
   * lookups have returned non-null.
   */
  private ActivitySearchMyFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonClear,
      @NonNull TextView buttonSendMessage, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonSendMessage = buttonSendMessage;
    this.inputSearch = inputSearch;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to bind, narrowed to RelativeLayout through a covariant
    // override of the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ActivitySearchMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved, so whoever adds the returned
    // root must supply layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySearchMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, and that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_search_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Since bind comes after addView, a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMyFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // The label shares its name with the String declared after the block. Java keeps labels and
    // variables apart, so break missingId simply jumps to the error path.
    missingId: {
      id = R.id.buttonBack;
      // The result of the generic lookup is cast to ImageView on assignment. A view with this ID
      // but another class throws ClassCastException instead of being reported as missing.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The same generic cast applies to the project's FixFocusErrorNestedScrollView type.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      // textNotFound is the last of eleven checks. Reaching the return below means all eleven
      // views exist and have the declared types.
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivitySearchMyFriendBinding((RelativeLayout) rootView, buttonBack, buttonClear,
          buttonSendMessage, inputSearch, layoutData, layoutDataNotFound, nestedScrollView,
          progressBar, revListData, swipeRefresh, textNotFound);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID is named. For example, if buttonBack is found but buttonClear is
    // not, id still holds R.id.buttonClear at the break, and the message names buttonClear even if
    // later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
