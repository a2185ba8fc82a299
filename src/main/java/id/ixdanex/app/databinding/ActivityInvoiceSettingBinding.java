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

/**
 * Holds the views of activity_invoice_setting that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityInvoiceSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonInfoAccountNumber;

  @NonNull
  public final TextView buttonInfoCompany;

  @NonNull
  public final TextView buttonInfoCustomer;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityInvoiceSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonInfoAccountNumber, @NonNull TextView buttonInfoCompany,
      @NonNull TextView buttonInfoCustomer, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonInfoAccountNumber = buttonInfoAccountNumber;
    this.buttonInfoCompany = buttonInfoCompany;
    this.buttonInfoCustomer = buttonInfoCustomer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityInvoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonInfoAccountNumber;
      TextView buttonInfoAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoAccountNumber == null) {
        break missingId;
      }

      id = R.id.buttonInfoCompany;
      TextView buttonInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoCompany == null) {
        break missingId;
      }

      id = R.id.buttonInfoCustomer;
      TextView buttonInfoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoCustomer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup above returned non-null.
      return new ActivityInvoiceSettingBinding((RelativeLayout) rootView, buttonInfoAccountNumber,
          buttonInfoCompany, buttonInfoCustomer, binding_toolbar);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
