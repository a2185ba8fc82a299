/*
 * Holds ready references to every view of the escrow shipping form layout, so that callers read
 * typed fields instead of looking up ids themselves. Control starts in one of the inflate
 * overloads. They inflate R.layout.activity_escrow_shipping_form, attach it if asked, and hand the
 * root to bind. bind resolves each required id in a fixed order and then builds the binding
 * through the private constructor. If any id cannot be found, it throws and names that id. Once
 * built, the object never changes: each field is final and is assigned exactly once.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Instances can only come from bind, directly or through inflate. The constructor is private and
 * is reached only after every lookup has returned a non-null view. So no field of a live instance
 * is ever null, and callers may dereference any of them without checks.
 */
public final class ActivityEscrowShippingFormBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view object that bind
     * received, cast to RelativeLayout, not a copy or a wrapper.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final ImageView buttonInfo;

    @NonNull
    public final TextView buttonSubmit;

    /**
     * The yes and no insurance boxes are independent CheckBox views. Nothing in this class links
     * their checked states, so any rule that only one may be checked must be enforced by whoever
     * reads the binding.
     */
    @NonNull
    public final CheckBox checkBoxInsuranceNo;

    @NonNull
    public final CheckBox checkBoxInsuranceYes;

    /**
     * The air, land and sea transport boxes are three unrelated CheckBox fields. Like the
     * insurance pair, they carry no mutual exclusion here; their checked states are whatever the
     * layout and the caller set.
     */
    @NonNull
    public final CheckBox checkBoxTransportAir;

    @NonNull
    public final CheckBox checkBoxTransportLand;

    @NonNull
    public final CheckBox checkBoxTransportSea;

    /**
     * The four destination TextViews are separate from the four layoutDestination containers
     * further down. Both sets are bound by id, so text and container can be reached independently,
     * each through its own field.
     */
    @NonNull
    public final TextView destinationDistrict;

    @NonNull
    public final TextView destinationProvince;

    @NonNull
    public final TextView destinationRegency;

    @NonNull
    public final TextView destinationVillage;

    @NonNull
    public final ImageView iconDropdownUnitWeight;

    /**
     * Every input field is typed as EditText, so callers get getText() directly without a cast.
     * bind's generic lookup already performed the cast when it assigned the found view to an
     * EditText local.
     */
    @NonNull
    public final EditText inputDestinationAddress;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final EditText inputHeight;

    @NonNull
    public final EditText inputLength;

    @NonNull
    public final EditText inputOriginAddress;

    @NonNull
    public final EditText inputPhoneDestination;

    @NonNull
    public final EditText inputPhoneOrigin;

    @NonNull
    public final EditText inputProduct;

    @NonNull
    public final EditText inputQuantity;

    @NonNull
    public final EditText inputWeight;

    @NonNull
    public final EditText inputWidth;

    /**
     * Typed LinearLayout here but TextView for buttonSubmit. The layout must keep these exact view
     * classes under these ids, or the typed assignments in bind fail at runtime.
     */
    @NonNull
    public final LinearLayout layoutButtonSubmit;

    /**
     * Eight RelativeLayout containers cover origin and destination at province, regency, district
     * and village level. They are bound individually, with no grouping or ordering between them
     * beyond field declaration order.
     */
    @NonNull
    public final RelativeLayout layoutDestinationDistrict;

    @NonNull
    public final RelativeLayout layoutDestinationProvince;

    @NonNull
    public final RelativeLayout layoutDestinationRegency;

    @NonNull
    public final RelativeLayout layoutDestinationVillage;

    @NonNull
    public final RelativeLayout layoutOriginDistrict;

    @NonNull
    public final RelativeLayout layoutOriginProvince;

    @NonNull
    public final RelativeLayout layoutOriginRegency;

    @NonNull
    public final RelativeLayout layoutOriginVillage;

    @NonNull
    public final LinearLayout layoutUnitWeight;

    @NonNull
    public final TextView originDistrict;

    @NonNull
    public final TextView originProvince;

    @NonNull
    public final TextView originRegency;

    @NonNull
    public final TextView originVillage;

    /**
     * Exposed as a RecyclerView, so the caller supplies its adapter and layout manager. The
     * binding only locates the view and configures nothing on it.
     */
    @NonNull
    public final RecyclerView revListEscrowShipping;

    /**
     * The separator fields use the base View type because the binding only needs them for
     * visibility or layout changes. Because the type is just View, any view class placed under
     * these ids in the layout will satisfy bind.
     */
    @NonNull
    public final View separatorUnitHeight;

    @NonNull
    public final View separatorUnitLength;

    @NonNull
    public final View separatorUnitVolume;

    @NonNull
    public final View separatorUnitWeightAir;

    @NonNull
    public final View separatorUnitWeightLand;

    @NonNull
    public final View separatorUnitWidth;

    /**
     * The remaining TextView fields are label and display views bound one per id. Their text
     * content is entirely the caller's concern, since this class never reads or writes text.
     */
    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textDestination;

    @NonNull
    public final TextView textFeeCostPriceDiscount;

    @NonNull
    public final TextView textNumberDestination;

    @NonNull
    public final TextView textNumberOrigin;

    @NonNull
    public final TextView textOrigin;

    @NonNull
    public final TextView textPhoneDestination;

    @NonNull
    public final TextView textPhoneOrigin;

    @NonNull
    public final TextView textProduct;

    @NonNull
    public final TextView textQuantity;

    @NonNull
    public final TextView textTransportation;

    @NonNull
    public final TextView textUnitHeight;

    @NonNull
    public final TextView textUnitLength;

    @NonNull
    public final TextView textUnitVolume;

    @NonNull
    public final TextView textUnitWeight;

    @NonNull
    public final TextView textUnitWeightAir;

    @NonNull
    public final TextView textUnitWeightLand;

    @NonNull
    public final TextView textUnitWidth;

    @NonNull
    public final TextView textWeightAir;

    @NonNull
    public final TextView textWeightLand;

    @NonNull
    public final TextView title;

    /**
     * The toolbar is a RelativeLayout that is also a descendant of the root. The back and info
     * ImageViews are bound separately, so they are reachable without walking the toolbar's
     * children.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView volumeProduct;

    @NonNull
    public final TextView weightAir;

    @NonNull
    public final TextView weightLand;

    /**
     * Parameters are positional and many share a type, for example dozens of TextViews. A swapped
     * argument would compile and silently put the wrong view into a field, so the argument list in
     * bind must keep exactly this order.
     */
    private ActivityEscrowShippingFormBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView buttonBack, @NonNull ImageView buttonInfo, @NonNull TextView buttonSubmit,
            @NonNull CheckBox checkBoxInsuranceNo, @NonNull CheckBox checkBoxInsuranceYes,
            @NonNull CheckBox checkBoxTransportAir, @NonNull CheckBox checkBoxTransportLand,
            @NonNull CheckBox checkBoxTransportSea, @NonNull TextView destinationDistrict,
            @NonNull TextView destinationProvince, @NonNull TextView destinationRegency,
            @NonNull TextView destinationVillage, @NonNull ImageView iconDropdownUnitWeight,
            @NonNull EditText inputDestinationAddress, @NonNull EditText inputEmail, @NonNull EditText inputHeight,
            @NonNull EditText inputLength, @NonNull EditText inputOriginAddress,
            @NonNull EditText inputPhoneDestination, @NonNull EditText inputPhoneOrigin,
            @NonNull EditText inputProduct, @NonNull EditText inputQuantity, @NonNull EditText inputWeight,
            @NonNull EditText inputWidth, @NonNull LinearLayout layoutButtonSubmit,
            @NonNull RelativeLayout layoutDestinationDistrict, @NonNull RelativeLayout layoutDestinationProvince,
            @NonNull RelativeLayout layoutDestinationRegency, @NonNull RelativeLayout layoutDestinationVillage,
            @NonNull RelativeLayout layoutOriginDistrict, @NonNull RelativeLayout layoutOriginProvince,
            @NonNull RelativeLayout layoutOriginRegency, @NonNull RelativeLayout layoutOriginVillage,
            @NonNull LinearLayout layoutUnitWeight, @NonNull TextView originDistrict,
            @NonNull TextView originProvince, @NonNull TextView originRegency, @NonNull TextView originVillage,
            @NonNull RecyclerView revListEscrowShipping, @NonNull View separatorUnitHeight,
            @NonNull View separatorUnitLength, @NonNull View separatorUnitVolume,
            @NonNull View separatorUnitWeightAir, @NonNull View separatorUnitWeightLand,
            @NonNull View separatorUnitWidth, @NonNull TextView textAmount,
            @NonNull TextView textDestination, @NonNull TextView textFeeCostPriceDiscount,
            @NonNull TextView textNumberDestination, @NonNull TextView textNumberOrigin, @NonNull TextView textOrigin,
            @NonNull TextView textPhoneDestination, @NonNull TextView textPhoneOrigin, @NonNull TextView textProduct,
            @NonNull TextView textQuantity, @NonNull TextView textTransportation, @NonNull TextView textUnitHeight,
            @NonNull TextView textUnitLength, @NonNull TextView textUnitVolume, @NonNull TextView textUnitWeight,
            @NonNull TextView textUnitWeightAir, @NonNull TextView textUnitWeightLand,
            @NonNull TextView textUnitWidth, @NonNull TextView textWeightAir, @NonNull TextView textWeightLand,
            @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView volumeProduct,
            @NonNull TextView weightAir, @NonNull TextView weightLand) {
        // Pure assignment with no validation. The non-null guarantee comes from bind having
        // checked every view before this runs; nothing here re-checks.
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonInfo = buttonInfo;
        this.buttonSubmit = buttonSubmit;
        this.checkBoxInsuranceNo = checkBoxInsuranceNo;
        this.checkBoxInsuranceYes = checkBoxInsuranceYes;
        this.checkBoxTransportAir = checkBoxTransportAir;
        this.checkBoxTransportLand = checkBoxTransportLand;
        this.checkBoxTransportSea = checkBoxTransportSea;
        this.destinationDistrict = destinationDistrict;
        this.destinationProvince = destinationProvince;
        this.destinationRegency = destinationRegency;
        this.destinationVillage = destinationVillage;
        this.iconDropdownUnitWeight = iconDropdownUnitWeight;
        this.inputDestinationAddress = inputDestinationAddress;
        this.inputEmail = inputEmail;
        this.inputHeight = inputHeight;
        this.inputLength = inputLength;
        this.inputOriginAddress = inputOriginAddress;
        this.inputPhoneDestination = inputPhoneDestination;
        this.inputPhoneOrigin = inputPhoneOrigin;
        this.inputProduct = inputProduct;
        this.inputQuantity = inputQuantity;
        this.inputWeight = inputWeight;
        this.inputWidth = inputWidth;
        this.layoutButtonSubmit = layoutButtonSubmit;
        this.layoutDestinationDistrict = layoutDestinationDistrict;
        this.layoutDestinationProvince = layoutDestinationProvince;
        this.layoutDestinationRegency = layoutDestinationRegency;
        this.layoutDestinationVillage = layoutDestinationVillage;
        this.layoutOriginDistrict = layoutOriginDistrict;
        this.layoutOriginProvince = layoutOriginProvince;
        this.layoutOriginRegency = layoutOriginRegency;
        this.layoutOriginVillage = layoutOriginVillage;
        this.layoutUnitWeight = layoutUnitWeight;
        this.originDistrict = originDistrict;
        this.originProvince = originProvince;
        this.originRegency = originRegency;
        this.originVillage = originVillage;
        this.revListEscrowShipping = revListEscrowShipping;
        this.separatorUnitHeight = separatorUnitHeight;
        this.separatorUnitLength = separatorUnitLength;
        this.separatorUnitVolume = separatorUnitVolume;
        this.separatorUnitWeightAir = separatorUnitWeightAir;
        this.separatorUnitWeightLand = separatorUnitWeightLand;
        this.separatorUnitWidth = separatorUnitWidth;
        this.textAmount = textAmount;
        this.textDestination = textDestination;
        this.textFeeCostPriceDiscount = textFeeCostPriceDiscount;
        this.textNumberDestination = textNumberDestination;
        this.textNumberOrigin = textNumberOrigin;
        this.textOrigin = textOrigin;
        this.textPhoneDestination = textPhoneDestination;
        this.textPhoneOrigin = textPhoneOrigin;
        this.textProduct = textProduct;
        this.textQuantity = textQuantity;
        this.textTransportation = textTransportation;
        this.textUnitHeight = textUnitHeight;
        this.textUnitLength = textUnitLength;
        this.textUnitVolume = textUnitVolume;
        this.textUnitWeight = textUnitWeight;
        this.textUnitWeightAir = textUnitWeightAir;
        this.textUnitWeightLand = textUnitWeightLand;
        this.textUnitWidth = textUnitWidth;
        this.textWeightAir = textWeightAir;
        this.textWeightLand = textWeightLand;
        this.title = title;
        this.toolbar = toolbar;
        this.volumeProduct = volumeProduct;
        this.weightAir = weightAir;
        this.weightLand = weightLand;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, which Java allows as a
     * covariant override. Callers holding this class get the concrete root type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root each time. This is the view an activity would pass to
        // setContentView after calling the one-argument inflate.
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. Without a parent, the inflater
     * cannot resolve the root's XML layout params against a container, which is the usual case for
     * an activity's content view.
     */
    @NonNull
    public static ActivityEscrowShippingFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that the inflate-then-bind sequence lives in one place.
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, its layout params are used to size the root, whether or not
     * attachToParent is true. Attachment is then done separately.
     */
    @NonNull
    public static ActivityEscrowShippingFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag is always false. With true, LayoutInflater returns the
        // parent rather than the inflated root, and bind must receive the layout's own root to
        // find its children and cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_escrow_shipping_form, parent, false);
        // addView is called on parent directly, so passing true requires a non-null parent. With
        // false, parent may be null and is used only for layout params during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. The lookups search the inflated subtree only, so the
        // result is the same whether or not the root now sits in a parent.
        return bind(root);
    }

    /**
     * Resolves each required child of an already inflated root. The root must be a RelativeLayout,
     * and each listed id must name a descendant of the declared view class. Either a complete
     * binding comes back or an exception is thrown; nothing partial is returned.
     */
    @NonNull
    public static ActivityEscrowShippingFormBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that on failure it holds the id that was just tried. The
        // error path below reads it to name the missing view.
        int id;
        // A labeled block serves as a single failure exit. Any break jumps past the return to the
        // exception code. For example, if buttonBack is found but buttonInfo is not, id equals
        // R.id.buttonInfo at the break, and that id is what gets reported.
        missingId: {
            // Lookups run in field order and stop at the first miss. When several ids are absent,
            // only the earliest in this sequence appears in the exception message.
            id = R.id.buttonBack;
            // findChildViewById searches the root's descendants, not the root itself. The generic
            // return type is cast on assignment, so a view of the wrong class under this id raises
            // ClassCastException here rather than failing the null check.
            ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.buttonInfo;
            ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
            if (buttonInfo == null) {
                break missingId;
            }

            id = R.id.buttonSubmit;
            TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.checkBoxInsuranceNo;
            CheckBox checkBoxInsuranceNo = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxInsuranceNo == null) {
                break missingId;
            }

            id = R.id.checkBoxInsuranceYes;
            CheckBox checkBoxInsuranceYes = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxInsuranceYes == null) {
                break missingId;
            }

            id = R.id.checkBoxTransportAir;
            CheckBox checkBoxTransportAir = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTransportAir == null) {
                break missingId;
            }

            id = R.id.checkBoxTransportLand;
            CheckBox checkBoxTransportLand = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTransportLand == null) {
                break missingId;
            }

            id = R.id.checkBoxTransportSea;
            CheckBox checkBoxTransportSea = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTransportSea == null) {
                break missingId;
            }

            // The destination and origin text lookups follow the same pattern. A null result means
            // the id is absent from this hierarchy, and the lookup does not distinguish between
            // ids defined in other layouts and ids defined nowhere.
            id = R.id.destinationDistrict;
            TextView destinationDistrict = ViewBindings.findChildViewById(rootView, id);
            if (destinationDistrict == null) {
                break missingId;
            }

            id = R.id.destinationProvince;
            TextView destinationProvince = ViewBindings.findChildViewById(rootView, id);
            if (destinationProvince == null) {
                break missingId;
            }

            id = R.id.destinationRegency;
            TextView destinationRegency = ViewBindings.findChildViewById(rootView, id);
            if (destinationRegency == null) {
                break missingId;
            }

            id = R.id.destinationVillage;
            TextView destinationVillage = ViewBindings.findChildViewById(rootView, id);
            if (destinationVillage == null) {
                break missingId;
            }

            id = R.id.iconDropdownUnitWeight;
            ImageView iconDropdownUnitWeight = ViewBindings.findChildViewById(rootView, id);
            if (iconDropdownUnitWeight == null) {
                break missingId;
            }

            // Each EditText lookup below fails with ClassCastException if the layout uses a
            // different widget class under that id. Only a missing id takes the labeled break.
            id = R.id.inputDestinationAddress;
            EditText inputDestinationAddress = ViewBindings.findChildViewById(rootView, id);
            if (inputDestinationAddress == null) {
                break missingId;
            }

            id = R.id.inputEmail;
            EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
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

            id = R.id.inputOriginAddress;
            EditText inputOriginAddress = ViewBindings.findChildViewById(rootView, id);
            if (inputOriginAddress == null) {
                break missingId;
            }

            id = R.id.inputPhoneDestination;
            EditText inputPhoneDestination = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneDestination == null) {
                break missingId;
            }

            id = R.id.inputPhoneOrigin;
            EditText inputPhoneOrigin = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneOrigin == null) {
                break missingId;
            }

            id = R.id.inputProduct;
            EditText inputProduct = ViewBindings.findChildViewById(rootView, id);
            if (inputProduct == null) {
                break missingId;
            }

            id = R.id.inputQuantity;
            EditText inputQuantity = ViewBindings.findChildViewById(rootView, id);
            if (inputQuantity == null) {
                break missingId;
            }

            id = R.id.inputWeight;
            EditText inputWeight = ViewBindings.findChildViewById(rootView, id);
            if (inputWeight == null) {
                break missingId;
            }

            id = R.id.inputWidth;
            EditText inputWidth = ViewBindings.findChildViewById(rootView, id);
            if (inputWidth == null) {
                break missingId;
            }

            // Typed as LinearLayout, so this id must resolve to a LinearLayout or a subclass of it
            // in the layout.
            id = R.id.layoutButtonSubmit;
            LinearLayout layoutButtonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonSubmit == null) {
                break missingId;
            }

            // The container lookups for destination and origin run before the text lookups for
            // origin. That order comes only from this sequence and affects only which id a failure
            // reports.
            id = R.id.layoutDestinationDistrict;
            RelativeLayout layoutDestinationDistrict = ViewBindings.findChildViewById(rootView, id);
            if (layoutDestinationDistrict == null) {
                break missingId;
            }

            id = R.id.layoutDestinationProvince;
            RelativeLayout layoutDestinationProvince = ViewBindings.findChildViewById(rootView, id);
            if (layoutDestinationProvince == null) {
                break missingId;
            }

            id = R.id.layoutDestinationRegency;
            RelativeLayout layoutDestinationRegency = ViewBindings.findChildViewById(rootView, id);
            if (layoutDestinationRegency == null) {
                break missingId;
            }

            id = R.id.layoutDestinationVillage;
            RelativeLayout layoutDestinationVillage = ViewBindings.findChildViewById(rootView, id);
            if (layoutDestinationVillage == null) {
                break missingId;
            }

            id = R.id.layoutOriginDistrict;
            RelativeLayout layoutOriginDistrict = ViewBindings.findChildViewById(rootView, id);
            if (layoutOriginDistrict == null) {
                break missingId;
            }

            id = R.id.layoutOriginProvince;
            RelativeLayout layoutOriginProvince = ViewBindings.findChildViewById(rootView, id);
            if (layoutOriginProvince == null) {
                break missingId;
            }

            id = R.id.layoutOriginRegency;
            RelativeLayout layoutOriginRegency = ViewBindings.findChildViewById(rootView, id);
            if (layoutOriginRegency == null) {
                break missingId;
            }

            id = R.id.layoutOriginVillage;
            RelativeLayout layoutOriginVillage = ViewBindings.findChildViewById(rootView, id);
            if (layoutOriginVillage == null) {
                break missingId;
            }

            id = R.id.layoutUnitWeight;
            LinearLayout layoutUnitWeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnitWeight == null) {
                break missingId;
            }

            id = R.id.originDistrict;
            TextView originDistrict = ViewBindings.findChildViewById(rootView, id);
            if (originDistrict == null) {
                break missingId;
            }

            id = R.id.originProvince;
            TextView originProvince = ViewBindings.findChildViewById(rootView, id);
            if (originProvince == null) {
                break missingId;
            }

            id = R.id.originRegency;
            TextView originRegency = ViewBindings.findChildViewById(rootView, id);
            if (originRegency == null) {
                break missingId;
            }

            id = R.id.originVillage;
            TextView originVillage = ViewBindings.findChildViewById(rootView, id);
            if (originVillage == null) {
                break missingId;
            }

            // A RecyclerView is required like any other view. If it is missing, binding fails
            // outright instead of leaving the list field null.
            id = R.id.revListEscrowShipping;
            RecyclerView revListEscrowShipping = ViewBindings.findChildViewById(rootView, id);
            if (revListEscrowShipping == null) {
                break missingId;
            }

            // Assigned to plain View locals, so the generic cast accepts any view class here. For
            // the separators, only presence is checked.
            id = R.id.separatorUnitHeight;
            View separatorUnitHeight = ViewBindings.findChildViewById(rootView, id);
            if (separatorUnitHeight == null) {
                break missingId;
            }

            id = R.id.separatorUnitLength;
            View separatorUnitLength = ViewBindings.findChildViewById(rootView, id);
            if (separatorUnitLength == null) {
                break missingId;
            }

            id = R.id.separatorUnitVolume;
            View separatorUnitVolume = ViewBindings.findChildViewById(rootView, id);
            if (separatorUnitVolume == null) {
                break missingId;
            }

            id = R.id.separatorUnitWeightAir;
            View separatorUnitWeightAir = ViewBindings.findChildViewById(rootView, id);
            if (separatorUnitWeightAir == null) {
                break missingId;
            }

            id = R.id.separatorUnitWeightLand;
            View separatorUnitWeightLand = ViewBindings.findChildViewById(rootView, id);
            if (separatorUnitWeightLand == null) {
                break missingId;
            }

            id = R.id.separatorUnitWidth;
            View separatorUnitWidth = ViewBindings.findChildViewById(rootView, id);
            if (separatorUnitWidth == null) {
                break missingId;
            }

            // The text label lookups continue the same find, check and break pattern through to
            // the end.
            id = R.id.textAmount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.textDestination;
            TextView textDestination = ViewBindings.findChildViewById(rootView, id);
            if (textDestination == null) {
                break missingId;
            }

            id = R.id.textFeeCostPriceDiscount;
            TextView textFeeCostPriceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textFeeCostPriceDiscount == null) {
                break missingId;
            }

            id = R.id.textNumberDestination;
            TextView textNumberDestination = ViewBindings.findChildViewById(rootView, id);
            if (textNumberDestination == null) {
                break missingId;
            }

            id = R.id.textNumberOrigin;
            TextView textNumberOrigin = ViewBindings.findChildViewById(rootView, id);
            if (textNumberOrigin == null) {
                break missingId;
            }

            id = R.id.textOrigin;
            TextView textOrigin = ViewBindings.findChildViewById(rootView, id);
            if (textOrigin == null) {
                break missingId;
            }

            id = R.id.textPhoneDestination;
            TextView textPhoneDestination = ViewBindings.findChildViewById(rootView, id);
            if (textPhoneDestination == null) {
                break missingId;
            }

            id = R.id.textPhoneOrigin;
            TextView textPhoneOrigin = ViewBindings.findChildViewById(rootView, id);
            if (textPhoneOrigin == null) {
                break missingId;
            }

            id = R.id.textProduct;
            TextView textProduct = ViewBindings.findChildViewById(rootView, id);
            if (textProduct == null) {
                break missingId;
            }

            id = R.id.textQuantity;
            TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textQuantity == null) {
                break missingId;
            }

            id = R.id.textTransportation;
            TextView textTransportation = ViewBindings.findChildViewById(rootView, id);
            if (textTransportation == null) {
                break missingId;
            }

            id = R.id.textUnitHeight;
            TextView textUnitHeight = ViewBindings.findChildViewById(rootView, id);
            if (textUnitHeight == null) {
                break missingId;
            }

            id = R.id.textUnitLength;
            TextView textUnitLength = ViewBindings.findChildViewById(rootView, id);
            if (textUnitLength == null) {
                break missingId;
            }

            id = R.id.textUnitVolume;
            TextView textUnitVolume = ViewBindings.findChildViewById(rootView, id);
            if (textUnitVolume == null) {
                break missingId;
            }

            id = R.id.textUnitWeight;
            TextView textUnitWeight = ViewBindings.findChildViewById(rootView, id);
            if (textUnitWeight == null) {
                break missingId;
            }

            id = R.id.textUnitWeightAir;
            TextView textUnitWeightAir = ViewBindings.findChildViewById(rootView, id);
            if (textUnitWeightAir == null) {
                break missingId;
            }

            id = R.id.textUnitWeightLand;
            TextView textUnitWeightLand = ViewBindings.findChildViewById(rootView, id);
            if (textUnitWeightLand == null) {
                break missingId;
            }

            id = R.id.textUnitWidth;
            TextView textUnitWidth = ViewBindings.findChildViewById(rootView, id);
            if (textUnitWidth == null) {
                break missingId;
            }

            id = R.id.textWeightAir;
            TextView textWeightAir = ViewBindings.findChildViewById(rootView, id);
            if (textWeightAir == null) {
                break missingId;
            }

            id = R.id.textWeightLand;
            TextView textWeightLand = ViewBindings.findChildViewById(rootView, id);
            if (textWeightLand == null) {
                break missingId;
            }

            // The title and toolbar lookups use the same search. The toolbar's own children, such
            // as the back and info images, were already resolved earlier by their own ids.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.volumeProduct;
            TextView volumeProduct = ViewBindings.findChildViewById(rootView, id);
            if (volumeProduct == null) {
                break missingId;
            }

            id = R.id.weightAir;
            TextView weightAir = ViewBindings.findChildViewById(rootView, id);
            if (weightAir == null) {
                break missingId;
            }

            // Last lookup in the chain. Reaching the return below means every one of the preceding
            // checks found its view.
            id = R.id.weightLand;
            TextView weightLand = ViewBindings.findChildViewById(rootView, id);
            if (weightLand == null) {
                break missingId;
            }

            // The cast requires the passed root to be a RelativeLayout, otherwise it throws
            // ClassCastException. It runs only after all child lookups succeed, so a wrong root
            // type with missing children reports the missing id first.
            return new ActivityEscrowShippingFormBinding((RelativeLayout) rootView, buttonBack, buttonInfo,
                    buttonSubmit, checkBoxInsuranceNo, checkBoxInsuranceYes, checkBoxTransportAir, checkBoxTransportLand,
                    checkBoxTransportSea, destinationDistrict, destinationProvince, destinationRegency, destinationVillage,
                    iconDropdownUnitWeight, inputDestinationAddress, inputEmail, inputHeight, inputLength,
                    inputOriginAddress, inputPhoneDestination, inputPhoneOrigin, inputProduct, inputQuantity, inputWeight,
                    inputWidth, layoutButtonSubmit, layoutDestinationDistrict, layoutDestinationProvince,
                    layoutDestinationRegency, layoutDestinationVillage, layoutOriginDistrict, layoutOriginProvince,
                    layoutOriginRegency, layoutOriginVillage, layoutUnitWeight, originDistrict, originProvince,
                    originRegency, originVillage, revListEscrowShipping, separatorUnitHeight, separatorUnitLength,
                    separatorUnitVolume, separatorUnitWeightAir, separatorUnitWeightLand, separatorUnitWidth, textAmount,
                    textDestination, textFeeCostPriceDiscount, textNumberDestination, textNumberOrigin, textOrigin,
                    textPhoneDestination, textPhoneOrigin, textProduct, textQuantity, textTransportation, textUnitHeight,
                    textUnitLength, textUnitVolume, textUnitWeight, textUnitWeightAir, textUnitWeightLand, textUnitWidth,
                    textWeightAir, textWeightLand, title, toolbar, volumeProduct, weightAir, weightLand);
        }
        // Reached only through a break. getResourceName turns the numeric id into a full
        // package:type/entry name, such as id.ixdanex.app:id/buttonInfo, which is easier to read
        // than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view ends binding with an unchecked NullPointerException. The message
        // is the fixed prefix plus the resource name, so callers see exactly which id the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
