/*
 * Gives typed access to the views of R.layout.activity_escrow_shipping_info: a text view, a
 * progress bar, a swipe-refresh container, a WebView and an included toolbar held as its own
 * binding. inflate builds the tree and passes its root to bind. bind looks the views up in order
 * and returns a complete instance, or throws naming the first ID it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityEscrowShippingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stored as the toolbar's own binding, not as a plain view, so callers reach the toolbar's inner
   * views through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityEscrowShippingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonStart, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscrowShippingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscrowShippingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params and does not attach, so the returned
    // view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_escrow_shipping_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscrowShippingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonStart;
      TextView buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found first as a plain View so it goes through the same null check and error path as the
      // other IDs before it is wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in its own binding before webView is checked, so any
      // error raised by that bind comes ahead of a missing-webView report.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups have succeeded.
      return new ActivityEscrowShippingInfoBinding((RelativeLayout) rootView, buttonStart,
          progressBar, swipeRefresh, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
