/*
 * Gives typed, non-null handles to the views of the activity_choose_contact layout, so callers
 * need no findViewById calls or casts. A caller gets an instance from an inflate method, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up twelve ids below that root in a fixed order. It either builds the
 * binding from all of them or throws, naming the first id it could not find. The included toolbar
 * is wrapped in its own ToolbarDefaultBinding, so its child views are reached through the toolbar
 * field.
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

public final class ActivityChooseContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming root to RelativeLayout
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView buttonActionNotFound;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListFriend;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * This is a nested binding for the included toolbar layout rather than a View, so code reaches
   * the toolbar's inner views through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityChooseContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch, @NonNull TextView buttonActionNotFound,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListFriend,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    // The parameter order must match the argument order at the return in bind. Neighbours such as
    // btnClear and btnSearch share a type, so swapping them would still compile but bind the wrong
    // view.
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonActionNotFound = buttonActionNotFound;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListFriend = revListFriend;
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
  public static ActivityChooseContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the root to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below. parent is
    // still passed so the root gets LayoutParams from it. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_choose_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root after any attachment, so if an id is missing the exception comes
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // In this labeled block, every failed lookup breaks out to the error path with id still
    // holding the failing id. Only a run where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches the views below rootView and returns null when nothing matches;
      // null is the only failure checked here.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonActionNotFound;
      TextView buttonActionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionNotFound == null) {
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

      id = R.id.toolbar;
      // The included toolbar is found as a plain View, and ToolbarDefaultBinding.bind then
      // resolves its inner views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityChooseContactBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonActionNotFound, inputSearch, layoutDataNotFound, layoutSearch, nestedScrollView,
          progressBar, revListFriend, swipeRefresh, textNotFound, binding_toolbar);
    }
    // This is reached only through a break. getResourceName turns the int into a full name of the
    // form package:id/entry. Example: if btnClear is found but btnSearch is not, id still holds
    // R.id.btnSearch, so the message names btnSearch even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
