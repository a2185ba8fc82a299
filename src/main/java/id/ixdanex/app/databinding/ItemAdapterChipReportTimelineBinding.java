/*
 * Produces a binding for the item_adapter_chip_report_timeline layout, where the root is itself a
 * Chip and nothing below it is bound. The two inflate overloads both end in bind, and bind checks
 * for null and casts the view before wrapping it. getRoot gives the caller the Chip so that they
 * can set its text or state.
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

public final class ItemAdapterChipReportTimelineBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private ItemAdapterChipReportTimelineBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterChipReportTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the Chip is returned without being
        // placed in any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterChipReportTimelineBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The inflater receives the parent but never attaches to it, and the attaching happens in
        // the branch below. That means attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_adapter_chip_report_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterChipReportTimelineBinding bind(@NonNull View rootView) {
        // A null rootView is rejected with a NullPointerException whose message is simply the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast expects a Chip root, and any other view type throws ClassCastException.
        return new ItemAdapterChipReportTimelineBinding((Chip) rootView);
    }
}
