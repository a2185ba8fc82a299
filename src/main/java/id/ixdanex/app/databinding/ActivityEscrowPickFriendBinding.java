/*
 * Holds typed references to the views of the activity_escrow_pick_friend layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the view tree and passes its root to bind.
 * bind finds each required child by id and hands them all to the private constructor, and calling
 * bind directly works on a tree that is already inflated. After construction the references never
 * change, and getRoot returns the top RelativeLayout. If any required child is absent, bind stops
 * at the first one and throws instead of returning a partial object.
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
 * Implements ViewBinding, whose only contract is getRoot; every other view is reached through the
 * public fields.
 */
public final class ActivityEscrowPickFriendBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the concrete RelativeLayout type that bind
   * casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final, assigned once in the constructor, and non-null whenever the
   * object came from bind, because bind refuses to construct if any lookup fails.
   */
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final TextView info;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataFriend;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutDataRecentChat;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * Typed as the app's own FixFocusErrorNestedScrollView, so the layout must use that class for
   * this id; any other view type there fails in bind with a ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListFriend;

  @NonNull
  public final RecyclerView revListRecent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it.
   */
  private ActivityEscrowPickFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonClear, @NonNull ImageView buttonInfo,
      @NonNull LinearLayout buttonNext, @NonNull ImageView iconSearch, @NonNull TextView info,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataFriend,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutDataRecentChat,
      @NonNull RelativeLayout layoutSearch, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoadMore,
      @NonNull RecyclerView revListFriend, @NonNull RecyclerView revListRecent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonInfo = buttonInfo;
    this.buttonNext = buttonNext;
    this.iconSearch = iconSearch;
    this.info = info;
    this.inputSearch = inputSearch;
    this.layoutDataFriend = layoutDataFriend;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutDataRecentChat = layoutDataRecentChat;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListFriend = revListFriend;
    this.revListRecent = revListRecent;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscrowPickFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscrowPickFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so the parent only
    // supplies layout parameters and bind receives the new layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_escrow_pick_friend, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscrowPickFriendBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id of the view that was
    // missing.
    int id;
    // The first null lookup breaks out of this labelled block and skips the constructor; for
    // example, if buttonBack is found but buttonClear is not, id stays at R.id.buttonClear and the
    // later checks never run.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      LinearLayout buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutDataFriend;
      LinearLayout layoutDataFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataFriend == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutDataRecentChat;
      LinearLayout layoutDataRecentChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataRecentChat == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListFriend;
      RecyclerView revListFriend = ViewBindings.findChildViewById(rootView, id);
      if (revListFriend == null) {
        break missingId;
      }

      id = R.id.revListRecent;
      RecyclerView revListRecent = ViewBindings.findChildViewById(rootView, id);
      if (revListRecent == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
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

      // Reached only when all twenty lookups succeeded; the cast assumes the root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityEscrowPickFriendBinding((RelativeLayout) rootView, buttonBack, buttonClear,
          buttonInfo, buttonNext, iconSearch, info, inputSearch, layoutDataFriend,
          layoutDataNotFound, layoutDataRecentChat, layoutSearch, nestedScrollView, progressBar,
          progressBarLoadMore, revListFriend, revListRecent, swipeRefresh, textNotFound, title,
          toolbar);
    }
    // Converts the numeric id into its resource name, so the error identifies the missing view by
    // name; only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no binding with a null field is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
