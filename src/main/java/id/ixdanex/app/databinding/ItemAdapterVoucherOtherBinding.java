/*
 * Binds the views of the item_adapter_voucher_other layout. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by ID and only then creates the
 * holder. A missing child makes bind throw a NullPointerException naming that ID, so a caller gets
 * either a complete binding or none.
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

/**
 * Holds the views of item_adapter_voucher_other that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterVoucherOtherBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot. bind casts it to LinearLayout, so
   * a root of another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView corner;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutVoucher;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, after all six lookups have
   * succeeded.
   */
  private ItemAdapterVoucherOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView corner,
      @NonNull TextView description, @NonNull LinearLayout layoutAll,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutVoucher,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.corner = corner;
    this.description = description;
    this.layoutAll = layoutAll;
    this.layoutMain = layoutMain;
    this.layoutVoucher = layoutVoucher;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterVoucherOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root takes no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterVoucherOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind expects; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_adapter_voucher_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterVoucherOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this labelled block while id still holds the failing ID. Only
    // a run where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.corner;
      ImageView corner = ViewBindings.findChildViewById(rootView, id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutVoucher;
      RelativeLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterVoucherOtherBinding((LinearLayout) rootView, corner, description,
          layoutAll, layoutMain, layoutVoucher, title);
    }
    // getResourceName gives the full package:type/entry form, so the message names the layout ID,
    // such as one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
