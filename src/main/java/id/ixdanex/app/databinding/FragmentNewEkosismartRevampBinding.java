/*
 * Wraps one inflated view tree and exposes 54 of its descendants as typed final fields, plus the
 * LinearLayout at its root. Control enters through inflate, which builds the tree from
 * R.layout.fragment_new_ekosismart_revamp and can attach it to a parent, or through bind when a
 * tree already exists. bind looks each view up by id in a fixed order, stops at the first one it
 * cannot find and throws, and otherwise passes every view to the private constructor. The object
 * holds no other state, and its fields never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.CirclePageIndicator;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Binding for the fragment_new_ekosismart_revamp layout. Each public field holds the view with the
 * matching id in R.id. An instance exists only when all of them were found, so none of the
 * fields is ever null.
 */
public final class FragmentNewEkosismartRevampBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout. It is not looked up by id. It is the very view handed
     * to bind, cast to LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Child-view fields follow alphabetical id order. This is the same order as the constructor
     * parameters, the assignments and the lookups in bind, so keeping all four in step makes it
     * easy to check that each view lands in the field of the same name.
     */
    @NonNull
    public final ImageView backgroundUpgradePackage;

    @NonNull
    public final RelativeLayout btnInfoMenu;

    @NonNull
    public final TextView buttonShowAllFlashSale;

    @NonNull
    public final TextView buttonShowAllForYou;

    @NonNull
    public final TextView buttonShowAllVoucher;

    @NonNull
    public final TextView buttonUpgradePackage;

    @NonNull
    public final TextView buttonVisitStore;

    /**
     * Declared with a type from the carouselview library. The view with this id must be that class
     * or a subclass, because bind assigns the lookup result straight to this type. A different
     * class fails there with ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final CarouselView carouselView;

    @NonNull
    public final TextView descMenu;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconRefreshCategory;

    @NonNull
    public final ImageView imageInfoMenu;

    @NonNull
    public final TextView labelDay;

    @NonNull
    public final TextView labelFlashSale;

    @NonNull
    public final TextView labelHour;

    @NonNull
    public final TextView labelMinute;

    @NonNull
    public final TextView labelRefreshCategory;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelUpgrade1;

    @NonNull
    public final TextView labelUpgrade2;

    @NonNull
    public final RelativeLayout layoutBanner;

    @NonNull
    public final LinearLayout layoutBannerAdmob1;

    @NonNull
    public final LinearLayout layoutBannerAdmob2;

    @NonNull
    public final LinearLayout layoutData;

    @NonNull
    public final RelativeLayout layoutFlashSale;

    @NonNull
    public final LinearLayout layoutForYou;

    @NonNull
    public final RelativeLayout layoutInfoMenu;

    @NonNull
    public final RelativeLayout layoutLabelForYou;

    @NonNull
    public final LinearLayout layoutProductNotFound;

    @NonNull
    public final RelativeLayout layoutRefresh;

    @NonNull
    public final RelativeLayout layoutStoreInfo;

    @NonNull
    public final LinearLayout layoutTimerFlashSale;

    @NonNull
    public final RelativeLayout layoutUpgradePackageSubscription;

    @NonNull
    public final CardView layoutVisitStore;

    @NonNull
    public final LinearLayout layoutVoucher;

    /**
     * Typed with the app's own FixFocusErrorNestedScrollView rather than a platform scroll view,
     * so the view with this id must be of that class.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    /**
     * progressBar and progressBar2 have separate ids and separate lookups. Each must exist on its
     * own, and this class creates no link between them.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBar2;

    /**
     * The nine RecyclerView fields are only references. This class sets no adapter, layout manager
     * or data on any of them, so each list shows nothing until the code holding the binding
     * configures it.
     */
    @NonNull
    public final RecyclerView revList;

    @NonNull
    public final RecyclerView revListCategory;

    @NonNull
    public final RecyclerView revListDemand;

    @NonNull
    public final RecyclerView revListFlashSale;

    @NonNull
    public final RecyclerView revListForYou;

    @NonNull
    public final RecyclerView revListMenu;

    @NonNull
    public final RecyclerView revListMenuMain;

    @NonNull
    public final RecyclerView revListProduct;

    @NonNull
    public final RecyclerView revListVoucher;

    /**
     * Typed with the carouselview library's indicator class. As with carouselView, bind only
     * fetches the view and does nothing to connect the indicator to the carousel.
     */
    @NonNull
    public final CirclePageIndicator slideIndicator;

    @NonNull
    public final TextView storeLocation;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final ImageView storePhoto;

    /**
     * The binding only stores this SwipeRefreshLayout. It registers no refresh listener and never
     * changes the refreshing state.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textBtnInfoMenu;

    @NonNull
    public final TextView titleMenu;

    /**
     * Private, so bind is the one path to an instance, and the no-null guarantee holds. Arguments
     * are positional and many share a type (18 are TextViews), so swapping two of them in bind's
     * call still compiles but binds each field to the wrong view. A new view must be added to the
     * fields, this signature, the assignments and bind's call together.
     */
    private FragmentNewEkosismartRevampBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backgroundUpgradePackage, @NonNull RelativeLayout btnInfoMenu,
            @NonNull TextView buttonShowAllFlashSale, @NonNull TextView buttonShowAllForYou,
            @NonNull TextView buttonShowAllVoucher, @NonNull TextView buttonUpgradePackage,
            @NonNull TextView buttonVisitStore, @NonNull CarouselView carouselView,
            @NonNull TextView descMenu, @NonNull ImageView icon, @NonNull ImageView iconRefreshCategory,
            @NonNull ImageView imageInfoMenu, @NonNull TextView labelDay,
            @NonNull TextView labelFlashSale, @NonNull TextView labelHour,
            @NonNull TextView labelMinute, @NonNull TextView labelRefreshCategory,
            @NonNull TextView labelSecond, @NonNull TextView labelUpgrade1,
            @NonNull TextView labelUpgrade2, @NonNull RelativeLayout layoutBanner,
            @NonNull LinearLayout layoutBannerAdmob1, @NonNull LinearLayout layoutBannerAdmob2,
            @NonNull LinearLayout layoutData, @NonNull RelativeLayout layoutFlashSale,
            @NonNull LinearLayout layoutForYou, @NonNull RelativeLayout layoutInfoMenu,
            @NonNull RelativeLayout layoutLabelForYou, @NonNull LinearLayout layoutProductNotFound,
            @NonNull RelativeLayout layoutRefresh, @NonNull RelativeLayout layoutStoreInfo,
            @NonNull LinearLayout layoutTimerFlashSale,
            @NonNull RelativeLayout layoutUpgradePackageSubscription,
            @NonNull CardView layoutVisitStore, @NonNull LinearLayout layoutVoucher,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
            @NonNull RecyclerView revList, @NonNull RecyclerView revListCategory,
            @NonNull RecyclerView revListDemand, @NonNull RecyclerView revListFlashSale,
            @NonNull RecyclerView revListForYou, @NonNull RecyclerView revListMenu,
            @NonNull RecyclerView revListMenuMain, @NonNull RecyclerView revListProduct,
            @NonNull RecyclerView revListVoucher, @NonNull CirclePageIndicator slideIndicator,
            @NonNull TextView storeLocation, @NonNull TextView storeName,
            @NonNull ImageView storePhoto, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView textBtnInfoMenu, @NonNull TextView titleMenu) {
        // Plain assignments with no checks of their own. The values are non-null only because bind
        // jumps to its throw whenever a lookup yields null.
        this.rootView = rootView;
        this.backgroundUpgradePackage = backgroundUpgradePackage;
        this.btnInfoMenu = btnInfoMenu;
        this.buttonShowAllFlashSale = buttonShowAllFlashSale;
        this.buttonShowAllForYou = buttonShowAllForYou;
        this.buttonShowAllVoucher = buttonShowAllVoucher;
        this.buttonUpgradePackage = buttonUpgradePackage;
        this.buttonVisitStore = buttonVisitStore;
        this.carouselView = carouselView;
        this.descMenu = descMenu;
        this.icon = icon;
        this.iconRefreshCategory = iconRefreshCategory;
        this.imageInfoMenu = imageInfoMenu;
        this.labelDay = labelDay;
        this.labelFlashSale = labelFlashSale;
        this.labelHour = labelHour;
        this.labelMinute = labelMinute;
        this.labelRefreshCategory = labelRefreshCategory;
        this.labelSecond = labelSecond;
        this.labelUpgrade1 = labelUpgrade1;
        this.labelUpgrade2 = labelUpgrade2;
        this.layoutBanner = layoutBanner;
        this.layoutBannerAdmob1 = layoutBannerAdmob1;
        this.layoutBannerAdmob2 = layoutBannerAdmob2;
        this.layoutData = layoutData;
        this.layoutFlashSale = layoutFlashSale;
        this.layoutForYou = layoutForYou;
        this.layoutInfoMenu = layoutInfoMenu;
        this.layoutLabelForYou = layoutLabelForYou;
        this.layoutProductNotFound = layoutProductNotFound;
        this.layoutRefresh = layoutRefresh;
        this.layoutStoreInfo = layoutStoreInfo;
        this.layoutTimerFlashSale = layoutTimerFlashSale;
        this.layoutUpgradePackageSubscription = layoutUpgradePackageSubscription;
        this.layoutVisitStore = layoutVisitStore;
        this.layoutVoucher = layoutVoucher;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.revList = revList;
        this.revListCategory = revListCategory;
        this.revListDemand = revListDemand;
        this.revListFlashSale = revListFlashSale;
        this.revListForYou = revListForYou;
        this.revListMenu = revListMenu;
        this.revListMenuMain = revListMenuMain;
        this.revListProduct = revListProduct;
        this.revListVoucher = revListVoucher;
        this.slideIndicator = slideIndicator;
        this.storeLocation = storeLocation;
        this.storeName = storeName;
        this.storePhoto = storePhoto;
        this.swipeRefresh = swipeRefresh;
        this.textBtnInfoMenu = textBtnInfoMenu;
        this.titleMenu = titleMenu;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers get the LinearLayout without a
     * cast. It is the same object that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the tree is created detached. With no parent to build layout
     * params from, LayoutInflater does not apply the root's layout_ attributes until the caller
     * adds the view to a container.
     */
    @NonNull
    public static FragmentNewEkosismartRevampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against parent but never lets LayoutInflater attach it, then attaches it
     * by hand when asked. Passing parent still gives the root layout params that suit that
     * container.
     */
    @NonNull
    public static FragmentNewEkosismartRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false because, with true, LayoutInflater returns the parent
        // instead of the new tree, and bind needs the layout's own LinearLayout root.
        View root = inflater.inflate(R.layout.fragment_new_ekosismart_revamp, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The view is added after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing, the tree is already
        // inside parent when bind throws.
        return bind(root);
    }

    /**
     * Works on a tree that already exists, such as one built by inflate. rootView must be a
     * LinearLayout and must contain all 54 ids below it. The first absent id causes a
     * NullPointerException that names it, and a view of the wrong class causes a
     * ClassCastException.
     */
    @NonNull
    public static FragmentNewEkosismartRevampBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block. That skips the constructor call
        // and falls through to the throw after the block, so the return at the end of the block is
        // the only way out that succeeds.
        missingId: {
            id = R.id.backgroundUpgradePackage;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view carries the id. If two views share an
            // id, the first one met in that depth-first search wins.
            ImageView backgroundUpgradePackage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundUpgradePackage == null) {
                break missingId;
            }

            id = R.id.btnInfoMenu;
            RelativeLayout btnInfoMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnInfoMenu == null) {
                break missingId;
            }

            id = R.id.buttonShowAllFlashSale;
            TextView buttonShowAllFlashSale = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowAllFlashSale == null) {
                break missingId;
            }

            id = R.id.buttonShowAllForYou;
            TextView buttonShowAllForYou = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowAllForYou == null) {
                break missingId;
            }

            id = R.id.buttonShowAllVoucher;
            TextView buttonShowAllVoucher = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowAllVoucher == null) {
                break missingId;
            }

            id = R.id.buttonUpgradePackage;
            TextView buttonUpgradePackage = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpgradePackage == null) {
                break missingId;
            }

            id = R.id.buttonVisitStore;
            TextView buttonVisitStore = ViewBindings.findChildViewById(rootView, id);
            if (buttonVisitStore == null) {
                break missingId;
            }

            id = R.id.carouselView;
            CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
            if (carouselView == null) {
                break missingId;
            }

            id = R.id.descMenu;
            TextView descMenu = ViewBindings.findChildViewById(rootView, id);
            if (descMenu == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconRefreshCategory;
            ImageView iconRefreshCategory = ViewBindings.findChildViewById(rootView, id);
            if (iconRefreshCategory == null) {
                break missingId;
            }

            id = R.id.imageInfoMenu;
            ImageView imageInfoMenu = ViewBindings.findChildViewById(rootView, id);
            if (imageInfoMenu == null) {
                break missingId;
            }

            id = R.id.labelDay;
            TextView labelDay = ViewBindings.findChildViewById(rootView, id);
            if (labelDay == null) {
                break missingId;
            }

            id = R.id.labelFlashSale;
            TextView labelFlashSale = ViewBindings.findChildViewById(rootView, id);
            if (labelFlashSale == null) {
                break missingId;
            }

            id = R.id.labelHour;
            TextView labelHour = ViewBindings.findChildViewById(rootView, id);
            if (labelHour == null) {
                break missingId;
            }

            id = R.id.labelMinute;
            TextView labelMinute = ViewBindings.findChildViewById(rootView, id);
            if (labelMinute == null) {
                break missingId;
            }

            id = R.id.labelRefreshCategory;
            TextView labelRefreshCategory = ViewBindings.findChildViewById(rootView, id);
            if (labelRefreshCategory == null) {
                break missingId;
            }

            id = R.id.labelSecond;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.labelUpgrade1;
            TextView labelUpgrade1 = ViewBindings.findChildViewById(rootView, id);
            if (labelUpgrade1 == null) {
                break missingId;
            }

            id = R.id.labelUpgrade2;
            TextView labelUpgrade2 = ViewBindings.findChildViewById(rootView, id);
            if (labelUpgrade2 == null) {
                break missingId;
            }

            id = R.id.layoutBanner;
            RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.layoutBannerAdmob1;
            LinearLayout layoutBannerAdmob1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerAdmob1 == null) {
                break missingId;
            }

            id = R.id.layoutBannerAdmob2;
            LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerAdmob2 == null) {
                break missingId;
            }

            id = R.id.layoutData;
            LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
            if (layoutData == null) {
                break missingId;
            }

            id = R.id.layoutFlashSale;
            RelativeLayout layoutFlashSale = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlashSale == null) {
                break missingId;
            }

            id = R.id.layoutForYou;
            LinearLayout layoutForYou = ViewBindings.findChildViewById(rootView, id);
            if (layoutForYou == null) {
                break missingId;
            }

            id = R.id.layoutInfoMenu;
            RelativeLayout layoutInfoMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoMenu == null) {
                break missingId;
            }

            id = R.id.layoutLabelForYou;
            RelativeLayout layoutLabelForYou = ViewBindings.findChildViewById(rootView, id);
            if (layoutLabelForYou == null) {
                break missingId;
            }

            id = R.id.layoutProductNotFound;
            LinearLayout layoutProductNotFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductNotFound == null) {
                break missingId;
            }

            id = R.id.layoutRefresh;
            RelativeLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }

            id = R.id.layoutStoreInfo;
            RelativeLayout layoutStoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutStoreInfo == null) {
                break missingId;
            }

            id = R.id.layoutTimerFlashSale;
            LinearLayout layoutTimerFlashSale = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimerFlashSale == null) {
                break missingId;
            }

            id = R.id.layoutUpgradePackageSubscription;
            RelativeLayout layoutUpgradePackageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpgradePackageSubscription == null) {
                break missingId;
            }

            id = R.id.layoutVisitStore;
            CardView layoutVisitStore = ViewBindings.findChildViewById(rootView, id);
            if (layoutVisitStore == null) {
                break missingId;
            }

            id = R.id.layoutVoucher;
            LinearLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
            if (layoutVoucher == null) {
                break missingId;
            }

            // The lookup is generic, so the result is cast to FixFocusErrorNestedScrollView at
            // this assignment. A plain NestedScrollView under this id would throw
            // ClassCastException here, before the null check runs.
            id = R.id.nestedScrollView;
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.revList;
            RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
            if (revList == null) {
                break missingId;
            }

            id = R.id.revListCategory;
            RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
            if (revListCategory == null) {
                break missingId;
            }

            id = R.id.revListDemand;
            RecyclerView revListDemand = ViewBindings.findChildViewById(rootView, id);
            if (revListDemand == null) {
                break missingId;
            }

            id = R.id.revListFlashSale;
            RecyclerView revListFlashSale = ViewBindings.findChildViewById(rootView, id);
            if (revListFlashSale == null) {
                break missingId;
            }

            id = R.id.revListForYou;
            RecyclerView revListForYou = ViewBindings.findChildViewById(rootView, id);
            if (revListForYou == null) {
                break missingId;
            }

            id = R.id.revListMenu;
            RecyclerView revListMenu = ViewBindings.findChildViewById(rootView, id);
            if (revListMenu == null) {
                break missingId;
            }

            id = R.id.revListMenuMain;
            RecyclerView revListMenuMain = ViewBindings.findChildViewById(rootView, id);
            if (revListMenuMain == null) {
                break missingId;
            }

            id = R.id.revListProduct;
            RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
            if (revListProduct == null) {
                break missingId;
            }

            id = R.id.revListVoucher;
            RecyclerView revListVoucher = ViewBindings.findChildViewById(rootView, id);
            if (revListVoucher == null) {
                break missingId;
            }

            id = R.id.slideIndicator;
            CirclePageIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
            if (slideIndicator == null) {
                break missingId;
            }

            id = R.id.storeLocation;
            TextView storeLocation = ViewBindings.findChildViewById(rootView, id);
            if (storeLocation == null) {
                break missingId;
            }

            id = R.id.storeName;
            TextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            id = R.id.storePhoto;
            ImageView storePhoto = ViewBindings.findChildViewById(rootView, id);
            if (storePhoto == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.textBtnInfoMenu;
            TextView textBtnInfoMenu = ViewBindings.findChildViewById(rootView, id);
            if (textBtnInfoMenu == null) {
                break missingId;
            }

            // Last lookup. Getting past its check means all 54 views were found.
            id = R.id.titleMenu;
            TextView titleMenu = ViewBindings.findChildViewById(rootView, id);
            if (titleMenu == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type fails here with
            // ClassCastException, even though every child lookup succeeded.
            return new FragmentNewEkosismartRevampBinding((LinearLayout) rootView,
                    backgroundUpgradePackage, btnInfoMenu, buttonShowAllFlashSale,
                    buttonShowAllForYou, buttonShowAllVoucher, buttonUpgradePackage,
                    buttonVisitStore, carouselView, descMenu, icon, iconRefreshCategory,
                    imageInfoMenu, labelDay, labelFlashSale, labelHour, labelMinute,
                    labelRefreshCategory, labelSecond, labelUpgrade1, labelUpgrade2, layoutBanner,
                    layoutBannerAdmob1, layoutBannerAdmob2, layoutData, layoutFlashSale, layoutForYou,
                    layoutInfoMenu, layoutLabelForYou, layoutProductNotFound, layoutRefresh,
                    layoutStoreInfo, layoutTimerFlashSale, layoutUpgradePackageSubscription,
                    layoutVisitStore, layoutVoucher, nestedScrollView, progressBar, progressBar2,
                    revList, revListCategory, revListDemand, revListFlashSale, revListForYou,
                    revListMenu, revListMenuMain, revListProduct, revListVoucher, slideIndicator,
                    storeLocation, storeName, storePhoto, swipeRefresh, textBtnInfoMenu, titleMenu);
        }
        // Reached only through a break, when id holds the first id whose lookup returned null.
        // Every break comes after id is set, so getResourceName always receives a real id and
        // returns a name of the form package:id/entry. For example, if storeName is the only
        // missing view, the 49 earlier lookups succeed and the message ends with id/storeName.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never need a null check on the result.
        // A layout that lacks a view fails as soon as it is bound, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
