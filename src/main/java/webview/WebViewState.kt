/*
 * Immutable snapshot of URL, request headers and toolbar visibility.
 */
package webview

data class WebViewState(
  val url: String,
  val headers: Map<String, String>,
  val showToolbarButtons: Boolean,
)
