/*
 * Renders one subscription package card as a FastAdapter binding item, showing the name, a price
 * or free label, promo pricing, list-mode badges and a nested list of benefits. Each bindView
 * stores the binding and runs initConfig, which builds a fresh ItemAdapter and FastAdapter pair
 * and calls initUI. initUI sets the views and then loadDataBenefit fills the nested list from
 * data. bindView then reapplies the selection border from isSelect. The caller must set the
 * display fields, data and optionally activity before the bind, because initUI reads them
 * directly. selectItem can be called later to change the border and, on a click, report id to the
 * activity.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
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
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionRevampBinding
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPacketSubscriptionRevamp(var context: Context) :
    AbstractBindingItem<ItemAdapterPacketSubscriptionRevampBinding>(), InitializerUi {

    /**
     * Assigned in bindView before initConfig runs, so initUI and selectItem only work after a
     * bind.
     */
    lateinit var binding: ItemAdapterPacketSubscriptionRevampBinding
    /**
     * Replaced with a new instance on every initConfig, so benefit rows from an earlier bind are
     * not added again to the same list.
     */
    lateinit var adapter: ItemAdapter<AdapterPacketSubscriptionBenefitItemMain>
    lateinit var fastAdapter: FastAdapter<AdapterPacketSubscriptionBenefitItemMain>
    /**
     * When null, selectItem only changes the border and reports nothing.
     */
    var activity: PacketSubscriptionRevampActivity? = null

    /**
     * When false, the current-package, choose-package, other-benefit and recommendation views are
     * all hidden and only the default line shows.
     */
    var isList: Boolean = true

    /**
     * loadDataBenefit dereferences subscriptions_packet_check with !!, so binding throws if data
     * or that list is null.
     */
    var data: Subscription? = null

    var id: Long? = null
    var name: String? = null
    var price: String? = null
    var priceNormal: String? = null
    var expired: String? = null
    var nameBefore: String? = null
    /**
     * Shown only when isPromo is true and the value is above zero.
     */
    var discount: Long = 0
    var desc: String? = null
    var note: String? = null

    var isPromo: Boolean = false
    var isRecommendation: Boolean = false
    var isPacketNow: Boolean = false
    var isSelect: Boolean = false

    override val type: Int get() {
        return R.id.item_adapter_packet_subscription_revamp
    }

    /**
     * Order matters: the binding must be stored before initConfig reads it, and the selection
     * border is applied last.
     */
    override fun bindView(
        binding: ItemAdapterPacketSubscriptionRevampBinding,
        payloads: List<Any>,
    ) {
        this.binding = binding
        initConfig()
        // Reapplies the stored selection, because a reused view may still show the border set for
        // another item.
        selectItem(isSelect)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemAdapterPacketSubscriptionRevampBinding {
        return ItemAdapterPacketSubscriptionRevampBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        binding.name.text = "Paket ${name}"

        // A null price shows the fixed free label and hides the expiry row. Otherwise the
        // R.string.text_idr prefix is joined with the Util.amountAdapterBig result.
        when (price == null) {
            true -> {
                binding.price.text = "GRATIS"
                binding.layoutExpiredTime.visibility = View.GONE
            }

            false -> {
                binding.price.text = context.getString(R.string.text_idr)
                    .plus(Util.amountAdapterBig(price.toString()))
                binding.layoutExpiredTime.visibility = View.VISIBLE
            }
        }

        binding.labelTotalBenefit.visibility = View.GONE

        // Ids 5, 6 and 4 each pick their own text. Any other id, including null, falls to the last
        // text.
        binding.desc.text =
            when (id) {
                5L -> "Siap ketimpahan untung berlimpah biar jadi Juragan"
                6L -> "Akses semua fitur premium layaknya Sultan"
                4L -> "Kembangkan bisnis dengan harga ekonomis"
                else -> "Paket gratis minimalis"
            }

        if (isPromo) {
            // Becomes true once a normal price or a positive discount is shown, and decides
            // whether the layoutPriceNormal container appears. For example, with priceNormal null
            // and discount 20, only the discount label shows, but the container still becomes
            // visible.
            var isShowPriceNormal = false

            binding.labelSlash.visibility = View.VISIBLE
            binding.labelExpired.text = "3 bulan"
            binding.priceNormal.visibility = View.GONE
            binding.layoutDiscount.visibility = View.GONE

            priceNormal?.let {
                isShowPriceNormal = true
                binding.priceNormal.visibility = View.VISIBLE
                binding.priceNormal.text =
                    context.getString(R.string.text_idr)
                        .plus(Util.amountAdapterBig(it))
                // OR-ing keeps the existing paint flags and adds strike-through.
                binding.priceNormal.paintFlags =
                    binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            discount.let {
                if (it > 0) {
                    isShowPriceNormal = true
                    binding.layoutDiscount.visibility = View.VISIBLE
                    binding.textDiscont.text = "POTONGAN $discount%"
                }
            }

            when (isShowPriceNormal) {
                true -> binding.layoutPriceNormal.visibility = View.VISIBLE
                else -> binding.layoutPriceNormal.visibility = View.GONE
            }
        } else {
            binding.labelSlash.visibility = View.GONE
            binding.layoutPriceNormal.visibility = View.GONE
            binding.layoutDiscount.visibility = View.GONE
            binding.labelExpiredPromo.visibility = View.GONE
        }

        // The card-state views are set only in list mode. Elsewhere they are forced into one fixed
        // state.
        if (isList) {
            if (isPacketNow) {
                binding.layoutPacketNow.visibility = View.VISIBLE
                binding.layoutChoosePacket.visibility = View.GONE
                binding.layoutShowOtherBenefit.visibility = View.GONE
            } else {
                binding.layoutPacketNow.visibility = View.GONE
                binding.layoutChoosePacket.visibility = View.VISIBLE
                binding.layoutShowOtherBenefit.visibility = View.VISIBLE
            }

            if (isRecommendation) {
                binding.lineDefault.visibility = View.GONE
                binding.layoutLabelRecommendation.visibility = View.VISIBLE
                Util.loadChooseRoundedImageWithScale(
                    this.context,
                    R.drawable.bg_orange,
                    binding.backgroundLabelRecommendation,
                    1,
                    "",
                    Constants.CODE_TOP_RIGHT_DOWN_LEFT_ROUND,
                    8,
                )
            } else {
                binding.lineDefault.visibility = View.VISIBLE
                binding.layoutLabelRecommendation.visibility = View.GONE
            }
        } else {
            binding.lineDefault.visibility = View.VISIBLE
            binding.layoutLabelRecommendation.visibility = View.GONE
            binding.layoutPacketNow.visibility = View.GONE
            binding.layoutChoosePacket.visibility = View.GONE
            binding.layoutShowOtherBenefit.visibility = View.GONE
        }

        // Disabling nested scrolling lets the benefit list size itself inside the card instead of
        // scrolling on its own.
        binding.revListBenefit.layoutManager = LinearLayoutManager(context)
        binding.revListBenefit.animation = null
        binding.revListBenefit.adapter = fastAdapter
        binding.revListBenefit.isNestedScrollingEnabled = false

        loadDataBenefit()
        setListener()
    }


    override fun setListener() {

    }

    /**
     * Adds only entries whose preview is non-null and whose show and isChecked both equal 1, so
     * every added row has isCheck true. For example, an entry with show 1 and isChecked 0 is
     * skipped.
     */
    fun loadDataBenefit() {
        val dataBenefit = data?.subscriptions_packet_check

        for (item in dataBenefit!!) {
            if (item.preview != null) {
                if (item.show == 1 && item.isChecked == 1) {
                    val itemBinding = AdapterPacketSubscriptionBenefitItemMain(context)
                    itemBinding.id = item.id
                    itemBinding.title = item.preview
                    itemBinding.isCheck = if (item.isChecked == 1) true else false

                    adapter.add(itemBinding)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun selectItem(isSelect: Boolean, isClick: Boolean = false) {
        this.isSelect = isSelect

        when (this.isSelect) {
            true -> binding.layoutMain.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_green)
            else -> binding.layoutMain.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey5)
        }

        activity?.let { act ->
            if (isClick) {
                // When a click is reported and activity is set, id must not be null, because it is
                // passed with !!.
                act.checkSelectItem(id!!)
            }
        }
    }
}
