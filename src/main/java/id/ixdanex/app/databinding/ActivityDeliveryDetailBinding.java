/*
 * Gives typed access to the views of the activity_delivery_detail layout, so callers use final
 * fields instead of looking views up by ID. Both inflate overloads end in bind, and callers who
 * already have an inflated root call bind directly. bind looks up each required child by ID and
 * throws at the first one it cannot find. The toolbar is held as a nested ToolbarDefaultBinding,
 * not as a raw view. The private constructor sets every field once and nothing changes them
 * afterwards.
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

public final class ActivityDeliveryDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the root to LinearLayout, so a root view of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonPickAnotherAddress;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final RecyclerView revListCourierType;

  @NonNull
  public final TextView sourceLocation;

  @NonNull
  public final TextView textTo;

  /**
   * bind finds the view with ID toolbar as a plain View and wraps it in this nested binding before
   * constructing the outer one.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDeliveryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonPickAnotherAddress, @NonNull TextView receiverAddress,
      @NonNull TextView receiverName, @NonNull RecyclerView revListCourierType,
      @NonNull TextView sourceLocation, @NonNull TextView textTo,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonPickAnotherAddress = buttonPickAnotherAddress;
    this.receiverAddress = receiverAddress;
    this.receiverName = receiverName;
    this.revListCourierType = revListCourierType;
    this.sourceLocation = sourceLocation;
    this.textTo = textTo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, even when attachToParent is true, and is added by
    // hand below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delivery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // missing view's ID. For example, if receiverAddress is absent, bind stops at that check and
    // the later views are never searched.
    missingId: {
      id = R.id.buttonPickAnotherAddress;
      TextView buttonPickAnotherAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickAnotherAddress == null) {
        break missingId;
      }

      id = R.id.receiverAddress;
      TextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.receiverName;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.revListCourierType;
      RecyclerView revListCourierType = ViewBindings.findChildViewById(rootView, id);
      if (revListCourierType == null) {
        break missingId;
      }

      id = R.id.sourceLocation;
      TextView sourceLocation = ViewBindings.findChildViewById(rootView, id);
      if (sourceLocation == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityDeliveryDetailBinding((LinearLayout) rootView, buttonPickAnotherAddress,
          receiverAddress, receiverName, revListCourierType, sourceLocation, textTo,
          binding_toolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
