/*
 * Wraps a list item whose LinearLayout root holds one RecyclerView and exposes both as typed
 * fields. Both inflate overloads build the tree from item_adapter_timeline and pass it to bind.
 * bind checks that the required child exists before it calls the private constructor. A returned
 * binding keeps fixed references into that one view tree, so each inflated item needs its own
 * binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout itemAdapterTimeline;

  @NonNull
  public final RecyclerView revListStatus;

  private ItemAdapterTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterTimeline, @NonNull RecyclerView revListStatus) {
    this.rootView = rootView;
    this.itemAdapterTimeline = itemAdapterTimeline;
    this.revListStatus = revListStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so the root
    // keeps only what its own attributes give it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only supplies layout params, and the addView
    // below does any attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the child is
      // checked.
      LinearLayout itemAdapterTimeline = (LinearLayout) rootView;

      id = R.id.revListStatus;
      RecyclerView revListStatus = ViewBindings.findChildViewById(rootView, id);
      if (revListStatus == null) {
        break missingId;
      }

      return new ItemAdapterTimelineBinding((LinearLayout) rootView, itemAdapterTimeline,
          revListStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
