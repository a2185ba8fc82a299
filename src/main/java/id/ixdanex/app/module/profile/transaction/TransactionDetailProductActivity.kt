/*
 * Shows the product detail of one transaction: it reads a transaction item and a store from the
 * launching intent, then fills the photo carousel, price, discount, wholesale, badge,
 * traceability, description and seller sections. onCreate inflates the binding and calls
 * initConfig. initConfig checks the extras and builds the list adapters, then calls initUI, which
 * attaches the list and then runs loadData and setListener in that order. The item and store
 * fields are shared state that loadData, the listeners and the carousel click handlers all
 * dereference later. addGradient tints the badge image, and showDialogDescription opens the full
 * description in a bottom sheet.
 */
package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.synnapps.carouselview.ImageListener

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDetailProduction
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailProductBinding
import id.ixdanex.app.databinding.CustomDialogDescriptionBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Transaction.ResponseTransactionItem
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.math.BigDecimal

class TransactionDetailProductActivity : BaseActivity() {

    var product_id:Long? = null
    var product_name:String? = null
    var product_price:String? = null
    var unit_price:String? = null
    var min_purchase:String? = null

    /**
     * Set only in loadData: true when product_type_id is 2. It switches on the price range and
     * wholesale section and suppresses the discount block.
     */
    var isGrosir:Boolean = false
    /**
     * Becomes true only when the discount is above zero on a product that is not wholesale.
     */
    var isDiscount:Boolean = false

    lateinit var arr_product: ArrayList<Product>

    /**
     * Mirrors every row added to adapter_detail_production, so both lists stay the same length;
     * its size decides whether the traceability section is visible.
     */
    var arr_detail_production : ArrayList<AdapterDetailProduction> = arrayListOf()
    /**
     * Created in initConfig's else branch; if the activity finishes early these stay uninitialised
     * and must not be touched.
     */
    lateinit var adapter_detail_production: ItemAdapter<AdapterDetailProduction>
    lateinit var fastAdapterDetailProduction: FastAdapter<AdapterDetailProduction>

    /**
     * Filled from intent extras; loadData, the listeners and the carousel handlers dereference
     * both with !!, so both must be present for the screen to work.
     */
    var item: ResponseTransactionItem? = null
    var store: ResponseStore? = null

    lateinit var binding: ActivityTransactionDetailProductBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {

        // Only the "item" extra is checked. When it is absent the activity finishes and initUI,
        // and therefore loadData, never run. The "store" extra goes through a non-null cast, so a
        // missing store throws at that cast.
        if(intent.getSerializableExtra("item") == null){
            finish()
        }else{
            item = intent.getSerializableExtra("item") as ResponseTransactionItem
            store = intent.getSerializableExtra("store") as ResponseStore
            // The ItemAdapter must exist before FastAdapter.with wraps it, and initUI later hands
            // the FastAdapter to the RecyclerView, so this order is required.
            adapter_detail_production = ItemAdapter()
            fastAdapterDetailProduction = FastAdapter.with(adapter_detail_production)

            initUI()
        }

    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.revListDetailProduction.layoutManager = LinearLayoutManager(this)
        binding.revListDetailProduction.adapter = fastAdapterDetailProduction
        binding.revListDetailProduction.isNestedScrollingEnabled = false

        // loadData runs before setListener, so item and store are already read and the description
        // text is already set when the buttons become active.
        loadData()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonSeeMoreDescription.setOnClickListener{
            // Opens the full, untruncated description after Util.checkSensored;
            // item.product.description must be non-null or this throws on click.
            showDialogDescription(Util.checkSensored(item!!.product!!.description!!))
        }
    }

    /**
     * Each page loads photo[position].url. A click on any page opens the preview with a
     * one-element list built from the product's main photo, together with the page position as
     * "index". For example, tapping page 2 of 3 sends index 2 alongside a single image.
     */
    fun setCarousel(photo: ArrayList<Photo>) {
        binding.carouselView.setImageListener(object : ImageListener{
            override fun setImageForPosition(position: Int, imageView: ImageView?) {
                Util.loadImageWithScale(this@TransactionDetailProductActivity, photo[position].url!!, imageView!!, 2, "")
                imageView.setOnClickListener {
                    var image = arrayListOf<String>()
                    var item_url = Constants.IMG_URL + item!!.product!!.photo!!.url!!
                    // When the main photo URL contains ".webp", the preview receives that URL with
                    // every ".webp" removed and with the IMG_URL prefix.
                    if(item!!.product!!.photo!!.url!!.contains(".webp"))  item_url = Constants.IMG_URL + item!!.product!!.photo!!.url!!.replace(".webp","")
                    image.add(item_url)

                    if (image.size > 0) {
                        val intent = Intent(this@TransactionDetailProductActivity, PreviewImagesActivity::class.java)
                        intent.putExtra("image_array", image)
                        intent.putExtra("index", position)
                        startActivity(intent)
                    }
                }
            }
        })
        // pageCount equals the list size, so the positions the listener receives run from 0 to
        // photo.size - 1, and photo[position] stays in range.
        binding.carouselView.pageCount = photo.size
        binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager)
    }

    /**
     * "-" is the marker for an unknown last activity and is returned unchanged; any other value
     * goes to Util.getRelativeTime, so it must be in a form that method accepts.
     */
    fun statusOnline(lastActive: String): String {
        return if(lastActive != "-"){
            Util.getRelativeTime(lastActive)
        }else{
            "-"
        }
    }

    fun loadData(){
        // product must be non-null; every section below reads it.
        val product = item!!.product!!
        // Product Photo
        val screenWidth = Util.getDisplay(this)!!.widthPixels
        val layoutPhoto = binding.layoutPhoto.layoutParams as LinearLayout.LayoutParams
        // The photo area's height is set to the screen width in pixels, so a 1080 px wide display
        // gives a 1080 px tall photo area.
        layoutPhoto.height = screenWidth
        binding.layoutPhoto.requestLayout()

        // Each photo URL gets the IMG_URL prefix. If photos is null or empty, the main photo is
        // used instead, so the carousel always has at least one page; in that case product.photo
        // must be non-null.
        val list : ArrayList<Photo> = arrayListOf()
        if(product.photos != null){
            for(product_photo in product.photos!!){
                val photo = Photo()
                photo.url = Constants.IMG_URL + product_photo.url
                list.add(photo)
            }
        }
        if(list.size == 0){
            val photo = Photo()
            photo.url = Constants.IMG_URL + product.photo!!.url
            list.add(photo)
        }
        setCarousel(list)

        // Product Price
        var min_order = getString(R.string.text_min_order)
        var text_price = getString(R.string.text_idr) + Util.amountAdapterBig(product.price)
        if(product.product_type_id != null){
            // When product_type_id is null, isGrosir keeps its current value, which is false on
            // the first load.
            isGrosir = product.product_type_id!! == 2
        }
        // Packet pricing applies only when packet is exactly 1; a null packet counts as not
        // packet.
        val isSatuan = if(product.packet != null){
            product.packet == 1
        }else{
            false
        }
        var price_min_purchase = "0"
        var price_alt_purchase = "0"
        if(isGrosir){
            binding.labelGrosir.visibility = View.VISIBLE
            if(product.price != null) price_min_purchase = product.price!!
            if(product.alt_price != null) price_alt_purchase = product.alt_price!!
            var price = price_min_purchase
            // The range's lower end is product.price. The upper end is alt_price when alt_price is
            // at least price, otherwise price: price 8000 with alt_price 12000 shows 8000 - 12000,
            // while price 8000 with alt_price 5000 shows 8000 - 8000. Both strings must parse as
            // decimals or toBigDecimal throws.
            if((price_alt_purchase.toBigDecimal() >= price_min_purchase.toBigDecimal())){
                price = price_alt_purchase
            }
            text_price += " - " + getString(R.string.text_idr) + Util.amountAdapterBig(price)
        }else if(isSatuan){
            // A packet product with no min_purchase defaults to "1", any other product to "0".
            // Later code treats both "0" and "1" as no multiplier.
            price_min_purchase = if(product.min_purchase != null) product.min_purchase!! else "1"
        }else{
            price_min_purchase = if(product.min_purchase != null) product.min_purchase!! else "0"
        }
        var settlementName = ""
        if(product.unit != null) settlementName = product.unit!!.name!!

        // discount must be non-null and numeric. Wholesale products never show the discount block,
        // whatever its value.
        val discount = product.discount!!.toDouble()
        if(discount > 0 && !isGrosir){
            isDiscount = true
            binding.layoutDiscount.visibility = View.VISIBLE
            var normalPrice = getString(R.string.text_idr) + Util.amountAdapterBig(product.normal_price) + (if(settlementName != "") "/" + settlementName else "")
            val discountRP = Util.getNominalWithScale(discount.toString())
            binding.discount.text = "Diskon $discountRP%"

            // For a packet product with a minimum above 1, the struck-through price is
            // normal_price times the minimum per pack. With normal_price 5000, min_purchase 3 and
            // unit Kg, it reads 15000 (formatted), then "/3 Kg".
            if(isSatuan && (price_min_purchase != "0" && price_min_purchase != "1")){
                val priceNormal = BigDecimal(product.normal_price).multiply(BigDecimal(price_min_purchase)).toString()
                normalPrice = getString(R.string.text_idr) + Util.amountAdapterBig(priceNormal) + "/" + Util.amountAdapterBig(price_min_purchase) + " " + (if(settlementName != "") settlementName else "")
            }
            binding.priceNormal.text = normalPrice
            // OR-ing the flag keeps the view's existing paint flags and adds strike-through.
            binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        var isCooperative = false
        if(store!!.store_type != null){
            // A store_type id of 3 marks the cooperative case, where the city shown in the seller
            // section comes from the product's supplier when one exists.
            isCooperative = store!!.store_type!!.id != null && store!!.store_type!!.id == 3
            if(store!!.store_type!!.image != null){
                binding.iconType.visibility = View.VISIBLE
                Util.loadCircleImage(this, Constants.IMG_URL + store!!.store_type!!.image, binding.iconType, "")
            }else{
                binding.iconType.visibility = View.GONE
            }
        }

        // True only when the store has an address with a regency; this gates the location line in
        // the seller section.
        val is_store = store!!.store_address != null && store!!.store_address!!.regency != null
        if(is_store){
            val cityName = if(isCooperative){
                if(product.supplier != null) product.supplier!!.address!!.regency!!.name!! else store!!.store_address!!.regency!!.name!!
            }else{
                store!!.store_address!!.regency!!.name!!
            }
        }

        // default data
        product_id = 1L
        unit_price = "Kg"
        min_purchase = "1"

        var priceText = text_price + (if(settlementName != "") "/" + settlementName else "")
        // Follows the same rule as the discount block, but on price and only for non-wholesale
        // packet products. With price 4000, min_purchase 5 and no unit, it shows 20000
        // (formatted), then "/5 ", with no unit name after it.
        if(!isGrosir && isSatuan && (price_min_purchase != "0" && price_min_purchase != "1")){
            val priceOri = BigDecimal(product.price).multiply(BigDecimal(price_min_purchase)).toString()
            priceText = getString(R.string.text_idr) + Util.amountAdapterBig(priceOri) + "/" + Util.amountAdapterBig(price_min_purchase) + " " + (if(settlementName != "") settlementName else "")
        }
        binding.price.text = priceText

        binding.toolbar.title.text = Util.checkSensored(product.title!!)
        binding.titlePage.text = Util.checkSensored(product.title!!)

        if (store!!.store_badge != null) {
            // Badge
            binding.layoutBadge.visibility = View.VISIBLE
            binding.labelBadge.visibility = View.VISIBLE
            binding.labelBadge.text = store!!.store_badge!!.getName()

            // Color.parseColor throws IllegalArgumentException when a badge colour string is not a
            // parsable colour.
            val badge_color = Color.parseColor(store!!.store_badge!!.getColor())
            val badge_color_alt = Color.parseColor(store!!.store_badge!!.getColor_alt())

            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_badge_kelola_ixdanex)
            // The gradient normally runs from color to color_alt. Badge id 3 reverses it and also
            // shows the badge icon. addGradient draws into a new bitmap each call, so reusing the
            // same drawable twice is fine.
            var aDrawable = addGradient(drawable!!, badge_color, badge_color_alt)

            if(store!!.store_badge!!.getId() != null && store!!.store_badge!!.getId() == 3){
                aDrawable = addGradient(drawable, badge_color_alt, badge_color)
                binding.iconBadge.visibility = View.VISIBLE
            }
            binding.layoutBadge.background = BitmapDrawable(resources, aDrawable)
        }

        if(isGrosir){
            binding.layoutGrosir.visibility = View.VISIBLE

            // In the wholesale case product.min_purchase must be non-null. The fragment is HTML
            // with the grey_darker colour value spliced in and is rendered through
            // Util.loadHtmlView.
            min_order += " <b><span style='color : " + resources.getColor(R.color.grey_darker)  +"'>" + Util.amountAdapterBig(product.min_purchase!!) + (if(settlementName != "") "/" + settlementName else "</span></b>")
            binding.minOrder.text = Util.loadHtmlView(min_order, binding.minOrder)
        }

        // Product Traceability
        adapter_detail_production.clear()
        arr_detail_production.clear()

        if(item!!.user_traceability != null){
            val traceability = item!!.user_traceability!!
            var adapter = AdapterDetailProduction(this).apply {
                // Each id and id_sort is the current row count plus one, so rows are numbered 1,
                // 2, 3 in insertion order. With a category but no process, the rows are farmer 1,
                // commodity 2, coordinates 3, and so on.
                id = adapter_detail_production.adapterItemCount + 1L
                id_sort = adapter_detail_production.adapterItemCount + 1
                types = "Nama Petani :"
                value = traceability.user?.name
            }
            adapter_detail_production.add(adapter)
            arr_detail_production.add(adapter)

            // The process row is nested under the category check, so a process without a category
            // is never shown.
            if(traceability.category != null){
                adapter = AdapterDetailProduction(this). apply {
                    id = adapter_detail_production.adapterItemCount + 1L
                    id_sort = adapter_detail_production.adapterItemCount + 1
                    types = "Jenis Komoditas :"
                    value = traceability.category?.name
                }
                adapter_detail_production.add(adapter)
                arr_detail_production.add(adapter)

                if(traceability.process != null){
                    var process = traceability.process?.name
                    if(traceability.process?.parent != null){
                        // With a parent process the value reads "parent / child"; otherwise it is
                        // only the process name.
                        process = traceability.process?.parent?.name + " / " + process
                    }
                    adapter = AdapterDetailProduction(this). apply {
                        id = adapter_detail_production.adapterItemCount + 1L
                        id_sort = adapter_detail_production.adapterItemCount + 1
                        types = "Cara Proses :"
                        value = process
                    }
                    adapter_detail_production.add(adapter)
                    arr_detail_production.add(adapter)
                }
            }

            adapter = AdapterDetailProduction(this). apply {
                id = adapter_detail_production.adapterItemCount + 1L
                id_sort = adapter_detail_production.adapterItemCount + 1
                types = "Koordinat Lahan :"
                // lat and lng must be non-null. The row is flagged as a map row, and its URL
                // embeds the raw lat and lng values.
                value = Util.convertLatLngToDegree(traceability.lat!!, traceability.lng!!)
                isMaps = true
                url = "http://maps.google.com/maps?q=loc:${traceability.lat},${traceability.lng}"
                lat = traceability.lat
                lng  = traceability.lng
                Log.d("OkCheck link", url.orEmpty())
            }
            adapter_detail_production.add(adapter)
            arr_detail_production.add(adapter)

            adapter = AdapterDetailProduction(this). apply {
                id = adapter_detail_production.adapterItemCount + 1L
                id_sort = adapter_detail_production.adapterItemCount + 1
                types = "Luas Lahan :"
                value = Util.amountAdapterBig(traceability.land_area) + " m2"
            }
            adapter_detail_production.add(adapter)
            arr_detail_production.add(adapter)

            adapter = AdapterDetailProduction(this). apply {
                id = adapter_detail_production.adapterItemCount + 1L
                id_sort = adapter_detail_production.adapterItemCount + 1
                types = "Musim :"
                // Both months are converted from the DEF5 format to the DEF27 format and joined
                // with " - ".
                value = Util.convertDate(traceability.start_month, Constants.DATE_OUT_FORMAT_DEF5, Constants.DATE_OUT_FORMAT_DEF27, true) + " - " + Util.convertDate(traceability.end_month, Constants.DATE_OUT_FORMAT_DEF5, Constants.DATE_OUT_FORMAT_DEF27, true)
            }
            adapter_detail_production.add(adapter)
            arr_detail_production.add(adapter)

            adapter = AdapterDetailProduction(this). apply {
                id = adapter_detail_production.adapterItemCount + 1L
                id_sort = adapter_detail_production.adapterItemCount + 1
                types = "Kapasitas :"
                value = traceability.capacity
            }
            adapter_detail_production.add(adapter)
            arr_detail_production.add(adapter)

            adapter = AdapterDetailProduction(this). apply {
                id = adapter_detail_production.adapterItemCount + 1L
                id_sort = adapter_detail_production.adapterItemCount + 1
                types = "Catatan :"
                value = traceability.description ?: "-"
            }
            adapter_detail_production.add(adapter)
            arr_detail_production.add(adapter)
        }

        // Any traceability record yields at least 6 rows (farmer, coordinates, area, season,
        // capacity, notes) and at most 8, so the section is hidden only when user_traceability is
        // null.
        if(arr_detail_production.size == 0){
            binding.layoutTraceability.visibility = View.GONE
        }else{
            binding.layoutTraceability.visibility = View.VISIBLE
        }

        // About Product
        binding.description.text = Util.checkSensored(product.description!!)
        binding.description.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself first, so the truncation runs once; otherwise
                // replacing the text below would trigger another layout and truncate again.
                binding.description.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The layout is still null before the first layout pass
                var firstTime = false
                try{
                    // Assigning the layout to a non-null Layout throws while the TextView has no
                    // layout yet; catching it is how the first-time case is detected.
                    val l: Layout = binding.description.layout
                }catch (ex: Exception){
                    firstTime = true
                }

                if (!firstTime) {
                    val layout = binding.description.layout
                    if (layout.lineCount > 4) {
                        val lineEnd = binding.description.layout.getLineEnd(3)
                        val textDefault = binding.description.text.subSequence(0, lineEnd).toString() + " "
                        binding.description.text = Util.loadHtmlView(textDefault, binding.description)
                        binding.buttonSeeMoreDescription.visibility = View.VISIBLE
                    }
                }else{
                    // Without a layout, the cut falls back to a fixed 188 characters; text of 188
                    // characters or fewer is left whole.
                    if(binding.description.text.toString().length > 188){
                        val textDefault = binding.description.text.subSequence(0, 188).toString() + " "
                        binding.description.text = Util.loadHtmlView(textDefault, binding.description)
                        binding.buttonSeeMoreDescription.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Seller
        binding.storeName.text = store!!.name
        if(is_store){
            binding.storeLocation.visibility = View.VISIBLE
            val cityName = if(isCooperative){
                if(product.supplier != null) product.supplier!!.address!!.regency!!.name!! else store!!.store_address!!.regency!!.name!!
            }else{
                store!!.store_address!!.regency!!.name!!
            }

            // A null or empty last_active becomes "-", which statusOnline passes through, so the
            // online suffix is skipped.
            val last_active = if (store!!.stats != null && store!!.stats!!.last_active != null && store!!.stats!!.last_active != ""){
                store!!.stats!!.last_active!!
            }else{
                "-"
            }
            val state = statusOnline(last_active)
            val style = "<span style = 'color: " + resources.getColor(R.color.grey_darker) + "'>"
            var cityNameState = cityName
            // The online suffix is added only when a relative time is known and the store id is
            // above 3; otherwise only the city name shows.
            if (state != "-" && store!!.id > 3L){
                cityNameState = "$cityName - $style Online</span> $style${"<b>$state</b></span>"}"
            }
            binding.storeLocation.text = Util.loadHtmlView(cityNameState, binding.storeLocation)
        }else{
            binding.storeLocation.visibility = View.GONE
        }
        if(store!!.photo != null){
            binding.sellerPhoto.visibility = View.VISIBLE
            binding.layoutPhotoStore.visibility = View.GONE
            // store.photo.created_at must be non-null. When there is no photo, the image keeps its
            // space as INVISIBLE while the placeholder layout is shown.
            Util.loadCircleImage(this, Constants.IMG_URL + store!!.photo!!.url, binding.sellerPhoto, store!!.photo!!.created_at!!)
        }else{
            binding.sellerPhoto.visibility = View.INVISIBLE
            binding.layoutPhotoStore.visibility = View.VISIBLE
        }

    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap. It then paints a diagonal
     * gradient, color1 at the top-left to color2 at the bottom-right, using SRC_IN. The gradient
     * therefore replaces colour only where the drawable has pixels and keeps their alpha. A
     * drawable with no intrinsic size (-1) makes createBitmap throw.
     */
    fun addGradient(drawable: Drawable, color1: Int, color2: Int): Bitmap {

        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        val paint = Paint()
        val shader: Shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), color1, color2, Shader.TileMode.CLAMP)
        paint.setShader(shader)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return bitmap
    }

    fun showDialogDescription(desc: String) {
        val dialog = BottomSheetDialog(this)
        val bindingDialog = CustomDialogDescriptionBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)
        bindingDialog.buttonClose.setOnClickListener {
            dialog.dismiss()
        }
        bindingDialog.description.text = desc
        dialog.show()
        // The window's background is made transparent only after show(). dialog.window is
        // dereferenced with !!, so it must exist at that point.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }
}
