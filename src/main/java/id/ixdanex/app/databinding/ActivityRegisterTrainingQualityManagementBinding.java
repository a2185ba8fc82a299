/*
 * Holds typed references to the views of the layout
 * R.layout.activity_register_training_quality_management. These include three EditText inputs,
 * many TextView labels and values, several LinearLayout and RelativeLayout containers, plain View
 * fields, a SwitchCompat, a ProgressBar, a SwipeRefreshLayout and an included toolbar. Screen code
 * either inflates the layout through an inflate method or passes an inflated view to bind. Both
 * reach bind, which looks up each required child in a fixed order, stops at the first one absent,
 * and otherwise hands all of them to the private constructor. The object only mirrors the view
 * tree; reading input or changing what is shown happens through the views it exposes.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityRegisterTrainingQualityManagementBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, so callers get the concrete
   * container type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonChoosePayment;

  /**
   * Typed as LinearLayout, so callers see a container, not a Button. If the XML declares a
   * different type with this ID, bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout buttonEdit;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  /**
   * label and label1 are separate required views; each is looked up on its own in bind.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView labelDiscountPrice;

  @NonNull
  public final TextView labelExchange;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPoint;

  @NonNull
  public final TextView labelServicePrice;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RelativeLayout layoutDetailPayment;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutPointIxdanex;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final RelativeLayout layoutUsePoint;

  /**
   * line1, line2, line21 and line3 are typed as plain View, so without a cast only View's methods,
   * such as visibility, are available on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line21;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView price;

  /**
   * This class sets no initial state on this or any other view. Showing, hiding or updating it is
   * left to callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separatorUsePoint;

  @NonNull
  public final TextView servicePrice;

  /**
   * Stored like any other view. Refresh listeners and the refreshing flag are up to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchCompat switchUsePoint;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView titleProduct;

  /**
   * Nested binding for the included toolbar, of the same ToolbarDefaultBinding type as in
   * ActivityRegisterTrainerOnProcessBinding.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView userPoint;

  /**
   * Parameters follow the field order, with the toolbar binding in the toolbar slot, and bind
   * passes them positionally. Many parameters share the type TextView, View or LinearLayout, so a
   * reordering here that is not matched in bind would still compile and would silently assign
   * views to the wrong fields.
   */
  private ActivityRegisterTrainingQualityManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonChoosePayment, @NonNull LinearLayout buttonEdit,
      @NonNull TextView discountPrice, @NonNull ImageView iconEdit, @NonNull EditText inputEmail,
      @NonNull EditText inputName, @NonNull EditText inputPhone, @NonNull TextView label,
      @NonNull TextView label1, @NonNull TextView labelDiscountPrice,
      @NonNull TextView labelExchange, @NonNull TextView labelName, @NonNull TextView labelPoint,
      @NonNull TextView labelServicePrice, @NonNull TextView labelTotal,
      @NonNull RelativeLayout layoutContact, @NonNull LinearLayout layoutData,
      @NonNull RelativeLayout layoutDetailPayment, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutPointIxdanex, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutTotal,
      @NonNull RelativeLayout layoutUsePoint, @NonNull View line1, @NonNull View line2,
      @NonNull View line21, @NonNull View line3, @NonNull ImageView logo, @NonNull TextView point,
      @NonNull TextView price, @NonNull ProgressBar progressBar,
      @NonNull View separatorUsePoint, @NonNull TextView servicePrice,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwitchCompat switchUsePoint,
      @NonNull TextView textEdit, @NonNull TextView titleProduct, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalPayment, @NonNull TextView type, @NonNull TextView userPoint) {
    this.rootView = rootView;
    this.buttonChoosePayment = buttonChoosePayment;
    this.buttonEdit = buttonEdit;
    this.discountPrice = discountPrice;
    this.iconEdit = iconEdit;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.label = label;
    this.label1 = label1;
    this.labelDiscountPrice = labelDiscountPrice;
    this.labelExchange = labelExchange;
    this.labelName = labelName;
    this.labelPoint = labelPoint;
    this.labelServicePrice = labelServicePrice;
    this.labelTotal = labelTotal;
    this.layoutContact = layoutContact;
    this.layoutData = layoutData;
    this.layoutDetailPayment = layoutDetailPayment;
    this.layoutDiscount = layoutDiscount;
    this.layoutPointIxdanex = layoutPointIxdanex;
    this.layoutPrice = layoutPrice;
    this.layoutService = layoutService;
    this.layoutTotal = layoutTotal;
    this.layoutUsePoint = layoutUsePoint;
    this.line1 = line1;
    this.line2 = line2;
    this.line21 = line21;
    this.line3 = line3;
    this.logo = logo;
    this.point = point;
    this.price = price;
    this.progressBar = progressBar;
    this.separatorUsePoint = separatorUsePoint;
    this.servicePrice = servicePrice;
    this.swipeRefresh = swipeRefresh;
    this.switchUsePoint = switchUsePoint;
    this.textEdit = textEdit;
    this.titleProduct = titleProduct;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
    this.type = type;
    this.userPoint = userPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding.getRoot with a narrower RelativeLayout return type.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterTrainingQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's XML layout parameters are not resolved
    // against any container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterTrainingQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflated root, not the parent, is what reaches
    // bind. The parent is still passed so LayoutInflater can build matching layout parameters.
    // When attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register_training_quality_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterTrainingQualityManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so breaking out of this block leaves id holding the
    // first missing view's ID. The order below therefore decides which ID is reported when several
    // views are absent.
    missingId: {
      id = R.id.buttonChoosePayment;
      TextView buttonChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoosePayment == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      // findChildViewById is generic and casts to the declared variable type. A view with this ID
      // but another class would throw ClassCastException here rather than break to the
      // missing-view path.
      LinearLayout buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.labelDiscountPrice;
      TextView labelDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscountPrice == null) {
        break missingId;
      }

      id = R.id.labelExchange;
      TextView labelExchange = ViewBindings.findChildViewById(rootView, id);
      if (labelExchange == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelPoint;
      TextView labelPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelPoint == null) {
        break missingId;
      }

      id = R.id.labelServicePrice;
      TextView labelServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelServicePrice == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDetailPayment;
      RelativeLayout layoutDetailPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPayment == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutPointIxdanex;
      LinearLayout layoutPointIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointIxdanex == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutService;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layoutUsePoint;
      RelativeLayout layoutUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsePoint == null) {
        break missingId;
      }

      id = R.id.line1;
      // A plain View lookup still requires a match: an absent ID aborts binding here like any
      // typed one.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById searches only the descendants of rootView. A view whose ID sits on the
      // root itself would not be found and would be reported as missing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separatorUsePoint;
      View separatorUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (separatorUsePoint == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switchUsePoint;
      SwitchCompat switchUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (switchUsePoint == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before totalPayment, type and userPoint are checked. If one of those is missing,
      // this toolbar binding is dropped and the exception names the later view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.userPoint;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout is the last point of
      // failure and throws ClassCastException for any other root type.
      return new ActivityRegisterTrainingQualityManagementBinding((RelativeLayout) rootView,
          buttonChoosePayment, buttonEdit, discountPrice, iconEdit, inputEmail, inputName,
          inputPhone, label, label1, labelDiscountPrice, labelExchange, labelName, labelPoint,
          labelServicePrice, labelTotal, layoutContact, layoutData, layoutDetailPayment,
          layoutDiscount, layoutPointIxdanex, layoutPrice, layoutService, layoutTotal, layoutUsePoint,
          line1, line2, line21, line3, logo, point, price, progressBar, separatorUsePoint,
          servicePrice, swipeRefresh, switchUsePoint, textEdit, titleProduct, binding_toolbar,
          totalPayment, type, userPoint);
    }
    // For example, if everything through labelTotal is found but layoutContact is absent, id
    // equals R.id.layoutContact. getResourceName then turns it into its package:type/entry name
    // for the message. If the ID has no resource name, getResourceName throws
    // Resources.NotFoundException instead of this exception being reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
