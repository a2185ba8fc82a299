/*
 * Wraps the premium-account prompt layout in an object that exposes its five child views as final
 * fields. inflate creates the view tree and hands the root to bind. bind resolves buttonLater,
 * buttonUpgrade, image, textDesc and textTitle in that order and constructs the instance only
 * after all five are non-null. The first view it cannot find is named in a NullPointerException.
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
 * View binding class for the custom_dialog_premium_account layout.
 */
public final class CustomDialogPremiumAccountBinding implements ViewBinding {
    /**
     * The root LinearLayout returned by getRoot; bind gets it by casting the view it is given,
     * which throws ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonLater;

    @NonNull
    public final TextView buttonUpgrade;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so bind is the only way in and no field can be null.
     */
    private CustomDialogPremiumAccountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonLater,
            @NonNull TextView buttonUpgrade,
            @NonNull ImageView image,
            @NonNull TextView textDesc,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonLater = buttonLater;
        this.buttonUpgrade = buttonUpgrade;
        this.image = image;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    @NonNull
    public static CustomDialogPremiumAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false returns the layout root, which bind needs, where true
     * would return parent. addView then attaches it when asked, so parent must be non-null
     * whenever attachToParent is true.
     */
    @NonNull
    public static CustomDialogPremiumAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog_premium_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with buttonLater and buttonUpgrade present and image missing, break exits the
     * labelled block while id is R.id.image, and the exception message names image; textDesc and
     * textTitle are not checked.
     */
    @NonNull
    public static CustomDialogPremiumAccountBinding bind(@NonNull View rootView) {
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

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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

            return new CustomDialogPremiumAccountBinding((LinearLayout) rootView, buttonLater,
                    buttonUpgrade, image, textDesc, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
