package id.ixdanex.app.module.profile.product

import id.ixdanex.app.adapter.AdapterSupplier

import java.util.Locale

import kotlin.jvm.internal.Lambda

/**
 * A blank constraint keeps every item. Otherwise any case-insensitive substring hit on name, pic
 * or phone matches; all three must be non-null.
 */
internal object SupplierFilter : Lambda<Boolean>(2), Function2<AdapterSupplier, CharSequence?, Boolean> {
    override fun invoke(item: AdapterSupplier, constraint: CharSequence?): Boolean {

        return if (constraint.toString().trim().isNotEmpty()) {
            item.name!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))
                    || item.pic!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))
                    || item.phone!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))
        } else {
            true
        }
    }

}
