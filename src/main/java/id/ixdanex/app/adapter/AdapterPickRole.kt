/*
 * Binds one role tile in a picker: its name, a rounded image taken from a local drawable icon or a
 * server path, and a checked marker. bindView stores the binding and runs initConfig, initUI and
 * setListener. initUI ends by applying isChecked, and setCheckedStatus can restyle a tile that is
 * already bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPickRoleBinding
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPickRole(var context: Context) : AbstractBindingItem<ItemAdapterPickRoleBinding>(), InitializerUi {
    lateinit var binding:ItemAdapterPickRoleBinding
    var id:Long? = null
    var user_role_id:Long? = null
    var name : String? = null
    var icon : Int? = null
    var image : String? = null
    var signature : String? = null
    var isChecked : Boolean = false
    var data : CommodityRole? = null

    override fun bindView(binding: ItemAdapterPickRoleBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPickRoleBinding {
        return ItemAdapterPickRoleBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_pick_role

    override fun initConfig() {
    }

    override fun initUI() {
        binding.name.text = name
        val padding = Util.convertDpToPx(20, context as BaseActivity)

        val display = Util.getDisplay((context as BaseActivity))
        val width = (display!!.widthPixels)
        // The tile height is set to a third of the screen width, e.g. 1080 px gives 360. The
        // params object is changed in place.
        val param = binding.layout.layoutParams
        param.height = width/3
        val imagePadding = Util.convertDpToPx(3, context as BaseActivity)
        // A drawable icon takes precedence over image. The gradient overlay is shown only for
        // server images, which load with signature as their extra argument.
        if (icon != null){
            Util.loadRoundedImage(context, icon!!, binding.icon, 10,1, "")
            binding.gradient.visibility = View.GONE
        } else {
            val path = Constants.getStorageServer(true) + image
            Util.loadRoundedImage(context,  path, binding.icon, 10,1,""+signature)
            binding.gradient.visibility = View.VISIBLE
        }
        setCheckedStatus(isChecked)
    }

    override fun setListener() {
    }

    /**
     * Stores the status, then toggles the checked marker, the not-checked marker and the highlight
     * together. It touches the lateinit binding, so it must be called only after bindView.
     */
    fun setCheckedStatus(status : Boolean){
        this.isChecked = status
        if (status){
            binding.checked.visibility = View.VISIBLE
            binding.notChecked.visibility = View.GONE
            binding.backgroundSelected.visibility = View.VISIBLE
        } else {
            binding.checked.visibility = View.GONE
            binding.notChecked.visibility = View.VISIBLE
            binding.backgroundSelected.visibility = View.GONE
        }
    }
}
