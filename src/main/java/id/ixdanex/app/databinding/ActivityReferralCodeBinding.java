/*
 * Holds typed references to the twenty child views of the referral code screen, so callers need no
 * id lookups of their own. Both inflate methods inflate the layout and end in bind, and a caller
 * with an already inflated root can call bind directly. bind looks up every view by id in a fixed
 * order, stops at the first one that is absent and throws, and otherwise hands them all to the
 * private constructor, which stores them in final fields. getRoot returns the RelativeLayout root
 * that was bound.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * The constructor is private, so every instance comes from bind, and every public field of a
 * returned binding has already passed bind's null check.
 */
public final class ActivityReferralCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonChatCs;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final TextView buttonInfoReferral;

  @NonNull
  public final TextView buttonJoin;

  @NonNull
  public final LinearLayout buttonScanQR;

  @NonNull
  public final TextView buttonSeeMyReferralCode;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutInputCode;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * This binding attaches no adapter, so the list shows no rows until a caller sets one.
   */
  @NonNull
  public final RecyclerView revListReferralCode;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only stores references; every lookup and check happens in bind before this runs.
   */
  private ActivityReferralCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonChatCs, @NonNull ImageView buttonInfo,
      @NonNull TextView buttonInfoReferral, @NonNull TextView buttonJoin,
      @NonNull LinearLayout buttonScanQR, @NonNull TextView buttonSeeMyReferralCode,
      @NonNull ImageView iconScan, @NonNull ImageView illustration,
      @NonNull ImageView imageBackground, @NonNull EditText inputCode,
      @NonNull RelativeLayout layoutBackground, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutInputCode, @NonNull RelativeLayout layoutTop,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListReferralCode, @NonNull TextView textDescription,
      @NonNull TextView titleToolbar, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonChatCs = buttonChatCs;
    this.buttonInfo = buttonInfo;
    this.buttonInfoReferral = buttonInfoReferral;
    this.buttonJoin = buttonJoin;
    this.buttonScanQR = buttonScanQR;
    this.buttonSeeMyReferralCode = buttonSeeMyReferralCode;
    this.iconScan = iconScan;
    this.illustration = illustration;
    this.imageBackground = imageBackground;
    this.inputCode = inputCode;
    this.layoutBackground = layoutBackground;
    this.layoutData = layoutData;
    this.layoutInputCode = layoutInputCode;
    this.layoutTop = layoutTop;
    this.nestedScrollView = nestedScrollView;
    this.revListReferralCode = revListReferralCode;
    this.textDescription = textDescription;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, because inflate with true
    // would return parent instead of the layout root, and bind needs the root; parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_referral_code, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so if a required view is missing, the root stays added to
      // parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step writes id before searching, so on a break id names exactly the view that was not
    // found; for example, with buttonBack present and buttonChatCs absent, id still holds
    // R.id.buttonChatCs and the other eighteen lookups are skipped.
    missingId: {
      id = R.id.buttonBack;
      // findChildViewById searches only the descendants of rootView, so a root that itself carries
      // one of these ids does not count.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonChatCs;
      ImageView buttonChatCs = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatCs == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.buttonInfoReferral;
      TextView buttonInfoReferral = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoReferral == null) {
        break missingId;
      }

      id = R.id.buttonJoin;
      TextView buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      id = R.id.buttonScanQR;
      LinearLayout buttonScanQR = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQR == null) {
        break missingId;
      }

      id = R.id.buttonSeeMyReferralCode;
      TextView buttonSeeMyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeMyReferralCode == null) {
        break missingId;
      }

      id = R.id.iconScan;
      ImageView iconScan = ViewBindings.findChildViewById(rootView, id);
      if (iconScan == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.inputCode;
      // Looked up as EditText; if the view under this id has another type, the assignment throws
      // ClassCastException instead of reaching the missing-id message.
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutInputCode;
      LinearLayout layoutInputCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCode == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListReferralCode;
      RecyclerView revListReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (revListReferralCode == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast is the last step that can
      // fail.
      return new ActivityReferralCodeBinding((RelativeLayout) rootView, buttonBack, buttonChatCs,
          buttonInfo, buttonInfoReferral, buttonJoin, buttonScanQR, buttonSeeMyReferralCode,
          iconScan, illustration, imageBackground, inputCode, layoutBackground, layoutData,
          layoutInputCode, layoutTop, nestedScrollView, revListReferralCode, textDescription,
          titleToolbar, toolbar);
    }
    // getResourceName gives a full name of the form package:id/entry, so a missing inputCode
    // yields a message ending in :id/inputCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
