/*
 * Handles a tap on an option in the transaction filter dialog. The tapped option becomes the only
 * selected one, and the matching filter field on NewTransactionUserFragment is updated. The type
 * chosen at construction decides which field changes: 0 sets status, 1 sets productType, and 2
 * sets the date flags and dates or recolours the dialog's date pickers. The adapter and dialog
 * binding are read through ObjectRefs, so their elements must be set before the first tap.
 */
package id.ixdanex.app.module.new_marketplace

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus
import id.ixdanex.app.databinding.CustomDialogFilterTransactionStatusUserBinding
import kotlin.jvm.internal.Ref

/**
 * The signature matches a FastAdapter click listener: view, adapter, item and position.
 */
class TransactionFilterClickAction(private val adapterOptionRef: Ref.ObjectRef<ItemAdapter<AdapterFilterTransactionStatus>>, private val type: Int, private val fragment: NewTransactionUserFragment, private val bindingRef: Ref.ObjectRef<CustomDialogFilterTransactionStatusUserBinding>): (View?, IAdapter<AdapterFilterTransactionStatus>, AdapterFilterTransactionStatus, Int) -> Boolean {
    override fun invoke(
        view: View?,
        itemAdapter: IAdapter<AdapterFilterTransactionStatus>,
        item: AdapterFilterTransactionStatus,
        position: Int
    ): Boolean {
        // Single selection by id. Every entry whose id equals the tapped item's id is marked
        // selected, and all others are cleared.
        for (filterItem in adapterOptionRef.element.adapterItems) {
            if (item.id == filterItem.id) {
                filterItem.setStatus(true)
                when(type) {
                    0 -> {
                        // Maps an option id to a status code string. For example, id 5 gives "11",
                        // and id 1 gives "", which clears the status filter. Ids outside 1 to 8
                        // leave status unchanged.
                        when (item.id) {
                            1 -> fragment.status = ""
                            2 -> fragment.status = "0"
                            3 -> fragment.status = "1"
                            4 -> fragment.status = "4"
                            5 -> fragment.status = "11"
                            6 -> fragment.status = "12"
                            7 -> fragment.status = "6"
                            8 -> fragment.status = "5"
                        }
                    }
                    1 -> {
                        // Id 0 stands for no type filter and gives an empty string. Any other id
                        // is used as its decimal text, so id 3 gives "3".
                        if (item.id != 0)
                            fragment.productType = item.id.toString()
                        else
                            fragment.productType = ""
                    }
                    2 -> {
                        when (item.id) {
                            // Clears both preset flags and both dates, which removes the date
                            // filter.
                            1 -> {
                                fragment.is90DateAgo = false
                                fragment.is30DateAgo = false
                                fragment.startDate = ""
                                fragment.endDate = ""

                            }
                            // Sets only the start to the 90-day-ago date. endDate keeps whatever
                            // value it had before.
                            2 -> {
                                fragment.is90DateAgo = true
                                fragment.is30DateAgo = false
                                fragment.startDate = fragment.date90Ago
                            }
                            // Same as the 90-day case, but with the 30-day-ago date and flag.
                            3 -> {
                                fragment.is90DateAgo = false
                                fragment.is30DateAgo = true
                                fragment.startDate = fragment.date30Ago
                            }
                            // Clears both preset flags but keeps startDate and endDate. It colours
                            // the start and end pickers as active: grey2 icons and labels, with
                            // primary-coloured date text.
                            4 -> {
                                fragment.is90DateAgo = false
                                fragment.is30DateAgo = false
                                bindingRef.element.iconStart.setColorFilter(
                                    fragment.resources.getColor(
                                        R.color.grey2
                                    ), android.graphics.PorterDuff.Mode.SRC_IN)
                                bindingRef.element.labelDateStart.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.grey2
                                    )
                                )
                                bindingRef.element.dateStart.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.colorPrimary
                                    )
                                )
                                bindingRef.element.iconEnd.setColorFilter(
                                    fragment.resources.getColor(
                                        R.color.grey2
                                    ), android.graphics.PorterDuff.Mode.SRC_IN)
                                bindingRef.element.labelDateEnd.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.grey2
                                    )
                                )
                                bindingRef.element.dateEnd.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.colorPrimary
                                    )
                                )
                            }
                            else -> {
                                // Any other id greys out both pickers and leaves the flags and
                                // dates as they were.
                                bindingRef.element.iconStart.setColorFilter(
                                    fragment.resources.getColor(
                                        R.color.grey
                                    ), android.graphics.PorterDuff.Mode.SRC_IN)
                                bindingRef.element.labelDateStart.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.grey
                                    )
                                )
                                bindingRef.element.dateStart.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.grey
                                    )
                                )
                                bindingRef.element.iconEnd.setColorFilter(
                                    fragment.resources.getColor(
                                        R.color.grey
                                    ), android.graphics.PorterDuff.Mode.SRC_IN)
                                bindingRef.element.labelDateEnd.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.grey
                                    )
                                )
                                bindingRef.element.dateEnd.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.grey
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                // Deselects every other entry so that only the tapped option stays marked.
                filterItem.setStatus(false)
            }
        }
        // Returning false leaves the click unconsumed, so FastAdapter's own click handling still
        // runs.
        return false
    }
}
