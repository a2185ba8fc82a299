/*
 * Adds a recommended-products row (id 3, status_type 3) holding data.result to
 * NewTimelineFragment's timeline adapter. It stores the row's index in position_adapter_product
 * and uses isLayoutProductAdded to avoid adding the row twice. Unlike the friend and group rows
 * there is no detail-user path: a refresh just clears the flag so a new row is placed. Any
 * response without products, an HTTP error or a failure shows the empty state only when the
 * timeline has no items; failures also raise a snackbar.
 */
package id.ixdanex.app.module.home.timeline

import id.ixdanex.app.adapter.AdapterTimeline
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendationProductsCallback(
    private val isRefresh: Boolean,
    private val fragment: NewTimelineFragment
) : Callback<ResponseGetListProductQuerySchema> {

    override fun onResponse(call: Call<ResponseGetListProductQuerySchema>,
                            response: Response<ResponseGetListProductQuerySchema>) {
        if (response.isSuccessful) {
            // The body is asserted non-null, so a successful response without one throws.
            val result = response.body()!!
            when (result.statusCode) {
                200 -> {
                    val data = result.data
                    val productList = data?.result
                    // A missing or empty list goes to the empty-state branch.
                    if (productList != null && productList.isNotEmpty()) {
                        if (isRefresh) {
                            fragment.isLayoutProductAdded = false
                        }

                        // set recommendation product
                        val adapterTimeline = AdapterTimeline(fragment.activity, fragment)
                        adapterTimeline.id = 3L
                        adapterTimeline.status_type = 3
                        adapterTimeline.array_product = productList

                        if (!fragment.isLayoutProductAdded) {
                            // Placement: 0 items puts the row at 0, 3 items append it at index 3,
                            // and 10 items insert it at index 7; exactly 7 items also append it at
                            // 7.
                            when {
                                fragment.adapter_timeline.adapterItemCount == 0 -> {
                                    fragment.position_adapter_product = 0
                                    fragment.adapter_timeline.add(adapterTimeline)
                                }
                                fragment.adapter_timeline.adapterItemCount > 7 -> {
                                    fragment.position_adapter_product = 7
                                    fragment.adapter_timeline.add(7, adapterTimeline)
                                }
                                else -> {
                                    fragment.position_adapter_product = fragment.adapter_timeline.adapterItemCount
                                    fragment.adapter_timeline.add(adapterTimeline)
                                }
                            }
                            // The flag is set after insertion so later non-refresh responses skip
                            // this block.
                            fragment.isLayoutProductAdded = true
                        }

                        fragment.showData()
                    } else {
                        if (fragment.adapter_timeline.adapterItemCount == 0) {
                            fragment.showDataNotFound(2)
                        }
                    }
                }
                else -> {
                    if (fragment.adapter_timeline.adapterItemCount == 0) {
                        fragment.showDataNotFound(2)
                    }
                }
            }
        } else {
            if (fragment.adapter_timeline.adapterItemCount == 0) {
                fragment.showDataNotFound(2)
            }
        }
    }

    override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
        // Cancelled calls are ignored. Here the snackbar comes before the empty-state check, so an
        // exception from the snackbar skips that check; any exception is swallowed.
        if (!call.isCanceled) {
            try {
                fragment.activity.showCustomSnackbar(fragment.activity, fragment.binding.root, "" +
                        Util.parseFailure(fragment.activity, t), true, 10)
                if (fragment.adapter_timeline.adapterItemCount == 0) {
                    fragment.showDataNotFound(2)
                }
            } catch (_: Exception) {
            }
        }
    }
}
