/*
 * Gives typed access to the item_adapter_timeline_photo_posts layout, whose root is a
 * RelativeLayout holding two LinearLayout controls and an ImageView. Both inflate overloads
 * inflate without attaching and pass the result to bind. bind looks up btnDelete, btnEdit and
 * photo in that order, casts the root, and builds the binding only if all three are found.
 * Otherwise it throws a NullPointerException naming the first absent view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelinePhotoPostsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnDelete;

    @NonNull
    public final LinearLayout btnEdit;

    @NonNull
    public final RelativeLayout itemAdapterTimelinePhotoPosts;

    @NonNull
    public final ImageView photo;

    private ItemAdapterTimelinePhotoPostsBinding(@NonNull final RelativeLayout rootView,
            @NonNull final LinearLayout btnDelete, @NonNull final LinearLayout btnEdit,
            @NonNull final RelativeLayout itemAdapterTimelinePhotoPosts,
            @NonNull final ImageView photo) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.itemAdapterTimelinePhotoPosts = itemAdapterTimelinePhotoPosts;
        this.photo = photo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterTimelinePhotoPostsBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterTimelinePhotoPostsBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attach is always false, so bind gets the item's own root and not parent.
        final View root = inflater.inflate(R.layout.item_adapter_timeline_photo_posts, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterTimelinePhotoPostsBinding bind(@NonNull final View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.btnDelete;
            final LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            final LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, but only once
            // btnDelete and btnEdit are found.
            final RelativeLayout itemAdapterTimelinePhotoPosts = (RelativeLayout) rootView;

            id = R.id.photo;
            final ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            return new ItemAdapterTimelinePhotoPostsBinding((RelativeLayout) rootView, btnDelete,
                    btnEdit, itemAdapterTimelinePhotoPosts, photo);
        }
        // Example: btnDelete is absent, so the first break leaves id at R.id.btnDelete and btnEdit
        // is never searched.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
