/*
 * Holds direct references to the views of the R.layout.activity_setting_account layout, so callers
 * can reach each view without doing their own lookups. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or call bind on a view tree they already have. bind
 * looks up every required id in a fixed order and wraps the toolbar child in its own
 * ToolbarDefaultBinding. It then passes all results to the private constructor, so an instance
 * exists only when every view was found. Instances keep no state beyond these final references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivitySettingAccountBinding implements ViewBinding {
  /**
   * The root of the bound tree stays private and is exposed only through getRoot; bind casts it to
   * RelativeLayout, so the layout's outermost view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonAddress;

  @NonNull
  public final RelativeLayout buttonAuth2Factor;

  @NonNull
  public final RelativeLayout buttonBankAccount;

  @NonNull
  public final RelativeLayout buttonChangePassword;

  @NonNull
  public final RelativeLayout buttonEmail;

  @NonNull
  public final RelativeLayout buttonInfoProfile;

  @NonNull
  public final RelativeLayout buttonPhone;

  @NonNull
  public final RelativeLayout buttonSwitchPermissionLocation;

  @NonNull
  public final RelativeLayout buttonVerificationData;

  @NonNull
  public final TextView closeAccount;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label31;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * Held as a plain View with no narrower type, so any view class is accepted under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView subLabel1;

  @NonNull
  public final TextView subLabel2;

  @NonNull
  public final TextView subLabel3;

  @NonNull
  public final TextView subLabel31;

  @NonNull
  public final TextView subLabel9;

  @NonNull
  public final SwitchCompat switchCurrentLocation;

  /**
   * A nested binding for the toolbar child, built in bind from the view found under R.id.toolbar
   * instead of storing that raw view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Each argument is stored unchanged, which is why every public field can carry NonNull.
   */
  private ActivitySettingAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonAddress, @NonNull RelativeLayout buttonAuth2Factor,
      @NonNull RelativeLayout buttonBankAccount, @NonNull RelativeLayout buttonChangePassword,
      @NonNull RelativeLayout buttonEmail, @NonNull RelativeLayout buttonInfoProfile,
      @NonNull RelativeLayout buttonPhone, @NonNull RelativeLayout buttonSwitchPermissionLocation,
      @NonNull RelativeLayout buttonVerificationData, @NonNull TextView closeAccount,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label31, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull View line, @NonNull TextView subLabel1,
      @NonNull TextView subLabel2, @NonNull TextView subLabel3, @NonNull TextView subLabel31,
      @NonNull TextView subLabel9, @NonNull SwitchCompat switchCurrentLocation,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddress = buttonAddress;
    this.buttonAuth2Factor = buttonAuth2Factor;
    this.buttonBankAccount = buttonBankAccount;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonEmail = buttonEmail;
    this.buttonInfoProfile = buttonInfoProfile;
    this.buttonPhone = buttonPhone;
    this.buttonSwitchPermissionLocation = buttonSwitchPermissionLocation;
    this.buttonVerificationData = buttonVerificationData;
    this.closeAccount = closeAccount;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label31 = label31;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.line = line;
    this.subLabel1 = subLabel1;
    this.subLabel2 = subLabel2;
    this.subLabel3 = subLabel3;
    this.subLabel31 = subLabel31;
    this.subLabel9 = subLabel9;
    this.switchCurrentLocation = switchCurrentLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, whether inflate created it or the caller
    // supplied it.
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    // Attaching happens by hand after inflation, and addView is called on parent directly, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout that lacks any required id fails here
    // with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Each typed local takes the generic result of findChildViewById, so a view of the wrong class
   * under a known id raises ClassCastException at that assignment rather than being skipped.
   */
  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block past the return. The only normal exit is
    // the constructor call, so falling out of the block always means a view was missing, with id
    // still naming it.
    missingId: {
      id = R.id.buttonAddress;
      // findChildViewById returns null instead of throwing when no view with this id is found
      // under rootView, so every result is checked by hand.
      RelativeLayout buttonAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddress == null) {
        break missingId;
      }

      id = R.id.buttonAuth2Factor;
      RelativeLayout buttonAuth2Factor = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuth2Factor == null) {
        break missingId;
      }

      id = R.id.buttonBankAccount;
      RelativeLayout buttonBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonBankAccount == null) {
        break missingId;
      }

      id = R.id.buttonChangePassword;
      RelativeLayout buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonEmail;
      RelativeLayout buttonEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.buttonInfoProfile;
      RelativeLayout buttonInfoProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoProfile == null) {
        break missingId;
      }

      id = R.id.buttonPhone;
      RelativeLayout buttonPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhone == null) {
        break missingId;
      }

      id = R.id.buttonSwitchPermissionLocation;
      RelativeLayout buttonSwitchPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitchPermissionLocation == null) {
        break missingId;
      }

      id = R.id.buttonVerificationData;
      RelativeLayout buttonVerificationData = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerificationData == null) {
        break missingId;
      }

      id = R.id.closeAccount;
      TextView closeAccount = ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label31;
      TextView label31 = ViewBindings.findChildViewById(rootView, id);
      if (label31 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subLabel1;
      TextView subLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel1 == null) {
        break missingId;
      }

      id = R.id.subLabel2;
      TextView subLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel2 == null) {
        break missingId;
      }

      id = R.id.subLabel3;
      TextView subLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel3 == null) {
        break missingId;
      }

      id = R.id.subLabel31;
      TextView subLabel31 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel31 == null) {
        break missingId;
      }

      id = R.id.subLabel9;
      TextView subLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel9 == null) {
        break missingId;
      }

      id = R.id.switchCurrentLocation;
      // Typed as the AppCompat SwitchCompat, so the layout must use that widget class or a
      // subclass under this id; a view of another class fails the cast.
      SwitchCompat switchCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchCurrentLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first because it is the root of a separately bound layout, which
      // gets its own binding on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarDefaultBinding.bind does its own work inside the toolbar view. If it throws, that
      // exception leaves this method instead of the missing-id one below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after all 28 lookups succeed. The cast of rootView throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivitySettingAccountBinding((RelativeLayout) rootView, buttonAddress,
          buttonAuth2Factor, buttonBankAccount, buttonChangePassword, buttonEmail, buttonInfoProfile,
          buttonPhone, buttonSwitchPermissionLocation, buttonVerificationData, closeAccount, label1,
          label2, label3, label31, label4, label5, label6, label7, label8, label9, line, subLabel1,
          subLabel2, subLabel3, subLabel31, subLabel9, switchCurrentLocation, binding_toolbar);
    }
    // id still holds the resource of the lookup that failed, and getResourceName turns it into a
    // readable name. For example, a layout without label3 stops with id set to R.id.label3 and
    // reports a name of the form package:id/label3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
