/*
 * Turns the layout resource activity_create_product_new into one object whose public final fields
 * hold typed references to the views it looks up by id. Callers either use inflate, which inflates
 * the layout detached, may add it to a parent and then calls bind, or call bind directly on a root
 * that is already inflated. bind searches beneath that root for each id in one fixed order, stops
 * at the first id it cannot find and throws with that id's resource name; only when every lookup
 * succeeds does it call the private constructor. The toolbar entry becomes a nested
 * ToolbarDefaultNextBinding, and getRoot returns the root that bind received.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Implements ViewBinding, whose only required member is getRoot; everything else here is the set
 * of view fields plus the static inflate and bind factories. The constructor is private and bind
 * is its only caller, so an instance exists only after all of bind's lookups have passed. Every
 * field is final, so a binding never changes after creation. Binding the same root again produces
 * a new object whose fields point at the same view objects, while inflating again produces new
 * views as well.
 */
public final class ActivityCreateProductNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view passed to bind, cast to
   * RelativeLayout at the very end of bind, so a layout whose top element is some other type fails
   * that cast with ClassCastException only after all child lookups have succeeded. No public field
   * refers to this view itself, because every lookup searches only beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addPhoto is a TextView, while btnAddPhoto below is held as a LinearLayout despite its prefix,
   * so any click listener on it goes through the View API and no Button method is reachable
   * without a cast. Like each field that holds a view, both are non-null whenever a binding
   * exists, because bind breaks out and throws before construction if either id is absent.
   */
  @NonNull
  public final TextView addPhoto;

  @NonNull
  public final LinearLayout btnAddPhoto;

  /**
   * clearVideoLink and descVideo are looked up third and fourth in bind; if the layout lacks
   * clearVideoLink the exception names it even when later ids such as descVideo are also missing,
   * since bind stops at the first failure.
   */
  @NonNull
  public final ImageView clearVideoLink;

  @NonNull
  public final TextView descVideo;

  /**
   * Both containers are held as RelativeLayout. bind refers to them through R.id.discontLayout and
   * R.id.grosirLayout, so renaming either id in the layout removes that constant and this file
   * stops compiling until the lookup and, if wanted, the field are renamed to match.
   */
  @NonNull
  public final RelativeLayout discontLayout;

  @NonNull
  public final RelativeLayout grosirLayout;

  /**
   * The help icons from helpDescription to helpVolume are plain ImageView references looked up one
   * after another in this same order; if, for example, both helpName and helpVideo are absent from
   * the layout, the exception names helpName, because it is checked first and the lookup stops
   * there.
   */
  @NonNull
  public final ImageView helpDescription;

  @NonNull
  public final ImageView helpInsurance;

  @NonNull
  public final ImageView helpName;

  @NonNull
  public final ImageView helpPacket;

  @NonNull
  public final ImageView helpPhoto;

  @NonNull
  public final ImageView helpSupplier;

  @NonNull
  public final ImageView helpVideo;

  @NonNull
  public final ImageView helpVolume;

  /**
   * Each select… TextView further down has a similarly named iconDown… ImageView in this run, but
   * the binding does not link them: changing one, for instance its visibility or rotation, has no
   * effect on the other, so callers must update both references themselves.
   */
  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconDownDateProductHarvest;

  @NonNull
  public final ImageView iconDownDetailProduction;

  @NonNull
  public final ImageView iconDownDurationType;

  @NonNull
  public final ImageView iconDownNameUser;

  @NonNull
  public final ImageView iconDownPacket;

  @NonNull
  public final ImageView iconDownSelectGrosirPurchaseUnit;

  @NonNull
  public final ImageView iconDownSelectPurchaseUnit;

  @NonNull
  public final ImageView iconDownSelectUnit;

  @NonNull
  public final ImageView iconDownSelectUnitDiscount;

  @NonNull
  public final ImageView iconDownSelectUnitMinPurchase;

  @NonNull
  public final ImageView iconDownSupplier;

  /**
   * iconInfo and iconRight close the ImageView run; their declared type means the cast made when
   * bind assigns the lookup result throws ClassCastException if the layout element with that id is
   * not an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconRight;

  /**
   * Although named like the input fields around it, inputCategory is declared as a TextView, as
   * are inputPacket and inputSupplier further down. An EditText in the layout would still pass the
   * cast in bind, since EditText extends TextView, but this field would then expose only TextView
   * methods.
   */
  @NonNull
  public final TextView inputCategory;

  /**
   * From here the input… fields are EditText unless they are one of the TextView exceptions; the
   * cast when bind assigns each lookup fails with ClassCastException if the layout uses a plain
   * TextView or any other view that is not an EditText for that id.
   */
  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final EditText inputDiscount;

  @NonNull
  public final EditText inputDuration;

  @NonNull
  public final EditText inputGrosirPurchasePrice;

  @NonNull
  public final EditText inputHeight;

  @NonNull
  public final EditText inputLength;

  @NonNull
  public final EditText inputMinPurchase;

  @NonNull
  public final EditText inputMultiple;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView inputPacket;

  @NonNull
  public final EditText inputPrice;

  @NonNull
  public final EditText inputPriceDiscount;

  /**
   * inputPriceMax and inputPriceMin are two independent EditText views; nothing in the binding
   * relates their contents, so any check between the two values has to be done by the code that
   * reads them.
   */
  @NonNull
  public final EditText inputPriceMax;

  @NonNull
  public final EditText inputPriceMin;

  @NonNull
  public final EditText inputPurchasePrice;

  @NonNull
  public final EditText inputStock;

  @NonNull
  public final TextView inputSupplier;

  @NonNull
  public final EditText inputVideoLink;

  @NonNull
  public final EditText inputWeight;

  @NonNull
  public final EditText inputWeightGrosir;

  @NonNull
  public final EditText inputWidth;

  /**
   * The label… TextViews are declared, passed to the constructor, assigned and looked up in the
   * same alphabetical order, from labelAddress to labelselectNameUser; keeping those four places
   * aligned is what lets a maintainer compare them line by line when a view is added or removed.
   */
  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelCategory;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelDescriptionCount;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelDiscountInput;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final TextView labelGrosirPurchasePrice;

  @NonNull
  public final TextView labelHint;

  @NonNull
  public final TextView labelHintDiscount;

  @NonNull
  public final TextView labelHintGrosir;

  @NonNull
  public final TextView labelHintInsurance;

  @NonNull
  public final TextView labelHintIsAlive;

  @NonNull
  public final TextView labelHintPO;

  /**
   * labelIdr, labelIdr2, labelIdrGrosirPurchasePrice and labelIdrPurchasePrice have distinct ids
   * and are resolved separately in bind, so each must exist in the layout on its own; the presence
   * of one proves nothing about the others.
   */
  @NonNull
  public final TextView labelIdr;

  @NonNull
  public final TextView labelIdr2;

  @NonNull
  public final TextView labelIdrGrosirPurchasePrice;

  @NonNull
  public final TextView labelIdrPurchasePrice;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelInsurance;

  @NonNull
  public final TextView labelIsAlive;

  @NonNull
  public final TextView labelMinPurchase;

  @NonNull
  public final TextView labelMultiple;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelNameCount;

  @NonNull
  public final TextView labelPO;

  @NonNull
  public final TextView labelPacket;

  @NonNull
  public final TextView labelPhoto;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelPriceDiscount;

  @NonNull
  public final TextView labelPriceRange;

  @NonNull
  public final TextView labelPurchasePrice;

  @NonNull
  public final TextView labelRpMax;

  @NonNull
  public final TextView labelRpMin;

  @NonNull
  public final TextView labelSd;

  @NonNull
  public final TextView labelSelectDateProductHarvest;

  @NonNull
  public final TextView labelSelectDetailProduction;

  @NonNull
  public final TextView labelSellingDesc;

  @NonNull
  public final TextView labelShipping;

  @NonNull
  public final TextView labelStock;

  @NonNull
  public final TextView labelSupplier;

  @NonNull
  public final TextView labelSym;

  @NonNull
  public final TextView labelTreacebility;

  @NonNull
  public final TextView labelVideo;

  @NonNull
  public final TextView labelVolume;

  @NonNull
  public final TextView labelWeight;

  @NonNull
  public final TextView labelWeightGrosir;

  /**
   * The lower-case s after label is part of the id itself, because bind uses
   * R.id.labelselectNameUser; changing the spelling in the layout alone removes that constant and
   * this file stops compiling until the lookup is changed too.
   */
  @NonNull
  public final TextView labelselectNameUser;

  /**
   * The layout… containers are mostly RelativeLayout; layoutInputVolume and layoutLinear are
   * LinearLayout, as are the later layoutDetailIsAlive and layoutDetailTypeDiscount. Changing a
   * container's element type in the layout means changing both this field's type and the local
   * variable's type in bind, or the cast at lookup time throws.
   */
  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final RelativeLayout layoutDetailVideoLink;

  @NonNull
  public final RelativeLayout layoutGrosirPurchasePrice;

  @NonNull
  public final RelativeLayout layoutInputDescription;

  @NonNull
  public final RelativeLayout layoutInputHeight;

  @NonNull
  public final RelativeLayout layoutInputLength;

  @NonNull
  public final RelativeLayout layoutInputName;

  @NonNull
  public final RelativeLayout layoutInputPacket;

  @NonNull
  public final RelativeLayout layoutInputSupplier;

  @NonNull
  public final RelativeLayout layoutInputVideoLink;

  @NonNull
  public final LinearLayout layoutInputVolume;

  @NonNull
  public final RelativeLayout layoutInputWidth;

  @NonNull
  public final RelativeLayout layoutInsurance;

  @NonNull
  public final RelativeLayout layoutIsAlive;

  @NonNull
  public final RelativeLayout layoutLabelDescription;

  @NonNull
  public final RelativeLayout layoutLabelGrosir;

  @NonNull
  public final RelativeLayout layoutLabelInsurance;

  @NonNull
  public final RelativeLayout layoutLabelName;

  @NonNull
  public final RelativeLayout layoutLabelPacket;

  @NonNull
  public final RelativeLayout layoutLabelPhoto;

  @NonNull
  public final RelativeLayout layoutLabelSupplier;

  @NonNull
  public final RelativeLayout layoutLabelTransactionSafe;

  @NonNull
  public final RelativeLayout layoutLabelTreacebility;

  @NonNull
  public final RelativeLayout layoutLabelVideo;

  @NonNull
  public final RelativeLayout layoutLabelVolume;

  @NonNull
  public final LinearLayout layoutLinear;

  @NonNull
  public final RelativeLayout layoutMultiple;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutPurchasePrice;

  /**
   * layoutRadioOneTimeSelling and layoutRadioRegular are bound separately from radioOneTimeSelling
   * and radioRegular; the binding does not connect a container to any button, so any link between
   * tapping a container and checking a button has to be set up by the caller.
   */
  @NonNull
  public final RelativeLayout layoutRadioOneTimeSelling;

  @NonNull
  public final RelativeLayout layoutRadioRegular;

  @NonNull
  public final RelativeLayout layoutReadTnCIsAlive;

  @NonNull
  public final RelativeLayout layoutSelectDateProductHarvest;

  @NonNull
  public final RelativeLayout layoutSelectDetailProduction;

  @NonNull
  public final RelativeLayout layoutSelectNameUser;

  @NonNull
  public final RelativeLayout layoutShippingData;

  @NonNull
  public final RelativeLayout layoutSupplierAddress;

  @NonNull
  public final RelativeLayout layoutTreacebility;

  @NonNull
  public final RelativeLayout layoutWeight;

  @NonNull
  public final RelativeLayout layoutWeightGrosir;

  /**
   * The line… fields are typed as bare View, so only View methods such as setVisibility are
   * available on them. bind still requires each one, from line0 through lineW in declared order,
   * so a layout that drops any of them fails to bind even though nothing else in this class uses
   * it.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line00;

  @NonNull
  public final View line01;

  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line14;

  @NonNull
  public final View line2;

  @NonNull
  public final View line20;

  @NonNull
  public final View line201;

  @NonNull
  public final View line203;

  @NonNull
  public final View line204;

  @NonNull
  public final View line205;

  @NonNull
  public final View line4;

  @NonNull
  public final View line41;

  @NonNull
  public final View line42;

  @NonNull
  public final View line5;

  @NonNull
  public final View line51;

  @NonNull
  public final View line52;

  @NonNull
  public final View line6;

  @NonNull
  public final View line61;

  @NonNull
  public final View line611;

  @NonNull
  public final View line71;

  @NonNull
  public final View line8;

  @NonNull
  public final View line81;

  @NonNull
  public final View line9;

  @NonNull
  public final View line91;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineL;

  @NonNull
  public final View lineW;

  /**
   * Typed as the project's FixFocusErrorNestedScrollView rather than a framework scroll view, so
   * the element with this id in the layout has to be that class or a subclass of it, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout nonGrosirLayout;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final RelativeLayout poLayout;

  /**
   * pointCategory through pointVolume are TextViews declared in one run and looked up
   * consecutively in bind right after poLayout; each is an independent view with its own id.
   */
  @NonNull
  public final TextView pointCategory;

  @NonNull
  public final TextView pointDescription;

  @NonNull
  public final TextView pointName;

  @NonNull
  public final TextView pointPacket;

  @NonNull
  public final TextView pointPhoto;

  @NonNull
  public final TextView pointSupplier;

  @NonNull
  public final TextView pointVolume;

  /**
   * Held as a LinearLayout rather than a RadioGroup, so RadioGroup methods such as check or
   * getCheckedRadioButtonId are not available through this field. The four RadioButton fields
   * below are separate references, and the binding itself does nothing to keep only one of them
   * checked.
   */
  @NonNull
  public final LinearLayout radioGroupIsAlive;

  @NonNull
  public final RadioButton radioLand;

  @NonNull
  public final RadioButton radioOneTimeSelling;

  @NonNull
  public final RadioButton radioRegular;

  @NonNull
  public final RadioButton radioWater;

  @NonNull
  public final RelativeLayout rangePriceLayout;

  /**
   * Only the RecyclerView reference is captured; bind sets no adapter on it, so the list shows
   * items only once an adapter is set on this reference after binding.
   */
  @NonNull
  public final RecyclerView revListPhoto;

  /**
   * The select… fields are TextViews, not Spinners, so they expose no selection API; whatever
   * value they display comes from setting their text. Each of them has a similarly named iconDown…
   * ImageView declared above.
   */
  @NonNull
  public final TextView selectDateProductHarvest;

  @NonNull
  public final TextView selectDetailProduction;

  @NonNull
  public final TextView selectDurationType;

  @NonNull
  public final TextView selectGrosirPurchaseUnit;

  @NonNull
  public final TextView selectNameUser;

  @NonNull
  public final TextView selectPurchaseUnit;

  @NonNull
  public final TextView selectUnit;

  @NonNull
  public final TextView selectUnitDiscount;

  @NonNull
  public final TextView selectUnitMinPurchase;

  @NonNull
  public final TextView supplierAddress;

  /**
   * The five SwitchCompat fields from switchToDiscount to switchToPO come from AppCompat, so the
   * layout must use SwitchCompat or a subclass for these ids; a framework Switch is not a
   * SwitchCompat and would fail the cast in bind. This class never reads or sets their checked
   * state.
   */
  @NonNull
  public final SwitchCompat switchToDiscount;

  @NonNull
  public final SwitchCompat switchToGrosir;

  @NonNull
  public final SwitchCompat switchToInsurance;

  @NonNull
  public final SwitchCompat switchToIsAlive;

  @NonNull
  public final SwitchCompat switchToPO;

  @NonNull
  public final ImageView thumbnailVideo;

  @NonNull
  public final TextView titleVideo;

  /**
   * Unlike the other fields this holds a nested binding object rather than a view. bind builds it
   * from the view found under R.id.toolbar, so views inside the toolbar are reached through this
   * object's own fields rather than through this class.
   */
  @NonNull
  public final ToolbarDefaultNextBinding toolbar;

  /**
   * unitH, unitL, unitMultiple, unitRangePrice, unitW, unitWeight and unitWeightGrosir are
   * TextViews in alphabetical order; the lone unit field is not in this run but declared
   * afterwards with the appended group.
   */
  @NonNull
  public final TextView unitH;

  @NonNull
  public final TextView unitL;

  @NonNull
  public final TextView unitMultiple;

  @NonNull
  public final TextView unitRangePrice;

  @NonNull
  public final TextView unitW;

  @NonNull
  public final TextView unitWeight;

  @NonNull
  public final TextView unitWeightGrosir;

  /**
   * From unit onward the fields break the alphabetical run: they are declared, passed to the
   * constructor, assigned and looked up after unitWeightGrosir in each of those places, and the
   * positional constructor call at the end of bind relies on this exact order.
   */
  @NonNull
  public final TextView unit;

  /**
   * supplier is a TextView distinct from inputSupplier, labelSupplier, pointSupplier and
   * supplierAddress; bind resolves each of those ids separately, so finding one says nothing about
   * whether the others exist.
   */
  @NonNull
  public final TextView supplier;

  /**
   * containerSupplierAddress is a LinearLayout while the similarly named layoutSupplierAddress is
   * a RelativeLayout; they are separate views under separate ids.
   */
  @NonNull
  public final LinearLayout containerSupplierAddress;

  @NonNull
  public final TextView detailProduction;

  @NonNull
  public final TextView labelDetailVideoUrl;

  @NonNull
  public final LinearLayout layoutDetailIsAlive;

  @NonNull
  public final LinearLayout layoutDetailTypeDiscount;

  /**
   * formGrosirInput is the last field declared, the last constructor parameter and the last id
   * looked up in bind, so it is also the last id that can be named in the missing-view message.
   */
  @NonNull
  public final LinearLayout formGrosirInput;

  private ActivityCreateProductNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPhoto, @NonNull LinearLayout btnAddPhoto,
      @NonNull ImageView clearVideoLink, @NonNull TextView descVideo,
      @NonNull RelativeLayout discontLayout, @NonNull RelativeLayout grosirLayout,
      @NonNull ImageView helpDescription, @NonNull ImageView helpInsurance,
      @NonNull ImageView helpName, @NonNull ImageView helpPacket, @NonNull ImageView helpPhoto,
      @NonNull ImageView helpSupplier, @NonNull ImageView helpVideo, @NonNull ImageView helpVolume,
      @NonNull ImageView iconDown, @NonNull ImageView iconDownDateProductHarvest,
      @NonNull ImageView iconDownDetailProduction, @NonNull ImageView iconDownDurationType,
      @NonNull ImageView iconDownNameUser, @NonNull ImageView iconDownPacket,
      @NonNull ImageView iconDownSelectGrosirPurchaseUnit,
      @NonNull ImageView iconDownSelectPurchaseUnit, @NonNull ImageView iconDownSelectUnit,
      @NonNull ImageView iconDownSelectUnitDiscount,
      @NonNull ImageView iconDownSelectUnitMinPurchase, @NonNull ImageView iconDownSupplier,
      @NonNull ImageView iconInfo, @NonNull ImageView iconRight, @NonNull TextView inputCategory,
      @NonNull EditText inputDescription, @NonNull EditText inputDiscount,
      @NonNull EditText inputDuration, @NonNull EditText inputGrosirPurchasePrice,
      @NonNull EditText inputHeight, @NonNull EditText inputLength,
      @NonNull EditText inputMinPurchase, @NonNull EditText inputMultiple,
      @NonNull EditText inputName, @NonNull TextView inputPacket, @NonNull EditText inputPrice,
      @NonNull EditText inputPriceDiscount, @NonNull EditText inputPriceMax,
      @NonNull EditText inputPriceMin, @NonNull EditText inputPurchasePrice,
      @NonNull EditText inputStock, @NonNull TextView inputSupplier,
      @NonNull EditText inputVideoLink, @NonNull EditText inputWeight,
      @NonNull EditText inputWeightGrosir, @NonNull EditText inputWidth,
      @NonNull TextView labelAddress, @NonNull TextView labelCategory,
      @NonNull TextView labelDescription, @NonNull TextView labelDescriptionCount,
      @NonNull TextView labelDiscount, @NonNull TextView labelDiscountInput,
      @NonNull TextView labelDuration, @NonNull TextView labelGrosir,
      @NonNull TextView labelGrosirPurchasePrice, @NonNull TextView labelHint,
      @NonNull TextView labelHintDiscount, @NonNull TextView labelHintGrosir,
      @NonNull TextView labelHintInsurance, @NonNull TextView labelHintIsAlive,
      @NonNull TextView labelHintPO, @NonNull TextView labelIdr, @NonNull TextView labelIdr2,
      @NonNull TextView labelIdrGrosirPurchasePrice, @NonNull TextView labelIdrPurchasePrice,
      @NonNull TextView labelInfo, @NonNull TextView labelInsurance, @NonNull TextView labelIsAlive,
      @NonNull TextView labelMinPurchase, @NonNull TextView labelMultiple,
      @NonNull TextView labelName, @NonNull TextView labelNameCount, @NonNull TextView labelPO,
      @NonNull TextView labelPacket, @NonNull TextView labelPhoto, @NonNull TextView labelPrice,
      @NonNull TextView labelPriceDiscount, @NonNull TextView labelPriceRange,
      @NonNull TextView labelPurchasePrice, @NonNull TextView labelRpMax,
      @NonNull TextView labelRpMin, @NonNull TextView labelSd,
      @NonNull TextView labelSelectDateProductHarvest,
      @NonNull TextView labelSelectDetailProduction, @NonNull TextView labelSellingDesc,
      @NonNull TextView labelShipping, @NonNull TextView labelStock,
      @NonNull TextView labelSupplier, @NonNull TextView labelSym,
      @NonNull TextView labelTreacebility, @NonNull TextView labelVideo,
      @NonNull TextView labelVolume, @NonNull TextView labelWeight,
      @NonNull TextView labelWeightGrosir, @NonNull TextView labelselectNameUser,
      @NonNull RelativeLayout layoutCategory, @NonNull RelativeLayout layoutDetailVideoLink,
      @NonNull RelativeLayout layoutGrosirPurchasePrice,
      @NonNull RelativeLayout layoutInputDescription, @NonNull RelativeLayout layoutInputHeight,
      @NonNull RelativeLayout layoutInputLength, @NonNull RelativeLayout layoutInputName,
      @NonNull RelativeLayout layoutInputPacket, @NonNull RelativeLayout layoutInputSupplier,
      @NonNull RelativeLayout layoutInputVideoLink, @NonNull LinearLayout layoutInputVolume,
      @NonNull RelativeLayout layoutInputWidth, @NonNull RelativeLayout layoutInsurance,
      @NonNull RelativeLayout layoutIsAlive, @NonNull RelativeLayout layoutLabelDescription,
      @NonNull RelativeLayout layoutLabelGrosir, @NonNull RelativeLayout layoutLabelInsurance,
      @NonNull RelativeLayout layoutLabelName, @NonNull RelativeLayout layoutLabelPacket,
      @NonNull RelativeLayout layoutLabelPhoto, @NonNull RelativeLayout layoutLabelSupplier,
      @NonNull RelativeLayout layoutLabelTransactionSafe,
      @NonNull RelativeLayout layoutLabelTreacebility, @NonNull RelativeLayout layoutLabelVideo,
      @NonNull RelativeLayout layoutLabelVolume, @NonNull LinearLayout layoutLinear,
      @NonNull RelativeLayout layoutMultiple, @NonNull RelativeLayout layoutPrice,
      @NonNull RelativeLayout layoutPurchasePrice,
      @NonNull RelativeLayout layoutRadioOneTimeSelling,
      @NonNull RelativeLayout layoutRadioRegular, @NonNull RelativeLayout layoutReadTnCIsAlive,
      @NonNull RelativeLayout layoutSelectDateProductHarvest,
      @NonNull RelativeLayout layoutSelectDetailProduction,
      @NonNull RelativeLayout layoutSelectNameUser, @NonNull RelativeLayout layoutShippingData,
      @NonNull RelativeLayout layoutSupplierAddress, @NonNull RelativeLayout layoutTreacebility,
      @NonNull RelativeLayout layoutWeight, @NonNull RelativeLayout layoutWeightGrosir,
      @NonNull View line0, @NonNull View line00, @NonNull View line01, @NonNull View line1,
      @NonNull View line10, @NonNull View line11, @NonNull View line12, @NonNull View line13,
      @NonNull View line14, @NonNull View line2, @NonNull View line20, @NonNull View line201,
      @NonNull View line203, @NonNull View line204, @NonNull View line205, @NonNull View line4,
      @NonNull View line41, @NonNull View line42, @NonNull View line5, @NonNull View line51,
      @NonNull View line52, @NonNull View line6, @NonNull View line61, @NonNull View line611,
      @NonNull View line71, @NonNull View line8, @NonNull View line81, @NonNull View line9,
      @NonNull View line91, @NonNull View lineH, @NonNull View lineL, @NonNull View lineW,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RelativeLayout nonGrosirLayout, @NonNull TextView percentage,
      @NonNull RelativeLayout poLayout, @NonNull TextView pointCategory,
      @NonNull TextView pointDescription, @NonNull TextView pointName,
      @NonNull TextView pointPacket, @NonNull TextView pointPhoto, @NonNull TextView pointSupplier,
      @NonNull TextView pointVolume, @NonNull LinearLayout radioGroupIsAlive,
      @NonNull RadioButton radioLand, @NonNull RadioButton radioOneTimeSelling,
      @NonNull RadioButton radioRegular, @NonNull RadioButton radioWater,
      @NonNull RelativeLayout rangePriceLayout, @NonNull RecyclerView revListPhoto,
      @NonNull TextView selectDateProductHarvest, @NonNull TextView selectDetailProduction,
      @NonNull TextView selectDurationType, @NonNull TextView selectGrosirPurchaseUnit,
      @NonNull TextView selectNameUser, @NonNull TextView selectPurchaseUnit,
      @NonNull TextView selectUnit, @NonNull TextView selectUnitDiscount,
      @NonNull TextView selectUnitMinPurchase, @NonNull TextView supplierAddress,
      @NonNull SwitchCompat switchToDiscount, @NonNull SwitchCompat switchToGrosir,
      @NonNull SwitchCompat switchToInsurance, @NonNull SwitchCompat switchToIsAlive,
      @NonNull SwitchCompat switchToPO, @NonNull ImageView thumbnailVideo,
      @NonNull TextView titleVideo, @NonNull ToolbarDefaultNextBinding toolbar,
      @NonNull TextView unitH, @NonNull TextView unitL, @NonNull TextView unitMultiple,
      @NonNull TextView unitRangePrice, @NonNull TextView unitW, @NonNull TextView unitWeight,
      @NonNull TextView unitWeightGrosir,
      @NonNull TextView unit, @NonNull TextView supplier,
      @NonNull LinearLayout containerSupplierAddress, @NonNull TextView detailProduction,
      @NonNull TextView labelDetailVideoUrl, @NonNull LinearLayout layoutDetailIsAlive,
      @NonNull LinearLayout layoutDetailTypeDiscount, @NonNull LinearLayout formGrosirInput) {
    // Each assignment stores the very object bind found, with no copy, so a field and the view on
    // screen are the same object and changes made through the field show up directly in the
    // hierarchy.
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.btnAddPhoto = btnAddPhoto;
    this.clearVideoLink = clearVideoLink;
    this.descVideo = descVideo;
    this.discontLayout = discontLayout;
    this.grosirLayout = grosirLayout;
    this.helpDescription = helpDescription;
    this.helpInsurance = helpInsurance;
    this.helpName = helpName;
    this.helpPacket = helpPacket;
    this.helpPhoto = helpPhoto;
    this.helpSupplier = helpSupplier;
    this.helpVideo = helpVideo;
    this.helpVolume = helpVolume;
    this.iconDown = iconDown;
    this.iconDownDateProductHarvest = iconDownDateProductHarvest;
    this.iconDownDetailProduction = iconDownDetailProduction;
    this.iconDownDurationType = iconDownDurationType;
    this.iconDownNameUser = iconDownNameUser;
    this.iconDownPacket = iconDownPacket;
    this.iconDownSelectGrosirPurchaseUnit = iconDownSelectGrosirPurchaseUnit;
    this.iconDownSelectPurchaseUnit = iconDownSelectPurchaseUnit;
    this.iconDownSelectUnit = iconDownSelectUnit;
    this.iconDownSelectUnitDiscount = iconDownSelectUnitDiscount;
    this.iconDownSelectUnitMinPurchase = iconDownSelectUnitMinPurchase;
    this.iconDownSupplier = iconDownSupplier;
    this.iconInfo = iconInfo;
    this.iconRight = iconRight;
    this.inputCategory = inputCategory;
    this.inputDescription = inputDescription;
    this.inputDiscount = inputDiscount;
    this.inputDuration = inputDuration;
    this.inputGrosirPurchasePrice = inputGrosirPurchasePrice;
    this.inputHeight = inputHeight;
    this.inputLength = inputLength;
    this.inputMinPurchase = inputMinPurchase;
    this.inputMultiple = inputMultiple;
    this.inputName = inputName;
    this.inputPacket = inputPacket;
    this.inputPrice = inputPrice;
    this.inputPriceDiscount = inputPriceDiscount;
    this.inputPriceMax = inputPriceMax;
    this.inputPriceMin = inputPriceMin;
    this.inputPurchasePrice = inputPurchasePrice;
    this.inputStock = inputStock;
    this.inputSupplier = inputSupplier;
    this.inputVideoLink = inputVideoLink;
    this.inputWeight = inputWeight;
    this.inputWeightGrosir = inputWeightGrosir;
    this.inputWidth = inputWidth;
    this.labelAddress = labelAddress;
    this.labelCategory = labelCategory;
    this.labelDescription = labelDescription;
    this.labelDescriptionCount = labelDescriptionCount;
    this.labelDiscount = labelDiscount;
    this.labelDiscountInput = labelDiscountInput;
    this.labelDuration = labelDuration;
    this.labelGrosir = labelGrosir;
    this.labelGrosirPurchasePrice = labelGrosirPurchasePrice;
    this.labelHint = labelHint;
    this.labelHintDiscount = labelHintDiscount;
    this.labelHintGrosir = labelHintGrosir;
    this.labelHintInsurance = labelHintInsurance;
    this.labelHintIsAlive = labelHintIsAlive;
    this.labelHintPO = labelHintPO;
    this.labelIdr = labelIdr;
    this.labelIdr2 = labelIdr2;
    this.labelIdrGrosirPurchasePrice = labelIdrGrosirPurchasePrice;
    this.labelIdrPurchasePrice = labelIdrPurchasePrice;
    this.labelInfo = labelInfo;
    this.labelInsurance = labelInsurance;
    this.labelIsAlive = labelIsAlive;
    this.labelMinPurchase = labelMinPurchase;
    this.labelMultiple = labelMultiple;
    this.labelName = labelName;
    this.labelNameCount = labelNameCount;
    this.labelPO = labelPO;
    this.labelPacket = labelPacket;
    this.labelPhoto = labelPhoto;
    this.labelPrice = labelPrice;
    this.labelPriceDiscount = labelPriceDiscount;
    this.labelPriceRange = labelPriceRange;
    this.labelPurchasePrice = labelPurchasePrice;
    this.labelRpMax = labelRpMax;
    this.labelRpMin = labelRpMin;
    this.labelSd = labelSd;
    this.labelSelectDateProductHarvest = labelSelectDateProductHarvest;
    this.labelSelectDetailProduction = labelSelectDetailProduction;
    this.labelSellingDesc = labelSellingDesc;
    this.labelShipping = labelShipping;
    this.labelStock = labelStock;
    this.labelSupplier = labelSupplier;
    this.labelSym = labelSym;
    this.labelTreacebility = labelTreacebility;
    this.labelVideo = labelVideo;
    this.labelVolume = labelVolume;
    this.labelWeight = labelWeight;
    this.labelWeightGrosir = labelWeightGrosir;
    this.labelselectNameUser = labelselectNameUser;
    this.layoutCategory = layoutCategory;
    this.layoutDetailVideoLink = layoutDetailVideoLink;
    this.layoutGrosirPurchasePrice = layoutGrosirPurchasePrice;
    this.layoutInputDescription = layoutInputDescription;
    this.layoutInputHeight = layoutInputHeight;
    this.layoutInputLength = layoutInputLength;
    this.layoutInputName = layoutInputName;
    this.layoutInputPacket = layoutInputPacket;
    this.layoutInputSupplier = layoutInputSupplier;
    this.layoutInputVideoLink = layoutInputVideoLink;
    this.layoutInputVolume = layoutInputVolume;
    this.layoutInputWidth = layoutInputWidth;
    this.layoutInsurance = layoutInsurance;
    this.layoutIsAlive = layoutIsAlive;
    this.layoutLabelDescription = layoutLabelDescription;
    this.layoutLabelGrosir = layoutLabelGrosir;
    this.layoutLabelInsurance = layoutLabelInsurance;
    this.layoutLabelName = layoutLabelName;
    this.layoutLabelPacket = layoutLabelPacket;
    this.layoutLabelPhoto = layoutLabelPhoto;
    this.layoutLabelSupplier = layoutLabelSupplier;
    this.layoutLabelTransactionSafe = layoutLabelTransactionSafe;
    this.layoutLabelTreacebility = layoutLabelTreacebility;
    this.layoutLabelVideo = layoutLabelVideo;
    this.layoutLabelVolume = layoutLabelVolume;
    this.layoutLinear = layoutLinear;
    this.layoutMultiple = layoutMultiple;
    this.layoutPrice = layoutPrice;
    this.layoutPurchasePrice = layoutPurchasePrice;
    this.layoutRadioOneTimeSelling = layoutRadioOneTimeSelling;
    this.layoutRadioRegular = layoutRadioRegular;
    this.layoutReadTnCIsAlive = layoutReadTnCIsAlive;
    this.layoutSelectDateProductHarvest = layoutSelectDateProductHarvest;
    this.layoutSelectDetailProduction = layoutSelectDetailProduction;
    this.layoutSelectNameUser = layoutSelectNameUser;
    this.layoutShippingData = layoutShippingData;
    this.layoutSupplierAddress = layoutSupplierAddress;
    this.layoutTreacebility = layoutTreacebility;
    this.layoutWeight = layoutWeight;
    this.layoutWeightGrosir = layoutWeightGrosir;
    this.line0 = line0;
    this.line00 = line00;
    this.line01 = line01;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line2 = line2;
    this.line20 = line20;
    this.line201 = line201;
    this.line203 = line203;
    this.line204 = line204;
    this.line205 = line205;
    this.line4 = line4;
    this.line41 = line41;
    this.line42 = line42;
    this.line5 = line5;
    this.line51 = line51;
    this.line52 = line52;
    this.line6 = line6;
    this.line61 = line61;
    this.line611 = line611;
    this.line71 = line71;
    this.line8 = line8;
    this.line81 = line81;
    this.line9 = line9;
    this.line91 = line91;
    this.lineH = lineH;
    this.lineL = lineL;
    this.lineW = lineW;
    this.nestedScrollView = nestedScrollView;
    this.nonGrosirLayout = nonGrosirLayout;
    this.percentage = percentage;
    this.poLayout = poLayout;
    this.pointCategory = pointCategory;
    this.pointDescription = pointDescription;
    this.pointName = pointName;
    this.pointPacket = pointPacket;
    this.pointPhoto = pointPhoto;
    this.pointSupplier = pointSupplier;
    this.pointVolume = pointVolume;
    this.radioGroupIsAlive = radioGroupIsAlive;
    this.radioLand = radioLand;
    this.radioOneTimeSelling = radioOneTimeSelling;
    this.radioRegular = radioRegular;
    this.radioWater = radioWater;
    this.rangePriceLayout = rangePriceLayout;
    this.revListPhoto = revListPhoto;
    this.selectDateProductHarvest = selectDateProductHarvest;
    this.selectDetailProduction = selectDetailProduction;
    this.selectDurationType = selectDurationType;
    this.selectGrosirPurchaseUnit = selectGrosirPurchaseUnit;
    this.selectNameUser = selectNameUser;
    this.selectPurchaseUnit = selectPurchaseUnit;
    this.selectUnit = selectUnit;
    this.selectUnitDiscount = selectUnitDiscount;
    this.selectUnitMinPurchase = selectUnitMinPurchase;
    this.supplierAddress = supplierAddress;
    this.switchToDiscount = switchToDiscount;
    this.switchToGrosir = switchToGrosir;
    this.switchToInsurance = switchToInsurance;
    this.switchToIsAlive = switchToIsAlive;
    this.switchToPO = switchToPO;
    this.thumbnailVideo = thumbnailVideo;
    this.titleVideo = titleVideo;
    // Stores the nested ToolbarDefaultNextBinding built in bind, not the toolbar view itself; the
    // raw view is reachable only through that nested object.
    this.toolbar = toolbar;
    this.unitH = unitH;
    this.unitL = unitL;
    this.unitMultiple = unitMultiple;
    this.unitRangePrice = unitRangePrice;
    this.unitW = unitW;
    this.unitWeight = unitWeight;
    this.unitWeightGrosir = unitWeightGrosir;
    // The assignments from unit to formGrosirInput follow the appended parameter order rather than
    // the alphabetical one, matching the field declarations above.
    this.unit = unit;
    this.supplier = supplier;
    this.containerSupplierAddress = containerSupplierAddress;
    this.detailProduction = detailProduction;
    this.labelDetailVideoUrl = labelDetailVideoUrl;
    this.layoutDetailIsAlive = layoutDetailIsAlive;
    this.layoutDetailTypeDiscount = layoutDetailTypeDiscount;
    this.formGrosirInput = formGrosirInput;
  }

  /**
   * Narrows the interface's return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast. It returns the same object every time: the
   * root that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater does not turn the root element's layout_ attributes into LayoutParams, so the
   * root has none until a container that it is later added to assigns them.
   */
  @NonNull
  public static ActivityCreateProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException before bind runs. When attachToParent is false, parent is used only while
   * inflating, to build layout params for the root.
   */
  @NonNull
  public static ActivityCreateProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the new root, and bind must receive the
    // layout's own root to find its children and to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_create_product_new, parent, false);
    // Attaching happens only after inflation and before bind, so by the time the lookups run the
    // root already sits in the parent; a bind failure then still leaves the root added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so getRoot on the result is the layout's top
    // RelativeLayout in both the attached and the detached case.
    return bind(root);
  }

  /**
   * Builds a binding for a root that is already inflated. ViewBindings.findChildViewById returns
   * null when rootView is not a ViewGroup; otherwise it searches each direct child in index order
   * with findViewById and returns the first match, so with a duplicate id the copy under the
   * lower-indexed child wins. The root itself is never matched. A null root is not supported: the
   * lookup finds nothing and the message step then dereferences that null root.
   */
  @NonNull
  public static ActivityCreateProductNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Labelled block used as a single exit on failure: any break missingId jumps past the return
    // to the code after the block, while reaching the end of the lookups returns normally. Code
    // after the block therefore runs only when a lookup failed. The label shares its name with the
    // String declared later, which Java allows because labels and variables are separate
    // namespaces.
    missingId: {
      // First lookup. If rootView is not a ViewGroup, this call already returns null, so the
      // exception names addPhoto; if every view is present, the id variable ends up holding
      // R.id.formGrosirInput but is then never read.
      id = R.id.addPhoto;
      TextView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      // The lookup returns an unchecked generic result, so the real type check happens when it is
      // assigned to this LinearLayout variable; a view of another type under R.id.btnAddPhoto
      // throws ClassCastException here rather than producing a null, and the missing-view message
      // is not used.
      id = R.id.btnAddPhoto;
      LinearLayout btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.clearVideoLink;
      ImageView clearVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (clearVideoLink == null) {
        break missingId;
      }

      id = R.id.descVideo;
      TextView descVideo = ViewBindings.findChildViewById(rootView, id);
      if (descVideo == null) {
        break missingId;
      }

      id = R.id.discontLayout;
      RelativeLayout discontLayout = ViewBindings.findChildViewById(rootView, id);
      if (discontLayout == null) {
        break missingId;
      }

      id = R.id.grosirLayout;
      RelativeLayout grosirLayout = ViewBindings.findChildViewById(rootView, id);
      if (grosirLayout == null) {
        break missingId;
      }

      id = R.id.helpDescription;
      ImageView helpDescription = ViewBindings.findChildViewById(rootView, id);
      if (helpDescription == null) {
        break missingId;
      }

      id = R.id.helpInsurance;
      ImageView helpInsurance = ViewBindings.findChildViewById(rootView, id);
      if (helpInsurance == null) {
        break missingId;
      }

      id = R.id.helpName;
      ImageView helpName = ViewBindings.findChildViewById(rootView, id);
      if (helpName == null) {
        break missingId;
      }

      id = R.id.helpPacket;
      ImageView helpPacket = ViewBindings.findChildViewById(rootView, id);
      if (helpPacket == null) {
        break missingId;
      }

      id = R.id.helpPhoto;
      ImageView helpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (helpPhoto == null) {
        break missingId;
      }

      id = R.id.helpSupplier;
      ImageView helpSupplier = ViewBindings.findChildViewById(rootView, id);
      if (helpSupplier == null) {
        break missingId;
      }

      id = R.id.helpVideo;
      ImageView helpVideo = ViewBindings.findChildViewById(rootView, id);
      if (helpVideo == null) {
        break missingId;
      }

      id = R.id.helpVolume;
      ImageView helpVolume = ViewBindings.findChildViewById(rootView, id);
      if (helpVolume == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.iconDownDateProductHarvest;
      ImageView iconDownDateProductHarvest = ViewBindings.findChildViewById(rootView, id);
      if (iconDownDateProductHarvest == null) {
        break missingId;
      }

      id = R.id.iconDownDetailProduction;
      ImageView iconDownDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (iconDownDetailProduction == null) {
        break missingId;
      }

      id = R.id.iconDownDurationType;
      ImageView iconDownDurationType = ViewBindings.findChildViewById(rootView, id);
      if (iconDownDurationType == null) {
        break missingId;
      }

      id = R.id.iconDownNameUser;
      ImageView iconDownNameUser = ViewBindings.findChildViewById(rootView, id);
      if (iconDownNameUser == null) {
        break missingId;
      }

      id = R.id.iconDownPacket;
      ImageView iconDownPacket = ViewBindings.findChildViewById(rootView, id);
      if (iconDownPacket == null) {
        break missingId;
      }

      id = R.id.iconDownSelectGrosirPurchaseUnit;
      ImageView iconDownSelectGrosirPurchaseUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconDownSelectGrosirPurchaseUnit == null) {
        break missingId;
      }

      id = R.id.iconDownSelectPurchaseUnit;
      ImageView iconDownSelectPurchaseUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconDownSelectPurchaseUnit == null) {
        break missingId;
      }

      id = R.id.iconDownSelectUnit;
      ImageView iconDownSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconDownSelectUnit == null) {
        break missingId;
      }

      id = R.id.iconDownSelectUnitDiscount;
      ImageView iconDownSelectUnitDiscount = ViewBindings.findChildViewById(rootView, id);
      if (iconDownSelectUnitDiscount == null) {
        break missingId;
      }

      id = R.id.iconDownSelectUnitMinPurchase;
      ImageView iconDownSelectUnitMinPurchase = ViewBindings.findChildViewById(rootView, id);
      if (iconDownSelectUnitMinPurchase == null) {
        break missingId;
      }

      id = R.id.iconDownSupplier;
      ImageView iconDownSupplier = ViewBindings.findChildViewById(rootView, id);
      if (iconDownSupplier == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // inputCategory is found as a TextView, so an EditText or any other TextView subclass in the
      // layout passes; only a view outside the TextView hierarchy fails the cast.
      id = R.id.inputCategory;
      TextView inputCategory = ViewBindings.findChildViewById(rootView, id);
      if (inputCategory == null) {
        break missingId;
      }

      // From here the EditText locals demand an EditText or subclass; a plain TextView with this
      // id throws ClassCastException on assignment, which is separate from the null check that
      // follows.
      id = R.id.inputDescription;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputDiscount;
      EditText inputDiscount = ViewBindings.findChildViewById(rootView, id);
      if (inputDiscount == null) {
        break missingId;
      }

      id = R.id.inputDuration;
      EditText inputDuration = ViewBindings.findChildViewById(rootView, id);
      if (inputDuration == null) {
        break missingId;
      }

      id = R.id.inputGrosirPurchasePrice;
      EditText inputGrosirPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (inputGrosirPurchasePrice == null) {
        break missingId;
      }

      id = R.id.inputHeight;
      EditText inputHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputHeight == null) {
        break missingId;
      }

      id = R.id.inputLength;
      EditText inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.inputMinPurchase;
      EditText inputMinPurchase = ViewBindings.findChildViewById(rootView, id);
      if (inputMinPurchase == null) {
        break missingId;
      }

      id = R.id.inputMultiple;
      EditText inputMultiple = ViewBindings.findChildViewById(rootView, id);
      if (inputMultiple == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPacket;
      TextView inputPacket = ViewBindings.findChildViewById(rootView, id);
      if (inputPacket == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      EditText inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.inputPriceDiscount;
      EditText inputPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceDiscount == null) {
        break missingId;
      }

      id = R.id.inputPriceMax;
      EditText inputPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceMax == null) {
        break missingId;
      }

      id = R.id.inputPriceMin;
      EditText inputPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceMin == null) {
        break missingId;
      }

      id = R.id.inputPurchasePrice;
      EditText inputPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPurchasePrice == null) {
        break missingId;
      }

      id = R.id.inputStock;
      EditText inputStock = ViewBindings.findChildViewById(rootView, id);
      if (inputStock == null) {
        break missingId;
      }

      id = R.id.inputSupplier;
      TextView inputSupplier = ViewBindings.findChildViewById(rootView, id);
      if (inputSupplier == null) {
        break missingId;
      }

      id = R.id.inputVideoLink;
      EditText inputVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (inputVideoLink == null) {
        break missingId;
      }

      id = R.id.inputWeight;
      EditText inputWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputWeight == null) {
        break missingId;
      }

      id = R.id.inputWeightGrosir;
      EditText inputWeightGrosir = ViewBindings.findChildViewById(rootView, id);
      if (inputWeightGrosir == null) {
        break missingId;
      }

      id = R.id.inputWidth;
      EditText inputWidth = ViewBindings.findChildViewById(rootView, id);
      if (inputWidth == null) {
        break missingId;
      }

      // The label lookups begin here and keep the same order as the label fields; this order
      // decides which missing label is reported when several are absent, since the first one
      // checked wins.
      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelCategory;
      TextView labelCategory = ViewBindings.findChildViewById(rootView, id);
      if (labelCategory == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelDescriptionCount;
      TextView labelDescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionCount == null) {
        break missingId;
      }

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.labelDiscountInput;
      TextView labelDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscountInput == null) {
        break missingId;
      }

      id = R.id.labelDuration;
      TextView labelDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.labelGrosirPurchasePrice;
      TextView labelGrosirPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosirPurchasePrice == null) {
        break missingId;
      }

      id = R.id.labelHint;
      TextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.id.labelHintDiscount;
      TextView labelHintDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelHintDiscount == null) {
        break missingId;
      }

      id = R.id.labelHintGrosir;
      TextView labelHintGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelHintGrosir == null) {
        break missingId;
      }

      id = R.id.labelHintInsurance;
      TextView labelHintInsurance = ViewBindings.findChildViewById(rootView, id);
      if (labelHintInsurance == null) {
        break missingId;
      }

      id = R.id.labelHintIsAlive;
      TextView labelHintIsAlive = ViewBindings.findChildViewById(rootView, id);
      if (labelHintIsAlive == null) {
        break missingId;
      }

      id = R.id.labelHintPO;
      TextView labelHintPO = ViewBindings.findChildViewById(rootView, id);
      if (labelHintPO == null) {
        break missingId;
      }

      id = R.id.labelIdr;
      TextView labelIdr = ViewBindings.findChildViewById(rootView, id);
      if (labelIdr == null) {
        break missingId;
      }

      id = R.id.labelIdr2;
      TextView labelIdr2 = ViewBindings.findChildViewById(rootView, id);
      if (labelIdr2 == null) {
        break missingId;
      }

      id = R.id.labelIdrGrosirPurchasePrice;
      TextView labelIdrGrosirPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelIdrGrosirPurchasePrice == null) {
        break missingId;
      }

      id = R.id.labelIdrPurchasePrice;
      TextView labelIdrPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelIdrPurchasePrice == null) {
        break missingId;
      }

      id = R.id.labelInfo;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.labelInsurance;
      TextView labelInsurance = ViewBindings.findChildViewById(rootView, id);
      if (labelInsurance == null) {
        break missingId;
      }

      id = R.id.labelIsAlive;
      TextView labelIsAlive = ViewBindings.findChildViewById(rootView, id);
      if (labelIsAlive == null) {
        break missingId;
      }

      id = R.id.labelMinPurchase;
      TextView labelMinPurchase = ViewBindings.findChildViewById(rootView, id);
      if (labelMinPurchase == null) {
        break missingId;
      }

      id = R.id.labelMultiple;
      TextView labelMultiple = ViewBindings.findChildViewById(rootView, id);
      if (labelMultiple == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelNameCount;
      TextView labelNameCount = ViewBindings.findChildViewById(rootView, id);
      if (labelNameCount == null) {
        break missingId;
      }

      id = R.id.labelPO;
      TextView labelPO = ViewBindings.findChildViewById(rootView, id);
      if (labelPO == null) {
        break missingId;
      }

      id = R.id.labelPacket;
      TextView labelPacket = ViewBindings.findChildViewById(rootView, id);
      if (labelPacket == null) {
        break missingId;
      }

      id = R.id.labelPhoto;
      TextView labelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoto == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.labelPriceDiscount;
      TextView labelPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceDiscount == null) {
        break missingId;
      }

      id = R.id.labelPriceRange;
      TextView labelPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceRange == null) {
        break missingId;
      }

      id = R.id.labelPurchasePrice;
      TextView labelPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPurchasePrice == null) {
        break missingId;
      }

      id = R.id.labelRpMax;
      TextView labelRpMax = ViewBindings.findChildViewById(rootView, id);
      if (labelRpMax == null) {
        break missingId;
      }

      id = R.id.labelRpMin;
      TextView labelRpMin = ViewBindings.findChildViewById(rootView, id);
      if (labelRpMin == null) {
        break missingId;
      }

      id = R.id.labelSd;
      TextView labelSd = ViewBindings.findChildViewById(rootView, id);
      if (labelSd == null) {
        break missingId;
      }

      id = R.id.labelSelectDateProductHarvest;
      TextView labelSelectDateProductHarvest = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectDateProductHarvest == null) {
        break missingId;
      }

      id = R.id.labelSelectDetailProduction;
      TextView labelSelectDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectDetailProduction == null) {
        break missingId;
      }

      id = R.id.labelSellingDesc;
      TextView labelSellingDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelSellingDesc == null) {
        break missingId;
      }

      id = R.id.labelShipping;
      TextView labelShipping = ViewBindings.findChildViewById(rootView, id);
      if (labelShipping == null) {
        break missingId;
      }

      id = R.id.labelStock;
      TextView labelStock = ViewBindings.findChildViewById(rootView, id);
      if (labelStock == null) {
        break missingId;
      }

      id = R.id.labelSupplier;
      TextView labelSupplier = ViewBindings.findChildViewById(rootView, id);
      if (labelSupplier == null) {
        break missingId;
      }

      id = R.id.labelSym;
      TextView labelSym = ViewBindings.findChildViewById(rootView, id);
      if (labelSym == null) {
        break missingId;
      }

      id = R.id.labelTreacebility;
      TextView labelTreacebility = ViewBindings.findChildViewById(rootView, id);
      if (labelTreacebility == null) {
        break missingId;
      }

      id = R.id.labelVideo;
      TextView labelVideo = ViewBindings.findChildViewById(rootView, id);
      if (labelVideo == null) {
        break missingId;
      }

      id = R.id.labelVolume;
      TextView labelVolume = ViewBindings.findChildViewById(rootView, id);
      if (labelVolume == null) {
        break missingId;
      }

      id = R.id.labelWeight;
      TextView labelWeight = ViewBindings.findChildViewById(rootView, id);
      if (labelWeight == null) {
        break missingId;
      }

      id = R.id.labelWeightGrosir;
      TextView labelWeightGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelWeightGrosir == null) {
        break missingId;
      }

      id = R.id.labelselectNameUser;
      TextView labelselectNameUser = ViewBindings.findChildViewById(rootView, id);
      if (labelselectNameUser == null) {
        break missingId;
      }

      // The container lookups begin here, most assigned to RelativeLayout locals; each local's
      // type must match the corresponding field's type, or the constructor call below no longer
      // compiles.
      id = R.id.layoutCategory;
      RelativeLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutDetailVideoLink;
      RelativeLayout layoutDetailVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailVideoLink == null) {
        break missingId;
      }

      id = R.id.layoutGrosirPurchasePrice;
      RelativeLayout layoutGrosirPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrosirPurchasePrice == null) {
        break missingId;
      }

      id = R.id.layoutInputDescription;
      RelativeLayout layoutInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputDescription == null) {
        break missingId;
      }

      id = R.id.layoutInputHeight;
      RelativeLayout layoutInputHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputHeight == null) {
        break missingId;
      }

      id = R.id.layoutInputLength;
      RelativeLayout layoutInputLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputLength == null) {
        break missingId;
      }

      id = R.id.layoutInputName;
      RelativeLayout layoutInputName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputName == null) {
        break missingId;
      }

      id = R.id.layoutInputPacket;
      RelativeLayout layoutInputPacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPacket == null) {
        break missingId;
      }

      id = R.id.layoutInputSupplier;
      RelativeLayout layoutInputSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSupplier == null) {
        break missingId;
      }

      id = R.id.layoutInputVideoLink;
      RelativeLayout layoutInputVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputVideoLink == null) {
        break missingId;
      }

      // One of the few containers assigned to a LinearLayout local; a RelativeLayout under this id
      // in the layout would fail the cast even though both types are ViewGroups.
      id = R.id.layoutInputVolume;
      LinearLayout layoutInputVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputVolume == null) {
        break missingId;
      }

      id = R.id.layoutInputWidth;
      RelativeLayout layoutInputWidth = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputWidth == null) {
        break missingId;
      }

      id = R.id.layoutInsurance;
      RelativeLayout layoutInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurance == null) {
        break missingId;
      }

      id = R.id.layoutIsAlive;
      RelativeLayout layoutIsAlive = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsAlive == null) {
        break missingId;
      }

      id = R.id.layoutLabelDescription;
      RelativeLayout layoutLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelDescription == null) {
        break missingId;
      }

      id = R.id.layoutLabelGrosir;
      RelativeLayout layoutLabelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutLabelInsurance;
      RelativeLayout layoutLabelInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelInsurance == null) {
        break missingId;
      }

      id = R.id.layoutLabelName;
      RelativeLayout layoutLabelName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelName == null) {
        break missingId;
      }

      id = R.id.layoutLabelPacket;
      RelativeLayout layoutLabelPacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelPacket == null) {
        break missingId;
      }

      id = R.id.layoutLabelPhoto;
      RelativeLayout layoutLabelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelPhoto == null) {
        break missingId;
      }

      id = R.id.layoutLabelSupplier;
      RelativeLayout layoutLabelSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelSupplier == null) {
        break missingId;
      }

      id = R.id.layoutLabelTransactionSafe;
      RelativeLayout layoutLabelTransactionSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelTransactionSafe == null) {
        break missingId;
      }

      id = R.id.layoutLabelTreacebility;
      RelativeLayout layoutLabelTreacebility = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelTreacebility == null) {
        break missingId;
      }

      id = R.id.layoutLabelVideo;
      RelativeLayout layoutLabelVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelVideo == null) {
        break missingId;
      }

      id = R.id.layoutLabelVolume;
      RelativeLayout layoutLabelVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelVolume == null) {
        break missingId;
      }

      id = R.id.layoutLinear;
      LinearLayout layoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.layoutMultiple;
      RelativeLayout layoutMultiple = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiple == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutPurchasePrice;
      RelativeLayout layoutPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchasePrice == null) {
        break missingId;
      }

      id = R.id.layoutRadioOneTimeSelling;
      RelativeLayout layoutRadioOneTimeSelling = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioOneTimeSelling == null) {
        break missingId;
      }

      id = R.id.layoutRadioRegular;
      RelativeLayout layoutRadioRegular = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioRegular == null) {
        break missingId;
      }

      id = R.id.layoutReadTnCIsAlive;
      RelativeLayout layoutReadTnCIsAlive = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadTnCIsAlive == null) {
        break missingId;
      }

      id = R.id.layoutSelectDateProductHarvest;
      RelativeLayout layoutSelectDateProductHarvest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDateProductHarvest == null) {
        break missingId;
      }

      id = R.id.layoutSelectDetailProduction;
      RelativeLayout layoutSelectDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDetailProduction == null) {
        break missingId;
      }

      id = R.id.layoutSelectNameUser;
      RelativeLayout layoutSelectNameUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectNameUser == null) {
        break missingId;
      }

      id = R.id.layoutShippingData;
      RelativeLayout layoutShippingData = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingData == null) {
        break missingId;
      }

      id = R.id.layoutSupplierAddress;
      RelativeLayout layoutSupplierAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupplierAddress == null) {
        break missingId;
      }

      id = R.id.layoutTreacebility;
      RelativeLayout layoutTreacebility = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreacebility == null) {
        break missingId;
      }

      id = R.id.layoutWeight;
      RelativeLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.layoutWeightGrosir;
      RelativeLayout layoutWeightGrosir = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightGrosir == null) {
        break missingId;
      }

      // The line lookups assign to plain View locals, so no ClassCastException is possible for
      // them: any view type with these ids passes, and only a missing id fails.
      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line20;
      View line20 = ViewBindings.findChildViewById(rootView, id);
      if (line20 == null) {
        break missingId;
      }

      id = R.id.line201;
      View line201 = ViewBindings.findChildViewById(rootView, id);
      if (line201 == null) {
        break missingId;
      }

      id = R.id.line203;
      View line203 = ViewBindings.findChildViewById(rootView, id);
      if (line203 == null) {
        break missingId;
      }

      id = R.id.line204;
      View line204 = ViewBindings.findChildViewById(rootView, id);
      if (line204 == null) {
        break missingId;
      }

      id = R.id.line205;
      View line205 = ViewBindings.findChildViewById(rootView, id);
      if (line205 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line41;
      View line41 = ViewBindings.findChildViewById(rootView, id);
      if (line41 == null) {
        break missingId;
      }

      id = R.id.line42;
      View line42 = ViewBindings.findChildViewById(rootView, id);
      if (line42 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line51;
      View line51 = ViewBindings.findChildViewById(rootView, id);
      if (line51 == null) {
        break missingId;
      }

      id = R.id.line52;
      View line52 = ViewBindings.findChildViewById(rootView, id);
      if (line52 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line61;
      View line61 = ViewBindings.findChildViewById(rootView, id);
      if (line61 == null) {
        break missingId;
      }

      id = R.id.line611;
      View line611 = ViewBindings.findChildViewById(rootView, id);
      if (line611 == null) {
        break missingId;
      }

      id = R.id.line71;
      View line71 = ViewBindings.findChildViewById(rootView, id);
      if (line71 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line81;
      View line81 = ViewBindings.findChildViewById(rootView, id);
      if (line81 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.line91;
      View line91 = ViewBindings.findChildViewById(rootView, id);
      if (line91 == null) {
        break missingId;
      }

      id = R.id.lineH;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.lineL;
      View lineL = ViewBindings.findChildViewById(rootView, id);
      if (lineL == null) {
        break missingId;
      }

      id = R.id.lineW;
      View lineW = ViewBindings.findChildViewById(rootView, id);
      if (lineW == null) {
        break missingId;
      }

      // The cast to the project's FixFocusErrorNestedScrollView happens on assignment; a framework
      // NestedScrollView with this id is not a subclass of it and would throw ClassCastException
      // rather than breaking out to the message.
      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nonGrosirLayout;
      RelativeLayout nonGrosirLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonGrosirLayout == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.poLayout;
      RelativeLayout poLayout = ViewBindings.findChildViewById(rootView, id);
      if (poLayout == null) {
        break missingId;
      }

      id = R.id.pointCategory;
      TextView pointCategory = ViewBindings.findChildViewById(rootView, id);
      if (pointCategory == null) {
        break missingId;
      }

      id = R.id.pointDescription;
      TextView pointDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointDescription == null) {
        break missingId;
      }

      id = R.id.pointName;
      TextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }

      id = R.id.pointPacket;
      TextView pointPacket = ViewBindings.findChildViewById(rootView, id);
      if (pointPacket == null) {
        break missingId;
      }

      id = R.id.pointPhoto;
      TextView pointPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pointPhoto == null) {
        break missingId;
      }

      id = R.id.pointSupplier;
      TextView pointSupplier = ViewBindings.findChildViewById(rootView, id);
      if (pointSupplier == null) {
        break missingId;
      }

      id = R.id.pointVolume;
      TextView pointVolume = ViewBindings.findChildViewById(rootView, id);
      if (pointVolume == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local, so a RadioGroup in the layout, which is itself a
      // LinearLayout subclass, would pass this cast, while the field still exposes only
      // LinearLayout methods.
      id = R.id.radioGroupIsAlive;
      LinearLayout radioGroupIsAlive = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIsAlive == null) {
        break missingId;
      }

      id = R.id.radioLand;
      RadioButton radioLand = ViewBindings.findChildViewById(rootView, id);
      if (radioLand == null) {
        break missingId;
      }

      id = R.id.radioOneTimeSelling;
      RadioButton radioOneTimeSelling = ViewBindings.findChildViewById(rootView, id);
      if (radioOneTimeSelling == null) {
        break missingId;
      }

      id = R.id.radioRegular;
      RadioButton radioRegular = ViewBindings.findChildViewById(rootView, id);
      if (radioRegular == null) {
        break missingId;
      }

      id = R.id.radioWater;
      RadioButton radioWater = ViewBindings.findChildViewById(rootView, id);
      if (radioWater == null) {
        break missingId;
      }

      id = R.id.rangePriceLayout;
      RelativeLayout rangePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangePriceLayout == null) {
        break missingId;
      }

      // Only the null check applies here; the RecyclerView is captured as it was inflated, with no
      // adapter set by this method.
      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
        break missingId;
      }

      id = R.id.selectDateProductHarvest;
      TextView selectDateProductHarvest = ViewBindings.findChildViewById(rootView, id);
      if (selectDateProductHarvest == null) {
        break missingId;
      }

      id = R.id.selectDetailProduction;
      TextView selectDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (selectDetailProduction == null) {
        break missingId;
      }

      id = R.id.selectDurationType;
      TextView selectDurationType = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationType == null) {
        break missingId;
      }

      id = R.id.selectGrosirPurchaseUnit;
      TextView selectGrosirPurchaseUnit = ViewBindings.findChildViewById(rootView, id);
      if (selectGrosirPurchaseUnit == null) {
        break missingId;
      }

      id = R.id.selectNameUser;
      TextView selectNameUser = ViewBindings.findChildViewById(rootView, id);
      if (selectNameUser == null) {
        break missingId;
      }

      id = R.id.selectPurchaseUnit;
      TextView selectPurchaseUnit = ViewBindings.findChildViewById(rootView, id);
      if (selectPurchaseUnit == null) {
        break missingId;
      }

      id = R.id.selectUnit;
      TextView selectUnit = ViewBindings.findChildViewById(rootView, id);
      if (selectUnit == null) {
        break missingId;
      }

      id = R.id.selectUnitDiscount;
      TextView selectUnitDiscount = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitDiscount == null) {
        break missingId;
      }

      id = R.id.selectUnitMinPurchase;
      TextView selectUnitMinPurchase = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitMinPurchase == null) {
        break missingId;
      }

      id = R.id.supplierAddress;
      TextView supplierAddress = ViewBindings.findChildViewById(rootView, id);
      if (supplierAddress == null) {
        break missingId;
      }

      // The five switch lookups require AppCompat's SwitchCompat or a subclass for each id; a
      // framework Switch fails the cast at assignment.
      id = R.id.switchToDiscount;
      SwitchCompat switchToDiscount = ViewBindings.findChildViewById(rootView, id);
      if (switchToDiscount == null) {
        break missingId;
      }

      id = R.id.switchToGrosir;
      SwitchCompat switchToGrosir = ViewBindings.findChildViewById(rootView, id);
      if (switchToGrosir == null) {
        break missingId;
      }

      id = R.id.switchToInsurance;
      SwitchCompat switchToInsurance = ViewBindings.findChildViewById(rootView, id);
      if (switchToInsurance == null) {
        break missingId;
      }

      id = R.id.switchToIsAlive;
      SwitchCompat switchToIsAlive = ViewBindings.findChildViewById(rootView, id);
      if (switchToIsAlive == null) {
        break missingId;
      }

      id = R.id.switchToPO;
      SwitchCompat switchToPO = ViewBindings.findChildViewById(rootView, id);
      if (switchToPO == null) {
        break missingId;
      }

      id = R.id.thumbnailVideo;
      ImageView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.titleVideo;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View so the shared null check and message work for
      // it like for every other id; only after that is it wrapped.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested binding from the found view. If that call throws, the exception passes
      // straight out of this method, because only a break reaches the missing-view message after
      // the block; its result is not null-checked here.
      ToolbarDefaultNextBinding binding_toolbar = ToolbarDefaultNextBinding.bind(toolbar);

      // The unit lookups resume after the toolbar, in the same order as their field declarations,
      // from unitH to unitWeightGrosir.
      id = R.id.unitH;
      TextView unitH = ViewBindings.findChildViewById(rootView, id);
      if (unitH == null) {
        break missingId;
      }

      id = R.id.unitL;
      TextView unitL = ViewBindings.findChildViewById(rootView, id);
      if (unitL == null) {
        break missingId;
      }

      id = R.id.unitMultiple;
      TextView unitMultiple = ViewBindings.findChildViewById(rootView, id);
      if (unitMultiple == null) {
        break missingId;
      }

      id = R.id.unitRangePrice;
      TextView unitRangePrice = ViewBindings.findChildViewById(rootView, id);
      if (unitRangePrice == null) {
        break missingId;
      }

      id = R.id.unitW;
      TextView unitW = ViewBindings.findChildViewById(rootView, id);
      if (unitW == null) {
        break missingId;
      }

      id = R.id.unitWeight;
      TextView unitWeight = ViewBindings.findChildViewById(rootView, id);
      if (unitWeight == null) {
        break missingId;
      }

      id = R.id.unitWeightGrosir;
      TextView unitWeightGrosir = ViewBindings.findChildViewById(rootView, id);
      if (unitWeightGrosir == null) {
        break missingId;
      }

      // The appended lookups from unit to formGrosirInput run last, so a missing view among them
      // is reported only if every earlier id was found.
      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.supplier;
      TextView supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }

      id = R.id.containerSupplierAddress;
      LinearLayout containerSupplierAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerSupplierAddress == null) {
        break missingId;
      }

      id = R.id.detailProduction;
      TextView detailProduction = ViewBindings.findChildViewById(rootView, id);
      if (detailProduction == null) {
        break missingId;
      }

      id = R.id.labelDetailVideoUrl;
      TextView labelDetailVideoUrl = ViewBindings.findChildViewById(rootView, id);
      if (labelDetailVideoUrl == null) {
        break missingId;
      }

      id = R.id.layoutDetailIsAlive;
      LinearLayout layoutDetailIsAlive = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailIsAlive == null) {
        break missingId;
      }

      id = R.id.layoutDetailTypeDiscount;
      LinearLayout layoutDetailTypeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailTypeDiscount == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every id was found, so the only remaining ways
      // to fail are the root cast and the constructor call.
      id = R.id.formGrosirInput;
      LinearLayout formGrosirInput = ViewBindings.findChildViewById(rootView, id);
      if (formGrosirInput == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout here, after all lookups, so a wrong root type throws
      // ClassCastException instead of the missing-view message. Arguments are passed in the
      // constructor's exact positional order, with binding_toolbar in the toolbar slot instead of
      // the raw view; a same-typed pair out of order would compile and mis-wire the fields.
      return new ActivityCreateProductNewBinding((RelativeLayout) rootView, addPhoto, btnAddPhoto,
          clearVideoLink, descVideo, discontLayout, grosirLayout, helpDescription, helpInsurance,
          helpName, helpPacket, helpPhoto, helpSupplier, helpVideo, helpVolume, iconDown,
          iconDownDateProductHarvest, iconDownDetailProduction, iconDownDurationType,
          iconDownNameUser, iconDownPacket, iconDownSelectGrosirPurchaseUnit,
          iconDownSelectPurchaseUnit, iconDownSelectUnit, iconDownSelectUnitDiscount,
          iconDownSelectUnitMinPurchase, iconDownSupplier, iconInfo, iconRight, inputCategory,
          inputDescription, inputDiscount, inputDuration, inputGrosirPurchasePrice, inputHeight,
          inputLength, inputMinPurchase, inputMultiple, inputName, inputPacket, inputPrice,
          inputPriceDiscount, inputPriceMax, inputPriceMin, inputPurchasePrice, inputStock,
          inputSupplier, inputVideoLink, inputWeight, inputWeightGrosir, inputWidth, labelAddress,
          labelCategory, labelDescription, labelDescriptionCount, labelDiscount, labelDiscountInput,
          labelDuration, labelGrosir, labelGrosirPurchasePrice, labelHint, labelHintDiscount,
          labelHintGrosir, labelHintInsurance, labelHintIsAlive, labelHintPO, labelIdr, labelIdr2,
          labelIdrGrosirPurchasePrice, labelIdrPurchasePrice, labelInfo, labelInsurance,
          labelIsAlive, labelMinPurchase, labelMultiple, labelName, labelNameCount, labelPO,
          labelPacket, labelPhoto, labelPrice, labelPriceDiscount, labelPriceRange,
          labelPurchasePrice, labelRpMax, labelRpMin, labelSd, labelSelectDateProductHarvest,
          labelSelectDetailProduction, labelSellingDesc, labelShipping, labelStock, labelSupplier,
          labelSym, labelTreacebility, labelVideo, labelVolume, labelWeight, labelWeightGrosir,
          labelselectNameUser, layoutCategory, layoutDetailVideoLink, layoutGrosirPurchasePrice,
          layoutInputDescription, layoutInputHeight, layoutInputLength, layoutInputName,
          layoutInputPacket, layoutInputSupplier, layoutInputVideoLink, layoutInputVolume,
          layoutInputWidth, layoutInsurance, layoutIsAlive, layoutLabelDescription,
          layoutLabelGrosir, layoutLabelInsurance, layoutLabelName, layoutLabelPacket,
          layoutLabelPhoto, layoutLabelSupplier, layoutLabelTransactionSafe, layoutLabelTreacebility,
          layoutLabelVideo, layoutLabelVolume, layoutLinear, layoutMultiple, layoutPrice,
          layoutPurchasePrice, layoutRadioOneTimeSelling, layoutRadioRegular, layoutReadTnCIsAlive,
          layoutSelectDateProductHarvest, layoutSelectDetailProduction, layoutSelectNameUser,
          layoutShippingData, layoutSupplierAddress, layoutTreacebility, layoutWeight,
          layoutWeightGrosir, line0, line00, line01, line1, line10, line11, line12, line13, line14,
          line2, line20, line201, line203, line204, line205, line4, line41, line42, line5, line51,
          line52, line6, line61, line611, line71, line8, line81, line9, line91, lineH, lineL, lineW,
          nestedScrollView, nonGrosirLayout, percentage, poLayout, pointCategory, pointDescription,
          pointName, pointPacket, pointPhoto, pointSupplier, pointVolume, radioGroupIsAlive,
          radioLand, radioOneTimeSelling, radioRegular, radioWater, rangePriceLayout, revListPhoto,
          selectDateProductHarvest, selectDetailProduction, selectDurationType,
          selectGrosirPurchaseUnit, selectNameUser, selectPurchaseUnit, selectUnit,
          selectUnitDiscount, selectUnitMinPurchase, supplierAddress, switchToDiscount,
          switchToGrosir, switchToInsurance, switchToIsAlive, switchToPO, thumbnailVideo,
          titleVideo, binding_toolbar, unitH, unitL, unitMultiple, unitRangePrice, unitW,
          unitWeight, unitWeightGrosir,
          unit, supplier, containerSupplierAddress, detailProduction, labelDetailVideoUrl,
          layoutDetailIsAlive, layoutDetailTypeDiscount, formGrosirInput);
    }
    // Reached only by a break, when id still holds the id that failed. getResourceName turns it
    // into a name of the form package:type/entry; for example, if addPhoto is absent the name ends
    // in :id/addPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the fixed prefix joined by concat, so the message for a
    // missing addPhoto reads "Missing required view with ID: " followed by the full resource name
    // ending in :id/addPhoto.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
