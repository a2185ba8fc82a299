/*
 * Gives typed access to the three text views of the forum-creation pop-up layout. inflate produces
 * the view tree and passes its root to bind, which resolves buttonOk, textDesc and textTitle in
 * that order and wraps them with the root in a new instance. A failed lookup ends in a
 * NullPointerException naming the view.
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
 * View binding class for the custom_dialog_pop_up_create_forum layout.
 */
public final class CustomDialogPopUpCreateForumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonOk;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textTitle;

    /**
     * Receives views that bind has already checked, so the final fields hold real views for the
     * instance's whole life.
     */
    private CustomDialogPopUpCreateForumBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonOk,
            @NonNull TextView textDesc,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogPopUpCreateForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so the inflater returns the layout root instead of parent.
     * addView does the attaching afterwards and needs a non-null parent when attachToParent is
     * true.
     */
    @NonNull
    public static CustomDialogPopUpCreateForumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog_pop_up_create_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if only textTitle is absent, buttonOk and textDesc are found, then break leaves the
     * block with id equal to R.id.textTitle, and the exception names textTitle.
     */
    @NonNull
    public static CustomDialogPopUpCreateForumBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.buttonOk;
            TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new CustomDialogPopUpCreateForumBinding((LinearLayout) rootView, buttonOk,
                    textDesc, textTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
