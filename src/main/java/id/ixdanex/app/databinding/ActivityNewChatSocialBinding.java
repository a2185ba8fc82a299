/*
 * Wraps the activity_new_chat_social layout in a typed holder of its views. inflate builds the
 * view tree from that layout and passes its root to bind, which looks up twenty-three child ids in
 * a fixed order, wraps the view under the toolbar id in ToolbarChatPrimaryBinding, and hands every
 * result to the private constructor. bind returns only after every lookup succeeds, so each public
 * field of a returned instance refers to a real view. A missing id ends binding with a
 * NullPointerException naming that id, and a root that is not a RelativeLayout fails the cast
 * before construction.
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

/**
 * Instances come only from bind because the constructor is private, and every field is final, so a
 * binding points at the same views for its whole life.
 */
public final class ActivityNewChatSocialBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out by getRoot; typed RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonAdd;

  @NonNull
  public final LinearLayout buttonAddDemand;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutDataNotFoundSearch;

  @NonNull
  public final RelativeLayout layoutEscrow;

  @NonNull
  public final LinearLayout layoutInfoAddDemand;

  @NonNull
  public final LinearLayout layoutInfoAddDemandChild;

  @NonNull
  public final RelativeLayout nestedScrollViewSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLoadMore;

  @NonNull
  public final RelativeLayout progressBarLoadMoreSearch;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RecyclerView revListHistoryChat;

  @NonNull
  public final RecyclerView revListHistoryChatSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Holds a nested binding rather than a View, so the children of the view found under the toolbar
   * id are reached through ToolbarChatPrimaryBinding.
   */
  @NonNull
  public final ToolbarChatPrimaryBinding toolbar;

  @NonNull
  public final RelativeLayout toolbarSearch;

  private ActivityNewChatSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonAdd, @NonNull LinearLayout buttonAddDemand,
      @NonNull ImageView buttonCancel, @NonNull ImageView buttonClear,
      @NonNull ImageView buttonClose, @NonNull ImageView icon, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutDataNotFoundSearch,
      @NonNull RelativeLayout layoutEscrow, @NonNull LinearLayout layoutInfoAddDemand,
      @NonNull LinearLayout layoutInfoAddDemandChild,
      @NonNull RelativeLayout nestedScrollViewSearch, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLoadMore,
      @NonNull RelativeLayout progressBarLoadMoreSearch, @NonNull ProgressBar progressBarSearch,
      @NonNull RecyclerView revListHistoryChat, @NonNull RecyclerView revListHistoryChatSearch,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarChatPrimaryBinding toolbar, @NonNull RelativeLayout toolbarSearch) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonAddDemand = buttonAddDemand;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.buttonClose = buttonClose;
    this.icon = icon;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutDataNotFoundSearch = layoutDataNotFoundSearch;
    this.layoutEscrow = layoutEscrow;
    this.layoutInfoAddDemand = layoutInfoAddDemand;
    this.layoutInfoAddDemandChild = layoutInfoAddDemandChild;
    this.nestedScrollViewSearch = nestedScrollViewSearch;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.progressBarLoadMoreSearch = progressBarLoadMoreSearch;
    this.progressBarSearch = progressBarSearch;
    this.revListHistoryChat = revListHistoryChat;
    this.revListHistoryChatSearch = revListHistoryChatSearch;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from its layout attributes; whatever it
   * is added to later decides its size.
   */
  @NonNull
  public static ActivityNewChatSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChatSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout's own root rather than parent, while
    // a given parent still decides which LayoutParams the root receives.
    View root = inflater.inflate(R.layout.activity_new_chat_social, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws when root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must hold every id below, with a RelativeLayout at its top. Lookups run in
   * constructor order and later ids are never searched once one fails: if buttonAdd is found but
   * buttonAddDemand is not, id still equals R.id.buttonAddDemand on leaving the block, and that
   * name is reported.
   */
  @NonNull
  public static ActivityNewChatSocialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      // findChildViewById searches beneath rootView, not rootView itself; the result is assigned
      // to the declared type, so a view of another class under this id throws ClassCastException
      // here instead of the NullPointerException below.
      LinearLayout buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonAddDemand;
      LinearLayout buttonAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDemand == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFoundSearch;
      LinearLayout layoutDataNotFoundSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFoundSearch == null) {
        break missingId;
      }

      id = R.id.layoutEscrow;
      RelativeLayout layoutEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrow == null) {
        break missingId;
      }

      id = R.id.layoutInfoAddDemand;
      LinearLayout layoutInfoAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemand == null) {
        break missingId;
      }

      id = R.id.layoutInfoAddDemandChild;
      LinearLayout layoutInfoAddDemandChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemandChild == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewSearch;
      RelativeLayout nestedScrollViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      RelativeLayout progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMoreSearch;
      RelativeLayout progressBarLoadMoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMoreSearch == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.revListHistoryChat;
      RecyclerView revListHistoryChat = ViewBindings.findChildViewById(rootView, id);
      if (revListHistoryChat == null) {
        break missingId;
      }

      id = R.id.revListHistoryChatSearch;
      RecyclerView revListHistoryChatSearch = ViewBindings.findChildViewById(rootView, id);
      if (revListHistoryChatSearch == null) {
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
      // Kept as a plain View: only its presence is checked here, and the typed lookups inside it
      // are left to ToolbarChatPrimaryBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before toolbarSearch is checked; an exception from this nested bind propagates as is
      // and bypasses the missingId report.
      ToolbarChatPrimaryBinding binding_toolbar = ToolbarChatPrimaryBinding.bind(toolbar);

      id = R.id.toolbarSearch;
      RelativeLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of the wrong type shows up as
      // ClassCastException, not as a missing-view error.
      return new ActivityNewChatSocialBinding((RelativeLayout) rootView, buttonAdd, buttonAddDemand,
          buttonCancel, buttonClear, buttonClose, icon, inputSearch, layoutDataNotFound,
          layoutDataNotFoundSearch, layoutEscrow, layoutInfoAddDemand, layoutInfoAddDemandChild,
          nestedScrollViewSearch, progressBar, progressBarLoadMore, progressBarLoadMoreSearch,
          progressBarSearch, revListHistoryChat, revListHistoryChatSearch, swipeRefresh,
          textNotFound, binding_toolbar, toolbarSearch);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "id.ixdanex.app:id/buttonAdd".
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException although nothing was dereferenced, so code that wants to
    // react to an incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
