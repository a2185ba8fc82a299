/*
 * Binds the views of the activity_account_detail layout to typed fields so callers can reach them
 * without repeated lookups. Callers either use an inflate overload, which inflates the layout and
 * hands its root to bind, or call bind directly on a view that already holds this layout. bind
 * looks up the twelve child views in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. The toolbar is kept as its own nested binding rather than as a raw
 * view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutPhotoStore;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final ImageView photoStore;

  /**
   * Nested binding built in bind from the view with the toolbar id, so the toolbar's inner views
   * are reached through this object's fields.
   */
  @NonNull
  public final ToolbarDefaultAccountBinding toolbar;

  @NonNull
  public final TextView typeAccount;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view; it stores each
   * view as given.
   */
  private ActivityAccountDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountLayout, @NonNull RelativeLayout backgroundLayout,
      @NonNull ImageView iconType, @NonNull RelativeLayout layoutInfo,
      @NonNull RelativeLayout layoutPhotoStore, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull RelativeLayout photoLayout, @NonNull ImageView photoStore,
      @NonNull ToolbarDefaultAccountBinding toolbar, @NonNull TextView typeAccount,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.backgroundLayout = backgroundLayout;
    this.iconType = iconType;
    this.layoutInfo = layoutInfo;
    this.layoutPhotoStore = layoutPhotoStore;
    this.name = name;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.photoStore = photoStore;
    this.toolbar = toolbar;
    this.typeAccount = typeAccount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true returns the parent
    // instead of the layout's own root, and bind needs that root. Passing parent still lets the
    // root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so the lookup order decides which name is reported. For
    // example, if accountLayout is found but backgroundLayout is not, control leaves the block at
    // the second step, and the message names backgroundLayout even if later views are missing too.
    missingId: {
      id = R.id.accountLayout;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutPhotoStore;
      RelativeLayout layoutPhotoStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoStore == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and then passed to ToolbarDefaultAccountBinding.bind, which
      // resolves the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultAccountBinding binding_toolbar = ToolbarDefaultAccountBinding.bind(toolbar);

      id = R.id.typeAccount;
      TextView typeAccount = ViewBindings.findChildViewById(rootView, id);
      if (typeAccount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivityAccountDetailBinding((RelativeLayout) rootView, accountLayout,
          backgroundLayout, iconType, layoutInfo, layoutPhotoStore, name, photo, photoLayout,
          photoStore, binding_toolbar, typeAccount, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
