/*
 * Caches the views of the demand bullet row that carries a nested list: a bullet character, a
 * title, a RecyclerView and the LinearLayout root. The inflate overloads create the layout
 * detached and call bind. bind resolves the three children by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterBulletDemandTextBinding implements ViewBinding {
  /**
   * Same object as itemAdapterBulletDemandText; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterBullet;

  @NonNull
  public final LinearLayout itemAdapterBulletDemandText;

  /**
   * Nested list in the row; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView title;

  private ItemAdapterBulletDemandTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterBullet, @NonNull LinearLayout itemAdapterBulletDemandText,
      @NonNull RecyclerView revListData, @NonNull TextView title) {
    this.rootView = rootView;
    this.characterBullet = characterBullet;
    this.itemAdapterBulletDemandText = itemAdapterBulletDemandText;
    this.revListData = revListData;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBulletDemandTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBulletDemandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_adapter_bullet_demand_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBulletDemandTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.characterBullet;
      TextView characterBullet = ViewBindings.findChildViewById(rootView, id);
      if (characterBullet == null) {
        break missingId;
      }

      LinearLayout itemAdapterBulletDemandText = (LinearLayout) rootView;

      id = R.id.revListData;
      // Assigning the generic result to RecyclerView casts it, so this id on a view of another
      // type raises ClassCastException instead of the missing-view error.
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterBulletDemandTextBinding((LinearLayout) rootView, characterBullet,
          itemAdapterBulletDemandText, revListData, title);
    }
    // Example: if revListData is absent, characterBullet resolves, id stops at R.id.revListData,
    // and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
