package id.ixdanex.app.module.revamp.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.HomepageBoarding.BoardingResult
import id.ixdanex.app.module.demand_shipping.DemandShippingActivity
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.funding.NewFundingActivity
import id.ixdanex.app.module.home.demand.NewDemandRevActivity
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.investment.InvestmentActivity
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.training.TrainingActivity
import id.ixdanex.app.module.inbox.chatSocial.CategoryChatSocialActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class NewIxdanexBusinessFragment : Fragment(), InitializerUi {
    private lateinit var activity: NewHomeRevampActivity
    private lateinit var fragment: NewHomeRevampFragment


    /**
     * Styles the info panel for a menu type and wires its button. Only "demand", "group_chat",
     * "funding" and "forum" can find boarding data; every other type gets the default look.
     */
    fun setInfoMenu(type: String) {
        var data:BoardingResult? = null
        var totalHomeBoarding: Int
        // Take the first boarding entry whose type matches the menu
        for (it in fragment.homePageBoardingList) {
            when(type){
                "demand" -> {
                    if (1 == it.type){
                        data = it
                        totalHomeBoarding = it.user_boardings?.size ?: 0
                        break
                    }
                }
                "group_chat" -> {
                    if (2 == it.type){
                        data = it
                        totalHomeBoarding = it.user_boardings?.size ?: 0
                        break
                    }
                }
                "funding" -> {
                    if (3 == it.type){
                        data = it
                        totalHomeBoarding = it.user_boardings?.size ?: 0
                        break
                    }
                }
                "forum" -> {
                    if (4 == it.type){
                        data = it
                        totalHomeBoarding = it.user_boardings?.size ?: 0
                        break
                    }
                }
            }
        }

        data?.apply {
            // These !! reads throw if the matched entry lacks title, description, action or either
            // color. Color.parseColor also throws on a malformed color string.
            val title = this.title!!
            val description = this.description!!
            val button = this.action!!
            binding.layoutInfoMenu.backgroundTintList = ColorStateList.valueOf(Color.parseColor(this.bg_color!!))
            binding.textBtnInfoMenu.backgroundTintList = ColorStateList.valueOf(Color.parseColor(this.action_color!!))
            if(this.image != null){
                val imageShadow = this.image!!
                val updatedAt = this.updated_at?:""
                // A remote image is loaded from the storage server only when the path is non-empty
                // and contains "static". Otherwise the bundled template is shown.
                if (!Util.isTextEmpty(imageShadow) && imageShadow.contains("static")) {
                    Util.loadImage(activity, Constants.getStorageServer(true) + imageShadow, binding.imageInfoMenu, 2, updatedAt)
                } else {
                    Util.loadImage(activity, R.drawable.template_homepage_boarding, binding.imageInfoMenu, 2, updatedAt)
                }
            } else {
                Util.loadImage(activity, R.drawable.template_homepage_boarding, binding.imageInfoMenu, 2, "")
            }
        }?: kotlin.run {
            Util.loadImage(activity, R.drawable.template_homepage_boarding, binding.imageInfoMenu, 2, "")
            when(type){
                "demand" -> {
                }
                "funding" -> {
                }
                "forum" -> {
                }
                "training" -> {
                }
                "group_chat" -> {
                }
            }
            binding.layoutInfoMenu.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E7F1FF"))
            binding.textBtnInfoMenu.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1E67C5"))
        }
        // Maps the menu name to a navigation code; for example "forum" maps to 5, which opens
        // ForumActivity. Unknown names give 0, which matches no branch, so the button does
        // nothing. This call always passes isFirst = false, so the deeplink path is never taken
        // from here.
        setOnClickInfoMenu(data, ((if (type=="timeline")7
                        else if (type=="demand")1
                        else if (type=="directory")10
                        else if (type=="shipping")6
                        else if (type=="funding")3
                        else if (type=="food_price")9
                        else if (type=="forum")5
                        else if (type=="training")4
                        else if (type=="group_chat")2
                        else if (type=="investment")11
                        else if (type=="invoice")8
                        else 0)), false)
    }

    fun setOnClickInfoMenu(data: BoardingResult?, type: Int, isFirst : Boolean){
        // An internal target is one whose android link is null or contains neither "https" nor
        // "http".
        var isOpenInternal = !(data?.android?.contains("https")?:false) && !(data?.android?.contains("http")?:false)
        // The stored deeplink runs only on a first call whose target is external. Otherwise the
        // numeric code decides the screen.
        if(isFirst && !isOpenInternal){
            data?.let {
                activity.checkTypeDeeplinkExecute(
                    data.android ?: "",
                    false
                )
            }
            // Exceptions from hiding the panel are ignored, so they never interrupt navigation.
            try {
                binding.layoutInfoMenu.visibility = View.GONE
            } catch (e: Exception) {}
        } else {
            when(type){
                1 -> {
                    startActivity(Intent(activity, NewDemandRevActivity::class.java))
                    try {
                        binding.layoutInfoMenu.visibility = View.GONE
                    } catch (e: Exception) {}
                }
                // Codes 2, 5, 7 and 8 need a logged-in user; otherwise the login screen opens with
                // LOGIN_CODE.
                2 -> {
                    if (activity.isLoggedIn())
                    {
                        startActivity(Intent(activity, CategoryChatSocialActivity::class.java ))
                        try {
                            binding.layoutInfoMenu.visibility = View.GONE
                        } catch (e: Exception) {}
                    } else {
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                    }
                }
                3 -> {
                    startActivity(Intent(activity, NewFundingActivity::class.java))
                    try {
                        binding.layoutInfoMenu.visibility = View.GONE
                    } catch (e: Exception) {}
                }
                // Codes 4, 6, 7, 8, 9, 10 and 11 leave the info panel visible.
                4 -> {
                    startActivity(Intent(activity, TrainingActivity::class.java))
                }
                5 -> {
                    if (activity.isLoggedIn())
                    {
                        val intent = Intent(activity, ForumActivity::class.java)
                        intent.putExtra("deeplink", activity.deeplink)
                        startActivity(intent)
                        try {
                            binding.layoutInfoMenu.visibility = View.GONE
                        } catch (e: Exception) {}
                    }
                    else
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                }
                // For shipping, a guest opens DemandShippingActivity directly instead of being
                // sent to login.
                6 -> {
                    if (activity.isLoggedIn()) {
                        activity.checkUserLandingFeature(3)
                    } else {
                        startActivity(Intent(activity, DemandShippingActivity::class.java))
                    }
                }
                7 -> {
                    if (activity.isLoggedIn()) {
                        val intent = Intent(activity, TimelineActivity::class.java)
                        intent.putExtra("deeplink", activity.deeplink)
                        startActivity(intent)
                    } else {
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                    }
                }
                8 -> {
                    if (activity.isLoggedIn())
                    {
                        activity.checkUserLandingFeature(5)
                    }
                    else
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                }

                9 -> {
                    startActivity(Intent(activity, NewFoodPriceActivity::class.java))
                }
                10 -> {
                    startActivity(Intent(activity, NewDirectoryActivity::class.java))
                }
                11 -> {
                    startActivity(Intent(activity, InvestmentActivity::class.java))
                }
            }
        }
    }
}
