package sharing

import androidx.fragment.app.Fragment

/** Offers a link to the apps that share it. */
fun shareLink(fragment: Fragment, link: String) = ShareHelper.share(fragment, link)
