/*
 * Binds the views of the fragment_new_profile_revamp layout to typed final fields, so callers
 * reach each view without repeated lookups. Callers start from either inflate overload, which
 * inflates the layout and hands its root to bind, or call bind directly on a root they already
 * hold. bind looks up 59 child views by id in a fixed order and keeps each in a local. Only when
 * every lookup returns a view does it pass them all to the private constructor, so an instance
 * never holds a null field. The first id that finds nothing stops the chain and is reported by its
 * resource name in a NullPointerException, and the toolbar child is wrapped in its own
 * ToolbarDefaultSettingBinding rather than stored as a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Implements ViewBinding so the root can be read through getRoot. The constructor is private and
 * bind is its only caller, so every instance comes from bind and every exposed field has passed
 * bind's null checks.
 */
public final class FragmentNewProfileRevampBinding implements ViewBinding {
    /**
     * Root of the inflated or supplied layout, private because getRoot exposes it. bind casts the
     * view it receives to LinearLayout only after all child lookups succeed, so a root of another
     * class passes every null check and then throws ClassCastException at the constructor call.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageView under R.id.backgroundName. It is the first id bind checks, so if it is absent the
     * exception names it even when later ids are absent too.
     */
    @NonNull
    public final ImageView backgroundName;

    /**
     * RelativeLayout under R.id.backgroundWaiting, second in bind's order. If the view with this
     * id is not a RelativeLayout or a subclass, the typed assignment in bind throws
     * ClassCastException before the null check is reached.
     */
    @NonNull
    public final RelativeLayout backgroundWaiting;

    /**
     * ImageView under R.id.badgePremium, third lookup. Like every field here it is set once in the
     * constructor, so if the view is later replaced in the hierarchy, this reference still points
     * at the old object.
     */
    @NonNull
    public final ImageView badgePremium;

    /**
     * Typed as LinearLayout, not RelativeLayout like most container fields. If this id's view
     * class changes in the layout, this field, the constructor parameter and the local in bind
     * must all change together, or the cast in bind throws.
     */
    @NonNull
    public final LinearLayout btnInfo;

    /**
     * RelativeLayout under R.id.buttonAboutIxdanex, fifth lookup and the first of the button
     * fields. bind checks all fields in the alphabetical order of their names.
     */
    @NonNull
    public final RelativeLayout buttonAboutIxdanex;

    /**
     * RelativeLayout under R.id.buttonAffiliate. If both this and buttonFAQ were absent, the
     * message would name only buttonAffiliate, because the chain stops at the first null.
     */
    @NonNull
    public final RelativeLayout buttonAffiliate;

    /**
     * RelativeLayout under R.id.buttonFAQ, seventh lookup. Reaching it means the six ids before it
     * all resolved to views of the expected classes.
     */
    @NonNull
    public final RelativeLayout buttonFAQ;

    /**
     * RelativeLayout under R.id.buttonHelpCenter. The annotation promises non-null, and bind makes
     * that true, since the constructor is reached only after this lookup has returned a view.
     */
    @NonNull
    public final RelativeLayout buttonHelpCenter;

    /**
     * Typed LinearLayout, unlike the other button fields, which are all RelativeLayout. Code that
     * handles the button fields as one RelativeLayout type must treat this one apart.
     */
    @NonNull
    public final LinearLayout buttonLogout;

    /**
     * RelativeLayout under R.id.buttonPrivacyPolicy, looked up right after buttonLogout. Its
     * position only decides which id the exception names when several are absent.
     */
    @NonNull
    public final RelativeLayout buttonPrivacyPolicy;

    /**
     * RelativeLayout under R.id.buttonReferralCode. bind keeps it in a local until the final
     * constructor call, so nothing is stored if a later lookup fails.
     */
    @NonNull
    public final RelativeLayout buttonReferralCode;

    /**
     * RelativeLayout under R.id.buttonReviewApps. If the layout holds two views with this id, only
     * the first one the search reaches is bound, and the other is ignored.
     */
    @NonNull
    public final RelativeLayout buttonReviewApps;

    /**
     * RelativeLayout under R.id.buttonSettingAccount, thirteenth lookup. Because the field is
     * public and final, callers may change the view's state, such as listeners or visibility, but
     * cannot swap the reference.
     */
    @NonNull
    public final RelativeLayout buttonSettingAccount;

    /**
     * RelativeLayout under R.id.buttonTermAndCondition. Renaming this id in the layout changes the
     * R.id constant, so the lookup in bind and this field must follow the new name.
     */
    @NonNull
    public final RelativeLayout buttonTermAndCondition;

    /**
     * RelativeLayout under R.id.buttonVersion, the last button field in bind's order. The next
     * lookup, desc, is the first TextView the chain checks.
     */
    @NonNull
    public final RelativeLayout buttonVersion;

    /**
     * TextView under R.id.desc, sixteenth lookup and the first of TextView type. A view of another
     * class with this id makes the cast throw rather than returning null.
     */
    @NonNull
    public final TextView desc;

    /**
     * ImageView under R.id.iconAboutIxdanex. It opens the run of 24 icon fields, which fills
     * lookups seventeen through forty.
     */
    @NonNull
    public final ImageView iconAboutIxdanex;

    /**
     * ImageView under R.id.iconAddStoreAccount. layoutIconAddStoreAccount is a separate
     * RelativeLayout lookup; bind requires each on its own and does not check how they nest.
     */
    @NonNull
    public final ImageView iconAddStoreAccount;

    /**
     * ImageView under R.id.iconAffiliate. bind checks it after buttonAffiliate, so a layout
     * lacking both reports buttonAffiliate.
     */
    @NonNull
    public final ImageView iconAffiliate;

    /**
     * ImageView under R.id.iconArrowAbout, the first of ten iconArrow fields. Each has its own id
     * and is a separate non-null requirement.
     */
    @NonNull
    public final ImageView iconArrowAbout;

    /**
     * ImageView under R.id.iconArrowAffiliate. Lookup is by id alone, so the view may move
     * anywhere in the tree as long as it stays below the root and keeps this id and class.
     */
    @NonNull
    public final ImageView iconArrowAffiliate;

    /**
     * ImageView under R.id.iconArrowFAQ. An ImageView subclass in the layout is accepted, while
     * any other class throws.
     */
    @NonNull
    public final ImageView iconArrowFAQ;

    /**
     * ImageView under R.id.iconArrowHelp, twenty-third lookup. A null here ends the chain with id
     * still holding R.id.iconArrowHelp, and that value becomes the name in the exception message.
     */
    @NonNull
    public final ImageView iconArrowHelp;

    /**
     * ImageView under R.id.iconArrowPrivacy. It is stored only through the constructor, which
     * assigns each parameter to the field of the same name.
     */
    @NonNull
    public final ImageView iconArrowPrivacy;

    /**
     * ImageView under R.id.iconArrowReferral, twenty-fifth lookup.
     */
    @NonNull
    public final ImageView iconArrowReferral;

    /**
     * ImageView under R.id.iconArrowReview. bind only asks that it exist below the root with this
     * class, not that it be visible or sized.
     */
    @NonNull
    public final ImageView iconArrowReview;

    /**
     * ImageView under R.id.iconArrowSetting, twenty-seventh lookup. It follows iconArrowReview
     * because checks run in the alphabetical order of field names.
     */
    @NonNull
    public final ImageView iconArrowSetting;

    /**
     * ImageView under R.id.iconArrowTerm. With the other iconArrow fields it makes up ten
     * consecutive lookups, the twentieth through the twenty-ninth.
     */
    @NonNull
    public final ImageView iconArrowTerm;

    /**
     * ImageView under R.id.iconArrowVersion, the last of the iconArrow run; iconFAQ is checked
     * next.
     */
    @NonNull
    public final ImageView iconArrowVersion;

    /**
     * ImageView under R.id.iconFAQ, separate from iconArrowFAQ. Each has its own id, so keeping
     * one and deleting the other from the layout still makes bind throw.
     */
    @NonNull
    public final ImageView iconFAQ;

    /**
     * ImageView under R.id.iconHelpCenter. The field is public, so callers set its image or state
     * directly with no accessor in between.
     */
    @NonNull
    public final ImageView iconHelpCenter;

    /**
     * ImageView under R.id.iconLogout, while buttonLogout is a LinearLayout. Each field's type
     * follows the class of its own view.
     */
    @NonNull
    public final ImageView iconLogout;

    /**
     * ImageView under R.id.iconPrivacyPolicy, thirty-third lookup. By the time it runs, thirty-two
     * views have been found and held in locals.
     */
    @NonNull
    public final ImageView iconPrivacyPolicy;

    /**
     * ImageView under R.id.iconReferralCode. A view of the right class with a different id is not
     * found, because matching uses the id value only.
     */
    @NonNull
    public final ImageView iconReferralCode;

    /**
     * ImageView under R.id.iconReviewApps. This strong reference keeps the view object alive for
     * as long as the binding itself is reachable.
     */
    @NonNull
    public final ImageView iconReviewApps;

    /**
     * ImageView under R.id.iconSetting. Its id is separate from iconArrowSetting and
     * buttonSettingAccount, and each is checked on its own.
     */
    @NonNull
    public final ImageView iconSetting;

    /**
     * ImageView under R.id.iconTermAndCondition, thirty-seventh lookup, checked just before
     * iconType.
     */
    @NonNull
    public final ImageView iconTermAndCondition;

    /**
     * ImageView under R.id.iconType. bind gives it no image or state, leaving what it shows to the
     * code that uses the binding.
     */
    @NonNull
    public final ImageView iconType;

    /**
     * ImageView under R.id.iconUpgradeStore, thirty-ninth lookup.
     */
    @NonNull
    public final ImageView iconUpgradeStore;

    /**
     * ImageView under R.id.iconVersion, the last icon field. After it, labelAccountStall is the
     * second TextView the chain checks.
     */
    @NonNull
    public final ImageView iconVersion;

    /**
     * TextView under R.id.labelAccountStall. A TextView subclass in the layout is accepted; any
     * other class throws ClassCastException in bind.
     */
    @NonNull
    public final TextView labelAccountStall;

    /**
     * RelativeLayout under R.id.layoutCreateStoreAccount. It is the first of nine layout fields,
     * all typed RelativeLayout and checked one after another from the forty-second lookup.
     */
    @NonNull
    public final RelativeLayout layoutCreateStoreAccount;

    /**
     * RelativeLayout under R.id.layoutDesc. It and desc are separate lookups with different types,
     * so neither stands in for the other.
     */
    @NonNull
    public final RelativeLayout layoutDesc;

    /**
     * RelativeLayout under R.id.layoutIconAddStoreAccount. It is checked long after
     * iconAddStoreAccount because order follows field names, not the layout's nesting.
     */
    @NonNull
    public final RelativeLayout layoutIconAddStoreAccount;

    /**
     * RelativeLayout under R.id.layoutMyAccount, forty-fifth lookup.
     */
    @NonNull
    public final RelativeLayout layoutMyAccount;

    /**
     * RelativeLayout under R.id.layoutMySubscription. Its id differs from layoutSubscription,
     * which is checked four lookups later, and both are required.
     */
    @NonNull
    public final RelativeLayout layoutMySubscription;

    /**
     * RelativeLayout under R.id.layoutName. The TextView name is a separate lookup four steps
     * later.
     */
    @NonNull
    public final RelativeLayout layoutName;

    /**
     * RelativeLayout under R.id.layoutPhotoUser. photoUser itself is an ImageView with its own id
     * near the end of the chain.
     */
    @NonNull
    public final RelativeLayout layoutPhotoUser;

    /**
     * RelativeLayout under R.id.layoutStallAccount, forty-ninth lookup.
     */
    @NonNull
    public final RelativeLayout layoutStallAccount;

    /**
     * RelativeLayout under R.id.layoutSubscription, the last of the layout fields.
     */
    @NonNull
    public final RelativeLayout layoutSubscription;

    /**
     * TextView under R.id.name, fifty-first lookup. As with every field here, the field and its
     * local in bind carry the id's name.
     */
    @NonNull
    public final TextView name;

    /**
     * TextView under R.id.nameStall, checked right after name because nameStall sorts after name.
     */
    @NonNull
    public final TextView nameStall;

    /**
     * Typed as FixFocusErrorNestedScrollView from the app's util package, so the view under
     * R.id.nestedScrollView must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    /**
     * TextView under R.id.packetName, fifty-fourth lookup.
     */
    @NonNull
    public final TextView packetName;

    /**
     * ImageView under R.id.photoStore. bind loads nothing into it, so it shows whatever the layout
     * declares until a caller sets an image.
     */
    @NonNull
    public final ImageView photoStore;

    /**
     * ImageView under R.id.photoUser, checked right after photoStore.
     */
    @NonNull
    public final ImageView photoUser;

    /**
     * TextView under R.id.textBtnInfo, a separate id from the LinearLayout btnInfo; both must be
     * present.
     */
    @NonNull
    public final TextView textBtnInfo;

    /**
     * Holds a ToolbarDefaultSettingBinding built from the view under R.id.toolbar, not the view
     * itself. bind finds that view as a plain View and hands it to the nested binding.
     */
    @NonNull
    public final ToolbarDefaultSettingBinding toolbar;

    /**
     * TextView under R.id.versionApps, the fifty-ninth and last lookup; once it is found, bind
     * constructs the instance.
     */
    @NonNull
    public final TextView versionApps;

    /**
     * Private and called only from bind, it checks nothing itself and relies on bind having
     * verified every argument. Its parameter order must stay identical to bind's argument list,
     * because many adjacent parameters share a type and a swap would still compile.
     */
    private FragmentNewProfileRevampBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backgroundName,
            @NonNull RelativeLayout backgroundWaiting,
            @NonNull ImageView badgePremium,
            @NonNull LinearLayout btnInfo,
            @NonNull RelativeLayout buttonAboutIxdanex,
            @NonNull RelativeLayout buttonAffiliate,
            @NonNull RelativeLayout buttonFAQ,
            @NonNull RelativeLayout buttonHelpCenter,
            @NonNull LinearLayout buttonLogout,
            @NonNull RelativeLayout buttonPrivacyPolicy,
            @NonNull RelativeLayout buttonReferralCode,
            @NonNull RelativeLayout buttonReviewApps,
            @NonNull RelativeLayout buttonSettingAccount,
            @NonNull RelativeLayout buttonTermAndCondition,
            @NonNull RelativeLayout buttonVersion,
            @NonNull TextView desc,
            @NonNull ImageView iconAboutIxdanex,
            @NonNull ImageView iconAddStoreAccount,
            @NonNull ImageView iconAffiliate,
            @NonNull ImageView iconArrowAbout,
            @NonNull ImageView iconArrowAffiliate,
            @NonNull ImageView iconArrowFAQ,
            @NonNull ImageView iconArrowHelp,
            @NonNull ImageView iconArrowPrivacy,
            @NonNull ImageView iconArrowReferral,
            @NonNull ImageView iconArrowReview,
            @NonNull ImageView iconArrowSetting,
            @NonNull ImageView iconArrowTerm,
            @NonNull ImageView iconArrowVersion,
            @NonNull ImageView iconFAQ,
            @NonNull ImageView iconHelpCenter,
            @NonNull ImageView iconLogout,
            @NonNull ImageView iconPrivacyPolicy,
            @NonNull ImageView iconReferralCode,
            @NonNull ImageView iconReviewApps,
            @NonNull ImageView iconSetting,
            @NonNull ImageView iconTermAndCondition,
            @NonNull ImageView iconType,
            @NonNull ImageView iconUpgradeStore,
            @NonNull ImageView iconVersion,
            @NonNull TextView labelAccountStall,
            @NonNull RelativeLayout layoutCreateStoreAccount,
            @NonNull RelativeLayout layoutDesc,
            @NonNull RelativeLayout layoutIconAddStoreAccount,
            @NonNull RelativeLayout layoutMyAccount,
            @NonNull RelativeLayout layoutMySubscription,
            @NonNull RelativeLayout layoutName,
            @NonNull RelativeLayout layoutPhotoUser,
            @NonNull RelativeLayout layoutStallAccount,
            @NonNull RelativeLayout layoutSubscription,
            @NonNull TextView name,
            @NonNull TextView nameStall,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView,
            @NonNull TextView packetName,
            @NonNull ImageView photoStore,
            @NonNull ImageView photoUser,
            @NonNull TextView textBtnInfo,
            @NonNull ToolbarDefaultSettingBinding toolbar,
            @NonNull TextView versionApps) {
        // A plain field-by-field copy that touches and configures no view, so construction has no
        // effect on the hierarchy.
        this.rootView = rootView;
        this.backgroundName = backgroundName;
        this.backgroundWaiting = backgroundWaiting;
        this.badgePremium = badgePremium;
        this.btnInfo = btnInfo;
        this.buttonAboutIxdanex = buttonAboutIxdanex;
        this.buttonAffiliate = buttonAffiliate;
        this.buttonFAQ = buttonFAQ;
        this.buttonHelpCenter = buttonHelpCenter;
        this.buttonLogout = buttonLogout;
        this.buttonPrivacyPolicy = buttonPrivacyPolicy;
        this.buttonReferralCode = buttonReferralCode;
        this.buttonReviewApps = buttonReviewApps;
        this.buttonSettingAccount = buttonSettingAccount;
        this.buttonTermAndCondition = buttonTermAndCondition;
        this.buttonVersion = buttonVersion;
        this.desc = desc;
        this.iconAboutIxdanex = iconAboutIxdanex;
        this.iconAddStoreAccount = iconAddStoreAccount;
        this.iconAffiliate = iconAffiliate;
        this.iconArrowAbout = iconArrowAbout;
        this.iconArrowAffiliate = iconArrowAffiliate;
        this.iconArrowFAQ = iconArrowFAQ;
        this.iconArrowHelp = iconArrowHelp;
        this.iconArrowPrivacy = iconArrowPrivacy;
        this.iconArrowReferral = iconArrowReferral;
        this.iconArrowReview = iconArrowReview;
        this.iconArrowSetting = iconArrowSetting;
        this.iconArrowTerm = iconArrowTerm;
        this.iconArrowVersion = iconArrowVersion;
        this.iconFAQ = iconFAQ;
        this.iconHelpCenter = iconHelpCenter;
        this.iconLogout = iconLogout;
        this.iconPrivacyPolicy = iconPrivacyPolicy;
        this.iconReferralCode = iconReferralCode;
        this.iconReviewApps = iconReviewApps;
        this.iconSetting = iconSetting;
        this.iconTermAndCondition = iconTermAndCondition;
        this.iconType = iconType;
        this.iconUpgradeStore = iconUpgradeStore;
        this.iconVersion = iconVersion;
        this.labelAccountStall = labelAccountStall;
        this.layoutCreateStoreAccount = layoutCreateStoreAccount;
        this.layoutDesc = layoutDesc;
        this.layoutIconAddStoreAccount = layoutIconAddStoreAccount;
        this.layoutMyAccount = layoutMyAccount;
        this.layoutMySubscription = layoutMySubscription;
        this.layoutName = layoutName;
        this.layoutPhotoUser = layoutPhotoUser;
        this.layoutStallAccount = layoutStallAccount;
        this.layoutSubscription = layoutSubscription;
        this.name = name;
        this.nameStall = nameStall;
        this.nestedScrollView = nestedScrollView;
        this.packetName = packetName;
        this.photoStore = photoStore;
        this.photoUser = photoUser;
        this.textBtnInfo = textBtnInfo;
        // Stores the nested binding object rather than the toolbar View found in bind, so callers
        // go through that binding to reach the toolbar's children.
        this.toolbar = toolbar;
        this.versionApps = versionApps;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return, so callers get the concrete root
     * type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance on every call, the root bind received and cast.
        return rootView;
    }

    /**
     * Inflates without a parent, so layout parameters on the layout's root are not resolved
     * against any container. The caller must attach the returned root itself.
     */
    @NonNull
    public static FragmentNewProfileRevampBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, the only combination where a null parent
        // is allowed.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds. parent may be null only when
     * attachToParent is false, because attaching calls addView on it and would throw
     * NullPointerException.
     */
    @NonNull
    public static FragmentNewProfileRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so inflate returns the
        // layout's own root rather than parent. Passing parent still lets the inflater build
        // layout parameters that suit it.
        View root = inflater.inflate(R.layout.fragment_new_profile_revamp, parent, false);
        // Attaching is done here by hand so that bind receives the layout root. With attachToRoot
        // true the inflater would return parent, and bind would search parent's children instead.
        if (attachToParent) {
            // The root is added before bind runs, so it is already in parent if bind then throws.
            parent.addView(root);
        }
        // All child lookups happen in bind; any absent id surfaces from this call as a
        // NullPointerException.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView and builds the binding, or throws
     * NullPointerException naming the first absent id. It works on any root, so a view inflated
     * elsewhere can be bound if it is a LinearLayout holding all 59 ids with matching classes.
     */
    @NonNull
    public static FragmentNewProfileRevampBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after the break it still holds the id
        // whose lookup returned null.
        int id;
        // The labeled block gives one exit for failure: the success path returns from the
        // innermost branch, so code after the block runs only through break missingId. Labels have
        // their own namespace, so the local String declared later with the same name does not
        // clash.
        missingId: {
            // Each step writes id before its lookup, and that order is what makes the exception
            // name the right resource. For example, if backgroundName exists but backgroundWaiting
            // does not, id is R.id.backgroundWaiting when the null check fails.
            id = R.id.backgroundName;
            // ViewBindings.findChildViewById searches below rootView rather than matching rootView
            // itself and returns null when nothing matches. The assignment casts the result to the
            // declared local type.
            ImageView backgroundName = ViewBindings.findChildViewById(rootView, id);
            // A null here skips every nested branch, falls past the closing braces to break
            // missingId, and leaves id at R.id.backgroundName.
            if (backgroundName != null) {
                id = R.id.backgroundWaiting;
                RelativeLayout backgroundWaiting = ViewBindings.findChildViewById(rootView, id);
                if (backgroundWaiting != null) {
                    id = R.id.badgePremium;
                    ImageView badgePremium = ViewBindings.findChildViewById(rootView, id);
                    if (badgePremium != null) {
                        id = R.id.btnInfo;
                        // The local is a LinearLayout to match its field, so the view in the
                        // layout must be a LinearLayout or a subclass.
                        LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
                        if (btnInfo != null) {
                            id = R.id.buttonAboutIxdanex;
                            RelativeLayout buttonAboutIxdanex = ViewBindings.findChildViewById(rootView, id);
                            if (buttonAboutIxdanex != null) {
                                id = R.id.buttonAffiliate;
                                RelativeLayout buttonAffiliate = ViewBindings.findChildViewById(rootView, id);
                                if (buttonAffiliate != null) {
                                    id = R.id.buttonFAQ;
                                    RelativeLayout buttonFAQ = ViewBindings.findChildViewById(rootView, id);
                                    if (buttonFAQ != null) {
                                        id = R.id.buttonHelpCenter;
                                        RelativeLayout buttonHelpCenter = ViewBindings.findChildViewById(rootView, id);
                                        if (buttonHelpCenter != null) {
                                            id = R.id.buttonLogout;
                                            // The other LinearLayout lookup besides btnInfo; a
                                            // RelativeLayout with this id would throw
                                            // ClassCastException here.
                                            LinearLayout buttonLogout = ViewBindings.findChildViewById(rootView, id);
                                            if (buttonLogout != null) {
                                                id = R.id.buttonPrivacyPolicy;
                                                RelativeLayout buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                if (buttonPrivacyPolicy != null) {
                                                    id = R.id.buttonReferralCode;
                                                    RelativeLayout buttonReferralCode = ViewBindings.findChildViewById(rootView, id);
                                                    if (buttonReferralCode != null) {
                                                        id = R.id.buttonReviewApps;
                                                        RelativeLayout buttonReviewApps = ViewBindings.findChildViewById(rootView, id);
                                                        if (buttonReviewApps != null) {
                                                            id = R.id.buttonSettingAccount;
                                                            RelativeLayout buttonSettingAccount = ViewBindings.findChildViewById(rootView, id);
                                                            if (buttonSettingAccount != null) {
                                                                id = R.id.buttonTermAndCondition;
                                                                RelativeLayout buttonTermAndCondition = ViewBindings.findChildViewById(rootView, id);
                                                                if (buttonTermAndCondition != null) {
                                                                    id = R.id.buttonVersion;
                                                                    RelativeLayout buttonVersion = ViewBindings.findChildViewById(rootView, id);
                                                                    if (buttonVersion != null) {
                                                                        id = R.id.desc;
                                                                        // This is the first TextView-typed lookup, so any
                                                                        // class mismatch for R.id.desc surfaces on this
                                                                        // assignment.
                                                                        TextView desc = ViewBindings.findChildViewById(rootView, id);
                                                                        if (desc != null) {
                                                                            id = R.id.iconAboutIxdanex;
                                                                            ImageView iconAboutIxdanex = ViewBindings.findChildViewById(rootView, id);
                                                                            if (iconAboutIxdanex != null) {
                                                                                id = R.id.iconAddStoreAccount;
                                                                                ImageView iconAddStoreAccount = ViewBindings.findChildViewById(rootView, id);
                                                                                if (iconAddStoreAccount != null) {
                                                                                    id = R.id.iconAffiliate;
                                                                                    ImageView iconAffiliate = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (iconAffiliate != null) {
                                                                                        id = R.id.iconArrowAbout;
                                                                                        ImageView iconArrowAbout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (iconArrowAbout != null) {
                                                                                            id = R.id.iconArrowAffiliate;
                                                                                            ImageView iconArrowAffiliate = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (iconArrowAffiliate != null) {
                                                                                                id = R.id.iconArrowFAQ;
                                                                                                ImageView iconArrowFAQ = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (iconArrowFAQ != null) {
                                                                                                    id = R.id.iconArrowHelp;
                                                                                                    ImageView iconArrowHelp = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (iconArrowHelp != null) {
                                                                                                        id = R.id.iconArrowPrivacy;
                                                                                                        ImageView iconArrowPrivacy = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (iconArrowPrivacy != null) {
                                                                                                            id = R.id.iconArrowReferral;
                                                                                                            ImageView iconArrowReferral = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (iconArrowReferral != null) {
                                                                                                                id = R.id.iconArrowReview;
                                                                                                                ImageView iconArrowReview = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (iconArrowReview != null) {
                                                                                                                    id = R.id.iconArrowSetting;
                                                                                                                    ImageView iconArrowSetting = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (iconArrowSetting != null) {
                                                                                                                        id = R.id.iconArrowTerm;
                                                                                                                        ImageView iconArrowTerm = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (iconArrowTerm != null) {
                                                                                                                            id = R.id.iconArrowVersion;
                                                                                                                            ImageView iconArrowVersion = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (iconArrowVersion != null) {
                                                                                                                                id = R.id.iconFAQ;
                                                                                                                                ImageView iconFAQ = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (iconFAQ != null) {
                                                                                                                                    id = R.id.iconHelpCenter;
                                                                                                                                    ImageView iconHelpCenter = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (iconHelpCenter != null) {
                                                                                                                                        id = R.id.iconLogout;
                                                                                                                                        ImageView iconLogout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (iconLogout != null) {
                                                                                                                                            id = R.id.iconPrivacyPolicy;
                                                                                                                                            ImageView iconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (iconPrivacyPolicy != null) {
                                                                                                                                                id = R.id.iconReferralCode;
                                                                                                                                                ImageView iconReferralCode = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (iconReferralCode != null) {
                                                                                                                                                    id = R.id.iconReviewApps;
                                                                                                                                                    ImageView iconReviewApps = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (iconReviewApps != null) {
                                                                                                                                                        id = R.id.iconSetting;
                                                                                                                                                        ImageView iconSetting = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (iconSetting != null) {
                                                                                                                                                            id = R.id.iconTermAndCondition;
                                                                                                                                                            ImageView iconTermAndCondition = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (iconTermAndCondition != null) {
                                                                                                                                                                id = R.id.iconType;
                                                                                                                                                                ImageView iconType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (iconType != null) {
                                                                                                                                                                    id = R.id.iconUpgradeStore;
                                                                                                                                                                    ImageView iconUpgradeStore = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (iconUpgradeStore != null) {
                                                                                                                                                                        id = R.id.iconVersion;
                                                                                                                                                                        ImageView iconVersion = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (iconVersion != null) {
                                                                                                                                                                            id = R.id.labelAccountStall;
                                                                                                                                                                            // The second TextView lookup, leading into the run
                                                                                                                                                                            // of RelativeLayout layout fields.
                                                                                                                                                                            TextView labelAccountStall = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (labelAccountStall != null) {
                                                                                                                                                                                id = R.id.layoutCreateStoreAccount;
                                                                                                                                                                                RelativeLayout layoutCreateStoreAccount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (layoutCreateStoreAccount != null) {
                                                                                                                                                                                    id = R.id.layoutDesc;
                                                                                                                                                                                    RelativeLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (layoutDesc != null) {
                                                                                                                                                                                        id = R.id.layoutIconAddStoreAccount;
                                                                                                                                                                                        RelativeLayout layoutIconAddStoreAccount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (layoutIconAddStoreAccount != null) {
                                                                                                                                                                                            id = R.id.layoutMyAccount;
                                                                                                                                                                                            RelativeLayout layoutMyAccount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (layoutMyAccount != null) {
                                                                                                                                                                                                id = R.id.layoutMySubscription;
                                                                                                                                                                                                RelativeLayout layoutMySubscription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (layoutMySubscription != null) {
                                                                                                                                                                                                    id = R.id.layoutName;
                                                                                                                                                                                                    RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (layoutName != null) {
                                                                                                                                                                                                        id = R.id.layoutPhotoUser;
                                                                                                                                                                                                        RelativeLayout layoutPhotoUser = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (layoutPhotoUser != null) {
                                                                                                                                                                                                            id = R.id.layoutStallAccount;
                                                                                                                                                                                                            RelativeLayout layoutStallAccount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (layoutStallAccount != null) {
                                                                                                                                                                                                                id = R.id.layoutSubscription;
                                                                                                                                                                                                                RelativeLayout layoutSubscription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                // Passing this check means every layout field has
                                                                                                                                                                                                                // resolved, with name the next id examined.
                                                                                                                                                                                                                if (layoutSubscription != null) {
                                                                                                                                                                                                                    id = R.id.name;
                                                                                                                                                                                                                    TextView name = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (name != null) {
                                                                                                                                                                                                                        id = R.id.nameStall;
                                                                                                                                                                                                                        TextView nameStall = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (nameStall != null) {
                                                                                                                                                                                                                            id = R.id.nestedScrollView;
                                                                                                                                                                                                                            // The local uses the util scroll view class, so a
                                                                                                                                                                                                                            // view of another class with this id throws
                                                                                                                                                                                                                            // ClassCastException here instead of returning null.
                                                                                                                                                                                                                            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (nestedScrollView != null) {
                                                                                                                                                                                                                                id = R.id.packetName;
                                                                                                                                                                                                                                TextView packetName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (packetName != null) {
                                                                                                                                                                                                                                    id = R.id.photoStore;
                                                                                                                                                                                                                                    ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (photoStore != null) {
                                                                                                                                                                                                                                        id = R.id.photoUser;
                                                                                                                                                                                                                                        ImageView photoUser = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (photoUser != null) {
                                                                                                                                                                                                                                            id = R.id.textBtnInfo;
                                                                                                                                                                                                                                            TextView textBtnInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (textBtnInfo != null) {
                                                                                                                                                                                                                                                id = R.id.toolbar;
                                                                                                                                                                                                                                                // Looked up as a plain View because the field holds
                                                                                                                                                                                                                                                // a ToolbarDefaultSettingBinding, not the view; the
                                                                                                                                                                                                                                                // view's own children are resolved in the next step.
                                                                                                                                                                                                                                                View toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                                                                                                    // Delegates to ToolbarDefaultSettingBinding.bind on
                                                                                                                                                                                                                                                    // the toolbar view. This runs before versionApps is
                                                                                                                                                                                                                                                    // checked, so anything that call throws surfaces
                                                                                                                                                                                                                                                    // ahead of a versionApps failure.
                                                                                                                                                                                                                                                    ToolbarDefaultSettingBinding binding_toolbar = ToolbarDefaultSettingBinding.bind(toolbar);
                                                                                                                                                                                                                                                    // The last lookup; when it succeeds, all 59 locals
                                                                                                                                                                                                                                                    // hold views.
                                                                                                                                                                                                                                                    id = R.id.versionApps;
                                                                                                                                                                                                                                                    TextView versionApps = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    // Past this check no lookup remains; only the root
                                                                                                                                                                                                                                                    // cast on the next line can still throw.
                                                                                                                                                                                                                                                    if (versionApps != null) {
                                                                                                                                                                                                                                                        // Casts rootView to LinearLayout and passes every
                                                                                                                                                                                                                                                        // local in the constructor's parameter order. The
                                                                                                                                                                                                                                                        // cast has no null-style guard, so a root of another
                                                                                                                                                                                                                                                        // class throws ClassCastException here, not the
                                                                                                                                                                                                                                                        // NullPointerException below.
                                                                                                                                                                                                                                                        return new FragmentNewProfileRevampBinding((LinearLayout) rootView, backgroundName,
                                                                                                                                                                                                                                                                backgroundWaiting, badgePremium, btnInfo, buttonAboutIxdanex, buttonAffiliate,
                                                                                                                                                                                                                                                                buttonFAQ, buttonHelpCenter, buttonLogout, buttonPrivacyPolicy, buttonReferralCode,
                                                                                                                                                                                                                                                                buttonReviewApps, buttonSettingAccount, buttonTermAndCondition, buttonVersion,
                                                                                                                                                                                                                                                                desc, iconAboutIxdanex, iconAddStoreAccount, iconAffiliate, iconArrowAbout,
                                                                                                                                                                                                                                                                iconArrowAffiliate, iconArrowFAQ, iconArrowHelp, iconArrowPrivacy, iconArrowReferral,
                                                                                                                                                                                                                                                                iconArrowReview, iconArrowSetting, iconArrowTerm, iconArrowVersion, iconFAQ,
                                                                                                                                                                                                                                                                iconHelpCenter, iconLogout, iconPrivacyPolicy, iconReferralCode, iconReviewApps,
                                                                                                                                                                                                                                                                iconSetting, iconTermAndCondition, iconType, iconUpgradeStore, iconVersion,
                                                                                                                                                                                                                                                                labelAccountStall, layoutCreateStoreAccount, layoutDesc, layoutIconAddStoreAccount,
                                                                                                                                                                                                                                                                layoutMyAccount, layoutMySubscription, layoutName, layoutPhotoUser,
                                                                                                                                                                                                                                                                layoutStallAccount, layoutSubscription, name, nameStall, nestedScrollView,
                                                                                                                                                                                                                                                                packetName, photoStore, photoUser, textBtnInfo, binding_toolbar,
                                                                                                                                                                                                                                                                versionApps);
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; leaving the block leads straight to the
            // exception with id set to the failed lookup.
            break missingId;
        }
        // Resources.getResourceName turns the numeric id into its package:type/entry form so the
        // message is readable. It throws Resources.NotFoundException instead if the id is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type callers see for any absent view. If R.id.backgroundName
        // were the first id not found, the message would end with that id's resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
