/*
 * Inflates or wraps the item_adapter_checkbox_escrow_shipping layout and keeps typed references to
 * its LinearLayout root and its CheckBox. Both inflate overloads finish in bind, and bind does
 * every view lookup, so each binding comes from a tree that bind has checked. The root is
 * reachable twice, through getRoot and through the itemAdapterCheckboxEscrowShipping field, and
 * both hold the same object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCheckboxEscrowShippingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout itemAdapterCheckboxEscrowShipping;

    private ItemAdapterCheckboxEscrowShippingBinding(@NonNull LinearLayout rootView,
                                                     @NonNull CheckBox checkBox,
                                                     @NonNull LinearLayout itemAdapterCheckboxEscrowShipping) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemAdapterCheckboxEscrowShipping = itemAdapterCheckboxEscrowShipping;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterCheckboxEscrowShippingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflated root gets no layout params from a parent, and it is
        // never attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterCheckboxEscrowShippingBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // Giving the parent while passing false lets the inflater build layout params from it
        // without adding the view. The addView call below does the adding, so attachToParent set
        // to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_adapter_checkbox_escrow_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterCheckboxEscrowShippingBinding bind(@NonNull View rootView) {
        // If no view carries the checkBox id, bind stops here with a NullPointerException that
        // names the resource, rather than keeping a null field.
        final CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.checkBox));
        }

        // The cast expects the layout's root to be a LinearLayout, and any other root type throws
        // ClassCastException.
        final LinearLayout itemAdapterCheckboxEscrowShipping = (LinearLayout) rootView;

        return new ItemAdapterCheckboxEscrowShippingBinding((LinearLayout) rootView,
                checkBox,
                itemAdapterCheckboxEscrowShipping);
    }
}
