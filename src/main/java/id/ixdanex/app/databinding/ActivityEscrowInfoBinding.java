/*
 * Binds the activity_escrow_info layout. inflate creates the tree and hands its root to bind,
 * which resolves five required children by ID. The toolbar include among them is wrapped in
 * ToolbarDefaultBinding, and bind then returns one holder through the private constructor. A
 * missing child ends bind with a NullPointerException that names the first missing ID.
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

public final class ActivityEscrowInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nested binding for the included toolbar; callers reach its children through
   * ToolbarDefaultBinding, not through this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityEscrowInfoBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityEscrowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscrowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own view. Attaching happens below
    // via addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_escrow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscrowInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming it. For example,
    // with only webView missing, the earlier lookups succeed and the error reports webView.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before webView is checked, so this sub-binding is created even when webView turns
      // out to be missing.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout itself; the lookups above
      // search only its descendants.
      return new ActivityEscrowInfoBinding((RelativeLayout) rootView, buttonStart, progressBar,
          swipeRefresh, binding_toolbar, webView);
    }
    // Reached only through a break; the name comes back as package:type/entry, for example
    // id.ixdanex.app:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
