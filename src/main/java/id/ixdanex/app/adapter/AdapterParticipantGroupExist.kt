/*
 * Renders one group participant as a FastAdapter list row. The caller fills the public fields,
 * then bindView stores the binding and runs initConfig, initUI and setListener in that order; only
 * initUI does any work. initUI writes the name, location, counters, photo, role label and plan
 * badge from those fields. setAsAdmin and setStatsCounter change the row after binding through the
 * stored binding, and they also update the fields so that a later rebind keeps the change.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterParticipantGroupExistBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterParticipantGroupExist(
    var context: Context
) : AbstractBindingItem<ItemAdapterParticipantGroupExistBinding>(), InitializerUi{

    /**
     * Set on every bindView and kept so that setAsAdmin and setStatsCounter can reach the row's
     * views later.
     */
    lateinit var binding: ItemAdapterParticipantGroupExistBinding
    var id:Long? = null
    var user_id:Long? = null
    var name:String? = null
    var url:String? = null
    /**
     * Defaults to 1; setAsAdmin shows the Host label only when this is 4 and isAdmin is false.
     */
    var user_type_id:Int? = 1
    var signature:String? = null
    var username:String? = null
    var isAdmin:Boolean = false
    var location:String? = null

    var plan_tier_id:Long? = null
    var image_badge:String? = null
    var plan_tier_name:String? = null


    /**
     * When false, initUI leaves buttonMore untouched and the counter layout stays hidden.
     */
    var isVisibleButtonMore:Boolean = false

    /**
     * Both start at 0, so a row with no counts keeps the counter layout hidden.
     */
    var counter_like:Long? = 0
    var counter_dislike:Long? = 0

    override fun bindView(binding: ItemAdapterParticipantGroupExistBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterParticipantGroupExistBinding {
        return ItemAdapterParticipantGroupExistBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // String concatenation writes a null name as the text "null".
        binding.name.setText(""+name)

        // location
        if (!Util.isTextEmpty(location)) {
            binding.location.visibility = View.VISIBLE
            binding.location.text = location
        } else {
            binding.location.visibility = View.GONE
            binding.location.text = location
        }

        // visible button more
        binding.layoutStatsCounter.visibility = View.GONE
        if (isVisibleButtonMore) {
            binding.buttonMore.visibility = View.VISIBLE

            // Example: like 12 and dislike 0 shows the layout and sets counterLike to
            // Util.amountAdapterBig("12"), while counterDislike keeps whatever text it already
            // had.
            if (counter_like != null && counter_dislike != null) {
                if (counter_like != 0L || counter_dislike != 0L) {
                    binding.layoutStatsCounter.visibility = View.VISIBLE

                    if (counter_like!! > 0) {
                        binding.counterLike.text = Util.amountAdapterBig(counter_like.toString())
                    }
                    if (counter_dislike!! > 0) {
                        binding.counterDislike.text = Util.amountAdapterBig(counter_dislike.toString())
                    }
                }
            }
        }

        // The photo path is url appended to Constants.IMG_URL, and the signature is passed to
        // Util.loadCircleImage as a string.
        Util.loadCircleImage(context, Constants.IMG_URL+url, binding.photo, ""+signature)

        // Reapplies the current isAdmin on each bind so the role label matches this item.
        setAsAdmin(isAdmin)

        // badge user
        try {
            if (plan_tier_id != null) {
                binding.badgeName.text = "Akun " +plan_tier_name

                Util.loadImage(context, Constants.getStorageServer(true)+image_badge, binding.badgeUser, 2, "")

                // The stars are cleared first, and the when below turns on one, two or three of
                // them for plan_tier_id 4, 5 or 6. Any other non-null tier shows the badge with no
                // stars.
                binding.iconStar1.visibility = View.GONE
                binding.iconStar2.visibility = View.GONE
                binding.iconStar3.visibility = View.GONE

                when (plan_tier_id) {
                    4L -> {
                        binding.iconStar1.visibility = View.VISIBLE
                    }
                    5L -> {
                        binding.iconStar1.visibility = View.VISIBLE
                        binding.iconStar2.visibility = View.VISIBLE
                    }
                    6L -> {
                        binding.iconStar1.visibility = View.VISIBLE
                        binding.iconStar2.visibility = View.VISIBLE
                        binding.iconStar3.visibility = View.VISIBLE
                    }
                }

                binding.layoutBadgeUser.visibility = View.VISIBLE
            } else {
                binding.layoutBadgeUser.visibility = View.GONE
            }
        } catch (_:Exception) {
        }
    }

    override fun setListener() {

    }

    /**
     * Stores status, then sets the role label: Admin when status is true, otherwise Host when
     * user_type_id is 4, otherwise hidden. Admin takes precedence, so an admin with user_type_id 4
     * shows Admin.
     */
    fun setAsAdmin(status:Boolean) {
        isAdmin = status
        if (status) {
            try {
                binding.adminType.visibility = View.VISIBLE
                binding.adminType.text = "Admin"
            } catch (_:Exception) {
                binding.adminType.visibility = View.GONE
            }
        } else {
            try {
                if (user_type_id != null && user_type_id ==4) { // host
                    binding.adminType.visibility = View.VISIBLE
                    binding.adminType.text = "Host"
                } else {
                    binding.adminType.visibility = View.GONE
                }
            } catch (_:Exception) {
                binding.adminType.visibility = View.GONE
            }
        }
    }

    /**
     * Acts only when both arguments are non-null and otherwise changes nothing. If both are 0, the
     * fields change but the views are left alone. Otherwise the layout is shown and each counter
     * at 0 or above is formatted through Util.amountAdapterBig, so unlike initUI a 0 count is
     * written too.
     */
    fun setStatsCounter(
        like:Long? = null
        , dislike:Long? = null
    ) {
        if (like != null && dislike != null) {
            try {
                this.counter_like = like
                this.counter_dislike = dislike

                if ((this.counter_like == null || this.counter_like == 0L) && (this.counter_dislike == null || this.counter_dislike == 0L)) {
                    // no action
                } else {
                    binding.layoutStatsCounter.visibility = View.VISIBLE

                    if (this@AdapterParticipantGroupExist.counter_like!! >= 0) {
                        binding.counterLike.text = Util.amountAdapterBig(this@AdapterParticipantGroupExist.counter_like.toString())
                    }
                    if (this@AdapterParticipantGroupExist.counter_dislike!! >= 0) {
                        binding.counterDislike.text = Util.amountAdapterBig(this@AdapterParticipantGroupExist.counter_dislike.toString())
                    }
                }
            } catch (_:Exception) {
            }
        }
    }

    /**
     * FastAdapter uses this id to tell this item kind apart from other items in the same list.
     */
    override val type: Int get() {
        return R.id.item_adapter_participant_group_exist
    }

}
