/*
 * Renders one cell of a store page list in a RecyclerView driven by FastAdapter, choosing among an
 * empty state, a store header and a product card from the id field. FastAdapter calls
 * createBinding and then bindView, which keeps the binding and runs initUI followed by
 * setListener. unbindView undoes the visibility, margin and full-span changes so a recycled view
 * starts from a neutral state. The header path fills stats, badge and location from detailStore
 * and builds a horizontal filter list held in adapterFilter. The product path formats price,
 * discount, badge and card size from dataProduct, and navigation goes through the host
 * DetailStoreNewActivity in activity.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceDetailStoreBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreInformationViewActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Per-row settings are mutable fields the owner sets before binding; initUI reads them on every
 * bind, so a changed field takes effect on the next bind.
 */
class AdapterMarketplaceDetailStore(var context: Context) : AbstractBindingItem<ItemAdapterMarketplaceDetailStoreBinding>(),
    InitializerUi {
    /**
     * Assigned in bindView before anything else runs; loadDataStore, loadDataProduct and
     * setListener read this field, so calling them before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterMarketplaceDetailStoreBinding
    /**
     * Host screen used for gradient badges, starting activities and the filter dialog; most calls
     * use ?. and are skipped when it is null, but the product click and ask-seller handlers
     * dereference it with !!.
     */
    var activity: DetailStoreNewActivity? = null

    /**
     * Must be non-null at bind time because initUI reads it with !!.
     */
    var id: Long? = null
    /**
     * Changes the width divisor in loadDataProduct from 2.0 to 2.5, narrowing each card.
     */
    var isHorizontal = false
    /**
     * With isWishlist set, hides the add-to-cart button on the user's own products.
     */
    var isMyProduct = false
    /**
     * Enables the add-to-cart visibility rules and a taller fixed card height in loadDataProduct.
     */
    var isWishlist = false
    var isMyStore = false
    var detailStore: ResponseStore? = null
    /**
     * Filled once by loadDataFilter while empty and kept across binds, so rebinding the header
     * does not add duplicate chips.
     */
    var itemFilters = mutableListOf<AdapterFilterNotification>()
    /**
     * Created on the first header bind and reused; its click listener opens the host's filter
     * dialog with the tapped chip's id.
     */
    var adapterFilter: FastItemAdapter<AdapterFilterNotification>? = null
    /**
     * Hides the filter row on the header when true.
     */
    var isProductEmpty = false
    var dataProduct: ResponseProduct? = null
    /**
     * When true, loadDataProduct leaves the card height alone so the staggered grid sizes it;
     * otherwise a fixed height is computed.
     */
    var isStagged = false

    /**
     * A null argument keeps the current FastAdapter identifier; the item itself is returned so the
     * call can be chained after construction.
     */
    fun withIdentifier(identifier: Long?) : AdapterMarketplaceDetailStore  {if (identifier!=null) this.identifier = identifier
        return this
    }

    /**
     * FastAdapter uses this view type to decide which items may share recycled views; every
     * instance reports the same layout id.
     */
    override val type: Int
        get() = R.id.item_adapter_marketplace_detail_store

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceDetailStoreBinding {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return ItemAdapterMarketplaceDetailStoreBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemAdapterMarketplaceDetailStoreBinding,
        payloads: List<Any>
    ) {
        // Stored first because initUI and setListener work on the field, not the parameter;
        // payloads are ignored, so each bind redraws the whole row.
        this.binding = binding
        initConfig()
    }

    override fun initConfig() {
        initUI()
        // Runs after initUI so the header branch has already created adapterFilter before its
        // click listener is attached; listeners are reattached on every bind.
        setListener()
    }

    // id -1 shows the empty state, 0 shows the store header, any other value shows a product card
    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun initUI() {
        if (id!! == -1L){
            // The cast assumes the list uses StaggeredGridLayoutManager; full span stretches the
            // empty state across all columns, and unbindView clears it again.
            val layoutParams: StaggeredGridLayoutManager.LayoutParams = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true

            binding.layoutEmpty.visibility = View.VISIBLE
            binding.layoutDetailStore.visibility = View.GONE
            binding.layoutProduct.visibility = View.GONE

        } else if (id == 0L){
            val layoutParams: StaggeredGridLayoutManager.LayoutParams = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true

            binding.layoutDetailStore.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
            binding.layoutProduct.visibility = View.GONE

            // Created only once, so the filter chips and their listener survive rebinds of the
            // header.
            if (adapterFilter == null) adapterFilter = FastItemAdapter()

            // A store shown as the user's own hides the ask-seller button.
            if (isMyStore) binding.buttonAskSeller.visibility = View.GONE
            else binding.buttonAskSeller.visibility = View.VISIBLE
            // Needs detailStore non-null, since nearly every access in loadDataStore uses !!.
            loadDataStore()
        } else {
            binding.layoutDetailStore.visibility = View.GONE
            binding.layoutEmpty.visibility = View.GONE
            binding.layoutProduct.visibility = View.VISIBLE
            // layoutCard is shown again because unbindView hides it; this branch leaves full span
            // untouched and relies on unbindView having cleared it.
            binding.product.layoutCard.visibility = View.VISIBLE
            // With no dataProduct this bind leaves the card's texts and images unset.
            if (dataProduct != null) loadDataProduct()
        }

    }

    @SuppressLint("SetTextI18n", "UseCompatTextViewDrawableApis")
    fun loadDataStore() {
        try{
            // A NullPointerException from a missing name is caught so the rest of the header still
            // loads.
            binding.storeName.text = Util.checkSensored(detailStore!!.name)
        }catch (th: NullPointerException){
        }

        // An address counts only when it has a regency, and then the regency name is required
        // non-null.
        val haveAddress = detailStore!!.store_address != null && detailStore!!.store_address!!.regency != null
        var regencyName = if (haveAddress) detailStore!!.store_address!!.regency!!.name!! else ""
        // Default text kept when stats, last_active or its content is missing.
        var lastActive = "Belum Aktif Kembali"

        if (detailStore!!.stats != null && detailStore!!.stats!!.last_active != null){
            lastActive = detailStore!!.stats!!.last_active!!
            // Non-empty timestamps are turned into relative text by Util.getRelativeTime.
            if (lastActive.isNotEmpty()) lastActive = Util.getRelativeTime(lastActive)
            else lastActive = "Belum Aktif Kembali"
        }

        // Store type id 3 hides the active time here and layoutDetailInfo further down; other
        // types show location and last active together.
        val isWarung = detailStore?.store_type != null && detailStore?.store_type!!.id!! == 3
        if (isWarung) binding.storeActiveTime.visibility = View.GONE
        else {
            // The separator from R.string.character_bullet is appended only when a regency exists
            // and the active time is shown, so "Regency X" becomes "Regency X" plus the separator,
            // followed visually by the active time.
            if (haveAddress) regencyName = regencyName + " " + context.getString(R.string.character_bullet) + " "
            binding.storeActiveTime.text = lastActive
        }
        binding.storeLocation.text = regencyName

        // A store photo replaces the placeholder layout; without one the placeholder stays
        // visible.
        if (detailStore!!.photo != null) {
            binding.layoutPhotoStore.visibility = View.GONE
            binding.sellerPhoto.visibility = View.VISIBLE
            Util.loadCircleImage(context, Constants.IMG_URL + detailStore!!.photo!!.url, binding.sellerPhoto, detailStore!!.photo!!.created_at!!)
        } else {
            binding.layoutPhotoStore.visibility = View.VISIBLE
            binding.sellerPhoto.visibility = View.GONE
        }

        // iconType is hidden when the type has no image; the block near the end re-shows and
        // reloads it when an image exists.
        if (detailStore!!.store_type?.image != null)
            Util.loadCircleImage(context, Constants.IMG_URL + detailStore!!.store_type!!.image, binding.iconType, "")
        else binding.iconType.visibility = View.GONE


        if (detailStore!!.stats != null){
            // Example: 2,500,000 gives "2.5 jt", 1,500 gives "1.5 rb", 42 gives "42", and 0, a
            // negative or a null value gives "-". Dividing by a power of ten always terminates, so
            // BigDecimal.divide cannot throw here.
            val transaction = if (detailStore!!.stats?.transaction != null) {
                when {
                    detailStore!!.stats!!.transaction!!.toInt() > 1000000 -> {
                        BigDecimal(detailStore!!.stats!!.transaction!!.toString()).divide(BigDecimal("1000000")).setScale(1, RoundingMode.HALF_UP).toString() + " jt"
                    }
                    detailStore!!.stats!!.transaction!!.toInt() > 1000 -> {
                        BigDecimal(detailStore!!.stats!!.transaction!!.toString()).divide(BigDecimal("1000")).setScale(1, RoundingMode.HALF_UP).toString() + " rb"
                    }
                    detailStore!!.stats!!.transaction!!.toInt() > 0 -> {
                        detailStore!!.stats!!.transaction!!.toString()
                    }
                    else -> {
                        "-"
                    }
                }
            } else "-"

            // Reply rate is msg_sent / msg_receive × 100, truncated by toInt: 3 sent of 4 received
            // shows "75%". Either count null or zero leaves the label blank, which also keeps the
            // division away from zero.
            if (detailStore!!.stats!!.msg_receive != null && detailStore!!.stats!!.msg_receive != 0) {
                if (detailStore!!.stats?.msg_sent != null && detailStore!!.stats?.msg_sent != 0) {
                    val balasPesan = detailStore!!.stats?.msg_sent!!.toDouble() / detailStore!!.stats?.msg_receive!!.toDouble() * 100
                    binding.labelCountIcon1.text = balasPesan.toInt().toString() + "%"
                } else {
                    binding.labelCountIcon1.text = ""
                }
            } else {
                binding.labelCountIcon1.text = ""
            }

            // A "-" result blanks the label; any other result shows the raw transaction value.
            if (transaction == "-") binding.labelCountIcon2.text = ""
            else binding.labelCountIcon2.text = detailStore!!.stats!!.transaction.toString()

            // 0.0 counts as no rating. Otherwise the value is rounded through its string form to
            // one decimal, so 4.25 shows "4.3", and buttonRatingStore is made visible only in this
            // branch.
            if (detailStore!!.stats!!.rating == null || detailStore!!.stats!!.rating == 0.0) binding.labelCountIcon3.text = ""
            else{
                binding.buttonRatingStore.visibility = View.VISIBLE
                binding.labelCountIcon3.text = BigDecimal(detailStore!!.stats!!.rating!!.toString()).setScale(1, RoundingMode.HALF_UP).toString()
            }
        } else {
            binding.labelCountIcon1.text = ""
            binding.labelCountIcon2.text = ""
            binding.labelCountIcon3.text = ""
        }

        if (detailStore?.store_type != null && detailStore?.store_type!!.id!! == 3) binding.layoutDetailInfo.visibility = View.GONE

        // Color.parseColor throws IllegalArgumentException for an unparseable color or color_alt,
        // which fails the bind. Badge id 3 swaps the gradient's two colors and shows iconBadge.
        if (detailStore!!.store_badge != null) {
            binding.layoutBadge.visibility = View.VISIBLE
            binding.labelBadge.visibility = View.VISIBLE
            binding.labelBadge.text = detailStore!!.store_badge!!.name
            val color = Color.parseColor(detailStore!!.store_badge!!.color)
            val colorAlt = Color.parseColor(detailStore!!.store_badge!!.color_alt)
            val mDrawable = ContextCompat.getDrawable(context, R.drawable.ic_badge_kelola_ixdanex)!!
            var bitmap = activity?.addGradient(mDrawable, color, colorAlt)
            if (detailStore!!.store_badge!!.id != null && detailStore!!.store_badge!!.id == 3) {
                bitmap = activity?.addGradient(mDrawable,  colorAlt, color)
                binding.iconBadge.visibility = View.VISIBLE
            }
            val mBackground: Drawable = BitmapDrawable(context.resources, bitmap)
            binding.layoutBadge.background = mBackground
        }


        if (detailStore!!.store_type != null)
            if (detailStore!!.store_type!!.image != null) {
                binding.iconType.visibility = View.VISIBLE
                Util.loadCircleImage(context, Constants.IMG_URL + detailStore!!.store_type!!.image, binding.iconType, "")
            }

        // Layout manager and adapter are reassigned on every header bind, and nested scrolling is
        // turned off for the inner horizontal list.
        binding.revListFilter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = adapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false

        loadDataFilter()
    }

    fun loadDataFilter() {
        // The filter row follows isProductEmpty on every call, even when chips already exist.
        if (isProductEmpty) {
            binding.layoutFilter.visibility = View.GONE
        } else binding.layoutFilter.visibility = View.VISIBLE

        val haveFeature = detailStore?.store_type != null && detailStore?.store_type!!.id!! == 3
        // Chips are created only while itemFilters is empty: chip 0 always, chip 1 only for store
        // type id 3. FastAdapterDiffUtil then diffs them against adapterFilter's current items,
        // which needs adapterFilter created earlier by initUI's header branch.
        if (itemFilters.size == 0) {
            val arrFilter = context.resources.getStringArray(R.array.filter_detail_store_product)

            itemFilters.add(AdapterFilterNotification(context).apply { id = 0L; title = "Terbaru"; isShowImgDown = true })
            if (haveFeature) itemFilters.add(AdapterFilterNotification(context).apply { id = 1L; title = "Semua"; isShowImgDown = true })
            FastAdapterDiffUtil[adapterFilter!!.itemAdapter] = itemFilters
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadDataProduct() {
        // Fields read with !! here and below (discount, store, stats with rating and review,
        // title) must be present, or the bind throws.
        val idProduct = dataProduct!!.id
        val slug = dataProduct!!.slug
        val productTitle = dataProduct!!.title
        val discount = dataProduct!!.discount!!
        val hargaGrosir = dataProduct!!.price
        val hargaNormal = dataProduct!!.normal_price
        var hargaAlt = dataProduct!!.alt_price
        // A null stock counts as out of stock, the same as "0".
        val isOutOfStock = if (dataProduct!!.stock != null) dataProduct!!.stock!!.equals("0") else true
        val storeBadge = dataProduct!!.store!!.store_badge
        val storeType = dataProduct!!.store!!.store_type
        val isWarung = storeType?.id == 3
        val toko = dataProduct!!.store!!.slug
        // Location is empty unless the store has a regency; for store type id 3 with a supplier it
        // uses the supplier's regency name or an empty string, otherwise the store's regency name.
        val isCustomAddress = dataProduct!!.store?.store_address?.regency != null
        val kecamatan = if (isCustomAddress) {
            if (isWarung && dataProduct!!.supplier != null) {
                dataProduct!!.supplier!!.address?.regency?.name ?: ""
            } else {
                dataProduct!!.store?.store_address?.regency?.name!!
            }
        }else{
            ""
        }
        val rating = dataProduct!!.stats!!.rating!!
        val totalRating = dataProduct!!.stats!!.review!!.toInt()
        val photo = if (dataProduct!!.photo != null) Constants.IMG_URL + dataProduct!!.photo!!.url else ""
        val unit = if (dataProduct!!.unit != null) dataProduct!!.unit!!.name!! else ""
        val createdAt = dataProduct!!.created_at
        // product_type_id 2 selects the range price and packet 1 the multi-unit price;
        // min_purchase defaults to "1".
        val isGrosir = dataProduct!!.product_type_id == 2
        val isPacket = dataProduct!!.packet == 1
        val packetAmount = dataProduct!!.min_purchase ?: "1"

        binding.product.title.text = Util.checkSensored(productTitle!!)
        // Default text is the price per unit; the branches below may replace it.
        var nominalString = context.getString(R.string.text_idr) + Util.amountAdapterBig(hargaGrosir) + "/$unit"
        binding.product.labelGrosir.visibility = View.GONE
        if (isGrosir) {
            binding.product.labelGrosir.visibility = View.VISIBLE
            val hargaFrom = hargaGrosir ?: "0"
            hargaAlt = hargaAlt ?: "0"
            // The range runs from price to the larger of alt_price and price, missing values
            // counting as "0": price 5000 with alt_price 7000 shows 5000 - 7000, with alt_price
            // 3000 shows 5000 - 5000, each through Util.amountAdapterBig.
            val hargaTo = if (hargaAlt.toBigDecimal() >= hargaFrom.toBigDecimal()) hargaAlt else hargaFrom
            nominalString =
                context.getString(R.string.text_idr) + Util.amountAdapterBig(hargaGrosir) + " - " + context.getString(
                    R.string.text_idr) + Util.amountAdapterBig(
                    hargaTo
                ) + "/$unit"
        } else if (isPacket && (!packetAmount.equals("0",true) && !packetAmount.equals("1",true))) {
            // Packets larger than one unit show the whole packet price: price 2000 with
            // min_purchase 12 gives 24000 per 12 units. A min_purchase of "0" or "1" keeps the
            // per-unit text.
            val priceSatuan = BigDecimal(hargaGrosir).multiply(BigDecimal(packetAmount)).toString()
            nominalString = context.getString(R.string.text_idr) + Util.amountAdapterBig(priceSatuan) + "/" + Util.amountAdapterBig(packetAmount) + " $unit"
        }

        // Follows the same badge colors and id 3 gradient swap as the store header.
        if (storeBadge != null) {
            binding.product.layoutBadge.visibility = View.VISIBLE
            binding.product.labelBadge.visibility = View.VISIBLE
            binding.product.labelBadge.text = storeBadge.name
            val color = Color.parseColor(storeBadge.color)
            val colorAlt = Color.parseColor(storeBadge.color_alt)
            val mDrawable = ContextCompat.getDrawable(context, R.drawable.ic_badge_kelola_ixdanex)!!
            var bitmap = activity?.addGradient(mDrawable, color, colorAlt)
            if (storeBadge.id != null && storeBadge.id == 3) {
                bitmap = activity?.addGradient(mDrawable, colorAlt, color)
                binding.product.iconBadge.visibility = View.VISIBLE
            }
            val mBackground: Drawable = BitmapDrawable(context.resources, bitmap)
            binding.product.layoutBadge.background = mBackground

            // Badge id 4 relabels the badge as "Langsung Dari " plus a word chosen from the
            // lowercased name of the traceability category's grandparent (just the prefix for
            // other names); a non-empty grandparent description replaces the whole label. This
            // path needs user_traceability non-null.
            if (storeBadge.id != null && storeBadge.id == 4) {
                var label = "Langsung Dari "
                label += when {
                    dataProduct!!.user_traceability?.category?.parent?.parent != null -> {
                        when (dataProduct!!.user_traceability?.category?.parent?.parent!!.name!!.lowercase()) {
                            "perkebunan", "pertanian" -> {
                                "Petani"
                            }
                            "peternakan" -> {
                                "Peternak"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                    else -> {
                        ""
                    }
                }

                label = if (dataProduct!!.user_traceability!!.category != null &&
                    dataProduct!!.user_traceability!!.category!!.parent != null &&
                    dataProduct!!.user_traceability!!.category!!.parent!!.parent != null &&
                    !Util.isTextEmpty(dataProduct!!.user_traceability!!.category!!.parent!!.parent!!.description)
                ) {
                    dataProduct!!.user_traceability!!.category!!.parent!!.parent!!.description!!
                } else label
                binding.product.labelBadge.text = label
            }
        } else {
            // All badge parts are hidden so a recycled card does not keep a previous product's
            // badge.
            binding.product.layoutBadge.visibility = View.GONE
            binding.product.labelBadge.visibility = View.GONE
            binding.product.iconBadge.visibility = View.GONE
        }
        // Type label and icon are filled only when the store type has an image.
        if (storeType?.image != null) {
            binding.product.layoutType.visibility = View.VISIBLE
            binding.product.storeType.text = storeType.name
            Util.loadCircleImage(context, Constants.IMG_URL + storeType.image, binding.product.iconType, "")
        }

        binding.product.price.text = nominalString
        // Range prices never show a discount. The struck-through normal price applies the same
        // packet rule to normal_price, and STRIKE_THRU_TEXT_FLAG is OR-ed into the existing paint
        // flags.
        if (discount > 0 && !isGrosir) {
            binding.product.priceNormal.visibility = View.VISIBLE
            binding.product.discount.visibility = View.VISIBLE
            val disc = Util.getNominalWithScale(discount.toString())
            binding.product.discount.text = "Diskon $disc%"
            var nominalStringNormal = context.getString(R.string.text_idr) + Util.amountAdapterBig(hargaNormal) + "/$unit"
            if (isPacket && (!packetAmount.equals("0",true) && !packetAmount.equals("1",true))) {
                val priceSatuan = BigDecimal(hargaNormal).multiply(BigDecimal(packetAmount)).toString()
                nominalStringNormal = context.getString(R.string.text_idr) + Util.amountAdapterBig(priceSatuan) + "/" + Util.amountAdapterBig(packetAmount) + " $unit"
            }
            binding.product.priceNormal.text = nominalStringNormal
            binding.product.priceNormal.paintFlags = binding.product.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.product.priceNormal.visibility = View.GONE
        }
        binding.product.location.text = kecamatan

        // A 0.0 rating hides the bar instead of showing empty stars.
        if (rating == 0.0) {
            binding.product.ratingBar.visibility = View.GONE
        } else {
            binding.product.ratingBar.visibility = View.VISIBLE
            binding.product.ratingBar.rating = rating.toFloat()
        }

        binding.product.textCountSell.visibility = View.GONE

        // context must be a BaseActivity, because it is cast for Util.getDisplay.
        val size = Util.getDisplay(context as BaseActivity)!!
        val sizeGridLeftRight = Util.convertDpToPx(22, context)
        val sizeElementPadding = Util.convertDpToPx(20, context)

        // Example, if 22dp is 60 px and 20dp is 55 px on a 1080 px screen: card width 1080 / 2.0 −
        // 60 = 480 and image 485; with isHorizontal, 1080 / 2.5 = 432 gives card 372 and image
        // 377.
        val widthSizeDouble = if (isHorizontal) 2.5 else 2.0
        val widthAdapterCard = size.widthPixels.toDouble() / 2.0 - sizeGridLeftRight
        val widthAdapter = size.widthPixels.toDouble() / widthSizeDouble - sizeGridLeftRight
        val imageAdapter = size.widthPixels.toDouble() / widthSizeDouble - sizeElementPadding

        val setwidth = binding.product.layoutProduct.layoutParams as ViewGroup.MarginLayoutParams
        setwidth.width = widthAdapter.toInt()
        if (!isStagged) {
            // Height is two half-screen widths plus an extra part, then 10dp more: with
            // widthAdapterCard 480 and widthAdapter 480, a non-wishlist card gets 960 + 24 = 984
            // px plus 10dp, a wishlist card 960 + 160.
            val heightAdapterCard = (if (isWishlist) widthAdapter / 3 else widthAdapter * 0.05)
            val setHeight = widthAdapterCard * 2 + heightAdapterCard
            setwidth.height = setHeight.toInt() + Util.convertDpToPx(10, context)
        }

        // Photo and its container are both made square with side imageAdapter.
        val set = binding.product.photo.layoutParams as ViewGroup.MarginLayoutParams
        set.width = imageAdapter.toInt()
        set.height = imageAdapter.toInt()

        val setLayoutPhoto = binding.product.layoutPhoto.layoutParams as ViewGroup.MarginLayoutParams
        setLayoutPhoto.width = imageAdapter.toInt()
        setLayoutPhoto.height = imageAdapter.toInt()

        // The sizes were set by changing the existing params objects in place, so requestLayout is
        // needed for them to apply.
        binding.product.photo.requestLayout()


        val heightScale = 1
        binding.product.photo.visibility = View.VISIBLE
        // An empty photo string is passed when the product has no photo.
        Util.loadTopRoundedImageWithScale(context, photo, binding.product.photo, heightScale, "", 8, (widthAdapter / 2.0).toInt())

        // Only wishlist rows touch the cart button: it shows when the product is not the user's
        // own, is in stock and is either a range price or has a price other than "0".
        if (isWishlist && !isMyProduct){
            if((!isGrosir && hargaGrosir.equals("0",true)) || isOutOfStock){
                binding.product.buttonAddCart.visibility = View.GONE
            }else {
                binding.product.buttonAddCart.visibility = View.VISIBLE
            }
        }else if (isWishlist) binding.product.buttonAddCart.visibility = View.GONE

        // The out-of-stock overlay never appears on range-priced products.
        if (isOutOfStock && !isGrosir) binding.product.layoutStockEmpty.visibility = View.VISIBLE
        else binding.product.layoutStockEmpty.visibility = View.GONE
    }

    override fun setListener() {
        // Taps do nothing when the store has no photo; otherwise ".webp" is stripped from the URL
        // and a one-item list is passed to PreviewImagesActivity as a Serializable under
        // "image_array".
        binding.layoutPhoto.setOnClickListener {
            if (detailStore!!.photo != null) {
                var url = Constants.IMG_URL + detailStore!!.photo!!.url!!
                if (url.contains(".webp")) url = Constants.IMG_URL + detailStore!!.photo!!.url!!.replace(".webp","")
                val imageUrls = ArrayList<String?>()
                imageUrls.add(url)
                val newIntent = Intent(activity, PreviewImagesActivity::class.java)
                newIntent.putExtra("image_array", imageUrls as Serializable)
                activity?.startActivity(newIntent)
            }
        }

        binding.buttonInfoStore.setOnClickListener {
            val intent = Intent(activity, DetailStoreInformationViewActivity::class.java)
            // The store slug is required non-null here.
            intent.putExtra("slug", detailStore!!.slug!!)
            activity?.startActivity(intent)
        }

        binding.buttonAskSeller.setOnClickListener {
            val token = activity?.token
            val user = activity?.loginUser
            // canClick is cleared before acting so repeated taps are ignored, and this handler
            // never sets it back. A missing token or a missing logged-in user both lead to login;
            // only a present user opens the store message.
            if (activity?.canClick!!) {
                activity?.canClick = false
                when {
                    token == null -> {
                        activity?.goToLogin()
                    }
                    user != null -> {
                        activity?.createMessageStore()
                    }
                    else -> {
                        activity?.goToLogin()
                    }
                }
            }
        }

        binding.layoutProduct.setOnClickListener {
            val intent = Intent(activity, DetailProductActivity::class.java)
            intent.putExtra("slug", dataProduct?.slug)
            intent.putExtra("isFromCartActivity", activity!!.isFromCartActivity)
            // Opened for a result with the host's CHANGE_INTENT request code, carrying the product
            // slug and the host's isFromCartActivity flag.
            activity?.startActivityForResult(intent, activity!!.CHANGE_INTENT)
        }

        // The chip's id is required non-null; returning true marks the click as consumed.
        adapterFilter?.onClickListener = { _, _, item, _ ->
            activity?.showDialogFilter(item.id!!)
            true
        }
    }

    override fun unbindView(binding: ItemAdapterMarketplaceDetailStoreBinding) {
        super.unbindView(binding)
        // Hides every section so the next bind starts from nothing, whichever mode it selects.
        binding.layoutDetailStore.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE
        binding.layoutProduct.visibility = View.GONE
        binding.product.layoutCard.visibility = View.GONE
        binding.layoutFilter.visibility = View.GONE

        val layoutParams: ViewGroup.MarginLayoutParams = binding.product.layoutCard.layoutParams as ViewGroup.MarginLayoutParams
        // Card margins are zeroed and the params reassigned so the change is applied.
        layoutParams.setMargins(0, 0, 0, 0)
        binding.product.layoutCard.layoutParams = layoutParams

        val layoutParamsUnbind: StaggeredGridLayoutManager.LayoutParams = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Full span is cleared so a view recycled from a header or empty row takes a single column
        // when bound as a product.
        layoutParamsUnbind.isFullSpan = false
    }
}
