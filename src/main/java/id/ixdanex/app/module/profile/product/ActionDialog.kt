package id.ixdanex.app.module.profile.product

import android.view.View

/**
 * The action of an information dialog (UpdateProductNewActivity.showAlertInformation).
 */
object ActionDialog {
    interface OnClickListener {
        /**
         * [v] is the button pressed; [which] is DialogInterface.BUTTON_POSITIVE.
         */
        fun onClick(v: View, which: Int)
    }
}
