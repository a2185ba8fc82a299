/*
 * Binds the referral-code row: a LinearLayout root with a name, a photo and a status view. The
 * inflate overloads build that layout and pass its root to bind, which finds each child by id in a
 * set order. If any child is absent, bind throws with that child's resource name; otherwise it
 * wraps the views in a new instance.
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

public final class ItemAdapterReferralCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final LinearLayout itemAdapterReferralCode;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView status;

  private ItemAdapterReferralCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterReferralCode, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull TextView status) {
    this.rootView = rootView;
    this.itemAdapterReferralCode = itemAdapterReferralCode;
    this.name = name;
    this.photo = photo;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view joins parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_adapter_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterReferralCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException at once if the layout's root is not a LinearLayout.
      LinearLayout itemAdapterReferralCode = (LinearLayout) rootView;

      id = R.id.name;
      // The generic lookup is cast to the target type, so a view with this id of another type
      // fails with ClassCastException instead of returning null.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemAdapterReferralCodeBinding((LinearLayout) rootView, itemAdapterReferralCode,
          name, photo, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id names the first missing child; if name and photo exist but
    // status does not, the message names status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
