/*
 * Binds the activity_timeline_image layout, whose root is a FrameLayout holding two image buttons
 * and a ViewPager. The inflate methods inflate the layout and pass its root to bind; bind finds
 * the three children by id and builds the instance. If any child is missing, bind throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityTimelineImageBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonMoreOption;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTimelineImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView buttonMoreOption,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonMoreOption = buttonMoreOption;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the caller's flag, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_timeline_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineImageBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // id is kept one step ahead of each lookup, so if buttonClose is found but buttonMoreOption
      // is not, the message names buttonMoreOption.
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonMoreOption;
      ImageView buttonMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOption == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a missing child is reported
      // first.
      return new ActivityTimelineImageBinding((FrameLayout) rootView, buttonClose, buttonMoreOption,
          viewPager);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
