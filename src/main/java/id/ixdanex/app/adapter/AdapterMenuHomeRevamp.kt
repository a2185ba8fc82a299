/*
 * Builds one home-screen menu tile in a FastAdapter list: title, icon, a count badge, an optional
 * "new" label and a computed width. bindView keeps the binding and calls initConfig, which runs
 * initUI and then setListener. initUI ends with setSizeMenu, which sets the text size, tile width
 * and margins from width, dpi_width and divide. All fields, and above all icon, must be set before
 * binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMenuHomeRevampBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import android.widget.TextView

class AdapterMenuHomeRevamp(var context: Context) : AbstractBindingItem<ItemAdapterMenuHomeRevampBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterMenuHomeRevampBinding
    var id : String ?= null
    var icon : Int?= null
    var title : String? =null
    var count : Long? = null
    var width : Int? = null
    var dpi_width : Int? = null
    /**
     * divide is the number of tiles sharing the width. At exactly 4f, setSizeMenu splits the raw
     * width and sets no margins.
     */
    var divide : Float = 4.5f
    var isFirst = false
    var isEnd = false
    var withoutLine = false
    var isNew = false

    override fun bindView(binding: ItemAdapterMenuHomeRevampBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMenuHomeRevampBinding {
        return ItemAdapterMenuHomeRevampBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_menu_home_revamp
    }

    override fun initConfig() {
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.textMenu.text = title
        // The withoutLine branch shadows this with the same params object and sets
        // the 8 dp top margin.
        val linearParam = binding.textMenu.layoutParams as ViewGroup.MarginLayoutParams
        if (withoutLine){
            // Clears the tile background and gives the icon a 30 dp square. Errors are swallowed,
            // so the tile may be only partly restyled.
            binding.backgroundMenu.setBackgroundResource(0)
            try {
                val iconDimen = Util.convertDpToPx(30, context)
                val iconWrapParam = binding.iconMenu.layoutParams
                iconWrapParam.width = iconDimen
                iconWrapParam.height = iconDimen

                val marginTopDimen = Util.convertDpToPx(8, context)
                val linearParam = binding.textMenu.layoutParams as ViewGroup.MarginLayoutParams
                linearParam.setMargins(0, marginTopDimen, 0, 0)
            } catch (e : Exception){}
        } else {
            linearParam.setMargins(0, Util.convertDpToPx(8, context), 0, 0)
        }

        // The badge is hidden when count is null or at most 0. It shows the number for 1 to 9 and
        // "9+" above that, so a count of 12 becomes "9+".
        if (count != null){
            if (count!! > 0){
                binding.layoutCount.visibility = View.VISIBLE
                binding.count.visibility = View.VISIBLE
                val countValue = if (count!! > 9){
                    "9+"
                } else {
                    count.toString()
                }
                binding.count.text = countValue
            } else {
                binding.layoutCount.visibility = View.GONE
                binding.count.visibility = View.GONE
            }
        } else {
            binding.layoutCount.visibility = View.GONE
            binding.count.visibility = View.GONE
        }

        // The force-unwrap throws if icon was never set.
        binding.iconMenu.setImageResource(icon!!)

        if (isNew){
            binding.textNew.visibility = View.VISIBLE
        } else {
            binding.textNew.visibility = View.GONE
        }
        setSizeMenu(context, binding.layoutMenu, binding.textMenu)
    }

    fun setSizeMenu(context: Context, v: View, textView: TextView) {
        try {
            // Without both values, text size and tile width stay as inflated, but the margin step
            // below still runs.
            if (width != null && dpi_width != null){
                // Screens wider than 720 px use 12 sp only when dpi_width is above 440. Narrower
                // screens use 12 sp when dpi_width is at least 320. Every other case gets 13 sp.
                if (width!! > 720){
                    if(dpi_width!! > 440){
                        textView.textSize = 12F
                    } else {
                        textView.textSize = 13F
                    }
                } else {
                    if (dpi_width!! >= 320){
                        textView.textSize = 12F
                    } else {
                        textView.textSize = 13F
                    }
                }

                val margin = Util.convertDpToPx(5, context)
                // Six 5 dp margins are removed before dividing. For example, with width 1080 and a
                // 15 px margin, (1080 - 90) / 4.5 = 220.
                val widthView = width!! - (margin * 6)
                val lp = v.layoutParams
                if (divide != 4f) {
                    lp.width = (widthView / divide).toInt()
                } else {
                    // At divide 4 the full width is split, so 1080 / 4 = 270.
                    lp.width = (width!! / divide).toInt()
                }
            }
        } catch (e : java.lang.Exception){}

        try {
            if (divide != 4f) {
                val leftMargin = Util.convertDpToPx(5, context)
                val topMargin = Util.convertDpToPx(8, context)
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin is always 8 dp. The left margin is 8 dp only on the first tile.
                // The right margin is 8 dp on the end tile and 5 dp on all others.
                lp.setMargins(if (isFirst) topMargin else 0, topMargin, if (isEnd) topMargin else leftMargin, 0)
            }
        } catch (e : Exception){}
    }

    override fun setListener() {

    }
}
