/*
 * Caches the delete button, photo and title of a search-user row, so adapters can set them without
 * calling findViewById each time. Construction flows from inflate to bind. bind fails fast with
 * the resource name of the first absent id, so any holder that exists is complete.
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
 * A view binding class for the layout defined in {@code item_adapter_search_user.xml}.
 */
public final class ItemAdapterSearchUserBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up as an ImageView, so the layout's view with this id must be an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView buttonDelete;

    @NonNull
    public final LinearLayout itemAdapterSearchUser;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final TextView title;

    /**
     * Arguments are stored as given; the root appears both as rootView and as
     * itemAdapterSearchUser.
     */
    private ItemAdapterSearchUserBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView buttonDelete, @NonNull LinearLayout itemAdapterSearchUser,
            @NonNull ImageView photo, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.itemAdapterSearchUser = itemAdapterSearchUser;
        this.photo = photo;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached; a caller can add getRoot to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterSearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument is fixed here; attachToParent only controls the addView that follows.
        View root = inflater.inflate(R.layout.item_adapter_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterSearchUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before each lookup is what lets the code after the block report which
            // view failed.
            id = R.id.buttonDelete;
            ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            // This cast sits between lookups but cannot break out of the block; it throws instead
            // when the root type differs.
            LinearLayout itemAdapterSearchUser = (LinearLayout) rootView;

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemAdapterSearchUserBinding((LinearLayout) rootView, buttonDelete,
                    itemAdapterSearchUser, photo, title);
        }
        // For example, a tree with buttonDelete and photo but no title ends here with id equal to
        // R.id.title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
