/*
 * Wraps the notification screen's inflated view tree and keeps typed references to its tab strip,
 * pager, divider, toolbar and three sets of count text, title text and count container. inflate
 * builds the tree from the layout and hands it to bind, while bind can also be called directly on
 * a tree built elsewhere. bind resolves thirteen ids in a fixed order, stops at the first missing
 * one, and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. The toolbar is wrapped in its own nested binding, created partway through the
 * lookups. Nothing in the instance changes after construction.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

public final class FragmentNewNotificationRevampBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout; bind guarantees that type by casting the view it
     * receives before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView countActivity;

    @NonNull
    public final TextView countTransaction;

    @NonNull
    public final TextView countUpdate;

    @NonNull
    public final RelativeLayout layoutCountActivity;

    @NonNull
    public final RelativeLayout layoutCountTransaction;

    @NonNull
    public final RelativeLayout layoutCountUpdate;

    @NonNull
    public final View line;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final TextView titleActivity;

    @NonNull
    public final TextView titleTransaction;

    @NonNull
    public final TextView titleUpdate;

    /**
     * Holds the toolbar's nested binding rather than its view, giving typed access to the toolbar
     * layout's children; the view itself is this binding's root.
     */
    @NonNull
    public final ToolbarDefaultSettingBinding toolbar;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Private, so bind is the only way to build an instance and every argument has passed its null
     * check before arriving here.
     */
    private FragmentNewNotificationRevampBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView countActivity, @NonNull TextView countTransaction,
            @NonNull TextView countUpdate, @NonNull RelativeLayout layoutCountActivity,
            @NonNull RelativeLayout layoutCountTransaction, @NonNull RelativeLayout layoutCountUpdate,
            @NonNull View line, @NonNull SmartTabLayout tabLayout, @NonNull TextView titleActivity,
            @NonNull TextView titleTransaction, @NonNull TextView titleUpdate,
            @NonNull ToolbarDefaultSettingBinding toolbar, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.countActivity = countActivity;
        this.countTransaction = countTransaction;
        this.countUpdate = countUpdate;
        this.layoutCountActivity = layoutCountActivity;
        this.layoutCountTransaction = layoutCountTransaction;
        this.layoutCountUpdate = layoutCountUpdate;
        this.line = line;
        this.tabLayout = tabLayout;
        this.titleActivity = titleActivity;
        this.titleTransaction = titleTransaction;
        this.titleUpdate = titleUpdate;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewNotificationRevampBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument overload with no parent and no attach, so no container
        // supplies layout params for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewNotificationRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater and done by addView below; the parent, when given,
        // only shapes the root's layout params, and attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.fragment_new_notification_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewNotificationRevampBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first null breaks out of this labelled block with id naming the missing view;
        // reaching the return needs all thirteen lookups to succeed, and lookups after the first
        // failure never run.
        missingId: {
            id = R.id.countActivity;
            // The lookup's result is cast to the local's declared type, so a view of another class
            // under this id throws ClassCastException at this line rather than being treated as
            // missing.
            TextView countActivity = ViewBindings.findChildViewById(rootView, id);
            if (countActivity == null) {
                break missingId;
            }

            id = R.id.countTransaction;
            TextView countTransaction = ViewBindings.findChildViewById(rootView, id);
            if (countTransaction == null) {
                break missingId;
            }

            id = R.id.countUpdate;
            TextView countUpdate = ViewBindings.findChildViewById(rootView, id);
            if (countUpdate == null) {
                break missingId;
            }

            id = R.id.layoutCountActivity;
            RelativeLayout layoutCountActivity = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountActivity == null) {
                break missingId;
            }

            id = R.id.layoutCountTransaction;
            RelativeLayout layoutCountTransaction = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountTransaction == null) {
                break missingId;
            }

            id = R.id.layoutCountUpdate;
            RelativeLayout layoutCountUpdate = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountUpdate == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleActivity;
            TextView titleActivity = ViewBindings.findChildViewById(rootView, id);
            if (titleActivity == null) {
                break missingId;
            }

            id = R.id.titleTransaction;
            TextView titleTransaction = ViewBindings.findChildViewById(rootView, id);
            if (titleTransaction == null) {
                break missingId;
            }

            id = R.id.titleUpdate;
            TextView titleUpdate = ViewBindings.findChildViewById(rootView, id);
            if (titleUpdate == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested toolbar bind runs before the viewPager lookup, so when both the pager and
            // a view inside the toolbar are missing, the exception comes from the nested binding.
            ToolbarDefaultSettingBinding binding_toolbar = ToolbarDefaultSettingBinding.bind(toolbar);

            id = R.id.viewPager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException, which
            // happens when bind is given a tree from another layout.
            return new FragmentNewNotificationRevampBinding((RelativeLayout) rootView,
                    countActivity, countTransaction, countUpdate, layoutCountActivity,
                    layoutCountTransaction, layoutCountUpdate, line, tabLayout, titleActivity,
                    titleTransaction, titleUpdate, binding_toolbar, viewPager);
        }
        // Reached only after a break, so id names the missing view; for example a missing count
        // text gives "Missing required view with ID: id.ixdanex.app:id/countUpdate", and an id
        // unknown to the resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
