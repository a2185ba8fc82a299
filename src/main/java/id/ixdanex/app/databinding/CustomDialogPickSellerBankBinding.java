/*
 * Maps the seller-bank picker dialog layout onto typed view references. Callers get an instance
 * through either inflate overload, which both end in bind, or call bind on a view inflated
 * elsewhere. bind looks up six child views by id in a fixed order and passes them to the private
 * constructor, so an instance exists only when all were found; otherwise it throws, naming the
 * first missing id.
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

/**
 * View binding class for the custom_dialog_pick_seller_bank layout.
 */
public final class CustomDialogPickSellerBankBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to LinearLayout, so a layout with another root
     * type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonAddBank;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final TextView buttonSend;

    @NonNull
    public final RecyclerView revListData;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textFee;

    private CustomDialogPickSellerBankBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonAddBank,
            @NonNull ImageView buttonClose,
            @NonNull TextView buttonSend,
            @NonNull RecyclerView revListData,
            @NonNull TextView textDesc,
            @NonNull TextView textFee) {
        this.rootView = rootView;
        this.buttonAddBank = buttonAddBank;
        this.buttonClose = buttonClose;
        this.buttonSend = buttonSend;
        this.revListData = revListData;
        this.textDesc = textDesc;
        this.textFee = textFee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the layout root's layout parameters are not applied to any
     * container.
     */
    @NonNull
    public static CustomDialogPickSellerBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false even when attaching, because with true it would return the parent
     * rather than the layout root that bind needs; the root is then added by hand. When
     * attachToParent is true, parent must not be null, or addView throws NullPointerException.
     */
    @NonNull
    public static CustomDialogPickSellerBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog_pick_seller_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * On the first null lookup, break leaves the labelled block with id still set to that view.
     * Example: if buttonAddBank and buttonClose are found but buttonSend is not, the message names
     * buttonSend, and textDesc and textFee are never looked up.
     */
    @NonNull
    public static CustomDialogPickSellerBankBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.buttonAddBank;
            TextView buttonAddBank = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddBank == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonSend;
            TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.revListData;
            RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
            if (revListData == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.textFee;
            TextView textFee = ViewBindings.findChildViewById(rootView, id);
            if (textFee == null) {
                break missingId;
            }

            return new CustomDialogPickSellerBankBinding((LinearLayout) rootView, buttonAddBank,
                    buttonClose, buttonSend, revListData, textDesc, textFee);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
