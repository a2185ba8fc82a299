/*
 * Wraps the views of the activity_setting_notification layout in one object whose fields point
 * straight at them, so callers skip repeated id lookups. An instance comes from inflate, which
 * builds the view tree and passes it to bind, or from bind called on a tree that already exists.
 * bind resolves every required child by id, casts the root to RelativeLayout, wraps the toolbar
 * view in its own ToolbarDefaultBinding and hands all of it to the private constructor. If any
 * child is absent it throws instead, so an instance never exists with a field left null.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivitySettingNotificationBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable by callers only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every view field here, set once in the constructor from a lookup in bind that has
     * already succeeded, so it is never null on a built instance.
     */
    @NonNull
    public final ImageView arrowForum;

    @NonNull
    public final ImageView arrowTimeline;

    /**
     * Typed as RelativeLayout rather than a button widget, so a click listener set on it covers
     * the whole container.
     */
    @NonNull
    public final RelativeLayout buttonEmail;

    @NonNull
    public final RelativeLayout buttonFollow;

    @NonNull
    public final RelativeLayout buttonPostLikeComment;

    @NonNull
    public final RelativeLayout buttonPushNotif;

    @NonNull
    public final RelativeLayout buttonSMS;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    /**
     * Declared as plain View, so any view class under this id satisfies the lookup and no cast can
     * fail for it.
     */
    @NonNull
    public final View line;

    /**
     * Holds the nested binding made from the view with id toolbar, not the raw view, so views
     * inside the toolbar are reached through that binding's members.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    private ActivitySettingNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowForum, @NonNull ImageView arrowTimeline,
            @NonNull RelativeLayout buttonEmail, @NonNull RelativeLayout buttonFollow,
            @NonNull RelativeLayout buttonPostLikeComment,
            @NonNull RelativeLayout buttonPushNotif, @NonNull RelativeLayout buttonSMS,
            @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
            @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
            @NonNull TextView label8, @NonNull View line, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.arrowForum = arrowForum;
        this.arrowTimeline = arrowTimeline;
        this.buttonEmail = buttonEmail;
        this.buttonFollow = buttonFollow;
        this.buttonPostLikeComment = buttonPostLikeComment;
        this.buttonPushNotif = buttonPushNotif;
        this.buttonSMS = buttonSMS;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.line = line;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from its layout_ attributes until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a non-null parent is still passed so the root gets layout
        // params of the parent's type, and any attaching is done just below.
        View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child makes this throw while the root is
        // already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySettingNotificationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id so it can be reported.
        int id;
        // Checks run top to bottom, so when several views are missing only the first in this order
        // is reported; with arrowTimeline and label8 both absent, arrowTimeline is named.
        missingId: {
            id = R.id.arrowForum;
            // findChildViewById takes its return type from this declaration, so a view of another
            // class under this id raises ClassCastException here instead of breaking out.
            ImageView arrowForum = ViewBindings.findChildViewById(rootView, id);
            if (arrowForum == null) {
                break missingId;
            }

            id = R.id.arrowTimeline;
            ImageView arrowTimeline = ViewBindings.findChildViewById(rootView, id);
            if (arrowTimeline == null) {
                break missingId;
            }

            id = R.id.buttonEmail;
            RelativeLayout buttonEmail = ViewBindings.findChildViewById(rootView, id);
            if (buttonEmail == null) {
                break missingId;
            }

            id = R.id.buttonFollow;
            RelativeLayout buttonFollow = ViewBindings.findChildViewById(rootView, id);
            if (buttonFollow == null) {
                break missingId;
            }

            id = R.id.buttonPostLikeComment;
            RelativeLayout buttonPostLikeComment = ViewBindings.findChildViewById(rootView, id);
            if (buttonPostLikeComment == null) {
                break missingId;
            }

            id = R.id.buttonPushNotif;
            RelativeLayout buttonPushNotif = ViewBindings.findChildViewById(rootView, id);
            if (buttonPushNotif == null) {
                break missingId;
            }

            id = R.id.buttonSMS;
            RelativeLayout buttonSMS = ViewBindings.findChildViewById(rootView, id);
            if (buttonSMS == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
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

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label8;
            TextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // Reached only when all lookups succeed; a root that is not a RelativeLayout throws
            // ClassCastException at this cast.
            return new ActivitySettingNotificationBinding((RelativeLayout) rootView, arrowForum,
                    arrowTimeline, buttonEmail, buttonFollow, buttonPostLikeComment,
                    buttonPushNotif, buttonSMS, label1, label2, label3, label5, label6, label7,
                    label8, line, binding_toolbar);
        }
        // id still holds the first id whose lookup returned null; getResourceName renders it as
        // package:id/entry and throws Resources.NotFoundException if the id is unknown to those
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly means callers never get a partly bound object; with label5 absent the
        // message ends in :id/label5.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
