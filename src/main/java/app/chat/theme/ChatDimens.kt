package app.chat.theme

import androidx.compose.ui.unit.dp

/** The chat's own sizes: the avatar's column and the toolbar's height. */
object ChatDimens {
    val avatarColumnWidth = 48.dp
    val toolbarHeight = 56.dp
}
