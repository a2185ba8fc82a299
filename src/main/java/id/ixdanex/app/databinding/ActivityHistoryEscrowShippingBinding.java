/*
 * Exposes the sixteen views of the activity_history_escrow_shipping layout as typed final fields,
 * including two RecyclerViews, a SwipeRefreshLayout and the search, submit and toolbar views.
 * Callers get an instance from either inflate overload, which inflates the layout and delegates to
 * bind, or from calling bind directly on an existing view. bind walks the required ids in a fixed
 * order and constructs the binding only when each is found. The first absent id ends the walk with
 * a NullPointerException carrying its resource name. The toolbar here is a plain RelativeLayout
 * looked up like any other child.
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

public final class ActivityHistoryEscrowShippingBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. bind supplies it by casting the view it was given,
     * so it is the same object, not a copy.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final ImageView buttonClear;

    @NonNull
    public final ImageView buttonInfo;

    @NonNull
    public final TextView buttonSubmit;

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final LinearLayout layoutButtonSubmit;

    @NonNull
    public final LinearLayout layoutDataNotFound;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView revLisFilter;

    @NonNull
    public final RecyclerView revListData;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textNotFound;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Stores references exactly as bind passes them. Because two RecyclerViews, four ImageViews
     * and three LinearLayouts share types, parameter position is what ties each field to the right
     * view.
     */
    private ActivityHistoryEscrowShippingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSearch,
            @NonNull ImageView buttonBack, @NonNull ImageView buttonClear, @NonNull ImageView buttonInfo,
            @NonNull TextView buttonSubmit, @NonNull EditText inputSearch, @NonNull LinearLayout layoutButtonSubmit,
            @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutSearch,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView revLisFilter, @NonNull RecyclerView revListData,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound, @NonNull TextView title,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.buttonBack = buttonBack;
        this.buttonClear = buttonClear;
        this.buttonInfo = buttonInfo;
        this.buttonSubmit = buttonSubmit;
        this.inputSearch = inputSearch;
        this.layoutButtonSubmit = layoutButtonSubmit;
        this.layoutDataNotFound = layoutDataNotFound;
        this.layoutSearch = layoutSearch;
        this.progressBar = progressBar;
        this.revLisFilter = revLisFilter;
        this.revListData = revListData;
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

    @NonNull
    public static ActivityHistoryEscrowShippingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only controls the later addView. The inflater itself is always told not to
     * attach, so the root is added at most once. A true flag with a null parent fails at addView.
     */
    @NonNull
    public static ActivityHistoryEscrowShippingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_history_escrow_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryEscrowShippingBinding bind(@NonNull View rootView) {
        // Every lookup writes its id into this local first, so when a break leaves the block the
        // variable identifies the view that was not found.
        int id;
        missingId: {
            // The walk starts at btnSearch; if the layout lacks it, no other child is examined and
            // the error names btnSearch.
            id = R.id.btnSearch;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.buttonBack;
            ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            // view id of the clear button
            id = R.id.buttonClear;
            // Like the other lookups, this id is an R.id field.
            // The error path resolves it through getResourceName the same way.
            ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) {
                break missingId;
            }

            id = R.id.buttonInfo;
            ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
            if (buttonInfo == null) {
                break missingId;
            }

            id = R.id.buttonSubmit;
            TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.inputSearch;
            EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
            if (inputSearch == null) {
                break missingId;
            }

            id = R.id.layoutButtonSubmit;
            LinearLayout layoutButtonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonSubmit == null) {
                break missingId;
            }

            id = R.id.layoutDataNotFound;
            LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataNotFound == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // revLisFilter and revListData are distinct ids checked separately, so a layout that
            // provides only one of them still fails at the missing one.
            id = R.id.revLisFilter;
            RecyclerView revLisFilter = ViewBindings.findChildViewById(rootView, id);
            if (revLisFilter == null) {
                break missingId;
            }

            id = R.id.revListData;
            RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
            if (revListData == null) {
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

            // This is the last check: toolbar is bound as a RelativeLayout here, and the
            // constructor can run only after this lookup succeeds.
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Every one of the sixteen lookups has returned a view by this point; the cast on
            // rootView is the only remaining way this return can fail.
            return new ActivityHistoryEscrowShippingBinding((RelativeLayout) rootView, btnSearch, buttonBack,
                    buttonClear, buttonInfo, buttonSubmit, inputSearch, layoutButtonSubmit, layoutDataNotFound,
                    layoutSearch, progressBar, revLisFilter, revListData, swipeRefresh, textNotFound, title, toolbar);
        }
        // Worked case: btnSearch, buttonBack, buttonClear and buttonInfo are present but
        // buttonSubmit is missing. That leaves id equal to R.id.buttonSubmit, and the thrown
        // message ends with the resource name id/buttonSubmit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
