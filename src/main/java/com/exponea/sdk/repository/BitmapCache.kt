/*
 * Declares a URL-keyed bitmap cache: lookup, presence check, batch preload with callback, and
 * pruning.
 */
package com.exponea.sdk.repository

import android.graphics.Bitmap

internal interface BitmapCache {
    fun get(url: String): Bitmap?
    fun has(url: String): Boolean
    fun preload(urls: List<String>, callback: ((Boolean) -> Unit)? = null)
    fun clearExcept(urls: List<String>)
}
