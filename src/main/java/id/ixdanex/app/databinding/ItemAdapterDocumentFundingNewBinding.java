/*
 * Gives typed access to the views of the item_adapter_document_funding_new layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind, which can
 * also be called directly on a view that is already inflated. bind performs sixteen child lookups
 * by id plus one cast of the root. It creates the binding only when every lookup succeeds and
 * otherwise throws, naming the first id that failed. The resulting fields are final, so each
 * instance stays tied to the one view tree it was bound from. getRoot and
 * itemAdapterDocumentFundingNew return the same root object.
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

public final class ItemAdapterDocumentFundingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDeletePhoto;

  /**
   * A LinearLayout despite its name, so callers must treat it as a layout container and not as a
   * Button. bind requires that the view with this id is a LinearLayout or a subclass of one.
   */
  @NonNull
  public final LinearLayout buttonUploadPhoto;

  @NonNull
  public final LinearLayout exampleLayoutKTP;

  @NonNull
  public final LinearLayout exampleLayoutNPWP;

  @NonNull
  public final ImageView examplePhotoKTP;

  @NonNull
  public final ImageView examplePhotoNPWP;

  @NonNull
  public final TextView extension;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final RelativeLayout iconDocs;

  /**
   * Points at the root itself and is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterDocumentFundingNew;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPickPhoto;

  @NonNull
  public final TextView sizeDocs;

  @NonNull
  public final TextView textUpload;

  @NonNull
  public final TextView textUploadDesc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDocs;

  /**
   * Private, so instances come only from bind. bind checks each argument for null before this
   * constructor runs.
   */
  private ItemAdapterDocumentFundingNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDeletePhoto, @NonNull LinearLayout buttonUploadPhoto,
      @NonNull LinearLayout exampleLayoutKTP, @NonNull LinearLayout exampleLayoutNPWP,
      @NonNull ImageView examplePhotoKTP, @NonNull ImageView examplePhotoNPWP,
      @NonNull TextView extension, @NonNull ImageView iconCheck, @NonNull RelativeLayout iconDocs,
      @NonNull LinearLayout itemAdapterDocumentFundingNew, @NonNull RelativeLayout layoutPhoto,
      @NonNull LinearLayout layoutPickPhoto, @NonNull TextView sizeDocs,
      @NonNull TextView textUpload, @NonNull TextView textUploadDesc, @NonNull TextView title,
      @NonNull TextView titleDocs) {
    this.rootView = rootView;
    this.buttonDeletePhoto = buttonDeletePhoto;
    this.buttonUploadPhoto = buttonUploadPhoto;
    this.exampleLayoutKTP = exampleLayoutKTP;
    this.exampleLayoutNPWP = exampleLayoutNPWP;
    this.examplePhotoKTP = examplePhotoKTP;
    this.examplePhotoNPWP = examplePhotoNPWP;
    this.extension = extension;
    this.iconCheck = iconCheck;
    this.iconDocs = iconDocs;
    this.itemAdapterDocumentFundingNew = itemAdapterDocumentFundingNew;
    this.layoutPhoto = layoutPhoto;
    this.layoutPickPhoto = layoutPickPhoto;
    this.sizeDocs = sizeDocs;
    this.textUpload = textUpload;
    this.textUploadDesc = textUploadDesc;
    this.title = title;
    this.titleDocs = titleDocs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDocumentFundingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root unattached and with no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDocumentFundingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens separately so that bind gets the root
    // view in both cases. If attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_adapter_document_funding_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDocumentFundingNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null result jumps out of this block. For
    // example, if both iconCheck and title are missing, id still holds R.id.iconCheck when the
    // break happens, so only iconCheck is reported.
    missingId: {
      id = R.id.buttonDeletePhoto;
      // findChildViewById returns whatever type the local variable expects. If a view with this id
      // exists but has a different class, the assignment throws ClassCastException instead of
      // taking the missing-view path.
      TextView buttonDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeletePhoto == null) {
        break missingId;
      }

      id = R.id.buttonUploadPhoto;
      LinearLayout buttonUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadPhoto == null) {
        break missingId;
      }

      id = R.id.exampleLayoutKTP;
      LinearLayout exampleLayoutKTP = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayoutKTP == null) {
        break missingId;
      }

      id = R.id.exampleLayoutNPWP;
      LinearLayout exampleLayoutNPWP = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayoutNPWP == null) {
        break missingId;
      }

      id = R.id.examplePhotoKTP;
      ImageView examplePhotoKTP = ViewBindings.findChildViewById(rootView, id);
      if (examplePhotoKTP == null) {
        break missingId;
      }

      id = R.id.examplePhotoNPWP;
      ImageView examplePhotoNPWP = ViewBindings.findChildViewById(rootView, id);
      if (examplePhotoNPWP == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconDocs;
      RelativeLayout iconDocs = ViewBindings.findChildViewById(rootView, id);
      if (iconDocs == null) {
        break missingId;
      }

      // This is not a lookup, so id is not updated here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout itemAdapterDocumentFundingNew = (LinearLayout) rootView;

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPickPhoto;
      LinearLayout layoutPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickPhoto == null) {
        break missingId;
      }

      id = R.id.sizeDocs;
      TextView sizeDocs = ViewBindings.findChildViewById(rootView, id);
      if (sizeDocs == null) {
        break missingId;
      }

      id = R.id.textUpload;
      TextView textUpload = ViewBindings.findChildViewById(rootView, id);
      if (textUpload == null) {
        break missingId;
      }

      id = R.id.textUploadDesc;
      TextView textUploadDesc = ViewBindings.findChildViewById(rootView, id);
      if (textUploadDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDocs;
      TextView titleDocs = ViewBindings.findChildViewById(rootView, id);
      if (titleDocs == null) {
        break missingId;
      }

      // This line is reached only when all sixteen looked-up views are non-null, which upholds the
      // @NonNull promise on every public field.
      return new ItemAdapterDocumentFundingNewBinding((LinearLayout) rootView, buttonDeletePhoto,
          buttonUploadPhoto, exampleLayoutKTP, exampleLayoutNPWP, examplePhotoKTP, examplePhotoNPWP,
          extension, iconCheck, iconDocs, itemAdapterDocumentFundingNew, layoutPhoto,
          layoutPickPhoto, sizeDocs, textUpload, textUploadDesc, title, titleDocs);
    }
    // Converts the failing numeric id into a readable name in package:type/entry form, such as one
    // ending in :id/sizeDocs, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
