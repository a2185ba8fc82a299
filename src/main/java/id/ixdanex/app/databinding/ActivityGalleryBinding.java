/*
 * Binds the activity_gallery layout, a LinearLayout holding a RecyclerView and an included custom
 * toolbar, to typed references. Both inflate overloads end in bind, which finds the two children
 * by id and throws an exception naming the id if either is absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView revList;

  /**
   * The binding of the included toolbar layout rather than a view; its own fields hold the
   * toolbar's views.
   */
  @NonNull
  public final ToolbarCustomDefaultBinding toolbar;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView revList,
      @NonNull ToolbarCustomDefaultBinding toolbar) {
    this.rootView = rootView;
    this.revList = revList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned. parent, if given, only shapes
    // its layout params, and attaching is done next.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, then wrapped by the nested binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomDefaultBinding binding_toolbar = ToolbarCustomDefaultBinding.bind(toolbar);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // both lookups have passed.
      return new ActivityGalleryBinding((LinearLayout) rootView, revList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
