/*
 * Fold step that counts thread context elements, while any other element passes the accumulator
 * through unchanged.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object CountElements : (Any?, CoroutineContext.Element) -> Any? {
   public override operator fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
      return if (element is ThreadContextElement<*>) {
         val count: Int = countOrElement as? Int ?: 1
         // Folding from 0, the first element returns itself. The next one finds no Int, counts
         // from 1 and yields 2, and later ones yield 3 and so on.
         if (count == 0) element else count + 1
      } else {
         countOrElement
      }
   }
}
