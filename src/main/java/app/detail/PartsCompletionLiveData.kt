/*
 * Collects which ContentSection entries have reported and posts Unit once the set covers every
 * entry. Duplicate parts are absorbed by the set.
 */
package app.detail

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that posts a single value once every [ContentSection] has been added.
 */
class PartsCompletionLiveData: MutableLiveData<Unit>() {
    private val completedParts = mutableSetOf<ContentSection>()
    private val completionFired = AtomicBoolean(false)

    fun addPart(part: ContentSection) {
        completedParts.add(part)
        val parts = ContentSection.entries
        if (parts.all { it in completedParts }) {
            // compareAndSet lets only the first complete call post, so later addPart calls post
            // nothing.
            if (completionFired.compareAndSet(false, true)) {
                postValue(Unit)
            }
        }
    }

}
