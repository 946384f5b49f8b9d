/*
 * Declares fourteen pairs of top-level Compose colours, a Start and an End per lottery, each
 * written as a 32-bit ARGB literal whose leading FF makes it fully opaque. Pairs are matched only
 * by their name prefix, and nothing in the file links a Start to its End.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

// Placeholder gradient colours of the lottery tags (LotteryTag.backgroundGradient): each starts at
// the lottery's placeholder colour (values/colors_lottery-core.xml) and ends at a darker shade.

val SportkaGradientStart = Color(0xFFD32F2F)
val SportkaGradientEnd = Color(0xFF8E0000)
val EurojackpotGradientStart = Color(0xFFF9A825)
val EurojackpotGradientEnd = Color(0xFFC17900)
val EuromilionyGradientStart = Color(0xFF1565C0)
val EuromilionyGradientEnd = Color(0xFF003C8F)
val Stastnych10GradientStart = Color(0xFF2E7D32)
val Stastnych10GradientEnd = Color(0xFF005005)
val KasickaGradientStart = Color(0xFFAD1457)
val KasickaGradientEnd = Color(0xFF78002E)
val LannoriaGradientStart = Color(0xFF6A1B9A)
val LannoriaGradientEnd = Color(0xFF38006B)
val KenoGradientStart = Color(0xFF00838F)
val KenoGradientEnd = Color(0xFF005662)
val StastneDatumGradientStart = Color(0xFFEF6C00)
val StastneDatumGradientEnd = Color(0xFFB53D00)
val RychleKackyGradientStart = Color(0xFF0277BD)
val RychleKackyGradientEnd = Color(0xFF004C8C)
val TorlaLinGradientStart = Color(0xFF4E342E)
val TorlaLinGradientEnd = Color(0xFF260E04)
val MiniRentaGradientStart = Color(0xFF8D6E63)
val MiniRentaGradientEnd = Color(0xFF5F4339)
val Rychla6GradientStart = Color(0xFFC62828)
/**
 * Same value as SportkaGradientEnd but a separate val, so editing one leaves the other unchanged.
 */
val Rychla6GradientEnd = Color(0xFF8E0000)
val WeltaTorGradientStart = Color(0xFF37474F)
val WeltaTorGradientEnd = Color(0xFF102027)
val BraraRexGradientStart = Color(0xFF00695C)
val BraraRexGradientEnd = Color(0xFF003D33)
