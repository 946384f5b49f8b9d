package download

/**
 * How much of the update file has been written, against its full size (-1 when the server gives none).
 */
data class DownloadProgress(val downloadedSize: Long, val fileSize: Long)
