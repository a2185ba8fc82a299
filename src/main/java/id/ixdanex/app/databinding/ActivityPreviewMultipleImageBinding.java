/*
 * Binds the activity_preview_multiple_image layout, whose FrameLayout root holds a close button
 * and a ViewPager. inflate creates the view tree from the layout resource and passes the root to
 * bind. bind checks both ids in order and returns a binding, or throws on the first missing view
 * with that id's resource name.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import id.ixdanex.app.R;

public final class ActivityPreviewMultipleImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after both lookups return non-null views.
   */
  private ActivityPreviewMultipleImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMultipleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMultipleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater always gets false and parent only influences
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_preview_multiple_image, parent, false);
    if (attachToParent) {
      // This path dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMultipleImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Checked only after buttonClose is found, so when both views are missing, the error names
      // buttonClose.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; another root type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityPreviewMultipleImageBinding((FrameLayout) rootView, buttonClose, viewPager);
    }
    // id holds the lookup that stopped the search. If viewPager is absent, the message names
    // viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
