/*
 * Retrofit callback for the forum banner request. When the response succeeds with status 200 and a
 * non-empty banner list, it wraps the banners in a new AdapterForumGeneral item and inserts it
 * into the fragment's thread list. The fragment's isLayoutFundingAdded flag keeps the banner from
 * being added twice, and position_adapter_funding records where it was placed. Other status codes
 * and HTTP errors are shown to the user as a snackbar.
 */
package id.ixdanex.app.module.home.forum

import id.ixdanex.app.adapter.AdapterForumGeneral
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewTimelineBannerCallback(
    private val fragment: NewTimelineForumFragment
) : Callback<BannerSchema> {

    override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
        if (response.isSuccessful) {
            // A successful response is expected to carry a body, and a null body throws.
            val schema = response.body()!!
            when (schema.statusCode) {
                200 -> {
                    // A null or empty banner list adds nothing and shows no message.
                    if (schema.data?.isNotEmpty() == true) {
                        val adapter = AdapterForumGeneral(
                            fragment.activity, fragment
                        )
                        with(adapter) {
                            id = 2
                            forum_type = 2
                            banner = response.body()!!.data
                        }

                        // Once the flag is set, later banner responses are ignored even if they
                        // carry new data.
                        if (!fragment.isLayoutFundingAdded) {
                            // Placement works like this: an empty list puts the banner first at
                            // position 0. More than 3 items inserts it at index 3, after the first
                            // three threads. With 1 to 3 items it goes at the end, so 2 items
                            // gives position 2.
                            if (fragment.adapter_thread_general.adapterItemCount == 0) {
                                fragment.position_adapter_funding = 0
                                fragment.adapter_thread_general.add(adapter)
                            } else if (fragment.adapter_thread_general.adapterItemCount > 3) {
                                fragment.position_adapter_funding = 3
                                fragment.adapter_thread_general.add(
                                    3,
                                    adapter
                                )
                            } else if (fragment.adapter_thread_general.adapterItemCount <= 3) {
                                // At this point the count is 1 to 3, because 0 was handled first,
                                // so the recorded position equals the index the appended item will
                                // occupy.
                                fragment.position_adapter_funding =
                                    fragment.adapter_thread_general
                                        .adapterItemCount
                                fragment.adapter_thread_general.add(adapter)
                            }
                            fragment.isLayoutFundingAdded = true
                        }
                        
                    }
                }

                else -> {
                    fragment.activity.showCustomSnackbar(
                        fragment.activity,
                        fragment.binding.root,
                        schema.message.toString(),
                        true,
                        10
                    )
                }
            }
        } else {
            // For HTTP errors, the text produced by Util.parseError from the response is shown.
            fragment.activity.showCustomSnackbar(
                fragment.activity,
                fragment.binding.root,
                Util.parseError(response).toString(),
                true,
                10
            )
        }
    }

    /**
     * Network failures are dropped silently, so nothing is added and no message is shown.
     */
    override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
    }

}
