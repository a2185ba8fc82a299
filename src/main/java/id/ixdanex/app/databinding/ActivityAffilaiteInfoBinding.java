/*
 * Connects the activity_affilaite_info layout to fields for a text view, a progress bar, a
 * swipe-refresh container, a web view and a nested toolbar binding. inflate builds the tree from
 * the layout and passes the root to bind. bind resolves each id in turn and throws
 * NullPointerException with the name of the first absent one; only a full match reaches the
 * private constructor.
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

public final class ActivityAffilaiteInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonStart;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An AndroidX SwipeRefreshLayout; the layout must place this id on that class or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityAffilaiteInfoBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAffilaiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffilaiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout parameters only. Attaching is done by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_affilaite_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffilaiteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run buttonStart, progressBar, swipeRefresh, toolbar, then webView. If progressBar
      // and webView are both absent, the error names progressBar.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before webView is checked, so an exception
      // from ToolbarDefaultBinding.bind surfaces ahead of a missing webView.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAffilaiteInfoBinding((RelativeLayout) rootView, buttonStart, progressBar,
          swipeRefresh, binding_toolbar, webView);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
