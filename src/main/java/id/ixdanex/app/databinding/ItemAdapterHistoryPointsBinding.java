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

/**
 * Holds the views of item_adapter_history_points that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterHistoryPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointDetail;

  @NonNull
  public final TextView pointSource;

  @NonNull
  public final TextView points;

  private ItemAdapterHistoryPointsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointDetail, @NonNull TextView pointSource, @NonNull TextView points) {
    this.rootView = rootView;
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
  public static ItemAdapterHistoryPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterHistoryPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_history_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHistoryPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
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

      // Reached only when every lookup above returned non-null.
      return new ItemAdapterHistoryPointsBinding((LinearLayout) rootView, pointDetail, pointSource,
          points);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
