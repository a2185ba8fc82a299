/*
 * Binds the demand pop-up layout, which holds an OK button, an image, a
 * FixFocusErrorNestedScrollView and a RecyclerView, to public fields. Both inflate overloads
 * inflate the layout and defer to bind. bind looks up the four views by id in declaration order
 * and constructs the binding only when none is null. The first absent view causes a
 * NullPointerException that names it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * View binding class for the custom_dialog_pop_up_demand layout.
 */
public final class CustomDialogPopUpDemandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonOk;

    @NonNull
    public final ImageView image;

    /**
     * If the view found at this id is of another class, the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final FixFocusErrorNestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView revListData;

    private CustomDialogPopUpDemandBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonOk,
            @NonNull ImageView image,
            @NonNull FixFocusErrorNestedScrollView nestedScrollView,
            @NonNull RecyclerView revListData) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.image = image;
        this.nestedScrollView = nestedScrollView;
        this.revListData = revListData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so nothing is attached.
     */
    @NonNull
    public static CustomDialogPopUpDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false goes to the inflater so it returns the layout root, not parent; parent still supplies
     * layout parameters, and addView attaches the root only on request. A null parent with
     * attachToParent true fails at addView.
     */
    @NonNull
    public static CustomDialogPopUpDemandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog_pop_up_demand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: in a layout lacking the image view, buttonOk is found, then the search stops with
     * id left at R.id.image. nestedScrollView and revListData are not looked up, and the message
     * names image.
     */
    @NonNull
    public static CustomDialogPopUpDemandBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.buttonOk;
            TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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

            return new CustomDialogPopUpDemandBinding((LinearLayout) rootView, buttonOk, image,
                    nestedScrollView, revListData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
