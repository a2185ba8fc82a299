/*
 * Wraps the item_adapter_choose_agent_product layout, whose RelativeLayout root holds a category
 * TextView, a LinearLayout, a plain View and a name TextView. The inflate overloads create the
 * view tree and send it to bind, which looks up each child by id. bind checks them in the order
 * category, layout, line, name and throws a NullPointerException on the first id it cannot find.
 * The itemAdapterChooseAgentProduct field and getRoot both refer to the root itself.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterChooseAgentProductBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final RelativeLayout itemAdapterChooseAgentProduct;

    /**
     * Unlike the LinearLayout root of the regency row, this row's root is a RelativeLayout, and
     * the LinearLayout found under R.id.layout is an inner child.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * This field is typed as plain View, so any widget type under R.id.line satisfies bind without
     * a cast error.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView name;

    private ItemAdapterChooseAgentProductBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull TextView category,
                                                 @NonNull RelativeLayout itemAdapterChooseAgentProduct,
                                                 @NonNull LinearLayout layout,
                                                 @NonNull View line,
                                                 @NonNull TextView name) {
        this.rootView = rootView;
        this.category = category;
        this.itemAdapterChooseAgentProduct = itemAdapterChooseAgentProduct;
        this.layout = layout;
        this.line = line;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterChooseAgentProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with a null parent and false, so the returned root is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterChooseAgentProductBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The inflater does no attaching, and the addView branch below does it instead, so a null
        // parent together with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_adapter_choose_agent_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterChooseAgentProductBinding bind(@NonNull View rootView) {
        // Each missing id ends bind with a NullPointerException whose message carries the resource
        // name from rootView's resources.
        final TextView category = ViewBindings.findChildViewById(rootView, R.id.category);
        if (category == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.category));
        }

        // This cast requires the layout's root to be a RelativeLayout, and a root of another type
        // throws ClassCastException before any further lookups run.
        final RelativeLayout itemAdapterChooseAgentProduct = (RelativeLayout) rootView;

        final LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.layout));
        }

        // Because line is typed as View, this lookup fails only when the id is missing, never on
        // the view's type.
        final View line = ViewBindings.findChildViewById(rootView, R.id.line);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.line));
        }

        // name is checked last, so it shows up in an error only when category, layout and line
        // were all found.
        final TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.name));
        }

        return new ItemAdapterChooseAgentProductBinding((RelativeLayout) rootView,
                category,
                itemAdapterChooseAgentProduct,
                layout,
                line,
                name);
    }
}
