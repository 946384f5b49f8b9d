package chattheme

import androidx.compose.ui.graphics.Color

/** The colour of the chat's bubbles and of the typing indicator. */
val bubbleColor = Color(0xFFF5F5F5)
