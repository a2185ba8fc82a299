/*
 * Holds typed references to the three child views of the R.layout.fragment_dialog_pick_photo
 * layout, whose root is a RelativeLayout. inflate creates the layout, may add it to a parent and
 * passes the root to bind. bind finds each view in order and throws with the resource name of the
 * first one that is absent, so a returned binding never has a missing view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class FragmentDialogPickPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View indicator;

  /**
   * Typed to FixFocusErrorNestedScrollView, so the view found under this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListData;

  private FragmentDialogPickPhotoBinding(@NonNull RelativeLayout rootView, @NonNull View indicator,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListData) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.nestedScrollView = nestedScrollView;
    this.revListData = revListData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_pick_photo, parent, false);
    // parent.addView runs only when attachToParent is true, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up indicator, nestedScrollView and revListData in that order; the first one not found
   * stops the search and sets the id used in the exception.
   */
  @NonNull
  public static FragmentDialogPickPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView must be a RelativeLayout for this
      // cast to succeed.
      return new FragmentDialogPickPhotoBinding((RelativeLayout) rootView, indicator,
          nestedScrollView, revListData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
