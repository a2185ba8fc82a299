/*
 * Binds the layout shown when no seller bank is available, turning it into a set of typed view
 * fields. inflate inflates the layout and forwards its root to bind. bind finds the five required
 * children by id, one after another, and builds the instance only after every lookup has
 * succeeded. A missing child aborts with a NullPointerException whose message carries that child's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * View binding class for the custom_dialog_pick_seller_bank_not_found layout.
 */
public final class CustomDialogPickSellerBankNotFoundBinding implements ViewBinding {
    /**
     * The layout's outer view; bind assumes it is a LinearLayout and casts without a check.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final TextView buttonCreateBank;

    @NonNull
    public final LinearLayout layoutDataNotFound;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textNotFound;

    /**
     * Only bind calls this constructor, so each field is set to a view already checked for null.
     */
    private CustomDialogPickSellerBankNotFoundBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView buttonClose,
            @NonNull TextView buttonCreateBank,
            @NonNull LinearLayout layoutDataNotFound,
            @NonNull TextView textDesc,
            @NonNull TextView textNotFound) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonCreateBank = buttonCreateBank;
        this.layoutDataNotFound = layoutDataNotFound;
        this.textDesc = textDesc;
        this.textNotFound = textNotFound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate with a null parent and no attaching.
     */
    @NonNull
    public static CustomDialogPickSellerBankNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but attachToRoot false lets the layout root take layout parameters
     * from parent while the inflater still returns that root, which bind requires; addView then
     * attaches it only when asked. A null parent with attachToParent true throws
     * NullPointerException at addView.
     */
    @NonNull
    public static CustomDialogPickSellerBankNotFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog_pick_seller_bank_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order buttonClose, buttonCreateBank, layoutDataNotFound, textDesc,
     * textNotFound, and the first null one ends the search. Example: a layout lacking both
     * textDesc and textNotFound reports only textDesc.
     */
    @NonNull
    public static CustomDialogPickSellerBankNotFoundBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.buttonClose;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonCreateBank;
            TextView buttonCreateBank = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateBank == null) {
                break missingId;
            }

            id = R.id.layoutDataNotFound;
            LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataNotFound == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textNotFound;
            TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
            if (textNotFound == null) {
                break missingId;
            }

            return new CustomDialogPickSellerBankNotFoundBinding((LinearLayout) rootView, buttonClose,
                    buttonCreateBank, layoutDataNotFound, textDesc, textNotFound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
