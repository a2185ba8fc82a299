/*
 * Wraps the inbox screen's inflated view tree and keeps typed references to its three lists, the
 * recommendation sections and their buttons, a banner container, the scroll container and a
 * toolbar. Callers obtain an instance through one of the inflate overloads, which inflate the
 * layout and then call bind, or by calling bind on an existing tree. bind resolves the views in a
 * fixed order and stops at the first one absent, turning its id into a readable name for the
 * exception. The toolbar's children are reached through a nested binding built from the toolbar
 * view. Instances hold only final references and share no state.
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

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class FragmentNewInboxRevampBinding implements ViewBinding {
    /**
     * Only getRoot exposes this view, typed as RelativeLayout because bind casts the tree root to
     * that class before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buttonCloseGroupRecommendation;

    @NonNull
    public final TextView buttonShowAll;

    @NonNull
    public final RelativeLayout buttonShowAllGroup;

    @NonNull
    public final LinearLayout layoutBannerAdmob2;

    @NonNull
    public final LinearLayout layoutGroupRecommendation;

    @NonNull
    public final LinearLayout layoutRecommendation;

    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView revListGroup;

    @NonNull
    public final RecyclerView revListInbox;

    @NonNull
    public final RecyclerView revListRecommendation;

    /**
     * The nested binding for the toolbar, created from the view under R.id.toolbar, so callers use
     * toolbar.getRoot() for the view itself.
     */
    @NonNull
    public final ToolbarDefaultNotificationBinding toolbar;

    /**
     * Private, so instances can only come from bind after each view has been found; the
     * assignments here do no checking of their own.
     */
    private FragmentNewInboxRevampBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView buttonCloseGroupRecommendation, @NonNull TextView buttonShowAll,
            @NonNull RelativeLayout buttonShowAllGroup, @NonNull LinearLayout layoutBannerAdmob2,
            @NonNull LinearLayout layoutGroupRecommendation, @NonNull LinearLayout layoutRecommendation,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView,
            @NonNull RecyclerView revListGroup, @NonNull RecyclerView revListInbox,
            @NonNull RecyclerView revListRecommendation,
            @NonNull ToolbarDefaultNotificationBinding toolbar) {
        this.rootView = rootView;
        this.buttonCloseGroupRecommendation = buttonCloseGroupRecommendation;
        this.buttonShowAll = buttonShowAll;
        this.buttonShowAllGroup = buttonShowAllGroup;
        this.layoutBannerAdmob2 = layoutBannerAdmob2;
        this.layoutGroupRecommendation = layoutGroupRecommendation;
        this.layoutRecommendation = layoutRecommendation;
        this.nestedScrollView = nestedScrollView;
        this.revListGroup = revListGroup;
        this.revListInbox = revListInbox;
        this.revListRecommendation = revListRecommendation;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewInboxRevampBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout params from the layout file
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewInboxRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the root while the parent still supplies
        // layout params; the add is done explicitly when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_inbox_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewInboxRevampBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null from any lookup leaves this labelled block with id still set to that lookup's id;
        // falling through to the end of bind therefore always means one of the eleven views was
        // absent.
        missingId: {
            id = R.id.buttonCloseGroupRecommendation;
            // The lookup searches beneath rootView, and the result is cast to the declared local
            // type, so a view of another class under this id throws ClassCastException here
            // instead of being reported as missing.
            ImageView buttonCloseGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (buttonCloseGroupRecommendation == null) {
                break missingId;
            }

            id = R.id.buttonShowAll;
            TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowAll == null) {
                break missingId;
            }

            id = R.id.buttonShowAllGroup;
            RelativeLayout buttonShowAllGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowAllGroup == null) {
                break missingId;
            }

            id = R.id.layoutBannerAdmob2;
            LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerAdmob2 == null) {
                break missingId;
            }

            id = R.id.layoutGroupRecommendation;
            LinearLayout layoutGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroupRecommendation == null) {
                break missingId;
            }

            id = R.id.layoutRecommendation;
            LinearLayout layoutRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecommendation == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.revListGroup;
            RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
            if (revListGroup == null) {
                break missingId;
            }

            id = R.id.revListInbox;
            RecyclerView revListInbox = ViewBindings.findChildViewById(rootView, id);
            if (revListInbox == null) {
                break missingId;
            }

            id = R.id.revListRecommendation;
            RecyclerView revListRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (revListRecommendation == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is the last lookup, so its nested bind runs only once the other ten
            // views are found; a view missing inside the toolbar is then reported by the nested
            // binding, not by this method.
            ToolbarDefaultNotificationBinding binding_toolbar = ToolbarDefaultNotificationBinding.bind(toolbar);

            // Throws ClassCastException when rootView is not a RelativeLayout, since the
            // constructor and getRoot both rely on that type.
            return new FragmentNewInboxRevampBinding((RelativeLayout) rootView,
                    buttonCloseGroupRecommendation, buttonShowAll, buttonShowAllGroup,
                    layoutBannerAdmob2, layoutGroupRecommendation, layoutRecommendation, nestedScrollView,
                    revListGroup, revListInbox, revListRecommendation, binding_toolbar);
        }
        // getResourceName gives the full package:type/entry name, so a missing inbox list reads
        // "Missing required view with ID: id.ixdanex.app:id/revListInbox"; an id the resources do
        // not define makes this call throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
