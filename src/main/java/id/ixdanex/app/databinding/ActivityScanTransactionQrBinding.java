/*
 * Binds the activity_scan_transaction_qr layout, whose LinearLayout root holds a TextView, an
 * ImageView and a toolbar, to typed final fields. Both inflate overloads end in bind. bind looks
 * up the three children in that order, wraps the toolbar in a ToolbarDefaultBinding, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityScanTransactionQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityScanTransactionQrBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView qrImage, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.name = name;
    this.qrImage = qrImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTransactionQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTransactionQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout params but is not attached; the flag
    // then decides whether to add it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_transaction_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTransactionQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If name and qrImage are found but toolbar is not, the block is left with id equal to
    // R.id.toolbar, and that name reaches the exception.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes the root is a LinearLayout, matching getRoot's return type.
      return new ActivityScanTransactionQrBinding((LinearLayout) rootView, name, qrImage,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
