/*
 * Holds the views of a share-to-chat row: a photo, name and username texts, a delete image, a
 * selection radio button and a right-hand frame. Both inflate methods produce a detached or
 * attached root and pass it to bind. bind resolves all six children in turn and builds the holder
 * only when all are found; otherwise it throws with the first absent id. Callers then read the
 * public fields and use getRoot as the row's view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * A view binding class for the layout defined in {@code item_adapter_share_to_chat.xml}.
 */
public final class ItemAdapterShareToChatBinding implements ViewBinding {

    /**
     * Same object as itemAdapterShareToChat.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonDelete;

    @NonNull
    public final LinearLayout itemAdapterShareToChat;

    @NonNull
    public final FrameLayout layoutRight;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView photo;

    /**
     * Bound as a RadioButton, so the layout must use that class or a subclass under this id; the
     * holder keeps no selection state of its own.
     */
    @NonNull
    public final RadioButton radioSelected;

    @NonNull
    public final TextView username;

    /**
     * The argument order matches the field order and bind's lookups, so adding a view means
     * updating all three together.
     */
    private ItemAdapterShareToChatBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView buttonDelete, @NonNull LinearLayout itemAdapterShareToChat,
            @NonNull FrameLayout layoutRight, @NonNull TextView name, @NonNull ImageView photo,
            @NonNull RadioButton radioSelected, @NonNull TextView username) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.itemAdapterShareToChat = itemAdapterShareToChat;
        this.layoutRight = layoutRight;
        this.name = name;
        this.photo = photo;
        this.radioSelected = radioSelected;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterShareToChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterShareToChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here for layout parameters only; the view is added below when asked,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_adapter_share_to_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterShareToChatBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in field order and only the first absent view is named, so a row lacking
        // both name and username reports name.
        missingId: {
            id = R.id.buttonDelete;
            ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            // No lookup is needed for the root, so it can never be the reported id; a root of
            // another type fails with ClassCastException.
            LinearLayout itemAdapterShareToChat = (LinearLayout) rootView;

            id = R.id.layoutRight;
            FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.radioSelected;
            RadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
            if (radioSelected == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            return new ItemAdapterShareToChatBinding((LinearLayout) rootView, buttonDelete,
                    itemAdapterShareToChat, layoutRight, name, photo, radioSelected, username);
        }
        // id is always set here, because every break follows an assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
