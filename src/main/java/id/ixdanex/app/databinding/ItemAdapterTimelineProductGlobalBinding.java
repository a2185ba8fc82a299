/*
 * Gives typed access to the item_adapter_timeline_product_global layout: two TextViews and a
 * RecyclerView under a LinearLayout root. Both inflate overloads inflate unattached and pass the
 * root to bind, which finds buttonShowAll, buy and revListProduct in that order and casts the root
 * between the second and third lookup. A missing view stops bind with a NullPointerException
 * naming it, so a binding exists only when all three are present.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelineProductGlobalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonShowAll;

    @NonNull
    public final TextView buy;

    @NonNull
    public final LinearLayout itemAdapterTimelineProductGlobal;

    @NonNull
    public final RecyclerView revListProduct;

    private ItemAdapterTimelineProductGlobalBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView buttonShowAll, @NonNull final TextView buy,
            @NonNull final LinearLayout itemAdapterTimelineProductGlobal,
            @NonNull final RecyclerView revListProduct) {
        this.rootView = rootView;
        this.buttonShowAll = buttonShowAll;
        this.buy = buy;
        this.itemAdapterTimelineProductGlobal = itemAdapterTimelineProductGlobal;
        this.revListProduct = revListProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterTimelineProductGlobalBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // With a null parent, the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterTimelineProductGlobalBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attach stays false so bind gets the item's own root and not parent.
        final View root = inflater.inflate(R.layout.item_adapter_timeline_product_global, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterTimelineProductGlobalBinding bind(@NonNull final View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.buttonShowAll;
            final TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowAll == null) {
                break missingId;
            }

            id = R.id.buy;
            final TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            // Throws ClassCastException for a non-LinearLayout root, but only after buttonShowAll
            // and buy are found.
            final LinearLayout itemAdapterTimelineProductGlobal = (LinearLayout) rootView;

            id = R.id.revListProduct;
            final RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
            if (revListProduct == null) {
                break missingId;
            }

            return new ItemAdapterTimelineProductGlobalBinding((LinearLayout) rootView,
                    buttonShowAll, buy, itemAdapterTimelineProductGlobal, revListProduct);
        }
        // Example: buttonShowAll and buy are found but revListProduct is absent, so id holds
        // R.id.revListProduct and the message names that view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
