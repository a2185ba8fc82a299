/*
 * Shows one news item fetched by its slug. onCreate inflates the layout and runs initConfig, which
 * reads title, slug and news_type_id from the launching intent. When a slug is present, initConfig
 * also prepares the API helper and login token before initUI starts the request. getDetailNews
 * enqueues the call, and its callback either hands the returned News to loadData or switches to
 * the empty state with a snackbar. loadData fills the text, sizes and loads the photo, records the
 * description for sharing and sends a view event before revealing the content.
 */
package id.ixdanex.app.module.home.news

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailNewsBinding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.news.News
import id.ixdanex.app.model.schema.news.DetailNewsSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailNewsActivity : BaseActivity() {
    lateinit var binding: ActivityDetailNewsBinding
    var token: String? = null
    var title: String = ""
    /**
     * Set from the description in loadData and read by the share button, which stays hidden until
     * showData runs.
     */
    var content: String? = null
    var slug: String? = null
    /**
     * Starts as -1 when the intent has no value, then loadData overwrites it with the server's
     * value.
     */
    var news_type_id: Int? = null
    var isLoggedIn: Boolean = false
    lateinit var service: APIHelper
    /**
     * Kept as a field so onDestroy can cancel the request if it is still pending.
     */
    var callbackGetDetailNews: Call<DetailNewsSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackGetDetailNews?.cancel()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        title = "" + intent.getStringExtra("title")
        slug = intent.getStringExtra("slug")
        // -1 is the default when the extra is absent.
        news_type_id = intent.getIntExtra("news_type_id", -1)
        binding.title.setText(title)
        showProgress()

        if (slug != null) {
            // The service and token are only set on this branch, so initUI and getDetailNews must
            // not run before these lines.
            service = Util.getAPIHelper(this)!!
            val mToken = IxdanexApplication.getInstance(this).token
            token = mToken?.data
            // This flag decides in getDetailNews whether an authorization value is sent with the
            // request.
            isLoggedIn = !Util.isTextEmpty(token)
            initUI()
            setListener()
        } else {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            // no slug to load: close the screen after the message is shown
            Handler().postDelayed({
                finish()
            }, 1000)
        }
    }

    override fun initUI() {
        getDetailNews()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonShare.setOnClickListener {
            var desc = ""
            // The text is only built when the loaded description is non-empty, otherwise just the
            // link is shared.
            if (!Util.isTextEmpty(content)) {
                desc = "" + content
                // Double breaks are replaced before single ones, so "<br><br>" becomes one newline
                // rather than two.
                desc = desc.replace("<br><br>", "\n")
                desc = desc.replace("<br>", "\n")
                // A 250-character description keeps its first 199 characters plus the read-more
                // suffix, while one of 200 or fewer is shared whole.
                if (desc.length > 200) {
                    desc = desc.substring(0, 199)
                    desc = desc + "... Klik link berikut untuk membaca selengkapnya:"
                }
            }
            val url = "https://social.example/news/" + slug
            Util.shareText(this@DetailNewsActivity, "Berita", desc, url)

            // Errors while reporting the share_news event are swallowed, so they cannot interrupt
            // the share itself.
            try {
                val extras = Bundle()

                val insiderDataList = ArrayList<InsiderDataType>()
                insiderDataList.add(Util.generateInsiderData("string", "slug", slug))
                Util.sendDataToInsider(this, "share_news", insiderDataList, extras)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Loading state: only the spinner shows, and the share button stays hidden until data is
     * present.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.buttonShare.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.buttonShare.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * All three views are hidden, so after an error neither the spinner nor any content remains.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.buttonShare.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun loadData(data: News) {
        binding.titleNews.text = data.title
        binding.date.text = Util.convertDate(data.created_at,
            Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2
        )

        var widthThumb = 0
        val display = Util.getDisplay(this)!!
        // The photo is stretched to the full screen width, and its height is derived from the
        // bitmap below.
        widthThumb = display.widthPixels

        // try the .webp version first, fall back to the original photo on failure
        Glide.with(this)
            .asBitmap()
            .load(Constants.IMG_URL + data.photo + ".webp")
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        val width = resource.width
                        val height = resource.height

                        // Keeps the aspect ratio at full width, e.g. a 1080 px screen and an
                        // 800x600 bitmap give a ratio of 1.35 and a height of 810 px.
                        val ratioWidth = widthThumb.toDouble() / width
                        val imageHeight = ratioWidth * height
                        (binding.photo.layoutParams as LinearLayout.LayoutParams).height = imageHeight.toInt()
                        Util.loadImage(this@DetailNewsActivity, resource, binding.photo, 1, "" + data.created_at)
                    } catch (e: Exception) {
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)

                    try {
                        // The retry loads the path without the .webp suffix and uses the same
                        // sizing, and if this load also fails nothing further happens.
                        Glide.with(this@DetailNewsActivity)
                            .asBitmap()
                            .load(Constants.IMG_URL + data.photo)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val width = resource.width
                                    val height = resource.height

                                    val ratioWidth = widthThumb.toDouble() / width
                                    val imageHeight = ratioWidth * height
                                    (binding.photo.layoutParams as LinearLayout.LayoutParams).height = imageHeight.toInt()
                                    Util.loadImage(this@DetailNewsActivity, resource, binding.photo, 1, "" + data.created_at)
                                }
                            })
                    } catch (e: Exception) {
                    }
                }
            })

        // When the description is null, content keeps its previous value and the content view is
        // left untouched.
        if (data.description != null) {
            content = data.description
            binding.content.text = Util.loadHtmlView(data.description!!, binding.content)
        }

        news_type_id = data.news_type_id
        // Type 1 sends detail_news and any other known type sends detail_article, while null or -1
        // sends no event.
        if (news_type_id != null && news_type_id != -1) {
            try {
                val evt = if (news_type_id == 1) {
                    "detail_news"
                } else {
                    "detail_article"
                }

                val insiderDataList = ArrayList<InsiderDataType>()
                insiderDataList.add(Util.generateInsiderData("string", "slug", slug))
                Util.sendDataToInsider(this, evt, insiderDataList)
            } catch (e: Exception) {
            }
        }
        // The content appears before the photo, which arrives later through the Glide callbacks.
        showData()
    }

    fun getDetailNews() {
        showProgress()
        // Logged-in users send "bearer " followed by the token, while guests pass null.
        val mToken = if (isLoggedIn) "bearer $token" else null
        // slug!! relies on initConfig only reaching initUI when a slug was found.
        callbackGetDetailNews = service.getNewsDetail(mToken, slug!!)
        callbackGetDetailNews?.enqueue(object : Callback<DetailNewsSchema> {
            override fun onResponse(
                call: Call<DetailNewsSchema>,
                response: Response<DetailNewsSchema>
            ) {
                if (response.isSuccessful) {
                    val res = response.body()!!
                    // The body's own statusCode is checked apart from HTTP success, so a 2xx reply
                    // with another code shows the server's message instead.
                    if (res.statusCode == 200) {
                        if (res.data != null) {
                            val data = res.data!!
                            loadData(data)
                        } else {
                            showDataNotFound()
                            showCustomSnackbar(
                                this@DetailNewsActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@DetailNewsActivity, binding.root, "" + res.message, true, 10)
                    }
                } else {
                    // Non-2xx replies take their message from Util.parseError on the raw response.
                    showDataNotFound()
                    showCustomSnackbar(this@DetailNewsActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<DetailNewsSchema>, t: Throwable) {
                // Reached when the call throws, for example on a network error, and
                // Util.parseFailure turns the throwable into the message.
                showDataNotFound()
                showCustomSnackbar(this@DetailNewsActivity, binding.root, "" + Util.parseFailure(
                    this@DetailNewsActivity, t), true, 10)
            }
        })
    }
}
