/*
 * Gives typed access to the views of the item_adapter_document_funding layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and then call bind; bind can also be
 * given a view that was inflated elsewhere. bind looks up every required child by id and, if all
 * are found, builds an instance whose final fields never change afterwards. If a child is missing,
 * bind throws and no binding is created. getRoot returns the root view, and
 * itemAdapterDocumentFunding refers to that same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDocumentFundingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDeleteImage;

  @NonNull
  public final TextView buttonUploadDocument;

  @NonNull
  public final ImageView imageDocument;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts the root instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout itemAdapterDocumentFunding;

  @NonNull
  public final RelativeLayout layoutImageDocument;

  @NonNull
  public final TextView title;

  private ItemAdapterDocumentFundingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDeleteImage, @NonNull TextView buttonUploadDocument,
      @NonNull ImageView imageDocument, @NonNull LinearLayout itemAdapterDocumentFunding,
      @NonNull RelativeLayout layoutImageDocument, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonUploadDocument = buttonUploadDocument;
    this.imageDocument = imageDocument;
    this.itemAdapterDocumentFunding = itemAdapterDocumentFunding;
    this.layoutImageDocument = layoutImageDocument;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDocumentFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDocumentFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here so the inflater can build layout params that suit it, but
    // attachToRoot is always false. Attaching is done by hand below, so both paths finish in the
    // same bind call. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_adapter_document_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDocumentFundingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the error path. id is set before each
    // search, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.buttonDeleteImage;
      ImageView buttonDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImage == null) {
        break missingId;
      }

      id = R.id.buttonUploadDocument;
      TextView buttonUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadDocument == null) {
        break missingId;
      }

      id = R.id.imageDocument;
      ImageView imageDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageDocument == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // a ClassCastException, not with the missing-view message.
      LinearLayout itemAdapterDocumentFunding = (LinearLayout) rootView;

      id = R.id.layoutImageDocument;
      RelativeLayout layoutImageDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDocument == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDocumentFundingBinding((LinearLayout) rootView, buttonDeleteImage,
          buttonUploadDocument, imageDocument, itemAdapterDocumentFunding, layoutImageDocument,
          title);
    }
    // getResourceName gives the name in package:type/entry form. For example, if the title child
    // is absent, id equals R.id.title and the message ends in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
