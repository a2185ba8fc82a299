/*
 * Caches the bullet character and title text views of the demand bullet row layout, together with
 * its LinearLayout root. The inflate overloads create the layout detached and pass the root to
 * bind. bind resolves both children by id and throws a NullPointerException naming the first
 * missing one.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterBulletDemandBinding implements ViewBinding {
  /**
   * Same object as itemAdapterBulletDemand; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterBullet;

  @NonNull
  public final LinearLayout itemAdapterBulletDemand;

  @NonNull
  public final TextView title;

  private ItemAdapterBulletDemandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterBullet, @NonNull LinearLayout itemAdapterBulletDemand,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.characterBullet = characterBullet;
    this.itemAdapterBulletDemand = itemAdapterBulletDemand;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBulletDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBulletDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds it to parent, which must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_adapter_bullet_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBulletDemandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.characterBullet;
      TextView characterBullet = ViewBindings.findChildViewById(rootView, id);
      if (characterBullet == null) {
        break missingId;
      }

      // Cast after characterBullet is found, so a missing characterBullet is reported before a
      // non-LinearLayout root could raise ClassCastException.
      LinearLayout itemAdapterBulletDemand = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterBulletDemandBinding((LinearLayout) rootView, characterBullet,
          itemAdapterBulletDemand, title);
    }
    // Example: if title is absent, characterBullet resolves, id ends as R.id.title, and the
    // message holds its package:id/title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
