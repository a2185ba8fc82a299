/*
 * Wraps the activity_review layout. It exposes two plain views, a SmartTabLayout and a
 * CustomViewPager, and holds the toolbar as its own ToolbarDefaultIxdanexGradientBinding rather
 * than as a view. bind checks each ID in turn and throws a NullPointerException naming the first
 * one missing. Both inflate overloads route the new root through bind.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final SmartTabLayout tabLayout;

  /**
   * A nested binding built from the toolbar view, so the toolbar's contents are reached through
   * that binding and not through a view.
   */
  @NonNull
  public final ToolbarDefaultIxdanexGradientBinding toolbar;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityReviewBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull SmartTabLayout tabLayout,
      @NonNull ToolbarDefaultIxdanexGradientBinding toolbar, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Lookups run in the order written, and the first null decides the message. For example, if
    // both line2 and viewPager are absent, id holds R.id.line2 at the break and viewPager is never
    // searched for.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, before viewPager is checked. If viewPager is absent,
      // the nested bind has already run, and any exception it throws propagates ahead of the
      // missing-viewPager report.
      ToolbarDefaultIxdanexGradientBinding binding_toolbar = ToolbarDefaultIxdanexGradientBinding.bind(toolbar);

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityReviewBinding((RelativeLayout) rootView, line, line2, tabLayout,
          binding_toolbar, viewPager);
    }
    // Turns the numeric ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
