/*
 * Looks up the views of the activity_credit_ads_history layout and holds a typed, non-null
 * reference to each one. Control flows from either inflate overload, which creates the view tree
 * and passes its root to bind, into the private constructor, which only stores what bind found.
 * bind is the only place where views are checked. It searches for each id in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that id. The included
 * toolbar is stored as a nested ToolbarDefaultBinding rather than as a raw view.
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

public final class ActivityCreditAdsHistoryBinding implements ViewBinding {
  /**
   * This is the layout's top-level RelativeLayout, exposed only through getRoot; bind casts the
   * view it receives to this type, so a layout with a different root class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout balanceInfoLayout;

  @NonNull
  public final TextView buttonAddCredit;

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
  public final ImageView icon;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView labelAdsCredit;

  @NonNull
  public final TextView labelDateEnd;

  @NonNull
  public final TextView labelDateStart;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutHistory;

  @NonNull
  public final View line;

  /**
   * This field is typed as the app's own scroll view subclass, so if the layout declared a
   * different class at this id, the assignment in bind would fail with a ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListHistory;

  /**
   * This holds a binding object for the included toolbar rather than a View; bind builds it from
   * the view found at R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalCreditBalace;

  private ActivityCreditAdsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout balanceInfoLayout, @NonNull TextView buttonAddCredit,
      @NonNull TextView dateEnd, @NonNull RelativeLayout dateEndLayout,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateStart,
      @NonNull RelativeLayout dateStartLayout, @NonNull ImageView icon,
      @NonNull ImageView iconEmpty, @NonNull ImageView iconEnd, @NonNull ImageView iconInfo,
      @NonNull ImageView iconNext, @NonNull ImageView iconStart, @NonNull TextView label2,
      @NonNull TextView labelAdsCredit, @NonNull TextView labelDateEnd,
      @NonNull TextView labelDateStart, @NonNull LinearLayout layoutEmpty,
      @NonNull RelativeLayout layoutHistory, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListHistory, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalCreditBalace) {
    this.rootView = rootView;
    this.balanceInfoLayout = balanceInfoLayout;
    this.buttonAddCredit = buttonAddCredit;
    this.dateEnd = dateEnd;
    this.dateEndLayout = dateEndLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartLayout = dateStartLayout;
    this.icon = icon;
    this.iconEmpty = iconEmpty;
    this.iconEnd = iconEnd;
    this.iconInfo = iconInfo;
    this.iconNext = iconNext;
    this.iconStart = iconStart;
    this.label2 = label2;
    this.labelAdsCredit = labelAdsCredit;
    this.labelDateEnd = labelDateEnd;
    this.labelDateStart = labelDateStart;
    this.layoutEmpty = layoutEmpty;
    this.layoutHistory = layoutHistory;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.revListHistory = revListHistory;
    this.toolbar = toolbar;
    this.totalCreditBalace = totalCreditBalace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same instance that bind received, and so the same object that inflate
    // created.
    return rootView;
  }

  @NonNull
  public static ActivityCreditAdsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the inflater has no parent from which to derive
    // layout parameters and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditAdsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned View is the layout root itself;
    // with true, the inflater would return parent instead. Here parent serves only to generate
    // matching layout parameters.
    View root = inflater.inflate(R.layout.activity_credit_ads_history, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditAdsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error code below, and the block can only be left by
    // return or break. For example, if both dateEnd and icon are absent, id holds R.id.dateEnd at
    // the first break, so only dateEnd is reported.
    missingId: {
      id = R.id.balanceInfoLayout;
      // findChildViewById returns null when no matching view exists instead of throwing, and each
      // null check below relies on that.
      RelativeLayout balanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.buttonAddCredit;
      TextView buttonAddCredit = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCredit == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconEmpty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.labelAdsCredit;
      TextView labelAdsCredit = ViewBindings.findChildViewById(rootView, id);
      if (labelAdsCredit == null) {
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

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      RelativeLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is the root of an included layout,
      // which is then wrapped by its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown while binding the toolbar propagates from this line before
      // totalCreditBalace is looked up.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalCreditBalace;
      TextView totalCreditBalace = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditBalace == null) {
        break missingId;
      }

      // Arguments are matched by position, and many of them share a type (TextView, ImageView,
      // RelativeLayout). Reordering them would still compile but would wire the wrong view to a
      // field.
      return new ActivityCreditAdsHistoryBinding((RelativeLayout) rootView, balanceInfoLayout,
          buttonAddCredit, dateEnd, dateEndLayout, dateLayout, dateStart, dateStartLayout, icon,
          iconEmpty, iconEnd, iconInfo, iconNext, iconStart, label2, labelAdsCredit, labelDateEnd,
          labelDateStart, layoutEmpty, layoutHistory, line, nestedScrollView, revListHistory,
          binding_toolbar, totalCreditBalace);
    }
    // This turns the numeric id left by the failing lookup into its full package:type/entry
    // resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, the message reads "Missing required view with ID: " followed by a name ending
    // in id/dateEnd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
