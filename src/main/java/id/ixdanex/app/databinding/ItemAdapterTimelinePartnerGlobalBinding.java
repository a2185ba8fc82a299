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
 * Holds the views of item_adapter_timeline_partner_global that bind found. An instance exists only
 * after every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterTimelinePartnerGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddFriends;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final RecyclerView revListPartner;

  private ItemAdapterTimelinePartnerGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddFriends, @NonNull ImageView buttonDelete,
      @NonNull RecyclerView revListPartner) {
    this.rootView = rootView;
    this.buttonAddFriends = buttonAddFriends;
    this.buttonDelete = buttonDelete;
    this.revListPartner = revListPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelinePartnerGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterTimelinePartnerGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_timeline_partner_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelinePartnerGlobalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonAddFriends;
      TextView buttonAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFriends == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.revListPartner;
      RecyclerView revListPartner = ViewBindings.findChildViewById(rootView, id);
      if (revListPartner == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ItemAdapterTimelinePartnerGlobalBinding((LinearLayout) rootView, buttonAddFriends,
          buttonDelete, revListPartner);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
