/*
 * Binds the premium-forum prompt layout, exposing two buttons and two text views as fields. Calls
 * flow from inflate into bind, which checks buttonLater, buttonUpgrade, textDesc and textTitle in
 * that order. Once each is found, bind builds the instance from them and the root. If one is
 * absent, bind throws a NullPointerException naming the first such id.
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
 * View binding class for the custom_dialog_premium_forum layout.
 */
public final class CustomDialogPremiumForumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonLater;

    @NonNull
    public final TextView buttonUpgrade;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textTitle;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private CustomDialogPremiumForumBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonLater,
            @NonNull TextView buttonUpgrade,
            @NonNull TextView textDesc,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonLater = buttonLater;
        this.buttonUpgrade = buttonUpgrade;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogPremiumForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses attachToRoot false so the inflater returns the layout root rather than parent, while
     * parent still provides layout parameters. The manual addView attaches it afterwards and needs
     * a non-null parent when attachToParent is true.
     */
    @NonNull
    public static CustomDialogPremiumForumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog_premium_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if textDesc is missing, the two buttons are found, break leaves the block with id
     * equal to R.id.textDesc, and textTitle is never looked up.
     */
    @NonNull
    public static CustomDialogPremiumForumBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.buttonLater;
            TextView buttonLater = ViewBindings.findChildViewById(rootView, id);
            if (buttonLater == null) {
                break missingId;
            }

            id = R.id.buttonUpgrade;
            TextView buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpgrade == null) {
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

            return new CustomDialogPremiumForumBinding((LinearLayout) rootView, buttonLater,
                    buttonUpgrade, textDesc, textTitle);
        }
        // Resolves the id left by the failed lookup into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
