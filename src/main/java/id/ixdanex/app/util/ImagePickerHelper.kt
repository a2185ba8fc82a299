/*
 * Lets the user take or pick a photo, then turns it into a bitmap that can be downsampled,
 * rotated, cropped, encoded or saved. An instance holds a Context, a subdirectory and a file name.
 * selectImageDialog, getPermissionCamera and getPermissionStorage ask for permissions first, then
 * call takePhoto or photoPicker, which start the camera or gallery for a result. The camera path
 * writes into a file under the app's external files directory and records it in the instance field
 * file. The companion helpers handle what comes back: resizeImage and getRealPathFromURI read a
 * returned Uri, uCrop crops a path, convertBase64 encodes, and saveCompressedBitmap writes a
 * bitmap back into the same directory layout.
 */
package id.ixdanex.app.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.yalantis.ucrop.UCrop

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * context must be an Activity for photoPicker and takePhoto, since both cast it before
 * startActivityForResult. file_location is a subdirectory below Constants.ROOT_DIR in the app's
 * external files directory, and file_name is the file the camera writes.
 */
class ImagePickerHelper(
    var context: Context,
    var file_location:String,
    var file_name:String
    ){

    /**
     * Helpers that need no instance; each one takes its Context or data as parameters.
     */
    companion object {
        /**
         * Does exactly what calling the constructor does.
         */
        fun withContext(
            context: Context,
            file_location: String,
            file_name: String
        ): ImagePickerHelper {
            return ImagePickerHelper(context, file_location, file_name)
        }

        /**
         * Always JPEG at quality 80, so any transparency in bmp is lost. Base64.DEFAULT wraps the
         * output with line breaks.
         */
        fun convertBase64(bmp: Bitmap): String {
            val baos = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            val b: ByteArray = baos.toByteArray()
            return Base64.encodeToString(b, Base64.DEFAULT)
        }

        /**
         * Only the exact lowercase string "png" selects PNG, where the quality value has no
         * effect. Anything else, including null, "PNG" or "jpg" from getExtensionFile, falls back
         * to JPEG at quality 80.
         */
        fun convertBase64WithFormat(bmp: Bitmap, extension: String? = "jpeg" ): String {
            val baos = ByteArrayOutputStream()
            if(extension=="png"){
                bmp.compress(Bitmap.CompressFormat.PNG, 80, baos)
            } else {
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            }
            val b: ByteArray = baos.toByteArray()
            return Base64.encodeToString(b, Base64.DEFAULT)
        }

        /**
         * Turns the EXIF orientation of the file at imagePath into the clockwise degrees that
         * resizeImage passes to Matrix.postRotate. context and imageUri are not read. A null or
         * unreadable path throws inside the try and yields 0.
         */
        fun getCameraPhotoOrientation(context: Context?, imageUri: Uri?, imagePath: String?): Int {
            var rotate = 0
            try {
                val imageFile = File(imagePath)
                val exif = ExifInterface(imageFile.absolutePath)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the three pure rotations are mapped. Normal, missing and mirrored
                // orientations all leave rotate at 0.
                when(orientation){
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                }
                Log.i("RotateImage", "Exif orientation: $orientation")
                Log.i("RotateImage", "Rotate value: $rotate")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return rotate
        }

        /**
         * A new matcher is built on every call. It classifies contacts-provider URIs by the shape
         * of their path: * matches any one segment and # matches digits. Gallery, MediaStore and
         * FileProvider URIs have other authorities, so they come back as NO_MATCH.
         */
        fun getURIMATCHER(): UriMatcher {
            val URIMATCHER = UriMatcher(UriMatcher.NO_MATCH)
            URIMATCHER.addURI(
                ContactsContract.AUTHORITY,
                "contacts/lookup/*/#",
                ID_CONTACTS_LOOKUP
            )
            URIMATCHER.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*", ID_CONTACTS_LOOKUP)
            URIMATCHER.addURI(
                ContactsContract.AUTHORITY,
                "contacts/#/photo",
                ID_CONTACTS_THUMBNAIL
            )
            URIMATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", ID_CONTACTS_CONTACT)
            URIMATCHER.addURI(
                ContactsContract.AUTHORITY, "contacts/#/display_photo",
                ID_CONTACTS_PHOTO
            )
            // Matching phone lookups:
            URIMATCHER.addURI(
                ContactsContract.AUTHORITY, "phone_lookup/*",
                ID_LOOKUP_BY_PHONE
            )
            return URIMATCHER
        }

        /**
         * loadResourceFromUri branches on these codes by equality, so they must stay distinct from
         * each other and from UriMatcher.NO_MATCH (-1).
         */
        var ID_CONTACTS_LOOKUP = 1
        var ID_CONTACTS_THUMBNAIL = 2
        var ID_CONTACTS_CONTACT = 3
        var ID_CONTACTS_PHOTO = 4
        var ID_LOOKUP_BY_PHONE = 5

        /**
         * Chooses how to open uri from its matcher code. A contact URI reads the contact's photo,
         * which is null when the contact has none. Lookup and phone-lookup URIs are first resolved
         * to a contact, and they throw FileNotFoundException when no contact matches. Photo,
         * thumbnail and unmatched URIs go through ContentResolver. The final else runs only if the
         * matcher returns a code not listed here.
         */
        @Throws(java.io.FileNotFoundException::class)
        private fun loadResourceFromUri(uri: Uri, cr: ContentResolver): InputStream? {
            val inputStream: InputStream?

            val uriMatcher = getURIMATCHER()
            val uriType = uriMatcher.match(uri)
            inputStream = if (uriType == ID_CONTACTS_CONTACT) {
                ContactsContract.Contacts.openContactPhotoInputStream(cr, uri)
            } else if (uriType == ID_CONTACTS_LOOKUP || uriType == ID_LOOKUP_BY_PHONE) {
                val contactUri = ContactsContract.Contacts.lookupContact(cr, uri)
                    ?: throw FileNotFoundException("Contact cannot be found")
                ContactsContract.Contacts.openContactPhotoInputStream(cr, contactUri)
            } else if (uriType == ID_CONTACTS_THUMBNAIL || uriType == ID_CONTACTS_PHOTO || uriType == UriMatcher.NO_MATCH) {
                // Just let the ContentResolver handle it
                var `is` : InputStream?=null
                // In this branch any open failure is swallowed, so the caller receives null
                // instead of an exception.
                try {
                    `is` = cr.openInputStream(uri)
                }catch (e:Exception){

                }
                `is`
            } else {
                cr.openInputStream(uri)
            }
            return inputStream
        }

        /**
         * Decodes in two passes, because the first pass consumes its stream. The first pass reads
         * only the dimensions. The second decodes with a power-of-two inSampleSize and then
         * rotates by the EXIF angle. Returns null when the dimensions cannot be read. The angle
         * comes from the path found by getRealPathFromURI, so a Uri without a resolvable path is
         * never rotated.
         */
        @Throws(FileNotFoundException::class, IOException::class)
        fun resizeImage(context: Context, uri: Uri): Bitmap? {

            val imagePath: String? = getRealPathFromURI(context, uri)
            val rotateInt: Int = getCameraPhotoOrientation(context, uri, imagePath)


            var imageStream: InputStream? = null
            try {
                val cr = context.contentResolver
                // Any failure, including a null stream caught by !!, leaves imageStream null.
                // BitmapFactory returns null for a null stream, and outWidth stays -1.
                imageStream = loadResourceFromUri(uri,cr!!)!!
            } catch (e: Exception) {
                imageStream = null
            }

            val `is` = imageStream
            val o1: BitmapFactory.Options = BitmapFactory.Options()
            o1.inJustDecodeBounds = true
            o1.inDither = true
            o1.inPreferredConfig = Bitmap.Config.ARGB_8888 //Set to allow all alpha values
            BitmapFactory.decodeStream(`is`, null, o1)
            `is`?.close()
            // BitmapFactory leaves -1 in outWidth and outHeight when it could not parse the data
            // as an image.
            if (o1.outWidth == -1 || o1.outHeight == -1) {
                return null
            }

            //decide inputsamplesize
            var originalSize: Int = if (o1.outHeight > o1.outWidth) o1.outHeight else o1.outWidth
            var scaleRatioOne = 1.0
            val requiredSize = 700
            if (originalSize > requiredSize) {
                scaleRatioOne = (originalSize / requiredSize).toDouble()
            }
            val o2: BitmapFactory.Options = BitmapFactory.Options()
            o2.inSampleSize = getPowerOfTwoForSampleRatio(scaleRatioOne)
            o2.inDither = true
            o2.inPreferredConfig = Bitmap.Config.ARGB_8888 //Set to allow all alpha values
            // The image is reopened because the first stream was read and closed.
            try {
                val cr = context.contentResolver
                imageStream = loadResourceFromUri(uri,cr!!)!!
            } catch (e: Exception) { }
            var b: Bitmap? = BitmapFactory.decodeStream(imageStream, null, o2)
            imageStream?.close()
            // A 90 or 270 degree rotation swaps width and height. filter=true smooths the
            // resampled pixels.
            val matrix = Matrix()
            matrix.postRotate(rotateInt.toFloat())
            if (b != null) {
                b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)
            }
            return b
        }

        /**
         * highestOneBit keeps only the top set bit of floor(ratio), which gives the largest power
         * of two not above it: 5.0 gives 4 and 3.0 gives 2. Ratios below 1 floor to 0 and are
         * raised to 1.
         */
        private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
            val k = Integer.highestOneBit(Math.floor(ratio).toInt())
            return if (k == 0) 1 else k
        }

        /**
         * Reads the MediaStore DATA column of the first row to get a file-system path. When the
         * query returns no cursor, it falls back to uri.path, which must then be non-null. Any
         * exception while reading, such as an empty cursor or a missing column, closes the cursor
         * and returns null.
         */
        fun getRealPathFromURI(context: Context, contentURI: Uri): String? {
            var result: String?
            val cursor = context.contentResolver.query(contentURI, null, null, null, null)
            if (cursor == null) {
                result = contentURI.path!!
            } else {
                try {
                    cursor.moveToFirst()
                    val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    result = cursor.getString(idx)
                    cursor.close()
                }catch (e:Exception){
                    cursor.close()
                    result = null
                }

            }
            return result
        }

        /**
         * Returns the text after the last dot of the resolved path, or "" when no path is found.
         * For example, "/x/IMG_1.png" gives "png". A path with no dot is returned whole, because
         * lastIndexOf gives -1 and substring(0) is the entire string.
         */
        fun getExtensionFile(context: Context, uri: Uri): String {
            var extension = ""
            val imagePath: String? = getRealPathFromURI(context, uri)
            if(imagePath != null){
                extension = imagePath.substring(imagePath.lastIndexOf(".")+1)
            }
            return extension
        }

        /**
         * Reverses convertBase64. Base64.decode throws IllegalArgumentException on malformed
         * input.
         */
        fun convertBitmapFromBase64(base64: String): Bitmap {
            val imageBytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            return decodedImage
        }

        /**
         * Uses the same directory layout and capture intent as the instance takePhoto. It does not
         * store the File, so the caller rebuilds the path from file_location and file_name.
         * context must be a BaseActivity.
         */
        fun takePhoto(context: Context?, file_location: String?, file_name: String?) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Asks the camera app to stay in portrait; only camera apps that read this extra
            // follow it.
            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            Log.d("TAGPER", "takePhoto")
            // Builds <external files dir>/<Constants.ROOT_DIR>/<file_location>, the same path that
            // takePhoto and saveCompressedBitmap use.
            val directory = File("${context!!.getExternalFilesDir(null)}${File.separator}${Constants.ROOT_DIR}${File.separator}${file_location}")
            if (!directory.exists()) {
                val wasSuccessful: Boolean = directory.mkdirs()
                if (!wasSuccessful) {
                    Log.e("DIR", "Failed to create directory")
                }
            }else{
                directory.mkdirs()
            }

            val file = File(directory, file_name)
            try {
                // createNewFile returns false without throwing when the file already exists, so a
                // file with the same name is reused and overwritten.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var fileUri : Uri? = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                fileUri = Uri.fromFile(file);
            } else {
                fileUri = FileProvider.getUriForFile(context.applicationContext, context.applicationContext.packageName + ".fileProvider", file)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            (context as BaseActivity).startActivityForResult(intent,Constants.TAKE_PICTURE)
        }

        /**
         * Starts UCrop with requestCode. destinationUri is passed as UCrop's source argument, and
         * the cropped output goes to file_location/file_name. The aspect ratio depends on
         * requestCode: 3:2 for UCROP_PHOTO_COVER and UCROP_PHOTO_KTP, 3:4 for UCROP_PHOTO_KTP_YOU,
         * and 1:1 otherwise. context must be an Activity.
         */
        fun uCrop(
            context: Context,
            pathOrigin: String,
            file_location: String,
            file_name: String,
            requestCode: Int,
            fragment:Fragment? = null) {
            val destinationUri: Uri = Uri.fromFile(File(pathOrigin))
            val dir = File("${context.getExternalFilesDir(null)}${File.separator}${Constants.ROOT_DIR}${File.separator}${file_location}")
            dir.mkdirs();
            val file = File(dir, file_name)

            val options = UCrop.Options()
            options.setToolbarColor(context.resources.getColor(R.color.white))
            options.setStatusBarColor(context.resources.getColor(R.color.white))
            options.setRootViewBackgroundColor(context.resources.getColor(R.color.colorPrimary))

            if(requestCode == Constants.UCROP_PHOTO_COVER){
                UCrop.of(destinationUri, Uri.fromFile(File(file.path)))
                    .withAspectRatio(3f, 2f)
                    .withOptions(options)
                    .start(context as Activity, requestCode)
            }
            else if(requestCode == Constants.UCROP_PHOTO_KTP){
                UCrop.of(destinationUri, Uri.fromFile(File(file.path)))
                    .withAspectRatio(3f, 2f)
                    .withOptions(options)
                    .start(context as Activity, requestCode)
            }
            else if(requestCode == Constants.UCROP_PHOTO_KTP_YOU){
                UCrop.of(destinationUri, Uri.fromFile(File(file.path)))
                    .withAspectRatio(3f, 4f)
                    .withOptions(options)
                    .start(context as Activity, requestCode)
            }
            else{
                val ucrop = UCrop.of(destinationUri, Uri.fromFile(File(file.path)))
                    .withAspectRatio(1f, 1f)
                    .withOptions(options)
                // Only the square branch can start from a Fragment. There, the result is delivered
                // to the fragment rather than to the Activity.
                if(fragment!=null){
                    ucrop.start(context as Activity, fragment, requestCode)
                }else{
                    ucrop.start(context as Activity, requestCode)
                }

            }
            // Scans the source file. The crop screen starts asynchronously, so the output file has
            // not been written at this point.
            galleryAddPic(context,destinationUri)
        }

        fun galleryAddPic(context: Context, uri: Uri) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = uri
            context.sendBroadcast(mediaScanIntent)
        }

        /**
         * The name has minute resolution, so two calls in the same minute return the same name. It
         * uses the default locale and time zone.
         */
        fun generateFileName(): String {
            val timeStamp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
            val imageFileName: String = "Fotoria_" + timeStamp + ".jpg"
            return imageFileName
        }

        /**
         * Writes bitmap as JPEG at quality 100 to <ROOT_DIR>/<file_location>/<file_name>,
         * replacing any existing content. Failures are only logged, so the caller cannot tell
         * whether the save succeeded.
         */
        fun saveCompressedBitmap(context: Context, file_location: String, file_name: String, bitmap: Bitmap) {
            val directory = File("${context.getExternalFilesDir(null)}${File.separator}${Constants.ROOT_DIR}${File.separator}${file_location}")
            if (!directory.exists()) {
                val wasSuccessful: Boolean = directory.mkdirs()
                if (!wasSuccessful) {
                    Log.e("DIR", "Failed to create directory")
                }
            }else{
                directory.mkdirs()
            }
            val file = File(directory, file_name)
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("ErrorSave"," 1 => "+e.message)
            }
            try {
                val out = FileOutputStream(file)
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                } finally {
                    out.close()
                }
                Log.e("ErrorSave"," 2 => ")
            }catch (e:Exception){
                e.printStackTrace()
                Log.e("ERRORSAVE"," 3 => "+e.message)
            }
        }
    }

    /**
     * Set by the instance takePhoto to the file the camera will write, and null until then. Each
     * new call replaces it. After the Constants.TAKE_PICTURE result comes back, it points to the
     * captured photo.
     */
    var file: File? = null

    /**
     * Shows the custom_dialog_upload_photo layout with a camera button and a gallery button. Each
     * button closes the dialog and then passes its permission list, a rationale string and either
     * takePhoto or photoPicker to Util.getPermissionManifest. Tapping outside the dialog cancels
     * it.
     */
    fun selectImageDialog(){
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_upload_photo, null)
        dialogBuilder.setView(dialogView)

        val buttonCamera  = dialogView.findViewById<LinearLayout>(R.id.buttonCamera);
        val buttonGallery  = dialogView.findViewById<LinearLayout>(R.id.buttonGallery);

        val alertDialog = dialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(true)

        buttonCamera.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                alertDialog.dismiss()
                val permission : ArrayList<String> = ArrayList()
                permission.add(Manifest.permission.CAMERA)
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                Util.getPermissionManifest(context,permission, {
                    takePhoto()
                },context.getString(R.string.text_for_accessing_your_camera))
            }
        })

        buttonGallery.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                alertDialog.dismiss()
                val permission : ArrayList<String> = ArrayList()
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                Util.getPermissionManifest(context,permission, {
                    photoPicker()
                },context.getString(R.string.text_for_accessing_your_album))
            }
        })

        alertDialog.show()
        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        val window: Window? = alertDialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Asks for the camera permissions through Dexter. If all are granted, takePhoto runs. If any
     * is permanently denied, the settings dialog opens. Otherwise a toast is shown and nothing
     * else happens.
     */
    fun getPermissionCamera(){
        val permission : ArrayList<String> = ArrayList()
        permission.add(Manifest.permission.CAMERA)
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Dexter.withContext(context)
            .withPermissions(permission)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        takePhoto()
                    }
                    // check for permanent denial of any permission
                    else if (report.isAnyPermissionPermanentlyDenied) {
                        // permission is denied permanently, navigate user to app settings
                        openSettingApps(true)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.text_permission_needed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>?, token: PermissionToken
                ) {
                    // The request continues right away without showing a rationale first.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener {
                // Called for Dexter errors, such as a request made while another is still pending.
                // The toast shows the error's enum name.
                Toast.makeText(context, "" + it.name, Toast.LENGTH_SHORT).show()
            }
            .check()
    }

    /**
     * Requests only WRITE_EXTERNAL_STORAGE. Any denial, whether permanent or not, leads to the
     * settings dialog.
     */
    fun getPermissionStorage(){
        Dexter.withContext(context)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    photoPicker()
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    openSettingApps(false)
                }
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Explains why the permission is needed. isCamera chooses the camera or album message. OK
     * opens this app's details page in system settings through a package: Uri. Nothing watches for
     * the user's return, so the pick or capture has to be started again.
     */
    fun openSettingApps(isCamera : Boolean){
        val alertDialog = AlertDialog.Builder(context).create()
        val inflater = ( context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val alertLayout = inflater.inflate(R.layout.custom_dialog_alert, null)
        val textTitle = alertLayout.findViewById<TextView>(R.id.textTitle);
        val textDesc = alertLayout.findViewById<TextView>(R.id.textDesc);
        val buttonOk = alertLayout.findViewById<TextView>(R.id.buttonSend);
        val buttonCancel = alertLayout.findViewById<TextView>(R.id.buttonCancel);
        buttonOk.setText(context.getString(R.string.text_ok))
        textTitle.setText(context.getString(R.string.text_permission_needed))
        if(isCamera){
            textDesc.setText(context.getString(R.string.text_for_accessing_your_camera))
        }else{
            textDesc.setText(context.getString(R.string.text_for_accessing_your_album))
        }

        alertDialog.setView(alertLayout)
        alertDialog.setCancelable(true)

        buttonOk.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                alertDialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
        })
        buttonCancel.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                alertDialog.dismiss()
            }
        })
        alertDialog.show()
        val window: Window? = alertDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The picked image's Uri comes back to the Activity with Constants.IMAGE_GALLERY_REQUEST_CODE.
     * That Uri is what resizeImage, getRealPathFromURI and getExtensionFile accept.
     */
    fun photoPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        (context as Activity).startActivityForResult(intent,Constants.IMAGE_GALLERY_REQUEST_CODE)
    }

    /**
     * Creates the target file, keeps it in file, and sets it as EXTRA_OUTPUT, so the camera writes
     * the full-size photo there instead of returning a thumbnail. The Uri type is chosen by API
     * level. A failure to build the Uri or start the camera shows a toast instead of crashing.
     */
    fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Log.d("TAGPER", "takePhoto")
        val directory =
            File(context.getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + file_location)
        if (!directory.exists()) {
            val wasSuccessful: Boolean = directory.mkdirs()
            if (!wasSuccessful) {
                Log.e("DIR", "Failed to create directory")
            }
        }else{
            // mkdirs on a directory that already exists returns false and changes nothing.
            directory.mkdirs()
        }
        Log.e("Folder", " => " + directory.absolutePath)
        file = File(directory, file_name)
        try {
            file!!.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                val uri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                (context as Activity).startActivityForResult(intent,Constants.TAKE_PICTURE)
            }catch (ex : Exception){
                Toast.makeText(context, context.getString(R.string.text_failed_get_data), Toast.LENGTH_SHORT).show()
            }
        } else {
            try {
                val uri = FileProvider.getUriForFile(
                    context.applicationContext,
                    context.applicationContext.packageName + ".fileProvider",
                    file!!
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                (context as Activity).startActivityForResult(intent,Constants.TAKE_PICTURE)
            } catch (ex: Exception) {
                Toast.makeText(context, context.getString(R.string.text_failed_get_data), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
