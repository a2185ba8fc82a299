/*
 * Shows the user's referral code, their points and the number of referred users, with actions to
 * copy, share and open related screens. initConfig loads the API helper, token and user, and all
 * three must be present before initUI runs. initUI first sets placeholder values through loadData
 * and then starts two independent requests. Each response overwrites one placeholder, so the order
 * in which they arrive does not matter. Both calls are kept in fields so onDestroy can cancel
 * them. Failures show nothing, so the placeholders stay on screen. The points area, the joined
 * list and the QR button each open their own activity.
 */
package id.ixdanex.app.module.profile.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityMyReferralCodeBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetUserMemberSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyReferralCodeActivity : BaseActivity() {

    lateinit var binding: ActivityMyReferralCodeBinding
    lateinit var loginUser: User
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Kept so onDestroy can cancel the member request if it is still pending.
     */
    var callbackGetUserMember : Call<ResponseGetUserMemberSchema>? = null
    /**
     * Kept so onDestroy can cancel the points request if it is still pending.
     */
    var callbackGetUserPoint : Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyReferralCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }


    override fun onDestroy() {
        callbackGetUserMember?.cancel()
        callbackGetUserPoint?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        // The token and user are asserted non-null here, so this screen expects a logged-in
        // session from the moment it opens.
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!
    }

    override fun initUI() {
        Util.setStatusBarColor(this,"#FFFFFF",binding.root)
        binding.toolbar.title.text = getString(R.string.text_my_referral_code)
        Util.loadImage(this@MyReferralCodeActivity,R.drawable.ic_placeholder_axo_point,binding.illustration,2,"")
        // loadData runs before the requests, so the points and count read "0" until a successful
        // response replaces them.
        loadData()
        getUserMember()
        getUserPoint()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.buttonCopyReferralCode.setOnClickListener {
            // Copies whatever the referralCode view currently shows, which loadData set to the
            // username.
            Util.copyToClipboard(this,binding.referralCode.text.toString())
            showCustomSnackbar(this@MyReferralCodeActivity,binding.root,"Kode Referral tersalin di Clipboard",false,10)
            Util.sendDataToInsider(this,"copy_referral_code")
        }

        binding.buttonShare.setOnClickListener {
            // Reads the username when the button is clicked and uses it both in the share text and
            // in the event data below.
            val username = loginUser.username
            Util.shareText(this,"Kode Referral",
                loginUser.name + " mengajak kamu bergabung di Ixdanex, \n\n" +
                        "suatu aplikasi komunitas dan jual beli Agribisnis di mana kamu dapat *menghubungi ribuan Pembeli* berbagai komoditas Agribisnis, *mendapat akses Permodalan* dan banyak benefit lainnya! \n\n" +
                        "Ayo download aplikasi Ixdanex sekarang melalui https://play.google.com/store/apps/details?id=id.ixdanex.app \n\n" +
                        "dan gunakan kode referral “*${username}*“ sebelum kamu upgrade akun kamu, untuk memperoleh Bonus poin dan tambahan ekstra Benefit lainnya di aplikasi Ixdanex.\n\n" +
                        "Sampai bertemu di Ixdanex!", null)
            // Sends one string-typed entry keyed "username" along with the share event.
            val data = arrayListOf(Util.generateInsiderData("string","username",username.toString()))
            Util.sendDataToInsider(this,"share_referral_code",data)
        }

        binding.layoutPoints.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@MyReferralCodeActivity,ReferralPointDetailActivity::class.java))
            }
        })

        binding.layoutReferralJoined.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@MyReferralCodeActivity,ReferralJoinedActivity::class.java))
            }
        })

        binding.buttonQR.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@MyReferralCodeActivity,MyQRActivity::class.java))
            }
        })
    }

    fun loadData(){
        // The referral code shown is the user's username, and both counters start at "0".
        binding.referralCode.text = "${loginUser.username}"
        binding.points.text = "0"
        binding.countReferral.text = "0"
    }

    fun getUserMember() {
        // Only the count field of the response is used, so the number shown comes from the
        // server's count and not from any list in the body.
        callbackGetUserMember = service.getUserMember("bearer ${token.data}",0,100)
        callbackGetUserMember!!.enqueue(object : Callback<ResponseGetUserMemberSchema>{
            override fun onResponse(
                call: Call<ResponseGetUserMemberSchema>,
                response: Response<ResponseGetUserMemberSchema>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode == 200) {
                        // If data or count is null, the "0" placeholder stays in place.
                        responseBody.data?.count?.let { binding.countReferral.text = it.toString() }
                    }
                }
            }

            // A failure leaves the referral count at its placeholder without telling the user.
            override fun onFailure(call: Call<ResponseGetUserMemberSchema>, t: Throwable) {
            }
        })
    }

    fun getUserPoint() {
        callbackGetUserPoint = service.getUserPoint("bearer ${token.data}")
        callbackGetUserPoint!!.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    val statusCode = responseBody.statusCode
                    val data = responseBody.data
                    // The points update only when both conditions hold. Otherwise the "0"
                    // placeholder remains.
                    if (statusCode == 200 && data!=null) {
                        // The data value is converted to a Long and then to a string before
                        // amountAdapterBig formats it for display.
                        binding.points.text = Util.amountAdapterBig(data.toLong().toString())
                    }
                }
            }

            // A network failure leaves the points at "0" and shows no message.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }
}
