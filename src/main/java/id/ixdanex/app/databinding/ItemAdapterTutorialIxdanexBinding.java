/*
 * Binds the item_adapter_tutorial_ixdanex layout. inflate builds it from the resource and passes
 * the root to bind. bind resolves the five child views by id and the root as a LinearLayout, then
 * calls the private constructor. A failed lookup ends in a NullPointerException carrying the
 * missing view's resource name.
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

/**
 * Views of item_adapter_tutorial_ixdanex. Construction happens only through bind, which fails fast
 * unless every child below exists, so no field is ever null.
 */
public final class ItemAdapterTutorialIxdanexBinding implements ViewBinding {
  /**
   * Also stored as itemAdapterTutorialIxdanex, since both come from the same cast root; getRoot
   * returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final LinearLayout itemAdapterTutorialIxdanex;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  private ItemAdapterTutorialIxdanexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPlay, @NonNull LinearLayout itemAdapterTutorialIxdanex,
      @NonNull RelativeLayout layoutCard, @NonNull RelativeLayout layoutParent,
      @NonNull ImageView photo, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.itemAdapterTutorialIxdanex = itemAdapterTutorialIxdanex;
    this.layoutCard = layoutCard;
    this.layoutParent = layoutParent;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTutorialIxdanexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated layout params, so its XML layout_
    // attributes are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTutorialIxdanexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; a given parent only provides
    // layout params here.
    View root = inflater.inflate(R.layout.item_adapter_tutorial_ixdanex, parent, false);
    // parent must be non-null in this case or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTutorialIxdanexBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw below reports the first id that was not found.
    int id;
    missingId: {
      id = R.id.iconPlay;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      // The root is cast rather than searched. This runs after iconPlay is found, so a missing
      // iconPlay is reported before a wrong root type.
      LinearLayout itemAdapterTutorialIxdanex = (LinearLayout) rootView;

      id = R.id.layoutCard;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTutorialIxdanexBinding((LinearLayout) rootView, iconPlay,
          itemAdapterTutorialIxdanex, layoutCard, layoutParent, photo, title);
    }
    // Example: if layoutCard is absent, id is R.id.layoutCard at the break and getResourceName
    // yields package:id/layoutCard for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
