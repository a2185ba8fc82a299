/*
 * Gives typed access to the three children of the activity_waiting_withdraw layout: a text view, a
 * linear layout and a nested toolbar binding. Either inflate overload builds the tree and hands
 * its root to bind. bind looks up each view by id and either returns a complete binding or throws,
 * naming the first missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityWaitingWithdrawBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot and typed to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeds.
   */
  private ActivityWaitingWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBack, @NonNull LinearLayout loadingLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root; when attaching is
    // requested, addView does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_waiting_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingWithdrawBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id naming the missing view; a full success returns from
    // inside the block.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; failures inside the nested bind propagate as
      // they are.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityWaitingWithdrawBinding((RelativeLayout) rootView, btnBack, loadingLayout,
          binding_toolbar);
    }
    // For example, if btnBack is present but loadingLayout is not, id holds R.id.loadingLayout and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
