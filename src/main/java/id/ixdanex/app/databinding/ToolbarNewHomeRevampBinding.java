/*
 * Gives typed access to the views of the toolbar_new_home_revamp layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up seven child views by id, stops at
 * the first one that is absent, and wraps the found views and the root in one immutable holder.
 * Callers then read the public fields or getRoot.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set from a
 * completed lookup.
 */
public final class ToolbarNewHomeRevampBinding implements ViewBinding {
  /**
   * bind requires this root to be a RelativeLayout, and it is also stored as toolbar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final ImageView iconUpgrade;

  @NonNull
  public final FrameLayout layoutAccountType;

  @NonNull
  public final RelativeLayout layoutDefaultAccount;

  @NonNull
  public final RelativeLayout layoutUpgradeAccount;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView; there is no separate child lookup for it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only stores the references; every null check has already happened in bind.
   */
  private ToolbarNewHomeRevampBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountType, @NonNull ImageView iconType, @NonNull ImageView iconUpgrade,
      @NonNull FrameLayout layoutAccountType, @NonNull RelativeLayout layoutDefaultAccount,
      @NonNull RelativeLayout layoutUpgradeAccount, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.iconType = iconType;
    this.iconUpgrade = iconUpgrade;
    this.layoutAccountType = layoutAccountType;
    this.layoutDefaultAccount = layoutDefaultAccount;
    this.layoutUpgradeAccount = layoutUpgradeAccount;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed and nothing is attached, so the root gets no parent-based layout params
   * and the caller must add it to a hierarchy.
   */
  @NonNull
  public static ToolbarNewHomeRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static ToolbarNewHomeRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only shapes the root's layout params, and
    // attaching is done just below.
    View root = inflater.inflate(R.layout.toolbar_new_home_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind runs, so a failed lookup throws with the view left
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ToolbarNewHomeRevampBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path, and only a full set
    // of views reaches the return inside.
    missingId: {
      id = R.id.accountType;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.iconUpgrade;
      ImageView iconUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (iconUpgrade == null) {
        break missingId;
      }

      id = R.id.layoutAccountType;
      FrameLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.layoutDefaultAccount;
      RelativeLayout layoutDefaultAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultAccount == null) {
        break missingId;
      }

      id = R.id.layoutUpgradeAccount;
      RelativeLayout layoutUpgradeAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeAccount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarNewHomeRevampBinding((RelativeLayout) rootView, accountType, iconType,
          iconUpgrade, layoutAccountType, layoutDefaultAccount, layoutUpgradeAccount, title,
          toolbar);
    }
    // Example: if accountType and iconType are found but iconUpgrade is not, id still holds
    // R.id.iconUpgrade, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
