/*
 * Compose pieces for a self-exclusion countdown: a row of three number-over-unit columns, and a
 * decorative picture. The caller passes days, hours and minutes already split, and nothing here
 * computes or advances the time.
 */
package toggle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppDimens
import resources.R

/**
 * The remaining time of a self-exclusion, in days, hours and minutes, each number above its unit.
 */
@Composable
fun Countdown(days: Int, hours: Int, minutes: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing)) {
        CountdownUnit(days, stringResource(R.string.countdown_days))
        CountdownUnit(hours, stringResource(R.string.countdown_hours))
        CountdownUnit(minutes, stringResource(R.string.countdown_minutes))
    }
}

@Composable
private fun CountdownUnit(value: Int, unit: String) {
    // Centres the unit label under its number, whatever their widths.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The number is printed as it is, without padding, so 7 minutes shows "7", not "07".
        Text(text = value.toString(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        Text(text = unit, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The picture above the countdown texts.
 */
@Composable
fun CountdownIllustration(modifier: Modifier = Modifier) {
    // A null content description marks the picture as decorative, so screen readers skip it. The
    // padding is added after whatever the caller's modifier holds.
    Image(
        painter = painterResource(R.drawable.countdown_illustration),
        contentDescription = null,
        modifier = modifier.padding(AppDimens.spacing)
    )
}
