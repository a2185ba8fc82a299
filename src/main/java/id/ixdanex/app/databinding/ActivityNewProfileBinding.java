/*
 * Binds the profile screen's layout to typed fields, so callers reach each view without looking it
 * up by id. inflate builds the tree from R.layout.activity_new_profile, attaches it to a parent if
 * asked, then passes the root to bind. bind looks up every required child by id, builds a nested
 * binding for the toolbar, and hands them all to the private constructor. If any id is absent,
 * bind stops at the first missing view and throws, naming that id. All references are final and
 * set once, so each binding reflects one inflated tree and must be rebuilt when the layout is
 * inflated again.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Every public field is non-null once an instance exists, because only bind calls the constructor,
 * and it does so only after every lookup has found its view.
 */
public final class ActivityNewProfileBinding implements ViewBinding {
  /**
   * This is private and reached through getRoot. bind fills it by casting the view it is given, so
   * the root of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match the class of its view in the layout. findChildViewById
   * is generic, so a mismatch is not caught at compile time. It fails in bind with a
   * ClassCastException at the assignment instead.
   */
  @NonNull
  public final ImageView backgroundName;

  @NonNull
  public final RelativeLayout backgroundWaiting;

  @NonNull
  public final ImageView badgePremium;

  /**
   * This is a container. Its label is held separately in textBtnInfo, so code that changes the
   * label goes through that field, not this one.
   */
  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final LinearLayout buttonAboutIxdanex;

  /**
   * This is typed RelativeLayout, unlike most button fields here, which are LinearLayout. Changing
   * the view's class in the layout means changing this type and the matching local in bind.
   */
  @NonNull
  public final RelativeLayout buttonAffiliate;

  @NonNull
  public final LinearLayout buttonFAQ;

  @NonNull
  public final LinearLayout buttonHelpCenter;

  @NonNull
  public final LinearLayout buttonLogout;

  @NonNull
  public final LinearLayout buttonPrivacyPolicy;

  @NonNull
  public final LinearLayout buttonReferralCode;

  @NonNull
  public final LinearLayout buttonReviewApps;

  @NonNull
  public final LinearLayout buttonSettingAccount;

  @NonNull
  public final LinearLayout buttonTermAndCondition;

  @NonNull
  public final LinearLayout buttonVersion;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconAboutIxdanex;

  @NonNull
  public final ImageView iconAddStoreAccount;

  @NonNull
  public final ImageView iconAffiliate;

  @NonNull
  public final ImageView iconArrowAffiliate;

  @NonNull
  public final ImageView iconFAQ;

  @NonNull
  public final ImageView iconHelpCenter;

  @NonNull
  public final ImageView iconLogout;

  @NonNull
  public final ImageView iconPrivacyPolicy;

  @NonNull
  public final ImageView iconReferralCode;

  @NonNull
  public final ImageView iconReviewApps;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final ImageView iconTermAndCondition;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final ImageView iconUpgradeStore;

  @NonNull
  public final ImageView iconVersion;

  @NonNull
  public final TextView labelAccountStall;

  @NonNull
  public final RelativeLayout layoutCreateStoreAccount;

  @NonNull
  public final RelativeLayout layoutDesc;

  @NonNull
  public final RelativeLayout layoutIconAddStoreAccount;

  @NonNull
  public final RelativeLayout layoutMyAccount;

  @NonNull
  public final RelativeLayout layoutMySubscription;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutPhotoUser;

  @NonNull
  public final RelativeLayout layoutStallAccount;

  @NonNull
  public final RelativeLayout layoutSubscription;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameStall;

  /**
   * This uses the app's own scroll view subclass, so the layout must declare that exact class
   * under this id for bind's assignment to succeed.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView packetName;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final ImageView photoUser;

  @NonNull
  public final TextView textBtnInfo;

  /**
   * This holds a nested binding, not a view. bind builds it from the view found under
   * R.id.toolbar, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarNewProfileBinding toolbar;

  /**
   * The arguments must be passed in exactly this order. Many neighbours share a type, such as the
   * long run of ImageView parameters. Swapping two of them in bind's call would still compile but
   * would wire each field to the wrong view.
   */
  private ActivityNewProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundName, @NonNull RelativeLayout backgroundWaiting,
      @NonNull ImageView badgePremium, @NonNull LinearLayout btnInfo,
      @NonNull LinearLayout buttonAboutIxdanex, @NonNull RelativeLayout buttonAffiliate,
      @NonNull LinearLayout buttonFAQ, @NonNull LinearLayout buttonHelpCenter,
      @NonNull LinearLayout buttonLogout, @NonNull LinearLayout buttonPrivacyPolicy,
      @NonNull LinearLayout buttonReferralCode, @NonNull LinearLayout buttonReviewApps,
      @NonNull LinearLayout buttonSettingAccount, @NonNull LinearLayout buttonTermAndCondition,
      @NonNull LinearLayout buttonVersion, @NonNull TextView desc,
      @NonNull ImageView iconAboutIxdanex, @NonNull ImageView iconAddStoreAccount,
      @NonNull ImageView iconAffiliate, @NonNull ImageView iconArrowAffiliate,
      @NonNull ImageView iconFAQ, @NonNull ImageView iconHelpCenter,
      @NonNull ImageView iconLogout, @NonNull ImageView iconPrivacyPolicy,
      @NonNull ImageView iconReferralCode, @NonNull ImageView iconReviewApps,
      @NonNull ImageView iconSetting, @NonNull ImageView iconTermAndCondition,
      @NonNull ImageView iconType, @NonNull ImageView iconUpgradeStore,
      @NonNull ImageView iconVersion, @NonNull TextView labelAccountStall,
      @NonNull RelativeLayout layoutCreateStoreAccount, @NonNull RelativeLayout layoutDesc,
      @NonNull RelativeLayout layoutIconAddStoreAccount, @NonNull RelativeLayout layoutMyAccount,
      @NonNull RelativeLayout layoutMySubscription, @NonNull RelativeLayout layoutName,
      @NonNull RelativeLayout layoutPhotoUser, @NonNull RelativeLayout layoutStallAccount,
      @NonNull RelativeLayout layoutSubscription, @NonNull TextView name,
      @NonNull TextView nameStall, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull TextView packetName, @NonNull ImageView photoStore, @NonNull ImageView photoUser,
      @NonNull TextView textBtnInfo, @NonNull ToolbarNewProfileBinding toolbar) {
    this.rootView = rootView;
    this.backgroundName = backgroundName;
    this.backgroundWaiting = backgroundWaiting;
    this.badgePremium = badgePremium;
    this.btnInfo = btnInfo;
    this.buttonAboutIxdanex = buttonAboutIxdanex;
    this.buttonAffiliate = buttonAffiliate;
    this.buttonFAQ = buttonFAQ;
    this.buttonHelpCenter = buttonHelpCenter;
    this.buttonLogout = buttonLogout;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonReferralCode = buttonReferralCode;
    this.buttonReviewApps = buttonReviewApps;
    this.buttonSettingAccount = buttonSettingAccount;
    this.buttonTermAndCondition = buttonTermAndCondition;
    this.buttonVersion = buttonVersion;
    this.desc = desc;
    this.iconAboutIxdanex = iconAboutIxdanex;
    this.iconAddStoreAccount = iconAddStoreAccount;
    this.iconAffiliate = iconAffiliate;
    this.iconArrowAffiliate = iconArrowAffiliate;
    this.iconFAQ = iconFAQ;
    this.iconHelpCenter = iconHelpCenter;
    this.iconLogout = iconLogout;
    this.iconPrivacyPolicy = iconPrivacyPolicy;
    this.iconReferralCode = iconReferralCode;
    this.iconReviewApps = iconReviewApps;
    this.iconSetting = iconSetting;
    this.iconTermAndCondition = iconTermAndCondition;
    this.iconType = iconType;
    this.iconUpgradeStore = iconUpgradeStore;
    this.iconVersion = iconVersion;
    this.labelAccountStall = labelAccountStall;
    this.layoutCreateStoreAccount = layoutCreateStoreAccount;
    this.layoutDesc = layoutDesc;
    this.layoutIconAddStoreAccount = layoutIconAddStoreAccount;
    this.layoutMyAccount = layoutMyAccount;
    this.layoutMySubscription = layoutMySubscription;
    this.layoutName = layoutName;
    this.layoutPhotoUser = layoutPhotoUser;
    this.layoutStallAccount = layoutStallAccount;
    this.layoutSubscription = layoutSubscription;
    this.name = name;
    this.nameStall = nameStall;
    this.nestedScrollView = nestedScrollView;
    this.packetName = packetName;
    this.photoStore = photoStore;
    this.photoUser = photoUser;
    this.textBtnInfo = textBtnInfo;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was given to bind. For bindings made by inflate, that is the root
   * of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The tree is returned unattached, and no parent is available to
   * build layout params for its root.
   */
  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching is done below by hand, while parent is
    // still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_new_profile, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise the addView call below
    // throws a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached. The lookups search under the root,
    // so they do not depend on the parent.
    return bind(root);
  }

  /**
   * This can be called on any already-inflated view, not only one from inflate. It succeeds only
   * if the view is a LinearLayout and every listed id exists under it.
   */
  @NonNull
  public static ActivityNewProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw below. A full success returns from inside the block, so the code after
    // it only runs on a miss.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If both iconFAQ and photoUser
      // were absent, the exception would name iconFAQ only, because its lookup comes first.
      id = R.id.backgroundName;
      ImageView backgroundName = ViewBindings.findChildViewById(rootView, id);
      if (backgroundName == null) {
        break missingId;
      }

      id = R.id.backgroundWaiting;
      RelativeLayout backgroundWaiting = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWaiting == null) {
        break missingId;
      }

      id = R.id.badgePremium;
      ImageView badgePremium = ViewBindings.findChildViewById(rootView, id);
      if (badgePremium == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.buttonAboutIxdanex;
      LinearLayout buttonAboutIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboutIxdanex == null) {
        break missingId;
      }

      id = R.id.buttonAffiliate;
      // The local's type must agree with the field's RelativeLayout type. The generic lookup casts
      // to whatever the assignment asks for.
      RelativeLayout buttonAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAffiliate == null) {
        break missingId;
      }

      id = R.id.buttonFAQ;
      LinearLayout buttonFAQ = ViewBindings.findChildViewById(rootView, id);
      if (buttonFAQ == null) {
        break missingId;
      }

      id = R.id.buttonHelpCenter;
      LinearLayout buttonHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpCenter == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      LinearLayout buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonPrivacyPolicy;
      LinearLayout buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.buttonReferralCode;
      LinearLayout buttonReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonReferralCode == null) {
        break missingId;
      }

      id = R.id.buttonReviewApps;
      LinearLayout buttonReviewApps = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewApps == null) {
        break missingId;
      }

      id = R.id.buttonSettingAccount;
      LinearLayout buttonSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingAccount == null) {
        break missingId;
      }

      id = R.id.buttonTermAndCondition;
      LinearLayout buttonTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermAndCondition == null) {
        break missingId;
      }

      id = R.id.buttonVersion;
      LinearLayout buttonVersion = ViewBindings.findChildViewById(rootView, id);
      if (buttonVersion == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iconAboutIxdanex;
      ImageView iconAboutIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (iconAboutIxdanex == null) {
        break missingId;
      }

      id = R.id.iconAddStoreAccount;
      ImageView iconAddStoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconAddStoreAccount == null) {
        break missingId;
      }

      id = R.id.iconAffiliate;
      ImageView iconAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (iconAffiliate == null) {
        break missingId;
      }

      id = R.id.iconArrowAffiliate;
      ImageView iconArrowAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowAffiliate == null) {
        break missingId;
      }

      id = R.id.iconFAQ;
      ImageView iconFAQ = ViewBindings.findChildViewById(rootView, id);
      if (iconFAQ == null) {
        break missingId;
      }

      id = R.id.iconHelpCenter;
      ImageView iconHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconHelpCenter == null) {
        break missingId;
      }

      id = R.id.iconLogout;
      ImageView iconLogout = ViewBindings.findChildViewById(rootView, id);
      if (iconLogout == null) {
        break missingId;
      }

      id = R.id.iconPrivacyPolicy;
      ImageView iconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iconReferralCode;
      ImageView iconReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (iconReferralCode == null) {
        break missingId;
      }

      id = R.id.iconReviewApps;
      ImageView iconReviewApps = ViewBindings.findChildViewById(rootView, id);
      if (iconReviewApps == null) {
        break missingId;
      }

      id = R.id.iconSetting;
      ImageView iconSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.iconTermAndCondition;
      ImageView iconTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (iconTermAndCondition == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.iconUpgradeStore;
      ImageView iconUpgradeStore = ViewBindings.findChildViewById(rootView, id);
      if (iconUpgradeStore == null) {
        break missingId;
      }

      id = R.id.iconVersion;
      ImageView iconVersion = ViewBindings.findChildViewById(rootView, id);
      if (iconVersion == null) {
        break missingId;
      }

      id = R.id.labelAccountStall;
      TextView labelAccountStall = ViewBindings.findChildViewById(rootView, id);
      if (labelAccountStall == null) {
        break missingId;
      }

      id = R.id.layoutCreateStoreAccount;
      RelativeLayout layoutCreateStoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateStoreAccount == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      RelativeLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutIconAddStoreAccount;
      RelativeLayout layoutIconAddStoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconAddStoreAccount == null) {
        break missingId;
      }

      id = R.id.layoutMyAccount;
      RelativeLayout layoutMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAccount == null) {
        break missingId;
      }

      id = R.id.layoutMySubscription;
      RelativeLayout layoutMySubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutMySubscription == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPhotoUser;
      RelativeLayout layoutPhotoUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoUser == null) {
        break missingId;
      }

      id = R.id.layoutStallAccount;
      RelativeLayout layoutStallAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutStallAccount == null) {
        break missingId;
      }

      id = R.id.layoutSubscription;
      RelativeLayout layoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscription == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameStall;
      TextView nameStall = ViewBindings.findChildViewById(rootView, id);
      if (nameStall == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // A view found under this id that is not this subclass throws a ClassCastException here, not
      // the missing-view exception. The labeled block only handles nulls.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.packetName;
      TextView packetName = ViewBindings.findChildViewById(rootView, id);
      if (packetName == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.photoUser;
      ImageView photoUser = ViewBindings.findChildViewById(rootView, id);
      if (photoUser == null) {
        break missingId;
      }

      id = R.id.textBtnInfo;
      TextView textBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBtnInfo == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because its children are bound by its own binding
      // class, not by fields of this one.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the toolbar's own bind passes straight out of this method. It does
      // not reach the missing-id message below, so a failure there is reported in that class's
      // terms.
      ToolbarNewProfileBinding binding_toolbar = ToolbarNewProfileBinding.bind(toolbar);

      // The cast of rootView comes only after every child lookup has succeeded. A non-LinearLayout
      // root whose children are all present therefore fails here with a ClassCastException, not
      // earlier.
      return new ActivityNewProfileBinding((LinearLayout) rootView, backgroundName,
          backgroundWaiting, badgePremium, btnInfo, buttonAboutIxdanex, buttonAffiliate, buttonFAQ,
          buttonHelpCenter, buttonLogout, buttonPrivacyPolicy, buttonReferralCode,
          buttonReviewApps, buttonSettingAccount, buttonTermAndCondition, buttonVersion, desc,
          iconAboutIxdanex, iconAddStoreAccount, iconAffiliate, iconArrowAffiliate, iconFAQ,
          iconHelpCenter, iconLogout, iconPrivacyPolicy, iconReferralCode, iconReviewApps,
          iconSetting, iconTermAndCondition, iconType, iconUpgradeStore, iconVersion,
          labelAccountStall, layoutCreateStoreAccount, layoutDesc, layoutIconAddStoreAccount,
          layoutMyAccount, layoutMySubscription, layoutName, layoutPhotoUser, layoutStallAccount,
          layoutSubscription, name, nameStall, nestedScrollView, packetName, photoStore, photoUser,
          textBtnInfo, binding_toolbar);
    }
    // id still holds the last value written before the break, which is the id of the view that was
    // not found. getResourceName turns it into its resource name for the message, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers handling a failed bind must catch
    // that type. For example, a layout without R.id.desc produces "Missing required view with ID:
    // " followed by the resource name of desc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
