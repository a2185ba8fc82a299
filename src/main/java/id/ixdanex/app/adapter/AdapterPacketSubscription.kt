/*
 * Renders one subscription package card as a FastAdapter item, with a nested list of benefit
 * previews inside it. The owner fills the public fields first. Then bindView stores the binding
 * and calls initConfig, which builds a fresh nested adapter and runs initUI. initUI sets the name,
 * benefit label, header background and price, and shows the promo, current-package or
 * recommendation badges according to the flags. It then attaches the nested list and fills it
 * through loadDataBenefit. Later, selectItem changes only the radio button on the bound view, and
 * reports clicks to the hosting activity.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionBinding
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.model.subscription.SubscriptionPacketCheck
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPacketSubscription (
        var context: Context
): AbstractBindingItem<ItemAdapterPacketSubscriptionBinding>(), InitializerUi {
    // uses
    lateinit var binding: ItemAdapterPacketSubscriptionBinding
    /**
     * Recreated on every bind by initConfig, so benefit rows from a previous binding never pile up
     * in the same adapter.
     */
    lateinit var adapter: ItemAdapter<AdapterPacketSubscriptionBenefitItemMain>
    lateinit var fastAdapter: FastAdapter<AdapterPacketSubscriptionBenefitItemMain>

    // variable
    var data: Subscription? = null
    var activity: PacketSubscriptionActivity? = null
    var id: Long? = null
    var name: String? = null
    var nameBefore: String? = null
    var price: String? = null
    var desc: String? = null
    var note: String? = null
    var discount: Int = 0
    var expired: String? = null
    var isSelect = false
    var isList: Boolean = true
    var isRecommendation: Boolean = false
    var isPacketNow: Boolean = false
    var isPromo: Boolean = false

    /**
     * Runs on every bind, so binding always points at the current view and the whole card is
     * rebuilt from the fields.
     */
    override fun bindView(binding: ItemAdapterPacketSubscriptionBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): ItemAdapterPacketSubscriptionBinding {
        return ItemAdapterPacketSubscriptionBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id as the view type, so only items returning it share recycled views.
     */
    override val type: Int
        get() = R.id.item_adapter_packet_subscription

    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // function
        initUI()
    }

    override fun setListener() {

    }

    override fun initUI() {
        // name
        binding.name.text = "Paket $name"

        // detail
        var labelBenefit = "Keuntungan"
        var background = R.drawable.bg_gradient_connect
        // Ids 2 and 3 get their own gradient and a label that builds on nameBefore. Any other id,
        // including null, keeps the connect gradient and the plain label.
        when (id) {
            2L -> {
                labelBenefit = "Keuntungan Paket $nameBefore, ditambah :"
                background = R.drawable.bg_gradient_collaborate
            }
            3L -> {
                labelBenefit = "Keuntungan Paket $nameBefore, ditambah :"
                background = R.drawable.bg_gradient_grow
            }
        }
        binding.labelBenefit.text = labelBenefit

        Util.loadChooseRoundedImageWithScale(
            context,
            background,
            binding.backgroundName,
            1,
            "",
            Constants.CODE_ALL_TOP_ROUND,
            8,
        )
        // The currency string from resources is prefixed to the amount formatted by
        // Util.amountAdapterBig.
        binding.price.text = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(price)}"
        if (isPromo) {
            binding.layoutDiscount.visibility = View.VISIBLE
            binding.labelDiscount.text = "Promo 3 bulan"
            binding.labelExpired.text = "berlaku 1 bulan"
            // The OR adds strikethrough while keeping the flags already set on the view.
            binding.labelExpired.paintFlags = binding.labelExpired.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.layoutDiscount.visibility = View.GONE
        }

        // With isList false, every selection control and badge is hidden, leaving a plain display
        // card.
        if (isList) {
            // The current package shows the "now" badge and no radio button, so it cannot be
            // picked from this card.
            if (isPacketNow) {
                binding.radioButton.visibility = View.GONE
                binding.layoutLabelNow.visibility = View.VISIBLE
                Util.loadChooseRoundedImageWithScale(
                    context,
                    R.drawable.bg_primary,
                    binding.backgroundLabelNow,
                    1,
                    "",
                    Constants.CODE_DOWN_RIGHT_ROUND,
                    8,
                )
                binding.layoutLabelRecommendation.visibility = View.GONE
            } else {
                binding.radioButton.visibility = View.VISIBLE
                // The radio button is restored from isSelect so a recycled view shows the stored
                // choice.
                binding.radioButton.isChecked = isSelect
                binding.layoutLabelNow.visibility = View.GONE
                if (isRecommendation) {
                    binding.layoutLabelRecommendation.visibility = View.VISIBLE
                    Util.loadChooseRoundedImageWithScale(
                        context,
                        R.drawable.bg_orange,
                        binding.backgroundLabelRecommendation,
                        1,
                        "",
                        Constants.CODE_DOWN_RIGHT_ROUND,
                        8,
                    )
                }else{
                    binding.layoutLabelRecommendation.visibility = View.GONE
                }
            }
        }else{
            binding.radioButton.visibility = View.GONE
            binding.layoutLabelNow.visibility = View.GONE
            binding.layoutLabelRecommendation.visibility = View.GONE
        }

        // benefit
        binding.revListBenefit.layoutManager = LinearLayoutManager(context)
        binding.revListBenefit.animation = null
        binding.revListBenefit.adapter = fastAdapter
        binding.revListBenefit.isNestedScrollingEnabled = false

        // load data
        loadDataBenefit()

        // listener
        setListener()

    }

    /**
     * Adds one row for each check whose preview is non-null, in list order. If data is null, or
     * its check list is null, the !! throws. It must run after initConfig, because adapter is
     * lateinit.
     */
    fun loadDataBenefit() {
        data?.subscriptions_packet_check!!.forEach { check: SubscriptionPacketCheck ->
            if (check.preview != null){
                val main = AdapterPacketSubscriptionBenefitItemMain(context)
                main.id = check.id
                main.title = check.preview
                adapter.add(main)
            }
        }
    }

    /**
     * Needs a prior bindView, since binding is lateinit. Calls with isClick false only update this
     * card. A click with an activity set forwards id, which must then be non-null, to
     * checkSelectItem.
     */
    fun selectItem(isSelect: Boolean, isClick: Boolean = false) {
        this.isSelect = isSelect
        binding.radioButton.isChecked = isSelect

        if(activity != null && isClick){
            activity!!.checkSelectItem(id!!)
        }
    }

}
