/*
 * Provides typed access to the views of the activity_share_to_chat_activity layout: input fields,
 * three RecyclerView lists, a swipe-refresh container, a progress bar, several LinearLayout and
 * RelativeLayout sections and a toolbar. inflate builds the tree and hands it to bind; bind can
 * also be called on a tree built elsewhere. bind looks up each child by id in a fixed order,
 * throws a NullPointerException naming the first one not found, and otherwise casts the root to
 * RelativeLayout, wraps the toolbar view in a ToolbarDefaultBinding and passes everything to the
 * private constructor. The stored fields are final and every one is filled.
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

public final class ActivityShareToChatActivityBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; the other fields are public final.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * btnClear and btnSearch are ImageView; the layout may use ImageView or any subclass, such as
     * ImageButton, under these ids.
     */
    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final ImageView btnSearch;

    /**
     * Typed as TextView, so a Button under this id also fits, since Button extends TextView.
     */
    @NonNull
    public final TextView buttonSend;

    /**
     * inputMessage and search are both EditText; each is required, so dropping either id from the
     * layout makes bind throw.
     */
    @NonNull
    public final EditText inputMessage;

    @NonNull
    public final TextView labelPartner;

    /**
     * The layout fields mix RelativeLayout and LinearLayout; each must match the class the layout
     * declares for its id, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutGroupChat;

    @NonNull
    public final RelativeLayout layoutInputMessage;

    @NonNull
    public final LinearLayout layoutNotFoundPartner;

    @NonNull
    public final LinearLayout layoutPartner;

    @NonNull
    public final LinearLayout layoutRecentChat;

    @NonNull
    public final RelativeLayout layoutSearch;

    /**
     * lineBottom and lineMessage are plain View, so no class mismatch can arise from their
     * lookups.
     */
    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineMessage;

    /**
     * Typed as the app's own FixFocusErrorNestedScrollView, so the layout must use that class, or
     * a subclass of it, under this id.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * All three RecyclerView fields are required; every list's view must be present even if a
     * caller leaves it empty.
     */
    @NonNull
    public final RecyclerView revListGroupChat;

    @NonNull
    public final RecyclerView revListPartner;

    @NonNull
    public final RecyclerView revListRecentChat;

    @NonNull
    public final EditText search;

    /**
     * Uses the androidx SwipeRefreshLayout class; a view of another class under this id fails the
     * lookup's implicit cast.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textNotFoundPartner;

    /**
     * Nested binding rather than a view, made in bind from the view with id toolbar.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    private ActivityShareToChatActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnClear, @NonNull ImageView btnSearch, @NonNull TextView buttonSend,
            @NonNull EditText inputMessage, @NonNull TextView labelPartner,
            @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutGroupChat,
            @NonNull RelativeLayout layoutInputMessage, @NonNull LinearLayout layoutNotFoundPartner,
            @NonNull LinearLayout layoutPartner, @NonNull LinearLayout layoutRecentChat,
            @NonNull RelativeLayout layoutSearch, @NonNull View lineBottom,
            @NonNull View lineMessage, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView revListGroupChat,
            @NonNull RecyclerView revListPartner, @NonNull RecyclerView revListRecentChat,
            @NonNull EditText search, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView textNotFoundPartner, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnSearch = btnSearch;
        this.buttonSend = buttonSend;
        this.inputMessage = inputMessage;
        this.labelPartner = labelPartner;
        this.layoutBottom = layoutBottom;
        this.layoutGroupChat = layoutGroupChat;
        this.layoutInputMessage = layoutInputMessage;
        this.layoutNotFoundPartner = layoutNotFoundPartner;
        this.layoutPartner = layoutPartner;
        this.layoutRecentChat = layoutRecentChat;
        this.layoutSearch = layoutSearch;
        this.lineBottom = lineBottom;
        this.lineMessage = lineMessage;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.revListGroupChat = revListGroupChat;
        this.revListPartner = revListPartner;
        this.revListRecentChat = revListRecentChat;
        this.search = search;
        this.swipeRefresh = swipeRefresh;
        this.textNotFoundPartner = textNotFoundPartner;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view given to bind, already cast to RelativeLayout there.
        return rootView;
    }

    @NonNull
    public static ActivityShareToChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no layout params until the
        // caller places it in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareToChatActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a non-null parent is passed only so the root receives
        // matching layout params, and attaching happens via addView below.
        View root = inflater.inflate(R.layout.activity_share_to_chat_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, else addView throws a
        // NullPointerException and bind never runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind comes after addView, so a layout missing a required id throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityShareToChatActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id so it can be reported.
        int id;
        // Checks follow the order below, which is the alphabetical order of the field names; with
        // layoutSearch and btnClear both missing, btnClear is the one reported.
        missingId: {
            id = R.id.btnClear;
            // The declared type sets findChildViewById's generic return type, so a view of another
            // class under this id throws ClassCastException at this assignment rather than
            // breaking out.
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.buttonSend;
            TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.inputMessage;
            EditText inputMessage = ViewBindings.findChildViewById(rootView, id);
            if (inputMessage == null) {
                break missingId;
            }

            id = R.id.labelPartner;
            TextView labelPartner = ViewBindings.findChildViewById(rootView, id);
            if (labelPartner == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutGroupChat;
            LinearLayout layoutGroupChat = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroupChat == null) {
                break missingId;
            }

            id = R.id.layoutInputMessage;
            RelativeLayout layoutInputMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputMessage == null) {
                break missingId;
            }

            id = R.id.layoutNotFoundPartner;
            LinearLayout layoutNotFoundPartner = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotFoundPartner == null) {
                break missingId;
            }

            id = R.id.layoutPartner;
            LinearLayout layoutPartner = ViewBindings.findChildViewById(rootView, id);
            if (layoutPartner == null) {
                break missingId;
            }

            id = R.id.layoutRecentChat;
            LinearLayout layoutRecentChat = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecentChat == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.lineBottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.lineMessage;
            View lineMessage = ViewBindings.findChildViewById(rootView, id);
            if (lineMessage == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            // A plain NestedScrollView under this id would not satisfy this declared subclass type
            // and would throw ClassCastException here.
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // findViewById-based lookup ignores visibility, so a view hidden or set to GONE in the
            // layout is still found and does not trigger the failure path.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.revListGroupChat;
            RecyclerView revListGroupChat = ViewBindings.findChildViewById(rootView, id);
            if (revListGroupChat == null) {
                break missingId;
            }

            id = R.id.revListPartner;
            RecyclerView revListPartner = ViewBindings.findChildViewById(rootView, id);
            if (revListPartner == null) {
                break missingId;
            }

            id = R.id.revListRecentChat;
            RecyclerView revListRecentChat = ViewBindings.findChildViewById(rootView, id);
            if (revListRecentChat == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.textNotFoundPartner;
            TextView textNotFoundPartner = ViewBindings.findChildViewById(rootView, id);
            if (textNotFoundPartner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view located above is passed to ToolbarDefaultBinding.bind, and that
            // nested binding, not the raw view, is stored.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // Reached only if every lookup returned a view; the root cast to RelativeLayout comes
            // after them and throws ClassCastException for any other root class.
            return new ActivityShareToChatActivityBinding((RelativeLayout) rootView, btnClear,
                    btnSearch, buttonSend, inputMessage, labelPartner, layoutBottom, layoutGroupChat,
                    layoutInputMessage, layoutNotFoundPartner, layoutPartner, layoutRecentChat,
                    layoutSearch, lineBottom, lineMessage, nestedScrollView, progressBar,
                    revListGroupChat, revListPartner, revListRecentChat, search, swipeRefresh,
                    textNotFoundPartner, binding_toolbar);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null;
        // getResourceName yields package:id/entry and throws Resources.NotFoundException if the id
        // is unknown to those resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The view is required, so bind throws rather than return a partial object; with
        // swipeRefresh missing, the message ends in :id/swipeRefresh.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
