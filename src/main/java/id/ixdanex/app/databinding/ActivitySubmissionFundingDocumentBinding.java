/*
 * Gives typed access to the activity_submission_funding_document layout. It has the same three
 * view IDs and types as ActivitySubmissionFormFundingDocumentBinding but inflates a different
 * layout resource, so the two classes cannot stand in for each other. inflate passes the new root
 * to bind, which finds the submit TextView, the RecyclerView and the toolbar, wraps the toolbar in
 * a ToolbarDefaultBinding, and only then constructs the object.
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

public final class ActivitySubmissionFundingDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final RecyclerView revListDocumentFunding;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivitySubmissionFundingDocumentBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySubmissionFundingDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionFundingDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root even when a parent
    // supplies layout params; the root is attached afterwards if asked.
    View root = inflater.inflate(R.layout.activity_submission_funding_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionFundingDocumentBinding bind(@NonNull View rootView) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        // A failed lookup leaves id pointing at the view that was not found, and the code after
        // the block turns that ID into its resource name for the exception.
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Runs only when all three lookups succeed; the cast needs a RelativeLayout root, and
      // anything else throws ClassCastException.
      return new ActivitySubmissionFundingDocumentBinding((RelativeLayout) rootView, buttonSubmit,
          revListDocumentFunding, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
