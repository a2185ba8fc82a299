/*
 * Holds typed references to the views of the activity_detail_demand_product layout, so calling
 * code can reach them without its own findViewById calls. Callers get an instance from one of the
 * inflate methods, which inflate the layout and pass its root to bind. They can also call bind
 * directly when the layout is already inflated. bind looks up every required child id in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name; only
 * when all are found does it build the object through the private constructor. The included
 * toolbar is wrapped in its own nested binding rather than kept as a plain view, and getRoot
 * returns the layout's top-level RelativeLayout.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Every field is final and set once in the constructor, so an instance always reflects the single
 * view hierarchy it was bound to. Binding the same root twice gives two objects that point at the
 * same views.
 */
public final class ActivityDetailDemandProductBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the passed root to RelativeLayout,
     * so a layout whose root is of any other class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView badgeName;

    /**
     * Several views appear twice in the layout, once under a plain name and once with a Sensor
     * suffix. bind requires both copies, so removing either one from the layout makes bind throw.
     */
    @NonNull
    public final TextView badgeNameSensor;

    @NonNull
    public final ImageView badgeUser;

    @NonNull
    public final ImageView badgeUserSensor;

    @NonNull
    public final TextView budget;

    /**
     * buttonContactBuyer, like buttonSeeAllDiscussion, buttonSeeMoreDescription, buttonSeeProfile
     * and buttonSendRequest, is typed as a TextView, so click handling is attached to a plain
     * TextView.
     */
    @NonNull
    public final TextView buttonContactBuyer;

    /**
     * Unlike the other button fields, this one is a LinearLayout container, so text cannot be set
     * on it through this field.
     */
    @NonNull
    public final LinearLayout buttonReport;

    @NonNull
    public final TextView buttonSeeAllDiscussion;

    @NonNull
    public final TextView buttonSeeMoreDescription;

    @NonNull
    public final TextView buttonSeeProfile;

    @NonNull
    public final TextView buttonSendRequest;

    @NonNull
    public final TextView buyerLocation;

    @NonNull
    public final TextView buyerLocationSensor;

    @NonNull
    public final TextView buyerName;

    @NonNull
    public final TextView buyerNameSensor;

    @NonNull
    public final ImageView buyerPhoto;

    @NonNull
    public final ImageView buyerPhotoSensor;

    /**
     * Only looked up here, with nothing configured, so the carousel's content has to be supplied
     * by the code that uses this binding.
     */
    @NonNull
    public final CarouselView carouselView;

    @NonNull
    public final TextView createdDate;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView flagEnd;

    @NonNull
    public final ImageView iconInfoPrice;

    @NonNull
    public final ImageView iconStar1;

    @NonNull
    public final ImageView iconStar1Sensor;

    @NonNull
    public final ImageView iconStar2;

    @NonNull
    public final ImageView iconStar2Sensor;

    @NonNull
    public final ImageView iconStar3;

    @NonNull
    public final ImageView iconStar3Sensor;

    @NonNull
    public final TextView infoDiscussPrice;

    @NonNull
    public final RelativeLayout layoutBadgeUser;

    @NonNull
    public final RelativeLayout layoutBadgeUserSensor;

    @NonNull
    public final LinearLayout layoutBannerAdmob2;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutBuyerInfo;

    @NonNull
    public final RelativeLayout layoutBuyerInfoSensor;

    @NonNull
    public final LinearLayout layoutData;

    /**
     * Despite its layout-style name this is a TextView, and bind fails if the view under this id
     * is of another class. The same holds for layoutDemandForeignBuyer and layoutPriority.
     */
    @NonNull
    public final TextView layoutDemandBuyer;

    @NonNull
    public final TextView layoutDemandForeignBuyer;

    @NonNull
    public final RelativeLayout layoutDiscussion;

    @NonNull
    public final RelativeLayout layoutInfoStock;

    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final RelativeLayout layoutPhoto;

    @NonNull
    public final TextView layoutPriority;

    @NonNull
    public final LinearLayout layoutProfile;

    @NonNull
    public final LinearLayout layoutQuality;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView payment;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView quality;

    @NonNull
    public final TextView requirement;

    /**
     * Both RecyclerView fields are found but not configured, so the code using the binding has to
     * attach a layout manager and an adapter before they show any items.
     */
    @NonNull
    public final RecyclerView revListDiscussionProduct;

    @NonNull
    public final RecyclerView revListEscrowDesc;

    /**
     * The binding makes no link between this indicator and carouselView, so connecting the two is
     * left to the caller.
     */
    @NonNull
    public final CircleIndicator slideIndicator;

    @NonNull
    public final TextView textNegotiable;

    @NonNull
    public final TextView titleProduct;

    /**
     * This is a nested binding, not a View. bind finds the included layout's root under
     * R.id.toolbar and hands it to ToolbarDefaultBinding.bind, so the toolbar's children are
     * reached through this object's fields and its root through toolbar.getRoot().
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * Private, so the only way to get an instance is through bind, either directly or via inflate.
     * bind calls it only after every lookup has returned non-null. Many parameters share a type,
     * so if the argument order in bind's return statement drifted from this list it would still
     * compile but wire the wrong views to the fields.
     */
    private ActivityDetailDemandProductBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView badgeName, @NonNull TextView badgeNameSensor,
            @NonNull ImageView badgeUser, @NonNull ImageView badgeUserSensor,
            @NonNull TextView budget, @NonNull TextView buttonContactBuyer,
            @NonNull LinearLayout buttonReport, @NonNull TextView buttonSeeAllDiscussion,
            @NonNull TextView buttonSeeMoreDescription, @NonNull TextView buttonSeeProfile,
            @NonNull TextView buttonSendRequest, @NonNull TextView buyerLocation,
            @NonNull TextView buyerLocationSensor, @NonNull TextView buyerName,
            @NonNull TextView buyerNameSensor, @NonNull ImageView buyerPhoto,
            @NonNull ImageView buyerPhotoSensor, @NonNull CarouselView carouselView,
            @NonNull TextView createdDate, @NonNull TextView description,
            @NonNull ImageView flagEnd, @NonNull ImageView iconInfoPrice,
            @NonNull ImageView iconStar1, @NonNull ImageView iconStar1Sensor,
            @NonNull ImageView iconStar2, @NonNull ImageView iconStar2Sensor,
            @NonNull ImageView iconStar3, @NonNull ImageView iconStar3Sensor,
            @NonNull TextView infoDiscussPrice, @NonNull RelativeLayout layoutBadgeUser,
            @NonNull RelativeLayout layoutBadgeUserSensor,
            @NonNull LinearLayout layoutBannerAdmob2, @NonNull RelativeLayout layoutBottom,
            @NonNull RelativeLayout layoutBuyerInfo, @NonNull RelativeLayout layoutBuyerInfoSensor,
            @NonNull LinearLayout layoutData, @NonNull TextView layoutDemandBuyer,
            @NonNull TextView layoutDemandForeignBuyer, @NonNull RelativeLayout layoutDiscussion,
            @NonNull RelativeLayout layoutInfoStock, @NonNull LinearLayout layoutLocation,
            @NonNull LinearLayout layoutPayment, @NonNull RelativeLayout layoutPhoto,
            @NonNull TextView layoutPriority, @NonNull LinearLayout layoutProfile,
            @NonNull LinearLayout layoutQuality, @NonNull TextView location, @NonNull TextView payment,
            @NonNull ProgressBar progressBar, @NonNull TextView quality, @NonNull TextView requirement,
            @NonNull RecyclerView revListDiscussionProduct,
            @NonNull RecyclerView revListEscrowDesc, @NonNull CircleIndicator slideIndicator,
            @NonNull TextView textNegotiable, @NonNull TextView titleProduct,
            @NonNull ToolbarDefaultBinding toolbar) {
        // These assignments store references, not copies, so changes made through the fields act
        // on the views already in the hierarchy.
        this.rootView = rootView;
        this.badgeName = badgeName;
        this.badgeNameSensor = badgeNameSensor;
        this.badgeUser = badgeUser;
        this.badgeUserSensor = badgeUserSensor;
        this.budget = budget;
        this.buttonContactBuyer = buttonContactBuyer;
        this.buttonReport = buttonReport;
        this.buttonSeeAllDiscussion = buttonSeeAllDiscussion;
        this.buttonSeeMoreDescription = buttonSeeMoreDescription;
        this.buttonSeeProfile = buttonSeeProfile;
        this.buttonSendRequest = buttonSendRequest;
        this.buyerLocation = buyerLocation;
        this.buyerLocationSensor = buyerLocationSensor;
        this.buyerName = buyerName;
        this.buyerNameSensor = buyerNameSensor;
        this.buyerPhoto = buyerPhoto;
        this.buyerPhotoSensor = buyerPhotoSensor;
        this.carouselView = carouselView;
        this.createdDate = createdDate;
        this.description = description;
        this.flagEnd = flagEnd;
        this.iconInfoPrice = iconInfoPrice;
        this.iconStar1 = iconStar1;
        this.iconStar1Sensor = iconStar1Sensor;
        this.iconStar2 = iconStar2;
        this.iconStar2Sensor = iconStar2Sensor;
        this.iconStar3 = iconStar3;
        this.iconStar3Sensor = iconStar3Sensor;
        this.infoDiscussPrice = infoDiscussPrice;
        this.layoutBadgeUser = layoutBadgeUser;
        this.layoutBadgeUserSensor = layoutBadgeUserSensor;
        this.layoutBannerAdmob2 = layoutBannerAdmob2;
        this.layoutBottom = layoutBottom;
        this.layoutBuyerInfo = layoutBuyerInfo;
        this.layoutBuyerInfoSensor = layoutBuyerInfoSensor;
        this.layoutData = layoutData;
        this.layoutDemandBuyer = layoutDemandBuyer;
        this.layoutDemandForeignBuyer = layoutDemandForeignBuyer;
        this.layoutDiscussion = layoutDiscussion;
        this.layoutInfoStock = layoutInfoStock;
        this.layoutLocation = layoutLocation;
        this.layoutPayment = layoutPayment;
        this.layoutPhoto = layoutPhoto;
        this.layoutPriority = layoutPriority;
        this.layoutProfile = layoutProfile;
        this.layoutQuality = layoutQuality;
        this.location = location;
        this.payment = payment;
        this.progressBar = progressBar;
        this.quality = quality;
        this.requirement = requirement;
        this.revListDiscussionProduct = revListDiscussionProduct;
        this.revListEscrowDesc = revListEscrowDesc;
        this.slideIndicator = slideIndicator;
        this.textNegotiable = textNegotiable;
        this.titleProduct = titleProduct;
        // The nested binding is stored as it is; its own fields were already filled inside
        // ToolbarDefaultBinding.bind.
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout parameters from, so the
     * root's layout_* attributes do not become LayoutParams at inflation time.
     */
    @NonNull
    public static ActivityDetailDemandProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false here keeps the null parent from ever reaching the addView call in the
        // three-argument overload.
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, because the method calls
     * parent.addView on it. A null parent with true fails with NullPointerException before bind
     * runs.
     */
    @NonNull
    public static ActivityDetailDemandProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false even when attaching. Passing the parent still lets the inflater
        // build LayoutParams of the parent's type for the root. The false flag makes inflate
        // return the layout's own root rather than the parent, and that root is what bind needs to
        // search and cast.
        View root = inflater.inflate(R.layout.activity_detail_demand_product, parent, false);
        if (attachToParent) {
            // Added by hand after inflation. addView(View) keeps the LayoutParams already set on
            // the root, so the root is laid out by the parent's rules.
            parent.addView(root);
        }
        // bind runs after addView, so if a lookup fails, the root is already inside the parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * The first absent view in lookup order decides the error message. For example, if both
     * buyerName and titleProduct were missing, id would still hold R.id.buyerName on leaving the
     * block, because the break follows that lookup at once and titleProduct is never searched.
     */
    @NonNull
    public static ActivityDetailDemandProductBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The only return of a binding is inside this block, and every break skips past it to the
        // error path below. Leaving the block therefore always means a required view returned
        // null.
        missingId: {
            id = R.id.badgeName;
            // The lookup's result type is inferred from the declared local type. A view of another
            // class under this id therefore fails with ClassCastException at this assignment
            // instead of breaking out with a missing-id message.
            TextView badgeName = ViewBindings.findChildViewById(rootView, R.id.badgeName);
            if (badgeName == null) {
                break missingId;
            }

            id = R.id.badgeNameSensor;
            TextView badgeNameSensor = ViewBindings.findChildViewById(rootView, R.id.badgeNameSensor);
            if (badgeNameSensor == null) {
                break missingId;
            }

            id = R.id.badgeUser;
            ImageView badgeUser = ViewBindings.findChildViewById(rootView, R.id.badgeUser);
            if (badgeUser == null) {
                break missingId;
            }

            id = R.id.badgeUserSensor;
            ImageView badgeUserSensor = ViewBindings.findChildViewById(rootView, R.id.badgeUserSensor);
            if (badgeUserSensor == null) {
                break missingId;
            }

            id = R.id.budget;
            TextView budget = ViewBindings.findChildViewById(rootView, R.id.budget);
            if (budget == null) {
                break missingId;
            }

            id = R.id.buttonContactBuyer;
            TextView buttonContactBuyer = ViewBindings.findChildViewById(rootView, R.id.buttonContactBuyer);
            if (buttonContactBuyer == null) {
                break missingId;
            }

            id = R.id.buttonReport;
            LinearLayout buttonReport = ViewBindings.findChildViewById(rootView, R.id.buttonReport);
            if (buttonReport == null) {
                break missingId;
            }

            id = R.id.buttonSeeAllDiscussion;
            TextView buttonSeeAllDiscussion = ViewBindings.findChildViewById(rootView, R.id.buttonSeeAllDiscussion);
            if (buttonSeeAllDiscussion == null) {
                break missingId;
            }

            id = R.id.buttonSeeMoreDescription;
            TextView buttonSeeMoreDescription = ViewBindings.findChildViewById(rootView, R.id.buttonSeeMoreDescription);
            if (buttonSeeMoreDescription == null) {
                break missingId;
            }

            id = R.id.buttonSeeProfile;
            TextView buttonSeeProfile = ViewBindings.findChildViewById(rootView, R.id.buttonSeeProfile);
            if (buttonSeeProfile == null) {
                break missingId;
            }

            id = R.id.buttonSendRequest;
            TextView buttonSendRequest = ViewBindings.findChildViewById(rootView, R.id.buttonSendRequest);
            if (buttonSendRequest == null) {
                break missingId;
            }

            id = R.id.buyerLocation;
            TextView buyerLocation = ViewBindings.findChildViewById(rootView, R.id.buyerLocation);
            if (buyerLocation == null) {
                break missingId;
            }

            id = R.id.buyerLocationSensor;
            TextView buyerLocationSensor = ViewBindings.findChildViewById(rootView, R.id.buyerLocationSensor);
            if (buyerLocationSensor == null) {
                break missingId;
            }

            id = R.id.buyerName;
            TextView buyerName = ViewBindings.findChildViewById(rootView, R.id.buyerName);
            if (buyerName == null) {
                break missingId;
            }

            id = R.id.buyerNameSensor;
            TextView buyerNameSensor = ViewBindings.findChildViewById(rootView, R.id.buyerNameSensor);
            if (buyerNameSensor == null) {
                break missingId;
            }

            id = R.id.buyerPhoto;
            ImageView buyerPhoto = ViewBindings.findChildViewById(rootView, R.id.buyerPhoto);
            if (buyerPhoto == null) {
                break missingId;
            }

            id = R.id.buyerPhotoSensor;
            ImageView buyerPhotoSensor = ViewBindings.findChildViewById(rootView, R.id.buyerPhotoSensor);
            if (buyerPhotoSensor == null) {
                break missingId;
            }

            id = R.id.carouselView;
            CarouselView carouselView = ViewBindings.findChildViewById(rootView, R.id.carouselView);
            if (carouselView == null) {
                break missingId;
            }

            id = R.id.createdDate;
            TextView createdDate = ViewBindings.findChildViewById(rootView, R.id.createdDate);
            if (createdDate == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                break missingId;
            }

            id = R.id.flagEnd;
            ImageView flagEnd = ViewBindings.findChildViewById(rootView, R.id.flagEnd);
            if (flagEnd == null) {
                break missingId;
            }

            id = R.id.iconInfoPrice;
            ImageView iconInfoPrice = ViewBindings.findChildViewById(rootView, R.id.iconInfoPrice);
            if (iconInfoPrice == null) {
                break missingId;
            }

            id = R.id.iconStar1;
            ImageView iconStar1 = ViewBindings.findChildViewById(rootView, R.id.iconStar1);
            if (iconStar1 == null) {
                break missingId;
            }

            id = R.id.iconStar1Sensor;
            ImageView iconStar1Sensor = ViewBindings.findChildViewById(rootView, R.id.iconStar1Sensor);
            if (iconStar1Sensor == null) {
                break missingId;
            }

            id = R.id.iconStar2;
            ImageView iconStar2 = ViewBindings.findChildViewById(rootView, R.id.iconStar2);
            if (iconStar2 == null) {
                break missingId;
            }

            id = R.id.iconStar2Sensor;
            ImageView iconStar2Sensor = ViewBindings.findChildViewById(rootView, R.id.iconStar2Sensor);
            if (iconStar2Sensor == null) {
                break missingId;
            }

            id = R.id.iconStar3;
            ImageView iconStar3 = ViewBindings.findChildViewById(rootView, R.id.iconStar3);
            if (iconStar3 == null) {
                break missingId;
            }

            id = R.id.iconStar3Sensor;
            ImageView iconStar3Sensor = ViewBindings.findChildViewById(rootView, R.id.iconStar3Sensor);
            if (iconStar3Sensor == null) {
                break missingId;
            }

            id = R.id.infoDiscussPrice;
            TextView infoDiscussPrice = ViewBindings.findChildViewById(rootView, R.id.infoDiscussPrice);
            if (infoDiscussPrice == null) {
                break missingId;
            }

            id = R.id.layoutBadgeUser;
            // Each container field is typed as either RelativeLayout or LinearLayout. Changing a
            // container's class in the layout without changing the matching field type makes bind
            // fail with a cast error rather than a missing-id message.
            RelativeLayout layoutBadgeUser = ViewBindings.findChildViewById(rootView, R.id.layoutBadgeUser);
            if (layoutBadgeUser == null) {
                break missingId;
            }

            id = R.id.layoutBadgeUserSensor;
            RelativeLayout layoutBadgeUserSensor = ViewBindings.findChildViewById(rootView, R.id.layoutBadgeUserSensor);
            if (layoutBadgeUserSensor == null) {
                break missingId;
            }

            id = R.id.layoutBannerAdmob2;
            LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, R.id.layoutBannerAdmob2);
            if (layoutBannerAdmob2 == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutBuyerInfo;
            RelativeLayout layoutBuyerInfo = ViewBindings.findChildViewById(rootView, R.id.layoutBuyerInfo);
            if (layoutBuyerInfo == null) {
                break missingId;
            }

            id = R.id.layoutBuyerInfoSensor;
            RelativeLayout layoutBuyerInfoSensor = ViewBindings.findChildViewById(rootView, R.id.layoutBuyerInfoSensor);
            if (layoutBuyerInfoSensor == null) {
                break missingId;
            }

            id = R.id.layoutData;
            LinearLayout layoutData = ViewBindings.findChildViewById(rootView, R.id.layoutData);
            if (layoutData == null) {
                break missingId;
            }

            id = R.id.layoutDemandBuyer;
            TextView layoutDemandBuyer = ViewBindings.findChildViewById(rootView, R.id.layoutDemandBuyer);
            if (layoutDemandBuyer == null) {
                break missingId;
            }

            id = R.id.layoutDemandForeignBuyer;
            TextView layoutDemandForeignBuyer = ViewBindings.findChildViewById(rootView, R.id.layoutDemandForeignBuyer);
            if (layoutDemandForeignBuyer == null) {
                break missingId;
            }

            id = R.id.layoutDiscussion;
            RelativeLayout layoutDiscussion = ViewBindings.findChildViewById(rootView, R.id.layoutDiscussion);
            if (layoutDiscussion == null) {
                break missingId;
            }

            id = R.id.layoutInfoStock;
            RelativeLayout layoutInfoStock = ViewBindings.findChildViewById(rootView, R.id.layoutInfoStock);
            if (layoutInfoStock == null) {
                break missingId;
            }

            id = R.id.layoutLocation;
            LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, R.id.layoutLocation);
            if (layoutLocation == null) {
                break missingId;
            }

            id = R.id.layoutPayment;
            LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, R.id.layoutPayment);
            if (layoutPayment == null) {
                break missingId;
            }

            id = R.id.layoutPhoto;
            RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, R.id.layoutPhoto);
            if (layoutPhoto == null) {
                break missingId;
            }

            id = R.id.layoutPriority;
            TextView layoutPriority = ViewBindings.findChildViewById(rootView, R.id.layoutPriority);
            if (layoutPriority == null) {
                break missingId;
            }

            id = R.id.layoutProfile;
            LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, R.id.layoutProfile);
            if (layoutProfile == null) {
                break missingId;
            }

            id = R.id.layoutQuality;
            LinearLayout layoutQuality = ViewBindings.findChildViewById(rootView, R.id.layoutQuality);
            if (layoutQuality == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
            if (location == null) {
                break missingId;
            }

            id = R.id.payment;
            TextView payment = ViewBindings.findChildViewById(rootView, R.id.payment);
            if (payment == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.quality;
            TextView quality = ViewBindings.findChildViewById(rootView, R.id.quality);
            if (quality == null) {
                break missingId;
            }

            id = R.id.requirement;
            TextView requirement = ViewBindings.findChildViewById(rootView, R.id.requirement);
            if (requirement == null) {
                break missingId;
            }

            id = R.id.revListDiscussionProduct;
            RecyclerView revListDiscussionProduct = ViewBindings.findChildViewById(rootView, R.id.revListDiscussionProduct);
            if (revListDiscussionProduct == null) {
                break missingId;
            }

            id = R.id.revListEscrowDesc;
            RecyclerView revListEscrowDesc = ViewBindings.findChildViewById(rootView, R.id.revListEscrowDesc);
            if (revListEscrowDesc == null) {
                break missingId;
            }

            id = R.id.slideIndicator;
            CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, R.id.slideIndicator);
            if (slideIndicator == null) {
                break missingId;
            }

            id = R.id.textNegotiable;
            TextView textNegotiable = ViewBindings.findChildViewById(rootView, R.id.textNegotiable);
            if (textNegotiable == null) {
                break missingId;
            }

            id = R.id.titleProduct;
            TextView titleProduct = ViewBindings.findChildViewById(rootView, R.id.titleProduct);
            if (titleProduct == null) {
                break missingId;
            }

            // Looked up as a plain View, because only its presence is checked here; its class and
            // children are left to ToolbarDefaultBinding.bind.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Runs inside the block, so any exception from the nested bind propagates unchanged
            // instead of becoming this method's missing-id message.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // The cast to RelativeLayout happens only here, after every lookup, so a wrong root
            // class is reported only once all children have been found.
            return new ActivityDetailDemandProductBinding((RelativeLayout) rootView, badgeName,
                    badgeNameSensor, badgeUser, badgeUserSensor,
                    budget, buttonContactBuyer, buttonReport,
                    buttonSeeAllDiscussion, buttonSeeMoreDescription,
                    buttonSeeProfile, buttonSendRequest, buyerLocation,
                    buyerLocationSensor, buyerName, buyerNameSensor,
                    buyerPhoto, buyerPhotoSensor, carouselView,
                    createdDate, description, flagEnd,
                    iconInfoPrice, iconStar1, iconStar1Sensor,
                    iconStar2, iconStar2Sensor, iconStar3,
                    iconStar3Sensor, infoDiscussPrice,
                    layoutBadgeUser, layoutBadgeUserSensor,
                    layoutBannerAdmob2, layoutBottom,
                    layoutBuyerInfo, layoutBuyerInfoSensor,
                    layoutData, layoutDemandBuyer,
                    layoutDemandForeignBuyer, layoutDiscussion,
                    layoutInfoStock, layoutLocation,
                    layoutPayment, layoutPhoto,
                    layoutPriority, layoutProfile,
                    layoutQuality, location, payment,
                    progressBar, quality, requirement,
                    revListDiscussionProduct, revListEscrowDesc,
                    slideIndicator, textNegotiable,
                    titleProduct, binding_toolbar);
        }
        // This turns the numeric id back into its full resource name, in the form
        // package:type/entry, for example "id.ixdanex.app:id/badgeName". That way the message names
        // the view rather than printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id holding the first id whose lookup returned null.
        // The NullPointerException type is used even though nothing was dereferenced, so only the
        // message tells which view is absent. For example, a layout lacking titleProduct but with
        // every earlier view gives a message ending in id/titleProduct.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
