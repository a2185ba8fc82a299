/*
 * Binds the activity_escrow_select_friend layout to typed fields in the same way as the
 * pick-friend binding, except that its toolbar is wrapped in its own ToolbarDefaultBinding rather
 * than held as a plain view. inflate builds the view tree and passes it to bind. bind looks up
 * seventeen children by id, the last being the toolbar, which it binds separately before calling
 * the private constructor. An absent child stops the lookups at that point and raises an exception
 * naming its resource.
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

public final class ActivityEscrowSelectFriendBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field here, this is final, set once in the constructor, and non-null for any
   * instance that bind returns.
   */
  @NonNull
  public final ImageView buttonClear;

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

  /**
   * A nested binding rather than a view, so the toolbar's inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Called only from bind, after every lookup and the toolbar binding have succeeded.
   */
  private ActivityEscrowSelectFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull LinearLayout buttonNext,
      @NonNull ImageView iconSearch, @NonNull TextView info, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutDataFriend, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutDataRecentChat, @NonNull RelativeLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListFriend,
      @NonNull RecyclerView revListRecent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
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
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscrowSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscrowSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so inflate returns this layout's root, the view bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_escrow_select_friend, parent, false);
    // A true attachToParent needs a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscrowSelectFriendBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure message names whichever view was missing.
    int id;
    // The first null lookup breaks out of this block and skips the remaining checks and the
    // constructor; for example, a missing inputSearch leaves id at R.id.inputSearch.
    missingId: {
      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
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

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; its inner views are
      // handled by ToolbarDefaultBinding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist, so a missing toolbar itself is reported
      // by this method under R.id.toolbar.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes the layout root is a RelativeLayout; any other root type would throw
      // ClassCastException.
      return new ActivityEscrowSelectFriendBinding((RelativeLayout) rootView, buttonClear,
          buttonNext, iconSearch, info, inputSearch, layoutDataFriend, layoutDataNotFound,
          layoutDataRecentChat, layoutSearch, nestedScrollView, progressBar, progressBarLoadMore,
          revListFriend, revListRecent, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Looks up the name of the failing id so the message is readable; only the first missing view
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
