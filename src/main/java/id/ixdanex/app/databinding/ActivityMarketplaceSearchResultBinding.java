/*
 * Turns an inflated activity_marketplace_search_result layout into one holder with typed fields
 * for the tab layout, the toolbar and the view pager. Both inflate overloads end in bind, which
 * finds each view by id, wraps the toolbar view in ToolbarNewSearchBinding, and fails fast with
 * the name of the first id it cannot find.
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

public final class ActivityMarketplaceSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartTabLayout tabLayout;

  /**
   * Filled by passing the found toolbar view to ToolbarNewSearchBinding.bind, so it is a nested
   * binding and not a plain View.
   */
  @NonNull
  public final ToolbarNewSearchBinding toolbar;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityMarketplaceSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartTabLayout tabLayout, @NonNull ToolbarNewSearchBinding toolbar,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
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
  public static ActivityMarketplaceSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketplaceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens in the
    // addView below, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_marketplace_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketplaceSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful path returns inside this block, so reaching its end means a lookup came
    // back null.
    missingId: {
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
      ToolbarNewSearchBinding binding_toolbar = ToolbarNewSearchBinding.bind(toolbar);

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMarketplaceSearchResultBinding((RelativeLayout) rootView, tabLayout,
          binding_toolbar, viewPager);
    }
    // The message carries the full resource name, so a missing viewPager gives a message ending in
    // :id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
