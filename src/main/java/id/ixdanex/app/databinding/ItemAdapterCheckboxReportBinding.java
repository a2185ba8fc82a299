/*
 * Builds a binding for the item_adapter_checkbox_report layout, which has a RelativeLayout root
 * holding a CheckBox, an inner RelativeLayout and a title TextView. The inflate overloads create
 * the view tree and pass it to bind, the one place that resolves ids into fields. bind checks
 * checkType, then layoutCheckbox, then title, and throws on the first one that is absent, so a
 * binding that is returned has no null view fields. The itemAdapterCheckboxReport field and
 * getRoot give back the same root object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCheckboxReportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkType;

    @NonNull
    public final RelativeLayout itemAdapterCheckboxReport;

    /**
     * This is a RelativeLayout nested inside the root, found by its own id, and it is a different
     * object from rootView and itemAdapterCheckboxReport.
     */
    @NonNull
    public final RelativeLayout layoutCheckbox;

    @NonNull
    public final TextView title;

    private ItemAdapterCheckboxReportBinding(@NonNull RelativeLayout rootView,
                                             @NonNull CheckBox checkType,
                                             @NonNull RelativeLayout itemAdapterCheckboxReport,
                                             @NonNull RelativeLayout layoutCheckbox,
                                             @NonNull TextView title) {
        this.rootView = rootView;
        this.checkType = checkType;
        this.itemAdapterCheckboxReport = itemAdapterCheckboxReport;
        this.layoutCheckbox = layoutCheckbox;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterCheckboxReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which makes it suitable when the caller
        // adds the view itself later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterCheckboxReportBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // root, and the attaching is done by hand below. With attachToParent true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.item_adapter_checkbox_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterCheckboxReportBinding bind(@NonNull View rootView) {
        // The NullPointerException built below carries the resource name looked up from rootView's
        // resources, so the message names the id that is missing rather than its number.
        final CheckBox checkType = ViewBindings.findChildViewById(rootView, R.id.checkType);
        if (checkType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.checkType));
        }

        // This cast ties the binding to a RelativeLayout root, and a layout whose root has any
        // other type throws ClassCastException here.
        final RelativeLayout itemAdapterCheckboxReport = (RelativeLayout) rootView;

        final RelativeLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, R.id.layoutCheckbox);
        if (layoutCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.layoutCheckbox));
        }

        // The title check runs last, so a tree that lacks several ids reports only the first one
        // in the order checkType, layoutCheckbox, title.
        final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title));
        }

        return new ItemAdapterCheckboxReportBinding((RelativeLayout) rootView,
                checkType,
                itemAdapterCheckboxReport,
                layoutCheckbox,
                title);
    }
}
