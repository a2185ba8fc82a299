package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of activity_top_store that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityTopStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonUpgradeStore;

  @NonNull
  public final RecyclerView revListBenefit;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTopStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonUpgradeStore, @NonNull RecyclerView revListBenefit,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonUpgradeStore = buttonUpgradeStore;
    this.revListBenefit = revListBenefit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTopStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonUpgradeStore;
      LinearLayout buttonUpgradeStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgradeStore == null) {
        break missingId;
      }

      id = R.id.revListBenefit;
      RecyclerView revListBenefit = ViewBindings.findChildViewById(rootView, id);
      if (revListBenefit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup above returned non-null.
      return new ActivityTopStoreBinding((RelativeLayout) rootView, buttonUpgradeStore,
          revListBenefit, binding_toolbar);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
