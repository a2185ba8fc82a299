/*
 * Binds the activity_chat_marketplace layout into one immutable object of typed view references.
 * Both inflate overloads delegate to bind, which resolves every required child of the root and
 * builds a ToolbarChatPrimaryBinding from the toolbar child before calling the private
 * constructor. If a lookup fails, no instance is created and a NullPointerException names the
 * missing view. getRoot returns the bound root.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

public final class ActivityChatMarketplaceBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. It is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final TextView countAsBuyer;

  @NonNull
  public final TextView countAsStore;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RelativeLayout layoutCountAsBuyer;

  @NonNull
  public final RelativeLayout layoutCountAsStore;

  @NonNull
  public final View line;

  @NonNull
  public final SmartTabLayout tabLayout;

  /**
   * Holds a nested binding instead of a View, so the toolbar's own children are used through this
   * object.
   */
  @NonNull
  public final ToolbarChatPrimaryBinding toolbar;

  @NonNull
  public final RelativeLayout toolbarSearch;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded. That is what makes the NonNull marks
   * on the fields hold.
   */
  private ActivityChatMarketplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonCancel, @NonNull ImageView buttonClear,
      @NonNull TextView countAsBuyer, @NonNull TextView countAsStore, @NonNull ImageView icon,
      @NonNull EditText inputSearch, @NonNull RelativeLayout layoutCountAsBuyer,
      @NonNull RelativeLayout layoutCountAsStore, @NonNull View line,
      @NonNull SmartTabLayout tabLayout, @NonNull ToolbarChatPrimaryBinding toolbar,
      @NonNull RelativeLayout toolbarSearch, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.countAsBuyer = countAsBuyer;
    this.countAsStore = countAsStore;
    this.icon = icon;
    this.inputSearch = inputSearch;
    this.layoutCountAsBuyer = layoutCountAsBuyer;
    this.layoutCountAsStore = layoutCountAsStore;
    this.line = line;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not the parent.
    // Attaching happens separately on the next step.
    View root = inflater.inflate(R.layout.activity_chat_marketplace, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMarketplaceBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block with id left at the ID just tried. Control then
    // skips the return and reaches the error code below.
    missingId: {
      id = R.id.buttonCancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.countAsBuyer;
      TextView countAsBuyer = ViewBindings.findChildViewById(rootView, id);
      if (countAsBuyer == null) {
        break missingId;
      }

      id = R.id.countAsStore;
      TextView countAsStore = ViewBindings.findChildViewById(rootView, id);
      if (countAsStore == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutCountAsBuyer;
      RelativeLayout layoutCountAsBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountAsBuyer == null) {
        break missingId;
      }

      id = R.id.layoutCountAsStore;
      RelativeLayout layoutCountAsStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountAsStore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because its typed children come from the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This binding is built before toolbarSearch and viewPager are checked. It is therefore
      // created even when one of those later lookups fails.
      ToolbarChatPrimaryBinding binding_toolbar = ToolbarChatPrimaryBinding.bind(toolbar);

      id = R.id.toolbarSearch;
      RelativeLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout. Otherwise the cast throws
      // ClassCastException.
      return new ActivityChatMarketplaceBinding((RelativeLayout) rootView, buttonCancel, buttonClear,
          countAsBuyer, countAsStore, icon, inputSearch, layoutCountAsBuyer, layoutCountAsStore,
          line, tabLayout, binding_toolbar, toolbarSearch, viewPager);
    }
    // Example: if only viewPager is missing, every earlier lookup and the toolbar binding have
    // already run. id equals R.id.viewPager, so the message ends with its full resource name,
    // package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
