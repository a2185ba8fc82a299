/*
 * Holds typed references to every view of the voucher detail layout so screen code can reach them
 * without its own lookups. A binding is built either by inflating that layout through inflate,
 * which then hands the new view tree to bind, or by calling bind directly on an already inflated
 * tree. bind looks up each required id in a fixed order and only builds the object when all are
 * found. The included toolbar is exposed as its own nested binding rather than as a raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityDetailVoucherBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the supplied root to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonClaimVoucher;

  @NonNull
  public final TextView description;

  @NonNull
  public final FixFocusErrorNestedScrollView layoutData;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutHowToUse;

  @NonNull
  public final LinearLayout layoutTnc;

  @NonNull
  public final TextView minimumTransaction;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView revListHowToUse;

  @NonNull
  public final RecyclerView revListTnc;

  @NonNull
  public final View separatorDescription;

  @NonNull
  public final View separatorHowToUse;

  @NonNull
  public final View separatorTnc;

  @NonNull
  public final TextView textMinimumTransaction;

  @NonNull
  public final TextView textValidUntil;

  @NonNull
  public final TextView titleVoucher;

  /**
   * Nested binding for the included toolbar layout, so its child views are reached through toolbar
   * rather than through a plain View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView validUntil;

  private ActivityDetailVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonClaimVoucher, @NonNull TextView description,
      @NonNull FixFocusErrorNestedScrollView layoutData,
      @NonNull LinearLayout layoutDescription, @NonNull LinearLayout layoutHowToUse,
      @NonNull LinearLayout layoutTnc, @NonNull TextView minimumTransaction,
      @NonNull ImageView photo, @NonNull RecyclerView revListHowToUse,
      @NonNull RecyclerView revListTnc, @NonNull View separatorDescription,
      @NonNull View separatorHowToUse, @NonNull View separatorTnc,
      @NonNull TextView textMinimumTransaction, @NonNull TextView textValidUntil,
      @NonNull TextView titleVoucher, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView validUntil) {
    this.rootView = rootView;
    this.buttonClaimVoucher = buttonClaimVoucher;
    this.description = description;
    this.layoutData = layoutData;
    this.layoutDescription = layoutDescription;
    this.layoutHowToUse = layoutHowToUse;
    this.layoutTnc = layoutTnc;
    this.minimumTransaction = minimumTransaction;
    this.photo = photo;
    this.revListHowToUse = revListHowToUse;
    this.revListTnc = revListTnc;
    this.separatorDescription = separatorDescription;
    this.separatorHowToUse = separatorHowToUse;
    this.separatorTnc = separatorTnc;
    this.textMinimumTransaction = textMinimumTransaction;
    this.textValidUntil = textValidUntil;
    this.titleVoucher = titleVoucher;
    this.toolbar = toolbar;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root has no parent from which to build layout
   * params for its layout attributes.
   */
  @NonNull
  public static ActivityDetailVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given and attachToParent is false, the parent only supplies layout params and
   * the caller attaches the root later.
   */
  @NonNull
  public static ActivityDetailVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_detail_voucher, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailVoucherBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup just tried, so after a break it names the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only reaching the
    // return with all views found avoids the exception. Checks run top to bottom, so with several
    // ids missing the first one in this order is the one reported.
    missingId: {
      id = R.id.buttonClaimVoucher;
      LinearLayout buttonClaimVoucher = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaimVoucher == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layoutData;
      FixFocusErrorNestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutHowToUse;
      LinearLayout layoutHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToUse == null) {
        break missingId;
      }

      id = R.id.layoutTnc;
      LinearLayout layoutTnc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTnc == null) {
        break missingId;
      }

      id = R.id.minimumTransaction;
      TextView minimumTransaction = ViewBindings.findChildViewById(rootView, id);
      if (minimumTransaction == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.revListHowToUse;
      RecyclerView revListHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (revListHowToUse == null) {
        break missingId;
      }

      id = R.id.revListTnc;
      RecyclerView revListTnc = ViewBindings.findChildViewById(rootView, id);
      if (revListTnc == null) {
        break missingId;
      }

      id = R.id.separatorDescription;
      View separatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (separatorDescription == null) {
        break missingId;
      }

      id = R.id.separatorHowToUse;
      View separatorHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (separatorHowToUse == null) {
        break missingId;
      }

      id = R.id.separatorTnc;
      View separatorTnc = ViewBindings.findChildViewById(rootView, id);
      if (separatorTnc == null) {
        break missingId;
      }

      id = R.id.textMinimumTransaction;
      TextView textMinimumTransaction = ViewBindings.findChildViewById(rootView, id);
      if (textMinimumTransaction == null) {
        break missingId;
      }

      id = R.id.textValidUntil;
      TextView textValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (textValidUntil == null) {
        break missingId;
      }

      id = R.id.titleVoucher;
      TextView titleVoucher = ViewBindings.findChildViewById(rootView, id);
      if (titleVoucher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding before the final lookup of validUntil
      // runs.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.validUntil;
      TextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a RelativeLayout ends in a ClassCastException
      // instead of the missing-view message.
      return new ActivityDetailVoucherBinding((RelativeLayout) rootView, buttonClaimVoucher,
          description, layoutData, layoutDescription, layoutHowToUse, layoutTnc, minimumTransaction,
          photo, revListHowToUse, revListTnc, separatorDescription, separatorHowToUse,
          separatorTnc, textMinimumTransaction, textValidUntil, titleVoucher, binding_toolbar,
          validUntil);
    }
    // For example, if photo is absent, id still equals R.id.photo and the message ends with that
    // id's full resource name in package:type/entry form, such as id.ixdanex.app:id/photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
