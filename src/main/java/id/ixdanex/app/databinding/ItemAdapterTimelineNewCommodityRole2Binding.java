/*
 * Inflates item_adapter_timeline_new_commodity_role2 and wraps its root and six named child views,
 * including a RecyclerView and a LinearLayout container, in one object. Both inflate overloads end
 * in bind, which checks each ID in turn. It either builds the instance through the private
 * constructor or throws, naming the first missing ID. The binding only exposes the views; filling
 * them and setting up the RecyclerView is left to the caller.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of item_adapter_timeline_new_commodity_role2 that bind found. An instance exists
 * only after every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterTimelineNewCommodityRole2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final ImageView layoutPhoto;

  @NonNull
  public final RecyclerView revListSubCommodity;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineNewCommodityRole2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull LinearLayout layoutIcon,
      @NonNull ImageView layoutPhoto, @NonNull RecyclerView revListSubCommodity,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.layoutIcon = layoutIcon;
    this.layoutPhoto = layoutPhoto;
    this.revListSubCommodity = revListSubCommodity;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineNewCommodityRole2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent layout params and must
    // be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterTimelineNewCommodityRole2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_timeline_new_commodity_role2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineNewCommodityRole2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view with this ID but of another class throws ClassCastException here instead of taking
      // the missing-ID path.
      id = R.id.layoutIcon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      ImageView layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      // The RecyclerView is only located here, not configured; this class sets no adapter or
      // layout manager on it.
      id = R.id.revListSubCommodity;
      RecyclerView revListSubCommodity = ViewBindings.findChildViewById(rootView, id);
      if (revListSubCommodity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; this cast is reached only after all six lookups
      // succeed.
      return new ItemAdapterTimelineNewCommodityRole2Binding((LinearLayout) rootView, description,
          icon, layoutIcon, layoutPhoto, revListSubCommodity, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a missing title yields a
    // name ending in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
