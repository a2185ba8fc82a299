/*
 * Gives typed access to the item_adapter_timeline_partner_rev layout: thirteen child views found
 * by id, plus the root itself. Control runs from inflate to bind to the private constructor, so no
 * instance exists unless every lookup succeeded. bind checks the ids in a fixed order and stops at
 * the first absent one, throwing a NullPointerException that carries that view's resource name.
 * The binding sets no text, images or listeners; it only holds references, all final, to one
 * inflated view tree.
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

public final class ItemAdapterTimelinePartnerRevBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonAddFriends;

    @NonNull
    public final ImageView buttonDelete;

    @NonNull
    public final TextView buttonSendMessage;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final TextView header;

    @NonNull
    public final LinearLayout itemAdapterTimelinePartnerRev;

    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final LinearLayout layoutRole;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView photoCover;

    @NonNull
    public final TextView role;

    @NonNull
    public final TextView username;

    /**
     * The argument order in bind must match this list exactly, because nine parameters share the
     * types TextView or LinearLayout, so a swap would still compile but bind the wrong view.
     */
    private ItemAdapterTimelinePartnerRevBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView buttonAddFriends, @NonNull final ImageView buttonDelete,
            @NonNull final TextView buttonSendMessage, @NonNull final LinearLayout card,
            @NonNull final TextView header,
            @NonNull final LinearLayout itemAdapterTimelinePartnerRev,
            @NonNull final LinearLayout layoutLocation, @NonNull final LinearLayout layoutRole,
            @NonNull final TextView location, @NonNull final TextView name,
            @NonNull final ImageView photo, @NonNull final ImageView photoCover,
            @NonNull final TextView role, @NonNull final TextView username) {
        this.rootView = rootView;
        this.buttonAddFriends = buttonAddFriends;
        this.buttonDelete = buttonDelete;
        this.buttonSendMessage = buttonSendMessage;
        this.card = card;
        this.header = header;
        this.itemAdapterTimelinePartnerRev = itemAdapterTimelinePartnerRev;
        this.layoutLocation = layoutLocation;
        this.layoutRole = layoutRole;
        this.location = location;
        this.name = name;
        this.photo = photo;
        this.photoCover = photoCover;
        this.role = role;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterTimelinePartnerRevBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // The null parent means no container layout params are applied to the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterTimelinePartnerRevBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attach is always false here, so the returned View is the item root that bind expects,
        // even when the caller wants it attached.
        final View root = inflater.inflate(R.layout.item_adapter_timeline_partner_rev, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterTimelinePartnerRevBinding bind(@NonNull final View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.buttonAddFriends;
            // Each lookup stores its id in id before searching, so a break always leaves id naming
            // the view that failed.
            final TextView buttonAddFriends = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddFriends == null) {
                break missingId;
            }

            id = R.id.buttonDelete;
            final ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.buttonSendMessage;
            final TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendMessage == null) {
                break missingId;
            }

            id = R.id.card;
            final LinearLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.header;
            final TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The cast comes after five lookups, so a non-LinearLayout root surfaces as
            // ClassCastException only if buttonAddFriends through header are all present.
            final LinearLayout itemAdapterTimelinePartnerRev = (LinearLayout) rootView;

            id = R.id.layoutLocation;
            final LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }

            id = R.id.layoutRole;
            final LinearLayout layoutRole = ViewBindings.findChildViewById(rootView, id);
            if (layoutRole == null) {
                break missingId;
            }

            id = R.id.location;
            final TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.name;
            final TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.photo;
            final ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.photoCover;
            final ImageView photoCover = ViewBindings.findChildViewById(rootView, id);
            if (photoCover == null) {
                break missingId;
            }

            id = R.id.role;
            final TextView role = ViewBindings.findChildViewById(rootView, id);
            if (role == null) {
                break missingId;
            }

            id = R.id.username;
            final TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as
            // itemAdapterTimelinePartnerRev, since both are the same view.
            return new ItemAdapterTimelinePartnerRevBinding((LinearLayout) rootView,
                    buttonAddFriends, buttonDelete, buttonSendMessage, card, header,
                    itemAdapterTimelinePartnerRev, layoutLocation, layoutRole, location, name,
                    photo, photoCover, role, username);
        }
        // Example: all views up to role are found but username is absent, so id holds
        // R.id.username and the message names username; later ids are never searched after a
        // break.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
