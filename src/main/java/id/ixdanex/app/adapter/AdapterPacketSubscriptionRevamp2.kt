/*
 * Renders one subscription package as a card in a FastAdapter list. The card shows a name, a price
 * or free label, a description, promo and discount pricing with a countdown, controls used only in
 * list mode, and a nested list of benefits. Callers set the public fields before the item is
 * bound. bindView stores the binding and calls initConfig, which builds a fresh inner adapter and
 * then initUI, which fills every view from the fields and finally loadDataBenefit. selectItem and
 * the countdown callbacks write to the stored binding, so they depend on a prior bind.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionRevamp2Binding
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Acts as both the list item and its own UI initializer; every display decision is read from the
 * mutable fields below at bind time.
 */
class AdapterPacketSubscriptionRevamp2(var context: Context) :  AbstractBindingItem<ItemAdapterPacketSubscriptionRevamp2Binding>(), InitializerUi {
    /**
     * Set only in bindView, so calling selectItem before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterPacketSubscriptionRevamp2Binding
    lateinit var adapter: ItemAdapter<AdapterPacketSubscriptionBenefitItemMain>
    lateinit var fastAdapter: FastAdapter<AdapterPacketSubscriptionBenefitItemMain>
    /**
     * Holds the most recently started countdown; each bind with a valid promo range creates a new
     * timer and replaces this reference.
     */
    var cTimer: CountDownTimer? = null
    var startTime: String? = null
    var endTime: String? = null
    var expired: String? = null
    var pricePromo:String? = null
    var isSelect: Boolean = false
    var name : String? = null
    var price : String? = null
    var nameBefore : String? = null
    var diffCountDown: Long? = null
    var id:Long? = null
    var desc:String? = null
    var note:String? = null
    var isRecommendation:Boolean = false
    var isList:Boolean = true
    var isPromo: Boolean = false
    var priceNormal: String? = null
    var activity: PacketSubscriptionRevampActivity? = null
    var isPacketNow:Boolean = false
    var data: Subscription? =null
    /**
     * Percentage shown on the discount badge, only when isPromo is true and the value is above
     * zero.
     */
    var discount: Long = 0

    /**
     * Clears the normal-price block and the price strikethrough so a recycled view starts without
     * promo styling; any exception here is caught and ignored.
     */
    override fun unbindView(binding: ItemAdapterPacketSubscriptionRevamp2Binding) {
        super.unbindView(binding)
        try {
            binding.layoutPriceNormal.visibility = View.GONE
            binding.priceNormal.text = ""
            binding.price.paintFlags = 0
        }catch (e:Exception){

        }
    }

    /**
     * Payloads are not inspected, so every bind rebuilds the whole card.
     */
    override fun bindView(binding: ItemAdapterPacketSubscriptionRevamp2Binding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater , parent: ViewGroup? ): ItemAdapterPacketSubscriptionRevamp2Binding {
        return ItemAdapterPacketSubscriptionRevamp2Binding.inflate(inflater,parent,false)
    }
    override fun initConfig() {
        // A new inner adapter on each bind keeps benefit rows from an earlier bind from being
        // appended again.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun setListener() {


    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun initUI() {
        binding.name.text = "Paket $name"

        // A non-null price gets the currency prefix plus Util formatting and shows the expiry row;
        // null shows the free label and hides that row.
        if (price!=null) {
            binding.price.text = context.getString(R.string.text_idr)+Util.amountAdapterBig(price)
            binding.layoutExpiredTime.visibility = View.VISIBLE
        }else{
            binding.price.text = "GRATIS"
            binding.layoutExpiredTime.visibility = View.GONE
        }

        // Hidden by default and re-shown only for tier or id 6, so a recycled view does not keep
        // the extra label.
        binding.descMore.visibility = View.GONE

        var desc = "Paket gratis minimalis"
        // With plan_tier present, a tier id above 3 takes the subscription's own description;
        // without it, the item id picks one of three fixed texts for 4, 5 and 6, and any other id
        // keeps the default.
        if (data?.plan_tier != null){
            // plan_tier.id must be non-null here, or the !! throws NullPointerException.
            if (data?.plan_tier?.id!! > 3) {
                desc = data?.description+""
                if (data?.plan_tier?.id == 6.toLong()){
                    binding.descMore.visibility = View.VISIBLE
                    binding.descMore.text = "INVESTASI JADI SULTAN:"
                }
            }
        }else{
            if (id==4.toLong()){
                desc = "Kembangkan bisnis dengan harga ekonomis"
            }else  if (id==5.toLong()){
                desc = "Siap ketimpahan untung berlimpah biar jadi Juragan"
            }else if (id==6.toLong()){
                desc = "Akses semua fitur premium layaknya Sultan"
                binding.descMore.visibility = View.VISIBLE
                binding.descMore.text = "INVESTASI JADI SULTAN:"
            }
        }

        binding.labelTotalBenefit.visibility = View.GONE
        binding.desc.text = desc

        // Promo mode falls back to a 3-month duration when data or month_duration is null, e.g.
        // month_duration 6 gives "6 bulan".
        if (isPromo){
            binding.labelSlash.visibility = View.VISIBLE
            binding.labelExpired.text = (data?.month_duration ?: 3).toString() +" bulan"
            if (priceNormal!=null){
                binding.priceNormal.visibility = View.VISIBLE
                binding.priceNormal.text = context.getString(R.string.text_idr)+Util.amountAdapterBig(priceNormal)
                binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                Log.e("CheckType", " => 1 "+priceNormal)
            }

            if (discount>0){
                binding.layoutDiscount.visibility = View.VISIBLE
                binding.textDiscont.text = "POTONGAN "+discount+"%"
            }
            // The normal-price block appears if either a normal price or a positive discount
            // exists; with priceNormal null and discount 0 it stays hidden.
            if (priceNormal!=null || discount>0){
                binding.layoutPriceNormal.visibility = View.VISIBLE
                Log.e("CheckType", " => 2 "+discount)
            }else{
                binding.layoutPriceNormal.visibility = View.GONE
                Log.e("CheckType", " => 3")
            }
        }else{
            // Outside promo mode only the discount badge is hidden; the normal-price block keeps
            // the GONE state that unbindView set.
            binding.layoutDiscount.visibility = View.GONE
        }

        // A promo price tints the discount badge, strikes through the regular price and shows the
        // promo price beside it.
        if (pricePromo!=null){
            binding.layoutDiscount.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            binding.price.paintFlags = binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.layoutPricePromo.visibility = View.VISIBLE
            binding.labelExpiredPromo.text = "/ "+(data?.month_duration ?: 3).toString()+" bulan"
            binding.pricePromo.text = context.getString(R.string.text_idr)+Util.amountAdapterBig(pricePromo)
            Log.d("OkDate", "startTime:$startTime")
            Log.d("OkDate", "endTime:$endTime")
            // The countdown length is end minus start, both parsed with the same format and not
            // measured from the current time. For example, 10:00:00 to 12:30:15 on the same day
            // gives 9015000 ms, so the first tick reads 02:30:15. A null parse result makes the !!
            // below throw.
            if (startTime!=null&& endTime!=null){
                val dateFormatStart = Util.convertDate(startTime,
                    Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF1)
                val dateStart = Util.parseDateFormat(dateFormatStart,Constants.DATE_OUT_FORMAT_DEF1)

                val dateFormatEnd = Util.convertDate(endTime,
                    Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF1)
                val dateEnd = Util.parseDateFormat(dateFormatEnd,Constants.DATE_OUT_FORMAT_DEF1)

                val calendar1 = Calendar.getInstance()
                calendar1.timeInMillis = dateStart!!.time
                val calendar2 = Calendar.getInstance()
                calendar2.timeInMillis = dateEnd!!.time
                val diff = calendar2.time.time - calendar1.time.time
                // A zero or negative range shows 00:00:00 without starting a timer.
                if (diff <= 0){
                    binding.hour.text = "00"
                    binding.minute.text = "00"
                    binding.second.text = "00"
                }else{
                    countDountTime(diff)
                }
            }else{
                binding.hour.text = "00"
                binding.minute.text = "00"
                binding.second.text = "00"
            }

        }else{
            // Without a promo the price is recoloured and all its paint flags are cleared, which
            // also removes any strikethrough.
            binding.price.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.price.paintFlags = 0
            binding.layoutPricePromo.visibility = View.GONE
        }

        // In list mode the current package shows its own label instead of the choose and
        // other-benefit controls; outside list mode all three are hidden and the recommendation
        // label never appears.
        if (isList) {
            if (isPacketNow){
                binding.layoutPacketNow.visibility = View.VISIBLE
                binding.layoutChoosePacket.visibility = View.GONE
                binding.layoutShowOtherBenefit.visibility = View.GONE
            }else{
                binding.layoutPacketNow.visibility = View.GONE
                binding.layoutChoosePacket.visibility = View.VISIBLE
                binding.layoutShowOtherBenefit.visibility = View.VISIBLE
            }
            if (isRecommendation){
                binding.lineDefault.visibility = View.GONE
                binding.layoutLabelRecommendation.visibility = View.VISIBLE
                // The recommendation background is loaded with only the top corners rounded.
                Util.loadChooseRoundedImageWithScale(context,R.drawable.bg_green,binding.backgroundLabelRecommendation,1,"",Constants.CODE_ALL_TOP_ROUND,8)
            }else{
                binding.lineDefault.visibility = View.VISIBLE
                binding.layoutLabelRecommendation.visibility = View.GONE
            }
        }else{
            binding.lineDefault.visibility = View.VISIBLE
            binding.layoutLabelRecommendation.visibility = View.GONE

            binding.layoutPacketNow.visibility = View.GONE
            binding.layoutChoosePacket.visibility = View.GONE
            binding.layoutShowOtherBenefit.visibility = View.GONE
        }


        // Nested scrolling is disabled so the outer list handles scrolling, and the inner list
        // uses the adapter created in initConfig.
        binding.revListBenefit.layoutManager = LinearLayoutManager(context)
        binding.revListBenefit.animation = null
        binding.revListBenefit.adapter = fastAdapter
        binding.revListBenefit.isNestedScrollingEnabled = false
        loadDataBenefit()
        setListener()
    }

    // Lists only benefits that have a preview and are both shown and checked
    fun loadDataBenefit(){
        // subscriptions_packet_check must be non-null or the !! on size throws; an empty list adds
        // no rows. Each kept entry gets isCheck true, because the filter already required
        // isChecked == 1.
        for (i in 0 until (data?.subscriptions_packet_check?.size!!)){
            if (data?.subscriptions_packet_check!![i].preview!=null){
                if (data?.subscriptions_packet_check!![i].show==1 && data?.subscriptions_packet_check!![i].isChecked==1){
                    val adapterMain = AdapterPacketSubscriptionBenefitItemMain(context).apply {
                        id = data?.subscriptions_packet_check!![i].id
                        title = data?.subscriptions_packet_check!![i].preview
                        isCheck = data?.subscriptions_packet_check!![i].isChecked == 1
                    }
                    adapter.add(adapterMain)
                }
            }

        }
    }

    /**
     * isClick defaults to false, so programmatic selection only repaints the border. A click also
     * tells the activity, and id!! throws if id is null.
     */
    fun selectItem(select:Boolean, isClick: Boolean = false){
        isSelect = select
        if (select){
            binding.layoutMain.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_green)
        }else{
            binding.layoutMain.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey5)
        }

        if (activity != null) {
            if (isClick)activity?.checkSelectItem(id!!)
        }
    }

    /**
     * A fixed resource id that FastAdapter uses to tell this item's view type apart from others.
     */
    override val type: Int get() {
        return R.id.item_adapter_packet_subscription_revamp
    }

    /**
     * Ticks every 1000 ms. Each unit is the remainder after removing whole larger units, e.g.
     * 3725000 ms gives hour 1, minute 62 − 60 = 2 and second 3725 − 3720 = 5, shown as 01:02:05.
     * Hours are not capped at 24.
     */
    fun countDountTime(diff:Long){
        cTimer = object : CountDownTimer(diff,1000){
            override fun onTick(millisUntilFinished: Long) {

                val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)- TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)- TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

                var hh = hour.toString()
                // Values under 10 get a leading zero so each field always has at least two digits.
                if (hour<10)hh = "0$hour"

                var mm = minute.toString()
                if (minute<10)mm = "0$minute"

                var ss = second.toString()
                if (second<10)ss = "0$second"

                binding.hour.text = hh
                binding.minute.text = mm
                binding.second.text = ss
            }

            // Resets the display to zeros when the range runs out.
            override fun onFinish() {
                binding.hour.text = "00"
                binding.minute.text = "00"
                binding.second.text = "00"
            }

        }
        cTimer?.start()
    }
}
