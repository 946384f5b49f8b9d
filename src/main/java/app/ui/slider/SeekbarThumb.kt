package app.ui.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.ui.theme.LocalAppFont
import k0.c_2
import k0.j_2
import r0.A0_2
import V0.C_2

@Composable
fun SeekbarThumb(
    value: Float,
    modifier: j_2,
) {
    Box(
        modifier = modifier.background(A0_2.b.g(), L.a(100)),
        contentAlignment = c_2.a.e(),
    ) {
        // The label shows jq.d(value) as text, never the raw Float.
        T.b(
            text = jq.d(value).toString(),
            fontWeight = C_2.e.a(),
            fontFamily = LocalAppFont.base,
            textAlign = b1.j_2.b.a(),
        )
    }
}
