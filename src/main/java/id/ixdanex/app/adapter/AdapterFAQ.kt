/*
 * A FastAdapter binding item for an expandable FAQ entry, with a question, an HTML answer with
 * clickable links, up/down arrows and a separator line. The call chain here differs from the other
 * items: bindView calls only initConfig, which calls initUI, which applies isOpen through
 * setIsOpen and then calls setListener. The owner can call setIsOpen later to expand or collapse a
 * view that is already bound, and the stored flag is replayed on the next bind. The separator is
 * hidden when isLast is set.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFaqBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

import java.util.regex.Matcher

import org.sufficientlysecure.htmltextview.HtmlTextView

class AdapterFAQ(var context: Context) : AbstractBindingItem<ItemAdapterFaqBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterFaqBinding
    var id: Int? = null
    var name: String? = null
    var description: String? = null
    var isOpen: Boolean = false
    var isLast: Boolean = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFaqBinding {
        return ItemAdapterFaqBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterFaqBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override val type: Int get() {
        return R.id.item_adapter_choose_category
    }

    override fun setListener() {

    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.name.text = name
        binding.description.setHtml("$description")
        linkClickable(binding.description)
        setIsOpen(isOpen)
        setListener()

        if (isLast) {
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }
    }

    /**
     * The arrows switch with INVISIBLE so both keep their slot, while the description uses GONE so
     * a collapsed row shrinks.
     */
    fun setIsOpen(isOpen: Boolean) {
        this.isOpen = isOpen
        if (this.isOpen) {
            binding.imgUp.visibility = View.VISIBLE
            binding.imgDown.visibility = View.INVISIBLE
            binding.layoutDescription.visibility = View.VISIBLE
        } else {
            binding.imgUp.visibility = View.INVISIBLE
            binding.imgDown.visibility = View.VISIBLE
            binding.layoutDescription.visibility = View.GONE
        }
    }

    fun linkClickable(view : HtmlTextView) {
        Linkify.addLinks(
            view,
            Util.patternUrl,
            null,
            null,
            object : Linkify.TransformFilter {
                override fun transformUrl(match: Matcher?, url: String?): String {
                    return if (url != null) {
                        "id.ixdanex.app.webview://${match!!.group()}"
                    } else {
                        ""
                    }
                }
            }
        )

        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        // This strips underlines from binding.description rather than from the view parameter,
        // which is the same view when called from initUI.
        Util.stripUnderlines(binding.description)
    }
}
