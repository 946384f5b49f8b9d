package app.pipeline

import kotlinx.coroutines.CoroutineScope

/**
 * Provides context for passing current subject.
 */
abstract class PipelineContext(val context: Any) : CoroutineScope {

    /**
     * Current subject.
     */
    abstract val subject: Any

    /**
     * Runs the pipeline from its first interceptor.
     * @param subject initial subject
     * @return the final subject
     */
    abstract suspend fun execute(subject: Any): Any

    /**
     * Continues running the remaining interceptors.
     * @return the final subject
     */
    abstract suspend fun resume(): Any

    /**
     * Replaces the subject and continues running the remaining interceptors.
     * @param subject new subject to use
     * @return the final subject
     */
    abstract suspend fun restartWith(subject: Any): Any

}
