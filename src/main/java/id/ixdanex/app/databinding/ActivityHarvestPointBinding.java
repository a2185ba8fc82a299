/*
 * Gives typed access to the views of the activity_harvest_point layout, including a nested
 * ToolbarDefaultBinding for its toolbar. Inflation goes through inflate, which creates the tree
 * unattached, optionally adds it to a parent and then calls bind. bind collects the eight children
 * by id and builds the binding only once all are found. Any missing child ends binding with a
 * NullPointerException naming that child's resource.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityHarvestPointBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView counterMission;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout layoutHarvestPoint;

    @NonNull
    public final ImageView photoBanner;

    @NonNull
    public final ProgressBar progressBarMission;

    @NonNull
    public final RecyclerView revListMission;

    /**
     * Holds the toolbar as its own binding object; its views are reached through it rather than
     * through fields of this class.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    @NonNull
    public final TextView totalMission;

    private ActivityHarvestPointBinding(@NonNull RelativeLayout rootView, @NonNull TextView counterMission,
            @NonNull TextView description, @NonNull LinearLayout layoutHarvestPoint, @NonNull ImageView photoBanner,
            @NonNull ProgressBar progressBarMission, @NonNull RecyclerView revListMission,
            @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView totalMission) {
        this.rootView = rootView;
        this.counterMission = counterMission;
        this.description = description;
        this.layoutHarvestPoint = layoutHarvestPoint;
        this.photoBanner = photoBanner;
        this.progressBarMission = progressBarMission;
        this.revListMission = revListMission;
        this.toolbar = toolbar;
        this.totalMission = totalMission;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating into no parent with attachToParent false, so the returned root
     * carries no parent-supplied layout parameters.
     */
    @NonNull
    public static ActivityHarvestPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHarvestPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_harvest_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHarvestPointBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first null, so a layout missing both
        // description and totalMission reports only description.
        int id;
        missingId: {
            id = R.id.counterMission;
            TextView counterMission = ViewBindings.findChildViewById(rootView, id);
            if (counterMission == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.layoutHarvestPoint;
            LinearLayout layoutHarvestPoint = ViewBindings.findChildViewById(rootView, id);
            if (layoutHarvestPoint == null) {
                break missingId;
            }

            id = R.id.photoBanner;
            ImageView photoBanner = ViewBindings.findChildViewById(rootView, id);
            if (photoBanner == null) {
                break missingId;
            }

            id = R.id.progressBarMission;
            ProgressBar progressBarMission = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMission == null) {
                break missingId;
            }

            id = R.id.revListMission;
            RecyclerView revListMission = ViewBindings.findChildViewById(rootView, id);
            if (revListMission == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is bound before totalMission is looked up, so a failure inside
            // ToolbarDefaultBinding.bind is raised ahead of any check on totalMission.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // The id variable is reassigned here after the toolbar step, so a missing totalMission
            // is reported under its own id, not the toolbar's.
            id = R.id.totalMission;
            TextView totalMission = ViewBindings.findChildViewById(rootView, id);
            if (totalMission == null) {
                break missingId;
            }

            return new ActivityHarvestPointBinding((RelativeLayout) rootView, counterMission, description,
                    layoutHarvestPoint, photoBanner, progressBarMission, revListMission, binding_toolbar, totalMission);
        }
        // Turns the integer id left by the failing lookup into its resource name, in
        // package:type/entry form, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
