/*
 * Collects FancyShowCaseView spotlight guides without showing them, then shows them one at a time
 * by position, and supplies the title and description text for each numbered guide location. A
 * caller builds the guides in the order they should appear with setCustomArrayListGuide, then
 * calls showGuideIndex with 0, 1, 2 and so on. The list index of each guide equals the order in
 * which it was added. Each guide frames its view as a rounded rectangle and inflates
 * custom_guide_2 unless another layout is passed.
 */
package id.ixdanex.app.util

import android.app.Activity
import android.view.View

import id.ixdanex.app.R

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class UserGuideNew(_activity: BaseActivity) {

    var activity: BaseActivity = _activity
    var listGuide: ArrayList<FancyShowCaseView> = ArrayList()

    /**
     * Same placement rule as UserGuide, but content above the view goes Util.convertDpToPx(160)
     * above its top; below, it starts convertDpToPx(20) under its bottom edge.
     */
    fun setYViewGuide(view: View, showAbove: Boolean = false): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val vWidth = view.width
        val vHeight = view.height
        val xx = location[0]
        val yy = location[1]
        val contentWidth = view.width
        return if (showAbove) {
            (yy - Util.convertDpToPx(160, activity))
        } else {
            (yy + view.height + Util.convertDpToPx(20, activity))
        }
    }

    /**
     * Builds a guide centred on the view's on-screen centre and appends it to listGuide without
     * showing it. The focus is always a rounded rectangle, and a negative radius means nothing
     * special here.
     */
    fun setCustomArrayListGuide(selectView: View, listener: OnViewInflateListener?, radius: Int = 0, customView: Int? = null) {
        val array = IntArray(2)
        selectView.getLocationOnScreen(array)
        val x = array[0] + (selectView.width / 2.0).toInt()
        val y = array[1] + (selectView.height / 2.0).toInt()

        // A null customView falls back to the custom_guide_2 layout.
        val layoutView = customView ?: R.layout.custom_guide_2

        val builder = FancyShowCaseView.Builder(activity as Activity)
                .focusOn(selectView)
                .focusRectAtPosition(
                        x,
                        y,
                        selectView.width,
                        selectView.height
                )
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(layoutView, listener)
                .closeOnTouch(false)

        // Only a positive radius overrides the library's default corner rounding.
        if (radius > 0) {
            builder.roundRectRadius(radius)
        }

        val guide = builder.build()
        listGuide.add(guide)
    }

    fun getArrayListGuide(): ArrayList<FancyShowCaseView>? {
        return listGuide
    }

    // The same list under the property name some screens read it by.
    val arrayListGuide: ArrayList<FancyShowCaseView>
        /**
         * The explicit JVM name keeps this getter from clashing with the getArrayListGuide()
         * method.
         */
        @JvmName("arrayListGuide") get() = listGuide

    /**
     * The index is not range-checked, so a value outside 0 until listGuide.size throws
     * IndexOutOfBoundsException.
     */
    fun showGuideIndex(index: Int) {
        listGuide[index].show()
    }

    /**
     * Maps a guide location number to its title. Locations 2 and 3 have no title and, like any
     * unknown number, give an empty string, although getDescriptionUserGuide has text for both.
     */
    fun getTitleUserGuide(location: Int): String {
        return when (location) {
            1 -> {
                "Rekening Bersama"
            }
            4 -> {
                "Timeline"
            }
            5 -> {
                "Forum"
            }
            6 -> {
                "Direktori"
            }
            7 -> {
                "Pesan"
            }
            8 -> {
                "Permintaan"
            }
            9 -> {
                "IxdanexMart"
            }
            10 -> {
                "Pelatihan"
            }
            11 -> {
                "Pembiayaan"
            }
            12 -> {
                "Grup Chat"
            }
            13 -> {
                "Pengiriman"
            }
            else -> ""
        }
    }

    /**
     * Covers locations 1 through 13 and returns an empty string for any other number. Entries 2
     * and 3 contain <strong> tags, which show as literal text unless the caller renders the string
     * as HTML.
     */
    fun getDescriptionUserGuide(location: Int): String {
        return when (location) {
            1 -> {
                "Kamu dapat bertransaksi bisnis dengan aman di sini"
            }
            2 -> {
                "Merupakan member akun <strong>xxxxx</strong>"
            }
            3 -> {
                "Merupakan pengguna <strong>Rekening Bersama</strong> Ixdanex"
            }
            4 -> {
                "Kamu dapat berbagi postingan seputar agribisnis di sini"
            }
            5 -> {
                "Kamu dapat berbagi thread seputar agribisnis di sini"
            }
            6 -> {
                "Kamu dapat memperoleh daftar pelaku agribisnis di sini"
            }
            7 -> {
                "Percakapan Pribadi, Percakapan Group, Pusat Bantuan"
            }
            8 -> {
                "Kamu dapat memperoleh daftar produk dicari dari seluruh Indonesia di sini"
            }
            9 -> {
                "Kamu dapat belanja berbagai produk agri di sini"
            }
            10 -> {
                "Kamu dapat belajar dari para ahli agribisnis di sini"
            }
            11 -> {
                "Kamu dapat mengajukan pembiayaan untuk pengembangan usahamu di sini"
            }
            12 -> {
                "Kamu dapat bergabung ke berbagai komunitas agribisnis di sini"
            }
            13 -> {
                "Kamu dapat memperoleh jasa pengiriman untuk kebutuhan usahamu di sini"
            }
            else -> ""
        }
    }

}
