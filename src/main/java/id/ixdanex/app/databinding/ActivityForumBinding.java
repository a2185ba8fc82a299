/*
 * Gives typed access to the views of the activity_forum layout. inflate creates the layout and
 * hands its root to bind. bind looks up each required child in turn and returns a filled holder,
 * or throws for the first id it cannot find. The toolbar is exposed as a nested
 * ToolbarDefaultDashboardBinding instead of a raw view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.ixdanex.app.R;

public final class ActivityForumBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so this type must match the layout's top element.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final BottomNavigationView navigationMenu;
    @NonNull
    public final LinearLayout navigationMenuLayout;
    @NonNull
    public final View shadowView;
    /**
     * Built by ToolbarDefaultDashboardBinding.bind from the child with id toolbar.
     */
    @NonNull
    public final ToolbarDefaultDashboardBinding toolbar;

    private ActivityForumBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull BottomNavigationView navigationMenu, @NonNull LinearLayout navigationMenuLayout,
            @NonNull View shadowView, @NonNull ToolbarDefaultDashboardBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.navigationMenu = navigationMenu;
        this.navigationMenuLayout = navigationMenuLayout;
        this.shadowView = shadowView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the result is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes layout params here; the view is attached explicitly
        // below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // set; for example, if fragmentContainer is found but navigationMenu is not, the message
        // names navigationMenu.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) { break missingId; }

            id = R.id.navigationMenu;
            BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
            if (navigationMenu == null) { break missingId; }

            id = R.id.navigationMenuLayout;
            LinearLayout navigationMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationMenuLayout == null) { break missingId; }

            // The resource is named shadow_view while the field is shadowView, so an error message
            // shows the underscored name.
            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) { break missingId; }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) { break missingId; }
            ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

            return new ActivityForumBinding((RelativeLayout) rootView, fragmentContainer, navigationMenu,
                    navigationMenuLayout, shadowView, binding_toolbar);
        }
        // A missing view is reported as NullPointerException, so callers that catch this must
        // expect that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
