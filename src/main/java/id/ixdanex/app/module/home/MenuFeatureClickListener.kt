/*
 * Turns a home-menu feature id, fixed when the listener is built, into a screen launch on click.
 * Each id from 1 to 11 has its own branch, and any other id does nothing. Ids 2, 3, 10 and 11
 * first check activity.isLoggedIn() and otherwise open login with Constants.CODE_LOGIN, while ids
 * 1 to 3 also pass activity.deeplink as the "deeplink" extra. Id 11 does not launch a screen
 * itself; it reads the activity's escrow-shipping flags at click time and hands off to the
 * activity.
 */
package id.ixdanex.app.module.home

import android.content.Intent
import android.view.View
import id.ixdanex.app.config.Constants
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.funding.NewFundingActivity
import id.ixdanex.app.module.home.demand.NewDemandRevActivity
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.investment.InvestmentActivity
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.training.TrainingActivity
import id.ixdanex.app.module.inbox.chatSocial.CategoryChatSocialActivity
import id.ixdanex.app.module.new_marketplace.NewMarketplaceActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class MenuFeatureClickListener(private val menuFeatureId: Int, private val activity: NewHomeActivity) :
	OnSingleClickListener() {
	override fun onSingleClick(v: View?) {
		when (menuFeatureId) {
			// Opens without a login check. The deeplink is read at click time, so the value the
			// activity holds at that moment is the one passed on.
			1 -> {
				val intent = Intent(activity, NewMarketplaceActivity::class.java)
				intent.putExtra("deeplink", activity.deeplink)
				activity.startActivity(intent)
			}
			2 -> {
				if (activity.isLoggedIn()) {
					val intent = Intent(activity, TimelineActivity::class.java)
					intent.putExtra("deeplink", activity.deeplink)
					activity.startActivity(intent)
				} else {
					Util.goToLogin(activity, Constants.CODE_LOGIN)
				}
			}
			3 -> {
				if (activity.isLoggedIn()) {
					val intent = Intent(activity, ForumActivity::class.java)
					intent.putExtra("deeplink", activity.deeplink)
					activity.startActivity(intent)
				} else {
					Util.goToLogin(activity, Constants.CODE_LOGIN)
				}
			}
			// Ids 4 to 9 open their screens with no login check and no deeplink extra.
			4 -> {
				val intent = Intent(activity, NewFundingActivity::class.java)
				activity.startActivity(intent)
			}
			5 -> {
				val intent = Intent(activity, InvestmentActivity::class.java)
				activity.startActivity(intent)
			}
			6 -> {
				val intent = Intent(activity, TrainingActivity::class.java)
				activity.startActivity(intent)
			}
			7 -> {
				val intent = Intent(activity, NewDemandRevActivity::class.java)
				activity.startActivity(intent)
			}
			8 -> {
				val intent = Intent(activity, NewDirectoryActivity::class.java)
				activity.startActivity(intent)
			}
			9 -> {
				val intent = Intent(activity, NewFoodPriceActivity::class.java)
				activity.startActivity(intent)
			}
			10 -> {
				if (activity.isLoggedIn()) {
					val intent = Intent(activity, CategoryChatSocialActivity::class.java)
					activity.startActivity(intent)
				} else {
					Util.goToLogin(activity, Constants.CODE_LOGIN)
				}
			}
			11 -> {
				if (activity.isLoggedIn()) {
					// If the escrow-shipping response flag is false, the activity's
					// landing-feature lookup runs instead. If it is true, the open flag decides
					// between the user landing check and the snackbar.
					when {
						activity.isEscrowShippingResponse() -> {
							if (activity.isEscrowShippingOpen()) {
								activity.checkUserLandingFeature(3)
							} else {
								// When the escrow feature is closed, this only shows a fixed
								// message and no screen opens.
								activity.showCustomSnackbar(activity, activity.binding.root, "Segera hadir", false, 10)
							}
						}
						else -> {
							activity.getLandingFeature(4, true)
						}
					}

				} else {
					Util.goToLogin(activity, Constants.CODE_LOGIN)
				}
			}
		}
	}
}
