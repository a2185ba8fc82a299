/*
 * Wraps the item_adapter_funding layout, so callers get its views as typed final fields instead of
 * looking them up again and again. Both inflate overloads end in bind. bind checks every required
 * child in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. The root LinearLayout is held twice, once as rootView behind getRoot and once as the
 * public itemAdapterFunding field.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterFundingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSeeDetail;

  @NonNull
  public final TextView fundingAmount;

  /**
   * bind does not look this up by id: it assigns the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterFunding;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final TextView textFundingAmount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found.
   */
  private ItemAdapterFundingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSeeDetail, @NonNull TextView fundingAmount,
      @NonNull LinearLayout itemAdapterFunding, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutLogo, @NonNull ImageView logo, @NonNull ImageView logo2,
      @NonNull TextView textFundingAmount, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.buttonSeeDetail = buttonSeeDetail;
    this.fundingAmount = fundingAmount;
    this.itemAdapterFunding = itemAdapterFunding;
    this.layout = layout;
    this.layoutLogo = layoutLogo;
    this.logo = logo;
    this.logo2 = logo2;
    this.textFundingAmount = textFundingAmount;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so bind receives the layout's own root
    // rather than parent. Passing attachToParent true with a null parent makes parent.addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFundingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still naming that view, skipping the
    // constructor. Only the first missing view is reported: if both fundingAmount and title are
    // absent, the message names fundingAmount.
    missingId: {
      id = R.id.buttonSeeDetail;
      TextView buttonSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeDetail == null) {
        break missingId;
      }

      id = R.id.fundingAmount;
      TextView fundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (fundingAmount == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // buttonSeeDetail and fundingAmount were found.
      LinearLayout itemAdapterFunding = (LinearLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.textFundingAmount;
      TextView textFundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textFundingAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemAdapterFundingBinding((LinearLayout) rootView, buttonSeeDetail, fundingAmount,
          itemAdapterFunding, layout, layoutLogo, logo, logo2, textFundingAmount, title, type);
    }
    // Turns the int id into a readable name such as id.ixdanex.app:id/logo2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
