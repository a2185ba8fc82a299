/*
 * Holds typed references to the views of the activity_group_chat_manage_admin layout. Either
 * inflate overload inflates that layout without attaching it, optionally adds it to the parent,
 * and hands the root to bind; bind can also be called directly on a view inflated elsewhere. bind
 * resolves fifteen required children by id, one after another, and calls the private constructor
 * only when all are found, so every public field of a returned instance is non-null. The first id
 * that cannot be found ends the lookups and is reported through a NullPointerException.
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

public final class ActivityGroupChatManageAdminBinding implements ViewBinding {
    /**
     * The layout's outermost view, exposed through getRoot. bind casts whatever view it receives
     * to RelativeLayout, so a root of another type fails with a ClassCastException, and only after
     * all fifteen lookups have succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final TextView counterParticipant;

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final LinearLayout layoutCounterParticipant;

    @NonNull
    public final LinearLayout layoutDataNotFound;

    @NonNull
    public final RelativeLayout layoutSearch;

    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView revListParticipant;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textNotFound;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private so that instances come only from bind, which passes views it has already checked for
     * null; it stores the references as given and does no lookups itself.
     */
    private ActivityGroupChatManageAdminBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
            @NonNull ImageView btnSearch, @NonNull TextView buttonCancel, @NonNull TextView counterParticipant,
            @NonNull EditText inputSearch, @NonNull LinearLayout layoutCounterParticipant,
            @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView revListParticipant, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView textNotFound, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnSearch = btnSearch;
        this.buttonCancel = buttonCancel;
        this.counterParticipant = counterParticipant;
        this.inputSearch = inputSearch;
        this.layoutCounterParticipant = layoutCounterParticipant;
        this.layoutDataNotFound = layoutDataNotFound;
        this.layoutSearch = layoutSearch;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.revListParticipant = revListParticipant;
        this.swipeRefresh = swipeRefresh;
        this.textNotFound = textNotFound;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached; the caller has to place it.
     */
    @NonNull
    public static ActivityGroupChatManageAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attachToParent is true, so the parent only supplies
     * layout parameters and attaching is done by addView. With attachToParent true and a null
     * parent, the addView call throws a NullPointerException.
     */
    @NonNull
    public static ActivityGroupChatManageAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_chat_manage_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required child up among the descendants of rootView with
     * ViewBindings.findChildViewById, in a fixed order, assigning its id to the shared local id
     * before each lookup. A null result breaks out of the labelled block and leaves id set to the
     * first missing view; views later in the order are not checked. For example, if btnClear,
     * btnSearch and buttonCancel are found but counterParticipant is not, the lookups stop there
     * and the message names counterParticipant.
     */
    @NonNull
    public static ActivityGroupChatManageAdminBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnClear;
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.counterParticipant;
            TextView counterParticipant = ViewBindings.findChildViewById(rootView, id);
            if (counterParticipant == null) {
                break missingId;
            }

            id = R.id.inputSearch;
            EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
            if (inputSearch == null) {
                break missingId;
            }

            id = R.id.layoutCounterParticipant;
            LinearLayout layoutCounterParticipant = ViewBindings.findChildViewById(rootView, id);
            if (layoutCounterParticipant == null) {
                break missingId;
            }

            id = R.id.layoutDataNotFound;
            LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataNotFound == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.revListParticipant;
            RecyclerView revListParticipant = ViewBindings.findChildViewById(rootView, id);
            if (revListParticipant == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.textNotFound;
            TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
            if (textNotFound == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views. The argument order must match
            // the constructor's parameter order, because several parameters share a type and a
            // swap would still compile.
            return new ActivityGroupChatManageAdminBinding((RelativeLayout) rootView, btnClear, btnSearch, buttonCancel,
                    counterParticipant, inputSearch, layoutCounterParticipant, layoutDataNotFound, layoutSearch,
                    nestedScrollView, progressBar, revListParticipant, swipeRefresh, textNotFound, title, toolbar);
        }
        // getResourceName gives the package:type/entry form, so a missing counterParticipant is
        // reported with a name ending in id/counterParticipant rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
