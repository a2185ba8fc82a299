package id.ixdanex.app.module.profile.product

import android.Manifest
import android.content.Intent
import android.os.Build
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class UpdateProductNewActivity : BaseActivity() {
    //select date
    private var fromDay = 0
    private var fromMonth = 0
    private var fromYear = 0

    private var harvestDate:String?=""

    private fun updateLabel() {
        var dayOfMonth = fromDay.toString()
        // fromMonth is zero-based, so 1 is added before padding; fromMonth 2 with fromDay 5 gives
        // "-03-05".
        var monthFromTime = (fromMonth + 1).toString()

        dayOfMonth = if (dayOfMonth.toInt() < 10) "0$dayOfMonth" else dayOfMonth
        monthFromTime = if (monthFromTime.toInt() < 10) "0$monthFromTime" else monthFromTime

        val outpuFormat = fromYear.toString() + "-" + monthFromTime + "-" + dayOfMonth
        // harvestDate keeps the padded year-month-day string, while the field shows the converted
        // display form.
        harvestDate = outpuFormat

        val strToDisplay = Util.convertDate(
            outpuFormat,
            Constants.DATE_OUT_FORMAT_DEF7,
            Constants.DATE_OUT_FORMAT_DEF2,
            true
        )!!
        binding.selectDateProductHarvest.setText(strToDisplay)
        binding.selectDateProductHarvest.setTextColor(resources.getColor(R.color.grey_darker))

    }

    fun permission() {
        val manifestArray = ArrayList<String>()
        manifestArray.add(Manifest.permission.CAMERA)

        // API 33 and up asks for READ_MEDIA_IMAGES; older versions need the external storage pair
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manifestArray.add(Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            manifestArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            manifestArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        Util.getPermissionManifest(
            this,
            manifestArray,
            { imagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        // The picked image comes back under request code IMAGE_PICKER.
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }
}
