package deeplink

/** The loyalty program's web page inside the app (the loyalty graph's web view). */
fun websiteDeepLink(): String = "exampleapp://loyalty/web"
