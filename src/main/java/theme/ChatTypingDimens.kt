package theme

import androidx.compose.ui.unit.dp

/** The typing indicator's spacing and corners. */
val topPadding = 8.dp
val contentPadding = 16.dp
val innerPadding = 8.dp
val cornerRadius = 16.dp
