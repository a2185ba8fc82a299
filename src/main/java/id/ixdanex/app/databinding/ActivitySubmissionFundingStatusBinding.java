/*
 * Wraps the view tree of the funding-status layout in one object with a final field per required
 * view. inflate builds R.layout.activity_submission_funding_status and passes the root to bind.
 * bind finds the completion button, content section, amount and status texts, two images, the
 * progress list and the toolbar by id, and throws NullPointerException naming the first missing
 * one. Otherwise it wraps the toolbar in ToolbarDefaultBinding and stores all views through the
 * private constructor.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivitySubmissionFundingStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonComplete;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView fundingAmount;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView photo;

  /**
   * Bound without an adapter; the list stays empty until the caller sets one.
   */
  @NonNull
  public final RecyclerView revListFundingProgress;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textFundingAmount;

  @NonNull
  public final TextView titleFunding;

  /**
   * Nested binding built in bind from the child under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivitySubmissionFundingStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonComplete, @NonNull LinearLayout content,
      @NonNull TextView fundingAmount, @NonNull ImageView logo2, @NonNull ImageView photo,
      @NonNull RecyclerView revListFundingProgress, @NonNull TextView statusText,
      @NonNull TextView textFundingAmount, @NonNull TextView titleFunding,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonComplete = buttonComplete;
    this.content = content;
    this.fundingAmount = fundingAmount;
    this.logo2 = logo2;
    this.photo = photo;
    this.revListFundingProgress = revListFundingProgress;
    this.statusText = statusText;
    this.textFundingAmount = textFundingAmount;
    this.titleFunding = titleFunding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionFundingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionFundingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the root is added afterwards, and a
    // null parent in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_submission_funding_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree; it returns only when all ten ids below are found, and never returns a
   * partly filled binding.
   */
  @NonNull
  public static ActivitySubmissionFundingStatusBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first child view that is missing.
    int id;
    // id changes before each lookup, so after a break it names the first view missing in this
    // order. With both photo and statusText absent, only photo is reported.
    missingId: {
      id = R.id.buttonComplete;
      TextView buttonComplete = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplete == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fundingAmount;
      TextView fundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (fundingAmount == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.revListFundingProgress;
      RecyclerView revListFundingProgress = ViewBindings.findChildViewById(rootView, id);
      if (revListFundingProgress == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textFundingAmount;
      TextView textFundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textFundingAmount == null) {
        break missingId;
      }

      id = R.id.titleFunding;
      TextView titleFunding = ViewBindings.findChildViewById(rootView, id);
      if (titleFunding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because ToolbarDefaultBinding.bind wraps it below, and that
      // method's own requirements apply only after all checks above pass.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout fails at
      // this cast with ClassCastException.
      return new ActivitySubmissionFundingStatusBinding((RelativeLayout) rootView, buttonComplete,
          content, fundingAmount, logo2, photo, revListFundingProgress, statusText,
          textFundingAmount, titleFunding, binding_toolbar);
    }
    // getResourceName turns the failed id into a package:type/entry name, for example
    // id.ixdanex.app:id/photo, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
