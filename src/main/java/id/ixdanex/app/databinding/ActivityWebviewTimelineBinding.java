/*
 * Gives typed access to the eight child views of the activity_webview_timeline layout, among them
 * a WebView, a swipe-refresh container, two image buttons and two text views. Unlike the other
 * screens, its toolbar is a plain RelativeLayout found directly, not a nested binding. Either
 * inflate overload creates the tree and passes its root to bind. bind looks up each view by id and
 * returns an immutable binding, or throws and names the first id it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityWebviewTimelineBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot, typed to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonMoreOption;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  /**
   * A plain RelativeLayout, so the title, url and buttons are separate fields here and not reached
   * through a nested toolbar binding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView url;

  @NonNull
  public final WebView webView;

  /**
   * Private; only bind calls it, and only after all eight lookups succeed.
   */
  private ActivityWebviewTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonMoreOption,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView url,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonMoreOption = buttonMoreOption;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.url = url;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching, when asked, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewTimelineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this labelled block with id holding the failing view's id;
    // success returns from inside.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonMoreOption;
      ImageView buttonMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOption == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up directly as a RelativeLayout; a toolbar view of another class here raises
      // ClassCastException instead of the missing-view error.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityWebviewTimelineBinding((RelativeLayout) rootView, buttonBack,
          buttonMoreOption, progressBar, swipeRefresh, title, toolbar, url, webView);
    }
    // For example, if url is missing, the first six lookups pass, id holds R.id.url, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
