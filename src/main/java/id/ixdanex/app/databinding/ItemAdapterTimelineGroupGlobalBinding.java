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

/**
 * Holds the views of item_adapter_timeline_group_global that bind found. An instance exists only
 * after every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterTimelineGroupGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSeeAllGroup;

  @NonNull
  public final RecyclerView revListGroup;

  private ItemAdapterTimelineGroupGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSeeAllGroup, @NonNull RecyclerView revListGroup) {
    this.rootView = rootView;
    this.buttonSeeAllGroup = buttonSeeAllGroup;
    this.revListGroup = revListGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineGroupGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterTimelineGroupGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_timeline_group_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineGroupGlobalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonSeeAllGroup;
      TextView buttonSeeAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllGroup == null) {
        break missingId;
      }

      id = R.id.revListGroup;
      RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
      if (revListGroup == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ItemAdapterTimelineGroupGlobalBinding((LinearLayout) rootView, buttonSeeAllGroup,
          revListGroup);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
