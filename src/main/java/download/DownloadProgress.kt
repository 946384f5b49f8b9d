package download

/**
 * How much of the update file has been written, against its full size (-1 when the server gives none).
 */
data class DownloadProgress(val downloadedSize: Long, val fileSize: Long) {
    /** The share downloaded in percent, for a progress bar of 100 steps; 0 while the size is unknown. */
    val progress: Int get() = if (fileSize > 0) (downloadedSize * 100 / fileSize).toInt() else 0
}
