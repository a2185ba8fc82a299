/*
 * Binds one inflated item_adapter_news_horizontal view tree. inflate creates the tree and passes
 * it to bind, which takes the root itself as itemAdapterNewsHorizontal and then finds layoutAds,
 * layoutCard, photo, source and title beneath it. The private constructor only stores what bind
 * found, so every binding has all fields set. A missing id stops binding with a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterNewsHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout again, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterNewsHorizontal;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  private ItemAdapterNewsHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterNewsHorizontal, @NonNull LinearLayout layoutAds,
      @NonNull LinearLayout layoutCard, @NonNull ImageView photo, @NonNull TextView source,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterNewsHorizontal = itemAdapterNewsHorizontal;
    this.layoutAds = layoutAds;
    this.layoutCard = layoutCard;
    this.photo = photo;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the new root is returned rather than the parent; attaching
    // below calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_adapter_news_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNewsHorizontalBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Unlike the other binding classes, this cast runs first, so a root that is not a
      // LinearLayout throws ClassCastException before any id is checked.
      LinearLayout itemAdapterNewsHorizontal = (LinearLayout) rootView;

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is passed both as rootView and
      // as itemAdapterNewsHorizontal.
      return new ItemAdapterNewsHorizontalBinding((LinearLayout) rootView, itemAdapterNewsHorizontal,
          layoutAds, layoutCard, photo, source, title);
    }
    // The name comes from the id of the failed lookup; the cast above sets no id, so only the five
    // lookups can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
