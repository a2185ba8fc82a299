/*
 * Binds the activity_setting_store layout to a typed holder: inflate creates the tree and forwards
 * it to bind, or bind is handed a tree built elsewhere. bind finds each required child by id,
 * stopping at the first absent one to throw a NullPointerException that names it; otherwise it
 * casts the root to RelativeLayout, wraps the toolbar view in a ToolbarDefaultBinding and passes
 * everything to the private constructor. The resulting fields are final and all filled, so code
 * using an instance can read any of them without null checks.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivitySettingStoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; private so the root is exposed only as the ViewBinding contract
     * requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The seven button fields are RelativeLayout containers; each is required, so removing any of
     * these ids from the layout makes bind throw.
     */
    @NonNull
    public final RelativeLayout buttonBankAccount;

    @NonNull
    public final RelativeLayout buttonEmailStore;

    @NonNull
    public final RelativeLayout buttonInfoStore;

    @NonNull
    public final RelativeLayout buttonLocation;

    @NonNull
    public final RelativeLayout buttonNote;

    @NonNull
    public final RelativeLayout buttonPhoneStore;

    @NonNull
    public final RelativeLayout buttonShipping;

    /**
     * Label fields are TextView, so the layout may use TextView or any subclass of it under these
     * ids.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextView label12;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    /**
     * The four line fields are plain View, so their lookups accept whatever view class the layout
     * places under those ids.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View lineEmailStore;

    @NonNull
    public final View lineNote;

    @NonNull
    public final View linePhoneStore;

    /**
     * Nested binding made from the toolbar view found in bind, giving access to that view's
     * children without a second lookup here.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * Only bind calls this, after every lookup has returned a view, so no argument reaches it as
     * null.
     */
    private ActivitySettingStoreBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout buttonBankAccount, @NonNull RelativeLayout buttonEmailStore,
            @NonNull RelativeLayout buttonInfoStore, @NonNull RelativeLayout buttonLocation,
            @NonNull RelativeLayout buttonNote, @NonNull RelativeLayout buttonPhoneStore,
            @NonNull RelativeLayout buttonShipping, @NonNull TextView label1,
            @NonNull TextView label11, @NonNull TextView label12, @NonNull TextView label2,
            @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
            @NonNull View line, @NonNull View lineEmailStore, @NonNull View lineNote,
            @NonNull View linePhoneStore, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.buttonBankAccount = buttonBankAccount;
        this.buttonEmailStore = buttonEmailStore;
        this.buttonInfoStore = buttonInfoStore;
        this.buttonLocation = buttonLocation;
        this.buttonNote = buttonNote;
        this.buttonPhoneStore = buttonPhoneStore;
        this.buttonShipping = buttonShipping;
        this.label1 = label1;
        this.label11 = label11;
        this.label12 = label12;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.line = line;
        this.lineEmailStore = lineEmailStore;
        this.lineNote = lineNote;
        this.linePhoneStore = linePhoneStore;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Same object that was passed to bind, typed as RelativeLayout because bind casts it.
        return rootView;
    }

    @NonNull
    public static ActivitySettingStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes produce no layout params until
        // the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; the parent, when given, still shapes the root's layout
        // params, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_setting_store, parent, false);
        // A true attachToParent with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind comes after addView, a layout missing a required id leaves the root
        // attached to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivitySettingStoreBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id so it can be reported.
        int id;
        // The order of checks decides which id is reported; label ids follow string order, so
        // label11 and label12 are checked before label2, and with label2 and label11 both absent,
        // label11 is named.
        missingId: {
            id = R.id.buttonBankAccount;
            // The declared type drives findChildViewById's generic return, so a view of a
            // different class under this id throws ClassCastException at this assignment.
            RelativeLayout buttonBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (buttonBankAccount == null) {
                break missingId;
            }

            id = R.id.buttonEmailStore;
            RelativeLayout buttonEmailStore = ViewBindings.findChildViewById(rootView, id);
            if (buttonEmailStore == null) {
                break missingId;
            }

            id = R.id.buttonInfoStore;
            RelativeLayout buttonInfoStore = ViewBindings.findChildViewById(rootView, id);
            if (buttonInfoStore == null) {
                break missingId;
            }

            id = R.id.buttonLocation;
            RelativeLayout buttonLocation = ViewBindings.findChildViewById(rootView, id);
            if (buttonLocation == null) {
                break missingId;
            }

            id = R.id.buttonNote;
            RelativeLayout buttonNote = ViewBindings.findChildViewById(rootView, id);
            if (buttonNote == null) {
                break missingId;
            }

            id = R.id.buttonPhoneStore;
            RelativeLayout buttonPhoneStore = ViewBindings.findChildViewById(rootView, id);
            if (buttonPhoneStore == null) {
                break missingId;
            }

            id = R.id.buttonShipping;
            RelativeLayout buttonShipping = ViewBindings.findChildViewById(rootView, id);
            if (buttonShipping == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label11;
            TextView label11 = ViewBindings.findChildViewById(rootView, id);
            if (label11 == null) {
                break missingId;
            }

            id = R.id.label12;
            TextView label12 = ViewBindings.findChildViewById(rootView, id);
            if (label12 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.line;
            // Assigned to View, so this lookup can only fail by returning null, never by a wrong
            // class.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lineEmailStore;
            View lineEmailStore = ViewBindings.findChildViewById(rootView, id);
            if (lineEmailStore == null) {
                break missingId;
            }

            id = R.id.lineNote;
            View lineNote = ViewBindings.findChildViewById(rootView, id);
            if (lineNote == null) {
                break missingId;
            }

            id = R.id.linePhoneStore;
            View linePhoneStore = ViewBindings.findChildViewById(rootView, id);
            if (linePhoneStore == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Only the toolbar gets a nested binding; the view found above is handed to
            // ToolbarDefaultBinding.bind and the result replaces it.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // The root cast happens last, after all lookups; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ActivitySettingStoreBinding((RelativeLayout) rootView, buttonBankAccount,
                    buttonEmailStore, buttonInfoStore, buttonLocation, buttonNote, buttonPhoneStore,
                    buttonShipping, label1, label11, label12, label2, label3, label4, label5, line,
                    lineEmailStore, lineNote, linePhoneStore, binding_toolbar);
        }
        // id holds the first id whose lookup gave null; getResourceName turns it into
        // package:id/entry, and throws Resources.NotFoundException itself if the id is not in
        // those resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The view is required, so bind throws rather than returning null; with lineNote absent
        // the message ends in :id/lineNote.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
