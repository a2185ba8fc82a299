/*
 * Gives typed access to the views of the activity_detail_funding layout. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up thirteen ids under that root in
 * alphabetical order and wraps the toolbar view in its own nested binding. Only after every lookup
 * succeeds does it call the private constructor. The first id that is not found stops the lookups
 * and is reported by its resource name in a NullPointerException.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityDetailFundingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts whatever root it is given to
   * RelativeLayout, so a root of another type passes every lookup and then fails with
   * ClassCastException at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonChatCs;

  @NonNull
  public final LinearLayout buttonSubmit;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fundingAmount;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textFundingAmount;

  /**
   * Holds a nested binding, not a View, so the toolbar's own child views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView type;

  private ActivityDetailFundingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonChatCs, @NonNull LinearLayout buttonSubmit,
      @NonNull TextView description, @NonNull TextView fundingAmount,
      @NonNull LinearLayout layoutData, @NonNull ImageView logo, @NonNull ImageView logo2,
      @NonNull ProgressBar progressBar, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textFundingAmount,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView type) {
    this.rootView = rootView;
    this.buttonChatCs = buttonChatCs;
    this.buttonSubmit = buttonSubmit;
    this.description = description;
    this.fundingAmount = fundingAmount;
    this.layoutData = layoutData;
    this.logo = logo;
    this.logo2 = logo2;
    this.progressBar = progressBar;
    this.separator = separator;
    this.swipeRefresh = swipeRefresh;
    this.textFundingAmount = textFundingAmount;
    this.toolbar = toolbar;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere; the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityDetailFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the root by hand afterwards. When LayoutInflater attaches, it
    // returns the parent instead of the inflated root, and bind needs the inflated root. The
    // parent is still passed so its layout params can shape the root.
    View root = inflater.inflate(R.layout.activity_detail_funding, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailFundingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonChatCs;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches, which is the case each check below handles. A match of another class fails with
      // ClassCastException at this assignment instead.
      LinearLayout buttonChatCs = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatCs == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      LinearLayout buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fundingAmount;
      TextView fundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (fundingAmount == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textFundingAmount;
      TextView textFundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textFundingAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before type is looked up, so any exception thrown by the nested bind propagates and
      // the type lookup never happens.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Every local here has passed its null check; the cast is the one step that can still fail.
      return new ActivityDetailFundingBinding((RelativeLayout) rootView, buttonChatCs, buttonSubmit,
          description, fundingAmount, layoutData, logo, logo2, progressBar, separator, swipeRefresh,
          textFundingAmount, binding_toolbar, type);
    }
    // Reached only through a break, so id still holds the lookup that failed. If buttonSubmit is
    // absent, the message ends with a resource name of the form package:id/buttonSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
