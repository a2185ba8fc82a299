/*
 * Binds the activity_escrow_form layout to typed fields. inflate creates the tree from the layout
 * resource and passes its root to bind. bind resolves each required child by ID in a fixed order
 * and builds one holder through the private constructor. No child here is wrapped in a nested
 * binding: every field holds the view exactly as found. Most views come in buyer and seller pairs
 * of the same type. A missing ID stops bind with a NullPointerException that names the first one
 * absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityEscrowFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, not a Button, so only TextView and View methods, such as click listeners,
   * are available on it without a cast.
   */
  @NonNull
  public final TextView buttonAgree;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final ImageView iconDropdownUnitBuyer;

  @NonNull
  public final ImageView iconDropdownUnitSeller;

  @NonNull
  public final EditText inputAmountBuyer;

  @NonNull
  public final EditText inputAmountSeller;

  @NonNull
  public final EditText inputPriceBuyer;

  @NonNull
  public final EditText inputPriceSeller;

  @NonNull
  public final EditText inputProductBuyer;

  @NonNull
  public final EditText inputProductSeller;

  /**
   * One side of two parallel sections. Every Buyer-suffixed field has a Seller counterpart of the
   * same type except layoutEscrowBankBuyer, and textDescRadioSeller has no Buyer counterpart. A
   * change to one side usually needs the matching change on the other.
   */
  @NonNull
  public final LinearLayout layoutBuyer;

  /**
   * Has no seller counterpart; together with revListEscrowBank it is the only bank-related view in
   * this class.
   */
  @NonNull
  public final LinearLayout layoutEscrowBankBuyer;

  @NonNull
  public final LinearLayout layoutRadioBuyer;

  @NonNull
  public final LinearLayout layoutRadioSeller;

  @NonNull
  public final LinearLayout layoutSeller;

  @NonNull
  public final LinearLayout layoutUnitBuyer;

  @NonNull
  public final LinearLayout layoutUnitSeller;

  /**
   * The two RadioButtons are separate fields. Nothing in this class links them, so any mutual
   * exclusion comes from the layout or from the code that uses the binding.
   */
  @NonNull
  public final RadioButton radioBuyer;

  @NonNull
  public final RadioButton radioSeller;

  /**
   * Only located here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView revListEscrowBank;

  /**
   * Bound as a plain View, the only field with that type. Only generic View operations are
   * available on it unless it is cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textAmountBuyer;

  @NonNull
  public final TextView textAmountSeller;

  @NonNull
  public final TextView textDescRadioSeller;

  @NonNull
  public final TextView textPriceBuyer;

  @NonNull
  public final TextView textPriceSeller;

  @NonNull
  public final TextView textProductBuyer;

  @NonNull
  public final TextView textProductSeller;

  @NonNull
  public final TextView textRadioBuyer;

  @NonNull
  public final TextView textRadioSeller;

  @NonNull
  public final TextView textUnitBuyer;

  @NonNull
  public final TextView textUnitSeller;

  @NonNull
  public final TextView title;

  /**
   * Here the toolbar is a plain RelativeLayout, not an included-layout binding as on the other
   * screens, although it shares the R.id.toolbar ID.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The 35 view arguments follow the root in field order. Six are EditTexts, seven are
   * LinearLayouts, and most of the rest are TextViews, so a misordered argument compiles silently
   * and attaches the wrong view to a field. Adding a view means updating the field list, this
   * signature, the assignments and the call in bind together.
   */
  private ActivityEscrowFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAgree, @NonNull ImageView buttonBack, @NonNull ImageView buttonInfo,
      @NonNull ImageView iconDropdownUnitBuyer, @NonNull ImageView iconDropdownUnitSeller,
      @NonNull EditText inputAmountBuyer, @NonNull EditText inputAmountSeller,
      @NonNull EditText inputPriceBuyer, @NonNull EditText inputPriceSeller,
      @NonNull EditText inputProductBuyer, @NonNull EditText inputProductSeller,
      @NonNull LinearLayout layoutBuyer, @NonNull LinearLayout layoutEscrowBankBuyer,
      @NonNull LinearLayout layoutRadioBuyer, @NonNull LinearLayout layoutRadioSeller,
      @NonNull LinearLayout layoutSeller, @NonNull LinearLayout layoutUnitBuyer,
      @NonNull LinearLayout layoutUnitSeller, @NonNull RadioButton radioBuyer,
      @NonNull RadioButton radioSeller, @NonNull RecyclerView revListEscrowBank,
      @NonNull View separator, @NonNull TextView textAmountBuyer,
      @NonNull TextView textAmountSeller, @NonNull TextView textDescRadioSeller,
      @NonNull TextView textPriceBuyer, @NonNull TextView textPriceSeller,
      @NonNull TextView textProductBuyer, @NonNull TextView textProductSeller,
      @NonNull TextView textRadioBuyer, @NonNull TextView textRadioSeller,
      @NonNull TextView textUnitBuyer, @NonNull TextView textUnitSeller, @NonNull TextView title,

      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonBack = buttonBack;
    this.buttonInfo = buttonInfo;
    this.iconDropdownUnitBuyer = iconDropdownUnitBuyer;
    this.iconDropdownUnitSeller = iconDropdownUnitSeller;
    this.inputAmountBuyer = inputAmountBuyer;
    this.inputAmountSeller = inputAmountSeller;
    this.inputPriceBuyer = inputPriceBuyer;
    this.inputPriceSeller = inputPriceSeller;
    this.inputProductBuyer = inputProductBuyer;
    this.inputProductSeller = inputProductSeller;
    this.layoutBuyer = layoutBuyer;
    this.layoutEscrowBankBuyer = layoutEscrowBankBuyer;
    this.layoutRadioBuyer = layoutRadioBuyer;
    this.layoutRadioSeller = layoutRadioSeller;
    this.layoutSeller = layoutSeller;
    this.layoutUnitBuyer = layoutUnitBuyer;
    this.layoutUnitSeller = layoutUnitSeller;
    this.radioBuyer = radioBuyer;
    this.radioSeller = radioSeller;
    this.revListEscrowBank = revListEscrowBank;
    this.separator = separator;
    this.textAmountBuyer = textAmountBuyer;
    this.textAmountSeller = textAmountSeller;
    this.textDescRadioSeller = textDescRadioSeller;
    this.textPriceBuyer = textPriceBuyer;
    this.textPriceSeller = textPriceSeller;
    this.textProductBuyer = textProductBuyer;
    this.textProductSeller = textProductSeller;
    this.textRadioBuyer = textRadioBuyer;
    this.textRadioSeller = textRadioSeller;
    this.textUnitBuyer = textUnitBuyer;
    this.textUnitSeller = textUnitSeller;
    this.title = title;

    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscrowFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscrowFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true. The parent only supplies layout
    // parameters, and the returned root stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_escrow_form, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscrowFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A labeled block stands in for per-view exceptions. Any null lookup breaks out with id naming
    // that view, and only a full pass reaches the return inside. Because checks follow field
    // order, if inputPriceBuyer and title are both absent, only inputPriceBuyer is reported.
    missingId: {
      id = R.id.buttonAgree;
      // findChildViewById returns the view cast to the declared type. A view of a different class
      // under this ID would fail at this assignment with a ClassCastException rather than the
      // missing-view message.
      TextView buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.iconDropdownUnitBuyer;
      ImageView iconDropdownUnitBuyer = ViewBindings.findChildViewById(rootView, id);
      if (iconDropdownUnitBuyer == null) {
        break missingId;
      }

      id = R.id.iconDropdownUnitSeller;
      ImageView iconDropdownUnitSeller = ViewBindings.findChildViewById(rootView, id);
      if (iconDropdownUnitSeller == null) {
        break missingId;
      }

      id = R.id.inputAmountBuyer;
      EditText inputAmountBuyer = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountBuyer == null) {
        break missingId;
      }

      id = R.id.inputAmountSeller;
      EditText inputAmountSeller = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountSeller == null) {
        break missingId;
      }

      id = R.id.inputPriceBuyer;
      EditText inputPriceBuyer = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceBuyer == null) {
        break missingId;
      }

      id = R.id.inputPriceSeller;
      EditText inputPriceSeller = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceSeller == null) {
        break missingId;
      }

      id = R.id.inputProductBuyer;
      EditText inputProductBuyer = ViewBindings.findChildViewById(rootView, id);
      if (inputProductBuyer == null) {
        break missingId;
      }

      id = R.id.inputProductSeller;
      EditText inputProductSeller = ViewBindings.findChildViewById(rootView, id);
      if (inputProductSeller == null) {
        break missingId;
      }

      id = R.id.layoutBuyer;
      LinearLayout layoutBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyer == null) {
        break missingId;
      }

      id = R.id.layoutEscrowBankBuyer;
      LinearLayout layoutEscrowBankBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrowBankBuyer == null) {
        break missingId;
      }

      id = R.id.layoutRadioBuyer;
      LinearLayout layoutRadioBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioBuyer == null) {
        break missingId;
      }

      id = R.id.layoutRadioSeller;
      LinearLayout layoutRadioSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioSeller == null) {
        break missingId;
      }

      id = R.id.layoutSeller;
      LinearLayout layoutSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeller == null) {
        break missingId;
      }

      id = R.id.layoutUnitBuyer;
      LinearLayout layoutUnitBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitBuyer == null) {
        break missingId;
      }

      id = R.id.layoutUnitSeller;
      LinearLayout layoutUnitSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitSeller == null) {
        break missingId;
      }

      id = R.id.radioBuyer;
      RadioButton radioBuyer = ViewBindings.findChildViewById(rootView, id);
      if (radioBuyer == null) {
        break missingId;
      }

      id = R.id.radioSeller;
      RadioButton radioSeller = ViewBindings.findChildViewById(rootView, id);
      if (radioSeller == null) {
        break missingId;
      }

      id = R.id.revListEscrowBank;
      RecyclerView revListEscrowBank = ViewBindings.findChildViewById(rootView, id);
      if (revListEscrowBank == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as View, so any widget class under this ID is accepted; only its absence fails.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textAmountBuyer;
      TextView textAmountBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textAmountBuyer == null) {
        break missingId;
      }

      id = R.id.textAmountSeller;
      TextView textAmountSeller = ViewBindings.findChildViewById(rootView, id);
      if (textAmountSeller == null) {
        break missingId;
      }

      id = R.id.textDescRadioSeller;
      TextView textDescRadioSeller = ViewBindings.findChildViewById(rootView, id);
      if (textDescRadioSeller == null) {
        break missingId;
      }

      id = R.id.textPriceBuyer;
      TextView textPriceBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textPriceBuyer == null) {
        break missingId;
      }

      id = R.id.textPriceSeller;
      TextView textPriceSeller = ViewBindings.findChildViewById(rootView, id);
      if (textPriceSeller == null) {
        break missingId;
      }

      id = R.id.textProductBuyer;
      TextView textProductBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textProductBuyer == null) {
        break missingId;
      }

      id = R.id.textProductSeller;
      TextView textProductSeller = ViewBindings.findChildViewById(rootView, id);
      if (textProductSeller == null) {
        break missingId;
      }

      id = R.id.textRadioBuyer;
      TextView textRadioBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textRadioBuyer == null) {
        break missingId;
      }

      id = R.id.textRadioSeller;
      TextView textRadioSeller = ViewBindings.findChildViewById(rootView, id);
      if (textRadioSeller == null) {
        break missingId;
      }

      id = R.id.textUnitBuyer;
      TextView textUnitBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textUnitBuyer == null) {
        break missingId;
      }

      id = R.id.textUnitSeller;
      TextView textUnitSeller = ViewBindings.findChildViewById(rootView, id);
      if (textUnitSeller == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up directly as a RelativeLayout, not as a View passed to a nested binding. If the
      // element under this ID has another class, the assignment throws a ClassCastException.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The root cast succeeds only if the view given to
      // bind is itself a RelativeLayout, since the lookups above search only below it.
      return new ActivityEscrowFormBinding((RelativeLayout) rootView, buttonAgree, buttonBack,
          buttonInfo, iconDropdownUnitBuyer, iconDropdownUnitSeller, inputAmountBuyer,
          inputAmountSeller, inputPriceBuyer, inputPriceSeller, inputProductBuyer,
          inputProductSeller, layoutBuyer, layoutEscrowBankBuyer, layoutRadioBuyer,
          layoutRadioSeller, layoutSeller, layoutUnitBuyer, layoutUnitSeller, radioBuyer,
          radioSeller, revListEscrowBank, separator, textAmountBuyer, textAmountSeller,
          textDescRadioSeller, textPriceBuyer, textPriceSeller, textProductBuyer, textProductSeller,
          textRadioBuyer, textRadioSeller, textUnitBuyer, textUnitSeller,
          title, toolbar);
    }
    // Reached only by a break. The resource name is in package:type/entry form, giving for example
    // "Missing required view with ID: id.ixdanex.app:id/radioSeller".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
