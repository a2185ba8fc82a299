/*
 * Wraps the views of the activity_topup layout in one object so callers reach them as typed final
 * fields instead of repeated id lookups. Either inflate overload builds the layout and hands the
 * root to bind, which can also be called on a root that is already inflated. bind resolves
 * nineteen named children plus a nested toolbar binding in a fixed order. It either returns a
 * binding with every field filled or throws, so no field of a constructed instance is null.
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

public final class ActivityTopupBinding implements ViewBinding {
  /**
   * This is the layout's outermost view. bind casts the view it receives to RelativeLayout, so a
   * root of another type fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout balanceInfoLayout;

  @NonNull
  public final TextView buttonShowAll;

  @NonNull
  public final TextView buttonTopUp;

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
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView labelDateEnd;

  @NonNull
  public final TextView labelDateStart;

  @NonNull
  public final TextView labelHistory;

  @NonNull
  public final TextView labelTotalBalance;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListHistory;

  /**
   * Holds a binding for the included toolbar rather than a View; the toolbar's root and children
   * are reached through this object's own getRoot and fields.
   */
  @NonNull
  public final ToolbarDefaultInfoBinding toolbar;

  @NonNull
  public final TextView totalBalance;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every lookup has returned non-null.
   */
  private ActivityTopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout balanceInfoLayout, @NonNull TextView buttonShowAll,
      @NonNull TextView buttonTopUp, @NonNull TextView dateEnd,
      @NonNull RelativeLayout dateEndLayout, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateStart, @NonNull RelativeLayout dateStartLayout,
      @NonNull ImageView iconEnd, @NonNull ImageView iconPoint, @NonNull ImageView iconStart,
      @NonNull TextView labelDateEnd, @NonNull TextView labelDateStart,
      @NonNull TextView labelHistory, @NonNull TextView labelTotalBalance,
      @NonNull LinearLayout layoutHistory, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListHistory, @NonNull ToolbarDefaultInfoBinding toolbar,
      @NonNull TextView totalBalance) {
    this.rootView = rootView;
    this.balanceInfoLayout = balanceInfoLayout;
    this.buttonShowAll = buttonShowAll;
    this.buttonTopUp = buttonTopUp;
    this.dateEnd = dateEnd;
    this.dateEndLayout = dateEndLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartLayout = dateStartLayout;
    this.iconEnd = iconEnd;
    this.iconPoint = iconPoint;
    this.iconStart = iconStart;
    this.labelDateEnd = labelDateEnd;
    this.labelDateStart = labelDateStart;
    this.labelHistory = labelHistory;
    this.labelTotalBalance = labelTotalBalance;
    this.layoutHistory = layoutHistory;
    this.nestedScrollView = nestedScrollView;
    this.revListHistory = revListHistory;
    this.toolbar = toolbar;
    this.totalBalance = totalBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must put getRoot() into a
    // hierarchy itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root gets layout parameters
    // suited to that parent while adding it stays under this method's control. Only when
    // attachToParent is true is the root added with addView, so that case needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding directly both pass through bind, so both use the same checks for
    // missing views.
    return bind(root);
  }

  @NonNull
  public static ActivityTopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id, which
    // skips the return. Lookups after it are never tried, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.balanceInfoLayout;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which is what each check below tests.
      RelativeLayout balanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.buttonTopUp;
      TextView buttonTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUp == null) {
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

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconPoint;
      ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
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

      id = R.id.labelTotalBalance;
      TextView labelTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalBalance == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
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
      // The toolbar is fetched as a plain View because its nested binding does its own typed
      // lookups.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound here, before totalBalance is checked, so any failure inside
      // ToolbarDefaultInfoBinding.bind happens first even if totalBalance is also absent.
      ToolbarDefaultInfoBinding binding_toolbar = ToolbarDefaultInfoBinding.bind(toolbar);

      id = R.id.totalBalance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups succeeded. The cast assumes the layout's
      // root is a RelativeLayout.
      return new ActivityTopupBinding((RelativeLayout) rootView, balanceInfoLayout, buttonShowAll,
          buttonTopUp, dateEnd, dateEndLayout, dateLayout, dateStart, dateStartLayout, iconEnd,
          iconPoint, iconStart, labelDateEnd, labelDateStart, labelHistory, labelTotalBalance,
          layoutHistory, nestedScrollView, revListHistory, binding_toolbar, totalBalance);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. For example, a
    // missing dateEnd yields a name ending in id/dateEnd, prefixed by the package.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported when the binding is built instead of as a null field later; the
    // message carries the resource name rather than the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
