package id.ixdanex.app.module.home.timeline.detail_user

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelineNewComodityRole2
import id.ixdanex.app.config.Constants.Companion.DATE_OUT_FORMAT_DEF1
import id.ixdanex.app.config.Constants.Companion.DATE_OUT_FORMAT_DEF17
import id.ixdanex.app.config.Constants.Companion.IMG_URL
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.generateInsiderData
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadHtmlView
import id.ixdanex.app.util.Util.Companion.loadImage
import id.ixdanex.app.util.Util.Companion.sendDataToInsider

class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {
  private var userProfile: UserProfile? = null
  private var loadContentType = 1
  private var username = ""
  private var name: String? = null
  private var photo_profile = ""
  private var signature_photo_profile = ""
  private var photo_cover = ""
  private var signature_photo_cover = ""
  private var loginUser: User? = null
  private var friend_confirmed = 0
  private var id_friend: Long = 0
  private var id_user: Long = 0
  private var initiator_id: Long? = null
  private var confirmed: Int? = null

  fun loadData(data: UserProfile) {
    loadContentCategory()
    initiator_id = data.is_friend?.initiator_id
    confirmed = data.is_friend?.confirmed

    if (data.is_friend == null) {
      id_friend = 0
      friend_confirmed = 0
      getBinding().buttonAddPartner.text =
          getString(R.string.text_add_partner_plus)
      getBinding().buttonSendMessage.visibility = View.VISIBLE
      getBinding().buttonCall.visibility = View.GONE
      getBinding().buttonSendMessage.text =
          getString(R.string.text_send_message)
      getBinding().iconClose.visibility = View.GONE

      // Layout failures are swallowed, and the button keeps its previous params.
      try {
        // This overrides the VISIBLE set above, so the send-message button ends hidden and
        // add-partner fills the row.
        getBinding().buttonSendMessage.visibility = View.GONE
        val heightSize = Util.convertDpToPx(45, this)
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1f
        layoutParams.height = heightSize
        getBinding().layoutButtonAddPartner.layoutParams = layoutParams
      } catch (e: Exception) {
      }
    } else {
      id_friend = data.is_friend!!.id
      // friend_confirmed encodes the relation: 0 none, 1 request sent by the logged-in user, 2
      // request received from this user, 3 any other confirmed value, including null.
      if (data.is_friend!!.confirmed != null && data.is_friend!!.confirmed == 0) {
        // loginUser must be non-null whenever a pending request exists.
        if (data.is_friend!!.initiator_id == loginUser!!.id) {
          friend_confirmed = 1
          getBinding().buttonAddPartner.text =
              getString(R.string.text_cancel_request_friend)
          getBinding().buttonSendMessage.visibility = View.VISIBLE
          getBinding().buttonCall.visibility = View.GONE
          getBinding().buttonSendMessage.text =
              getString(R.string.text_send_message)
          getBinding().iconClose.visibility = View.VISIBLE
          try {
            getBinding().buttonSendMessage.visibility = View.GONE
            val heightSize = Util.convertDpToPx(45, this)
            var layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f
            layoutParams.height = heightSize
            getBinding().layoutButtonAddPartner.layoutParams = layoutParams
            getBinding().layoutButtonAddPartner.setBackgroundResource(
                R.drawable.rounded_bg_8dp_with_line_primary
            )
            getBinding().buttonAddPartner.setTextColor(resources.getColor(R.color.colorPrimary))
          } catch (e: Exception) {
          }
        } else {
          friend_confirmed = 2
          getBinding().buttonAddPartner.text =
              getString(R.string.text_accept_request)
          getBinding().buttonSendMessage.visibility = View.VISIBLE
          getBinding().buttonCall.visibility = View.GONE
          getBinding().buttonSendMessage.text =
              getString(R.string.text_reject)
          getBinding().iconClose.visibility = View.GONE

          // Accept and reject share the row 2:1. A width of 0 lets the weights decide the split.
          try {
            val heightSize = Util.convertDpToPx(45, this)
            val margin = Util.convertDpToPx(10, this)
            var layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 2f
            layoutParams.height = heightSize
            layoutParams.setMargins(0, 0, margin, 0)
            getBinding().layoutButtonAddPartner.layoutParams = layoutParams

            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f
            layoutParams.height = heightSize
            getBinding().buttonSendMessage.layoutParams = layoutParams
          } catch (e: Exception) {
          }
        }
      } else {
        friend_confirmed = 3
        getBinding().buttonAddPartner.text =
            getString(R.string.text_send_message)
        getBinding().buttonSendMessage.visibility = View.GONE
        getBinding().buttonCall.visibility = View.VISIBLE
        getBinding().buttonSendMessage.text =
            getString(R.string.text_send_message)
        getBinding().iconClose.visibility = View.GONE

        try {
          getBinding().buttonSendMessage.visibility = View.GONE
          getBinding().buttonCall.visibility = View.GONE
          // With both children at weight 1 and a weightSum of 2, add-partner and remove-friend
          // each take half the row.
          getBinding().layoutActionUser.weightSum = 2f
          val heightSize = Util.convertDpToPx(45, this)
          var layoutParams = LinearLayout.LayoutParams(
              0,
              LinearLayout.LayoutParams.WRAP_CONTENT
          )
          layoutParams.weight = 1f
          layoutParams.height = heightSize
          getBinding().layoutButtonAddPartner.layoutParams = layoutParams

          val margin = Util.convertDpToPx(10, this)

          layoutParams = LinearLayout.LayoutParams(
              0,
              LinearLayout.LayoutParams.WRAP_CONTENT
          )
          layoutParams.weight = 1f
          layoutParams.height = heightSize
          layoutParams.setMargins(0, 0, margin, 0)
          getBinding().buttonRemoveFriend.visibility = View.VISIBLE
          getBinding().buttonRemoveFriend.layoutParams = layoutParams
        } catch (e: Exception) {
        }
      }
    }

    // INVISIBLE keeps the action row's space on the user's own profile.
    if (loginUser != null && loginUser!!.id == data.id) {
      getBinding().layoutActionUser.visibility = View.INVISIBLE
    }

    id_user = data.id
    // A null username becomes the text "null" here, and likewise in the restriction check below.
    username = data.username.toString() + ""

    name = Util.checkSensorName(data.name)
    try {
      getBinding().name.text = name
      // Names over 25 characters with more than two words are rewrapped two words per line, so
      // "Ahmad Budi Cahya Dewi" becomes "Ahmad Budi\nCahya Dewi". A null name throws here, and the
      // catch falls back to the plain text.
      if (name!!.length > 25) {
        var splitText = name!!.split(" ")
        if (splitText.size > 2) {
          var newSplitText = ""
          var counter = 0
          for (word in splitText) {
            if (splitText.lastIndexOf(word) == (splitText.size - 1)) {
              newSplitText += word
            } else if (counter < 1) {
              newSplitText += (word + " ")
            } else {
              newSplitText += (word + "\n")
            }

            // line break after every second word
            if (counter != 0) {
              counter = 0
            } else {
              counter++
            }
          }

          getBinding().name.text = newSplitText
        }
      }
    } catch (e: Exception) {
      getBinding().name.text = name
    }

    if (Util.checkUsernameRestriction(data.username + "")) {
      getBinding().username.visibility = View.GONE
    } else {
      getBinding().username.text = "@" + data.username
    }

    getBinding().toolbar.title.text = name
    getBinding().textInterest.text = "Aktivitas yang " + name + " minati"
    getBinding().textNewCommodity.text = "Peranan dan Kategori"

    try {
      if (data.stats != null && data.stats!!.last_active != null) {
        val strDate =
            Util.convertDate(data.stats!!.last_active, DATE_OUT_FORMAT_DEF1, DATE_OUT_FORMAT_DEF17)
        getBinding().lastActive.visibility = View.VISIBLE
        val last_active = "Terakhir online: " + strDate
        getBinding().lastActive.text = last_active
      }
    } catch (e: Exception) {
    }

    // For these three ids the GONE here overrides any INVISIBLE set above. The stats are hidden
    // but keep their space.
    if (data.id == 1L || data.id == 2L || data.id == 3L) {
      getBinding().layoutStats.visibility = View.INVISIBLE
      getBinding().layoutActionUser.visibility = View.GONE
    }

    // If several photos share a type, the last one in the list wins. A missing url or updated_at
    // becomes the text "null".
    if (data.photos != null && data.photos!!.size != 0) {
      for (i in data.photos!!) {
        if (i.user_photo_type_id == 1L) {
          photo_profile = i.url + ""
          signature_photo_profile = i.updated_at + ""
        }

        if (i.user_photo_type_id == 2L) {
          photo_cover = i.url + ""
          signature_photo_cover = i.updated_at + ""
        }
      }
    }

    // With no profile photo, url is IMG_URL alone.
    val url = IMG_URL + photo_profile
    val urlCover = IMG_URL + photo_cover
    if (!isTextEmpty(photo_cover)) {
      loadImage(this, urlCover, getBinding().photoCover, 1, signature_photo_cover)
    } else {
      // load placeholder
      loadImage(
          this,
          R.drawable.placeholder_bg_cover,
          getBinding().photoCover,
          10,
          signature_photo_cover + ""
      )
    }

    loadCircleImage(this, url, getBinding().photo, signature_photo_profile)
    var friend = 0
    var thread = 0
    // Missing stats, or counts of 0 or below, show as 0.
    if (data.stats != null) {
      try {
        if (data.stats!!.friend > 0) {
          friend = data.stats!!.friend
        }
      } catch (e: Exception) {
        friend = 0
      }

      try {
        if (data.stats!!.thread > 0) {
          thread = data.stats!!.thread
        }
      } catch (e: Exception) {
      }
    }

    var textCounter: String =
        "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>" + friend + "</b></span> " + resources.getString(
            R.string.text_partner
        )
    getBinding().counterPartner.setText(
        loadHtmlView(
            textCounter,
            getBinding().counterPartner
        )
    )

    textCounter =
        "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>" + thread + "</b></span> " + resources.getString(
            R.string.text_thread
        )
    getBinding().counterThread.setText(
        loadHtmlView(
            textCounter,
            getBinding().counterThread
        )
    )

    // Hidden by default so a profile without roles never shows the previous section.
    getBinding().layoutNewCommodity.visibility = View.GONE
    if (data.newrole.size == 0) {
      getBinding().layoutNewCommodity.visibility = View.GONE
    } else {
      getBinding().layoutNewCommodity.visibility = View.VISIBLE

      // Cleared first so calling loadData again does not duplicate the entries.
      adapter_new_commodity.clear()
      for (item in data.newrole) {
        val commodity = AdapterTimelineNewComodityRole2(this)
        commodity.id = item.id
        commodity.title = item.detail?.name
        commodity.photo = item.detail?.image
        commodity.photo_icon = item.detail?.image_alt
        commodity.signature = item.updated_at
        commodity.data = item.newcommodity

        adapter_new_commodity!!.add(commodity)
      }

      getBinding().buttonSeeAllCommodity.visibility = View.GONE
    }

    getBinding().layoutStore.visibility = View.GONE
    // The store is fetched only when attach_store is exactly 1. Otherwise its layout stays hidden.
    if (data.attach_store != null) {
      if (data.attach_store == 1) {
        getStoreUser()
      }
    }

    showData()
    getUserAddress()
    getUserSubscription()
    getUserEscrow()

    startGuide(0)

    getMySubscription()

    // Any value other than 1, 2 or 3 requests no feed.
    when (loadContentType) {
      1 -> requestDataTimeline()
      2 -> requestDataThread()
      3 -> requestDataPhotoUser()
    }

    loadCategoryPopupLayout(data)

    getStatusGoogleAds()
  }

  /**
   * Upsell dialog for adding a partner. isWaitingPayment sends the non-trial paths to
   * NewProfileActivity instead of the package list. isAllowedTrial makes the upgrade button open
   * Payment1Activity, and quota is added to its label only when above 0.
   */
  fun showDialogPremium(
      isWaitingPayment: Boolean = false,
      isAllowedTrial: Boolean = false,
      quota: Int = 0
  ) {
    val alertDialog = AlertDialog.Builder(this)
    val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val dialogView = inflater.inflate(R.layout.custom_dialog_premium_account, null)
    alertDialog.setView(dialogView)

    // find
    val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
    val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
    val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
    val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
    val image = dialogView.findViewById<ImageView>(R.id.image)

    val customAlertDialog = alertDialog.create()

    textTitle.text = "Ingin Menambahkan Relasi Pertemanan?"
    textDesc.text = "Nikmati layanan ini dengan berlangganan sekarang"

    // This name is passed as the image signature for the bundled drawable.
    val url =
      "premium_account_holder2_new"
    loadImage(
      this, R.drawable.premium_account_holder2_new, image, 2,
      url
    )

    if (isAllowedTrial) {
      buttonLater.text = "Upgrade, Yuk!"
      buttonUpgrade.text = "Coba Gratis"

      if (quota > 0) {
        buttonUpgrade.text = "Coba Gratis (" + quota + ")"
      }
    } else {
      buttonLater.text = "Lihat Fitur"
      buttonUpgrade.text = "Upgrade, Yuk!"
    }

    // Both analytics events fire only when this button opens the package list, never on the
    // waiting-payment path.
    buttonLater.setOnClickListener {
      customAlertDialog.dismiss()

      if(isWaitingPayment){
        startActivity(Intent(this, NewProfileActivity::class.java))
      } else{
        startActivity(
          Intent(
            this,
            PacketSubscriptionRevampActivity::class.java
          )
        )
        // init instrument
        try {
          val insider = ArrayList<InsiderData>()
          insider.add(
            generateInsiderData(
              "double", "user_id", userProfile?.id.toString()
            )
          )
          sendDataToInsider(
            this, "upgrade_from_detail_profile",
            insider
          )

          sendDataToInsider(
            this, "upgrade_all",
            insider
          )
        } catch (e: Exception) {
        }
      }
    }

    buttonUpgrade.setOnClickListener {
      // send initial payment
      if (isAllowedTrial) {
        customAlertDialog.dismiss()
        startActivity(
            Intent(
                this,
                Payment1Activity::class.java
            )
        )
      } else {
        customAlertDialog.dismiss()

        if(isWaitingPayment){
          startActivity(Intent(this, NewProfileActivity::class.java))
        } else{
          startActivity(
            Intent(
              this,
              PacketSubscriptionRevampActivity::class.java
            )
          )
        }
      }

    }

    // Not cancelable, so only the two buttons close the dialog.
    customAlertDialog.setCancelable(false)
    customAlertDialog.show()
    // Clears the default window background so the custom layout's own shape shows.
    customAlertDialog.window?.setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT)
    )

    // init instrument
    try {
      // Analytics failures are caught so they never block the dialog.
      val insider = ArrayList<InsiderData>()
      insider.add(
          generateInsiderData(
              "double", "user_id", userProfile?.id.toString()
          )
      )
      Util.sendDataToInsider(
          this, "pop_up_upgrade_detail_profile",
          insider
      )
    } catch (e: Exception) {
    }

  }
}
