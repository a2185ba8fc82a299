/*
 * Holds typed references to the views of the upgrade-store terms layout, so callers need no
 * per-view lookups. Either inflate overload builds the tree from
 * R.layout.activity_upgrade_store_tn_c and passes its root to bind. bind resolves eight children,
 * wraps the toolbar child in a ToolbarDefaultBinding, and hands everything to the private
 * constructor. All fields are final, so one instance stays tied to one view tree.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityUpgradeStoreTnCBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from the View that
   * ViewBinding declares to RelativeLayout.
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

  /**
   * This holds a nested binding built from the toolbar child rather than the view itself, so the
   * toolbar's inner views are reached through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityUpgradeStoreTnCBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityUpgradeStoreTnCBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root receives no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeStoreTnCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the attach step is done separately
    // below; when attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_upgrade_store_tn_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeStoreTnCBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each successful lookup falls through to the next one. Any null result breaks out of this
    // labelled block with id still holding the failed lookup's ID, so the code after the block can
    // name that view.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built here, before webView is checked, so it is created
      // even when the later webView lookup fails.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed, and the cast requires the
      // inflated root to be a RelativeLayout.
      return new ActivityUpgradeStoreTnCBinding((RelativeLayout) rootView, buttonAgree,
          checkBoxAgree, layoutBottom, progressBar, textAgree, textView, binding_toolbar, webView);
    }
    // Example: if webView is absent, id still equals R.id.webView, and getResourceName returns a
    // package:type/entry name ending in id/webView, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
