/*
 * Binds a shipping row whose RelativeLayout root holds an icon, a name, up and down images, a main
 * layout, a list layout with a RecyclerView, and two plain views. Inflation passes the new root to
 * bind. bind finds nine children in field order and throws with the first absent id, so a returned
 * holder has every field set. Callers use revList as the nested list and getRoot as the row
 * itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * A view binding class for the layout defined in {@code item_adapter_shipping.xml}.
 */
public final class ItemAdapterShippingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * imgDown and imgUp are separate ImageViews, and both must be present for bind to succeed.
     */
    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final ImageView imgUp;

    @NonNull
    public final RelativeLayout itemAdapterShipping;

    @NonNull
    public final RelativeLayout layoutList;

    @NonNull
    public final RelativeLayout layoutMain;

    /**
     * line and view are typed as plain View, so any view class with these ids satisfies the
     * lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView name;

    /**
     * Typed as RecyclerView, so the view with this id must be one; the holder sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView revList;

    @NonNull
    public final View view;

    /**
     * Eleven arguments: the root twice, as rootView and itemAdapterShipping, plus the nine
     * looked-up children.
     */
    private ItemAdapterShippingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView imgDown, @NonNull ImageView imgUp,
            @NonNull RelativeLayout itemAdapterShipping, @NonNull RelativeLayout layoutList,
            @NonNull RelativeLayout layoutMain, @NonNull View line, @NonNull TextView name,
            @NonNull RecyclerView revList, @NonNull View view) {
        this.rootView = rootView;
        this.icon = icon;
        this.imgDown = imgDown;
        this.imgUp = imgUp;
        this.itemAdapterShipping = itemAdapterShipping;
        this.layoutList = layoutList;
        this.layoutMain = layoutMain;
        this.line = line;
        this.name = name;
        this.revList = revList;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterShippingBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is unattached and has no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterShippingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout is resolved against parent but attachment is deferred, so attachToParent true
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_adapter_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterShippingBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is icon, imgDown, imgUp, layoutList, layoutMain, line, name, revList, view;
        // a tree lacking both line and revList reports line, because the first break skips the
        // later checks.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imgDown;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.imgUp;
            ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
            if (imgUp == null) {
                break missingId;
            }

            // Placed among the lookups but never reported as absent; if the root is not a
            // RelativeLayout, this cast throws ClassCastException.
            RelativeLayout itemAdapterShipping = (RelativeLayout) rootView;

            id = R.id.layoutList;
            RelativeLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }

            id = R.id.layoutMain;
            RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.revList;
            RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
            if (revList == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ItemAdapterShippingBinding((RelativeLayout) rootView, icon, imgDown, imgUp,
                    itemAdapterShipping, layoutList, layoutMain, line, name, revList, view);
        }
        // With only view absent, the other eight lookups succeed and this names R.id.view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
