/*
 * Binds the views of the upload-document-funding layout into typed fields. The root inflated from
 * R.layout.activity_upload_document_funding goes to bind, which finds a progress bar, a
 * SwipeRefreshLayout, the toolbar and a WebView. It wraps the toolbar in a ToolbarDefaultBinding
 * before the private constructor stores them.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityUploadDocumentFundingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This holds the nested binding built from the toolbar child, not the raw view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityUploadDocumentFundingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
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
  public static ActivityUploadDocumentFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDocumentFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_document_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDocumentFundingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView but not rootView itself. A
    // null result breaks out of the block with id naming that view.
    missingId: {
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
      // The nested binding is created before the webView lookup, so it exists even if that lookup
      // then fails.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, since it matches the rootView
      // field type.
      return new ActivityUploadDocumentFundingBinding((RelativeLayout) rootView, progressBar,
          swipeRefresh, binding_toolbar, webView);
    }
    // Example: a layout lacking swipeRefresh stops at the second lookup, so the message ends in
    // id/swipeRefresh even if webView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
