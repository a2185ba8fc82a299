/*
 * Retrofit callback that puts one group-chat suggestion row (an AdapterTimelineRev with id 4 and
 * status_type 4) into the timeline of NewTimelineRevFragment. Only a successful 200 answer with a
 * non-empty result list does anything; every other answer and any failure leave the timeline as it
 * was. The shared state is the fragment's items list, position_adapter_group and
 * isLayoutGroupAdded. A refresh first clears the flag and may drop the old row. A new row is then
 * inserted into items, and the whole list is pushed to adapter_timeline through
 * FastAdapterDiffUtil.
 */
package id.ixdanex.app.module.home.timeline

import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.adapter.AdapterTimelineRev
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewTimelineRevGroupChatSuggestionCallback(private val isRefresh: Boolean, private val isFromDetailUser: Boolean, private val fragment: NewTimelineRevFragment) : Callback<ResponseSearchGroupChatSchema> {

	override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
		if (response.isSuccessful) {
			val data = response.body()!!
			when (data.statusCode) {
				200 -> {
					if (data.data != null) {
						if (data.data!!.result.isNotEmpty()) {
							// Set only when a detail-user refresh found and removed the old row.
							// In detail-user mode the new row goes back only in that case, at the
							// same index.
							var is_remove_find_group = false

							if (isRefresh) {
								// Check & Remove Group Suggestion Menu
								if (isFromDetailUser) {
									// Check Group Suggestion Menu
									try {
										val item = fragment.adapter_timeline.getAdapterItem(fragment.position_adapter_group)
										if (item.status_type != null) {
											if (item.status_type!! == 4) {
												fragment.adapter_timeline.remove(fragment.position_adapter_group)
												fragment.isLayoutGroupAdded = false
												is_remove_find_group = true
											}
										}

										// Check & Remove Group Suggestion Item From Items
										// (Only When The Menu Check Above Succeeded)
										try {
											// Runs whenever the adapter read and check above did
											// not throw, whatever that row's status_type was, but
											// drops from items only a row whose status_type is 4.
											val item = fragment.items[fragment.position_adapter_group]
											if (item.status_type != null) {
												if (item.status_type!! == 4) {
													fragment.items.removeAt(fragment.position_adapter_group)
												}
											}
										} catch (e: Exception) {
										}
									} catch (e: Exception) {
									}

								} else {
									// Outside the detail-user screen a refresh only clears the
									// flag, without touching items, so the block below inserts a
									// new row.
									fragment.isLayoutGroupAdded = false
								}
							}

							// Populate Data
							val adapter_timeline_ads = AdapterTimelineRev(fragment.activity, fragment)
							adapter_timeline_ads.id = 4L
							adapter_timeline_ads.status_type = 4
							adapter_timeline_ads.array_group = data.data!!.result

							// Add Group Suggestion Menu If Not Exists
							if (!fragment.isLayoutGroupAdded) {
								// Check Is Come From Detail User
								if (!isFromDetailUser) {
									// check if not post data
									if (fragment.adapter_timeline.adapterItemCount == 0) {
										fragment.position_adapter_group = 0
										fragment.items.add(adapter_timeline_ads)
									} else {
										// The index comes from adapter_timeline but is used on
										// items, so both are taken to hold the same rows. With 10
										// rows the suggestion lands at index 3; with 2 rows it is
										// appended at index 2.
										if (fragment.adapter_timeline.adapterItemCount > 3) {
											fragment.position_adapter_group = 3
											fragment.items.add(3, adapter_timeline_ads)
										} else {
											fragment.position_adapter_group = fragment.adapter_timeline.adapterItemCount
											fragment.items.add(adapter_timeline_ads)
										}
									}
								} else {
									// When nothing was removed, the flag is still set true below,
									// yet no row is added on this screen.
									if (is_remove_find_group) {
										fragment.items.add(fragment.position_adapter_group, adapter_timeline_ads)
									}
								}

								fragment.isLayoutGroupAdded = true
							}

							// Set Data Ads Group Suggestion
							FastAdapterDiffUtil.set(fragment.adapter_timeline.itemAdapter, fragment.items)
						}
					}
				}
				else -> {
				}
			}
		}
	}

	override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {}
}
