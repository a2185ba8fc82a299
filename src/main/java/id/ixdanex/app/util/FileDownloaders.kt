/*
 * Copies a file that the app already holds in its app-specific external folder into a shared
 * documents location, then opens it in another app through a VIEW intent. On Android Q and later
 * the copy goes through MediaStore under Documents/ROOT_DIR/folder_name/, and it is found again by
 * querying relative_path and matching _display_name. On older versions it is written directly
 * under the external storage root in ROOT_DIR/folder_name. saveFile reads the whole source into
 * memory first, writes it, and always calls viewDoc afterwards. Every function names a file by
 * folder_name plus file_name.format_file, and isFileExists looks in the same place that saveFile
 * writes to.
 */
package id.ixdanex.app.util

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Instances only hold the four naming values, and the companion functions take the same values as
 * parameters without reading these fields.
 */
class FileDownloaders {

    var context: Context
    var folder_name: String
    var file_name: String
    var format_file: String

    constructor(context: Context, folder_name: String, file_name: String, format_file: String) {
        this.context = context
        this.folder_name = folder_name
        this.file_name = file_name
        this.format_file = format_file
    }

    companion object {
        /**
         * Same as calling the constructor; the arguments are stored and nothing else happens.
         */
        fun withContext(context: Context, folder_name: String, file_name: String, format_file: String): FileDownloaders {
            return FileDownloaders(context, folder_name, file_name, format_file)
        }

        /**
         * Spaces are stripped before the extension is taken, so "/Docs/my file.pdf" is looked up
         * as "/Docs/myfile.pdf" and gives application/pdf. An unknown extension returns null.
         */
        fun getMimeType(url: String): String? {
            val ext = MimeTypeMap.getFileExtensionFromUrl(url.replace(" ", ""))
            val mimeType = if (ext != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) else null
            Log.d("MIME", " => $mimeType")
            return mimeType
        }

        /**
         * On Q and later it lists MediaStore rows whose relative_path equals
         * Documents/ROOT_DIR/folder_name/ and compares each display name. The trailing separator
         * matters because MediaStore stores relative paths ending in one. Before Q it checks the
         * file on disk.
         */
        fun isFileExists(context: Context, folder_name: String, file_name: String, format_file: String): Boolean {
            Log.e("DataIxdanex", " => 3")
            var isExists: Boolean
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.e("DataIxdanex", " => 4")
                val contentUri = MediaStore.Files.getContentUri("external")
                val mSelectionClause = "relative_path=?"
                val mSelectionArgs = arrayOf<String?>(Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name + File.separator)
                val cursor = context.contentResolver.query(contentUri, null, mSelectionClause, mSelectionArgs, null)
                isExists = false
                // An empty query result leaves isExists false, and the loop stops at the first
                // matching name.
                if (cursor!!.count != 0) {
                    while (cursor.moveToNext()) {
                        if (cursor.getString(cursor.getColumnIndex("_display_name")) == file_name + "." + format_file) {
                            isExists = true
                            break
                        }
                    }
                }
                cursor.close()
            } else {
                Log.e("DataIxdanex", " => 5")
                val path = Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name
                val dir = File(path)
                // mkdirs runs even though this is only a check, so calling it creates the folder
                // when it is absent.
                dir.mkdirs()
                val file = File(dir, file_name + "." + format_file)
                isExists = file.exists()
                Log.e("DataEkosisx", " => " + file.getPath() + " " + isExists)
            }
            return isExists
        }

        @Throws(IOException::class)
        fun saveFile(context: Context, folder_name: String, file_name: String, format_file: String) {
            var body: ByteArray? = null
            val f = File(context.getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name, file_name + "." + format_file)
            try {
                val myuri = Uri.fromFile(f)
                Log.e("DataIxdanex", " => " + f)
                val resolver = context.contentResolver
                body = resolver.openInputStream(myuri)!!.use { Util.getBytes(it) }
            } catch (e: Exception) {
                // If the read fails, a toast is shown and nothing is saved.
                Toast.makeText(context, "" + e.message, Toast.LENGTH_SHORT).show()
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val filePath = Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name
                // The MIME type comes from MimeCheck when it knows the extension. Otherwise it is
                // the content type reported by a URL connection opened on the source file.
                val mimeType = if (MimeCheck.checkIsExist(format_file)) {
                    MimeCheck.getMimeType(format_file)
                } else {
                    f.toURL().openConnection().getContentType()
                }
                val values = ContentValues()
                values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file_name + "." + format_file)
                // The "" prefix turns a null type into the text "null" rather than storing a null
                // value.
                values.put(MediaStore.Files.FileColumns.MIME_TYPE, "" + mimeType)
                values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, filePath)
                // insert adds a new row on every call; it does not reuse a row that isFileExists
                // would report.
                val uri = context.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)!!
                try {
                    val out = context.contentResolver.openOutputStream(uri)
                    out!!.use {
                        it.write(body!!)
                        it.flush()
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                } finally {
                    // viewDoc runs in finally, so the viewer is attempted even after a failed
                    // write.
                    viewDoc(context, folder_name, file_name, format_file)
                }
            } else {
                Log.d("OkFile", "Q<")
                var path = Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name
                val dir = File(path)
                dir.mkdirs()
                path = "" + file_name + "." + format_file
                val file = File(dir, path)
                try {
                    file.createNewFile()
                } catch (e3: IOException) {
                    e3.printStackTrace()
                }
                // body is non-null here because a failed read returned early above.
                val data = body!!
                try {
                    val fOut = FileOutputStream(file)
                    fOut.use {
                        it.write(data)
                        it.flush()
                    }
                } catch (e4: FileNotFoundException) {
                    e4.printStackTrace()
                } catch (e5: IOException) {
                } finally {
                    viewDoc(context, folder_name, file_name, format_file)
                }
            }
        }

        /**
         * Builds the VIEW intent in three ways. Below N it uses a file Uri. From N up to Q it uses
         * a FileProvider Uri with the authority packageName.fileProvider. From Q on it uses the
         * MediaStore content Uri of the row found by the same relative_path query as isFileExists.
         * Below Q the type is getMimeType of the Uri path; on Q and later it is
         * contentResolver.getType.
         */
        fun viewDoc(context: Context, folder_name: String, file_name: String, format_file: String) {
            var uri: Uri? = null
            val myIntent = Intent("android.intent.action.VIEW")
            myIntent.setFlags(268435456)
            val file = File(Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name, "" + file_name + "." + format_file)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file)
                myIntent.setFlags(268435456)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                uri = FileProvider.getUriForFile(context.applicationContext, context.applicationContext.packageName + ".fileProvider", file)
                myIntent.addFlags(3)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                var mUri: Uri? = null
                val contentUri = MediaStore.Files.getContentUri("external")
                val mSelectionClause = "relative_path=?"
                val mSelectionArgs = arrayOf<String?>(Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name + File.separator)
                val cursor = context.contentResolver.query(contentUri, null, mSelectionClause, mSelectionArgs, null)
                if (cursor!!.count != 0) {
                    while (cursor.moveToNext()) {
                        if (cursor.getString(cursor.getColumnIndex("_display_name")).equals(file_name + "." + format_file)) {
                            mUri = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)))
                            uri = mUri
                            val mime = context.contentResolver.getType(mUri!!)
                            Log.e("TypeIxdanex", " => " + mime + " " + mUri.path)
                            myIntent.setDataAndType(mUri, mime)
                            break
                        }
                    }
                } else {
                    // This toast shows only when the folder query returns no rows; a non-empty
                    // folder without the wanted name shows nothing here.
                    Toast.makeText(context, "No file found in \"" + mSelectionArgs[0], Toast.LENGTH_SHORT).show()
                }
                cursor.close()
                myIntent.addFlags(3)
            }
            // Q and later already set data and type inside the matching loop, so this branch
            // covers only the older Uri kinds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                myIntent.setDataAndType(uri!!, "" + getMimeType(uri.getPath()!!))
            }
            try {
                // Before launch, every activity that can handle the intent gets an explicit Uri
                // grant, in addition to the flags set on the intent.
                val resInfoList = context.packageManager.queryIntentActivities(myIntent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3)
                }
                context.startActivity(myIntent)
            } catch (e: ActivityNotFoundException) {
                // Raised when no installed app handles the type; the message names the extension,
                // for example " format .pdf".
                Toast.makeText(context, "" + context.getString(R.string.text_need_third_apps) + " format ." + format_file, Toast.LENGTH_SHORT).show()
            } catch (e2: Exception) {
                e2.printStackTrace()
                Toast.makeText(context, "Gagal membuka file", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
