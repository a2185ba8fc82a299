/*
 * Wraps the item_adapter_chip_tag_default layout, whose single view is a Chip and has no children
 * bound by id. inflate builds the Chip and passes it to bind, adding it to the parent first only
 * when attachToParent is true. bind checks for null and casts, and the Chip it wraps is the value
 * that getRoot returns.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import id.ixdanex.app.R;

public final class ItemAdapterChipTagDefaultBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private ItemAdapterChipTagDefaultBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterChipTagDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned Chip is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterChipTagDefaultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater is never asked to attach. The attaching is done by the addView branch
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_adapter_chip_tag_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterChipTagDefaultBinding bind(@NonNull View rootView) {
        // The view is checked for null before the cast, and the error message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Only a Chip root is accepted here, and any other view type throws ClassCastException.
        return new ItemAdapterChipTagDefaultBinding((Chip) rootView);
    }
}
