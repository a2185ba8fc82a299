/*
 * Binds the activity_preview_form_funding_document layout: a submit button, a list and a toolbar.
 * inflate builds the view tree and passes its root to bind. bind finds the three children by id,
 * wraps the toolbar in its own ToolbarDefaultBinding, and throws on the first one it cannot find,
 * naming that id.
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

public final class ActivityPreviewFormFundingDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final RecyclerView revListDocumentFunding;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind constructs this, after each view lookup has succeeded.
   */
  private ActivityPreviewFormFundingDocumentBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPreviewFormFundingDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root stands alone until a caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewFormFundingDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching is handled separately so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_preview_form_funding_document, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, since it calls addView on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewFormFundingDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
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
        break missingId;
      }
      // The toolbar view gets a nested binding object, so its children are accessed as
      // this.toolbar fields.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityPreviewFormFundingDocumentBinding((RelativeLayout) rootView, buttonSubmit,
          revListDocumentFunding, binding_toolbar);
    }
    // id holds the failed lookup. If buttonSubmit is absent, the search stops at once and the
    // message names buttonSubmit, even when later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
