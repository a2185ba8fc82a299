/*
 * Supplies the image for each carousel page on the training detail screen and decides what a tap
 * on that page does. For each position it reads the photo's url. If the activity has already
 * computed a cover height, it applies that height to the view. It then loads the image and sets a
 * click handler. Tapping an image page opens a preview of every image url. Tapping a YouTube page
 * opens the player for the activity's stored video link.
 */
package id.ixdanex.app.module.home.training

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.model.Demand.DemandProductPhoto
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class CarouselImageListener(val photo: ArrayList<DemandProductPhoto>, val activity: DetailTrainingActivity): ImageListener  {

    override fun setImageForPosition(position: Int, imageView: ImageView?) {
        var link = "" + photo.get(position).url

        Log.e("CheckYoutubeId"," => "+link+" "+activity.link_youtube)

        // height_res stays null until the activity has loaded the cover bitmap. Until then the
        // view keeps its own layout height.
        if (activity.height_res != null) {
            val param: ViewGroup.LayoutParams = imageView!!.layoutParams
            param.height = activity.height_res!!
            imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
            Log.e("CheckHeight"," => Y "+activity.height_res)
        }


        Util.loadImage(activity,link,imageView!!,2,""+photo.get(position).updated_at)


        imageView?.setOnClickListener {
            // Only an explicit false counts as an image here, so a page whose isYoutube is null
            // takes the player branch.
            if (photo.get(position).isYoutube == false){
                var arr_image = ArrayList<String>()
                photo.forEach {
                    if (it.isYoutube == false) "${it.url}".let { it1 -> arr_image.add(it1) }
                }
                var intent = Intent(activity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", arr_image)
                activity!!.startActivity(intent)
            }else{
                // The video id comes from the activity's link, not from this page's url, because
                // that url holds the thumbnail.
                var video_id = activity.youtubeHelper.getYoutubeId(""+activity.link_youtube)
                var intent = Intent(activity, YoutubePlayerActivity::class.java)
                intent.putExtra("videoId", video_id)
                activity.startActivity(intent)
            }
        }
    }
}
