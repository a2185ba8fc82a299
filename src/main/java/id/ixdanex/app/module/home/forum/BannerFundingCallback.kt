/*
 * Handles the banner funding response by inserting one banner row into the fragment's forum list.
 * When the body has statusCode 200 and non-empty data, it wraps the banner in an
 * AdapterForumGeneralRev and sets isLayoutFundingAdded; error responses show a snackbar instead.
 */
package id.ixdanex.app.module.home.forum

import id.ixdanex.app.adapter.AdapterForumGeneralRev
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BannerFundingCallback(private val fragment: NewTimelineForumRevFragment) : Callback<BannerSchema> {
    /**
     * A network failure leaves the list unchanged and shows no message.
     */
    override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
    }

    override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
        if (response.isSuccessful) {
            val message = response.body()!!
            // A non-200 statusCode in a successful HTTP response shows the body's message.
            if (message.statusCode == 200) {
                if (message.data != null) {
                    // Null or empty data adds nothing and shows no snackbar.
                    if (message.data?.isNotEmpty() == true) {
                        val bannerAdapter = AdapterForumGeneralRev(fragment.forumActivity, fragment)
                        bannerAdapter.id = 2
                        bannerAdapter.forum_type = 2

                        bannerAdapter.banner = response.body()!!.data

                        // Checking the flag keeps repeated responses from inserting a second
                        // banner.
                        if (!fragment.isLayoutFundingAdded) {
                            // Place the banner first, after the fourth item, or at the end of a short list
                            if (fragment.items.size == 0) {
                                fragment.position_adapter_funding = 0
                                // The same index goes into items and adapter_thread_general so
                                // their positions stay aligned.
                                fragment.items.add(fragment.position_adapter_funding, bannerAdapter.withIdentifier(2))
                                fragment.adapter_thread_general.add(fragment.position_adapter_funding, bannerAdapter)
                            } else if (fragment.items.size > 4) {
                                fragment.position_adapter_funding = 4
                                fragment.items.add(fragment.position_adapter_funding, bannerAdapter.withIdentifier(2))
                                fragment.adapter_thread_general.add(fragment.position_adapter_funding, bannerAdapter)
                            } else {
                                // With 3 items the banner is appended and position_adapter_funding
                                // records 3; with exactly 4 items it is appended at 4.
                                fragment.position_adapter_funding = fragment.items.size
                                fragment.items.add(bannerAdapter.withIdentifier(2))
                                fragment.adapter_thread_general.add(bannerAdapter)
                            }

                            fragment.isLayoutFundingAdded = true
                        }
                    }
                }
            } else {
                fragment.forumActivity.showCustomSnackbar(fragment.forumActivity, fragment.binding.root, message.message.toString(), true, 10)
            }
        } else {
            fragment.forumActivity.showCustomSnackbar(fragment.forumActivity, fragment.binding.root, Util.parseError(response).toString(), true, 10)
        }
    }
}
