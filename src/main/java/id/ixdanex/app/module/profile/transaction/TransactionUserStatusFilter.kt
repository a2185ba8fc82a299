/*
 * Handles taps in a transaction filter dialog's option list. A tap marks the tapped option
 * selected and every other option unselected. Depending on the filter kind, it then writes the
 * matching filter value into the activity's status, productType or date fields, or recolors the
 * dialog's date-range controls. The adapter and the dialog binding are held through Ref.ObjectRef,
 * so invoke reads whatever element each holds at click time, and both must be set before the first
 * tap.
 */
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
 * type picks the branch: 0 sets status, 1 sets productType and 2 handles the date range. Any other
 * value only updates the selection flags.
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
        // Matching is by id, and the type-specific work runs inside the loop. If several items
        // share the tapped id, all of them are selected and the branch runs once for each.
        adapterOption.element.adapterItems.forEach { res ->
            if (item.id == res.id) {
                res.setStatus(true)
                // Ids 1 to 8 map to fixed status codes, e.g. id 5 sets "11" and id 1 sets an empty
                // string. Any other id changes the selection but leaves status as it was.
                if (type == 0) {
                    when (item.id) {
                        1 -> {
                            activity.status = ""
                        }

                        2 -> {
                            activity.status = "0"
                        }

                        3 -> {
                            activity.status = "1"
                        }

                        4 -> {
                            activity.status = "4"
                        }

                        5 -> {
                            activity.status = "11"
                        }

                        6 -> {
                            activity.status = "12"
                        }

                        7 -> {
                            activity.status = "6"
                        }

                        8 -> {
                            activity.status = "-1"
                        }
                    }
                } else if (type == 1) {
                    // Id 0 clears productType. Ids below 4 all collapse to "3", and ids of 4 or
                    // more are passed on as their own number: id 2 gives "3", id 5 gives "5".
                    if (item.id == 0) {
                        activity.productType = ""
                    } else {
                        var productType = item.id.toString()
                        if (item.id!! < 4) {
                            productType = "3"
                        }
                        activity.productType = productType
                    }
                } else if (type == 2) {
                    // Id 1 clears both preset flags and both dates. Ids 2 and 3 set the matching
                    // flag and copy the activity's precomputed 90- or 30-day-ago start date, but
                    // leave endDate untouched.
                    if (item.id == 1) {
                        activity.is90DateAgo = false
                        activity.is30DateAgo = false
                        activity.startDate = ""
                        activity.endDate = ""
                    } else if (item.id == 2) {
                        activity.is90DateAgo = true
                        activity.is30DateAgo = false
                        activity.startDate = activity.date90Ago
                    } else if (item.id == 3) {
                        activity.is90DateAgo = false
                        activity.is30DateAgo = true
                        activity.startDate = activity.date30Ago
                    } else if (item.id == 4) {
                        activity.is90DateAgo = false
                        activity.is30DateAgo = false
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
                        // Any other id greys out all six date controls. The flags and dates keep
                        // their previous values.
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
                res.setStatus(false)
            }
        }

        // Always false. For a FastAdapter click listener, that means the click is not reported as
        // consumed.
        return false
    }
}
