/*
 * Holds typed references to the views of the bullet info funding item, so callers skip repeated id
 * lookups. The inflate methods inflate the layout and pass its root to bind. bind can also be
 * called directly on a root that was inflated elsewhere. bind resolves each required child and
 * throws if one is absent, so any instance it returns has every field set. The instance only
 * stores these references and keeps no other state.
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

public final class ItemAdapterBulletInfoFundingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterBullet;

  /**
   * This is the same object as the private root, exposed under the layout's own id.
   */
  @NonNull
  public final LinearLayout itemAdapterBulletInfoFunding;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind, so each argument has already passed bind's null checks.
   */
  private ItemAdapterBulletInfoFundingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterBullet, @NonNull LinearLayout itemAdapterBulletInfoFunding,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.characterBullet = characterBullet;
    this.itemAdapterBulletInfoFunding = itemAdapterBulletInfoFunding;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBulletInfoFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBulletInfoFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params. Passing false leaves attaching to the
    // caller's flag.
    View root = inflater.inflate(R.layout.item_adapter_bullet_info_funding, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBulletInfoFundingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.characterBullet;
      TextView characterBullet = ViewBindings.findChildViewById(rootView, id);
      if (characterBullet == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because it is the view that carries this id.
      // A root that is not a LinearLayout throws ClassCastException.
      LinearLayout itemAdapterBulletInfoFunding = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterBulletInfoFundingBinding((LinearLayout) rootView, characterBullet,
          itemAdapterBulletInfoFunding, title);
    }
    // If characterBullet is found but title is not, id still holds R.id.title here, so the message
    // names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
