/*
 * Wraps the item_adapter_chip_filter_demand layout, whose whole tree is a single Chip with no
 * child fields. inflate creates the Chip, adds it to the parent only on request, and passes it to
 * bind, which just checks it and casts it. getRoot then hands back that same Chip.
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

public final class ItemAdapterChipFilterDemandBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private ItemAdapterChipFilterDemandBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterChipFilterDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterChipFilterDemandBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The false here keeps the inflater from attaching the view, so that the explicit addView
        // below is the one step that adds it.
        View root = inflater.inflate(R.layout.item_adapter_chip_filter_demand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterChipFilterDemandBinding bind(@NonNull View rootView) {
        // There are no child ids to look up here, so this null check is the one guard before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Chip throws ClassCastException here, and bind creates nothing in
        // that case.
        return new ItemAdapterChipFilterDemandBinding((Chip) rootView);
    }
}
