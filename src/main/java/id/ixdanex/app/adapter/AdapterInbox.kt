/*
 * Renders one inbox menu row: its name, detail text, icon, a "coming soon" label and an unread
 * counter badge. bindView stores the binding and runs initConfig, which calls initUI, which calls
 * setListener. When isRevamp is true, initUI restyles the row and positions the badge itself.
 * Otherwise it only shows or hides the plain badge. unbindView hides the badge again so that a
 * recycled view does not keep the previous item's count.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInboxBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class AdapterInbox: AbstractBindingItem<ItemAdapterInboxBinding>(), InitializerUi {

    /**
     * Must be set before binding whenever isRevamp is true, because the revamp styling
     * dereferences it with !! for colours and dp conversion.
     */
    var context: Context? = null
    var name: String? = null
    var detail: String? = null
    /**
     * Drawable resource id. It must be set before binding, since initUI calls setImageResource
     * with !!.
     */
    var icon: Int? = null
    /**
     * Controls the badge: 0 hides it, 1 to 9 are shown as the number, and anything above 9 shows
     * "9+".
     */
    var count = 0
    var coming_soon = false
    var isRevamp = false
    var isLast = false
    var isPoint = false
    var id: String? = null
    lateinit var binding: ItemAdapterInboxBinding

    override val type: Int
        get() = R.id.item_adapter_inbox

    override fun bindView(binding: ItemAdapterInboxBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    /**
     * Hiding the badge on unbind matters because the revamp branch sets it VISIBLE, and a reused
     * row would otherwise show a stale count.
     */
    override fun unbindView(binding: ItemAdapterInboxBinding) {
        super.unbindView(binding)
        binding.layoutCount.visibility = View.GONE
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInboxBinding {
        return ItemAdapterInboxBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
        // Logs the name and count on every bind.
        Log.d("OKCheck", "$name:${count}")
    }

    override fun initUI() {
        binding.name.text = name
        // These badge views are read only by the non-revamp block further down.
        var layoutCount: View? = binding.layoutCount
        var count: TextView? = binding.count
        if (isRevamp) {
            // Revamped layout uses the rounded counter badge and larger spacing
            layoutCount = binding.layoutCountRounded
            count = binding.countRounded
            // Icon size and side margins are converted from dp with the item's context, giving a
            // 30dp icon with 10dp on each side.
            binding.name.setTextColor(context!!.resources.getColor(R.color.grey_darker))
            binding.icon.layoutParams.width = Util.convertDpToPx(30, context!!)
            binding.icon.layoutParams.height = Util.convertDpToPx(30, context!!)
            (binding.iconLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = Util.convertDpToPx(
                10, context!!)
            (binding.iconLayout.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = Util.convertDpToPx(
                10, context!!)
            binding.next.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            // Any exception thrown while restyling the badge is swallowed, which can leave the row
            // only partly styled.
            try {
                binding.next.visibility = View.VISIBLE
                if (this.count != 0 ){
                    binding.layoutCount.visibility = View.VISIBLE
                    // The badge becomes a fixed 18dp square placed to the left of the "next"
                    // arrow, centred vertically, with 8dp margins on both sides.
                    var layoutParams = RelativeLayout.LayoutParams(Util.convertDpToPx(18, context!!), Util.convertDpToPx(
                        18, context!!))
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.next)
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    layoutParams.leftMargin = Util.convertDpToPx(8, context!!)
                    layoutParams.rightMargin = Util.convertDpToPx(8, context!!)
                    binding.layoutCount.layoutParams = layoutParams
                    var finalCount = this.count.toString()
                    // For example, a count of 12 is shown as "9+" and a count of 7 as "7".
                    if (this.count > 9){
                        finalCount = "9+"
                    }
                    binding.count.text = finalCount

                    // Name and detail are constrained between the icon and the badge so their text
                    // ends before the counter.
                    var nameParams = binding.name.layoutParams as RelativeLayout.LayoutParams
                    nameParams.addRule(RelativeLayout.RIGHT_OF, R.id.iconLayout)
                    nameParams.addRule(RelativeLayout.LEFT_OF, R.id.layoutCount)

                    var detail = binding.detail.layoutParams as RelativeLayout.LayoutParams
                    detail.addRule(RelativeLayout.BELOW, R.id.name)
                    detail.addRule(RelativeLayout.RIGHT_OF, R.id.iconLayout)
                    detail.addRule(RelativeLayout.LEFT_OF, R.id.layoutCount)
                }else{
                    binding.layoutCount.visibility = View.GONE
                }
            }catch (e: Exception){

            }
        }
        // These fields are applied on every bind, in both layouts.
        binding.icon.setImageResource(this.icon!!)
        binding.detail.text = this.detail
        if (coming_soon) binding.labelComingSoon.visibility = View.VISIBLE
        else binding.labelComingSoon.visibility = View.GONE
        // Non-revamp rows only toggle the plain badge and its text, and they use the same "9+"
        // cap.
        if (!isRevamp){
            if (this.count == 0 ) {
                layoutCount!!.visibility = View.GONE
            }
            else {
                layoutCount!!.visibility = View.VISIBLE
                var finalCount = this.count.toString()
                if (this.count > 9){
                    finalCount = "9+"
                }
                count!!.text = finalCount
            }
        }

        // setListener runs last, after all views have been filled.
        setListener()
    }

    override fun setListener() {

    }

}
