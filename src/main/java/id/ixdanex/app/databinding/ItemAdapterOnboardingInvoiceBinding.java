/*
 * Wraps the onboarding invoice row, a RelativeLayout root with id and title TextViews. Inflation
 * of item_adapter_onboarding_invoice goes through bind, which requires both views. The first
 * missing one is reported by its resource name in a NullPointerException.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterOnboardingInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView id;

  @NonNull
  public final RelativeLayout itemAdapterOnboardingInvoice;

  @NonNull
  public final TextView title;

  /**
   * Private, so all instances pass through bind's null checks first.
   */
  private ItemAdapterOnboardingInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView id,
      @NonNull RelativeLayout itemAdapterOnboardingInvoice, @NonNull TextView title) {
    this.rootView = rootView;
    this.id = id;
    this.itemAdapterOnboardingInvoice = itemAdapterOnboardingInvoice;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterOnboardingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterOnboardingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_onboarding_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterOnboardingInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id;
      // id_ avoids clashing with the local int id used to track the current lookup.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout, before title is
      // checked.
      RelativeLayout itemAdapterOnboardingInvoice = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterOnboardingInvoiceBinding((RelativeLayout) rootView, id_,
          itemAdapterOnboardingInvoice, title);
    }
    // Converts the remembered id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
