/*
 * Exposes the counter, inner layout and title of a selected-topic row as final fields on a
 * LinearLayout root. bind, called directly or after inflation, checks counter, layout and title in
 * that order. It throws on the first that cannot be found, so no holder is returned with a null
 * field.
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
 * A view binding class for the layout defined in {@code item_adapter_selected_topic.xml}.
 */
public final class ItemAdapterSelectedTopicBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so the lookup needs a TextView or subclass with this id.
     */
    @NonNull
    public final TextView counter;

    @NonNull
    public final LinearLayout itemAdapterSelectedTopic;

    /**
     * A child container found by id, distinct from the root held in itemAdapterSelectedTopic.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    private ItemAdapterSelectedTopicBinding(@NonNull LinearLayout rootView,
            @NonNull TextView counter, @NonNull LinearLayout itemAdapterSelectedTopic,
            @NonNull LinearLayout layout, @NonNull TextView title) {
        this.rootView = rootView;
        this.counter = counter;
        this.itemAdapterSelectedTopic = itemAdapterSelectedTopic;
        this.layout = layout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance as itemAdapterSelectedTopic.
        return rootView;
    }

    @NonNull
    public static ItemAdapterSelectedTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterSelectedTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false resolves the root's layout parameters from
        // parent without adding the view, which happens only in the addView below.
        View root = inflater.inflate(R.layout.item_adapter_selected_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterSelectedTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned first so the failure path below reports counter if it is the absent view.
            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            LinearLayout itemAdapterSelectedTopic = (LinearLayout) rootView;

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemAdapterSelectedTopicBinding((LinearLayout) rootView, counter,
                    itemAdapterSelectedTopic, layout, title);
        }
        // Converts the numeric id to a name so the message is readable, for example ending in
        // id/layout when that container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
