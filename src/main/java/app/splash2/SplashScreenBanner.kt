/*
 * Holds one splash banner as an image string and a link.
 */
package app.splash2

data class SplashScreenBanner(
  val image: String,
  val link: String
)
