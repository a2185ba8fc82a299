/*
 * Wraps one search-address row, exposing its icon area, location name and detail texts, and a
 * divider view as final fields. The inflate methods build the view tree and defer to bind. bind
 * resolves each child once and refuses to construct the holder if any is absent, so the fields
 * never hold null.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * A view binding class for the layout defined in {@code item_adapter_search_address.xml}.
 */
public final class ItemAdapterSearchAddressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final LinearLayout itemAdapterSearchAddress;

    @NonNull
    public final TextView locationDetail;

    @NonNull
    public final TextView locationName;

    /**
     * Typed as plain View, so any view class with this id passes the lookup.
     */
    @NonNull
    public final View viewLine;

    private ItemAdapterSearchAddressBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout iconLayout, @NonNull LinearLayout itemAdapterSearchAddress,
            @NonNull TextView locationDetail, @NonNull TextView locationName,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.iconLayout = iconLayout;
        this.itemAdapterSearchAddress = itemAdapterSearchAddress;
        this.locationDetail = locationDetail;
        this.locationName = locationName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers without a container; the result has no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_adapter_search_address, parent, false);
        if (attachToParent) {
            // Attaching here rather than inside inflate keeps one code path for both cases: the
            // tree is bound the same way whether or not it has been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterSearchAddressBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order iconLayout, locationDetail, locationName, viewLine, and only the
        // first failure is reported because the first break skips the rest.
        missingId: {
            id = R.id.iconLayout;
            LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            // The root and this field refer to one LinearLayout; the cast fails with
            // ClassCastException if bind is given a tree with another root type.
            LinearLayout itemAdapterSearchAddress = (LinearLayout) rootView;

            id = R.id.locationDetail;
            TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
            if (locationDetail == null) {
                break missingId;
            }

            id = R.id.locationName;
            TextView locationName = ViewBindings.findChildViewById(rootView, id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemAdapterSearchAddressBinding((LinearLayout) rootView, iconLayout,
                    itemAdapterSearchAddress, locationDetail, locationName, viewLine);
        }
        // id was assigned just before the failing lookup, so getResourceName turns it into a
        // readable name, such as the one for R.id.viewLine when only that divider is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
