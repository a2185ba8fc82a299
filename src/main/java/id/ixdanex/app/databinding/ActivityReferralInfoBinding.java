/*
 * Binds the referral info layout to typed references: a list, a text view and an included toolbar
 * wrapped in its own ToolbarDefaultBinding. inflate inflates the layout and hands its root to
 * bind, which looks up the three views in order, throws on the first one that is absent, and
 * otherwise builds the binding around the RelativeLayout root.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityReferralInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView textView;

  /**
   * A nested binding rather than a view; the toolbar's own views are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityReferralInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView revListData, @NonNull TextView textView,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.revListData = revListData;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_referral_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as a plain View because only the include's root is checked here; the views inside it
      // are left to ToolbarDefaultBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after the last null check, so a failure inside this call does not go through the
      // missing-id message below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityReferralInfoBinding((RelativeLayout) rootView, revListData, textView,
          binding_toolbar);
    }
    // For example, a layout without revListData stops at the first check, and the message names
    // revListData even if textView and toolbar are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
