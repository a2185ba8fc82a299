/*
 * Turns the item_adapter_checkbox_regency layout into a binding that holds typed references to its
 * LinearLayout root, a CheckBox and a title TextView. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked to, and then hand the tree to bind.
 * bind resolves each child by id and rejects a tree that lacks one, so every public field is set
 * once it returns.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCheckboxRegencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout itemAdapterCheckboxRegency;

    @NonNull
    public final TextView title;

    private ItemAdapterCheckboxRegencyBinding(@NonNull LinearLayout rootView,
                                              @NonNull CheckBox checkBox,
                                              @NonNull LinearLayout itemAdapterCheckboxRegency,
                                              @NonNull TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemAdapterCheckboxRegency = itemAdapterCheckboxRegency;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterCheckboxRegencyBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload never attaches the view, so the caller places the root returned by
        // getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterCheckboxRegencyBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Here false is passed even when attachToParent is true, because the manual addView below
        // is the one step that adds the view. A null parent with attachToParent true therefore
        // fails at that call.
        View root = inflater.inflate(R.layout.item_adapter_checkbox_regency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterCheckboxRegencyBinding bind(@NonNull View rootView) {
        // Lookups run in field order, checkBox first and then title, so when both are missing only
        // the checkBox id appears in the error message.
        final CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.checkBox));
        }

        // The root view is stored both as this field and as rootView. The cast throws
        // ClassCastException when the layout root is not a LinearLayout.
        final LinearLayout itemAdapterCheckboxRegency = (LinearLayout) rootView;

        // findChildViewById is generic, so a view under this id that is not a TextView fails with
        // ClassCastException at this assignment.
        final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title));
        }

        return new ItemAdapterCheckboxRegencyBinding((LinearLayout) rootView,
                checkBox,
                itemAdapterCheckboxRegency,
                title);
    }
}
