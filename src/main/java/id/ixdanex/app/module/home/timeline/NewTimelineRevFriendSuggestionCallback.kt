/*
 * Handles the friend suggestion reply for the timeline. On a 200 with a non-empty list, it maps
 * each entry into a PartnerRecommendation and wraps them all in one adapter item with status_type
 * 2. It places that item in the fragment's items and diffs them into the adapter. The fragment
 * fields items, position_adapter_friend and isLayoutFriendAdded record where that item sits, so a
 * later refresh can remove or re-insert it. A failure, a non-200 status or null data shows the
 * not-found view only while the timeline is empty. A 200 with a list then requests product and
 * group chat suggestions.
 */
package id.ixdanex.app.module.home.timeline

import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.adapter.AdapterTimelineRev
import id.ixdanex.app.model.PartnerRecommendation
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewTimelineRevFriendSuggestionCallback(private val isRefresh: Boolean, private val isFromDetailUser: Boolean, private val fragment: NewTimelineRevFragment) : Callback<ResponseGetFriendSuggestionSchema> {

	override fun onResponse(call: Call<ResponseGetFriendSuggestionSchema>, response: Response<ResponseGetFriendSuggestionSchema>) {
		if (response.isSuccessful) {
			// A successful response is expected to carry a body; a null body throws here.
			val data = response.body()!!
			when (data.statusCode) {
				200 -> {
					if (data.data == null) {
						if (fragment.adapter_timeline.adapterItemCount == 0) {
							fragment.showDataNotFound(2)
						}
					} else {
						// Data Must Not Null
						val array_partner_recommendation = ArrayList<PartnerRecommendation>()

						if (data.data!!.isEmpty()) {
							if (fragment.adapter_timeline.adapterItemCount == 0) {
								fragment.showDataNotFound(2)
							}

							// An empty list still moves the timeline on to its next two sections.
							fragment.getRecommendationProducts(isRefresh)
							fragment.getGroupChatSuggestion(isRefresh)
						} else {
							// Data Must Not Empty
							var is_remove_find_friend = false

							if (isRefresh) {
								// Check & Remove Friend Suggestion Menu
								if (isFromDetailUser) {
									// Check Friend Suggestion Menu
									try {
										// On the detail-user path, the item at the stored position
										// is removed only if it is still a status_type 2 item, so
										// other posts there are kept. An out-of-range position is
										// caught and skips both removals.
										val item = fragment.adapter_timeline.getAdapterItem(fragment.position_adapter_friend)
										if (item.status_type != null) {
											if (item.status_type!! == 2) {
												fragment.adapter_timeline.remove(fragment.position_adapter_friend)
												fragment.isLayoutFriendAdded = false
												is_remove_find_friend = true
											}
										}

										// Check & Remove Friend Suggestion Item From Items
										// (Only When The Menu Check Above Succeeded)
										try {
											// This applies the same check to the backing list so
											// that it stays in step with the adapter.
											val item = fragment.items[fragment.position_adapter_friend]
											if (item.status_type != null) {
												if (item.status_type!! == 2) {
													fragment.items.removeAt(fragment.position_adapter_friend)
												}
											}
										} catch (e: Exception) {

										}
									} catch (e: Exception) {
									}
								} else {
									// Clearing the flag lets the block below add a suggestion item
									// again.
									fragment.isLayoutFriendAdded = false
								}
							}

							// Populate Data
							val adapter_timeline_ads = AdapterTimelineRev(fragment.activity, fragment)
							// Id 2 and status_type 2 mark this item as the suggestion block that
							// the removal checks look for.
							adapter_timeline_ads.id = 2L
							adapter_timeline_ads.status_type = 2

							for (item in data.data!!) {
								val partner_recommendation = PartnerRecommendation()
								partner_recommendation.id = item.friend_id

								// An entry without a user keeps only its friend id.
								if (item.user != null) {
									partner_recommendation.mutual_id = item.user!!.mutual?.id
									partner_recommendation.initiator_id = item.user!!.mutual?.initiator_id
									partner_recommendation.confirmed = item.user!!.mutual?.confirmed
									partner_recommendation.name = item.user!!.name
									partner_recommendation.username = item.user!!.username

									if (item.user!!.address != null) {
										partner_recommendation.location = item.user!!.address?.regency?.name
									}
								}

								if (item.user?.photos != null) {
									if (item.user?.photos!!.isNotEmpty()) {
										for (photo in item.user?.photos!!) {
											// Type 1 photos fill the profile picture and type 2
											// the cover, with updated_at as the signature; if
											// several photos share a type, the last one wins.
											if (photo.user_photo_type_id == 1L) {
												partner_recommendation.photo = photo.url
												partner_recommendation.signature_profile = photo.updated_at
											}
											if (photo.user_photo_type_id == 2L) {
												partner_recommendation.cover_photo = photo.url
												partner_recommendation.signature_cover = photo.updated_at
											}
										}
									}
								}

								array_partner_recommendation.add(partner_recommendation)
							}

							adapter_timeline_ads.array_partner_recommendation = array_partner_recommendation

							// Add Friend Suggestion Menu If Not Exists
							if (!fragment.isLayoutFriendAdded) {
								// Check Is Come From Detail User
								if (!isFromDetailUser) {
									// check if not post data
									if (fragment.adapter_timeline.adapterItemCount == 0) {
										// An empty timeline puts the block first and more than two
										// items put it at index 2; otherwise it is appended. For
										// example, two items give index 2 by appending, and one
										// item gives index 1.
										fragment.position_adapter_friend = 0
										fragment.items.add(adapter_timeline_ads)
									} else {
										if (fragment.adapter_timeline.adapterItemCount > 2) {
											fragment.position_adapter_friend = 2
											fragment.items.add(2, adapter_timeline_ads)
										} else {
											fragment.position_adapter_friend = fragment.adapter_timeline.adapterItemCount
											fragment.items.add(adapter_timeline_ads)
										}
									}
								} else {
									// On the detail-user path, the block is re-inserted only at
									// the spot it was just removed from.
									if (is_remove_find_friend) {
										fragment.items.add(fragment.position_adapter_friend, adapter_timeline_ads)
									}
								}

								fragment.isLayoutFriendAdded = true
							}

							// Set Data Ads Friend Suggestion
							FastAdapterDiffUtil.set(fragment.adapter_timeline.itemAdapter, fragment.items)

							// The items were diffed into the adapter just before, so the
							// suggestion block is in place when the data is shown.
							fragment.showData()

							fragment.getRecommendationProducts(isRefresh)
							fragment.getGroupChatSuggestion(isRefresh)
						}
					}
				}
				else -> {
					// A non-200 status is treated the same as an empty reply.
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

	override fun onFailure(call: Call<ResponseGetFriendSuggestionSchema>, t: Throwable) {
		// A cancelled call shows nothing. Otherwise the parsed failure message goes into a
		// snackbar, and any exception raised here is ignored.
		if (!call.isCanceled) {
			try {
				if (fragment.adapter_timeline.adapterItemCount == 0) {
					fragment.showDataNotFound(2)
				}

				fragment.activity.showCustomSnackbar(fragment.activity, fragment.binding.root, "" + Util.parseFailure(fragment.activity, t), true, 10)
			} catch (e: Exception) {
			}

		}
	}
}
