/*
 * Builds a binding for the item_adapter_chip_tag_thread layout, a single Chip root with nothing
 * below it bound. inflate inflates the Chip without attaching it, optionally adds it to the
 * parent, and then wraps it through bind. bind does nothing beyond a null check and a cast to
 * Chip, which getRoot later returns.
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

public final class ItemAdapterChipTagThreadBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private ItemAdapterChipTagThreadBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterChipTagThreadBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses no parent and no attaching, so placing the view is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterChipTagThreadBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The false flag leaves the attaching to the explicit addView below, and that call
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_adapter_chip_tag_thread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterChipTagThreadBinding bind(@NonNull View rootView) {
        // Because there are no child ids in this layout, the null check is the only validation
        // done before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting fails with ClassCastException when the view handed in is not a Chip.
        return new ItemAdapterChipTagThreadBinding((Chip) rootView);
    }
}
