/*
 * Fold step that keeps the first thread context element met in fold order and ignores every later
 * one. It returns null if the context holds none.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindThreadElement : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
   public override operator fun invoke(last: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
      return if (last == null && element is ThreadContextElement<*>) element else last
   }
}
