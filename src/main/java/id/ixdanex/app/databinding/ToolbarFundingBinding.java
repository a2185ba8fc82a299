/*
 * Gives typed access to the views of the toolbar_funding layout: back and history icons plus a
 * title under a RelativeLayout root. The one-argument inflate delegates with no parent, and the
 * other inflates and optionally attaches. Both hand the root to bind, which resolves every child
 * before any field is set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ToolbarFundingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonHistory;

  @NonNull
  public final TextView title;

  /**
   * Refers to the root itself, not a child; bind assigns the same cast RelativeLayout to this
   * field and to rootView.
   */
  @NonNull
  public final RelativeLayout toolbarFunding;

  private ToolbarFundingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonHistory, @NonNull TextView title,
      @NonNull RelativeLayout toolbarFunding) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonHistory = buttonHistory;
    this.title = title;
    this.toolbarFunding = toolbarFunding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so this call does not attach the root. The check below does
    // that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFundingBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order buttonBack, buttonHistory, title. The first null ends the
    // block, so only one missing view is reported per call.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonHistory;
      ImageView buttonHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      RelativeLayout toolbarFunding = (RelativeLayout) rootView;

      return new ToolbarFundingBinding((RelativeLayout) rootView, buttonBack, buttonHistory, title,
          toolbarFunding);
    }
    // getResourceName turns the int id into a readable name such as package:id/title, which is
    // placed after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
