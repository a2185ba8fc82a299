package id.ixdanex.app.util

/**
 * The MIME types of the document formats the chats and invoices exchange, by file extension
 * (without the dot, in lower case).
 */
object MimeCheck {

    private val mimeTypes = mapOf(
        "pdf" to "application/pdf",
        "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "txt" to "text/plain",
        "csv" to "text/csv",
        "zip" to "application/zip",
        "rar" to "application/x-rar-compressed",
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png"
    )

    fun checkIsExist(format: String): Boolean {
        return mimeTypes.containsKey(format.lowercase())
    }

    /**
     * Returns null for a format checkIsExist does not know.
     */
    fun getMimeType(format: String): String? {
        return mimeTypes[format.lowercase()]
    }
}
