/*
 * Shows a six-step static tutorial: a toolbar title, six formatted step captions and six images
 * loaded from the image server. onCreate calls initConfig, initUI and setListener in that order,
 * and initUI relies on the display width that initConfig stores. Screens wider than 1100 pixels
 * get fixed-width images; narrower ones keep the layout width and get side margins instead.
 */
package id.ixdanex.app.module.inbox.chat

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTutorialEscrowBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class TutorialEscrowActivity : BaseActivity() {

    lateinit var binding: ActivityTutorialEscrowBinding

    /**
     * Stays null until initConfig runs; initUI only reads it after a null check.
     */
    var widthDisplay : Int? = null
    /**
     * Starts false and is set to true only in initUI, before the image layout branch reads it.
     */
    var isBigScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialEscrowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        val view: View = binding.root
        Util.setStatusBarColor(this, "#FFFFFF", view)

        val display = Util.getDisplay(this)
        // The width is in raw pixels, and initUI compares it against a pixel threshold.
        widthDisplay = display!!.widthPixels
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tutorial Rekening Bersama"
        // Each caption wraps its step number in <b> markup, and the call is given the target view
        // together with the text.
        binding.title1.text = Util.loadHtmlView("<b>1)</b> Mulai percakapan antara pembeli dan penjual", binding.title1)
        binding.title2.text = Util.loadHtmlView("<b>2)</b> Tim Contoso akan menginformasikan nomor rekening Contoso", binding.title2)
        binding.title3.text = Util.loadHtmlView("<b>3)</b> Pihak Contoso akan melakukan verifikasi", binding.title3)
        binding.title4.text = Util.loadHtmlView("<b>4)</b> Pihak Contoso akan menginformasikan untuk pengiriman produk", binding.title4)
        binding.title5.text = Util.loadHtmlView("<b>5)</b> Konfirmasi dari pembeli bahwa barang sudah diterima", binding.title5)
        binding.title6.text = Util.loadHtmlView("<b>6)</b> Dana dicairkan ke penjual", binding.title6)

        val margin10 = Util.convertDpToPx(10, this)
        val margin20 = Util.convertDpToPx(20, this)
        val margin30 = Util.convertDpToPx(30, this)
        val margin40 = Util.convertDpToPx(40, this)

        // The threshold is in pixels, not dp, so a 1080-pixel-wide screen takes the narrow branch
        // and a 1440-pixel-wide one takes the wide branch.
        if (widthDisplay != null) {
            if (widthDisplay!! > 1100) {
                isBigScreen = true
            }
        }

        if (isBigScreen) {
            // The existing LayoutParams object is changed in place, which takes effect because
            // this runs in onCreate before the first layout pass. The cast assumes each image sits
            // in a LinearLayout. Wide screens get a fixed 1000-pixel width and only a 20 dp top
            // margin.
            var params = (binding.image1.layoutParams as LinearLayout.LayoutParams)
            params.width = 1000
            params.setMargins(0,margin20,0, 0)

            params = (binding.image2.layoutParams as LinearLayout.LayoutParams)
            params.width = 1000
            params.setMargins(0,margin20,0, 0)

            params = (binding.image3.layoutParams as LinearLayout.LayoutParams)
            params.width = 1000
            params.setMargins(0,margin20,0, 0)

            params = (binding.image4.layoutParams as LinearLayout.LayoutParams)
            params.width = 1000
            params.setMargins(0,margin20,0, 0)

            params = (binding.image5.layoutParams as LinearLayout.LayoutParams)
            params.width = 1000
            params.setMargins(0,margin20,0, 0)

            params = (binding.image6.layoutParams as LinearLayout.LayoutParams)
            params.width = 1000
            params.setMargins(0,margin20,0, 0)

        } else {
            // Narrow screens keep the width from the layout file and get 40 dp side margins plus a
            // 20 dp top margin.
            var params = (binding.image1.layoutParams as LinearLayout.LayoutParams)
            params.setMargins(margin40,margin20,margin40, 0)

            params = (binding.image2.layoutParams as LinearLayout.LayoutParams)
            params.setMargins(margin40,margin20,margin40, 0)

            params = (binding.image3.layoutParams as LinearLayout.LayoutParams)
            params.setMargins(margin40,margin20,margin40, 0)

            params = (binding.image4.layoutParams as LinearLayout.LayoutParams)
            params.setMargins(margin40,margin20,margin40, 0)

            params = (binding.image5.layoutParams as LinearLayout.LayoutParams)
            params.setMargins(margin40,margin20,margin40, 0)

            params = (binding.image6.layoutParams as LinearLayout.LayoutParams)
            params.setMargins(margin40,margin20,margin40, 0)
        }

        // Each URL is Constants.IMG_URL plus a static path numbered 1 to 6, matching image1 to
        // image6.
        Util.loadImage(this, Constants.IMG_URL + "static/escrows1.png", binding.image1, 2, "")
        Util.loadImage(this, Constants.IMG_URL + "static/escrows2.png", binding.image2, 2, "")
        Util.loadImage(this, Constants.IMG_URL + "static/escrows3.png", binding.image3, 2, "")
        Util.loadImage(this, Constants.IMG_URL + "static/escrows4.png", binding.image4, 2, "")
        Util.loadImage(this, Constants.IMG_URL + "static/escrows5.png", binding.image5, 2, "")
        Util.loadImage(this, Constants.IMG_URL + "static/escrows6.png", binding.image6, 2, "")
    }

    override fun setListener() {
        // The back button only finishes this activity.
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
    }

}
