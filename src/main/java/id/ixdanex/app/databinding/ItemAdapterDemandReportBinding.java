/*
 * Binds the item_adapter_demand_report layout, a LinearLayout root with required card, iconPen and
 * title descendants, to typed fields; both inflate methods end in bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDemandReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout card;

  public final ImageView iconPen;

  /**
   * The same reference as rootView; bind casts the root instead of searching for it, because the
   * child search covers only descendants.
   */
  public final LinearLayout itemAdapterDemandReport;

  public final TextView title;

  private ItemAdapterDemandReportBinding(LinearLayout rootView, LinearLayout card,
      ImageView iconPen, LinearLayout itemAdapterDemandReport,
      TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.iconPen = iconPen;
    this.itemAdapterDemandReport = itemAdapterDemandReport;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAdapterDemandReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdapterDemandReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the returned root is the item rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_adapter_demand_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAdapterDemandReportBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order card, iconPen, title. If card and iconPen exist but title does not,
    // id still holds R.id.title at the break, and the message ends in ":id/title".
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iconPen;
      ImageView iconPen = ViewBindings.findChildViewById(rootView, id);
      if (iconPen == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after card and iconPen
      // were found.
      LinearLayout itemAdapterDemandReport = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDemandReportBinding((LinearLayout) rootView, card, iconPen,
          itemAdapterDemandReport, title);
    }
    // Reached only through a break, and it reports one id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
