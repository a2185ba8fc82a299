/*
 * Connects the fragment_my_thread layout to typed fields. inflate loads the layout and hands its
 * root to bind, which checks fifteen required children one by one and passes them, with the root,
 * to a private constructor. Every field is therefore a non-null view under the root, or
 * construction fails with a NullPointerException naming the first absent id. The binding keeps no
 * state beyond these references and getRoot.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentMyThreadBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in bind. getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and assigned once. bind has checked each one for null before the
   * constructor is reached.
   */
  @NonNull
  public final LinearLayout buttonFilter;

  @NonNull
  public final TextView countThread;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutMyThread;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListThread;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Only bind calls this. Parameters of the same type, such as the three TextViews countThread,
   * textNotFound and userName, depend on matching the argument order in bind.
   */
  private FragmentMyThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonFilter, @NonNull TextView countThread,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutMyThread, @NonNull FrameLayout layoutPhoto,
      @NonNull LinearLayout layoutProfile, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListFilter,
      @NonNull RecyclerView revListThread, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView userName, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.countThread = countThread;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutMyThread = layoutMyThread;
    this.layoutPhoto = layoutPhoto;
    this.layoutProfile = layoutProfile;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListFilter = revListFilter;
    this.revListThread = revListThread;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentMyThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the view, so the return value is the layout root
    // even when a parent is given. The parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_thread, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a failure here leaves it in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyThreadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each lookup assigns id before searching, so whichever break leaves the block, id names the
    // view that failed. The return inside the block is the only path that skips the throw below.
    missingId: {
      id = R.id.buttonFilter;
      LinearLayout buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.countThread;
      TextView countThread = ViewBindings.findChildViewById(rootView, id);
      if (countThread == null) {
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

      // This RelativeLayout is looked up as a child of the root, so it is a separate view from the
      // RelativeLayout returned by getRoot.
      id = R.id.layoutMyThread;
      RelativeLayout layoutMyThread = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyThread == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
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

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListThread;
      RecyclerView revListThread = ViewBindings.findChildViewById(rootView, id);
      if (revListThread == null) {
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

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. A root that is not a RelativeLayout fails
      // here with ClassCastException rather than the missing-view message.
      return new FragmentMyThreadBinding((RelativeLayout) rootView, buttonFilter, countThread,
          layoutData, layoutDataNotFound, layoutMyThread, layoutPhoto, layoutProfile,
          nestedScrollView, progressBar, revListFilter, revListThread, swipeRefresh, textNotFound,
          userName, userPhoto);
    }
    // id names the first lookup that came back null. getResourceName gives a package:type/entry
    // name such as "id.ixdanex.app:id/userPhoto".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
