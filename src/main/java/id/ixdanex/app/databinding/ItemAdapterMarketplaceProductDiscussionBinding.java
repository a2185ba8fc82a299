/*
 * Binds the item_adapter_marketplace_product_discussion layout, a LinearLayout root with five
 * required descendants, to final fields. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds description, layoutTop, separator, userPhoto and username in that
 * order and stops at the first absent one, throwing with its name. Otherwise it builds an instance
 * through the private constructor.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMarketplaceProductDiscussionBinding implements ViewBinding {
  /**
   * Same object as itemAdapterMarketplaceProductDiscussion; getRoot returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout itemAdapterMarketplaceProductDiscussion;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView username;

  private ItemAdapterMarketplaceProductDiscussionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterMarketplaceProductDiscussion,
      @NonNull RelativeLayout layoutTop, @NonNull View separator, @NonNull ImageView userPhoto,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterMarketplaceProductDiscussion = itemAdapterMarketplaceProductDiscussion;
    this.layoutTop = layoutTop;
    this.separator = separator;
    this.userPhoto = userPhoto;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceProductDiscussionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceProductDiscussionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so attachment depends solely on
    // attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_product_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceProductDiscussionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException after
      // description has already been found.
      LinearLayout itemAdapterMarketplaceProductDiscussion = (LinearLayout) rootView;

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so the instance never holds a null view.
      return new ItemAdapterMarketplaceProductDiscussionBinding((LinearLayout) rootView, description,
          itemAdapterMarketplaceProductDiscussion, layoutTop, separator, userPhoto, username);
    }
    // id still holds the last attempted lookup: if description, layoutTop and separator were found
    // but userPhoto was absent, the message names userPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
