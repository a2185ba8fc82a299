/*
 * Gives typed access to the item_adapter_timeline_privilege_post layout: a LinearLayout root with
 * three TextViews, a nested LinearLayout and a RadioButton. Both inflate overloads lead to bind,
 * which looks up description, layoutStatus, name, radioStatus and status in that order and casts
 * the root along the way. The private constructor runs only when every lookup succeeds; the first
 * absent view makes bind throw a NullPointerException carrying its resource name. The binding
 * holds references only and sets no checked state, text or listeners.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelinePrivilegePostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout itemAdapterTimelinePrivilegePost;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final TextView name;

    @NonNull
    public final RadioButton radioStatus;

    @NonNull
    public final TextView status;

    /**
     * bind must pass the arguments in this order; three parameters are TextViews, so a swap would
     * compile but bind the wrong text.
     */
    private ItemAdapterTimelinePrivilegePostBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView description,
            @NonNull final LinearLayout itemAdapterTimelinePrivilegePost,
            @NonNull final LinearLayout layoutStatus, @NonNull final TextView name,
            @NonNull final RadioButton radioStatus, @NonNull final TextView status) {
        this.rootView = rootView;
        this.description = description;
        this.itemAdapterTimelinePrivilegePost = itemAdapterTimelinePrivilegePost;
        this.layoutStatus = layoutStatus;
        this.name = name;
        this.radioStatus = radioStatus;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterTimelinePrivilegePostBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // A null parent means no container layout params reach the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterTimelinePrivilegePostBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Always inflated unattached so bind receives the item's root, not parent.
        final View root = inflater.inflate(R.layout.item_adapter_timeline_privilege_post, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterTimelinePrivilegePostBinding bind(@NonNull final View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.description;
            final TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Cast after description is found, so a non-LinearLayout root throws
            // ClassCastException only if description exists.
            final LinearLayout itemAdapterTimelinePrivilegePost = (LinearLayout) rootView;

            id = R.id.layoutStatus;
            final LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.name;
            final TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.radioStatus;
            // The view under this id must be a RadioButton or a subclass, or the assignment throws
            // ClassCastException.
            final RadioButton radioStatus = ViewBindings.findChildViewById(rootView, id);
            if (radioStatus == null) {
                break missingId;
            }

            id = R.id.status;
            final TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            return new ItemAdapterTimelinePrivilegePostBinding((LinearLayout) rootView, description,
                    itemAdapterTimelinePrivilegePost, layoutStatus, name, radioStatus, status);
        }
        // Example: description, layoutStatus and name are found but radioStatus is absent, so id
        // holds R.id.radioStatus and status is never searched.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
