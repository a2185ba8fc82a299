/*
 * Gives direct access to the title text and the top container of a search-district row whose root
 * is a RelativeLayout. Both inflate methods end in bind. bind checks the two child views and
 * either returns a fully populated holder or throws with the name of the first absent id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * A view binding class for the layout defined in {@code item_adapter_search_district.xml}.
 */
public final class ItemAdapterSearchDistrictBinding implements ViewBinding {

    /**
     * getRoot returns this, narrowed to RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemAdapterSearchDistrict;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout top;

    private ItemAdapterSearchDistrictBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemAdapterSearchDistrict, @NonNull TextView title,
            @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.itemAdapterSearchDistrict = itemAdapterSearchDistrict;
        this.title = title;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterSearchDistrictBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterSearchDistrictBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the root take layout parameters
        // from parent, while the addView below decides attachment.
        View root = inflater.inflate(R.layout.item_adapter_search_district, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterSearchDistrictBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Bound before any lookup and never null-checked, so it cannot be the reported id; a
            // root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout itemAdapterSearchDistrict = (RelativeLayout) rootView;

            // If title is absent, the block exits at once and top is never looked up.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            return new ItemAdapterSearchDistrictBinding((RelativeLayout) rootView,
                    itemAdapterSearchDistrict, title, top);
        }
        // Reached only through a break, so id is always assigned when this runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
