/*
 * Holds typed references to the views of the activity_detail_store_information layout so callers
 * can use them without looking each one up. Both inflate overloads build the layout and hand its
 * root to bind. bind finds every required child by id in a fixed order, wraps the included toolbar
 * in its own binding, and passes everything to the private constructor. The fields are final and
 * set once, so a binding belongs to the one view tree it was built from, and a new inflation needs
 * a new binding. If any child is missing, bind throws rather than returning a partly filled
 * binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityDetailStoreInformationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, this is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final RelativeLayout btnMember;

  @NonNull
  public final RelativeLayout btnStatus;

  @NonNull
  public final TextView buttonCopy;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView domainStore;

  @NonNull
  public final TextView editEmail;

  @NonNull
  public final TextView editPhone;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelMember;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout layoutStallAccount;

  /**
   * This view and the two line views below are typed as plain View, so only View methods are
   * available on them without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line00;

  @NonNull
  public final View line01;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView nameStore;

  /**
   * The local variable in bind has this declared type, and the generic lookup casts to it. A view
   * under this id of any other class therefore throws ClassCastException in bind.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final TextView status;

  /**
   * Holds a nested binding rather than a view. bind builds it from the view found under the
   * toolbar id, so the toolbar's children are reached through this field's own members.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * constructor only stores the references.
   */
  private ActivityDetailStoreInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnEdit, @NonNull RelativeLayout btnMember, @NonNull RelativeLayout btnStatus,
      @NonNull TextView buttonCopy, @NonNull TextView buttonSave, @NonNull TextView description,
      @NonNull TextView domainStore, @NonNull TextView editEmail, @NonNull TextView editPhone,
      @NonNull TextView email, @NonNull TextView labelDescription, @NonNull TextView labelEmail,
      @NonNull TextView labelMember, @NonNull TextView labelPhone, @NonNull TextView labelStatus,
      @NonNull RelativeLayout layoutDetail, @NonNull RelativeLayout layoutEmail,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutPhone,
      @NonNull RelativeLayout layoutStallAccount, @NonNull View line, @NonNull View line00,
      @NonNull View line01, @NonNull TextView member, @NonNull TextView nameStore,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView phone,
      @NonNull ImageView photoStore, @NonNull TextView status,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnMember = btnMember;
    this.btnStatus = btnStatus;
    this.buttonCopy = buttonCopy;
    this.buttonSave = buttonSave;
    this.description = description;
    this.domainStore = domainStore;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.email = email;
    this.labelDescription = labelDescription;
    this.labelEmail = labelEmail;
    this.labelMember = labelMember;
    this.labelPhone = labelPhone;
    this.labelStatus = labelStatus;
    this.layoutDetail = layoutDetail;
    this.layoutEmail = layoutEmail;
    this.layoutMain = layoutMain;
    this.layoutPhone = layoutPhone;
    this.layoutStallAccount = layoutStallAccount;
    this.line = line;
    this.line00 = line00;
    this.line01 = line01;
    this.member = member;
    this.nameStore = nameStore;
    this.nestedScrollView = nestedScrollView;
    this.phone = phone;
    this.photoStore = photoStore;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost view of the layout, which is the view a caller places on screen or
    // attaches to a container.
    return rootView;
  }

  @NonNull
  public static ActivityDetailStoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached,
    // so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailStoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create layout params that suit it. Attachment
    // is left to the next step because inflating with attachment on would return the parent, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_detail_store_information, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a view is missing, the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailStoreInformationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and only the
    // return at its end leaves on success. Because lookups run in the listed order, the error
    // names the first missing view. For example, if both btnEdit and status are absent, id still
    // holds R.id.btnEdit when the block exits.
    missingId: {
      id = R.id.btnEdit;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and it
      // returns null when no descendant has this id.
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMember;
      RelativeLayout btnMember = ViewBindings.findChildViewById(rootView, id);
      if (btnMember == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      RelativeLayout btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      TextView buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.domainStore;
      TextView domainStore = ViewBindings.findChildViewById(rootView, id);
      if (domainStore == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPhone;
      TextView editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelMember;
      TextView labelMember = ViewBindings.findChildViewById(rootView, id);
      if (labelMember == null) {
        break missingId;
      }

      id = R.id.labelPhone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      RelativeLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutStallAccount;
      RelativeLayout layoutStallAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutStallAccount == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.nameStore;
      TextView nameStore = ViewBindings.findChildViewById(rootView, id);
      if (nameStore == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the whole included layout is handed to its own binding
      // class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is reached only after every other view has been found, so the nested binding is the
      // last thing built before construction.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the inflated root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityDetailStoreInformationBinding((RelativeLayout) rootView, btnEdit,
          btnMember, btnStatus, buttonCopy, buttonSave, description, domainStore, editEmail,
          editPhone, email, labelDescription, labelEmail, labelMember, labelPhone, labelStatus,
          layoutDetail, layoutEmail, layoutMain, layoutPhone, layoutStallAccount, line, line00,
          line01, member, nameStore, nestedScrollView, phone, photoStore, status, binding_toolbar);
    }
    // Reached only through a break, so id is the one whose lookup returned null. It is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no binding can exist with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
