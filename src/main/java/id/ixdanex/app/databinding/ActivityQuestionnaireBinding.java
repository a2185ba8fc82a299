/*
 * Holds typed references to every view of the questionnaire screen's layout, so an activity can
 * reach them without its own findViewById calls. Instances come only from bind, which both inflate
 * overloads call after inflating R.layout.activity_questionnaire. bind walks the expected ids in a
 * fixed order, collects each view, and hands them all to the private constructor. If any id is
 * missing under the given root, no binding is created and a NullPointerException naming that id's
 * resource is thrown instead. Every reference is final, so the binding shows the view tree as it
 * was at bind time, and views added or replaced later are not picked up.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Implements ViewBinding so that code written against that interface can ask for the root through
 * getRoot. The class is final and its constructor private, so bind, directly or through inflate,
 * is the only way to get an instance.
 */
public final class ActivityQuestionnaireBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose RelativeLayout return type narrows the
     * interface's View. bind casts the root it receives to RelativeLayout, so a layout whose top
     * element is another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds the view found under the R.id of the same name. Renaming an id
     * in the layout therefore means renaming the matching field, constructor parameter and bind
     * lookup together. None of these fields is ever null, because bind refuses to build a binding
     * when any lookup fails.
     */
    @NonNull
    public final LinearLayout buttonContactCS;

    @NonNull
    public final LinearLayout buttonHome;

    /**
     * Declared as ImageView, and buttonSend below as TextView, even though both are named as
     * buttons. The field type is what bind's lookup casts to, so the layout element must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView buttonMenu;

    @NonNull
    public final TextView buttonSend;

    /**
     * The inputReason fields are EditText views; their getText gives whatever the user typed. This
     * class applies no validation or trimming to that text.
     */
    @NonNull
    public final EditText inputReasonHopeIxdanex;

    @NonNull
    public final EditText inputReasonInterestTraining;

    @NonNull
    public final EditText inputReasonInviteBuyer;

    @NonNull
    public final EditText inputReasonInviteSeller;

    /**
     * Plain LinearLayout containers. Callers may change their visibility or children, but this
     * class never changes their state itself; it only hands out the references.
     */
    @NonNull
    public final LinearLayout layoutMenu;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutReasonInterestTraining;

    @NonNull
    public final LinearLayout layoutReasonInviteBuyer;

    @NonNull
    public final LinearLayout layoutReasonInviteSeller;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final ImageView logoTimeline;

    /**
     * Typed as the app's own FixFocusErrorNestedScrollView, not a framework scroll view, so the
     * layout must declare that class or a subclass under this id for bind's cast to succeed.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    /**
     * RadioButton fields can be read with isChecked directly. Inside a RadioGroup, checking one
     * button unchecks the others in the same group, so reading several buttons of one group gives
     * at most one true.
     */
    @NonNull
    public final RadioButton radioBenefitEscrow1;

    @NonNull
    public final RadioButton radioBenefitEscrow2;

    @NonNull
    public final RadioButton radioBuyProduct1;

    @NonNull
    public final RadioButton radioBuyProduct2;

    @NonNull
    public final RadioButton radioBuyProduct3;

    /**
     * A RadioGroup, even though its name has the same shape as the RadioButton fields around it.
     * radioCreateDemand1 to radioCreateDemand3 are separate RadioButton fields with their own ids.
     */
    @NonNull
    public final RadioGroup radioCreateDemand;

    @NonNull
    public final RadioButton radioCreateDemand1;

    @NonNull
    public final RadioButton radioCreateDemand2;

    @NonNull
    public final RadioButton radioCreateDemand3;

    @NonNull
    public final RadioButton radioCreatePost1;

    @NonNull
    public final RadioButton radioCreatePost2;

    @NonNull
    public final RadioButton radioCreatePost3;

    @NonNull
    public final RadioButton radioCreateThread1;

    @NonNull
    public final RadioButton radioCreateThread2;

    @NonNull
    public final RadioButton radioCreateThread3;

    /**
     * RadioGroup fields expose getCheckedRadioButtonId, which returns -1 when nothing in the group
     * is checked. Code reading an answer from a group must handle that unanswered case.
     */
    @NonNull
    public final RadioGroup radioGroupBenefitEscrow;

    @NonNull
    public final RadioGroup radioGroupBuyProduct;

    @NonNull
    public final RadioGroup radioGroupCreatePost;

    @NonNull
    public final RadioGroup radioGroupCreateThread;

    @NonNull
    public final RadioGroup radioGroupInviteBuyer;

    @NonNull
    public final RadioGroup radioGroupInviteSeller;

    @NonNull
    public final RadioGroup radioGroupRoutineBuySell;

    @NonNull
    public final RadioGroup radioGroupSellProduct;

    @NonNull
    public final RadioGroup radioGroupSubmitFunding;

    @NonNull
    public final RadioGroup radioGroupSubscribePacket;

    @NonNull
    public final RadioGroup radioGroupSubscriptionPacket;

    @NonNull
    public final RadioGroup radioGroupTakeTraining;

    @NonNull
    public final RadioGroup radioGroupTraining;

    @NonNull
    public final RadioGroup radioGroupUseEscrow;

    @NonNull
    public final RadioButton radioInterestTraining1;

    @NonNull
    public final RadioButton radioInterestTraining2;

    @NonNull
    public final RadioButton radioInviteBuyer1;

    @NonNull
    public final RadioButton radioInviteBuyer2;

    @NonNull
    public final RadioButton radioInviteSeller1;

    @NonNull
    public final RadioButton radioInviteSeller2;

    /**
     * These buttons use the spelling radioRoutienBuySell, while the group field is
     * radioGroupRoutineBuySell. Each name matches its own R.id, so code that pairs them must use
     * each spelling exactly as written.
     */
    @NonNull
    public final RadioButton radioRoutienBuySell1;

    @NonNull
    public final RadioButton radioRoutienBuySell2;

    @NonNull
    public final RadioButton radioSellProduct1;

    @NonNull
    public final RadioButton radioSellProduct2;

    @NonNull
    public final RadioButton radioSellProduct3;

    @NonNull
    public final RadioButton radioSubmitFunding1;

    @NonNull
    public final RadioButton radioSubmitFunding2;

    @NonNull
    public final RadioButton radioSubmitFunding3;

    @NonNull
    public final RadioButton radioSubscribePacket1;

    @NonNull
    public final RadioButton radioSubscribePacket2;

    /**
     * The radioSubscribtionPacket buttons are distinct from the radioSubscribePacket buttons above
     * and are named differently from their look-alike group field radioGroupSubscriptionPacket.
     * All of these names are separate ids in the layout.
     */
    @NonNull
    public final RadioButton radioSubscribtionPacket1;

    @NonNull
    public final RadioButton radioSubscribtionPacket2;

    @NonNull
    public final RadioButton radioSubscribtionPacket3;

    @NonNull
    public final RadioButton radioTakeTraining1;

    @NonNull
    public final RadioButton radioTakeTraining2;

    @NonNull
    public final RadioButton radioTakeTraining3;

    @NonNull
    public final RadioButton radioUseEscrow1;

    @NonNull
    public final RadioButton radioUseEscrow2;

    @NonNull
    public final RadioButton radioUseEscrow3;

    /**
     * Another RelativeLayout, distinct from rootView. It is found by its own id beneath the root,
     * like every other field.
     */
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Stores views that bind has already found and null-checked; it does no lookup or check itself
     * and relies on bind as its only caller. Parameters follow the field order. Adding a view
     * therefore means adding a parameter here, an assignment below, and an argument at the single
     * call in bind, all in matching positions. Swapping two arguments of the same type would still
     * compile but would wire the wrong views.
     */
    private ActivityQuestionnaireBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttonContactCS, @NonNull LinearLayout buttonHome,
            @NonNull ImageView buttonMenu, @NonNull TextView buttonSend,
            @NonNull EditText inputReasonHopeIxdanex, @NonNull EditText inputReasonInterestTraining,
            @NonNull EditText inputReasonInviteBuyer, @NonNull EditText inputReasonInviteSeller,
            @NonNull LinearLayout layoutMenu, @NonNull LinearLayout layoutOne,
            @NonNull LinearLayout layoutReasonInterestTraining,
            @NonNull LinearLayout layoutReasonInviteBuyer,
            @NonNull LinearLayout layoutReasonInviteSeller, @NonNull LinearLayout layoutThree,
            @NonNull LinearLayout layoutTwo, @NonNull ImageView logoTimeline,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView,
            @NonNull RadioButton radioBenefitEscrow1, @NonNull RadioButton radioBenefitEscrow2,
            @NonNull RadioButton radioBuyProduct1, @NonNull RadioButton radioBuyProduct2,
            @NonNull RadioButton radioBuyProduct3, @NonNull RadioGroup radioCreateDemand,
            @NonNull RadioButton radioCreateDemand1, @NonNull RadioButton radioCreateDemand2,
            @NonNull RadioButton radioCreateDemand3, @NonNull RadioButton radioCreatePost1,
            @NonNull RadioButton radioCreatePost2, @NonNull RadioButton radioCreatePost3,
            @NonNull RadioButton radioCreateThread1, @NonNull RadioButton radioCreateThread2,
            @NonNull RadioButton radioCreateThread3,
            @NonNull RadioGroup radioGroupBenefitEscrow, @NonNull RadioGroup radioGroupBuyProduct,
            @NonNull RadioGroup radioGroupCreatePost, @NonNull RadioGroup radioGroupCreateThread,
            @NonNull RadioGroup radioGroupInviteBuyer,
            @NonNull RadioGroup radioGroupInviteSeller,
            @NonNull RadioGroup radioGroupRoutineBuySell,
            @NonNull RadioGroup radioGroupSellProduct,
            @NonNull RadioGroup radioGroupSubmitFunding,
            @NonNull RadioGroup radioGroupSubscribePacket,
            @NonNull RadioGroup radioGroupSubscriptionPacket,
            @NonNull RadioGroup radioGroupTakeTraining, @NonNull RadioGroup radioGroupTraining,
            @NonNull RadioGroup radioGroupUseEscrow, @NonNull RadioButton radioInterestTraining1,
            @NonNull RadioButton radioInterestTraining2, @NonNull RadioButton radioInviteBuyer1,
            @NonNull RadioButton radioInviteBuyer2, @NonNull RadioButton radioInviteSeller1,
            @NonNull RadioButton radioInviteSeller2,
            @NonNull RadioButton radioRoutienBuySell1, @NonNull RadioButton radioRoutienBuySell2,
            @NonNull RadioButton radioSellProduct1, @NonNull RadioButton radioSellProduct2,
            @NonNull RadioButton radioSellProduct3, @NonNull RadioButton radioSubmitFunding1,
            @NonNull RadioButton radioSubmitFunding2, @NonNull RadioButton radioSubmitFunding3,
            @NonNull RadioButton radioSubscribePacket1,
            @NonNull RadioButton radioSubscribePacket2,
            @NonNull RadioButton radioSubscribtionPacket1,
            @NonNull RadioButton radioSubscribtionPacket2,
            @NonNull RadioButton radioSubscribtionPacket3, @NonNull RadioButton radioTakeTraining1,
            @NonNull RadioButton radioTakeTraining2, @NonNull RadioButton radioTakeTraining3,
            @NonNull RadioButton radioUseEscrow1, @NonNull RadioButton radioUseEscrow2,
            @NonNull RadioButton radioUseEscrow3, @NonNull RelativeLayout toolbar) {
        // Each final field is set exactly once, here. That is what lets all of them be public and
        // final with no setters.
        this.rootView = rootView;
        this.buttonContactCS = buttonContactCS;
        this.buttonHome = buttonHome;
        this.buttonMenu = buttonMenu;
        this.buttonSend = buttonSend;
        this.inputReasonHopeIxdanex = inputReasonHopeIxdanex;
        this.inputReasonInterestTraining = inputReasonInterestTraining;
        this.inputReasonInviteBuyer = inputReasonInviteBuyer;
        this.inputReasonInviteSeller = inputReasonInviteSeller;
        this.layoutMenu = layoutMenu;
        this.layoutOne = layoutOne;
        this.layoutReasonInterestTraining = layoutReasonInterestTraining;
        this.layoutReasonInviteBuyer = layoutReasonInviteBuyer;
        this.layoutReasonInviteSeller = layoutReasonInviteSeller;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.logoTimeline = logoTimeline;
        this.nestedScrollView = nestedScrollView;
        this.radioBenefitEscrow1 = radioBenefitEscrow1;
        this.radioBenefitEscrow2 = radioBenefitEscrow2;
        this.radioBuyProduct1 = radioBuyProduct1;
        this.radioBuyProduct2 = radioBuyProduct2;
        this.radioBuyProduct3 = radioBuyProduct3;
        this.radioCreateDemand = radioCreateDemand;
        this.radioCreateDemand1 = radioCreateDemand1;
        this.radioCreateDemand2 = radioCreateDemand2;
        this.radioCreateDemand3 = radioCreateDemand3;
        this.radioCreatePost1 = radioCreatePost1;
        this.radioCreatePost2 = radioCreatePost2;
        this.radioCreatePost3 = radioCreatePost3;
        this.radioCreateThread1 = radioCreateThread1;
        this.radioCreateThread2 = radioCreateThread2;
        this.radioCreateThread3 = radioCreateThread3;
        this.radioGroupBenefitEscrow = radioGroupBenefitEscrow;
        this.radioGroupBuyProduct = radioGroupBuyProduct;
        this.radioGroupCreatePost = radioGroupCreatePost;
        this.radioGroupCreateThread = radioGroupCreateThread;
        this.radioGroupInviteBuyer = radioGroupInviteBuyer;
        this.radioGroupInviteSeller = radioGroupInviteSeller;
        this.radioGroupRoutineBuySell = radioGroupRoutineBuySell;
        this.radioGroupSellProduct = radioGroupSellProduct;
        this.radioGroupSubmitFunding = radioGroupSubmitFunding;
        this.radioGroupSubscribePacket = radioGroupSubscribePacket;
        this.radioGroupSubscriptionPacket = radioGroupSubscriptionPacket;
        this.radioGroupTakeTraining = radioGroupTakeTraining;
        this.radioGroupTraining = radioGroupTraining;
        this.radioGroupUseEscrow = radioGroupUseEscrow;
        this.radioInterestTraining1 = radioInterestTraining1;
        this.radioInterestTraining2 = radioInterestTraining2;
        this.radioInviteBuyer1 = radioInviteBuyer1;
        this.radioInviteBuyer2 = radioInviteBuyer2;
        this.radioInviteSeller1 = radioInviteSeller1;
        this.radioInviteSeller2 = radioInviteSeller2;
        this.radioRoutienBuySell1 = radioRoutienBuySell1;
        this.radioRoutienBuySell2 = radioRoutienBuySell2;
        this.radioSellProduct1 = radioSellProduct1;
        this.radioSellProduct2 = radioSellProduct2;
        this.radioSellProduct3 = radioSellProduct3;
        this.radioSubmitFunding1 = radioSubmitFunding1;
        this.radioSubmitFunding2 = radioSubmitFunding2;
        this.radioSubmitFunding3 = radioSubmitFunding3;
        this.radioSubscribePacket1 = radioSubscribePacket1;
        this.radioSubscribePacket2 = radioSubscribePacket2;
        this.radioSubscribtionPacket1 = radioSubscribtionPacket1;
        this.radioSubscribtionPacket2 = radioSubscribtionPacket2;
        this.radioSubscribtionPacket3 = radioSubscribtionPacket3;
        this.radioTakeTraining1 = radioTakeTraining1;
        this.radioTakeTraining2 = radioTakeTraining2;
        this.radioTakeTraining3 = radioTakeTraining3;
        this.radioUseEscrow1 = radioUseEscrow1;
        this.radioUseEscrow2 = radioUseEscrow2;
        this.radioUseEscrow3 = radioUseEscrow3;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view given to bind. For the inflate overloads that is the freshly
        // inflated top of the layout; when attachToParent was true, it is already a child of
        // parent.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and stays
     * detached. The caller must place getRoot somewhere itself, for example as an activity's
     * content view.
     */
    @NonNull
    public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only to shape the inflated root's layout parameters, then attaches the root to
     * parent itself when asked.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching, so inflate returns the layout's own
        // root rather than parent; bind needs that root as its argument. A non-null parent still
        // supplies the layout params the root is later added with.
        View root = inflater.inflate(id.ixdanex.app.R.layout.activity_questionnaire, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. With false, parent may be null and is never touched after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment. So when an id is missing and attachToParent was true, the
        // root has already been added to parent before the exception is thrown.
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block is the single exit for failures. Any null lookup breaks past the
        // return and lands at the exception code below, with id still holding the id that just
        // failed.
        missingId: {
            // id is assigned before each lookup, never after, so at a break it names the view that
            // was just missing. Example: if buttonContactCS and buttonHome are found but
            // buttonMenu is absent, the break comes with id equal to R.id.buttonMenu, and no later
            // lookup is attempted.
            id = R.id.buttonContactCS;
            // findChildViewById is generic, so its result is cast to the declared local type at
            // this assignment. A view that has this id but a different class throws
            // ClassCastException here instead of reaching the null check.
            LinearLayout buttonContactCS = ViewBindings.findChildViewById(rootView, id);
            if (buttonContactCS == null) {
                break missingId;
            }

            id = R.id.buttonHome;
            LinearLayout buttonHome = ViewBindings.findChildViewById(rootView, id);
            if (buttonHome == null) {
                break missingId;
            }

            id = R.id.buttonMenu;
            ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
            if (buttonMenu == null) {
                break missingId;
            }

            id = R.id.buttonSend;
            TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.inputReasonHopeIxdanex;
            EditText inputReasonHopeIxdanex = ViewBindings.findChildViewById(rootView, id);
            if (inputReasonHopeIxdanex == null) {
                break missingId;
            }

            id = R.id.inputReasonInterestTraining;
            EditText inputReasonInterestTraining = ViewBindings.findChildViewById(rootView, id);
            if (inputReasonInterestTraining == null) {
                break missingId;
            }

            id = R.id.inputReasonInviteBuyer;
            EditText inputReasonInviteBuyer = ViewBindings.findChildViewById(rootView, id);
            if (inputReasonInviteBuyer == null) {
                break missingId;
            }

            id = R.id.inputReasonInviteSeller;
            EditText inputReasonInviteSeller = ViewBindings.findChildViewById(rootView, id);
            if (inputReasonInviteSeller == null) {
                break missingId;
            }

            id = R.id.layoutMenu;
            LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenu == null) {
                break missingId;
            }

            id = R.id.layoutOne;
            LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layoutReasonInterestTraining;
            LinearLayout layoutReasonInterestTraining = ViewBindings.findChildViewById(rootView, id);
            if (layoutReasonInterestTraining == null) {
                break missingId;
            }

            id = R.id.layoutReasonInviteBuyer;
            LinearLayout layoutReasonInviteBuyer = ViewBindings.findChildViewById(rootView, id);
            if (layoutReasonInviteBuyer == null) {
                break missingId;
            }

            id = R.id.layoutReasonInviteSeller;
            LinearLayout layoutReasonInviteSeller = ViewBindings.findChildViewById(rootView, id);
            if (layoutReasonInviteSeller == null) {
                break missingId;
            }

            id = R.id.layoutThree;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layoutTwo;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.logoTimeline;
            ImageView logoTimeline = ViewBindings.findChildViewById(rootView, id);
            if (logoTimeline == null) {
                break missingId;
            }

            // The app's custom scroll view type is checked the same way as the framework types. A
            // view under this id that is not of this class or a subclass fails the cast on
            // assignment.
            id = R.id.nestedScrollView;
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.radioBenefitEscrow1;
            RadioButton radioBenefitEscrow1 = ViewBindings.findChildViewById(rootView, id);
            if (radioBenefitEscrow1 == null) {
                break missingId;
            }

            id = R.id.radioBenefitEscrow2;
            RadioButton radioBenefitEscrow2 = ViewBindings.findChildViewById(rootView, id);
            if (radioBenefitEscrow2 == null) {
                break missingId;
            }

            id = R.id.radioBuyProduct1;
            RadioButton radioBuyProduct1 = ViewBindings.findChildViewById(rootView, id);
            if (radioBuyProduct1 == null) {
                break missingId;
            }

            id = R.id.radioBuyProduct2;
            RadioButton radioBuyProduct2 = ViewBindings.findChildViewById(rootView, id);
            if (radioBuyProduct2 == null) {
                break missingId;
            }

            id = R.id.radioBuyProduct3;
            RadioButton radioBuyProduct3 = ViewBindings.findChildViewById(rootView, id);
            if (radioBuyProduct3 == null) {
                break missingId;
            }

            // Looked up as a RadioGroup, so the element with this id must be a RadioGroup or a
            // subclass, unlike the RadioButton ids that follow it.
            id = R.id.radioCreateDemand;
            RadioGroup radioCreateDemand = ViewBindings.findChildViewById(rootView, id);
            if (radioCreateDemand == null) {
                break missingId;
            }

            id = R.id.radioCreateDemand1;
            RadioButton radioCreateDemand1 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreateDemand1 == null) {
                break missingId;
            }

            id = R.id.radioCreateDemand2;
            RadioButton radioCreateDemand2 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreateDemand2 == null) {
                break missingId;
            }

            id = R.id.radioCreateDemand3;
            RadioButton radioCreateDemand3 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreateDemand3 == null) {
                break missingId;
            }

            id = R.id.radioCreatePost1;
            RadioButton radioCreatePost1 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreatePost1 == null) {
                break missingId;
            }

            id = R.id.radioCreatePost2;
            RadioButton radioCreatePost2 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreatePost2 == null) {
                break missingId;
            }

            id = R.id.radioCreatePost3;
            RadioButton radioCreatePost3 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreatePost3 == null) {
                break missingId;
            }

            id = R.id.radioCreateThread1;
            RadioButton radioCreateThread1 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreateThread1 == null) {
                break missingId;
            }

            id = R.id.radioCreateThread2;
            RadioButton radioCreateThread2 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreateThread2 == null) {
                break missingId;
            }

            id = R.id.radioCreateThread3;
            RadioButton radioCreateThread3 = ViewBindings.findChildViewById(rootView, id);
            if (radioCreateThread3 == null) {
                break missingId;
            }

            // The lookups run in alphabetical order of their names, which is why the RadioGroup
            // ids come as one run here, between the radioCreateThread buttons and the
            // radioInterestTraining buttons. That order decides which missing id gets reported
            // when several are absent.
            id = R.id.radioGroupBenefitEscrow;
            RadioGroup radioGroupBenefitEscrow = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupBenefitEscrow == null) {
                break missingId;
            }

            id = R.id.radioGroupBuyProduct;
            RadioGroup radioGroupBuyProduct = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupBuyProduct == null) {
                break missingId;
            }

            id = R.id.radioGroupCreatePost;
            RadioGroup radioGroupCreatePost = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupCreatePost == null) {
                break missingId;
            }

            id = R.id.radioGroupCreateThread;
            RadioGroup radioGroupCreateThread = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupCreateThread == null) {
                break missingId;
            }

            id = R.id.radioGroupInviteBuyer;
            RadioGroup radioGroupInviteBuyer = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupInviteBuyer == null) {
                break missingId;
            }

            id = R.id.radioGroupInviteSeller;
            RadioGroup radioGroupInviteSeller = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupInviteSeller == null) {
                break missingId;
            }

            id = R.id.radioGroupRoutineBuySell;
            RadioGroup radioGroupRoutineBuySell = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupRoutineBuySell == null) {
                break missingId;
            }

            id = R.id.radioGroupSellProduct;
            RadioGroup radioGroupSellProduct = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupSellProduct == null) {
                break missingId;
            }

            id = R.id.radioGroupSubmitFunding;
            RadioGroup radioGroupSubmitFunding = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupSubmitFunding == null) {
                break missingId;
            }

            id = R.id.radioGroupSubscribePacket;
            RadioGroup radioGroupSubscribePacket = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupSubscribePacket == null) {
                break missingId;
            }

            id = R.id.radioGroupSubscriptionPacket;
            RadioGroup radioGroupSubscriptionPacket = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupSubscriptionPacket == null) {
                break missingId;
            }

            id = R.id.radioGroupTakeTraining;
            RadioGroup radioGroupTakeTraining = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupTakeTraining == null) {
                break missingId;
            }

            id = R.id.radioGroupTraining;
            RadioGroup radioGroupTraining = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupTraining == null) {
                break missingId;
            }

            id = R.id.radioGroupUseEscrow;
            RadioGroup radioGroupUseEscrow = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupUseEscrow == null) {
                break missingId;
            }

            id = R.id.radioInterestTraining1;
            RadioButton radioInterestTraining1 = ViewBindings.findChildViewById(rootView, id);
            if (radioInterestTraining1 == null) {
                break missingId;
            }

            id = R.id.radioInterestTraining2;
            RadioButton radioInterestTraining2 = ViewBindings.findChildViewById(rootView, id);
            if (radioInterestTraining2 == null) {
                break missingId;
            }

            id = R.id.radioInviteBuyer1;
            RadioButton radioInviteBuyer1 = ViewBindings.findChildViewById(rootView, id);
            if (radioInviteBuyer1 == null) {
                break missingId;
            }

            id = R.id.radioInviteBuyer2;
            RadioButton radioInviteBuyer2 = ViewBindings.findChildViewById(rootView, id);
            if (radioInviteBuyer2 == null) {
                break missingId;
            }

            id = R.id.radioInviteSeller1;
            RadioButton radioInviteSeller1 = ViewBindings.findChildViewById(rootView, id);
            if (radioInviteSeller1 == null) {
                break missingId;
            }

            id = R.id.radioInviteSeller2;
            RadioButton radioInviteSeller2 = ViewBindings.findChildViewById(rootView, id);
            if (radioInviteSeller2 == null) {
                break missingId;
            }

            // Uses R.id.radioRoutienBuySell1, while the group above was looked up as
            // R.id.radioGroupRoutineBuySell. The two spellings are separate ids, and each must
            // exist in the layout.
            id = R.id.radioRoutienBuySell1;
            RadioButton radioRoutienBuySell1 = ViewBindings.findChildViewById(rootView, id);
            if (radioRoutienBuySell1 == null) {
                break missingId;
            }

            id = R.id.radioRoutienBuySell2;
            RadioButton radioRoutienBuySell2 = ViewBindings.findChildViewById(rootView, id);
            if (radioRoutienBuySell2 == null) {
                break missingId;
            }

            id = R.id.radioSellProduct1;
            RadioButton radioSellProduct1 = ViewBindings.findChildViewById(rootView, id);
            if (radioSellProduct1 == null) {
                break missingId;
            }

            id = R.id.radioSellProduct2;
            RadioButton radioSellProduct2 = ViewBindings.findChildViewById(rootView, id);
            if (radioSellProduct2 == null) {
                break missingId;
            }

            id = R.id.radioSellProduct3;
            RadioButton radioSellProduct3 = ViewBindings.findChildViewById(rootView, id);
            if (radioSellProduct3 == null) {
                break missingId;
            }

            id = R.id.radioSubmitFunding1;
            RadioButton radioSubmitFunding1 = ViewBindings.findChildViewById(rootView, id);
            if (radioSubmitFunding1 == null) {
                break missingId;
            }

            id = R.id.radioSubmitFunding2;
            RadioButton radioSubmitFunding2 = ViewBindings.findChildViewById(rootView, id);
            if (radioSubmitFunding2 == null) {
                break missingId;
            }

            id = R.id.radioSubmitFunding3;
            RadioButton radioSubmitFunding3 = ViewBindings.findChildViewById(rootView, id);
            if (radioSubmitFunding3 == null) {
                break missingId;
            }

            id = R.id.radioSubscribePacket1;
            RadioButton radioSubscribePacket1 = ViewBindings.findChildViewById(rootView, id);
            if (radioSubscribePacket1 == null) {
                break missingId;
            }

            id = R.id.radioSubscribePacket2;
            RadioButton radioSubscribePacket2 = ViewBindings.findChildViewById(rootView, id);
            if (radioSubscribePacket2 == null) {
                break missingId;
            }

            // The R.id.radioSubscribtionPacket ids are separate from the R.id.radioSubscribePacket
            // ids just above. Each set is required on its own, so the layout needs both.
            id = R.id.radioSubscribtionPacket1;
            RadioButton radioSubscribtionPacket1 = ViewBindings.findChildViewById(rootView, id);
            if (radioSubscribtionPacket1 == null) {
                break missingId;
            }

            id = R.id.radioSubscribtionPacket2;
            RadioButton radioSubscribtionPacket2 = ViewBindings.findChildViewById(rootView, id);
            if (radioSubscribtionPacket2 == null) {
                break missingId;
            }

            id = R.id.radioSubscribtionPacket3;
            RadioButton radioSubscribtionPacket3 = ViewBindings.findChildViewById(rootView, id);
            if (radioSubscribtionPacket3 == null) {
                break missingId;
            }

            id = R.id.radioTakeTraining1;
            RadioButton radioTakeTraining1 = ViewBindings.findChildViewById(rootView, id);
            if (radioTakeTraining1 == null) {
                break missingId;
            }

            id = R.id.radioTakeTraining2;
            RadioButton radioTakeTraining2 = ViewBindings.findChildViewById(rootView, id);
            if (radioTakeTraining2 == null) {
                break missingId;
            }

            id = R.id.radioTakeTraining3;
            RadioButton radioTakeTraining3 = ViewBindings.findChildViewById(rootView, id);
            if (radioTakeTraining3 == null) {
                break missingId;
            }

            id = R.id.radioUseEscrow1;
            RadioButton radioUseEscrow1 = ViewBindings.findChildViewById(rootView, id);
            if (radioUseEscrow1 == null) {
                break missingId;
            }

            id = R.id.radioUseEscrow2;
            RadioButton radioUseEscrow2 = ViewBindings.findChildViewById(rootView, id);
            if (radioUseEscrow2 == null) {
                break missingId;
            }

            id = R.id.radioUseEscrow3;
            RadioButton radioUseEscrow3 = ViewBindings.findChildViewById(rootView, id);
            if (radioUseEscrow3 == null) {
                break missingId;
            }

            // toolbar is the last lookup. Reaching the return below means every lookup succeeded,
            // so no argument passed to the constructor can be null.
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout. If it is not,
            // ClassCastException is thrown here, only after all child lookups have succeeded.
            // Arguments follow the constructor's parameter order, which is also alphabetical.
            return new ActivityQuestionnaireBinding((RelativeLayout) rootView, buttonContactCS,
                    buttonHome, buttonMenu, buttonSend, inputReasonHopeIxdanex,
                    inputReasonInterestTraining, inputReasonInviteBuyer, inputReasonInviteSeller,
                    layoutMenu, layoutOne, layoutReasonInterestTraining, layoutReasonInviteBuyer,
                    layoutReasonInviteSeller, layoutThree, layoutTwo, logoTimeline, nestedScrollView,
                    radioBenefitEscrow1, radioBenefitEscrow2, radioBuyProduct1, radioBuyProduct2,
                    radioBuyProduct3, radioCreateDemand, radioCreateDemand1, radioCreateDemand2,
                    radioCreateDemand3, radioCreatePost1, radioCreatePost2, radioCreatePost3,
                    radioCreateThread1, radioCreateThread2, radioCreateThread3,
                    radioGroupBenefitEscrow, radioGroupBuyProduct, radioGroupCreatePost,
                    radioGroupCreateThread, radioGroupInviteBuyer, radioGroupInviteSeller,
                    radioGroupRoutineBuySell, radioGroupSellProduct, radioGroupSubmitFunding,
                    radioGroupSubscribePacket, radioGroupSubscriptionPacket, radioGroupTakeTraining,
                    radioGroupTraining, radioGroupUseEscrow, radioInterestTraining1,
                    radioInterestTraining2, radioInviteBuyer1, radioInviteBuyer2,
                    radioInviteSeller1, radioInviteSeller2, radioRoutienBuySell1,
                    radioRoutienBuySell2, radioSellProduct1, radioSellProduct2, radioSellProduct3,
                    radioSubmitFunding1, radioSubmitFunding2, radioSubmitFunding3,
                    radioSubscribePacket1, radioSubscribePacket2, radioSubscribtionPacket1,
                    radioSubscribtionPacket2, radioSubscribtionPacket3, radioTakeTraining1,
                    radioTakeTraining2, radioTakeTraining3, radioUseEscrow1, radioUseEscrow2,
                    radioUseEscrow3, toolbar);
        }
        // Reached only through a break. getResourceName returns the full name in
        // package:type/entry form, so a missing buttonMenu is reported with an entry of
        // id/buttonMenu after its package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers of inflate or bind that want to recover must
        // catch that type. Lookups after the failing one never ran, so another missing id shows up
        // only once this one is present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
