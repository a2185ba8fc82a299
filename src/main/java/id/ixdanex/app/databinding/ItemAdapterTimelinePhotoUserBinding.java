/*
 * Gives typed access to the item_adapter_timeline_photo_user layout, a LinearLayout root with one
 * required ImageView. Both inflate overloads inflate without attaching and hand the root to bind,
 * which casts it, finds photo and builds the binding. If photo is absent, bind throws a
 * NullPointerException with that view's resource name.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelinePhotoUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemAdapterTimelinePhotoUser;

    @NonNull
    public final ImageView photo;

    private ItemAdapterTimelinePhotoUserBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout itemAdapterTimelinePhotoUser,
            @NonNull final ImageView photo) {
        this.rootView = rootView;
        this.itemAdapterTimelinePhotoUser = itemAdapterTimelinePhotoUser;
        this.photo = photo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterTimelinePhotoUserBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterTimelinePhotoUserBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attach is always false, so bind gets the item's root and not the parent.
        final View root = inflater.inflate(R.layout.item_adapter_timeline_photo_user, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterTimelinePhotoUserBinding bind(@NonNull final View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException ahead of the missing-view check; id is still unassigned here, but
            // the only break follows its assignment.
            final LinearLayout itemAdapterTimelinePhotoUser = (LinearLayout) rootView;

            id = R.id.photo;
            final ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            return new ItemAdapterTimelinePhotoUserBinding((LinearLayout) rootView,
                    itemAdapterTimelinePhotoUser, photo);
        }
        // With a single lookup, id can only be R.id.photo here.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
