/*
 * Gives typed access to the views of the item_adapter_timeline_partner_inside layout, so callers
 * need no lookups of their own. Both inflate overloads end in bind, and bind builds an instance
 * only when every required child is found; a missing child aborts with a NullPointerException that
 * names it. The root LinearLayout is held twice, as rootView behind getRoot and as
 * itemAdapterTimelinePartnerInside, and both refer to one object. Every field is final and set
 * once in the private constructor, so a binding never changes after bind returns.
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

public final class ItemAdapterTimelinePartnerInsideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final TextView fullname;

    @NonNull
    public final LinearLayout itemAdapterTimelinePartnerInside;

    @NonNull
    public final LinearLayout layoutPhoto;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView photoCover;

    private ItemAdapterTimelinePartnerInsideBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout card, @NonNull final TextView fullname,
            @NonNull final LinearLayout itemAdapterTimelinePartnerInside,
            @NonNull final LinearLayout layoutPhoto, @NonNull final ImageView photo,
            @NonNull final ImageView photoCover) {
        this.rootView = rootView;
        this.card = card;
        this.fullname = fullname;
        this.itemAdapterTimelinePartnerInside = itemAdapterTimelinePartnerInside;
        this.layoutPhoto = layoutPhoto;
        this.photo = photo;
        this.photoCover = photoCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterTimelinePartnerInsideBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // With a null parent the root gets no layout params from any container, so the caller must
        // size or attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterTimelinePartnerInsideBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so bind receives the
        // layout's own root and not the parent; parent still supplies the layout params.
        final View root = inflater.inflate(R.layout.item_adapter_timeline_partner_inside, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or this
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterTimelinePartnerInsideBinding bind(@NonNull final View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.card;
            // Searches the views under rootView, and the order of these lookups decides which id
            // is reported when several are absent.
            final LinearLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.fullname;
            final TextView fullname = ViewBindings.findChildViewById(rootView, id);
            if (fullname == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, but only after
            // card and fullname have been found.
            final LinearLayout itemAdapterTimelinePartnerInside = (LinearLayout) rootView;

            id = R.id.layoutPhoto;
            final LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoto == null) {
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

            return new ItemAdapterTimelinePartnerInsideBinding((LinearLayout) rootView, card, fullname,
                    itemAdapterTimelinePartnerInside, layoutPhoto, photo, photoCover);
        }
        // Example: card is found but fullname is absent, so id still holds R.id.fullname and the
        // message ends with a name of the form package:id/fullname.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
