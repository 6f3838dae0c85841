/*
 * A fold step that updates each thread context element of a context and records it in the shared
 * ThreadState.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object UpdateElements : (ThreadState, CoroutineContext.Element) -> ThreadState {
   public override operator fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
      // Other elements are skipped. For a thread element, the old value it returns and the element
      // itself go into the same slot before index advances.
      if (element is ThreadContextElement<*>) {
         val threadElement = element as ThreadContextElement<Any?>
         state.values[state.index] = threadElement.updateThreadContext(state.context)
         state.elements[state.index++] = threadElement
      }

      // The same state is returned, so the fold carries it to the next element.
      return state
   }
}
