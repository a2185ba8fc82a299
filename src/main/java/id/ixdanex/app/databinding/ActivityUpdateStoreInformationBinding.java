/*
 * Holds typed references to every view of the store-information edit layout, so screen code can
 * use them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up each required child by id in a fixed order, wraps the toolbar in its own nested binding and
 * hands everything to the private constructor. No field changes after construction. If any
 * required view is absent, bind stops at once and throws an exception naming the first missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Every field is final and assigned once by the constructor, which only bind calls, so an instance
 * exists only when all required views were found.
 */
public final class ActivityUpdateStoreInformationBinding implements ViewBinding {
  /**
   * Outer layout view. bind casts the passed root to RelativeLayout, so the layout's top element
   * must be of that type or a ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView countName;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final TextView inputDomain;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView labelChangePhoto;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelDomain;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutInputEmail;

  @NonNull
  public final RelativeLayout layoutInputPhone;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutStorePhoto;

  @NonNull
  public final View line00;

  @NonNull
  public final View line01;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView name;

  /**
   * Typed as the app's own scroll view class. bind casts the found view to it, so the layout must
   * declare that class for this id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photoStore;

  /**
   * Holds the nested binding for the included toolbar rather than the raw toolbar view, and the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultNextBinding toolbar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. Arguments
   * arrive in the same order as the fields are declared.
   */
  private ActivityUpdateStoreInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextView countName,
      @NonNull EditText inputDescription, @NonNull TextView inputDomain,
      @NonNull EditText inputEmail, @NonNull EditText inputName, @NonNull EditText inputPhone,
      @NonNull TextView labelChangePhoto, @NonNull TextView labelDescription,
      @NonNull TextView labelDomain, @NonNull TextView labelEmail, @NonNull TextView labelName,
      @NonNull TextView labelPhone, @NonNull RelativeLayout layoutDetail,
      @NonNull RelativeLayout layoutInputEmail, @NonNull RelativeLayout layoutInputPhone,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutStorePhoto,
      @NonNull View line00, @NonNull View line01, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photoStore,
      @NonNull ToolbarDefaultNextBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.countName = countName;
    this.inputDescription = inputDescription;
    this.inputDomain = inputDomain;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.labelChangePhoto = labelChangePhoto;
    this.labelDescription = labelDescription;
    this.labelDomain = labelDomain;
    this.labelEmail = labelEmail;
    this.labelName = labelName;
    this.labelPhone = labelPhone;
    this.layoutDetail = layoutDetail;
    this.layoutInputEmail = layoutInputEmail;
    this.layoutInputPhone = layoutInputPhone;
    this.layoutMain = layoutMain;
    this.layoutStorePhoto = layoutStorePhoto;
    this.line00 = line00;
    this.line01 = line01;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.photoStore = photoStore;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was passed to bind, which is the view to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and nothing
   * is attached.
   */
  @NonNull
  public static ActivityUpdateStoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateStoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because LayoutInflater returns the parent
    // instead of the inflated view when it attaches itself. Here the parent only supplies layout
    // parameters, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_update_store_information, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root that was inflated elsewhere. The root must contain every view looked up below,
   * because all of them are treated as required.
   */
  @NonNull
  public static ActivityUpdateStoreInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup stores its id first and breaks out of this block on null, which skips the
    // return. For example, if buttonSave is found but countName is not, id is left at
    // R.id.countName and the code after the block reports that name.
    // ViewBindings.findChildViewById searches among the root's children. Each cast throws
    // ClassCastException if a view with that id exists but has another type.
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.countName;
      TextView countName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countName == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      EditText inputDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputDomain;
      TextView inputDomain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputDomain == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.labelChangePhoto;
      TextView labelChangePhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelChangePhoto == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelDomain;
      TextView labelDomain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelDomain == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelPhone;
      TextView labelPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutInputEmail;
      RelativeLayout layoutInputEmail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInputEmail == null) {
        break missingId;
      }

      id = R.id.layoutInputPhone;
      RelativeLayout layoutInputPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPhone == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutStorePhoto;
      RelativeLayout layoutStorePhoto = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStorePhoto == null) {
        break missingId;
      }

      // The divider lines need no cast because they are kept as plain View.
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = (FixFocusErrorNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      // The toolbar is found as a plain view and only then wrapped, so the nested bind call runs
      // after all other required views are known to exist.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultNextBinding binding_toolbar = ToolbarDefaultNextBinding.bind(toolbar);

      // Reached only when no lookup broke out, so every argument is non-null, matching the
      // annotations on the fields.
      return new ActivityUpdateStoreInformationBinding((RelativeLayout) rootView, buttonSave,
          countName, inputDescription, inputDomain, inputEmail, inputName, inputPhone,
          labelChangePhoto, labelDescription, labelDomain, labelEmail, labelName, labelPhone,
          layoutDetail, layoutInputEmail, layoutInputPhone, layoutMain, layoutStorePhoto, line00,
          line01, line1, line2, line3, line4, line5, name, nestedScrollView, photoStore,
          binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the failing int id into its readable
    // resource name for the message, for example one ending in id/countName in the case traced
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
