/*
 * Inflates the referral-code screen layout and exposes its twelve child views plus a nested
 * toolbar binding as typed final fields. inflate builds the view tree from
 * R.layout.activity_my_referral_code and always hands its root to bind. bind resolves the children
 * one by one in declaration order, wraps the toolbar include via ToolbarDefaultBinding.bind, and
 * passes everything to the private constructor. The first id that cannot be found aborts binding
 * with a NullPointerException naming that id, so a partially bound object never exists.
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

public final class ActivityMyReferralCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCopyReferralCode;

  /**
   * Typed as LinearLayout even though it acts as a button, so the view under R.id.buttonQR must be
   * a LinearLayout or subclass; otherwise the typed assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonQR;

  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final TextView countReferral;

  @NonNull
  public final ImageView iconCoin;

  @NonNull
  public final ImageView iconDays;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final LinearLayout layoutPoints;

  @NonNull
  public final LinearLayout layoutReferralJoined;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView referralCode;

  /**
   * Holds the binding of the included toolbar layout rather than its root View; the views inside
   * it are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so instances come only from bind, which rejects any missing view before calling it. As
   * a result every field is non-null after construction.
   */
  private ActivityMyReferralCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCopyReferralCode, @NonNull LinearLayout buttonQR,
      @NonNull TextView buttonShare, @NonNull TextView countReferral, @NonNull ImageView iconCoin,
      @NonNull ImageView iconDays, @NonNull ImageView iconScan, @NonNull ImageView illustration,
      @NonNull LinearLayout layoutPoints, @NonNull LinearLayout layoutReferralJoined,
      @NonNull TextView points, @NonNull TextView referralCode,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonCopyReferralCode = buttonCopyReferralCode;
    this.buttonQR = buttonQR;
    this.buttonShare = buttonShare;
    this.countReferral = countReferral;
    this.iconCoin = iconCoin;
    this.iconDays = iconDays;
    this.iconScan = iconScan;
    this.illustration = illustration;
    this.layoutPoints = layoutPoints;
    this.layoutReferralJoined = layoutReferralJoined;
    this.points = points;
    this.referralCode = referralCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, meaning no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so that root is the layout's own root
    // and not parent. The manual addView below then attaches it; this needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReferralCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // All lookups sit in one labeled block so that any failure can break out to the single error
    // path below, instead of each lookup throwing on its own.
    missingId: {
      id = R.id.buttonCopyReferralCode;
      // findChildViewById searches only the children of rootView, not rootView itself, so an id
      // placed on the layout's root element would not be found here.
      TextView buttonCopyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyReferralCode == null) {
        break missingId;
      }

      id = R.id.buttonQR;
      LinearLayout buttonQR = ViewBindings.findChildViewById(rootView, id);
      if (buttonQR == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.countReferral;
      TextView countReferral = ViewBindings.findChildViewById(rootView, id);
      if (countReferral == null) {
        break missingId;
      }

      id = R.id.iconCoin;
      ImageView iconCoin = ViewBindings.findChildViewById(rootView, id);
      if (iconCoin == null) {
        break missingId;
      }

      id = R.id.iconDays;
      ImageView iconDays = ViewBindings.findChildViewById(rootView, id);
      if (iconDays == null) {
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

      id = R.id.layoutPoints;
      LinearLayout layoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoints == null) {
        break missingId;
      }

      id = R.id.layoutReferralJoined;
      LinearLayout layoutReferralJoined = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralJoined == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar lookup comes last, so the included layout is wrapped only after all twelve
      // other views were found; any failure inside its own bind surfaces after those checks.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires a RelativeLayout root; a layout with a different root type throws a
      // ClassCastException here rather than the missing-view error.
      return new ActivityMyReferralCodeBinding((RelativeLayout) rootView, buttonCopyReferralCode,
          buttonQR, buttonShare, countReferral, iconCoin, iconDays, iconScan, illustration,
          layoutPoints, layoutReferralJoined, points, referralCode, binding_toolbar);
    }
    // Reached only by a break, with id holding the first lookup that returned null. For example,
    // if points is absent but every earlier view exists, the message ends with id/points even if
    // referralCode or the toolbar are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
