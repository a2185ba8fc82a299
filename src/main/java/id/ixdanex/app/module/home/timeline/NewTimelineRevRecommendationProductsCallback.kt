package id.ixdanex.app.module.home.timeline

import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.adapter.AdapterTimelineRev
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds the product recommendation row, which uses status_type 3 and position_adapter_product and
 * is placed at index 7.
 */
class NewTimelineRevRecommendationProductsCallback(private val isRefresh: Boolean, private val fragment: NewTimelineRevFragment) : Callback<ResponseGetListProductQuerySchema> {

	override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
		if (response.isSuccessful) {
			val data = response.body()!!
			when (data.statusCode) {
				200 -> {
					if (data.data?.result == null) {
						if (fragment.adapter_timeline.adapterItemCount == 0) {
							fragment.showDataNotFound(2)
						}
					} else {
						if (data.data!!.result!!.isEmpty()) {
							if (fragment.adapter_timeline.adapterItemCount == 0) {
								fragment.showDataNotFound(2)
							}
						} else {
							if (isRefresh) {
								// Check & Remove Recommendation Products Menu
								// getItem gives no row past the end: a timeline refresh rebuilds a
								// short feed without the old row. Whether or not a status_type 3
								// row sits at the stored index, the flag is cleared, so a fresh row
								// is inserted below.
								val item = fragment.adapter_timeline.getItem(fragment.position_adapter_product)
								if (item?.status_type != null && item.status_type!! == 3) {
									fragment.adapter_timeline.remove(fragment.position_adapter_product)
									fragment.isLayoutProductAdded = false
								} else {
									fragment.isLayoutProductAdded = false
								}
							}

							// Populate Data
							val adapter_timeline_ads = AdapterTimelineRev(fragment.activity, fragment)
							adapter_timeline_ads.id = 3L
							adapter_timeline_ads.status_type = 3
							adapter_timeline_ads.array_product = data.data!!.result!!

							// Add Recommendation Product Menu If Not Exists
							if (!fragment.isLayoutProductAdded) {
								// check if not post data
								if (fragment.adapter_timeline.adapterItemCount == 0) {
									fragment.position_adapter_product = 0
									fragment.items.add(adapter_timeline_ads)
								} else {
									// With 12 items the row goes to index 7. With 4 items it is
									// appended at index 4.
									if (fragment.adapter_timeline.adapterItemCount > 7) {
										fragment.position_adapter_product = 7
										fragment.items.add(7, adapter_timeline_ads)
									} else {
										fragment.position_adapter_product = fragment.adapter_timeline.adapterItemCount
										fragment.items.add(adapter_timeline_ads)
									}
								}

								fragment.isLayoutProductAdded = true
							}

							// The data view is shown before the diff is applied.
							fragment.showData()

							// Set Data Ads Product Suggestion
							FastAdapterDiffUtil.set(fragment.adapter_timeline.itemAdapter, fragment.items)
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
		// Cancelled calls are skipped. Otherwise an error snackbar is shown, and the empty state
		// too if the timeline has no items.
		if (!call.isCanceled) {
			try {
				fragment.activity.showCustomSnackbar(fragment.activity, fragment.binding.root, "" + Util.parseFailure(fragment.activity, t), true, 10)
				if (fragment.adapter_timeline.adapterItemCount == 0) {
					fragment.showDataNotFound(2)
				}
			} catch (e: Exception) {
			}

		}
	}
}
