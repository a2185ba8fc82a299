/*
 * Holds typed references to the views of the activity_new_ads_promo_history layout, so callers
 * avoid repeated ID lookups and casts. The inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind finds each required child by ID, builds the included
 * toolbar as its own nested binding, and hands all results to the private constructor. Because
 * construction happens only through bind, an instance exists only when every listed ID was found.
 * A missing view makes bind throw a NullPointerException that names the first absent ID, and
 * getRoot returns the layout's top-level RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/** View binding for the activity_new_ads_promo_history layout. */
public final class ActivityNewAdsPromoHistoryBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
     * root it is given to RelativeLayout, so a layout whose root is another type fails there with
     * a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView buttonAddCredit;

    @NonNull
    public final TextView buttonCreateAds;

    /**
     * The four buttonInfo fields are typed ImageView, so the lookup in bind casts to that class. A
     * layout element with one of these IDs but a different widget class fails with
     * ClassCastException rather than yielding null.
     */
    @NonNull
    public final ImageView buttonInfoClick;

    @NonNull
    public final ImageView buttonInfoCounterCreditUsed;

    @NonNull
    public final ImageView buttonInfoCreditPurchased;

    @NonNull
    public final ImageView buttonInfoView;

    @NonNull
    public final TextView buttonShowHistoryClick;

    @NonNull
    public final TextView countClick;

    @NonNull
    public final TextView countCounterCreditUsed;

    @NonNull
    public final TextView countCreditPurchased;

    @NonNull
    public final TextView countView;

    @NonNull
    public final RelativeLayout creditAdsLayout;

    /**
     * Typed as BarChart rather than plain View, so the layout element with ID graph must be a
     * BarChart or a subclass of it for the cast in bind to succeed.
     */
    @NonNull
    public final BarChart graph;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconEmpty;

    @NonNull
    public final ImageView iconEmpty2;

    @NonNull
    public final ImageView iconInfo;

    @NonNull
    public final ImageView iconNext;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label21;

    @NonNull
    public final TextView labelAdsCredit;

    @NonNull
    public final RelativeLayout layoutBottom;

    /**
     * Like every field here, layoutCounter1 and layoutCounter2 are found by searching the whole
     * tree under the root, not under their parent containers. Moving such a view to another
     * container in the layout does not affect this class as long as its ID and class stay the
     * same.
     */
    @NonNull
    public final LinearLayout layoutCounter1;

    @NonNull
    public final LinearLayout layoutCounter2;

    @NonNull
    public final RelativeLayout layoutCounterClick;

    @NonNull
    public final RelativeLayout layoutCounterCreditPurchased;

    @NonNull
    public final RelativeLayout layoutCounterCreditUsed;

    @NonNull
    public final RelativeLayout layoutCounterView;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final LinearLayout layoutEmptyInstagram;

    @NonNull
    public final LinearLayout layoutHistoryPromotionInstagram;

    @NonNull
    public final RelativeLayout layoutPromotion;

    @NonNull
    public final LinearLayout layoutTextClick;

    @NonNull
    public final LinearLayout layoutTextCounterCreditUsed;

    @NonNull
    public final LinearLayout layoutTextCreditPurchased;

    @NonNull
    public final LinearLayout layoutTextView;

    /**
     * Typed as a plain View, so any widget carrying the ID line satisfies the lookup; no narrower
     * cast is applied.
     */
    @NonNull
    public final View line;

    /**
     * The name nestedScollView matches R.id.nestedScollView as used in bind. The layout element
     * must be a FixFocusErrorNestedScrollView for the typed lookup to succeed.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScollView;

    /**
     * Both RecyclerView fields are bare references: this binding sets no adapter or layout manager
     * on them.
     */
    @NonNull
    public final RecyclerView revListHistoryInstagram;

    @NonNull
    public final RecyclerView revListPromo;

    @NonNull
    public final TextView selectPeriode;

    @NonNull
    public final TextView showAllPushNotification;

    @NonNull
    public final TextView showHistoryAds;

    @NonNull
    public final TextView textClick;

    @NonNull
    public final TextView textCounterCreditUsed;

    @NonNull
    public final TextView textCreditPurchased;

    @NonNull
    public final TextView textView;

    /**
     * Not a view but a nested ToolbarDefaultBinding, built in bind from the view with ID toolbar.
     * The toolbar's own views are reached through that binding rather than through fields of this
     * class.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * The spelling totalCreditBalace matches the R.id entry. It is the last lookup in bind and the
     * last constructor parameter.
     */
    @NonNull
    public final TextView totalCreditBalace;

    /**
     * Private, so instances come only from bind, which passes views all found under the same root.
     * The parameter order must match the argument list of the new expression in bind one for one.
     * Many adjacent parameters share a type, so a swap would still compile and silently bind the
     * wrong view to a field.
     */
    private ActivityNewAdsPromoHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView buttonAddCredit, @NonNull TextView buttonCreateAds,
            @NonNull ImageView buttonInfoClick, @NonNull ImageView buttonInfoCounterCreditUsed,
            @NonNull ImageView buttonInfoCreditPurchased, @NonNull ImageView buttonInfoView,
            @NonNull TextView buttonShowHistoryClick, @NonNull TextView countClick,
            @NonNull TextView countCounterCreditUsed, @NonNull TextView countCreditPurchased,
            @NonNull TextView countView, @NonNull RelativeLayout creditAdsLayout,
            @NonNull BarChart graph, @NonNull ImageView icon, @NonNull ImageView iconEmpty,
            @NonNull ImageView iconEmpty2, @NonNull ImageView iconInfo, @NonNull ImageView iconNext,
            @NonNull TextView label, @NonNull TextView label2, @NonNull TextView label21,
            @NonNull TextView labelAdsCredit, @NonNull RelativeLayout layoutBottom,
            @NonNull LinearLayout layoutCounter1, @NonNull LinearLayout layoutCounter2,
            @NonNull RelativeLayout layoutCounterClick,
            @NonNull RelativeLayout layoutCounterCreditPurchased,
            @NonNull RelativeLayout layoutCounterCreditUsed,
            @NonNull RelativeLayout layoutCounterView, @NonNull LinearLayout layoutEmpty,
            @NonNull LinearLayout layoutEmptyInstagram,
            @NonNull LinearLayout layoutHistoryPromotionInstagram,
            @NonNull RelativeLayout layoutPromotion, @NonNull LinearLayout layoutTextClick,
            @NonNull LinearLayout layoutTextCounterCreditUsed,
            @NonNull LinearLayout layoutTextCreditPurchased,
            @NonNull LinearLayout layoutTextView, @NonNull View line,
            @NonNull FixFocusErrorNestedScrollView nestedScollView,
            @NonNull RecyclerView revListHistoryInstagram, @NonNull RecyclerView revListPromo,
            @NonNull TextView selectPeriode, @NonNull TextView showAllPushNotification,
            @NonNull TextView showHistoryAds, @NonNull TextView textClick,
            @NonNull TextView textCounterCreditUsed, @NonNull TextView textCreditPurchased,
            @NonNull TextView textView, @NonNull ToolbarDefaultBinding toolbar,
            @NonNull TextView totalCreditBalace) {
        // Plain assignments with no checks; bind has already ensured every argument is non-null
        // before calling this constructor.
        this.rootView = rootView;
        this.buttonAddCredit = buttonAddCredit;
        this.buttonCreateAds = buttonCreateAds;
        this.buttonInfoClick = buttonInfoClick;
        this.buttonInfoCounterCreditUsed = buttonInfoCounterCreditUsed;
        this.buttonInfoCreditPurchased = buttonInfoCreditPurchased;
        this.buttonInfoView = buttonInfoView;
        this.buttonShowHistoryClick = buttonShowHistoryClick;
        this.countClick = countClick;
        this.countCounterCreditUsed = countCounterCreditUsed;
        this.countCreditPurchased = countCreditPurchased;
        this.countView = countView;
        this.creditAdsLayout = creditAdsLayout;
        this.graph = graph;
        this.icon = icon;
        this.iconEmpty = iconEmpty;
        this.iconEmpty2 = iconEmpty2;
        this.iconInfo = iconInfo;
        this.iconNext = iconNext;
        this.label = label;
        this.label2 = label2;
        this.label21 = label21;
        this.labelAdsCredit = labelAdsCredit;
        this.layoutBottom = layoutBottom;
        this.layoutCounter1 = layoutCounter1;
        this.layoutCounter2 = layoutCounter2;
        this.layoutCounterClick = layoutCounterClick;
        this.layoutCounterCreditPurchased = layoutCounterCreditPurchased;
        this.layoutCounterCreditUsed = layoutCounterCreditUsed;
        this.layoutCounterView = layoutCounterView;
        this.layoutEmpty = layoutEmpty;
        this.layoutEmptyInstagram = layoutEmptyInstagram;
        this.layoutHistoryPromotionInstagram = layoutHistoryPromotionInstagram;
        this.layoutPromotion = layoutPromotion;
        this.layoutTextClick = layoutTextClick;
        this.layoutTextCounterCreditUsed = layoutTextCounterCreditUsed;
        this.layoutTextCreditPurchased = layoutTextCreditPurchased;
        this.layoutTextView = layoutTextView;
        this.line = line;
        this.nestedScollView = nestedScollView;
        this.revListHistoryInstagram = revListHistoryInstagram;
        this.revListPromo = revListPromo;
        this.selectPeriode = selectPeriode;
        this.showAllPushNotification = showAllPushNotification;
        this.showHistoryAds = showHistoryAds;
        this.textClick = textClick;
        this.textCounterCreditUsed = textCounterCreditUsed;
        this.textCreditPurchased = textCreditPurchased;
        this.textView = textView;
        this.toolbar = toolbar;
        this.totalCreditBalace = totalCreditBalace;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind. This is the view to hand to
     * setContentView or to add to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, the root's own layout
     * parameters are not resolved against any container.
     */
    @NonNull
    public static ActivityNewAdsPromoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewAdsPromoHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The inflater then
        // returns the inflated layout root rather than the parent, and that root is the view bind
        // needs. A non-null parent still lets layout parameters be generated for that container.
        View root = inflater.inflate(R.layout.activity_new_ads_promo_history, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a required ID is missing, the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Public so that a caller holding an already inflated view tree can build the binding from its
     * root without inflating again.
     */
    @NonNull
    public static ActivityNewAdsPromoHistoryBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is set before each lookup, so when a lookup
        // fails and control leaves the block, it still names the view that was not found.
        int id;
        // A labeled block used as a forward jump. Any failed lookup breaks out to the error path
        // below and skips the constructor call, while full success returns from inside the block.
        missingId: {
            // findChildViewById looks for a descendant of the root with this ID and returns null
            // when there is none. Its generic result is cast to the declared local type, so a view
            // of the wrong class throws ClassCastException instead of returning null. Lookups run
            // in this fixed order, so when several IDs are missing, only the first in this
            // sequence is reported.
            id = R.id.buttonAddCredit;
            TextView buttonAddCredit = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddCredit == null) {
                break missingId;
            }

            id = R.id.buttonCreateAds;
            TextView buttonCreateAds = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateAds == null) {
                break missingId;
            }

            id = R.id.buttonInfoClick;
            ImageView buttonInfoClick = ViewBindings.findChildViewById(rootView, id);
            if (buttonInfoClick == null) {
                break missingId;
            }

            id = R.id.buttonInfoCounterCreditUsed;
            ImageView buttonInfoCounterCreditUsed = ViewBindings.findChildViewById(rootView, id);
            if (buttonInfoCounterCreditUsed == null) {
                break missingId;
            }

            id = R.id.buttonInfoCreditPurchased;
            ImageView buttonInfoCreditPurchased = ViewBindings.findChildViewById(rootView, id);
            if (buttonInfoCreditPurchased == null) {
                break missingId;
            }

            id = R.id.buttonInfoView;
            ImageView buttonInfoView = ViewBindings.findChildViewById(rootView, id);
            if (buttonInfoView == null) {
                break missingId;
            }

            id = R.id.buttonShowHistoryClick;
            TextView buttonShowHistoryClick = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowHistoryClick == null) {
                break missingId;
            }

            id = R.id.countClick;
            TextView countClick = ViewBindings.findChildViewById(rootView, id);
            if (countClick == null) {
                break missingId;
            }

            id = R.id.countCounterCreditUsed;
            TextView countCounterCreditUsed = ViewBindings.findChildViewById(rootView, id);
            if (countCounterCreditUsed == null) {
                break missingId;
            }

            id = R.id.countCreditPurchased;
            TextView countCreditPurchased = ViewBindings.findChildViewById(rootView, id);
            if (countCreditPurchased == null) {
                break missingId;
            }

            id = R.id.countView;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.creditAdsLayout;
            RelativeLayout creditAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (creditAdsLayout == null) {
                break missingId;
            }

            // Worked case: if the layout had no view with ID graph, the twelve lookups before it
            // succeed, id is set to R.id.graph, and the lookup yields null. The break then sends
            // control to the message code after the block, with id still equal to R.id.graph.
            id = R.id.graph;
            BarChart graph = ViewBindings.findChildViewById(rootView, id);
            if (graph == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconEmpty;
            ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
            if (iconEmpty == null) {
                break missingId;
            }

            id = R.id.iconEmpty2;
            ImageView iconEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (iconEmpty2 == null) {
                break missingId;
            }

            id = R.id.iconInfo;
            ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
            if (iconInfo == null) {
                break missingId;
            }

            id = R.id.iconNext;
            ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
            if (iconNext == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label21;
            TextView label21 = ViewBindings.findChildViewById(rootView, id);
            if (label21 == null) {
                break missingId;
            }

            id = R.id.labelAdsCredit;
            TextView labelAdsCredit = ViewBindings.findChildViewById(rootView, id);
            if (labelAdsCredit == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutCounter1;
            LinearLayout layoutCounter1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCounter1 == null) {
                break missingId;
            }

            id = R.id.layoutCounter2;
            LinearLayout layoutCounter2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCounter2 == null) {
                break missingId;
            }

            id = R.id.layoutCounterClick;
            RelativeLayout layoutCounterClick = ViewBindings.findChildViewById(rootView, id);
            if (layoutCounterClick == null) {
                break missingId;
            }

            id = R.id.layoutCounterCreditPurchased;
            RelativeLayout layoutCounterCreditPurchased = ViewBindings.findChildViewById(rootView, id);
            if (layoutCounterCreditPurchased == null) {
                break missingId;
            }

            id = R.id.layoutCounterCreditUsed;
            RelativeLayout layoutCounterCreditUsed = ViewBindings.findChildViewById(rootView, id);
            if (layoutCounterCreditUsed == null) {
                break missingId;
            }

            id = R.id.layoutCounterView;
            RelativeLayout layoutCounterView = ViewBindings.findChildViewById(rootView, id);
            if (layoutCounterView == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layoutEmptyInstagram;
            LinearLayout layoutEmptyInstagram = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyInstagram == null) {
                break missingId;
            }

            id = R.id.layoutHistoryPromotionInstagram;
            LinearLayout layoutHistoryPromotionInstagram = ViewBindings.findChildViewById(rootView, id);
            if (layoutHistoryPromotionInstagram == null) {
                break missingId;
            }

            id = R.id.layoutPromotion;
            RelativeLayout layoutPromotion = ViewBindings.findChildViewById(rootView, id);
            if (layoutPromotion == null) {
                break missingId;
            }

            id = R.id.layoutTextClick;
            LinearLayout layoutTextClick = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextClick == null) {
                break missingId;
            }

            id = R.id.layoutTextCounterCreditUsed;
            LinearLayout layoutTextCounterCreditUsed = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextCounterCreditUsed == null) {
                break missingId;
            }

            id = R.id.layoutTextCreditPurchased;
            LinearLayout layoutTextCreditPurchased = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextCreditPurchased == null) {
                break missingId;
            }

            id = R.id.layoutTextView;
            LinearLayout layoutTextView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextView == null) {
                break missingId;
            }

            // The local line is typed View, so this step checks only that the ID is present, not
            // its class.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.nestedScollView;
            FixFocusErrorNestedScrollView nestedScollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScollView == null) {
                break missingId;
            }

            id = R.id.revListHistoryInstagram;
            RecyclerView revListHistoryInstagram = ViewBindings.findChildViewById(rootView, id);
            if (revListHistoryInstagram == null) {
                break missingId;
            }

            id = R.id.revListPromo;
            RecyclerView revListPromo = ViewBindings.findChildViewById(rootView, id);
            if (revListPromo == null) {
                break missingId;
            }

            id = R.id.selectPeriode;
            TextView selectPeriode = ViewBindings.findChildViewById(rootView, id);
            if (selectPeriode == null) {
                break missingId;
            }

            id = R.id.showAllPushNotification;
            TextView showAllPushNotification = ViewBindings.findChildViewById(rootView, id);
            if (showAllPushNotification == null) {
                break missingId;
            }

            id = R.id.showHistoryAds;
            TextView showHistoryAds = ViewBindings.findChildViewById(rootView, id);
            if (showHistoryAds == null) {
                break missingId;
            }

            id = R.id.textClick;
            TextView textClick = ViewBindings.findChildViewById(rootView, id);
            if (textClick == null) {
                break missingId;
            }

            id = R.id.textCounterCreditUsed;
            TextView textCounterCreditUsed = ViewBindings.findChildViewById(rootView, id);
            if (textCounterCreditUsed == null) {
                break missingId;
            }

            id = R.id.textCreditPurchased;
            TextView textCreditPurchased = ViewBindings.findChildViewById(rootView, id);
            if (textCreditPurchased == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The toolbar is looked up as a plain View; its inner views are resolved by
            // ToolbarDefaultBinding.bind in the next step.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the final lookup. If ToolbarDefaultBinding.bind throws, the exception
            // propagates straight out of this method rather than through the missingId path, and
            // totalCreditBalace is never checked.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            id = R.id.totalCreditBalace;
            TextView totalCreditBalace = ViewBindings.findChildViewById(rootView, id);
            if (totalCreditBalace == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to RelativeLayout here,
            // and the arguments follow the constructor's parameter order, with the nested
            // binding_toolbar in place of the raw toolbar view.
            return new ActivityNewAdsPromoHistoryBinding((RelativeLayout) rootView, buttonAddCredit,
                    buttonCreateAds, buttonInfoClick, buttonInfoCounterCreditUsed,
                    buttonInfoCreditPurchased, buttonInfoView, buttonShowHistoryClick, countClick,
                    countCounterCreditUsed, countCreditPurchased, countView, creditAdsLayout, graph,
                    icon, iconEmpty, iconEmpty2, iconInfo, iconNext, label, label2, label21,
                    labelAdsCredit, layoutBottom, layoutCounter1, layoutCounter2, layoutCounterClick,
                    layoutCounterCreditPurchased, layoutCounterCreditUsed, layoutCounterView,
                    layoutEmpty, layoutEmptyInstagram, layoutHistoryPromotionInstagram,
                    layoutPromotion, layoutTextClick, layoutTextCounterCreditUsed,
                    layoutTextCreditPurchased, layoutTextView, line, nestedScollView,
                    revListHistoryInstagram, revListPromo, selectPeriode, showAllPushNotification,
                    showHistoryAds, textClick, textCounterCreditUsed, textCreditPurchased, textView,
                    binding_toolbar, totalCreditBalace);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name, of the form package:id/entry, so in the case traced above the message
        // ends with id/graph.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so neither bind nor the inflate overloads declare it.
        // The failure surfaces when the binding is created, not later when a field would be read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
