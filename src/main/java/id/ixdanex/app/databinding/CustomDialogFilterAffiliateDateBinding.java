/*
 * Binds the custom_dialog_filter_affiliate_date layout to typed fields. inflate builds the view
 * tree from that resource and passes its root to bind, which looks up the apply text, the close
 * image and the date list by id. bind stops at the first view it cannot find; otherwise the object
 * keeps the root and the three views for the caller to wire up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogFilterAffiliateDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView revListDate;

  private CustomDialogFilterAffiliateDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonApply, @NonNull ImageView buttonClose,
      @NonNull RecyclerView revListDate) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClose = buttonClose;
    this.revListDate = revListDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFilterAffiliateDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFilterAffiliateDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root, which
    // bind needs, while parent still supplies layout params; attaching is then done by hand. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialog_filter_affiliate_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFilterAffiliateDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If buttonClose and revListDate are both absent, id still holds
    // R.id.buttonClose at the break, so that is the one reported.
    missingId: {
      id = R.id.buttonApply;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.revListDate;
      RecyclerView revListDate = ViewBindings.findChildViewById(rootView, id);
      if (revListDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomDialogFilterAffiliateDateBinding((LinearLayout) rootView, buttonApply,
          buttonClose, revListDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
