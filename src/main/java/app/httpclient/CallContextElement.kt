/*
 * Carries a call's coroutine context inside another context, where it is found through the
 * companion Key.
 */
package app.httpclient

import kotlin.coroutines.CoroutineContext

class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<CallContextElement>
}
