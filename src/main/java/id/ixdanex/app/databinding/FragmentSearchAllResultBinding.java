/*
 * Maps R.layout.fragment_search_all_result to final references for its RelativeLayout root and ten
 * child views. These include two TextViews and two RecyclerViews, each kept under its own id. The
 * inflate overloads inflate the layout and forward the root to bind. bind resolves the ids one by
 * one in declaration order and either returns a full binding or throws for the first absent id.
 * The references are fixed once the constructor has run.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSearchAllResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot only, already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under this id must be a TextView, since bind assigns the lookup to a TextView local;
   * a view of another class throws ClassCastException.
   */
  @NonNull
  public final TextView buttonSeeAllGroup;

  @NonNull
  public final TextView buttonSeeAllPeople;

  @NonNull
  public final LinearLayout layoutDataGroup;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutDataPeople;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This layout holds two RecyclerViews, told apart only by their ids, R.id.revListGroup and
   * R.id.revListPeople.
   */
  @NonNull
  public final RecyclerView revListGroup;

  @NonNull
  public final RecyclerView revListPeople;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Private; bind calls it only once every one of the ten lookups has returned non-null.
   */
  private FragmentSearchAllResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSeeAllGroup, @NonNull TextView buttonSeeAllPeople,
      @NonNull LinearLayout layoutDataGroup, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutDataPeople, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListGroup, @NonNull RecyclerView revListPeople,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound) {
    this.rootView = rootView;
    this.buttonSeeAllGroup = buttonSeeAllGroup;
    this.buttonSeeAllPeople = buttonSeeAllPeople;
    this.layoutDataGroup = layoutDataGroup;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutDataPeople = layoutDataPeople;
    this.progressBar = progressBar;
    this.revListGroup = revListGroup;
    this.revListPeople = revListPeople;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached for the caller to place.
   */
  @NonNull
  public static FragmentSearchAllResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called.
   */
  @NonNull
  public static FragmentSearchAllResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; the false flag
    // defers attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_search_all_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by the time bind runs, so a failed bind leaves root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, bypassing the return so the code after it can
    // report the id.
    missingId: {
      id = R.id.buttonSeeAllGroup;
      TextView buttonSeeAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllGroup == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllPeople;
      TextView buttonSeeAllPeople = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllPeople == null) {
        break missingId;
      }

      id = R.id.layoutDataGroup;
      LinearLayout layoutDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataGroup == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutDataPeople;
      LinearLayout layoutDataPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataPeople == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListGroup;
      RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
      if (revListGroup == null) {
        break missingId;
      }

      id = R.id.revListPeople;
      RecyclerView revListPeople = ViewBindings.findChildViewById(rootView, id);
      if (revListPeople == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The last lookup; passing it means all ten children exist under rootView.
      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; another root type throws ClassCastException
      // here.
      return new FragmentSearchAllResultBinding((RelativeLayout) rootView, buttonSeeAllGroup,
          buttonSeeAllPeople, layoutDataGroup, layoutDataNotFound, layoutDataPeople, progressBar,
          revListGroup, revListPeople, swipeRefresh, textNotFound);
    }
    // Builds the readable package:type/entry name for whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a returned binding has no null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
