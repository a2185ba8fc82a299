/*
 * Adds a group-chat suggestion row (id 4, status_type 4) carrying data.result to
 * NewTimelineFragment's timeline adapter. It uses the fragment fields position_adapter_group and
 * isLayoutGroupAdded to remember the row's index and prevent duplicates. It follows the same
 * refresh and placement steps as the friend row but aims for index 2. Only a successful 200
 * response with a non-empty result changes anything; errors, empty results and failures leave the
 * timeline as it is, with no empty state, snackbar or further request.
 */
package id.ixdanex.app.module.home.timeline

import id.ixdanex.app.adapter.AdapterTimeline
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupChatSuggestionCallback(
    private val isRefresh: Boolean,
    private val isFromDetailUser: Boolean,
    private val fragment: NewTimelineFragment
) : Callback<ResponseSearchGroupChatSchema> {

    override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
        if (response.isSuccessful) {
            val result = response.body()!!
            // A null statusCode is ignored like any non-200 code.
            if (result.statusCode != null && result.statusCode == 200) {
                val data = result.data
                if (data != null) {
                    if (data.result.isNotEmpty()) {
                        var remove = false
                        if (isRefresh) {
                            // In the detail flow the old row is removed only if the item at the
                            // stored index has status_type 4; exceptions are swallowed and leave
                            // remove false.
                            if (isFromDetailUser) {
                                try {
                                    val adapterItem = fragment.adapter_timeline.getAdapterItem(fragment.position_adapter_group) as AdapterTimeline
                                    val statusType = adapterItem.status_type
                                    if (statusType != null && statusType == 4) {
                                        fragment.adapter_timeline.remove(fragment.position_adapter_group)
                                        remove = true
                                        fragment.isLayoutGroupAdded = false
                                    }
                                } catch (_: Exception) {
                                }
                            } else {
                                fragment.isLayoutGroupAdded = false
                            }
                        }

                        // set adapter timeline
                        val adapterTimeline = AdapterTimeline(fragment.activity, fragment)
                        adapterTimeline.id = 4L
                        adapterTimeline.status_type = 4
                        adapterTimeline.array_group = data.result
                        if (!fragment.isLayoutGroupAdded) {
                            if (!isFromDetailUser) {
                                // Placement: 0 items puts the row at 0, 1 or 2 items append it at
                                // index 1 or 2, and 3 or more items insert it at index 2.
                                when {
                                    fragment.adapter_timeline.adapterItemCount == 0 -> {
                                        fragment.position_adapter_group = 0
                                        fragment.adapter_timeline.add(adapterTimeline)
                                    }
                                    fragment.adapter_timeline.adapterItemCount > 2 -> {
                                        fragment.position_adapter_group = 2
                                        fragment.adapter_timeline.add(2, adapterTimeline)
                                    }
                                    else -> {
                                        fragment.position_adapter_group = fragment.adapter_timeline.adapterItemCount
                                        fragment.adapter_timeline.add(adapterTimeline)
                                    }
                                }
                            } else {
                                // In the detail flow the row returns only to the index it was
                                // removed from.
                                if (remove) {
                                    fragment.adapter_timeline.add(fragment.position_adapter_group, adapterTimeline)
                                }
                            }
                            fragment.isLayoutGroupAdded = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures are silent, so the timeline keeps whatever it already shows.
     */
    override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {

    }
}
