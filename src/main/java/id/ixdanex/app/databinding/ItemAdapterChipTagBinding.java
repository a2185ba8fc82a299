/*
 * Inflates or wraps the item_adapter_chip_tag layout, whose root is one Chip with no bound
 * children. Both inflate overloads route through bind, which only null-checks the view and casts
 * it to Chip. The binding's sole state is that Chip, which getRoot returns.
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

public final class ItemAdapterChipTagBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private ItemAdapterChipTagBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterChipTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling inflate with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterChipTagBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The attach flag given to the inflater is always false, and when attachToParent is true
        // the view is added by addView below, so a null parent is an error in that case.
        View root = inflater.inflate(R.layout.item_adapter_chip_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterChipTagBinding bind(@NonNull View rootView) {
        // This null check is the whole of the validation, because the layout has no children that
        // need an id lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException is raised when the view passed in is not a Chip.
        return new ItemAdapterChipTagBinding((Chip) rootView);
    }
}
