package id.ixdanex.app.module.revamp.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.testimonial.Testimonial
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class NewIxdanexBusinessFragment : Fragment(), InitializerUi {

    private lateinit var activity: NewHomeRevampActivity
    private var listTestimonial: ArrayList<Testimonial> = ArrayList()
    private var isTestimonialScrollingFirst: Boolean = true
    private var news_type_id: Int = 2 //1 = news, 2 = article

    companion object {
        fun newInstance(): NewIxdanexBusinessFragment {
            return NewIxdanexBusinessFragment()
        }
    }

    private fun onScrollChanged(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Start the testimonial auto-scroll once, when the bottom is near
        val view: View = nestedScrollView.getChildAt(0)
        // The distance left to the bottom is content height minus viewport height minus scroll
        // offset. For example, 3000 - 1800 - 900 = 300, which is under 400 and starts the
        // auto-scroll.
        val diff: Int = view.measuredHeight - nestedScrollView.measuredHeight - scrollY

        // The flag makes the auto-scroll start only on the first scroll that comes near the
        // bottom. Later scroll events skip it.
        if (diff < 400 && isTestimonialScrollingFirst) {
            autoScrollTestimonial(listTestimonial.size)
            isTestimonialScrollingFirst = false
        }
    }

    private fun onLatestArticleClick(view: View) {
        // The type is set before getNewsData() runs, so any read of news_type_id during that call
        // sees the tab that was just chosen.
        news_type_id = 2
        binding.indicatorLatestNews.visibility = View.GONE
        binding.textLatestNews.setTextColor(resources.getColor(R.color.grey_darker))
        binding.indicatorLatestArticle.visibility = View.VISIBLE
        binding.textLatestArticle.setTextColor(resources.getColor(R.color.colorPrimary))

        getNewsData()
    }

    private fun onLatestNewsClick(view: View) {
        news_type_id = 1
        binding.indicatorLatestNews.visibility = View.VISIBLE
        binding.textLatestNews.setTextColor(resources.getColor(R.color.colorPrimary))
        binding.indicatorLatestArticle.visibility = View.GONE
        binding.textLatestArticle.setTextColor(resources.getColor(R.color.grey_darker))

        getNewsData()
    }

    private fun onCopyReferralClick(view: View) {
        try {
            Util.copyToClipboard(activity, binding.referralCode.text.toString())
            activity.showCustomSnackbar(activity, binding.root, "Kode Referral tersalin di Clipboard", false, 10)

            // username can be null. The share text and the tracked value would then contain the
            // literal text "null".
            val referralCode = activity.loginUser?.username
            val share = "${activity.loginUser?.name} mengajak kamu bergabung di Agrora, \n\n" +
                "suatu aplikasi komunitas dan jual beli Agribisnis di mana kamu dapat *menghubungi ribuan Pembeli* berbagai komoditas Agribisnis, *mendapat akses Permodalan* dan banyak benefit lainnya! \n\n" +
                "Ayo download aplikasi Agrora sekarang melalui https://play.google.com/store/apps/details?id=com.example.agrora \n\n" +
                "dan gunakan kode referral *\u201c$referralCode\u201c* sebelum kamu upgrade akun kamu, untuk memperoleh Bonus poin dan tambahan ekstra Benefit lainnya di aplikasi Agrora.\n\n" +
                "Sampai bertemu di Agrora!"
            Util.shareText(activity, "Kode Referral", share, null)

            //INSIDER
            val userAdds = ArrayList<Any>()
            userAdds.add(Util.generateInsiderData("string", "username", referralCode.toString()))
            Util.sendDataToInsider(activity, "share_referral_code_home")
        } catch (exc: Exception) {}
    }

    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflate_view = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflate_view.inflate(R.layout.custom_dialog_premium_account, null)
        dialogBuilder.setView(dialogView)
        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val imageView = dialogView.findViewById<ImageView>(R.id.image)
        val alertDialog = dialogBuilder.create()

        textTitle.text = "Ingin Membuat Invoice Baru?"
        textDesc.text = "Nikmati layanan ini dengan berlangganan sekarang"
        buttonLater.setBackgroundResource(R.drawable.rounded_bg_4dp_grey_super_soft3)

        Util.loadImage(activity, R.drawable.premium_account_holder2_new, imageView, 2, "premium_account_holder")
        // Both buttons behave the same way. If a payment is pending they open the profile,
        // otherwise they open subscription packages and log the upgrade events.
        buttonLater.setOnClickListener {
            alertDialog.dismiss()
            if(isWaitingPayment) {
                startActivity(Intent(this.activity, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(this.activity, PacketSubscriptionRevampActivity::class.java))
                try {
                    Util.sendDataToInsider(activity, "upgrade_from_invoice")
                    Util.sendDataToInsider(activity, "upgrade_all")
                } catch (ex: java.lang.Exception) {}
            }
        }

        buttonUpgrade.setOnClickListener {
            alertDialog.dismiss()
            if(isWaitingPayment) {
                startActivity(Intent(this.activity, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(this.activity, PacketSubscriptionRevampActivity::class.java))
                try {
                    Util.sendDataToInsider(activity, "upgrade_from_invoice")
                    Util.sendDataToInsider(activity, "upgrade_all")
                } catch (ex: java.lang.Exception) {}
            }
        }

        //Ketika user klik di luar dialog, dialog tidak akan tertutup
        alertDialog.setCancelable(false)

        alertDialog.show()
        // The transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Tracking failures are swallowed so the dialog still shows.
        try {
            Util.sendDataToInsider(this.activity, "popup_upgrade_from_invoice")
        } catch (ex: java.lang.Exception) { }
    }

    fun checkReferralCode(username: String? = null) {
        try {
            // A null or empty username hides the whole referral block, and no code is shown.
            if(!Util.isTextEmpty(username)) {
                binding.layoutBackgroundReferral.visibility = View.VISIBLE
                binding.referralCode.setText("$username")
                // This waits until after layout, so layoutReferral has its measured width and
                // height and not zero.
                binding.layoutReferral.post {
                    updateReferralBackground()
                }
            } else {
                binding.layoutBackgroundReferral.visibility = View.GONE
            }
        } catch (e: Exception) {}
    }

    private fun updateReferralBackground() {
        try {
            val width = binding.layoutReferral.width
            val height = binding.layoutReferral.height

            // Size the background image to the referral layout
            val paramsImage: ViewGroup.LayoutParams = binding.imageBackgroundRefferal.layoutParams
            // The background image takes the referral layout's current size, so it covers exactly
            // that area.
            paramsImage.width = width
            paramsImage.height = height
            Util.loadRoundedImage(
                activity,
                R.drawable.placeholder_bg_referral2,
                binding.imageBackgroundRefferal,
                8,
                1,
                ""
            )
        } catch (e: Exception) {}
    }

    /**
     * Removing the child views also drops the loaded ads, not just their visibility.
     */
    fun removeAdmob() {
        binding.layoutBannerAdmob1.visibility = View.GONE
        binding.layoutBannerAdmob1.removeAllViews()
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
        binding.layoutBannerAdmob3.visibility = View.GONE
        binding.layoutBannerAdmob3.removeAllViews()
    }
    fun showAdMob1() {
        try {
            // The first callback, load or fail, clears this flag, so only one result is logged per
            // call.
            var interstitialAdShowed = true
            binding.layoutBannerAdmob1.visibility = View.VISIBLE
            // Old ad views are cleared first so repeated calls do not stack banners in the
            // container.
            binding.layoutBannerAdmob1.removeAllViews()

            val margin = Util.convertDpToPx(30, activity)
            // If no display metrics are returned this throws, and the catch hides the banner
            // container.
            val displayMetrics = Util.getDisplay(activity)!!
            // Example: a screen 1080 px wide at density 3 gives a 90 px margin, so 990 px, or 330
            // dp.
            val width: Int = displayMetrics.widthPixels - margin
            val newWidth: Int = width
            val widthDp: Int = Util.convertPxToDpNew(newWidth, activity)
            Log.e("CheckWidth", " => $widthDp")

            val mAdView2 = AdView(activity)
            mAdView2.adUnitId = Constants.ADS_ID_TEST
            mAdView2.setAdSize(
                AdSize.BANNER
            )
            binding.layoutBannerAdmob1.addView(mAdView2)
            val adRequest2 = AdRequest.Builder().build()
            Log.e("CheckAds", " => status : " + adRequest2.isTestDevice(activity))
            mAdView2.loadAd(adRequest2)
            mAdView2.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (interstitialAdShowed) {
                        interstitialAdShowed = false
                        Log.e("CheckAds", " => [1] Load")
                    }
                }

                override fun onAdFailedToLoad(i: Int) {
                    super.onAdFailedToLoad(i)
                    if (interstitialAdShowed) {
                        interstitialAdShowed = false
                        Log.e("CheckAds", " => [1] Fail")
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure while building or loading the ad leaves the container hidden instead of
            // empty.
            binding.layoutBannerAdmob1.visibility = View.GONE
        }
    }

}
