/*
 * Binds a forum row made of a category header with a see-all button, a category RecyclerView, two
 * separators and two sub-layouts that get their own bindings. bind looks up every child by id in
 * order. For the banner and forum sections it hands the found view to the matching binding class's
 * bind and stores those bindings instead of raw views. Any missing id stops binding with an
 * exception that names it.
 */
package id.ixdanex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * A view binding for the item_adapter_forum_general_rev layout.
 */
public final class ItemAdapterForumGeneralRevBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSeeAllCategory;

  @NonNull
  public final LinearLayout itemAdapterForumGeneralRev;

  /**
   * Held as another binding object rather than a view, so the banner's child views are reached
   * through this field's own members.
   */
  @NonNull
  public final ItemAdapterMarketplaceBannerBinding layoutBanner;

  @NonNull
  public final ItemAdapterForumBinding layoutForum;

  @NonNull
  public final RelativeLayout layoutThreadCategory;

  @NonNull
  public final RecyclerView revListForumCategory;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorRev;

  /**
   * Private; bind is its only caller and supplies the nested bindings already built.
   */
  private ItemAdapterForumGeneralRevBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSeeAllCategory, @NonNull LinearLayout itemAdapterForumGeneralRev,
      @NonNull ItemAdapterMarketplaceBannerBinding layoutBanner,
      @NonNull ItemAdapterForumBinding layoutForum,
      @NonNull RelativeLayout layoutThreadCategory, @NonNull RecyclerView revListForumCategory,
      @NonNull View separator, @NonNull View separatorRev) {
    this.rootView = rootView;
    this.buttonSeeAllCategory = buttonSeeAllCategory;
    this.itemAdapterForumGeneralRev = itemAdapterForumGeneralRev;
    this.layoutBanner = layoutBanner;
    this.layoutForum = layoutForum;
    this.layoutThreadCategory = layoutThreadCategory;
    this.revListForumCategory = revListForumCategory;
    this.separator = separator;
    this.separatorRev = separatorRev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterForumGeneralRevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterForumGeneralRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params, but the inflater never attaches the view; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_forum_general_rev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint({"DiscouragedApi", "NonConstantResourceId", "ResourceType"})
  @NonNull
  public static ItemAdapterForumGeneralRevBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSeeAllCategory;
      TextView buttonSeeAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; a missing
      // buttonSeeAllCategory has already been reported before this point.
      LinearLayout itemAdapterForumGeneralRev = (LinearLayout) rootView;

      id = R.id.layoutBanner;
      // Looked up as a plain View because only its presence matters here; its inner content is
      // handled by the nested bind that follows.
      View layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }
      // The found view becomes the root passed to the banner binding's bind. Whatever that call
      // requires of its own children is checked there, not by this method's labelled block.
      ItemAdapterMarketplaceBannerBinding binding_layoutBanner = ItemAdapterMarketplaceBannerBinding.bind(layoutBanner);

      id = R.id.layoutForum;
      View layoutForum = ViewBindings.findChildViewById(rootView, id);
      if (layoutForum == null) {
        break missingId;
      }
      // Same step for the forum section. It runs only after the banner lookup succeeded, so a
      // missing layoutBanner is reported before anything about layoutForum.
      ItemAdapterForumBinding binding_layoutForum = ItemAdapterForumBinding.bind(layoutForum);

      id = R.id.layoutThreadCategory;
      RelativeLayout layoutThreadCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadCategory == null) {
        break missingId;
      }

      id = R.id.revListForumCategory;
      RecyclerView revListForumCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListForumCategory == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorRev;
      View separatorRev = ViewBindings.findChildViewById(rootView, id);
      if (separatorRev == null) {
        break missingId;
      }

      return new ItemAdapterForumGeneralRevBinding((LinearLayout) rootView, buttonSeeAllCategory,
          itemAdapterForumGeneralRev, binding_layoutBanner, binding_layoutForum, layoutThreadCategory,
          revListForumCategory, separator, separatorRev);
    }
    // Reached only through a break, so id names the first of the seven lookups, in source order,
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
