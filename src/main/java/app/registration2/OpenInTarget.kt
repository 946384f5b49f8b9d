package app.registration2

/**
 * Where the registration page opens: in the app's web view or in the browser.
 */
enum class OpenInTarget {
    WEB_VIEW,
    BROWSER,
}
