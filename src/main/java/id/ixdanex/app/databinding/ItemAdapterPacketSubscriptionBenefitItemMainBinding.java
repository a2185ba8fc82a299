/*
 * Binds the main benefit row of a subscription packet to its views. inflate builds the layout and
 * passes the root to bind, which casts the root to LinearLayout and looks up four children by id.
 * The found views, with the root stored twice (privately and as
 * itemAdapterPacketSubscriptionBenefitItemMain), go into an immutable holder. A missing child
 * aborts binding with an exception naming it.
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

public final class ItemAdapterPacketSubscriptionBenefitItemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterPacketSubscriptionBenefitItemMain;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final ImageView point;

  @NonNull
  public final ImageView pointCheck;

  @NonNull
  public final TextView title;

  private ItemAdapterPacketSubscriptionBenefitItemMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterPacketSubscriptionBenefitItemMain,
      @NonNull RelativeLayout layoutItem, @NonNull ImageView point,
      @NonNull ImageView pointCheck, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterPacketSubscriptionBenefitItemMain = itemAdapterPacketSubscriptionBenefitItemMain;
    this.layoutItem = layoutItem;
    this.point = point;
    this.pointCheck = pointCheck;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitItemMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitItemMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment, if asked for, happens below,
    // and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_packet_subscription_benefit_item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitItemMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-child error can be reported.
      LinearLayout itemAdapterPacketSubscriptionBenefitItemMain = (LinearLayout) rootView;

      // id is set before each lookup, so the break leaves it on the missing view. If layoutItem
      // and point exist but pointCheck does not, the message names pointCheck.
      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointCheck;
      ImageView pointCheck = ViewBindings.findChildViewById(rootView, id);
      if (pointCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterPacketSubscriptionBenefitItemMainBinding((LinearLayout) rootView,
          itemAdapterPacketSubscriptionBenefitItemMain, layoutItem, point, pointCheck, title);
    }
    // getResourceName gives the package:type/name form of the stored id. This String is separate
    // from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
