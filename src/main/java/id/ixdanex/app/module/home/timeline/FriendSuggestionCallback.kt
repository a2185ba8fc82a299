/*
 * Turns the friend-suggestion response into one AdapterTimeline row (id 2, status_type 2) holding
 * a PartnerRecommendation per entry, and places that row in NewTimelineFragment's timeline
 * adapter. The fragment fields position_adapter_friend and isLayoutFriendAdded are shared state:
 * they record where the row sits and stop it being added twice. A 200 response with a data list,
 * empty or not, then requests recommended products and group chat suggestions with the same
 * isRefresh. Null data, other status codes, HTTP errors and failures end the chain, and they show
 * the empty state only when the timeline has no items.
 */
package id.ixdanex.app.module.home.timeline

import id.ixdanex.app.adapter.AdapterTimeline
import id.ixdanex.app.model.PartnerRecommendation
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendSuggestionCallback(
    private val isRefresh: Boolean,
    private val isFromDetailUser: Boolean,
    private val fragment: NewTimelineFragment
) : Callback<ResponseGetFriendSuggestionSchema> {

    override fun onResponse(call: Call<ResponseGetFriendSuggestionSchema>,
                            response: Response<ResponseGetFriendSuggestionSchema>) {
        if (response.isSuccessful) {
            // A successful response without a body throws here, since the body is asserted
            // non-null.
            val result = response.body()!!
            when (result.statusCode) {
                200 -> {
                    val data = result.data
                    val listPartnerRecommendation = ArrayList<PartnerRecommendation>()
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            // Set only when the previous friend row was taken out, so the new row
                            // can be put back at the same index further down.
                            var remove = false

                            if (isRefresh) {
                                // Coming from a user's detail, the old row is removed only if the
                                // item at the stored index still has status_type 2. Any exception,
                                // such as a failed cast, is swallowed and leaves remove false and
                                // the flag unchanged.
                                if (isFromDetailUser) {
                                    try {
                                        val adapterItem = fragment.adapter_timeline.getAdapterItem(fragment.position_adapter_friend) as AdapterTimeline
                                        val statusType = adapterItem.status_type
                                        if (statusType != null && statusType == 2) {
                                            fragment.adapter_timeline.remove(fragment.position_adapter_friend)
                                            remove = true
                                            fragment.isLayoutFriendAdded = false
                                        }
                                    } catch (_: Exception) {
                                    }
                                } else {
                                    // A plain refresh only clears the flag, so the insertion step
                                    // below runs again.
                                    fragment.isLayoutFriendAdded = false
                                }
                            }

                            // set adapter timeline
                            val adapterTimeline = AdapterTimeline(fragment.activity, fragment)
                            // status_type 2 is what the refresh check above matches to find this
                            // row again.
                            adapterTimeline.id = 2L
                            adapterTimeline.status_type = 2
                            for (datum in data) {
                                val partnerRecommendation = PartnerRecommendation()
                                partnerRecommendation.id = datum.friend_id
                                // set partner from data user
                                if (datum.user != null) {
                                    val user = datum.user
                                    partnerRecommendation.mutual_id = user?.mutual?.id
                                    partnerRecommendation.initiator_id = user?.mutual?.initiator_id
                                    partnerRecommendation.confirmed = user?.mutual?.confirmed
                                    partnerRecommendation.name = user?.name
                                    partnerRecommendation.username = user?.username
                                    // set address partner
                                    if (user!!.address != null) {
                                        val addressPartner = user.address
                                        partnerRecommendation.location = addressPartner?.regency?.name
                                    }
                                }

                                // set partner for photos
                                val photos = datum.user?.photos
                                if (photos != null && photos.isNotEmpty()) {
                                    // Type 1 photos fill the profile fields and type 2 photos fill
                                    // the cover fields; if several photos share a type, the last
                                    // one in the list wins.
                                    for (photosItem in photos) {
                                        // set profile photo
                                        if (photosItem.user_photo_type_id == 1L) {
                                            partnerRecommendation.photo = photosItem.url
                                            partnerRecommendation.signature_profile = photosItem.updated_at
                                        }
                                        // set cover photo
                                        if (photosItem.user_photo_type_id == 2L) {
                                            partnerRecommendation.cover_photo = photosItem.url
                                            partnerRecommendation.signature_cover = photosItem.updated_at
                                        }
                                    }
                                }

                                listPartnerRecommendation.add(partnerRecommendation)
                            }

                            adapterTimeline.array_partner_recommendation = listPartnerRecommendation

                            // Outside the detail flow the row goes right after the first item:
                            // with 0 items it is added at 0, with 1 item it is appended at 1, and
                            // with 5 items it is inserted at index 1, pushing the rest down.
                            if (!fragment.isLayoutFriendAdded) {
                                if (!isFromDetailUser) {
                                    when {
                                        fragment.adapter_timeline.adapterItemCount == 0 -> {
                                            fragment.position_adapter_friend = 0
                                            fragment.adapter_timeline.add(adapterTimeline)
                                        }
                                        fragment.adapter_timeline.adapterItemCount > 1 -> {
                                            fragment.position_adapter_friend = 1
                                            fragment.adapter_timeline.add(1, adapterTimeline)
                                        }
                                        else -> {
                                            fragment.position_adapter_friend = fragment.adapter_timeline.adapterItemCount
                                            fragment.adapter_timeline.add(adapterTimeline)
                                        }
                                    }
                                } else {
                                    // In the detail flow the row is re-added only where the old
                                    // one was removed; otherwise nothing is inserted.
                                    if (remove) {
                                        fragment.adapter_timeline.add(fragment.position_adapter_friend, adapterTimeline)
                                    }
                                }
                                // Set even when the detail flow inserted nothing, so a later
                                // non-refresh response adds no row.
                                fragment.isLayoutFriendAdded = true
                            }

                            fragment.showData()
                            // Both follow-up requests are started only after this row is in place,
                            // and both get the same isRefresh.
                            fragment.getRecommendationProducts(isRefresh)
                            fragment.getGroupChatSuggestion(isRefresh) // get group chat suggestion
                        } else {
                            // An empty list still starts the follow-up requests, unlike null data
                            // below.
                            if (fragment.adapter_timeline.adapterItemCount == 0) {
                                fragment.showDataNotFound(2)
                            }
                            fragment.getRecommendationProducts(isRefresh)
                            fragment.getGroupChatSuggestion(isRefresh) // get group chat suggestion
                        }
                    } else {
                        // Null data stops the chain: products and group chats are not requested.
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

    override fun onFailure(call: Call<ResponseGetFriendSuggestionSchema>, t: Throwable) {
        // Cancelled calls are ignored. Otherwise the empty state is shown if nothing is listed,
        // and the parsed failure text goes to a snackbar; any exception from either step is
        // swallowed.
        if (!call.isCanceled) {
            try {
                if (fragment.adapter_timeline.adapterItemCount == 0) {
                    fragment.showDataNotFound(2)
                }
                fragment.activity.showCustomSnackbar(fragment.activity, fragment.binding.root, "" +
                        Util.parseFailure(fragment.activity, t), true, 10)
            } catch (_: Exception) {
            }
        }
    }
}
