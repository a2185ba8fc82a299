/*
 * Binds the item_adapter_payment_step layout, a RelativeLayout root, to typed fields for its step
 * name, detail text, up and down images, two inner layouts and a divider-like view. inflate
 * creates the tree and bind resolves each child by id in order, stopping at the first one missing
 * and throwing with that view's resource name. Callers get the root back through getRoot.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPaymentStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailStep;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  /**
   * Filled by casting the root view, not by lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemAdapterPaymentStep;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Typed as plain View, so any widget carrying this id passes bind without a cast error.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private ItemAdapterPaymentStepBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailStep, @NonNull ImageView imgDown, @NonNull ImageView imgUp,
      @NonNull RelativeLayout itemAdapterPaymentStep, @NonNull RelativeLayout layoutDetail,
      @NonNull RelativeLayout layoutMain, @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.detailStep = detailStep;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.itemAdapterPaymentStep = itemAdapterPaymentStep;
    this.layoutDetail = layoutDetail;
    this.layoutMain = layoutMain;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPaymentStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPaymentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params for parent while still
    // returning the root itself; a later addView needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_adapter_payment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPaymentStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out with id set to that view's id, so the code after the block knows
    // which view to report.
    missingId: {
      id = R.id.detailStep;
      TextView detailStep = ViewBindings.findChildViewById(rootView, id);
      if (detailStep == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by a cast, and a root
      // of any other type throws ClassCastException.
      RelativeLayout itemAdapterPaymentStep = (RelativeLayout) rootView;

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAdapterPaymentStepBinding((RelativeLayout) rootView, detailStep, imgDown,
          imgUp, itemAdapterPaymentStep, layoutDetail, layoutMain, line, name);
    }
    // For example, if layoutDetail and name are both missing, the checks stop at layoutDetail, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
