/*
 * Renders one cell of a three-column photo picker grid for FastAdapter. A cell is either a
 * camera-button tile, when isFirst is set, or a photo loaded from uri with a selection marker. The
 * owner fills the public fields before the item is bound. bindView stores the binding and calls
 * initConfig, initUI and setListener in that order; initUI sizes the views and applies the
 * selection state. setCount and setSelectedPhoto restyle a cell that is already bound, and
 * isMultiple picks between a numbered marker and a single check icon.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPickPhotoBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPickPhoto(var context: Context) : AbstractBindingItem<ItemAdapterPickPhotoBinding>(), InitializerUi {
    lateinit var binding:ItemAdapterPickPhotoBinding
    var id : Long? = null
    var path : String? = null
    var extention : String? = null
    var uri : Uri? = null
    /**
     * Marks the camera-button tile; initUI never reads uri for such an item, so it may stay null.
     */
    var isFirst = false
    var isSelectPhoto = false
    /**
     * Selection order shown as the marker text in multiple mode; it stays 0 until setCount is
     * called.
     */
    var count : Int? = 0
    var isMultiple = true

    /**
     * Stores the number and writes it to the marker only in multiple mode; in single mode the call
     * changes nothing, so count keeps its old value. The try block swallows the exception thrown
     * when binding has not been set yet.
     */
    fun setCount(count: Int){
        try {
            if (isMultiple) {
                this.count = count
                binding.selected.text = count.toString()
            }
        } catch (e:Exception){}
    }

    override fun bindView(binding: ItemAdapterPickPhotoBinding, payloads: List<Any>) {
        // Kept so setCount and setSelectedPhoto can restyle the cell later; it is replaced each
        // time a recycled view is bound to this item.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Hides the tile's state views so a recycled view starts blank; initUI shows again whatever
     * the next item needs.
     */
    override fun unbindView(binding: ItemAdapterPickPhotoBinding) {
        super.unbindView(binding)
        binding.layoutButtonCamera.visibility = View.GONE
        binding.photo.visibility = View.GONE
        binding.selected.visibility = View.GONE
        binding.notSelected.visibility = View.GONE
        binding.iconChecked.visibility = View.GONE
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPickPhotoBinding {
        return ItemAdapterPickPhotoBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_pick_photo

    override fun initConfig() {

    }

    override fun initUI() {
        // The cell side is a third of the screen width, e.g. 1080 px gives 360.0, which Math.round
        // turns into 360. Photo, root and camera button all get that size, so cells are square.
        // context must be a BaseActivity or this cast throws.
        val display = Util.getDisplay((context as BaseActivity))
        val width  = (display!!.widthPixels)/3.toDouble()

        val param = binding.photo.layoutParams as RelativeLayout.LayoutParams
        param.width = Math.round(width).toInt()
        param.height = Math.round(width).toInt()
        binding.photo.layoutParams = param

        val param2 = binding.root.layoutParams as RelativeLayout.LayoutParams
        param2.width = Math.round(width).toInt()
        param2.height = Math.round(width).toInt()
        binding.root.layoutParams = param2

        val param3 = binding.layoutButtonCamera.layoutParams as RelativeLayout.LayoutParams
        param3.width = Math.round(width).toInt()
        param3.height = Math.round(width).toInt()
        binding.layoutButtonCamera.layoutParams = param3

        if (isFirst){
            binding.layoutButtonCamera.visibility = View.VISIBLE
            binding.backgroundSelected.visibility = View.GONE
            binding.photo.visibility = View.GONE
            binding.selected.visibility = View.GONE
            binding.notSelected.visibility = View.GONE
            binding.iconChecked.visibility = View.GONE

        } else {
            binding.layoutButtonCamera.visibility = View.GONE
            binding.photo.visibility = View.VISIBLE
            // Photo cells need a uri; a null uri throws here.
            Util.loadImage(context,uri!!,binding.photo,1,"")

            // Multiple mode: a selected cell shows the highlight and the numbered marker, and an
            // unselected cell shows the empty marker instead.
            if (isMultiple){
                binding.iconChecked.visibility = View.GONE
                if (isSelectPhoto){
                    binding.backgroundSelected.visibility = View.VISIBLE
                    binding.selected.visibility = View.VISIBLE
                    binding.notSelected.visibility = View.GONE
                } else {
                    binding.backgroundSelected.visibility = View.GONE
                    binding.selected.visibility = View.GONE
                    binding.notSelected.visibility = View.VISIBLE
                }
                binding.selected.text = count.toString()
            } else {
                binding.selected.visibility = View.GONE
                binding.notSelected.visibility = View.GONE
                binding.iconChecked.visibility = View.GONE
                binding.selected.text = ""
                if (isSelectPhoto){
                    binding.selected.visibility = View.VISIBLE
                    binding.iconChecked.visibility = View.VISIBLE
                    binding.backgroundSelected.visibility = View.VISIBLE
                } else {
                    binding.selected.visibility = View.GONE
                    binding.iconChecked.visibility = View.GONE
                    binding.backgroundSelected.visibility = View.GONE
                }
            }
        }

    }

    override fun setListener() {


    }

    /**
     * Applies the same state rules as initUI but does not resize or reload the image.
     * isSelectPhoto is stored before the binding is touched, so a later bind shows the new state
     * even when this call fails because binding is not set yet.
     */
    fun setSelectedPhoto(checked:Boolean){
        try {
            isSelectPhoto = checked
            if (isMultiple){
                binding.iconChecked.visibility = View.GONE
                if (isSelectPhoto){
                    binding.backgroundSelected.visibility = View.VISIBLE
                    binding.selected.visibility = View.VISIBLE
                    binding.notSelected.visibility = View.GONE
                } else {
                    binding.backgroundSelected.visibility = View.GONE
                    binding.selected.visibility = View.GONE
                    binding.notSelected.visibility = View.VISIBLE
                }
                binding.selected.text = count.toString()
            } else {
                binding.selected.visibility = View.GONE
                binding.notSelected.visibility = View.GONE
                binding.iconChecked.visibility = View.GONE
                binding.selected.text = ""
                if (isSelectPhoto){
                    binding.selected.visibility = View.VISIBLE
                    binding.iconChecked.visibility = View.VISIBLE
                    binding.backgroundSelected.visibility = View.VISIBLE
                } else {
                    binding.selected.visibility = View.GONE
                    binding.iconChecked.visibility = View.GONE
                    binding.backgroundSelected.visibility = View.GONE
                }
            }
        } catch (e:Exception){}
    }
}
