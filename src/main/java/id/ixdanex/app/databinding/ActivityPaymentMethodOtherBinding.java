/*
 * Binds the views of the activity_payment_method_other layout to typed final fields, so callers
 * can reach them without doing their own lookups. Both inflate overloads end in bind. bind finds
 * each required child by id in a fixed order, wraps the toolbar view in its own
 * ToolbarDefaultBinding, and only then calls the private constructor. A missing view aborts with a
 * NullPointerException naming the first absent id, so a binding object exists only when every
 * field has been found.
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

public final class ActivityPaymentMethodOtherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the layout root to RelativeLayout, so a
   * layout whose root is another type throws ClassCastException instead of binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final TextView fundingBalance;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView labelAnnouncment;

  @NonNull
  public final RelativeLayout layoutUseFundingBalance;

  @NonNull
  public final RelativeLayout layoutUsePoint;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView revListPayment;

  @NonNull
  public final SwitchCompat switchUseFundingBalance;

  @NonNull
  public final SwitchCompat switchUsePoint;

  @NonNull
  public final TextView textBtnNext;

  /**
   * Holds a nested binding built from the view with id toolbar, not that view itself, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView userPoint;

  /**
   * Private, so bind is the only way to build an instance. Arguments are stored positionally, so
   * swapping two arguments of the same type, such as label1 and label2, would compile and silently
   * point the fields at the wrong views.
   */
  private ActivityPaymentMethodOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnNext, @NonNull TextView fundingBalance,
      @NonNull ImageView iconRight, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView labelAnnouncment, @NonNull RelativeLayout layoutUseFundingBalance,
      @NonNull RelativeLayout layoutUsePoint, @NonNull View line,
      @NonNull RecyclerView revListPayment, @NonNull SwitchCompat switchUseFundingBalance,
      @NonNull SwitchCompat switchUsePoint, @NonNull TextView textBtnNext,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView userPoint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.fundingBalance = fundingBalance;
    this.iconRight = iconRight;
    this.label1 = label1;
    this.label2 = label2;
    this.labelAnnouncment = labelAnnouncment;
    this.layoutUseFundingBalance = layoutUseFundingBalance;
    this.layoutUsePoint = layoutUsePoint;
    this.line = line;
    this.revListPayment = revListPayment;
    this.switchUseFundingBalance = switchUseFundingBalance;
    this.switchUsePoint = switchUsePoint;
    this.textBtnNext = textBtnNext;
    this.toolbar = toolbar;
    this.userPoint = userPoint;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; this is the view the whole inflated
   * layout hangs from.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not resolved against any
    // container, and the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, because inflating
    // with attach set to true would return the parent rather than the layout root that bind needs.
    // The parent is still passed so that its layout params apply. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_method_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodOtherBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      // findChildViewById is generic, so this assignment casts. A view with this id but of another
      // class throws ClassCastException here rather than yielding null.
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

      id = R.id.labelAnnouncment;
      TextView labelAnnouncment = ViewBindings.findChildViewById(rootView, id);
      if (labelAnnouncment == null) {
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
      // The toolbar is looked up as a plain View and turned into its nested binding before the
      // userPoint lookup runs.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.userPoint;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      return new ActivityPaymentMethodOtherBinding((RelativeLayout) rootView, btnNext, fundingBalance,
          iconRight, label1, label2, labelAnnouncment, layoutUseFundingBalance, layoutUsePoint, line,
          revListPayment, switchUseFundingBalance, switchUsePoint, textBtnNext, binding_toolbar,
          userPoint);
    }
    // Example: if every view through iconRight is found but label1 is absent, id still holds
    // R.id.label1, and getResourceName gives a name of the form package:id/label1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
