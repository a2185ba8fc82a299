/*
 * Binds the premium-timeline prompt layout to typed fields for its later and upgrade buttons,
 * description and title. inflate inflates the layout and passes the root to bind. bind resolves
 * the four views by id in a fixed order and builds the instance from them only when all exist. A
 * missing view ends in a NullPointerException naming its id.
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
 * View binding class for the custom_dialog_premium_timeline layout.
 */
public final class CustomDialogPremiumTimelineBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the incoming view to LinearLayout, so any other root type
     * fails with ClassCastException.
     */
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

    private CustomDialogPremiumTimelineBinding(@NonNull LinearLayout rootView,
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

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static CustomDialogPremiumTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach so it returns the layout root, which bind requires,
     * instead of parent. addView attaches it afterwards only if attachToParent is true, which then
     * requires a non-null parent.
     */
    @NonNull
    public static CustomDialogPremiumTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog_premium_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if buttonUpgrade is absent, buttonLater is found, break exits the labelled block
     * with id set to R.id.buttonUpgrade, and the exception names buttonUpgrade without checking
     * textDesc or textTitle.
     */
    @NonNull
    public static CustomDialogPremiumTimelineBinding bind(@NonNull View rootView) {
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

            return new CustomDialogPremiumTimelineBinding((LinearLayout) rootView, buttonLater,
                    buttonUpgrade, textDesc, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
