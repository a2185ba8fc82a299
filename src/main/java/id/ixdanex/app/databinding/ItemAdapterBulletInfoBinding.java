/*
 * Caches the bullet character and title text views of the info bullet row layout, plus its
 * LinearLayout root. The inflate overloads create the layout detached and pass the root to bind.
 * bind finds both children by id and, if either is absent, throws a NullPointerException naming
 * the first one missing.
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

public final class ItemAdapterBulletInfoBinding implements ViewBinding {
  /**
   * Same object as itemAdapterBulletInfo; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterBullet;

  @NonNull
  public final LinearLayout itemAdapterBulletInfo;

  @NonNull
  public final TextView title;

  /**
   * Used only by bind after both lookups succeed, so no field is null.
   */
  private ItemAdapterBulletInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterBullet, @NonNull LinearLayout itemAdapterBulletInfo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.characterBullet = characterBullet;
    this.itemAdapterBulletInfo = itemAdapterBulletInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBulletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBulletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it after
    // the detached inflate.
    View root = inflater.inflate(R.layout.item_adapter_bullet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBulletInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.characterBullet;
      TextView characterBullet = ViewBindings.findChildViewById(rootView, id);
      if (characterBullet == null) {
        break missingId;
      }

      LinearLayout itemAdapterBulletInfo = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterBulletInfoBinding((LinearLayout) rootView, characterBullet,
          itemAdapterBulletInfo, title);
    }
    // Example: with characterBullet absent, id is still R.id.characterBullet when the block
    // breaks, so the cast and the title lookup never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
