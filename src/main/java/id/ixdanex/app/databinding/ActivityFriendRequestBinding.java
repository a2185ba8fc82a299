/*
 * Gives typed access to the views of the activity_friend_request layout: 11 child views and the
 * toolbar's nested binding. inflate creates the tree and calls bind on its root. bind finds each
 * child by id in declaration order, returning a fully populated holder only when all are present
 * and otherwise throwing with the first absent id. The fields are final and set once in the
 * constructor, so a binding always refers to the views of the root it was built from.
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

public final class ActivityFriendRequestBinding implements ViewBinding {
    /**
     * Cast to RelativeLayout in bind, so the layout's top element must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buttonClear;
    @NonNull
    public final ImageView iconSearch;
    @NonNull
    public final EditText inputSearch;
    @NonNull
    public final LinearLayout layoutDataFriend;
    @NonNull
    public final LinearLayout layoutDataNotFound;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView revListFriend;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textNotFound;
    /**
     * Wraps the child found under R.id.toolbar; that child's own views are reached through this
     * binding.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * Only bind calls this; its argument order must match the parameter list, since same-typed
     * views such as the three LinearLayouts would compile in any order.
     */
    private ActivityFriendRequestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonClear,
            @NonNull ImageView iconSearch, @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataFriend,
            @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutSearch,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView revListFriend, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.buttonClear = buttonClear;
        this.iconSearch = iconSearch;
        this.inputSearch = inputSearch;
        this.layoutDataFriend = layoutDataFriend;
        this.layoutDataNotFound = layoutDataNotFound;
        this.layoutSearch = layoutSearch;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.revListFriend = revListFriend;
        this.swipeRefresh = swipeRefresh;
        this.textNotFound = textNotFound;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root itself rather than the parent;
        // when attachToParent is true it is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_friend_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendRequestBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the error path after the block can name it.
        int id;
        // Lookups stop at the first null: if only textNotFound is absent, ten lookups succeed, the
        // eleventh breaks with id set to R.id.textNotFound, and the toolbar is not searched.
        missingId: {
            id = R.id.buttonClear;
            ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) { break missingId; }

            id = R.id.iconSearch;
            ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
            if (iconSearch == null) { break missingId; }

            id = R.id.inputSearch;
            EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
            if (inputSearch == null) { break missingId; }

            id = R.id.layoutDataFriend;
            LinearLayout layoutDataFriend = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataFriend == null) { break missingId; }

            id = R.id.layoutDataNotFound;
            LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataNotFound == null) { break missingId; }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) { break missingId; }

            id = R.id.nestedScrollView;
            // Assigning to this type casts the found view, so a view of another class with this id
            // throws ClassCastException instead of the missing-view exception.
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) { break missingId; }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) { break missingId; }

            id = R.id.revListFriend;
            RecyclerView revListFriend = ViewBindings.findChildViewById(rootView, id);
            if (revListFriend == null) { break missingId; }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) { break missingId; }

            id = R.id.textNotFound;
            TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
            if (textNotFound == null) { break missingId; }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) { break missingId; }
            // Any exception thrown while binding the toolbar's own views comes out of this call.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            return new ActivityFriendRequestBinding((RelativeLayout) rootView, buttonClear, iconSearch, inputSearch,
                    layoutDataFriend, layoutDataNotFound, layoutSearch, nestedScrollView, progressBar, revListFriend,
                    swipeRefresh, textNotFound, binding_toolbar);
        }
        // Builds the message from the resource name rather than the raw int, so the failing id is
        // readable in logs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
