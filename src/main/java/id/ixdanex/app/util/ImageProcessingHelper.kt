/*
 * Prepares image files for the app. It picks source and target files, launches a square uCrop
 * screen, downsamples and rotates the decoded image, recompresses it to JPEG and converts bitmaps
 * to and from Base64. fileFrom and fileTo must be set through one of the setFile overloads before
 * croppingView, which passes them to UCrop as file Uris. resizeImage reads the image twice, first
 * for its bounds and then to decode it at a power-of-two sample size, and then applies the EXIF
 * rotation. resizeCompressResultSave builds on resizeImage to overwrite the file with the
 * compressed JPEG and notify the media scanner.
 */
package id.ixdanex.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast

import com.yalantis.ucrop.UCrop

import id.ixdanex.app.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.floor

/**
 * Image Processing
 */

class ImageProcessingHelper(_activity: BaseActivity) {
    var activity: BaseActivity = _activity
    var fileFrom: File? = null
    var fileTo: File? = null
    var directoryFrom: File? = null
    var directoryTo: File? = null

    /**
     * Source and target are the same file, so the crop output replaces the input.
     */
    fun setFile(_directory: String, _file: String) {
        directoryFrom = checkDirectory(_directory)
        fileFrom = File(directoryFrom, _file)
        directoryTo = checkDirectory(_directory)
        fileTo = File(directoryTo, _file)
    }

    fun setFile(_directoryFrom: String, _fileFrom: String, _directoryTo: String, _fileTo: String) {
        directoryFrom = checkDirectory(_directoryFrom)
        fileFrom = File(directoryFrom, _fileFrom)
        directoryTo = checkDirectory(_directoryTo)
        fileTo = File(directoryTo, _fileTo)
    }

    /**
     * directoryFrom is left untouched here and keeps whatever an earlier call set.
     */
    fun setFile(_fileFrom: File, _directoryTo: String, _fileTo: String) {
        fileFrom = _fileFrom
        directoryTo = checkDirectory(_directoryTo)
        fileTo = File(directoryTo, _fileTo)
    }

    /**
     * Creates the directory and any missing parents, then returns the File whether or not it
     * already existed.
     */
    fun checkDirectory(source: String): File {
        val directory = File(source)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    fun croppingView() {
        val options: UCrop.Options = UCrop.Options()
        options.setToolbarColor(activity.resources.getColor(R.color.colorPrimary))
        options.setActiveControlsWidgetColor(activity.resources.getColor(R.color.colorPrimary))
        options.setToolbarWidgetColor(activity.resources.getColor(R.color.white))
        options.setDimmedLayerColor(activity.resources.getColor(R.color.camera_background_0_8))
        options.setHideBottomControls(true)
        try {
            // Set Source Cropping
            if (fileFrom != null) {
                // 4F by 4F is a 1:1 aspect ratio; start launches the crop screen for a result
                // delivered back to the activity.
                UCrop.of(Uri.fromFile(fileFrom), Uri.fromFile(fileTo))
                    .withAspectRatio(4F, 4F)
                    .withOptions(options)
                    .start(activity)
            } else Toast.makeText(
                activity,
                "Gagal mendapatkan gambar",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(FileNotFoundException::class, IOException::class)
    fun resizeImage(uri: Uri): Bitmap? {
        val IMAGE_MAX_SIZE = 500

        val resolver = activity.contentResolver
        var input = resolver.openInputStream(uri)
        var onlyBoundsOptions = BitmapFactory.Options()
        onlyBoundsOptions.inJustDecodeBounds = true
        onlyBoundsOptions.inDither = true
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
        input!!.close()
        // A bounds of -1 means the stream was not decodable as an image, so null is returned
        // before the second read.
        if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) return null
        var originalSize =
            if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) onlyBoundsOptions.outHeight else onlyBoundsOptions.outWidth
        var ratio = (if (originalSize < IMAGE_MAX_SIZE) 1.0 else originalSize / IMAGE_MAX_SIZE).toDouble()
        var bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio)
        bitmapOptions.inDither = true
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        input = resolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions)
        input!!.close()
        // Set rotasi
        var matrix = Matrix()
        // The orientation is read from uri.path as a file path, so it takes effect for file Uris
        // such as those from Uri.fromFile.
        matrix.postRotate(getPhotoOrientation(uri.path).toFloat())
        return Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Returns the DATA column of the first row when the resolver knows the Uri and has that
     * column. Otherwise it returns the Uri's own path.
     */
    fun getRealPathFromURI(context: Context, contentURI: Uri): String {
        val result: String
        val cursor = context.contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path!!
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else contentURI.path!!
            cursor.close()
        }
        return result
    }

    /**
     * Round-trips the bitmap through JPEG at the given quality so the caller sees the compression
     * artifacts. If decoding the bytes fails, the original bitmap is returned.
     */
    fun resizeCompressResultBitmap(bitmapRes: Bitmap, quality: Int): Bitmap {
        val resultStream = ByteArrayOutputStream()
        bitmapRes.compress(
            Bitmap.CompressFormat.JPEG,
            quality,
            resultStream
        )
        val resultBytes = resultStream.toByteArray()
        return BitmapFactory.decodeByteArray(resultBytes, 0, resultBytes.size) ?: bitmapRes
    }

    /**
     * Resize crop, bitmap
     */
    fun resizeCompressResultSave(fileRes: File, quality: Int): Bitmap {
        // The file is read and downsampled before it is opened for writing, because
        // FileOutputStream truncates it. For example, a 3000 px photo gives 3000/500 = 6, sample
        // size 4, and is saved back at about 750 px.
        var uri: Uri = Uri.fromFile(fileRes)
        val bitmapCompress = resizeImage(uri)
        val resultStream = ByteArrayOutputStream()
        bitmapCompress!!.compress(
            Bitmap.CompressFormat.JPEG,
            quality,
            resultStream
        )
        fileRes.createNewFile()
        val fileOutputStream = FileOutputStream(fileRes)
        fileOutputStream.write(resultStream.toByteArray())
        // The scan lets media apps see the new contents, with the type given as image/jpeg.
        MediaScannerConnection.scanFile(activity,
            arrayOf(fileRes.path), arrayOf("image/jpeg"), null)

        fileOutputStream.close()
        return bitmapCompress
    }

    fun resizeCompressResultSave(uri: Uri, quality: Int): Bitmap {
        // Only the Uri path is used, so this suits file Uris.
        var fileRes = File(uri.path)
        return resizeCompressResultSave(fileRes, quality)
    }

    /**
     * Rounds the ratio down to a power of two: 3.0 gives 2, 6.0 gives 4, and anything below 1
     * gives 1.
     */
    private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
        val k = Integer.highestOneBit(floor(ratio).toInt())
        return if (k == 0) 1 else k
    }

    /**
     * Maps the EXIF orientation to clockwise degrees for postRotate; mirrored orientations, a
     * missing tag or an unreadable file give 0.
     */
    fun getPhotoOrientation(imagePath: String?): Int {
        var rotate = 0
        try {
            val imageFile = File(imagePath)
            val exif = ExifInterface(imageFile.absolutePath)
            val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }
            Log.i("RotateImage", "Exif orientation: $orientation")
            Log.i("RotateImage", "Rotate value: $rotate")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotate
    }

    /**
     * Convert image
     */

    fun convertBase64(bmp: Bitmap, quality: Int): String {
        var baos =  ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        var byte: ByteArray = baos.toByteArray()
        // Base64.DEFAULT inserts line breaks in long output.
        var encoded: String = Base64.encodeToString(byte, Base64.DEFAULT)
        return encoded
    }

    fun base64ConvertBitmap(base64: String): Bitmap {
        // Flag 0 has the same value as Base64.DEFAULT, so text from convertBase64 decodes back.
        // Bytes that are not an image make decodeByteArray return null.
        var decodedByte: ByteArray = Base64.decode(base64, 0)
        return BitmapFactory
            .decodeByteArray(decodedByte, 0, decodedByte.size)
    }
}
