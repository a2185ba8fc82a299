/*
 * Hosts the app's main screen by inflating its view binding in onCreate and, when launched from a
 * notification in a production build, logging an "app_open" event through Util.sendDataToFirebase.
 * It holds nullable Retrofit calls, fragment references and boolean flags, and its BaseActivity
 * hooks and back handling have empty bodies.
 */
package id.ixdanex.app.module.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityMainBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.ResponseJoinGroupChatSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call

class MainActivity : BaseActivity() {
  val TAG = "MyFirebaseMsgServiceMain"
  lateinit var binding: ActivityMainBinding

  lateinit var service: APIHelper
  lateinit var loginUser: User
  /**
   * These references start null, and the lateinit service and loginUser throw
   * UninitializedPropertyAccessException if read before assignment.
   */
  var gson: Gson? = null
  var storeUser: Store? = null
  var token: Token? = null
  var realm: Realm? = null

  var BUY_AGAIN_CODE: Int = 101010
  var SETTINGS_CODE = 11111
  var DETAIL_THREAD = 101

  /** Callback */
  var callbackGetAllFriend: Call<AllFriendSchema?>? = null
  /**
   * Each Call is typed by the schema its response body parses into, and keeping the reference
   * allows cancel() to be called on it.
   */
  var callbackJoinGroupChat: Call<ResponseJoinGroupChatSchema?>? = null
  var callbackCreateMessageSocial: Call<GeneralSchema?>? = null
  var callbackGetDetailGroupChat: Call<DetailHistoryMessageSocialSchema?>? = null
  var callbackGetMessageSocialCount: Call<GeneralSchema?>? = null
  var callbackGetMessageMarketplaceCount: Call<GeneralSchema?>? = null
  var callbackGetCountStoreNotification: Call<NotificationQuerySchema?>? = null
  var callbackGetCountUserNotification: Call<NotificationQuerySchema?>? = null
  var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema?>? = null
  var callbackGetBanner: Call<BannerSchema?>? = null
  var callbackGetSetOnline: Call<GeneralSchema?>? = null
  var callbackGetSetStoreOnline: Call<GeneralSchema?>? = null
  /**
   * Fragment slots and the fragment manager start null.
   */
  var fundingFragment: Fragment? = null
  var consultationFragment: Fragment? = null
  var newHomeFragment: Fragment? = null
  var homeFragment: Fragment? = null
  var marketplaceFragment: Fragment? = null
  var profileFragment: Fragment? = null
  var mFragmentManager: FragmentManager? = null
  var mFragment: Fragment? = null

  /**
   * Flags start at their declared defaults, so every menu flag starts true and every unread or
   * waiting flag starts false.
   */
  var isForceJoin = false
  var isMenu1 = true
  var isMenu2 = true
  var isMenu3 = true
  var isMenu4 = true
  var isMenu5 = true
  var hasNotifUnread = false
  var hasMessageSocialUnread = false
  var hasMessageMarketplaceUnread = false
  var hasReviewWaiting = false
  var adapterClickable = true
  var isFirst = true
  var isFirstNotif = true
  var isFirstPopUp = true
  var isClosePopUpBanner = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The binding is inflated before setContentView because its root view is the content, and it
    // must be assigned before any binding access.
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // getSerializableExtra returns null when the extra is absent, so only launches carrying it log
    // the event.
    if (intent.getSerializableExtra("NotificationFirebase") != null) {
      if (Constants.IS_PRODUCTION) {
        // The Bundle is empty, so the event carries no parameters.
        val param = Bundle()
        Util.sendDataToFirebase(this, param, "app_open")
      }
    }
  }

  /**
   * These BaseActivity hooks are overridden with empty bodies.
   */
  override fun initConfig() {}
  override fun initUI() {}
  override fun setListener() {}

  override fun onDestroy() {
    super.onDestroy()
  }

  /**
   * Because super is not called, pressing back does not finish the activity.
   */
  override fun onBackPressed() {}

  protected override fun onResume() {
    super.onResume()
  }
}
