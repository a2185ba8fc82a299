/*
 * Binds the activity_group_chat_member_request layout to typed fields: six plain views plus a
 * nested ToolbarDefaultBinding for the toolbar. The inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id in turn and constructs the binding only
 * if every one is present. A missing child stops the lookups and is reported by resource name in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityGroupChatMemberRequestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alertGroupFull;

    @NonNull
    public final TextView counterSlot;

    @NonNull
    public final LinearLayout layoutDataNotFound;

    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView revListData;

    @NonNull
    public final TextView textNotFound;

    /**
     * Unlike the other fields this is a binding, not a view. bind finds the toolbar view and wraps
     * it with ToolbarDefaultBinding.bind, so its children are reached through this object.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    private ActivityGroupChatMemberRequestBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView alertGroupFull, @NonNull TextView counterSlot,
            @NonNull LinearLayout layoutDataNotFound, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
            @NonNull RecyclerView revListData, @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.alertGroupFull = alertGroupFull;
        this.counterSlot = counterSlot;
        this.layoutDataNotFound = layoutDataNotFound;
        this.nestedScrollView = nestedScrollView;
        this.revListData = revListData;
        this.textNotFound = textNotFound;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupChatMemberRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupChatMemberRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and, when attachToParent is true, added to parent
        // afterwards; that step fails with a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_group_chat_member_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupChatMemberRequestBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so that after a break it names the first one
        // missing.
        int id;
        missingId: {
            id = R.id.alertGroupFull;
            TextView alertGroupFull = ViewBindings.findChildViewById(rootView, id);
            if (alertGroupFull == null) {
                break missingId;
            }

            id = R.id.counterSlot;
            TextView counterSlot = ViewBindings.findChildViewById(rootView, id);
            if (counterSlot == null) {
                break missingId;
            }

            id = R.id.layoutDataNotFound;
            LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataNotFound == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.revListData;
            RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
            if (revListData == null) {
                break missingId;
            }

            id = R.id.textNotFound;
            TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
            if (textNotFound == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because its own children are bound by ToolbarDefaultBinding.
            // A null here is handled like the others, before the nested bind runs.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs after the null check, so the nested bind always receives a view; any exception
            // it throws propagates out of this bind unchanged.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // The unchecked cast requires rootView to be a RelativeLayout. The nested binding
            // object, not the raw toolbar view, is what gets stored.
            return new ActivityGroupChatMemberRequestBinding((RelativeLayout) rootView, alertGroupFull, counterSlot,
                    layoutDataNotFound, nestedScrollView, revListData, textNotFound, binding_toolbar);
        }
        // Example: if alertGroupFull and counterSlot exist but layoutDataNotFound does not, id
        // still equals R.id.layoutDataNotFound here and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
