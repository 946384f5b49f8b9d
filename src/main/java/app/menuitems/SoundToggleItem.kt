/*
 * Sound menu entry carrying its on/off state. Any two instances are the same kind, whatever their
 * state.
 */
package app.menuitems

data class SoundToggleItem(val isTurnedOn: Boolean) : MenuItem {
    override fun isSameKind(other: MenuItem): Boolean {
        return other is SoundToggleItem
    }

    override fun toString() = "SoundToggle(isTurnedOn=$isTurnedOn)"
}
