/*
 * Collects typed references to the views of the activity_payment_method layout, including three
 * RelativeLayout rows each paired with a SwitchCompat, a RecyclerView, and a next button. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind resolves each
 * required child by id in a fixed order, stops at the first one it cannot find, and throws with
 * that id's resource name. Otherwise it passes every view to the private constructor, so each
 * field is non-null on any instance. The toolbar child is wrapped in its own
 * ToolbarDefaultBinding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the given root to RelativeLayout, so another root
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final TextView fundingBalance;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconRight0;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label20;

  @NonNull
  public final TextView labelAnnouncment;

  @NonNull
  public final RelativeLayout layoutUseBalance;

  @NonNull
  public final RelativeLayout layoutUseFundingBalance;

  @NonNull
  public final RelativeLayout layoutUsePoint;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView revListPayment;

  /**
   * The layout must declare this id as a SwitchCompat or a subclass of it, since bind casts the
   * found view to that type without checking.
   */
  @NonNull
  public final SwitchCompat switchUseBalance;

  @NonNull
  public final SwitchCompat switchUseFundingBalance;

  @NonNull
  public final SwitchCompat switchUsePoint;

  @NonNull
  public final TextView textBtnNext;

  /**
   * Holds a nested binding over the toolbar child instead of the view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView userPoint;

  /**
   * Private and called only from bind once every lookup has returned a view.
   */
  private ActivityPaymentMethodBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull LinearLayout btnNext, @NonNull TextView fundingBalance,
      @NonNull ImageView iconRight, @NonNull ImageView iconRight0, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label20, @NonNull TextView labelAnnouncment,
      @NonNull RelativeLayout layoutUseBalance, @NonNull RelativeLayout layoutUseFundingBalance,
      @NonNull RelativeLayout layoutUsePoint, @NonNull View line,
      @NonNull RecyclerView revListPayment, @NonNull SwitchCompat switchUseBalance,
      @NonNull SwitchCompat switchUseFundingBalance, @NonNull SwitchCompat switchUsePoint,
      @NonNull TextView textBtnNext, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView userPoint) {
    this.rootView = rootView;
    this.balance = balance;
    this.btnNext = btnNext;
    this.fundingBalance = fundingBalance;
    this.iconRight = iconRight;
    this.iconRight0 = iconRight0;
    this.label1 = label1;
    this.label2 = label2;
    this.label20 = label20;
    this.labelAnnouncment = labelAnnouncment;
    this.layoutUseBalance = layoutUseBalance;
    this.layoutUseFundingBalance = layoutUseFundingBalance;
    this.layoutUsePoint = layoutUsePoint;
    this.line = line;
    this.revListPayment = revListPayment;
    this.switchUseBalance = switchUseBalance;
    this.switchUseFundingBalance = switchUseFundingBalance;
    this.switchUsePoint = switchUsePoint;
    this.textBtnNext = textBtnNext;
    this.toolbar = toolbar;
    this.userPoint = userPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that its LayoutParams apply to the root while the
    // returned view stays the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing id survives the break and can be named in
    // the exception.
    int id;
    // On the first null lookup, break leaves this block and skips the constructor. For example, if
    // switchUsePoint is absent, the checks through switchUseFundingBalance pass, id holds
    // R.id.switchUsePoint, and that name ends up in the exception message.
    missingId: {
      id = R.id.balance;
      // The search covers rootView's descendants, not rootView itself, and the declared type is
      // applied by an unchecked cast.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fundingBalance;
      TextView fundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (fundingBalance == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iconRight0;
      ImageView iconRight0 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight0 == null) {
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

      id = R.id.label20;
      TextView label20 = ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }

      id = R.id.labelAnnouncment;
      TextView labelAnnouncment = ViewBindings.findChildViewById(rootView, id);
      if (labelAnnouncment == null) {
        break missingId;
      }

      id = R.id.layoutUseBalance;
      RelativeLayout layoutUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseBalance == null) {
        break missingId;
      }

      id = R.id.layoutUseFundingBalance;
      RelativeLayout layoutUseFundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseFundingBalance == null) {
        break missingId;
      }

      id = R.id.layoutUsePoint;
      RelativeLayout layoutUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsePoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.revListPayment;
      RecyclerView revListPayment = ViewBindings.findChildViewById(rootView, id);
      if (revListPayment == null) {
        break missingId;
      }

      id = R.id.switchUseBalance;
      SwitchCompat switchUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (switchUseBalance == null) {
        break missingId;
      }

      id = R.id.switchUseFundingBalance;
      SwitchCompat switchUseFundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (switchUseFundingBalance == null) {
        break missingId;
      }

      id = R.id.switchUsePoint;
      SwitchCompat switchUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (switchUsePoint == null) {
        break missingId;
      }

      id = R.id.textBtnNext;
      TextView textBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (textBtnNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding always wraps a toolbar view
      // that exists.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.userPoint;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast to RelativeLayout
      // here.
      return new ActivityPaymentMethodBinding((RelativeLayout) rootView, balance, btnNext,
          fundingBalance, iconRight, iconRight0, label1, label2, label20, labelAnnouncment,
          layoutUseBalance, layoutUseFundingBalance, layoutUsePoint, line, revListPayment,
          switchUseBalance, switchUseFundingBalance, switchUsePoint, textBtnNext, binding_toolbar,
          userPoint);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
