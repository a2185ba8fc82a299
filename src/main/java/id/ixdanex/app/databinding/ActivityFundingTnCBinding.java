/*
 * Binds the activity_funding_tn_c layout to typed references: an agree button, a checkbox, a
 * progress bar, text views, a web view and the included default toolbar. The layout's root is the
 * carbon library's RelativeLayout rather than the platform one. Both inflate overloads end in
 * bind, which looks each view up in order and fails with the first missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.RelativeLayout;

import id.ixdanex.app.R;

public final class ActivityFundingTnCBinding implements ViewBinding {
  /**
   * The import makes this carbon.widget.RelativeLayout, so the inflated root must be that class
   * for the cast in bind to work.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAgree;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityFundingTnCBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAgree, @NonNull CheckBox checkBoxAgree,
      @NonNull LinearLayout layoutBottom, @NonNull ProgressBar progressBar,
      @NonNull TextView textAgree, @NonNull TextView textView,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.checkBoxAgree = checkBoxAgree;
    this.layoutBottom = layoutBottom;
    this.progressBar = progressBar;
    this.textAgree = textAgree;
    this.textView = textView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundingTnCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundingTnCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. attachToRoot is false so that the inflated root, not the
    // parent, is returned and bound, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_funding_tn_c, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id among the eight lookups, checked in the
   * order written.
   */
  @NonNull
  public static ActivityFundingTnCBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonAgree;
      TextView buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textAgree;
      TextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is bound before webView is looked up. If webView is missing, the nested
      // toolbar binding has already been built and is then discarded when the exception is thrown.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with binding_toolbar in the toolbar slot before
      // webView.
      return new ActivityFundingTnCBinding((RelativeLayout) rootView, buttonAgree, checkBoxAgree,
          layoutBottom, progressBar, textAgree, textView, binding_toolbar, webView);
    }
    // id holds the value of the lookup that broke out, and the message names it in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
