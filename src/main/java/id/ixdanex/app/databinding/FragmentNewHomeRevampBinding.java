/*
 * Wraps the home screen's inflated view tree and keeps typed references to its two icon-and-text
 * tabs, tab strip, divider, pager, dev-mode text and toolbar. Callers either use inflate, which
 * builds the tree and passes it to bind, or call bind on a tree they already hold. bind looks up
 * each required view by id and returns a filled instance, or throws naming the first id it could
 * not find. The toolbar is held as its own nested binding rather than as a plain view, and no
 * field changes after construction.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

public final class FragmentNewHomeRevampBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the type to RelativeLayout;
     * bind enforces that type with a cast on the view it was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconIxdanexBusiness;

    @NonNull
    public final ImageView iconIxdanexMart;

    @NonNull
    public final TextView layoutDevMode;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout tabIxdanexBusiness;

    @NonNull
    public final RelativeLayout tabIxdanexMart;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final TextView textIxdanexBusiness;

    @NonNull
    public final TextView textIxdanexMart;

    /**
     * A nested binding rather than the bare toolbar view, so callers reach the toolbar's own
     * children through it; its root is the view found under R.id.toolbar.
     */
    @NonNull
    public final ToolbarNewHomeRevampBinding toolbar;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Private, so every instance comes from bind, where each argument has already been checked for
     * null; the constructor itself checks nothing.
     */
    private FragmentNewHomeRevampBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iconIxdanexBusiness, @NonNull ImageView iconIxdanexMart,
            @NonNull TextView layoutDevMode, @NonNull View line,
            @NonNull RelativeLayout tabIxdanexBusiness, @NonNull RelativeLayout tabIxdanexMart,
            @NonNull SmartTabLayout tabLayout, @NonNull TextView textIxdanexBusiness,
            @NonNull TextView textIxdanexMart, @NonNull ToolbarNewHomeRevampBinding toolbar,
            @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.iconIxdanexBusiness = iconIxdanexBusiness;
        this.iconIxdanexMart = iconIxdanexMart;
        this.layoutDevMode = layoutDevMode;
        this.line = line;
        this.tabIxdanexBusiness = tabIxdanexBusiness;
        this.tabIxdanexMart = tabIxdanexMart;
        this.tabLayout = tabLayout;
        this.textIxdanexBusiness = textIxdanexBusiness;
        this.textIxdanexMart = textIxdanexMart;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewHomeRevampBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from, so
        // any that the caller needs must be set after inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewHomeRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the parent is passed only so the root gets layout
        // params suited to it, and the add is done by hand below. When attachToParent is true,
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_new_home_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomeRevampBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each lookup breaks out of this labelled block at its first null, leaving id holding the
        // view that was missing; the block returns only when all eleven lookups succeed.
        missingId: {
            id = R.id.iconIxdanexBusiness;
            ImageView iconIxdanexBusiness = ViewBindings.findChildViewById(rootView, id);
            if (iconIxdanexBusiness == null) {
                break missingId;
            }

            id = R.id.iconIxdanexMart;
            ImageView iconIxdanexMart = ViewBindings.findChildViewById(rootView, id);
            if (iconIxdanexMart == null) {
                break missingId;
            }

            id = R.id.layoutDevMode;
            TextView layoutDevMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutDevMode == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tabIxdanexBusiness;
            RelativeLayout tabIxdanexBusiness = ViewBindings.findChildViewById(rootView, id);
            if (tabIxdanexBusiness == null) {
                break missingId;
            }

            id = R.id.tabIxdanexMart;
            RelativeLayout tabIxdanexMart = ViewBindings.findChildViewById(rootView, id);
            if (tabIxdanexMart == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.textIxdanexBusiness;
            TextView textIxdanexBusiness = ViewBindings.findChildViewById(rootView, id);
            if (textIxdanexBusiness == null) {
                break missingId;
            }

            id = R.id.textIxdanexMart;
            TextView textIxdanexMart = ViewBindings.findChildViewById(rootView, id);
            if (textIxdanexMart == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar's own children are bound before the viewPager lookup, so a view missing
            // inside the toolbar is reported by the nested bind first, even when viewPager is
            // missing too.
            ToolbarNewHomeRevampBinding binding_toolbar = ToolbarNewHomeRevampBinding.bind(toolbar);

            id = R.id.viewPager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a RelativeLayout, for example
            // when bind is handed a tree inflated from another layout.
            return new FragmentNewHomeRevampBinding((RelativeLayout) rootView, iconIxdanexBusiness,
                    iconIxdanexMart, layoutDevMode, line, tabIxdanexBusiness, tabIxdanexMart, tabLayout,
                    textIxdanexBusiness, textIxdanexMart, binding_toolbar, viewPager);
        }
        // The name comes back in package:type/entry form, so a missing pager is reported as
        // "Missing required view with ID: id.ixdanex.app:id/viewPager"; an id the resources do not
        // know makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
