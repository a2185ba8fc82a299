/*
 * Runs a tap-to-check-in screen. On creation it loads a chain of drawables through Glide, one
 * after another, and then lets a tap on the second egg image call the check-in endpoint and show
 * the points awarded. Each loader's success callback starts the next load, so the order is
 * background, first banner, second banner, coin and people. Only the last of these dismisses the
 * loading dialog and shows the default layout, while a failed load shows an alert whose action
 * finishes the activity. The tap handler gates network calls with isClickable, which stays false
 * until a getCheckIn callback resets it. isPointClaimed decides whether back navigation returns
 * RESULT_OK with an extra to the caller.
 */
package id.ixdanex.app.module.animation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityAnimationBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnimationActivity : BaseActivity() {
    lateinit var binding: ActivityAnimationBinding
    lateinit var service: APIHelper
    var token: String? = null
    /**
     * Kept so onDestroy can cancel a check-in request that is still in flight.
     */
    var callbackGetCheckIn: Call<GeneralSchema>? = null
    /**
     * Set to true only when a 200 response carries non-null data, and never set back to false
     * here; onBackPressed reads it to decide whether to report a claim.
     */
    var isPointClaimed: Boolean = false
    /**
     * Set to false when a tap schedules a check-in and back to true in every getCheckIn callback,
     * so further taps cannot queue another request while one is pending or running.
     */
    var isClickable: Boolean = true
    /**
     * Holds the handler of the latest scheduled check-in so onDestroy can drop the delayed
     * runnable before it fires.
     */
    private var checkInHandler: Handler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig runs first because getCheckIn, reached from the listener, needs service and
        // token, and the binding must already exist for all three steps.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Drops a delayed check-in that has not started yet, then cancels any running request, so
        // no new call begins after the screen is destroyed.
        checkInHandler?.removeCallbacksAndMessages(null)
        callbackGetCheckIn?.cancel()
        super.onDestroy()
    }

    /**
     * After a claim, hands back RESULT_OK with an isPointClaimed=true extra and finishes;
     * otherwise falls through to the default back behaviour, which carries no such extra.
     */
    override fun onBackPressed() {
        if (isPointClaimed) {
            val intent = Intent()
            intent.putExtra("isPointClaimed", true)
            this@AnimationActivity.setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        // The result of Util.getAPIHelper is asserted non-null, so a null there throws during
        // onCreate.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        // Loads the bold Lato typeface from the assets folder for the points label;
        // createFromAsset throws if that asset path is absent.
        val typeface = Typeface.createFromAsset(assets, "font/lato_bold.ttf")
        binding.point.setTypeface(typeface, Typeface.NORMAL)
    }

    override fun initUI() {
        // Shows the loading dialog, which is only dismissed by downloadPeople's success or by a
        // failed load, then starts the asset chain at the background.
        showLoading()
        downloadBackground(this, R.drawable.animation_asset1, binding.background, binding.background, "background")
    }

    override fun setListener() {
        // Calls finish directly and bypasses onBackPressed, so no result extra is set even after a
        // claim.
        binding.buttonBack.setOnClickListener { finish() }

        binding.imageEgg2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Wobble that rotates from 0 to -20 degrees around the view's centre (a pivot of
                // 0.5, 0.5 relative to itself) in 300 ms passes, repeating until clearAnimation is
                // called by showPointLayout or by a failed check-in.
                val animation = RotateAnimation(
                    0F,
                    -20F,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                animation.duration = 300
                animation.repeatCount = Animation.INFINITE
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {}

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                // The wobble restarts on every tap, even while a check-in is already pending.
                binding.imageEgg2.startAnimation(animation)
                // Only a tap made while no check-in is pending schedules a request. The request
                // starts 1000 ms after the tap, a little over three 300 ms wobble passes later.
                if (isClickable) {
                    isClickable = false
                    // The no-argument Handler binds to the current thread's looper, which is the
                    // main thread inside a click callback, so getCheckIn runs on the main thread.
                    val handler = Handler()
                    handler.postDelayed(Runnable { getCheckIn() }, 1000)
                    checkInHandler = handler
                }
            }
        })

    }


    /**
     * First link of the asset chain. It loads the asset into the view under a fixed cache
     * signature, which Glide mixes into the cache key alongside the asset. On success it shows
     * targetLayout and starts the first banner load; on failure it hides targetLayout, dismisses
     * the dialog and shows an alert whose action finishes the activity.
     */
    private fun downloadBackground(context: Context,
                                   asset: Any,
                                   view: ImageView,
                                   targetLayout: View,
                                   signature: String) {
        Log.e("DOWNLOAD_ASSET", " => background")
        Glide.with(context)
            .load(asset)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .signature(ObjectKey(signature))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    targetLayout.visibility = View.GONE
                    // The dialog is dismissed before the alert appears so the two do not stack;
                    // the alert's action dismisses it again before finishing.
                    checkDialogDismissable(dialog)
                    showAlert(getString(R.string.text_warning), getString(R.string.text_failed_get_image) + ". " + getString(R.string.text_please_try_again)) {
                        checkDialogDismissable(dialog)
                        finish()
                    }
                    // Returning false lets Glide continue its normal handling of the target, so
                    // these listeners only add side effects around the load.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    targetLayout.visibility = View.VISIBLE
                    // The next load starts only once this one has succeeded, so the assets load
                    // strictly in sequence rather than in parallel.
                    downloadFirstBanner(this@AnimationActivity, R.drawable.animation_asset3_new, binding.imageBanner, binding.imageBanner, "imageBanner")
                    return false
                }

            }).into(view)
    }
    /**
     * Second link of the chain: on success it shows the first banner and starts downloadBanner2.
     * Its failure handling matches that of the other loaders.
     */
    fun downloadFirstBanner(context: Context,
                                    asset: Any,
                                    view: ImageView,
                                    targetLayout: View,
                                    signature: String) {
        Log.e("DOWNLOAD_ASSET", " => banner 1")
        Glide.with(context)
            .load(asset)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .signature(ObjectKey(signature))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    targetLayout.visibility = View.GONE
                    checkDialogDismissable(dialog)
                    showAlert(getString(R.string.text_warning), getString(R.string.text_failed_get_image) + ". " + getString(R.string.text_please_try_again)) {
                        checkDialogDismissable(dialog)
                        finish()
                    }
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    targetLayout.visibility = View.VISIBLE
                    // Hands off to the second banner, which stays hidden until showPointLayout
                    // reveals it.
                    downloadBanner2(this@AnimationActivity, R.drawable.animation_asset4, binding.imageBanner2, binding.imageBanner2, "imageBanner2")

                    return false
                }

            }).into(view)
    }
    private fun downloadEgg1(context: Context,
                              asset: Any,
                              view: ImageView,
                              targetLayout: View,
                              signature: String) {
        Log.e("DOWNLOAD_ASSET", " => egg1")
        Glide.with(context)
            .load(asset)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .signature(ObjectKey(signature))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        getString(R.string.text_failed_get_image) + ". " + getString(R.string.text_please_try_again)
                    ) {
                        checkDialogDismissable(dialog)
                        finish()
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    downloadPeople(this@AnimationActivity, R.drawable.animation_asset5, binding.imagePeople, binding.imagePeople, "imagePeople")
                    return false
                }

            }).into(view)
    }

    private fun downloadEgg2(context: Context,
                             asset: Any,
                             view: ImageView,
                             targetLayout: View,
                             signature: String) {
        Log.e("DOWNLOAD_ASSET", " => egg2")
        Glide.with(context)
            .load(asset)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .signature(ObjectKey(signature))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        getString(R.string.text_failed_get_image) + ". " + getString(R.string.text_please_try_again)
                    ) {
                        checkDialogDismissable(dialog)
                        finish()
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    downloadPeople(this@AnimationActivity, R.drawable.animation_asset5, binding.imagePeople, binding.imagePeople, "imagePeople")
                    return false
                }

            }).into(view)
    }

    private fun downloadEgg3(context: Context,
                             asset: Any,
                             view: ImageView,
                             targetLayout: View,
                             signature: String) {
        Log.e("DOWNLOAD_ASSET", " => egg3")
        Glide.with(context)
            .load(asset)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .signature(ObjectKey(signature))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        getString(R.string.text_failed_get_image) + ". " + getString(R.string.text_please_try_again)
                    ) {
                        checkDialogDismissable(dialog)
                        finish()
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    downloadPeople(this@AnimationActivity, R.drawable.animation_asset5, binding.imagePeople, binding.imagePeople, "imagePeople")
                    return false
                }

            }).into(view)
    }
    /**
     * Third link of the chain. On success it hides imageBanner2 again, because that view belongs
     * to the points layout, and then starts downloadCoin.
     */
    private fun downloadBanner2(context: Context,
                             asset: Any,
                             view: ImageView,
                             targetLayout: View,
                             signature: String) {
        Log.e("DOWNLOAD_ASSET", " => banner 2")
        Glide.with(context)
            .load(asset)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .signature(ObjectKey(signature))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        getString(R.string.text_failed_get_image) + ". " + getString(R.string.text_please_try_again)
                    ) {
                        checkDialogDismissable(dialog)
                        finish()
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The drawable is already set into the view at this point, so showPointLayout
                    // can later reveal it without a further load.
                    targetLayout.visibility = View.GONE
                    // Passes layoutCoin rather than imageCoin as targetLayout, so visibility
                    // changes apply to the whole coin container while the drawable itself goes
                    // into imageCoin.
                    downloadCoin(
                        this@AnimationActivity,
                        R.drawable.animation_asset6,
                        binding.imageCoin,
                        binding.layoutCoin,
                        "imageCoin"
                    )
                    return false
                }

            }).into(view)
    }
    /**
     * Fourth link of the chain: on success it hides layoutCoin and starts the people image load.
     */
    private fun downloadCoin(context: Context,
                             asset: Any,
                             view: ImageView,
                             targetLayout: View,
                             signature: String) {
        Log.e("DOWNLOAD_ASSET", " => coin")
        Glide.with(context)
            .load(asset)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .signature(ObjectKey(signature))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        getString(R.string.text_failed_get_image) + ". " + getString(R.string.text_please_try_again)
                    ) {
                        checkDialogDismissable(dialog)
                        finish()
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Hides the whole coin container, not just its image, until showPointLayout
                    // shows it.
                    targetLayout.visibility = View.GONE
                    downloadPeople(this@AnimationActivity, R.drawable.animation_asset5, binding.imagePeople, binding.imagePeople, "imagePeople")
                    return false
                }
            }).into(view)
    }
    /**
     * Last link of the chain and the only success path that dismisses the loading dialog. After
     * that, showDefaultLayout arranges the screen as it appears before a tap.
     */
    private fun downloadPeople(context: Context,
                               asset: Any,
                               view: ImageView,
                               targetLayout: View,
                               signature: String) {
        Log.e("DOWNLOAD_ASSET", " => people")
        Glide.with(context)
            .load(asset)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .signature(ObjectKey(signature))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    targetLayout.visibility = View.GONE
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        getString(R.string.text_failed_get_image) + ". " + getString(R.string.text_please_try_again)
                    ) {
                        checkDialogDismissable(dialog)
                        finish()
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // imagePeople stays hidden here; it is only shown, with a fade, by
                    // showPointLayout.
                    targetLayout.visibility = View.GONE
                    checkDialogDismissable(dialog)
                    // Runs only after all five assets have loaded, so every view is populated
                    // before the default layout appears.
                    showDefaultLayout()
                    return false
                }
            }).into(view)
    }

    /**
     * Pre-tap state: background, first banner and the first two eggs are visible, while the third
     * egg, second banner, coin container and people image are hidden. layoutBlackTransparent is
     * left as the layout declares it.
     */
    fun showDefaultLayout() {
        binding.background.visibility = View.VISIBLE
        binding.imageBanner.visibility = View.VISIBLE
        binding.imageEgg1.visibility = View.VISIBLE
        binding.imageEgg2.visibility = View.VISIBLE

        binding.imageEgg3.visibility = View.GONE
        binding.imageBanner2.visibility = View.GONE
        binding.layoutCoin.visibility = View.GONE
        binding.imagePeople.visibility = View.GONE
    }

    /**
     * Post-claim state: replaces the first banner and the wobbling egg with the third egg, second
     * banner, coin container and people image over a dark overlay, then fades in part of it.
     */
    fun showPointLayout() {
        binding.background.visibility = View.VISIBLE
        binding.imageBanner.visibility = View.GONE
        binding.imageEgg1.visibility = View.VISIBLE

        binding.imageEgg2.visibility = View.GONE
        // Ends the infinite wobble that is attached to this view, in addition to hiding it.
        binding.imageEgg2.clearAnimation()

        binding.layoutBlackTransparent.visibility = View.VISIBLE
        binding.imageEgg3.visibility = View.VISIBLE
        binding.imageBanner2.visibility = View.VISIBLE
        binding.layoutCoin.visibility = View.VISIBLE
        binding.imagePeople.visibility = View.VISIBLE


        // A single 1000 ms decelerating fade from fully transparent to opaque, shared by the
        // overlay, the people image and the coin container so that all three fade in together.
        val animation = AlphaAnimation(0F, 1F)
        animation.apply {
            interpolator = DecelerateInterpolator()
            duration = 1000
        }
        // AnimationSet(false) lets the fade keep its own DecelerateInterpolator instead of a
        // set-wide one.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(animation)
        // setAnimation attaches the set without calling start. Because no start time is set, the
        // fade begins when each view is next drawn.
        binding.layoutBlackTransparent.setAnimation(animationSet)
        binding.imagePeople.setAnimation(animationSet)
        binding.layoutCoin.setAnimation(animationSet)
    }

    /**
     * Sends the check-in with a bearer header built from token and keeps the Call so it can be
     * cancelled. Every callback path sets isClickable back to true. A body statusCode of 200
     * reveals the points layout; any other outcome stops the wobble and shows a snackbar with the
     * server message or a parsed error.
     */
    fun getCheckIn() {
        val params = service.getCheckIn("bearer " + token)
        callbackGetCheckIn = params
        params!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                isClickable = true
                if (response.isSuccessful) {
                    // The body of a successful response is asserted non-null, so an empty body
                    // throws here.
                    val schema = response.body()!!
                    // A successful HTTP response can still carry a non-200 statusCode in its body,
                    // and that field, not the HTTP code, picks the branch.
                    when (schema.statusCode) {
                        200 -> {
                            // Example: data "50" shows 50 and marks the claim, so back returns
                            // RESULT_OK. Null data shows "0" and leaves isPointClaimed unchanged,
                            // so back returns no claim extra.
                            if (schema.data != null) {
                                binding.point.text = schema.data
                                showPointLayout()
                                isPointClaimed = true
                            } else {
                                binding.point.text = "0"
                                // Unlike the other 200 branch, the layout still switches, but no
                                // claim is recorded.
                                showPointLayout()
                            }
                        }
                        else -> {
                            // A rejection from the server stops the wobble and keeps the default
                            // layout, so the user can tap again.
                            binding.imageEgg2.clearAnimation()
                            showCustomSnackbar(this@AnimationActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }
                } else {
                    // HTTP error status: the wobble stops and Util.parseError turns the response
                    // into the snackbar text.
                    binding.imageEgg2.clearAnimation()
                    showCustomSnackbar(
                        this@AnimationActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Retrofit reports transport errors here, including a call cancelled from onDestroy.
            // The handling mirrors the error branches: re-enable taps, stop the wobble and show
            // the parsed failure.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                isClickable = true
                binding.imageEgg2.clearAnimation()
                showCustomSnackbar(this@AnimationActivity, binding.root, "" + Util.parseFailure(this@AnimationActivity, t), true, 10)
            }
        })
    }

}
