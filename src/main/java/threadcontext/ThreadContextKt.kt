/*
 * Switches thread context elements in and out around a coroutine's run. updateThreadContext
 * returns a state token, and the caller must later pass that token with the same context to
 * restoreThreadContext. The token is NO_THREAD_ELEMENTS when there are no such elements, a
 * ThreadState when there are several, or the single element's own previous value.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
public val NO_THREAD_ELEMENTS: Symbol = 
   Symbol(
      "NO_THREAD_ELEMENTS",
   )

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
   if (oldState === NO_THREAD_ELEMENTS) {
      return
   }
   if (oldState is ThreadState) {
      // restore in the reverse order of the update
      for (index in oldState.elements.indices.reversed()) {
         oldState.elements[index]!!.restoreThreadContext(context, oldState.values[index])
      }
   } else {
      // a single element was updated, so its old state was stored directly
      val element = context.fold(null, FindThreadElement) as ThreadContextElement<Any?>
      element.restoreThreadContext(context, oldState)
   }
}

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
   // either the number of thread context elements or the single element itself
   val countOrElement = oldState ?: context.fold(0, CountElements)!!
   return when {
      countOrElement === 0 -> NO_THREAD_ELEMENTS
      countOrElement is Int -> context.fold(ThreadState(context, countOrElement), UpdateElements)
      else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
   }
}
