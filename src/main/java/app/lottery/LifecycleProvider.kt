/*
 * Exposes lifecycleState as observable StakeItem lists; out allows LiveData of subtype lists.
 */
package app.lottery

import androidx.lifecycle.LiveData

interface LifecycleProvider {

    val lifecycleState: LiveData<out List<StakeItem>>

}
