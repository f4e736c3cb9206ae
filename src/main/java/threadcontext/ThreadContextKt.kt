package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import symbol.ThreadSymbol

/**
 * Marker state returned when the context holds no [ThreadContextElement]s.
 */
val noThreadElements = ThreadSymbol(1, "NO_THREAD_ELEMENTS")


public fun restoreThreadContext(context: CoroutineContext, oldState: Any){
    // The marker means the update found no elements, so there is nothing to undo.
    if (oldState === noThreadElements) return // very fast path
    if (oldState is ThreadStateHolder){
        // Restore in reverse order of the update
        var i = oldState.elements.size - 1
        // Walks the holder backward, opposite to the fold order that filled it.
        while (i >= 0){
            val element = oldState.elements[i]!!
            element.y(oldState.values[i])
            i--
        }
    }else{
        // A non-holder state means exactly one element, so the first one found is used.
        val onlyElement = context.fold<ThreadContextElement<*>?>(null) { found, element ->
            found ?: element as? ThreadContextElement<*>
        } as ThreadContextElement<Any?>
        onlyElement.y(oldState)
    }

}

/**
 * Yields 0 when there is no [ThreadContextElement], the element itself when there is
 * exactly one, and otherwise the number of elements.
 */
public fun countElements(context: CoroutineContext): Any {
    return context.fold(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            // The accumulator is the element after the first match, so that counts as 1. Example:
            // elements A, B, C give 0 → A → 2 → 3.
            val i = (count as? Int) ?: 1
            if (i == 0) element else i + 1
        } else count
    }!!
}

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    @Suppress("NAME_SHADOWING")
    val oldState = oldState ?: countElements(context)
    return when {
        oldState === 0 -> noThreadElements // very fast path when there are no elements in context
        // An Int here is two or more; the holder is sized to that count.
        oldState is Int -> context.fold(ThreadStateHolder(context, oldState)) { holder, element ->
                if (element is ThreadContextElement<*>) {
                    val oldValue = element.updateThreadContext(holder.context)
                    holder.values[holder.index] = oldValue
                    holder.elements[holder.index++] = element as ThreadContextElement<Any?>
                }
                holder
        }
        else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
