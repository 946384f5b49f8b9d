/*
 * Lists web view use cases; @Keep keeps the names through code shrinking.
 */
package cz.garrimex.loterie.webview.bottomsheet

import androidx.annotation.Keep

@Keep
enum class WebViewUseCase {
    DEFAULT,
    FUN_PARK
}
