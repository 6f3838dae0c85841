/*
 * The record that UpdateElements fills for one context.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** The old values of the thread context elements of one context, in the order they were updated. */
internal class ThreadState(val context: CoroutineContext, n: Int) {
    /**
     * Both arrays need a slot for every thread context element in the context, and index is the
     * next free slot.
     */
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
