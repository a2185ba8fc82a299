/*
 * Holds typed references to the views of one review-waiting row, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated tree to bind. Both paths end in bind, which finds each required child
 * by id and builds the immutable holder. If any required child is absent, bind throws instead of
 * returning a partial holder, so every public field is set once an instance exists.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * A view binding class for the layout defined in {@code item_adapter_review_waiting.xml}.
 */
public final class ItemAdapterReviewWaitingBinding implements ViewBinding {

    /**
     * Same object as itemAdapterReviewWaiting; bind casts the root view to LinearLayout for both
     * fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnGiveReview;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout itemAdapterReviewWaiting;

    @NonNull
    public final RelativeLayout layoutProduct;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView productPhoto;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemAdapterReviewWaitingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnGiveReview, @NonNull TextView date,
            @NonNull LinearLayout itemAdapterReviewWaiting,
            @NonNull RelativeLayout layoutProduct, @NonNull TextView name,
            @NonNull ImageView productPhoto) {
        this.rootView = rootView;
        this.btnGiveReview = btnGiveReview;
        this.date = date;
        this.itemAdapterReviewWaiting = itemAdapterReviewWaiting;
        this.layoutProduct = layoutProduct;
        this.name = name;
        this.productPhoto = productPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterReviewWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout parameters from a container
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterReviewWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate only so the root's layout attributes are resolved against
        // it. Attaching is always deferred here and done below by addView, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_adapter_review_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterReviewWaitingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // naming the first absent view in the order btnGiveReview, date, layoutProduct, name,
        // productPhoto.
        missingId: {
            id = R.id.btnGiveReview;
            LinearLayout btnGiveReview = ViewBindings.findChildViewById(rootView, id);
            if (btnGiveReview == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // Needs no null check because the root itself is this view; a root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout itemAdapterReviewWaiting = (LinearLayout) rootView;

            id = R.id.layoutProduct;
            RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
            if (layoutProduct == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.productPhoto;
            ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
            if (productPhoto == null) {
                break missingId;
            }

            return new ItemAdapterReviewWaitingBinding((LinearLayout) rootView, btnGiveReview, date,
                    itemAdapterReviewWaiting, layoutProduct, name, productPhoto);
        }
        // For example, if date is absent, id still holds R.id.date and the message ends with its
        // full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
