/*
 * Inflates or wraps the item_adapter_choose_bank_account layout and gives typed access to its
 * RelativeLayout root and nine children: four TextViews, two LinearLayouts, an ImageView, a
 * RadioButton and the root itself as a field. Both inflate overloads finish in bind, the one place
 * where ids are resolved, and the private constructor only stores the views that bind found. bind
 * checks the ids in field order and throws on the first one that is missing, so a returned binding
 * has no null views. rootView and itemAdapterChooseBankAccount refer to one object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterChooseBankAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bank;

    /**
     * A LinearLayout child found under R.id.btnChooseBankAccount. The binding attaches no click
     * handling to it.
     */
    @NonNull
    public final LinearLayout btnChooseBankAccount;

    @NonNull
    public final ImageView iconCheck;

    @NonNull
    public final RelativeLayout itemAdapterChooseBankAccount;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    /**
     * A RadioButton child of the row. The binding never reads or sets its checked state.
     */
    @NonNull
    public final RadioButton selected;

    @NonNull
    public final TextView textChooseBankAccount;

    /**
     * The constructor only stores what it receives, and because it is private, every instance
     * comes from bind after all of the lookups succeed.
     */
    private ItemAdapterChooseBankAccountBinding(@NonNull RelativeLayout rootView,
                                                @NonNull TextView bank,
                                                @NonNull LinearLayout btnChooseBankAccount,
                                                @NonNull ImageView iconCheck,
                                                @NonNull RelativeLayout itemAdapterChooseBankAccount,
                                                @NonNull LinearLayout layout,
                                                @NonNull TextView name,
                                                @NonNull TextView number,
                                                @NonNull RadioButton selected,
                                                @NonNull TextView textChooseBankAccount) {
        this.rootView = rootView;
        this.bank = bank;
        this.btnChooseBankAccount = btnChooseBankAccount;
        this.iconCheck = iconCheck;
        this.itemAdapterChooseBankAccount = itemAdapterChooseBankAccount;
        this.layout = layout;
        this.name = name;
        this.number = number;
        this.selected = selected;
        this.textChooseBankAccount = textChooseBankAccount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterChooseBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller gets a root that is not in any view
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterChooseBankAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The inflater is handed the parent only for layout params and is told not to attach. The
        // addView below does the attaching, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_adapter_choose_bank_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterChooseBankAccountBinding bind(@NonNull View rootView) {
        // The lookups go in the order bank, btnChooseBankAccount, iconCheck, layout, name, number,
        // selected, textChooseBankAccount. A tree that lacks several of these ids reports only the
        // first in the message.
        final TextView bank = ViewBindings.findChildViewById(rootView, R.id.bank);
        if (bank == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.bank));
        }

        // Because findChildViewById is generic, a view under this id that is not a LinearLayout
        // throws ClassCastException at this assignment.
        final LinearLayout btnChooseBankAccount = ViewBindings.findChildViewById(rootView, R.id.btnChooseBankAccount);
        if (btnChooseBankAccount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnChooseBankAccount));
        }

        final ImageView iconCheck = ViewBindings.findChildViewById(rootView, R.id.iconCheck);
        if (iconCheck == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.iconCheck));
        }

        // The cast makes a RelativeLayout root a requirement, and it throws ClassCastException for
        // any other root type before the remaining lookups run.
        final RelativeLayout itemAdapterChooseBankAccount = (RelativeLayout) rootView;

        final LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.layout));
        }

        final TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.name));
        }

        final TextView number = ViewBindings.findChildViewById(rootView, R.id.number);
        if (number == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.number));
        }

        // A view under R.id.selected must be a RadioButton, because a plain CheckBox or any other
        // type fails the implicit cast at this assignment.
        final RadioButton selected = ViewBindings.findChildViewById(rootView, R.id.selected);
        if (selected == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.selected));
        }

        // This is the final check, so textChooseBankAccount is named in an error only when the
        // seven earlier ids were all present.
        final TextView textChooseBankAccount = ViewBindings.findChildViewById(rootView, R.id.textChooseBankAccount);
        if (textChooseBankAccount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.textChooseBankAccount));
        }

        // rootView is cast once more for the first argument, so getRoot and
        // itemAdapterChooseBankAccount return the same view.
        return new ItemAdapterChooseBankAccountBinding((RelativeLayout) rootView,
                bank,
                btnChooseBankAccount,
                iconCheck,
                itemAdapterChooseBankAccount,
                layout,
                name,
                number,
                selected,
                textChooseBankAccount);
    }
}
