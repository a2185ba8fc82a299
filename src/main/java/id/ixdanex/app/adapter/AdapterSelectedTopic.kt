/*
 * A FastAdapter list item that shows a topic title, an optional post counter and a left-to-right
 * two-colour gradient background. Callers fill the fields through the setters before the item is
 * bound. bindView stores the binding and then runs initConfig, initUI and setListener in that
 * order, so initUI draws whatever the setters last stored.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterSelectedTopicBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterSelectedTopic(var context: Context) : AbstractBindingItem<ItemAdapterSelectedTopicBinding>(),
    InitializerUi {
    /**
     * Assigned in bindView, so reading it before the item is first bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterSelectedTopicBinding
    private var id: Int? = null
    private var title: String? = null
    private var count: Long? = null
    /**
     * Colour strings handed to Color.parseColor in initUI: color1 is the left end of the gradient
     * and color2 the right end.
     */
    private var color1: String? = null
    private var color2: String? = null
    /**
     * Both flags are passed on to Util.getConditionFirst together with the values 10 and 15.
     */
    private var isFirst = false
    private var isLast = false

    fun getId(): Int? {
        return id
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getCount(): Long? {
        return count
    }

    fun setCount(count: Long?) {
        this.count = count
    }

    fun getColor1(): String? {
        return color1
    }

    fun setColor1(color1: String?) {
        this.color1 = color1
    }

    fun getColor2(): String? {
        return color2
    }

    fun setColor2(color2: String?) {
        this.color2 = color2
    }

    fun isFirst(): Boolean {
        return isFirst
    }

    fun setFirst(first: Boolean) {
        isFirst = first
    }

    fun isLast(): Boolean {
        return isLast
    }

    fun setLast(last: Boolean) {
        isLast = last
    }

    override fun bindView(binding: ItemAdapterSelectedTopicBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterSelectedTopicBinding {
        return ItemAdapterSelectedTopicBinding.inflate(inflater, parent, false)
    }

    override fun initUI() {
        binding.title.text = title
        // A null count hides the counter with INVISIBLE, which keeps its space in the row;
        // otherwise a count of 12 shows as "12 Post".
        if (count != null) {
            binding.counter.visibility = View.VISIBLE
            binding.counter.text = count.toString() + " Post"
        } else {
            binding.counter.visibility = View.INVISIBLE
        }
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                Color.parseColor(color1),
                Color.parseColor(color2)
            )
        )
        // The corner radius is whatever Util.convertDpToPx returns for 10, converted to Float.
        gradient.cornerRadius = Util.convertDpToPx(10, context).toFloat()
        binding.layout.background = gradient
        Util.getConditionFirst(context, binding.root, isFirst, isLast, 10, 15)
    }

    override fun setListener() {}
    /**
     * The layout id serves as the view type, so every item of this class shares one view type.
     */
    override val type: Int
        get() = R.id.item_adapter_selected_topic
}
