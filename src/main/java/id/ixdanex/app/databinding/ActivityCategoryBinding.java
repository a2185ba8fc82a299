/*
 * Binds the category layout's root RelativeLayout to typed references for a fragment container, a
 * line view and the included toolbar. inflate creates R.layout.activity_category and passes its
 * root to bind. bind looks up the three children in order and throws an exception naming the first
 * one it cannot find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final View line;

  /**
   * Wraps the included toolbar layout, so callers reach its children through this nested binding.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull View line,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.line = line;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so the returned root is the layout's own RelativeLayout;
    // attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and then handed to ToolbarDefaultBinding.bind
      // for its own checks.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new ActivityCategoryBinding((RelativeLayout) rootView, fragmentLayout, line,
          binding_toolbar);
    }
    // id still holds the view that was not found, so the message names it, for example
    // id.ixdanex.app:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
