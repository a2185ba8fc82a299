/*
 * Builds each page of the training screen's video carousel from the shared list of YouTube feed
 * items. Each page is sized from the screen width held in a Ref so the thumbnail height keeps a
 * 1920 by 1080 ratio. It also gets its thumbnail, title and a click handler that pulls the id out
 * of the item link with the activity's youtubeHelper and opens YoutubePlayerActivity.
 */
package id.ixdanex.app.module.home.training

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.ImageView
import android.widget.TextView
import com.synnapps.carouselview.ViewListener
import id.ixdanex.app.R
import id.ixdanex.app.model.rssYoutube.RssYoutube
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class RssYoutubeViewListener(
    val activity: TrainingActivity,
    private val width: Ref.IntRef,
    private val margin16: Ref.IntRef,
    private val data: Ref.ObjectRef<ArrayList<RssYoutube>>
) : ViewListener{
    override fun setViewForPosition(position: Int): View {
        val customView: View = activity.layoutInflater.inflate(R.layout.item_adapter_tutorial_ixdanex, null)
        val layoutParent = customView.findViewById<View>(R.id.layoutParent) as RelativeLayout
        val layoutCard = customView.findViewById<View>(R.id.layoutCard) as RelativeLayout
        val photo = customView.findViewById<View>(R.id.photo) as ImageView
        val iconPlay = customView.findViewById<View>(R.id.iconPlay) as ImageView
        val title = customView.findViewById<View>(R.id.title) as TextView

        val marginHorizontal = 20
        val margin = Util.convertDpToPx(marginHorizontal, activity)

        // Scale factor from the usable width. For example, width 1080 and margin16 48 give 984 /
        // 1920 = 0.5125.
        val feature = (width.element - margin16.element*2).toDouble() / 1920.0
        // With that factor, wImage is 984 minus twice margin. If margin comes to 60 px, that is
        // 864.
        val wImage = (1920.0 * feature - 2*margin).toInt()
        // hImage uses the full scaled width, so it is 1080 * 0.5125 = 553. The card is therefore
        // narrower than 16:9 of its height.
        val hImage = (1080.0 * feature).toInt()
        // The parent is one margin16 taller than the card, for example 553 + 48 = 601.
        val hParent = hImage + margin16.element

        val layoutParamsPhoto = photo.layoutParams
        layoutParamsPhoto.width = wImage
        layoutParamsPhoto.height = hImage

        val layoutParamsParent = layoutParent.layoutParams
        layoutParamsParent.width = wImage
        layoutParamsParent.height = hParent

        // Photo, card and parent all share wImage, so the page is exactly as wide as the image.
        val layoutParamsCard = layoutCard.layoutParams
        layoutParamsCard.width = wImage
        layoutParamsCard.height = hImage

        // The thumbnail URL is also passed as the last argument of loadRoundedImageWithScale.
        val urlThumbnail = data.element[position].thumbnail!!
        Util.loadRoundedImageWithScale(activity, urlThumbnail, photo, 8, 1, "$urlThumbnail")

        val titleStr = data.element[position].title
        title.text = titleStr

        photo.setOnClickListener {
            // The link is read when the user clicks, from whatever list is then in the Ref.
            val link = data.element[position].link
            val videoId = activity.youtubeHelper.getYoutubeId(link!!)

            val intent = Intent(activity, YoutubePlayerActivity::class.java)
            intent.putExtra("videoId", videoId)
            activity.startActivity(intent)
        }
        return customView
    }
}
