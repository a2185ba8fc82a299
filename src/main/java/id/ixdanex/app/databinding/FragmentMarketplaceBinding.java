/*
 * Wraps an inflated fragment_marketplace layout and keeps typed, non-null references to its root
 * LinearLayout and to each child view it looks up, so callers read them as fields. An instance
 * comes from either inflate overload, which inflates the layout and hands its root to bind, or
 * from calling bind directly on an existing root. bind resolves the children by ID in a fixed
 * order and calls the private constructor only when all are found; otherwise it throws with the
 * resource name of the first missing ID. All fields are final and set once, so an instance never
 * switches to another view tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements ViewBinding, whose only required member, getRoot, returns the top view of the bound
 * tree.
 */
public final class FragmentMarketplaceBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout; outside code reaches it only through getRoot, and
     * the cast in bind is what guarantees this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonCart;

    @NonNull
    public final ImageView buttonMessage;

    @NonNull
    public final ImageView buttonNotification;

    @NonNull
    public final ImageView buttonSearch;

    @NonNull
    public final TextView buttonShowAllFlashSale;

    @NonNull
    public final TextView buttonShowAllForYou;

    /**
     * CarouselView comes from an external library; this class only stores the reference and
     * configures nothing on it.
     */
    @NonNull
    public final CarouselView carouselView;

    @NonNull
    public final TextView countCart;

    @NonNull
    public final ImageView iconRefreshCategory;

    @NonNull
    public final TextView infoUpdateText;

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
    public final RelativeLayout layoutBanner;

    @NonNull
    public final RelativeLayout layoutButtonCart;

    @NonNull
    public final RelativeLayout layoutButtonMessage;

    @NonNull
    public final RelativeLayout layoutButtonNotification;

    @NonNull
    public final RelativeLayout layoutCountCart;

    @NonNull
    public final RelativeLayout layoutCountMessage;

    @NonNull
    public final RelativeLayout layoutCountNotification;

    @NonNull
    public final LinearLayout layoutData;

    @NonNull
    public final RelativeLayout layoutFlashSale;

    @NonNull
    public final LinearLayout layoutForYou;

    @NonNull
    public final LinearLayout layoutInfoUpdate;

    @NonNull
    public final RelativeLayout layoutRefresh;

    @NonNull
    public final LinearLayout layoutTimerFlashSale;

    @NonNull
    public final ImageView logo;

    /**
     * Declared with the project's own scroll view subclass rather than a platform type, so code
     * using this field gets that subclass's members without a cast.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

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

    /**
     * CircleIndicator is a library view; nothing in this class connects it to the carousel, so any
     * linking has to be done by code that uses the binding.
     */
    @NonNull
    public final CircleIndicator slideIndicator;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Private so that instances come only from bind, which has already checked every argument;
     * parameters follow the same order as the field declarations.
     */
    private FragmentMarketplaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonCart,
            @NonNull ImageView buttonMessage, @NonNull ImageView buttonNotification, @NonNull ImageView buttonSearch,
            @NonNull TextView buttonShowAllFlashSale, @NonNull TextView buttonShowAllForYou,
            @NonNull CarouselView carouselView, @NonNull TextView countCart, @NonNull ImageView iconRefreshCategory,
            @NonNull TextView infoUpdateText, @NonNull TextView labelDay, @NonNull TextView labelFlashSale,
            @NonNull TextView labelHour, @NonNull TextView labelMinute, @NonNull TextView labelRefreshCategory,
            @NonNull TextView labelSecond, @NonNull RelativeLayout layoutBanner,
            @NonNull RelativeLayout layoutButtonCart, @NonNull RelativeLayout layoutButtonMessage,
            @NonNull RelativeLayout layoutButtonNotification, @NonNull RelativeLayout layoutCountCart,
            @NonNull RelativeLayout layoutCountMessage, @NonNull RelativeLayout layoutCountNotification,
            @NonNull LinearLayout layoutData, @NonNull RelativeLayout layoutFlashSale,
            @NonNull LinearLayout layoutForYou, @NonNull LinearLayout layoutInfoUpdate,
            @NonNull RelativeLayout layoutRefresh, @NonNull LinearLayout layoutTimerFlashSale, @NonNull ImageView logo,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView revList, @NonNull RecyclerView revListCategory,
            @NonNull RecyclerView revListDemand, @NonNull RecyclerView revListFlashSale,
            @NonNull RecyclerView revListForYou, @NonNull RecyclerView revListMenu,
            @NonNull CircleIndicator slideIndicator, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
            @NonNull LinearLayout toolbar) {
        // Stores the root and the 42 child references as given; no view is copied, inspected or
        // changed here.
        this.rootView = rootView;
        this.buttonCart = buttonCart;
        this.buttonMessage = buttonMessage;
        this.buttonNotification = buttonNotification;
        this.buttonSearch = buttonSearch;
        this.buttonShowAllFlashSale = buttonShowAllFlashSale;
        this.buttonShowAllForYou = buttonShowAllForYou;
        this.carouselView = carouselView;
        this.countCart = countCart;
        this.iconRefreshCategory = iconRefreshCategory;
        this.infoUpdateText = infoUpdateText;
        this.labelDay = labelDay;
        this.labelFlashSale = labelFlashSale;
        this.labelHour = labelHour;
        this.labelMinute = labelMinute;
        this.labelRefreshCategory = labelRefreshCategory;
        this.labelSecond = labelSecond;
        this.layoutBanner = layoutBanner;
        this.layoutButtonCart = layoutButtonCart;
        this.layoutButtonMessage = layoutButtonMessage;
        this.layoutButtonNotification = layoutButtonNotification;
        this.layoutCountCart = layoutCountCart;
        this.layoutCountMessage = layoutCountMessage;
        this.layoutCountNotification = layoutCountNotification;
        this.layoutData = layoutData;
        this.layoutFlashSale = layoutFlashSale;
        this.layoutForYou = layoutForYou;
        this.layoutInfoUpdate = layoutInfoUpdate;
        this.layoutRefresh = layoutRefresh;
        this.layoutTimerFlashSale = layoutTimerFlashSale;
        this.logo = logo;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.revList = revList;
        this.revListCategory = revListCategory;
        this.revListDemand = revListDemand;
        this.revListFlashSale = revListFlashSale;
        this.revListForYou = revListForYou;
        this.revListMenu = revListMenu;
        this.slideIndicator = slideIndicator;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, so it is the top of the inflated
        // layout and not the parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and the
        // result stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, because LayoutInflater returns
        // the parent rather than the inflated view when it attaches, and bind needs the layout's
        // own root; passing parent still lets the inflater build matching layout params for the
        // root.
        View root = inflater.inflate(R.layout.fragment_marketplace, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent with true
            // throws NullPointerException here before any lookup happens.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMarketplaceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID kept for the error message.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it,
        // while the success path returns from inside; Java allows break on any labeled statement,
        // not only on loops.
        missingId: {
            id = R.id.buttonCart;
            // findChildViewById searches rootView's descendants and returns null when none has the
            // ID; because its return type is generic, the result is cast to ImageView on
            // assignment, so a view of another class with this ID throws ClassCastException
            // instead of reaching the null check.
            ImageView buttonCart = ViewBindings.findChildViewById(rootView, id);
            if (buttonCart == null) {
                break missingId;
            }

            // Lookups run in declaration order and stop at the first null, so when several views
            // are missing only the earliest in this sequence is reported and the later ones are
            // never searched.
            id = R.id.buttonMessage;
            ImageView buttonMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonMessage == null) {
                break missingId;
            }

            id = R.id.buttonNotification;
            ImageView buttonNotification = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotification == null) {
                break missingId;
            }

            id = R.id.buttonSearch;
            ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
            if (buttonSearch == null) {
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

            id = R.id.carouselView;
            CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
            if (carouselView == null) {
                break missingId;
            }

            // Example: if the layout has every view up to carouselView but no countCart, this
            // lookup returns null, id still holds R.id.countCart, the break skips the remaining
            // lookups and the constructor, and the message ends with the resource name for
            // countCart, such as "<package>:id/countCart".
            id = R.id.countCart;
            TextView countCart = ViewBindings.findChildViewById(rootView, id);
            if (countCart == null) {
                break missingId;
            }

            id = R.id.iconRefreshCategory;
            ImageView iconRefreshCategory = ViewBindings.findChildViewById(rootView, id);
            if (iconRefreshCategory == null) {
                break missingId;
            }

            id = R.id.infoUpdateText;
            TextView infoUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (infoUpdateText == null) {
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

            id = R.id.layoutBanner;
            RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.layoutButtonCart;
            RelativeLayout layoutButtonCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonCart == null) {
                break missingId;
            }

            id = R.id.layoutButtonMessage;
            RelativeLayout layoutButtonMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonMessage == null) {
                break missingId;
            }

            id = R.id.layoutButtonNotification;
            RelativeLayout layoutButtonNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonNotification == null) {
                break missingId;
            }

            id = R.id.layoutCountCart;
            RelativeLayout layoutCountCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountCart == null) {
                break missingId;
            }

            id = R.id.layoutCountMessage;
            RelativeLayout layoutCountMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountMessage == null) {
                break missingId;
            }

            id = R.id.layoutCountNotification;
            RelativeLayout layoutCountNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountNotification == null) {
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

            id = R.id.layoutInfoUpdate;
            LinearLayout layoutInfoUpdate = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoUpdate == null) {
                break missingId;
            }

            id = R.id.layoutRefresh;
            RelativeLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }

            id = R.id.layoutTimerFlashSale;
            LinearLayout layoutTimerFlashSale = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimerFlashSale == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The local has the same scroll view subclass as the field, so a plain
            // NestedScrollView carrying this ID would fail the cast on this line.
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

            id = R.id.slideIndicator;
            CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
            if (slideIndicator == null) {
                break missingId;
            }

            // Looked up like the others; nothing in this class sets a refresh listener on it.
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all 42 lookups succeeded. The cast requires the layout's top view
            // to be a LinearLayout; any other root type throws ClassCastException here, after
            // every child was already found.
            return new FragmentMarketplaceBinding((LinearLayout) rootView, buttonCart, buttonMessage,
                    buttonNotification, buttonSearch, buttonShowAllFlashSale, buttonShowAllForYou, carouselView,
                    countCart, iconRefreshCategory, infoUpdateText, labelDay, labelFlashSale, labelHour, labelMinute,
                    labelRefreshCategory, labelSecond, layoutBanner, layoutButtonCart, layoutButtonMessage,
                    layoutButtonNotification, layoutCountCart, layoutCountMessage, layoutCountNotification, layoutData,
                    layoutFlashSale, layoutForYou, layoutInfoUpdate, layoutRefresh, layoutTimerFlashSale, logo,
                    nestedScrollView, progressBar, revList, revListCategory, revListDemand, revListFlashSale,
                    revListForYou, revListMenu, slideIndicator, swipeRefresh, title, toolbar);
        }
        // Reached only through a break, with id holding the first missing ID; getResourceName
        // turns it into its full "package:type/entry" form so the message names the view rather
        // than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object exists at this point, so the failure leaves no half-filled instance;
        // the root view itself is untouched and, if inflate attached it, stays in parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
