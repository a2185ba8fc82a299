/*
 * Binds a search filter row made of an icon, a card container and a title, rooted in a
 * LinearLayout. Callers obtain an instance by inflating the layout or by binding an existing tree.
 * bind validates every child before the private constructor runs, so a returned holder never has a
 * null field. The root view is exposed twice, through getRoot and as itemAdapterSearchFilter.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * A view binding class for the layout defined in {@code item_adapter_search_forum_filter.xml}.
 */
public final class ItemAdapterSearchForumFilterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * The field name differs from the layout and class name; it is the root view itself, not a
     * child.
     */
    @NonNull
    public final LinearLayout itemAdapterSearchFilter;

    @NonNull
    public final LinearLayout layoutCard;

    @NonNull
    public final TextView title;

    private ItemAdapterSearchForumFilterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon, @NonNull LinearLayout itemAdapterSearchFilter,
            @NonNull LinearLayout layoutCard, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.itemAdapterSearchFilter = itemAdapterSearchFilter;
        this.layoutCard = layoutCard;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterSearchForumFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root attributes have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterSearchForumFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_adapter_search_forum_filter, parent, false);
        // This branch dereferences parent, so a null parent is usable only when attachToParent is
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterSearchForumFilterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup; it cannot end normally
        // because its last statement returns.
        missingId: {
            id = R.id.icon;
            // The generic result is assigned to ImageView, so a view with this id of another type
            // throws ClassCastException rather than yielding null.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            LinearLayout itemAdapterSearchFilter = (LinearLayout) rootView;

            id = R.id.layoutCard;
            LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemAdapterSearchForumFilterBinding((LinearLayout) rootView, icon,
                    itemAdapterSearchFilter, layoutCard, title);
        }
        // Names the absent id in the message, for example the title's id when only the title is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
