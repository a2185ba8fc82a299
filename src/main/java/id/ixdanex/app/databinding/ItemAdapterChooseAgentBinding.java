/*
 * Turns the item_adapter_choose_agent layout into a binding that holds a RelativeLayout root and
 * seven typed children: three TextViews, two ImageViews, an inner RelativeLayout and a
 * RecyclerView. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only on request, and hand it to bind. bind resolves the ids in a fixed order and throws
 * on the first one that is absent, so every public field is non-null after construction. The root
 * is held both in rootView and in itemAdapterChooseAgent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterChooseAgentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView isDown;

    @NonNull
    public final ImageView isUp;

    @NonNull
    public final RelativeLayout itemAdapterChooseAgent;

    /**
     * This is the RelativeLayout found under R.id.layout, a child view that is a different object
     * from the row root.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView product;

    /**
     * This binding only holds the nested RecyclerView and gives it no adapter or layout manager of
     * its own.
     */
    @NonNull
    public final RecyclerView revListProduct;

    /**
     * The constructor is private, so the only way to obtain an instance is bind, which has already
     * checked every view.
     */
    private ItemAdapterChooseAgentBinding(@NonNull RelativeLayout rootView,
                                          @NonNull TextView category,
                                          @NonNull ImageView isDown,
                                          @NonNull ImageView isUp,
                                          @NonNull RelativeLayout itemAdapterChooseAgent,
                                          @NonNull RelativeLayout layout,
                                          @NonNull TextView name,
                                          @NonNull TextView product,
                                          @NonNull RecyclerView revListProduct) {
        this.rootView = rootView;
        this.category = category;
        this.isDown = isDown;
        this.isUp = isUp;
        this.itemAdapterChooseAgent = itemAdapterChooseAgent;
        this.layout = layout;
        this.name = name;
        this.product = product;
        this.revListProduct = revListProduct;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterChooseAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterChooseAgentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing the parent with false gives the root layout params from the parent without
        // attaching it, and attaching is left to the branch below. With attachToParent true,
        // parent must therefore be non-null.
        View root = inflater.inflate(R.layout.item_adapter_choose_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterChooseAgentBinding bind(@NonNull View rootView) {
        // The lookups run in the order category, isDown, isUp, layout, name, product,
        // revListProduct. When several ids are missing, the exception reports only the first of
        // these.
        final TextView category = ViewBindings.findChildViewById(rootView, R.id.category);
        if (category == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.category));
        }

        // findChildViewById is generic, so a view under this id that is not an ImageView fails
        // with ClassCastException at this assignment rather than a NullPointerException.
        final ImageView isDown = ViewBindings.findChildViewById(rootView, R.id.isDown);
        if (isDown == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.isDown));
        }

        final ImageView isUp = ViewBindings.findChildViewById(rootView, R.id.isUp);
        if (isUp == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.isUp));
        }

        // This is the same object as rootView, and it is cast to RelativeLayout, so a layout whose
        // root has any other type throws ClassCastException.
        final RelativeLayout itemAdapterChooseAgent = (RelativeLayout) rootView;

        final RelativeLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.layout));
        }

        final TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.name));
        }

        final TextView product = ViewBindings.findChildViewById(rootView, R.id.product);
        if (product == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.product));
        }

        // This is the last lookup, and a missing revListProduct is reported only when all six
        // earlier ids were found.
        final RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, R.id.revListProduct);
        if (revListProduct == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.revListProduct));
        }

        // rootView is cast again for the first argument, so both root references point at one
        // object.
        return new ItemAdapterChooseAgentBinding((RelativeLayout) rootView,
                category,
                isDown,
                isUp,
                itemAdapterChooseAgent,
                layout,
                name,
                product,
                revListProduct);
    }
}
