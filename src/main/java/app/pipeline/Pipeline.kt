/*
 * Runs the interceptors in list order over one mutable subject, and any interceptor may call
 * resume() or restartWith() to run the rest before it returns. All of these calls share one index,
 * so each interceptor runs once per execute().
 */
package app.pipeline

import kotlin.coroutines.CoroutineContext

class Pipeline(context: Any, private val interceptors: List<suspend PipelineContext.(subject: Any) -> Any>,
               subject: Any, override val coroutineContext: CoroutineContext) : PipelineContext(context) {

    // Position of the next interceptor to run; -1 once the pipeline is finished.
    private var index = 0

    override var subject = subject

    private suspend fun proceed(): Any {
        while (index != -1) {
            if (index < interceptors.size) {
                // The index moves forward before the call, so a nested resume() starts at the next
                // interceptor and this loop does not run the current one again.
                index += 1
                val interceptor = interceptors[index - 1]
                // The return value is discarded; only restartWith() changes the result.
                interceptor(subject)
            } else {
                // Setting the index to -1 ends this loop and any outer proceed() loop waiting on a
                // nested call.
                finish()
            }
        }
        return subject
    }

    override suspend fun execute(subject: Any): Any {
        index = 0
        this.subject = subject
        return resume()
    }

    override suspend fun resume() =
            if (index < 0) subject
            else if (index >= interceptors.size) {
                finish()
                subject
            }
            else proceed()

    override suspend fun restartWith(subject: Any): Any {
        this.subject = subject
        return resume()
    }

    fun finish() {
        index = -1
    }

}
