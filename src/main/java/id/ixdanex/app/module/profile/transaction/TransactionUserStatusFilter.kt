package id.ixdanex.app.module.profile.transaction

import android.graphics.PorterDuff
import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus
import id.ixdanex.app.databinding.CustomDialogFilterTransactionStatusUserBinding
import kotlin.jvm.internal.Ref

/**
 * Click handler for filter options; type selects what the click sets: 0 status code, 1 product
 * type, 2 date range.
 */
class TransactionUserStatusFilter(
    val adapterOption: Ref.ObjectRef<ItemAdapter<AdapterFilterTransactionStatus>>,
    val type: Int,
    val activity: TransactionUserActivity,
    val binding: Ref.ObjectRef<CustomDialogFilterTransactionStatusUserBinding>,
) : Function4<View?, IAdapter<AdapterFilterTransactionStatus>, AdapterFilterTransactionStatus, Int, Boolean> {

    @Suppress("NestedBlockDepth")
    override fun invoke(
        view: View?,
        adapter: IAdapter<AdapterFilterTransactionStatus>,
        item: AdapterFilterTransactionStatus,
        position: Int
    ): Boolean {
        // Single selection: only the clicked id gets status true, and every other item is reset to
        // false.
        adapterOption.element.adapterItems.forEach { res ->
            if (item.id == res.id) {
                res.status = true
                if (type == 0) {
                    // Option ids map to status strings sent to the activity; ids outside 1–8
                    // change no status.
                    when (item.id) {
                        1 -> {
                            activity.setStatus("")
                        }

                        2 -> {
                            activity.setStatus("0")
                        }

                        3 -> {
                            activity.setStatus("1")
                        }

                        4 -> {
                            activity.setStatus("4")
                        }

                        5 -> {
                            activity.setStatus("11")
                        }

                        6 -> {
                            activity.setStatus("12")
                        }

                        7 -> {
                            activity.setStatus("6")
                        }

                        8 -> {
                            activity.setStatus("-1")
                        }
                    }
                } else if (type == 1) {
                    if (item.id == 0) {
                        activity.setProductType("")
                    } else {
                        // Ids 1–3 all collapse to product type "3" and larger ids pass through
                        // unchanged, e.g. id 5 sends "5".
                        var productType = item.id.toString()
                        if (item.id!! < 4) {
                            productType = "3"
                        }
                        activity.setProductType(productType)
                    }
                } else if (type == 2) {
                    if (item.id == 1) {
                        activity.set90DateAgo(false)
                        activity.set30DateAgo(false)
                        activity.setStartDate("")
                        activity.setEndDate("")
                    } else if (item.id == 2) {
                        activity.set90DateAgo(true)
                        activity.set30DateAgo(false)
                        activity.setStartDate(activity.getDate90Ago())
                    } else if (item.id == 3) {
                        activity.set90DateAgo(false)
                        activity.set30DateAgo(true)
                        activity.setStartDate(activity.getDate30Ago())
                    } else if (item.id == 4) {
                        // Id 4 gives the date values the primary colour and their icons and labels
                        // grey2. Other ids besides 1–3 turn all of these grey.
                        activity.set90DateAgo(false)
                        activity.set30DateAgo(false)
                        binding.element.iconStart.setColorFilter(
                            activity.resources.getColor(R.color.grey2),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.element.labelDateStart.setTextColor(
                            activity.resources.getColor(
                                R.color.grey2
                            )
                        )
                        binding.element.dateStart.setTextColor(
                            activity.resources.getColor(
                                R.color.colorPrimary
                            )
                        )
                        binding.element.iconEnd.setColorFilter(
                            activity.resources.getColor(R.color.grey2),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.element.labelDateEnd.setTextColor(
                            activity.resources.getColor(
                                R.color.grey2
                            )
                        )
                        binding.element.dateEnd.setTextColor(
                            activity.resources.getColor(
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        binding.element.iconStart.setColorFilter(
                            activity.resources.getColor(R.color.grey),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.element.labelDateStart.setTextColor(
                            activity.resources.getColor(
                                R.color.grey
                            )
                        )
                        binding.element.dateStart.setTextColor(activity.resources.getColor(R.color.grey))
                        binding.element.iconEnd.setColorFilter(
                            activity.resources.getColor(R.color.grey),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.element.labelDateEnd.setTextColor(
                            activity.resources.getColor(
                                R.color.grey
                            )
                        )
                        binding.element.dateEnd.setTextColor(activity.resources.getColor(R.color.grey))
                    }
                }
            } else {
                res.status = false
            }
        }

        // Returning false leaves the click unconsumed, so FastAdapter's other click handling still
        // runs.
        return false
    }
}
