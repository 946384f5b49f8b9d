/*
 * Maps a VibrationType to a drawable resource ID through a fixed when table, with one DrawableIds
 * entry per listed case.
 */
package app.vibration

import app.ids2.DrawableIds
import app.lottery.sequence.VibrationType

/**
 * Maps [VibrationType] to icon resource IDs.
 */
fun VibrationType.toIconRes(): Int? {
    // Unlisted types reach else and yield null, so callers must handle a missing icon, and a new
    // VibrationType gets none until a branch is added.
    return when (this) {
        VibrationType.SHAKE1FLYON1 -> DrawableIds.shake1FlyOn1Icon
        VibrationType.SHAKE2LOOP1 -> DrawableIds.shake2Loop1Icon
        VibrationType.SHAKE4LIGHT1FLYON1 -> DrawableIds.shake4Light1FlyOn1Icon
        VibrationType.SHAKE5LIGHT1LOOP1 -> DrawableIds.shake5Light1Loop1Icon
        VibrationType.SHAKE6LIGHT1FLYOFF1 -> DrawableIds.shake6Light1FlyOff1Icon
        VibrationType.SHAKE7MEDIUM1 -> DrawableIds.shake7Medium1Icon
        VibrationType.SHAKE8HEAVY1 -> DrawableIds.shake8Heavy1Icon
        VibrationType.SLEEP -> DrawableIds.sleepIcon
        else -> null
    }
}
