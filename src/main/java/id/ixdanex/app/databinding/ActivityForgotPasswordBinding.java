/*
 * Gives typed access to the views of the activity_forgot_password layout, so callers avoid
 * repeated lookups. A caller either inflates the layout through inflate, which passes the new root
 * to bind, or passes an existing root to bind directly. bind finds each required child in a fixed
 * order and either builds the immutable holder or throws, naming the first id it could not find.
 * The toolbar child is wrapped in its own ToolbarDefaultBinding, so its inner views are reached
 * through that nested object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts it to LinearLayout, so a layout
     * whose top element is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonSave;
    @NonNull
    public final ImageView buttonShowPassword;
    @NonNull
    public final ImageView buttonShowPasswordAgain;
    @NonNull
    public final EditText inputPassword;
    @NonNull
    public final EditText inputPasswordAgain;
    @NonNull
    public final RelativeLayout layoutPassword;
    @NonNull
    public final RelativeLayout layoutPasswordAgain;
    /**
     * A nested binding rather than a View, built from the child found under R.id.toolbar.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonSave,
            @NonNull ImageView buttonShowPassword, @NonNull ImageView buttonShowPasswordAgain,
            @NonNull EditText inputPassword, @NonNull EditText inputPasswordAgain,
            @NonNull RelativeLayout layoutPassword, @NonNull RelativeLayout layoutPasswordAgain,
            @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.buttonShowPassword = buttonShowPassword;
        this.buttonShowPasswordAgain = buttonShowPasswordAgain;
        this.inputPassword = inputPassword;
        this.inputPasswordAgain = inputPasswordAgain;
        this.layoutPassword = layoutPassword;
        this.layoutPasswordAgain = layoutPasswordAgain;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // the view is added by hand below; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null: if buttonShowPassword is
            // absent, id is R.id.buttonShowPassword when the break runs, and no later view is
            // looked up.
            id = R.id.buttonSave;
            TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) { break missingId; }

            id = R.id.buttonShowPassword;
            ImageView buttonShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowPassword == null) { break missingId; }

            id = R.id.buttonShowPasswordAgain;
            ImageView buttonShowPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowPasswordAgain == null) { break missingId; }

            id = R.id.inputPassword;
            EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputPassword == null) { break missingId; }

            id = R.id.inputPasswordAgain;
            EditText inputPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (inputPasswordAgain == null) { break missingId; }

            id = R.id.layoutPassword;
            RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassword == null) { break missingId; }

            id = R.id.layoutPasswordAgain;
            RelativeLayout layoutPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (layoutPasswordAgain == null) { break missingId; }

            id = R.id.toolbar;
            // Kept as a plain View because it is only passed to ToolbarDefaultBinding.bind, and
            // any exception from that call comes out of this method.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) { break missingId; }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            return new ActivityForgotPasswordBinding((LinearLayout) rootView, buttonSave, buttonShowPassword,
                    buttonShowPasswordAgain, inputPassword, inputPasswordAgain, layoutPassword, layoutPasswordAgain,
                    binding_toolbar);
        }
        // Turns the numeric id into its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
