/*
 * Holds typed references to the root and eighteen child views of the layout
 * R.layout.activity_escrow_select_group_member, so callers reach each view without looking it up
 * again. Callers get an instance through inflate, which builds the view tree and hands its root to
 * bind, or by calling bind on a root they already have. bind resolves every ID in a fixed order
 * and either returns a fully populated instance or throws, naming the first ID it could not find.
 * Every reference is final and set once, so an instance never changes after construction.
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

public final class ActivityEscrowSelectGroupMemberBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, which is why getRoot can return that type.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout layoutSearch;

  /**
   * Typed as the app's own scroll view class, so the lookup in bind casts to it and
   * R.id.nestedScrollView must be that class or a subclass.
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
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, which passes arguments only after it has checked
   * that each one is non-null; the constructor itself does no checks.
   */
  private ActivityEscrowSelectGroupMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonClear, @NonNull ImageView buttonInfo,
      @NonNull LinearLayout buttonNext, @NonNull ImageView iconSearch, @NonNull TextView info,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataFriend,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListFriend,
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
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListFriend = revListFriend;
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

  /**
   * Inflates with no parent, so layout params declared on the layout's root are not resolved
   * against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityEscrowSelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityEscrowSelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot stays false
    // so the inflater returns the layout's own root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.activity_escrow_select_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, not rootView itself, and each result is cast to the local's
   * declared type, so a view of the wrong widget type raises ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityEscrowSelectGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding its own ID and skips the
    // return. For example, if buttonBack and buttonClear are found but buttonInfo is not, id
    // equals R.id.buttonInfo when control reaches the throw.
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

      // Reached only after all eighteen lookups succeed; the root is cast last, so a root that is
      // not a RelativeLayout fails with ClassCastException only after every child was found.
      return new ActivityEscrowSelectGroupMemberBinding((RelativeLayout) rootView, buttonBack,
          buttonClear, buttonInfo, buttonNext, iconSearch, info, inputSearch, layoutDataFriend,
          layoutDataNotFound, layoutSearch, nestedScrollView, progressBar, progressBarLoadMore,
          revListFriend, swipeRefresh, textNotFound, title, toolbar);
    }
    // getResourceName gives a qualified name of the form package:id/entry, so the message reads,
    // for example, "...ID: package:id/buttonInfo" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
