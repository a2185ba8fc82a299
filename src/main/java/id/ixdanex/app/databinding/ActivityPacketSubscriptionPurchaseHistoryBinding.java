/*
 * Holds direct references to the views of the purchase-history layout so callers reach each one
 * without repeated id lookups. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind looks up thirty descendants by id in a fixed order, keeps twenty-nine as
 * views and wraps one in a nested toolbar binding, then hands them all to the private constructor.
 * A binding is either fully populated or not created: the first id that cannot be found stops the
 * lookup and an exception names it. Every field is final, so the object never changes after
 * construction.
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

/**
 * Implementing ViewBinding lets code that only knows the interface still obtain the root view
 * through getRoot.
 */
public final class ActivityPacketSubscriptionPurchaseHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type comes from the cast
   * performed in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor and points into the tree under rootView,
   * so it stays tied to that inflated tree; a newly inflated tree needs a new binding.
   */
  @NonNull
  public final ImageView backgroundName;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final TextView buttonShowAll;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final RelativeLayout dateEndLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final RelativeLayout dateStartLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconPaymentMethod;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView labelAnnouncement;

  @NonNull
  public final TextView labelDateEnd;

  @NonNull
  public final TextView labelDateStart;

  @NonNull
  public final TextView labelHistory;

  @NonNull
  public final LinearLayout layoutAnnouncement;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final RelativeLayout layoutMySubscription;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListHistory;

  @NonNull
  public final TextView textBtnInfo;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself stores the references without any checks.
   */
  private ActivityPacketSubscriptionPurchaseHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundName, @NonNull LinearLayout btnInfo,
      @NonNull TextView buttonShowAll, @NonNull TextView dateEnd,
      @NonNull RelativeLayout dateEndLayout, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateStart, @NonNull RelativeLayout dateStartLayout, @NonNull TextView desc,
      @NonNull ImageView iconEnd, @NonNull ImageView iconPaymentMethod,
      @NonNull ImageView iconStart, @NonNull TextView labelAnnouncement,
      @NonNull TextView labelDateEnd, @NonNull TextView labelDateStart,
      @NonNull TextView labelHistory, @NonNull LinearLayout layoutAnnouncement,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutDesc,
      @NonNull LinearLayout layoutHistory, @NonNull RelativeLayout layoutMySubscription,
      @NonNull RelativeLayout layoutName, @NonNull View line, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListHistory, @NonNull TextView textBtnInfo,
      @NonNull TextView textError, @NonNull TextView textError2,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.backgroundName = backgroundName;
    this.btnInfo = btnInfo;
    this.buttonShowAll = buttonShowAll;
    this.dateEnd = dateEnd;
    this.dateEndLayout = dateEndLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartLayout = dateStartLayout;
    this.desc = desc;
    this.iconEnd = iconEnd;
    this.iconPaymentMethod = iconPaymentMethod;
    this.iconStart = iconStart;
    this.labelAnnouncement = labelAnnouncement;
    this.labelDateEnd = labelDateEnd;
    this.labelDateStart = labelDateStart;
    this.labelHistory = labelHistory;
    this.layoutAnnouncement = layoutAnnouncement;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutDesc = layoutDesc;
    this.layoutHistory = layoutHistory;
    this.layoutMySubscription = layoutMySubscription;
    this.layoutName = layoutName;
    this.line = line;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.revListHistory = revListHistory;
    this.textBtnInfo = textBtnInfo;
    this.textError = textError;
    this.textError2 = textError2;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that was given to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketSubscriptionPurchaseHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketSubscriptionPurchaseHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so the call returns the layout's own root rather
    // than the parent; a non-null parent only supplies layout params for that root, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_packet_subscription_purchase_history, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a required id is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPacketSubscriptionPurchaseHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out of this
    // labeled block, id still holds the id that failed. Only the success path returns from inside
    // the block; leaving it always means a view was missing.
    missingId: {
      id = R.id.backgroundName;
      // The search covers the descendants of rootView and yields null when no view with this id is
      // found, which triggers the break.
      ImageView backgroundName = ViewBindings.findChildViewById(rootView, id);
      if (backgroundName == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // Lookups run strictly in this order, so when several views are missing only the first one
      // is reported; for example, if both buttonShowAll and textError are absent, the message
      // names buttonShowAll.
      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateEndLayout;
      RelativeLayout dateEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateEndLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.dateStartLayout;
      RelativeLayout dateStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateStartLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconPaymentMethod;
      ImageView iconPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.labelAnnouncement;
      TextView labelAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (labelAnnouncement == null) {
        break missingId;
      }

      id = R.id.labelDateEnd;
      TextView labelDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelDateEnd == null) {
        break missingId;
      }

      id = R.id.labelDateStart;
      TextView labelDateStart = ViewBindings.findChildViewById(rootView, id);
      if (labelDateStart == null) {
        break missingId;
      }

      id = R.id.labelHistory;
      TextView labelHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelHistory == null) {
        break missingId;
      }

      id = R.id.layoutAnnouncement;
      LinearLayout layoutAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncement == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      RelativeLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListHistory;
      RecyclerView revListHistory = ViewBindings.findChildViewById(rootView, id);
      if (revListHistory == null) {
        break missingId;
      }

      id = R.id.textBtnInfo;
      TextView textBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBtnInfo == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textError2;
      TextView textError2 = ViewBindings.findChildViewById(rootView, id);
      if (textError2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id is looked up as a plain View and then wrapped by
      // ToolbarDefaultBinding.bind; the field stores that nested binding, not the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the root handed to bind to be a RelativeLayout, otherwise
      // ClassCastException is thrown here after every lookup has succeeded. Arguments must follow
      // the constructor's parameter order exactly; many share the type TextView, so a swap would
      // still compile and silently bind the wrong views.
      return new ActivityPacketSubscriptionPurchaseHistoryBinding((RelativeLayout) rootView,
          backgroundName, btnInfo, buttonShowAll, dateEnd, dateEndLayout, dateLayout, dateStart,
          dateStartLayout, desc, iconEnd, iconPaymentMethod, iconStart, labelAnnouncement,
          labelDateEnd, labelDateStart, labelHistory, layoutAnnouncement, layoutDataNotFound,
          layoutDesc, layoutHistory, layoutMySubscription, layoutName, line, name, nestedScrollView,
          revListHistory, textBtnInfo, textError, textError2, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its full
    // resource name, for example one ending in id/buttonShowAll when that view was the first
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
