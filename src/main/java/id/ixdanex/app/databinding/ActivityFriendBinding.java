/*
 * Gives typed access to the views of the activity_friend layout: 17 child views plus the toolbar's
 * nested binding, all held in final fields. inflate builds the view tree and hands its root to
 * bind. bind searches below that root for each id in the order the fields are declared. If every
 * lookup succeeds, bind passes the results positionally to the private constructor. Otherwise it
 * stops at the first missing id and throws a NullPointerException naming it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityFriendBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so a layout with a different top element fails there
     * rather than in the lookups.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView buttonAllFriend;
    @NonNull
    public final ImageView buttonClear;
    @NonNull
    public final TextView buttonMutualFriend;
    @NonNull
    public final TextView descriptionNotFound;
    @NonNull
    public final ImageView iconSearch;
    @NonNull
    public final EditText inputSearch;
    @NonNull
    public final LinearLayout layoutDataFriend;
    @NonNull
    public final LinearLayout layoutDataMutualFriend;
    @NonNull
    public final LinearLayout layoutDataNotFound;
    @NonNull
    public final LinearLayout layoutSearch;
    /**
     * A project-specific scroll view type; bind looks it up by id like every other child.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView revListFriend;
    @NonNull
    public final RecyclerView revListMutualFriend;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textFriendType;
    @NonNull
    public final TextView titleNotFound;
    /**
     * Nested binding, not a View: the toolbar's own children are reached through this object.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * Several parameters share a type (the TextViews, LinearLayouts and RecyclerViews), so
     * swapping two of them here or in bind's call still compiles but binds fields to the wrong
     * views; keep both orders in step with the field list.
     */
    private ActivityFriendBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonAllFriend,
            @NonNull ImageView buttonClear, @NonNull TextView buttonMutualFriend,
            @NonNull TextView descriptionNotFound, @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
            @NonNull LinearLayout layoutDataFriend, @NonNull LinearLayout layoutDataMutualFriend,
            @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutSearch,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView revListFriend, @NonNull RecyclerView revListMutualFriend,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textFriendType,
            @NonNull TextView titleNotFound, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.buttonAllFriend = buttonAllFriend;
        this.buttonClear = buttonClear;
        this.buttonMutualFriend = buttonMutualFriend;
        this.descriptionNotFound = descriptionNotFound;
        this.iconSearch = iconSearch;
        this.inputSearch = inputSearch;
        this.layoutDataFriend = layoutDataFriend;
        this.layoutDataMutualFriend = layoutDataMutualFriend;
        this.layoutDataNotFound = layoutDataNotFound;
        this.layoutSearch = layoutSearch;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.revListFriend = revListFriend;
        this.revListMutualFriend = revListMutualFriend;
        this.swipeRefresh = swipeRefresh;
        this.textFriendType = textFriendType;
        this.titleNotFound = titleNotFound;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the new root itself; attachToParent
        // then decides whether it is added, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendBinding bind(@NonNull View rootView) {
        // Records the id being searched, so after a break it still identifies the missing view.
        int id;
        // Eighteen lookups run in sequence; if only titleNotFound is absent, the first sixteen
        // succeed, the seventeenth breaks with id set to R.id.titleNotFound, and the toolbar is
        // never searched.
        missingId: {
            id = R.id.buttonAllFriend;
            TextView buttonAllFriend = ViewBindings.findChildViewById(rootView, id);
            if (buttonAllFriend == null) { break missingId; }

            id = R.id.buttonClear;
            ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) { break missingId; }

            id = R.id.buttonMutualFriend;
            TextView buttonMutualFriend = ViewBindings.findChildViewById(rootView, id);
            if (buttonMutualFriend == null) { break missingId; }

            id = R.id.descriptionNotFound;
            TextView descriptionNotFound = ViewBindings.findChildViewById(rootView, id);
            if (descriptionNotFound == null) { break missingId; }

            id = R.id.iconSearch;
            ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
            if (iconSearch == null) { break missingId; }

            id = R.id.inputSearch;
            EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
            if (inputSearch == null) { break missingId; }

            id = R.id.layoutDataFriend;
            LinearLayout layoutDataFriend = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataFriend == null) { break missingId; }

            id = R.id.layoutDataMutualFriend;
            LinearLayout layoutDataMutualFriend = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataMutualFriend == null) { break missingId; }

            id = R.id.layoutDataNotFound;
            LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataNotFound == null) { break missingId; }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) { break missingId; }

            id = R.id.nestedScrollView;
            // The found view is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException here rather than the missing-view
            // exception.
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) { break missingId; }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) { break missingId; }

            id = R.id.revListFriend;
            RecyclerView revListFriend = ViewBindings.findChildViewById(rootView, id);
            if (revListFriend == null) { break missingId; }

            id = R.id.revListMutualFriend;
            RecyclerView revListMutualFriend = ViewBindings.findChildViewById(rootView, id);
            if (revListMutualFriend == null) { break missingId; }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) { break missingId; }

            id = R.id.textFriendType;
            TextView textFriendType = ViewBindings.findChildViewById(rootView, id);
            if (textFriendType == null) { break missingId; }

            id = R.id.titleNotFound;
            TextView titleNotFound = ViewBindings.findChildViewById(rootView, id);
            if (titleNotFound == null) { break missingId; }

            id = R.id.toolbar;
            // Looked up as a plain View; only ToolbarDefaultBinding.bind gives it a typed form.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) { break missingId; }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // Reached only when all lookups returned non-null, which is what the constructor's
            // NonNull parameters rely on.
            return new ActivityFriendBinding((RelativeLayout) rootView, buttonAllFriend, buttonClear,
                    buttonMutualFriend, descriptionNotFound, iconSearch, inputSearch, layoutDataFriend,
                    layoutDataMutualFriend, layoutDataNotFound, layoutSearch, nestedScrollView, progressBar,
                    revListFriend, revListMutualFriend, swipeRefresh, textFriendType, titleNotFound, binding_toolbar);
        }
        // Converts the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
