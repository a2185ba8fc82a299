package id.ixdanex.app.module.revamp.home

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMenuHomeRevamp
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuidePreference
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * Home menu screen that walks the user through the menu with one showcase per menu item, driven by
 * per-location flags in UserGuidePreference.
 */
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {
    companion object {
        fun newInstance(): NewIxdanexBusinessFragment {
            return NewIxdanexBusinessFragment()
        }
    }

    /**
     * Both must be assigned before setGuide runs. If they are not, the access throws and
     * setGuide's catch swallows it, so no guide appears.
     */
    private lateinit var activity: NewHomeRevampActivity
    private lateinit var fragment: NewHomeRevampFragment
    /**
     * Set once index 7 has been shown. Index 4..6 then scroll to position 3 instead of 7.
     */
    private var isLastIndexFirst = false
    /**
     * True while the list is already scrolled for the current block of items, so later items in
     * that block are looked up without another smooth scroll.
     */
    private var isMovingUserGuide = false

    // returns the first guide location that is still to be shown, or -1
    fun checkUserGuideLocation(): Int {
        // List order sets priority, and 24 wins over all others. Menu locations are listed from
        // the last item (28, index 7) down to the first (21, index 0), so the tour runs from the
        // end of the menu back to the start.
        val locs = ArrayList<Int>()
        locs.add(24)
        locs.add(28)
        locs.add(27)
        locs.add(26)
        locs.add(2)
        locs.add(12)
        locs.add(25)
        locs.add(23)
        locs.add(21)

        var value = -1
        for (loc in locs) {
            Log.d("OkCheck", "loc = $loc")
            val preference = UserGuidePreference(activity)

            val isShowUserGuide = preference.getGuideStatus(loc)
            if (isShowUserGuide) {
                Log.d("OkCheck", "showUserGuide loc = $loc")
                value = loc
                break
            }
        }

        Log.d("OkCheck", "value = $value")
        return value
    }

    /**
     * count is not read. This path always uses the built-in offline messages.
     */
    fun checkOnBoarding(count: Int) {
        try {
            setGuide(false)
        } catch (ex: Exception) {
        }
    }

    fun setGuide(
        isOnline: Boolean = true,
    ) {
        try {
            // While isBackFancy() is true, nothing is shown, including the popup.
            if (!activity.isBackFancy()) {
                val checkUserGuideLocation = checkUserGuideLocation()
                if (checkUserGuideLocation > -1) {
                    when (checkUserGuideLocation) {
                        // Location 24 is found first but has no action here. As long as its flag
                        // stays true, no menu guide and no popup are shown.
                        24 -> {
                        }
                        else -> {
                            // position of the menu item for the guide location
                            val index = when (checkUserGuideLocation) {
                                21 -> {
                                    0
                                }
                                23 -> {
                                    1
                                }
                                25 -> {
                                    2
                                }
                                12 -> {
                                    3
                                }
                                2 -> {
                                    4
                                }
                                26 -> {
                                    5
                                }
                                27 -> {
                                    6
                                }
                                28 -> {
                                    7
                                }
                                else -> 0
                            }
                            // Corner radius of the highlight, 10dp in pixels (for example 30px at
                            // 3x density).
                            val radius = Util.convertDpToPx(10, activity)
                            // Posted so the list has been laid out before findViewByPosition is
                            // called.
                            binding.revListMenu.post {
                                Log.e("CheckUserGuide", " => 1")
                                var isSmooth = true
                                var indexScroll = 0
                                // With the tour order 7, 6, 5, 4, 3, 2, 1, 0, only 7, 6 and 3
                                // start a block and scroll smoothly. Index 7 scrolls to 8, 6 to 3,
                                // and 3 to 0. The rest are assumed on screen and use the immediate
                                // branch.
                                when (index) {
                                    in 0..3 -> {
                                        if (index == 3) {
                                            isMovingUserGuide = false
                                        }
                                        if (!isMovingUserGuide) {
                                            isMovingUserGuide = true
                                        } else {
                                            isSmooth = false
                                        }
                                    }
                                    in 4..6 -> {
                                        if (index == 6) {
                                            isMovingUserGuide = false
                                        }
                                        indexScroll = if (!isLastIndexFirst) 7 else 3
                                        if (!isMovingUserGuide) {
                                            isMovingUserGuide = true
                                        } else {
                                            isSmooth = false
                                        }
                                    }
                                    else -> {
                                        if (index >= 7) {
                                            isLastIndexFirst = true
                                            if (index == 7) {
                                                isMovingUserGuide = false
                                            }
                                            if (!isMovingUserGuide) {
                                                isMovingUserGuide = true
                                            } else {
                                                isSmooth = false
                                            }
                                            indexScroll = 8
                                        } else {
                                            isSmooth = false
                                            indexScroll = 6
                                        }
                                    }
                                }
                                // A smooth scroll needs the 300 ms delay before the item view can
                                // be found.
                                if (isSmooth) {
                                    Log.e("CheckUserGuide", " => 2")
                                    try {
                                        binding.revListMenu.smoothScrollToPosition(
                                            indexScroll
                                        )
                                    } catch (e: Exception) {
                                    }
                                    binding.revListMenu.postDelayed(
                                        {
                                            try {
                                                Log.e("CheckUserGuide", " => 3")
                                                val layoutManager =
                                                    binding.revListMenu.layoutManager
                                                // If the item is not laid out at that position,
                                                // nothing is shown and the flag stays set, so the
                                                // same guide is retried on the next setGuide call.
                                                if (layoutManager?.findViewByPosition(index) != null) {
                                                    val itemView1 =
                                                        layoutManager.findViewByPosition(
                                                            index
                                                        )
                                                    val background =
                                                        itemView1?.findViewById<View>(
                                                            R.id.backgroundMenu
                                                        ) as RelativeLayout
                                                    val itemView =
                                                        layoutManager.findViewByPosition(
                                                            index
                                                        )
                                                    val title =
                                                        itemView?.findViewById<View>(
                                                            R.id.textMenu
                                                        ) as TextView
                                                    val onViewInflateListener =
                                                        setGuideCustomListener(
                                                            background,
                                                            index,
                                                            isOnline
                                                        )
                                                    Log.d("OkGuide", "title:" + title.text)
                                                    Log.d(
                                                        "OkGuide",
                                                        "setCustomArrayListGuide($index)"
                                                    )
                                                    userGuide.setCustomArrayListGuide(
                                                        background,
                                                        index,
                                                        onViewInflateListener,
                                                        radius
                                                    )
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }, 300
                                    )
                                } else {
                                    Log.e("CheckUserGuide", " => 7")
                                    val layoutManager = binding.revListMenu.layoutManager
                                    if (layoutManager?.findViewByPosition(index) != null) {
                                        val itemView1 =
                                            layoutManager.findViewByPosition(index)
                                        val background =
                                            itemView1?.findViewById<View>(R.id.backgroundMenu) as RelativeLayout
                                        val itemView =
                                            layoutManager.findViewByPosition(index)
                                        val title = itemView?.findViewById<View>(
                                            R.id.textMenu
                                        ) as TextView
                                        val onViewInflateListener =
                                            setGuideCustomListener(
                                                background,
                                                index,
                                                isOnline
                                            )
                                        Log.d("OkGuide", "title:" + title.text)
                                        Log.d(
                                            "OkGuide",
                                            "setCustomArrayListGuide($index)"
                                        )
                                        userGuide.setCustomArrayListGuide(
                                            background,
                                            index,
                                            onViewInflateListener,
                                            radius
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (checkUserGuideLocation == -1) {
                    // All guide flags are cleared, so the tour is over and the popup may be shown,
                    // but only once.
                    if (!activity.isPopUpMoengageIsShowed()) {
                        activity.showInAppMoengage()
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Builds the showcase content for menu item index. The Understand button clears that item's
     * flag and chains to the next guide.
     */
    fun setGuideCustomListener(
        selectView: View,
        index: Int,
        isOnline: Boolean
    ): OnViewInflateListener {
        return object : OnViewInflateListener {
            override fun onViewInflated(view: View) {
                val layoutGuide = view.findViewById<View>(R.id.layoutGuide) as LinearLayout
                val layoutParams =
                    layoutGuide.layoutParams as ViewGroup.MarginLayoutParams
                // Places the guide box relative to the highlighted view's vertical position.
                layoutParams.topMargin = userGuide.setYViewGuide(selectView)
                val textTitle = view.findViewById<View>(R.id.textTitle) as TextView
                val buttonSkip = view.findViewById<View>(R.id.buttonSkip) as TextView
                val buttonUnderstand =
                    view.findViewById<View>(R.id.buttonUnderstand) as LinearLayout
                val textDesc = view.findViewById<View>(R.id.textDesc) as TextView
                textDesc.text = getGuideMessageMenu(index, isOnline)
                // If the adapter item cannot be read, the title keeps its layout default.
                try {
                    textTitle.text =
                        (adapter_menu.getAdapterItem(index) as AdapterMenuHomeRevamp).getTitle()
                    textTitle.isVisible = true
                } catch (e: Exception) {
                }
                // Skipping is not offered. The only way out is Understand.
                buttonSkip.isVisible = false
                buttonUnderstand.setOnClickListener {
                    Log.d("OkGuideIndex", "index:$index")
                    // Index 7 and any higher value map to 28.
                    val loc = when (index) {
                        0 -> {
                            21
                        }
                        1 -> {
                            23
                        }
                        2 -> {
                            25
                        }
                        3 -> {
                            12
                        }
                        4 -> {
                            2
                        }
                        5 -> {
                            26
                        }
                        6 -> {
                            27
                        }
                        else -> {
                            28
                        }
                    }
                    try {
                        // Removes the newest showcase, clears this location, then calls setGuide
                        // again to show the next pending location or, once none remain, the popup.
                        userGuide.getArrayListGuide()[userGuide.getArrayListGuide().size - 1].removeView()
                        UserGuidePreference(activity).updateGuideStatus(loc, false)
                        setGuide(isOnline)
                    } catch (ex: Exception) {
                        // On any failure the whole menu tour is ended: the current showcase is
                        // hidden and all eight menu flags are cleared. Location 24 is left as it
                        // is.
                        FancyShowCaseView.hideCurrent(activity)
                        UserGuidePreference(activity).updateGuideStatus(
                            21,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            23,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            12,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            25,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            2,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            26,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            27,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            28,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the description for menu index, or an empty string when nothing matches.
     */
    fun getGuideMessageMenu(index: Int, isOnline: Boolean): String {
        var messageText = ""
        if (isOnline) {
            for (item in fragment.getHomePageBoardingList()) {
                // Board item types are 1-based, so index 0 matches type 1. A null type or
                // description throws here.
                if (item.type!! == index + 1) {
                    messageText = item.description!!
                    break
                }
            }
        } else {
            // Index 8 and any unlisted value give empty text.
            messageText = when (index) {
                0 -> "Daftar Komoditas yang dicari oleh ribuan Pembeli ada di sini"
                1 -> "Dapatkan rekan usaha baru di berbagai Komunitas Agribisnis"
                2 -> "Berbagai pelatihan Agribisnis yang menginspirasi"
                3 -> "Kemudahan mendapatkan Modal Usaha Agribisnis dari Partner Agrovia"
                4 -> "Ajang diskusi dan berbagi informasi produk seputar Agribisnis"
                5 -> "Bagi para Pelaku dan Pengguna Jasa Pengiriman"
                6 -> "Bagikan Produk & Informasi seputar Agribisnis ke seluruh pengguna Agrovia"
                7 -> "Invoice untuk kemudahan transaksi bisnismu"
                9 -> "Daftar pelaku Agribisnis di seluruh Indonesia"
                else -> ""
            }
        }
        return messageText
    }

}
