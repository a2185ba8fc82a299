/*
 * Shows one question-and-answer row in a FastAdapter list: the poster's round photo, a bold name
 * with a relative timestamp, a commodity line, and HTML title and description. The row's margins
 * depend on isFirst and isLast. bindView stores the binding, fills the views in initUI, and then
 * registers listeners in setListener. One of those is a one-time layout listener. Once the
 * description has been measured, it cuts the description down to two lines with a "read more"
 * marker and records whether it did so in isTextExpanded.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterQuestionAnswerBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class AdapterQuestionAnswer(var context: Context) : AbstractBindingItem<ItemAdapterQuestionAnswerBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterQuestionAnswerBinding
    var id: Long? = null
    var user_photo: String? = null
    var signature: String? = null
    var name: String? = null
    var commodity: String? = null
    var sub_commodity: String? = null
    var created_at: String? = null
    var title: String? = null
    var description: String? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isTextExpanded = false

    override fun bindView(binding: ItemAdapterQuestionAnswerBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterQuestionAnswerBinding {
        return ItemAdapterQuestionAnswerBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_question_answer

    override fun initConfig() {
    }

    override fun initUI() {
        binding.apply {
            // user_photo, signature, created_at, title and description are all dereferenced with
            // !!. Binding with any of them null throws.
            Util.loadCircleImage(context,
                user_photo!!, userPhoto, signature!!)

            var created = Util.getRelativeTime(created_at!!)
            // getColor returns an int, which the template puts into the style attribute as a
            // decimal number. The result is the bold name in one grey, then a bullet and the
            // relative time in another grey.
            var nameString = "<b><span style='color : ${context.resources.getColor(R.color.grey_darker)}'>${this@AdapterQuestionAnswer.name}</span> </b> <span style='color : ${context.resources.getColor(R.color.grey_dark)}'> ${context.getString(R.string.character_bullet)} $created</span>"

            name.text = Util.loadHtmlView(nameString ,name)
            // String templates render a null commodity or sub_commodity as the text "null".
            var commodityString = "${this@AdapterQuestionAnswer.commodity} ${context.getString(R.string.character_bullet)} $sub_commodity"
            commodity.text = Util.loadHtmlView(commodityString ,commodity)
            title.text = Util.loadHtmlView(this@AdapterQuestionAnswer.title!!, title)
            description.text = Util.loadHtmlView(this@AdapterQuestionAnswer.description!!, description)


            Util.getConditionFirst(context,root,isFirst,isLast,10, 10)

        }
    }

    override fun setListener() {
        binding.apply {
            description.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {

                }

            })
            // Line counts only exist once the description has been laid out, so the check waits
            // for a global layout pass.
            description.viewTreeObserver.addOnGlobalLayoutListener( object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener unregisters itself first. The setText calls below cause another
                    // layout, and without this the callback would run again and keep truncating.
                    description.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    val layout = description.layout
                    // Longer than two lines: cut after the second line and append a "read more" marker
                    if (layout.lineCount > 2) {
                        isTextExpanded = true
                        // getLine End(1) is the end offset of the second line, since lines count
                        // from 0. For example, with lines ending at offsets 40, 85 and 120,
                        // lineEndIndex is 85 and characters 0 to 84 are kept.
                        val lineEndIndex = description.layout.getLineEnd(1)
                        // toString keeps only the plain characters, so formatting in the kept part
                        // is not carried into the new text. Only the marker's span is added as
                        // markup.
                        val text = description.text.subSequence(0, lineEndIndex).toString() +
                                " <span style='color : ${context.resources.getColor(R.color.colorPrimary)}'>" + context.getString(R.string.text_read_more) + "</span>"
                        description.setText(Util.loadHtmlView(text ,description))
                    }else{
                        isTextExpanded = false
                        // With two lines or fewer, the full description is loaded again and no
                        // marker is added.
                        description.setText(Util.loadHtmlView(this@AdapterQuestionAnswer.description!!, description))
                    }
                }
            })
        }
    }

}
