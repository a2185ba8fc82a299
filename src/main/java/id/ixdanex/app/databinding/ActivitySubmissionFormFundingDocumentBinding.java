/*
 * Gives typed access to the activity_submission_form_funding_document layout: a submit TextView, a
 * RecyclerView and an included toolbar under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up the three views in order, wraps the toolbar in a
 * ToolbarDefaultBinding, and only then constructs the object, so every field of a returned binding
 * is set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivitySubmissionFormFundingDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final RecyclerView revListDocumentFunding;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivitySubmissionFormFundingDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSubmit, @NonNull RecyclerView revListDocumentFunding,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.revListDocumentFunding = revListDocumentFunding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionFormFundingDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionFormFundingDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the inflated root itself while still using
    // parent for layout params; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submission_form_funding_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionFormFundingDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.revListDocumentFunding;
      RecyclerView revListDocumentFunding = ViewBindings.findChildViewById(rootView, id);
      if (revListDocumentFunding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A null from any lookup breaks out with id still holding that view's ID; for example, a
      // missing toolbar leaves R.id.toolbar, and that is the name the message reports.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySubmissionFormFundingDocumentBinding((RelativeLayout) rootView, buttonSubmit,
          revListDocumentFunding, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
