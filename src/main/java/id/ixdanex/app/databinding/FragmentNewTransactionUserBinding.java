/*
 * Binds fragment_new_transaction_user to typed references for fourteen views found below the root,
 * through the same inflate → bind → private constructor path as the other bindings here. bind
 * looks up each id in a fixed order. It either returns a fully filled object or throws, naming the
 * first id it could not find. Unlike the timeline binding, the root is exposed only through
 * getRoot, with no public field for it.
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

public final class FragmentNewTransactionUserBinding implements ViewBinding {
  /**
   * Holds the view that bind received; only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout btnShoopingNow;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * Declared with the project's own scroll view type, so the view with this id must be that class
   * or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  /**
   * Private so that instances come only from bind, after each of the fourteen lookups has returned
   * non-null.
   */
  private FragmentNewTransactionUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull LinearLayout btnShoopingNow,
      @NonNull ImageView buttonSearch, @NonNull RelativeLayout layout,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progress,
      @NonNull RecyclerView revList, @NonNull RecyclerView revListFilter, @NonNull EditText search,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textError,
      @NonNull TextView textError2) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnShoopingNow = btnShoopingNow;
    this.buttonSearch = buttonSearch;
    this.layout = layout;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.revList = revList;
    this.revListFilter = revListFilter;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.textError = textError;
    this.textError2 = textError2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTransactionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach; the caller then
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTransactionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent, so the inflater returns the layout
    // root itself. A parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_new_transaction_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTransactionUserBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed. For
    // example, if textError2 is the only missing view, the thirteen earlier lookups succeed and id
    // ends as R.id.textError2.
    missingId: {
      id = R.id.btnClear;
      // The search covers descendants of rootView, not rootView itself, and the result is cast to
      // ImageView on assignment.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnShoopingNow;
      LinearLayout btnShoopingNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShoopingNow == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.search;
      // A view with this id that is not an EditText causes a ClassCastException here instead of
      // the missing-view error.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textError2;
      TextView textError2 = ViewBindings.findChildViewById(rootView, id);
      if (textError2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException, but only after all lookups have passed.
      return new FragmentNewTransactionUserBinding((RelativeLayout) rootView, btnClear,
          btnShoopingNow, buttonSearch, layout, layoutDataNotFound, layoutSearch, nestedScrollView,
          progress, revList, revListFilter, search, swipeRefresh, textError, textError2);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
