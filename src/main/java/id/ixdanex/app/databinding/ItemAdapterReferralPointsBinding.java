/*
 * Binds the referral-points row, a LinearLayout holding three text views for point detail, source
 * and amount. The inflate overloads create that layout and pass it to bind, which resolves the
 * three children by id and throws on the first missing one. Only bind calls the private
 * constructor, so callers get either a fully populated binding or an exception.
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

public final class ItemAdapterReferralPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes the root itself for this field.
   */
  @NonNull
  public final LinearLayout itemAdapterReferralPoints;

  @NonNull
  public final TextView pointDetail;

  @NonNull
  public final TextView pointSource;

  @NonNull
  public final TextView points;

  private ItemAdapterReferralPointsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterReferralPoints, @NonNull TextView pointDetail,
      @NonNull TextView pointSource, @NonNull TextView points) {
    this.rootView = rootView;
    this.itemAdapterReferralPoints = itemAdapterReferralPoints;
    this.pointDetail = pointDetail;
    this.pointSource = pointSource;
    this.points = points;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterReferralPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterReferralPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that bind always receives the row's root; when
    // attachToParent is true, the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_referral_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterReferralPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails before any child check.
      LinearLayout itemAdapterReferralPoints = (LinearLayout) rootView;

      // The three lookups run in this order, and the first null one ends the block with id still
      // set to its resource id.
      id = R.id.pointDetail;
      TextView pointDetail = ViewBindings.findChildViewById(rootView, id);
      if (pointDetail == null) {
        break missingId;
      }

      id = R.id.pointSource;
      TextView pointSource = ViewBindings.findChildViewById(rootView, id);
      if (pointSource == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      return new ItemAdapterReferralPointsBinding((LinearLayout) rootView,
          itemAdapterReferralPoints, pointDetail, pointSource, points);
    }
    // For example, if pointDetail and pointSource are found but points is not, id equals
    // R.id.points and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
