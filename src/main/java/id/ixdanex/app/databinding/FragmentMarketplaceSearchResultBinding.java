/*
 * Binds the fragment_marketplace_search_result layout: it keeps a final reference to the root
 * LinearLayout and to each child view it looks up by ID, following the same inflate-then-bind flow
 * as the marketplace binding. bind checks the children in a fixed order and either builds the
 * instance with all of them or throws with the resource name of the first one missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class FragmentMarketplaceSearchResultBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout; callers reach it through getRoot, and the cast in bind
     * guarantees the type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAddRequest;

    @NonNull
    public final LinearLayout buttonAddDemand;

    @NonNull
    public final TextView descTextError1;

    @NonNull
    public final TextView descTextError2;

    @NonNull
    public final TextView label1;

    @NonNull
    public final LinearLayout layoutAddRequest;

    @NonNull
    public final LinearLayout layoutEmpty;

    /**
     * Same FixFocusErrorNestedScrollView type as in the marketplace binding, so this layout must
     * also declare that class or a subclass under the nestedScrollView ID.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView revListFilterSearch;

    @NonNull
    public final RecyclerView revListRecommendation;

    @NonNull
    public final RecyclerView revListSearch;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup, and the field
     * offers only View methods.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final TextView textEmpty2;

    private FragmentMarketplaceSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddRequest,
            @NonNull LinearLayout buttonAddDemand, @NonNull TextView descTextError1, @NonNull TextView descTextError2,
            @NonNull TextView label1, @NonNull LinearLayout layoutAddRequest, @NonNull LinearLayout layoutEmpty,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revListFilterSearch,
            @NonNull RecyclerView revListRecommendation, @NonNull RecyclerView revListSearch, @NonNull View separator,
            @NonNull TextView textEmpty, @NonNull TextView textEmpty2) {
        this.rootView = rootView;
        this.btnAddRequest = btnAddRequest;
        this.buttonAddDemand = buttonAddDemand;
        this.descTextError1 = descTextError1;
        this.descTextError2 = descTextError2;
        this.label1 = label1;
        this.layoutAddRequest = layoutAddRequest;
        this.layoutEmpty = layoutEmpty;
        this.nestedScrollView = nestedScrollView;
        this.revListFilterSearch = revListFilterSearch;
        this.revListRecommendation = revListRecommendation;
        this.revListSearch = revListSearch;
        this.separator = separator;
        this.textEmpty = textEmpty;
        this.textEmpty2 = textEmpty2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, never the parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static FragmentMarketplaceSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketplaceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root, which bind
        // needs, while parent still shapes the root's layout params; attaching is done on the next
        // lines instead.
        View root = inflater.inflate(R.layout.fragment_marketplace_search_result, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketplaceSearchResultBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID kept for the error message.
        int id;
        // The labeled block holds the success path; any break falls through to the error after it,
        // with id naming the missing view.
        missingId: {
            id = R.id.btnAddRequest;
            TextView btnAddRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnAddRequest == null) {
                break missingId;
            }

            id = R.id.buttonAddDemand;
            LinearLayout buttonAddDemand = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddDemand == null) {
                break missingId;
            }

            id = R.id.descTextError1;
            TextView descTextError1 = ViewBindings.findChildViewById(rootView, id);
            if (descTextError1 == null) {
                break missingId;
            }

            id = R.id.descTextError2;
            TextView descTextError2 = ViewBindings.findChildViewById(rootView, id);
            if (descTextError2 == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.layoutAddRequest;
            LinearLayout layoutAddRequest = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddRequest == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.revListFilterSearch;
            RecyclerView revListFilterSearch = ViewBindings.findChildViewById(rootView, id);
            if (revListFilterSearch == null) {
                break missingId;
            }

            id = R.id.revListRecommendation;
            RecyclerView revListRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (revListRecommendation == null) {
                break missingId;
            }

            id = R.id.revListSearch;
            RecyclerView revListSearch = ViewBindings.findChildViewById(rootView, id);
            if (revListSearch == null) {
                break missingId;
            }

            id = R.id.separator;
            // Because the local is typed View, no narrowing cast happens here, so this check fails
            // only when no descendant has the ID.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Example: if separator is found but textEmpty is absent, id holds R.id.textEmpty at
            // the break, textEmpty2 is never searched, and the message reports textEmpty even if
            // textEmpty2 is missing too.
            id = R.id.textEmpty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            id = R.id.textEmpty2;
            TextView textEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty2 == null) {
                break missingId;
            }

            // Reached after all 14 lookups succeed; the cast throws ClassCastException if the
            // layout's top view is not a LinearLayout.
            return new FragmentMarketplaceSearchResultBinding((LinearLayout) rootView, btnAddRequest, buttonAddDemand,
                    descTextError1, descTextError2, label1, layoutAddRequest, layoutEmpty, nestedScrollView,
                    revListFilterSearch, revListRecommendation, revListSearch, separator, textEmpty, textEmpty2);
        }
        // Resolves the ID kept at the break into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
