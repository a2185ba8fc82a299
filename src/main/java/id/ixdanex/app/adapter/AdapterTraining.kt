/*
 * Binds one training entry from a list to a FastAdapter row, using the item's fields as its data.
 * On each bind it fills in the title, description, date, price, discount and sold-count views, and
 * sizes the cover image to the screen width. A YouTube video id is pulled from the stored link to
 * decide whether the preview button shows, and clicking it opens the player and logs an Insider
 * event. Because row views are reused, every visibility is set on each bind, and the previous
 * Glide request is kept on the root view so it can be cancelled.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTrainingBinding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.module.home.training.TrainingActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class AdapterTraining(
    var context: Context,
    var activity: BaseActivity
) : AbstractBindingItem<ItemAdapterTrainingBinding>(),
    InitializerUi {
    /**
     * Set in bindView before any other method reads it; initUI and setListener touch it before it
     * is assigned only if they are called outside bindView.
     */
    lateinit var binding: ItemAdapterTrainingBinding
    var id: Long? = null
    var title: String? = null
    var photo: String? = null
    var signature: String? = null
    var slug: String? = null
    var description: String? = null
    var price: String? = null
    var link_youtube: String? = null
    /**
     * Any non-null, non-zero value turns on the discount text for paid items.
     */
    var isDiscount: Int? = 0
    /**
     * The string "0" means no cap, which hides the maximum-discount line.
     */
    var maxDiscount: String? = "0"
    var date: String? = null
    var sold: Long? = null
    /**
     * The binding must be stored first, because initUI and setListener read it through the
     * lateinit field.
     */
    override fun bindView(binding: ItemAdapterTrainingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTrainingBinding {
        return ItemAdapterTrainingBinding.inflate(inflater, parent, false)
    }

    /**
     * This id is also the tag key under which the row's pending Glide target is kept.
     */
    override val type: Int
        get() = R.id.item_adapter_training

    override fun initConfig() {}
    override fun initUI() {
        binding.title.text = title
        // Visibility is reset before the check, because a reused row may have been hidden for an
        // earlier item.
        binding.description.visibility = View.VISIBLE
        if (!Util.isTextEmpty(description)) binding.description.text =
            description else binding.description.visibility =
            View.GONE
        if (!Util.isTextEmpty(date)) {
            binding.layoutDate.visibility = View.VISIBLE
            binding.date.text = Util.convertDate(
                date,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF2
            )
            binding.time.text = Util.convertDate(
                date,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF19
            )
        } else {
            binding.layoutDate.visibility = View.GONE
        }
        (binding.root.getTag(R.id.item_adapter_training) as? SimpleTarget<*>)?.let { Glide.with(context).clear(it) }
        val target = Glide.with(context).asBitmap().load(Constants.IMG_URL + photo)
            .signature(ObjectKey("" + signature))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        val imageWidth = bitmap.width
                        val imageHeight = bitmap.height
                        val display = Util.getDisplay(context as BaseActivity)
                        val width = display!!.widthPixels
                        val margin = Util.convertDpToPx(50, context)
                        val margin2 = Util.convertDpToPx(100, context)
                        // The image keeps its aspect ratio across the screen width minus the
                        // margin. For example, an 800x400 bitmap on a 1080px screen with a 130px
                        // margin gives 400/800*950 = 475px.
                        val imageView = (imageHeight.toDouble() / imageWidth * (width - margin)).toInt()
                        binding.photo.layoutParams.height = imageView
                        binding.layoutPhoto.layoutParams.height = imageView
                        // The bitmap is used only to measure size; the visible image is loaded
                        // again through the rounded-corner helper.
                        Util.loadTopRoundedImage(
                            context,
                            Constants.IMG_URL + photo,
                            binding.photo,
                            8,
                            1,
                            "" + signature
                        )
                    } catch (e: Exception) {
                        // If sizing fails, for example when the display lookup returns null, the
                        // image is still loaded without setting the heights.
                        Util.loadTopRoundedImage(
                            context,
                            Constants.IMG_URL + photo,
                            binding.photo,
                            8,
                            1,
                            "" + signature
                        )
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    try {
                        Util.loadTopRoundedImage(
                            context,
                            Constants.IMG_URL + photo,
                            binding.photo,
                            8,
                            1,
                            "" + signature
                        )
                    } catch (e: Exception) {
                    }
                }
            })
        // Keeps the new target on the root view so that the next bind of this view can clear it at
        // the top of this block.
        binding.root.setTag(R.id.item_adapter_training, target)
        // Both discount views start hidden and are shown only in the paid branch below, so a
        // reused row never keeps an older item's discount.
        binding.discount.visibility = View.GONE
        binding.maksDiscount.visibility = View.GONE
        if (price != null) {
            binding.price.visibility = View.VISIBLE
            binding.type.visibility = View.VISIBLE
            // A price of exactly "0" marks a free training, with the "Gratis" label on the primary
            // color. Any other non-null value is formatted as IDR on a green label.
            if (price == "0") {
                binding.price.text = "Gratis"
                binding.type.text = "Gratis"
                binding.type.background.setColorFilter(
                    context.resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.price.text =
                    context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                        price.toString()
                    )
                binding.type.text = "Berbayar"
                binding.type.background.setColorFilter(
                    context.resources.getColor(R.color.green),
                    PorterDuff.Mode.SRC_IN
                )
                // The discount lines apply only to paid items, since the free branch above never
                // reaches this check.
                if (isDiscount != null && isDiscount != 0) {
                    binding.discount.visibility = View.VISIBLE
                    binding.discount.text = "Diskon 25% Khusus Akun Paket Sultan"
                    if ("0" == maxDiscount) {
                        binding.maksDiscount.visibility = View.GONE
                    } else {
                        binding.maksDiscount.visibility = View.VISIBLE
                        binding.maksDiscount.text =
                            "*Maksimum diskon Rp " + Util.amountAdapterBig(maxDiscount)
                    }
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the price's space in the layout while showing
            // nothing.
            binding.price.visibility = View.INVISIBLE
            binding.type.visibility = View.GONE
        }
        if (Util.isTextEmpty(link_youtube)) {
            binding.buttonPreviewVideo.visibility = View.GONE
        } else if (!Util.isTextEmpty(getYoutubeId("" + link_youtube))) {
            binding.buttonPreviewVideo.visibility = View.VISIBLE
        } else {
            binding.buttonPreviewVideo.visibility = View.GONE
        }
        binding.textSold.visibility = View.GONE
        // Null and zero both hide the sold text. Counts above 100 are shown as "(100+)" and
        // smaller counts exactly, e.g. 42 gives "(42)".
        if (sold != null && sold != 0L) {
            binding.textSold.visibility = View.VISIBLE
            var textSold = "<b><span style='color:" + context.resources.getColor(R.color.colorPrimary)
                .toString() + "'>" + "Terjual " + "</span></b>"
            if (sold!! > 100) {
                binding.textSold.text = Util.loadHtmlView(
                    "$textSold(100+)", binding.textSold
                )
            } else {
                binding.textSold.text = Util.loadHtmlView(
                    "$textSold(" + sold + ")", binding.textSold
                )
            }
        }
    }

    /**
     * The click handler reads link_youtube at click time, so it uses whatever this item holds
     * then.
     */
    override fun setListener() {
        binding.buttonPreviewVideo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // With a link, the extracted id is passed to the player under the "videoId" extra.
                if (!Util.isTextEmpty(link_youtube)) {
                    val videoId = getYoutubeId("" + link_youtube)
                    val intent = Intent(context, YoutubePlayerActivity::class.java)
                    intent.putExtra("videoId", videoId)
                    context.startActivity(intent)

                    //Insider
                    try {
                        // Analytics failures are swallowed, so the video still opens even if
                        // sending the event throws.
                        val params = arrayListOf<InsiderDataType>()
                        params.add(
                            Util.generateInsiderData(
                                "double",
                                "training_id",
                                "$id"
                            )
                        )
                        Util.sendDataToInsider(context, "click_preview_video_training", params)
                    } catch (e: Exception) {
                    }
                } else {
                    // Without a link, the host is asked to check the login for this slug. The cast
                    // fails quietly if the host activity is not a TrainingActivity.
                    try {
                        (activity as TrainingActivity).checkUserLoginStatus(slug)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Handles two shapes of link. If characters 13 to 15 are ".be", as in a short link with a
     * 13-character scheme-and-host prefix, the 11 characters from index 17 are taken. Otherwise
     * the 11 characters after the first "v=" are taken. Any string too short for these substrings
     * returns an empty string.
     */
    fun getYoutubeId(youtubeUrl: String): String {
        return try {
            if (youtubeUrl.substring(13, 16).equals(".be", ignoreCase = true)) {
                val take = youtubeUrl.substring(17, 28)
                Log.e("URL_YOU", " => $take")
                youtubeUrl.substring(17, 28)
            } else {
                Log.e("URL_YOU 2", " => " + getIndex(youtubeUrl))
                // getIndex is computed again for each use. The id runs from just after "v=" for 11
                // characters, so "v=" at index 30 gives the substring from 32 to 43.
                if (getIndex(youtubeUrl) < 0) "" else youtubeUrl.substring(getIndex(youtubeUrl) + 2, getIndex(youtubeUrl) + 13)
            }
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    /**
     * Returns the start index of the first "v=" in the string, or -1 when there is none.
     */
    fun getIndex(x: String): Int {
        return "v=".toRegex().toPattern().matcher(x).let { if (it.find()) it.start() else -1 }
    }
}
