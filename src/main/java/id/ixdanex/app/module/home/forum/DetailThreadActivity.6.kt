package id.ixdanex.app.module.home.forum

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForumComment
import id.ixdanex.app.adapter.AdapterShowPhoto
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.Constants.Companion.IMG_URL
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.SensorChatSocialUtil.Companion.forceExternalApps
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.amountAdapterBig
import id.ixdanex.app.util.Util.Companion.checkSensorName
import id.ixdanex.app.util.Util.Companion.convertSpannedStyle
import id.ixdanex.app.util.Util.Companion.getNominal
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadHtmlView
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.math.abs
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.OnClickATagListener

// Members used here that are declared elsewhere in this class:
// val binding: ActivityDetailThreadBinding
// val adapter_show_photo: ItemAdapter<AdapterShowPhoto>
// val adapter_forum_comment: ItemAdapter<AdapterForumComment>
// fun loadPhotoLayout(width: Int, height: Int, url_image: String, signature: String)
// fun checkSensored(sentence: String, creator_user_id: Long?): String?
class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver,
    SuggestionsResultListener,
    SuggestionsVisibilityManager,
    AdapterMentionInterface {
    var user_id: Long? = null
    var name: String? = ""
    var username: String? = ""
    var thread_id: Long? = 0
    var thread_vote_type_id: Long? = 0
    private var youtube_id: String? = null
    private var youtube_url: String? = null
    private var isLoading = false
    private var isVotedByMe = false
    private var offset = 0
    private var storeUser: Store? = null

    /**
     * Set the data from server to the layout
     */
    @SuppressLint("SetTextI18n")
    fun loadData(data: ThreadDetail) {
        // data.user must be non-null, otherwise the !! throws.
        user_id = data.user!!.id
        username = data.user!!.username
        val u_name: String? = data.user!!.name
        binding.toolbar.title.text = "Postingan " + checkSensorName(u_name)

        // attach store
        if (data.attach_store == 1) {
            // The store is kept only when attach_store is 1; otherwise it is cleared and the store
            // layout below stays hidden.
            storeUser = data.user?.store_user?.store
        } else {
            storeUser = null
        }

        // photo
        var signature = ""
        var photo = ""
        if (data.user!!.photo != null) {
            photo = "" + data.user!!.photo!!.url
            signature = "" + data.user!!.photo!!.updated_at
        }
        val context: Context = this
        loadCircleImage(context, IMG_URL + photo, binding.userPhoto, signature)

        // thread type
        if (data.type != null) {
            binding.type.visibility = View.VISIBLE
            binding.type.text = "" + data.type!!.name

            // Only an empty color is skipped. parseColor throws IllegalArgumentException for any
            // other value it cannot parse.
            if (!isTextEmpty(data.type!!.color)) {
                binding.type.background.setColorFilter(
                    android.graphics.Color.parseColor(data.type!!.color),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            /**
             * If this is transaction Safe Data, then please use this layout
             */
            if (Constants.IS_LOG == true) {
                if (data.type!!.id == 2L) {
                    binding.layoutInfoTransactionSafe.visibility = View.VISIBLE
                }
            }
        } else {
            binding.type.visibility = View.GONE
        }

        // data thread
        thread_id = data.id
        var title = data.title
        // Concatenating with "" means a null content becomes the text "null" instead of failing.
        var content: String? = data.content + ""
        // Newlines become <br> before censoring and HTML conversion, because HTML rendering would
        // otherwise collapse them into spaces.
        content = content.replace("\n", " <br> ")

        // censor the content
        content = checkSensored(content, user_id)
        content = convertSpannedStyle(content, context)
        content = Util.convertTagtoHtml("" + content)
        binding.name.text = loadHtmlView(
            "<b><span style='color : " + resources.getColor(R.color.grey_darker) + "'>" + Util.checkSensorName(
                u_name
            ) + "</span> "
                    + "</b> <span style='color : " + resources.getColor(R.color.grey_dark) + "'> " + getString(
                R.string.character_bullet
            ) + " " + Util.getRelativeTime(data.created_at!!) + "</span>", binding.name
        )

        binding.commodityDetail.text = "Kelautan"
        binding.subCommodityDetail.text = "Ikan Demersal"

        // check sensored title
        binding.titleThread.text = loadHtmlView(Util.checkSensored(title), binding.titleThread)
        binding.content.setHtml(content)

        // check link preview were found or not
        var text_clear: String? = content!!.replace("<br>", " ")
        text_clear = SensorChatSocialUtil.checkSensored(text_clear, user_id)
        text_clear = Util.checkUrlValidation("" + text_clear)
        youtube_id = getYoutubeUrl(text_clear)
        // check youtube or not
        if (!isTextEmpty(youtube_url)) {
            binding.layoutMetadata.visibility = View.GONE
            // show youtube info
            getYoutubeInfo("" + youtube_url)
        } else {
            binding.layoutImageYoutube.visibility = View.GONE
            fetchMetatag(text_clear)
        }

        // Order matters: a link that forceExternalApps accepts opens outside the app even if it
        // also contains "user_ixdanex". Returning true marks every click as handled, including a
        // null href.
        binding.content.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View, spannedText: String, href: String?): Boolean {
                if (href != null) {
                    try {
                        if (forceExternalApps(href)) {
                            val uri = Uri.parse(href)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } else if (href.contains("user_ixdanex")) {
                            // A mention link such as "user_ixdanex:abc" loses its prefix, so
                            // DetailUserActivity receives the username "abc".
                            val s: String = href.replace("user_ixdanex:", "")
                            val intent = Intent(
                                this@DetailThreadActivity,
                                DetailUserActivity::class.java
                            )
                            intent.putExtra("username", s)
                            startActivity(intent)
                        } else {
                            // open other links inside the app
                            val intent = Intent(
                                this@DetailThreadActivity,
                                WebviewTimelineActivity::class.java
                            )
                            intent.putExtra("url", href)
                            if (user_id != null) {
                                // user_id is added only when known, since putExtra needs a
                                // non-null Long.
                                intent.putExtra("user_id", user_id as Long)
                            }
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        // Any exception while opening the link, such as no app handling the URI,
                        // becomes a snackbar instead of a crash.
                        showCustomSnackbar(
                            this@DetailThreadActivity, binding.root, "Gagal memuat pada browsermu",
                            true, 10
                        )
                    }
                }
                return true
            }
        })

        // reload the content with its images
        binding.content.setHtml(content, HtmlHttpImageGetter(binding.content))
        linkClickable(binding.content)

        /**
         * photo layout
         */
        binding.photo.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.revListPhoto.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapterPhoto
        binding.revListPhoto.isNestedScrollingEnabled = false
        // Exactly one photo uses the large single-image view. Two or more use the horizontal list.
        // No photos hides both.
        if (data.photos.size != 0) {
            if (data.photos.size == 1) {
                binding.photo.visibility = View.VISIBLE
                binding.revListPhoto.visibility = View.GONE

                val url_image = IMG_URL + data.photos[0]!!.url

                val check_extention = Constants.listExtentionImage.any { url_image.contains(it) }
                val is_upload = url_image.contains(IMG_URL)
                // is_upload is always true here because url_image is built from IMG_URL, so is_gif
                // depends only on whether the URL contains one of Constants.listExtentionImage.
                // For such images a ".webp" copy is tried first (for example
                // "<IMG_URL><url>.webp"), and onLoadFailed falls back to the plain URL.
                val is_gif = if (check_extention && is_upload) true else false

                try {
                    if (is_gif) {
                        val uri_result = url_image + ".webp"
                        // Glide loads the image as a Bitmap only to read its real width and
                        // height; loadPhotoLayout then sizes the single-photo view from them, with
                        // the same updated_at signature for both URLs.
                        Glide.with(this)
                            .asBitmap()
                            .load(uri_result)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val width = resource.width
                                    val height = resource.height

                                    loadPhotoLayout(
                                        width, height, uri_result,
                                        "" + data.photos[0]!!.updated_at
                                    )
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    Glide.with(this@DetailThreadActivity)
                                        .asBitmap()
                                        .load(url_image)
                                        .into(object : SimpleTarget<Bitmap>() {
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: Transition<in Bitmap>?
                                            ) {
                                                val width = resource.width
                                                val height = resource.height

                                                loadPhotoLayout(
                                                    width, height, url_image,
                                                    "" + data.photos[0]!!.updated_at
                                                )
                                            }
                                        })
                                }
                            })
                    } else {
                        Glide.with(this)
                            .asBitmap()
                            .load(url_image)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val width = resource.width
                                    val height = resource.height

                                    loadPhotoLayout(
                                        width,
                                        height,
                                        url_image,
                                        "" + data.photos[0]!!.updated_at
                                    )
                                }
                            })
                    }
                } catch (e: Exception) {
                }
            } else {
                binding.photo.visibility = View.GONE
                binding.revListPhoto.visibility = View.VISIBLE

                adapter_show_photo.clear()
                var is_first = true
                for (d in data.photos) {
                    val adp = AdapterShowPhoto(context)
                    adp.id = d.id
                    adp.photo = d.url
                    adp.signature = "" + d.updated_at

                    // Only the first list item is flagged as first.
                    if (is_first) {
                        adp.first = true
                        is_first = false
                    }

                    adapter_show_photo.add(adp)
                }
            }
        } else {
            binding.photo.visibility = View.GONE
            binding.revListPhoto.visibility = View.GONE
        }

        // counter - vote - comment
        if (data.stats != null) {
            // vote
            binding.counter.text = abs(data.stats!!.vote!!.toInt()).toString()

            // A zero comment count hides the counter layout but still sets its texts to zero.
            if (data.stats!!.comment != 0L) {
                binding.layoutCommentCounter.visibility = View.VISIBLE
                binding.textCountComment.text = "Komentar (" + data.stats!!.comment + ")"
                binding.counterComment.text = amountAdapterBig(
                    data.stats!!.comment.toString() + ""
                ) + " " + getString(
                    R.string.text_comment
                )
            } else {
                // hide comment
                binding.layoutCommentCounter.visibility = View.GONE
                binding.textCountComment.text = "0 komentar"
                binding.counterComment.text = amountAdapterBig(
                    "0" + ""
                ) + " " + getString(
                    R.string.text_comment
                )
            }
        }

        // alias vote by me
        if (data.voted != null) {
            isVotedByMe = true
            // Both vote colors are reset first, so at most one of like (type 1) or dislike (type
            // 2) stays highlighted. Any other type id leaves both reset.
            resetStats()
            when (data.voted!!.thread_vote_type_id!!.toInt()) {
                1 -> setColorLike(true)
                2 -> setColorDislike(true)
            }
        } else {
            isVotedByMe = false
            resetStats()
        }

        // after reset layout, set tag
        // Tag
        binding.chipTag.removeAllViews()
        if (data.tag.size != 0) {
            setTagDefault("Topik:", binding.chipTag)
            for (k in data.tag) {
                setTag(k.category?.name + "", binding.chipTag)
            }
        }

        /**
         * LAYOUT STORE
         */
        // get store info
        binding.layoutStore.visibility = View.GONE
        if (storeUser != null) {

            if (storeUser!!.store_type != null) {
                // Store type id 1 hides the badge row. Any other type shows its name and badge
                // image. A null store_type leaves storeInfo as it was.
                if (storeUser!!.store_type!!.id != 1) {
                    binding.storeInfo.visibility = View.VISIBLE
                    binding.storeType.setText(storeUser!!.store_type?.name)
                    loadCircleImage(
                        context,
                        IMG_URL + storeUser!!.store_type?.image,
                        binding.storeBadge,
                        ""
                    )
                } else {
                    binding.storeInfo.visibility = View.GONE
                }
            }

            // store photo
            loadCircleImage(
                context,
                IMG_URL + storeUser!!.photo?.url,
                binding.storePhoto,
                "" + storeUser!!.photo?.updated_at
            )

            binding.storeName.text = storeUser?.name
            binding.storeDesc.text = storeUser?.description

            binding.layoutStore.visibility = View.VISIBLE
        }

        /**
         * LAYOUT PRODUCT
         */
        // check if data product is exists
        binding.layoutProduct.visibility = View.GONE
        binding.labelGrosir.visibility = View.GONE
        binding.priceNormal.visibility = View.GONE
        binding.discount.visibility = View.GONE
        if (data.product != null) {
            val product = data.product
            binding.layoutProduct.visibility = View.VISIBLE
            binding.nameProduct.text = Util.checkSensored(product?.title)


            // product_type_id 2 is treated as grosir. The buy button is anchored below the name
            // here, and below the price for other products.
            var is_grosir = if (product != null && product.product_type_id == 2) true else false
            if (is_grosir) {
                binding.labelGrosir.visibility = View.VISIBLE
                var params: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                params.addRule(RelativeLayout.BELOW, R.id.nameProduct)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                binding.buttonBuy.layoutParams = params

                val unit = product?.unit?.name
                // price and alt_price must be non-null here or !! throws. If both are non-zero a
                // "min - max/unit" range is shown. If only one is non-zero, that one is shown
                // alone. If both are zero, "- /unit" is shown.
                val price_min = product?.price!!.toLong()
                val price_max = product?.alt_price!!.toLong()
                if (price_min != 0.toLong()) {
                    if (price_max != 0.toLong()) {
                        binding.priceProduct.text =
                            getString(R.string.text_idr) + " " + amountAdapterBig(
                                "" + price_min
                            ) + " - " + amountAdapterBig("" + price_max) + "/" + unit
                    } else {
                        binding.priceProduct.text =
                            getString(R.string.text_idr) + " " + amountAdapterBig(
                                "" + price_min
                            ) + "/" + unit
                    }
                } else {
                    if (price_max != 0.toLong()) {
                        binding.priceProduct.text =
                            getString(R.string.text_idr) + " " + amountAdapterBig(
                                "" + price_max
                            ) + "/" + unit
                    } else {
                        binding.priceProduct.text =
                            getString(R.string.text_idr) + " - /" + unit
                    }
                }

            } else {
                binding.labelGrosir.visibility = View.GONE
                var params: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                params.addRule(RelativeLayout.BELOW, R.id.priceProduct)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                binding.buttonBuy.layoutParams = params

                // check if this product has discount
                val is_discount = if (product?.discount!! > 0) true else false

                // get real product price
                var real_price = getString(R.string.text_idr) + amountAdapterBig(product?.price)
                var real_unit = if (product?.unit != null) {
                    " / " + product.unit?.name
                } else {
                    ""
                }
                var unit_packet_default = "1"

                // packet product: price and unit follow the minimum purchase
                if (product?.packet == 1) {
                    unit_packet_default =
                        if (product.min_purchase == null || product.min_purchase == "0") "1" else product.min_purchase!!
                    // For a packet product min_purchase is the multiplier, and null or "0" counts
                    // as 1. Price 2000 with min_purchase "5" shows 10000 with unit " /5 <unit>".
                    // BigDecimal throws NumberFormatException on non-numeric text.
                    val real_price_set = BigDecimal(product?.price).multiply(
                        BigDecimal(
                            unit_packet_default!!
                        )
                    )


                    val text_partition = real_price_set.toString()
                    real_price =
                        getString(R.string.text_idr) + amountAdapterBig("" + text_partition)
                    real_unit = if (product?.unit != null) {
                        " /" + amountAdapterBig(unit_packet_default!!) + " " + product.unit?.name
                    } else {
                        ""
                    }
                }

                if (is_discount) {

                    val percent_set: String = real_price + real_unit
                    var price_set: String? = product?.normal_price
                    if (product?.packet == 1) {
                        // The struck-through normal price is multiplied by the same packet factor,
                        // so both prices describe the same quantity.
                        val real_price_set = BigDecimal(price_set).multiply(
                            BigDecimal(
                                unit_packet_default!!
                            )
                        )
                        price_set = "" + real_price_set.toString()
                    }

                    binding.priceNormal.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE
                    binding.discount.text =
                        "Diskon " + " " + getNominal(product?.discount!!.toInt().toString()) + "%"
                    binding.priceNormal.text =
                        "Rp " + amountAdapterBig(price_set) + real_unit

                    // OR-ing the flag keeps the existing paint flags and only adds strike-through.
                    binding.priceNormal.paintFlags =
                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    binding.priceProduct.text = percent_set
                } else {
                    val percent_set: String = real_price + real_unit
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                    binding.priceProduct.text = percent_set
                }
            }

            // The photos list takes priority. The single product photo is used only when that list
            // is non-null but empty, so a null list shows no carousel even if a photo exists.
            if (product?.photos != null) {
                if (product.photos!!.size != 0) {
                    val arr_photo = ArrayList<Photo>()
                    for (photo in product.photos!!) {
                        val carousel_photo = Photo()
                        carousel_photo.url = IMG_URL + photo.url
                        arr_photo.add(carousel_photo)
                    }
                    setCarousel(arr_photo, product)
                } else if (product.photo != null) {
                    val arr_photo = ArrayList<Photo>()
                    val photo = Photo()
                    photo.url = IMG_URL + product.photo?.url
                    arr_photo.add(photo)
                    setCarousel(arr_photo, product)
                }
            }
        }

        // show layout
        showData()
        // Loading is marked finished only after the thread layout has been shown.
        isLoading = false


        /**
         * COMMENT LIST
         */
        binding.revListComment.layoutManager = LinearLayoutManager(context)
        binding.revListComment.adapter = fastAdapterComment
        binding.revListComment.isNestedScrollingEnabled = false

        if (data.comment.size != 0) {
            adapter_forum_comment.clear()
            for (user in data.comment) {
                val adp = AdapterForumComment(context, this)
                adp.thread_id = user.thread_id
                adp.id = user.id
                adp.created_at = user.created_at
                adp.mention = user.mention
                adp.name = user.user!!.name
                adp.username = user.user!!.username
                adp.user_id = user.user!!.id
                if (user.user!!.photo != null) {
                    adp.user_photo = user.user!!.photo!!.url
                    adp.signature = "" + user.user!!.photo!!.updated_at
                }
                adp.content = user.content
                if (user.stats != null) {
                    adp.counter_vote = user.stats!!.vote
                    adp.counter_comment = user.stats!!.comment
                }
                if (user.voted != null) {
                    adp.votedByMe = true
                    adp.thread_vote_type_id = user.voted!!.thread_vote_type_id
                }
                // Only the first photo attached to a comment is passed on, with its created_at
                // used as the signature.
                if (user.photo.size != 0) {
                    var arr_photo = arrayListOf<Photo>()
                    var photo = Photo().apply {
                        id = user.photo[0]!!.id
                        url = user.photo[0]!!.url
                        signature = user.photo[0]!!.created_at
                    }
                    arr_photo.add(photo)
                    adp.photo = arr_photo
                }
                adp.arr_comment = user.reply
                adapter_forum_comment.add(adp)
            }

            // more comments are loaded from this offset
            offset = data.comment.size
            showCommentFound()
        } else {
            showCommentNotFound()
        }
    }
}
