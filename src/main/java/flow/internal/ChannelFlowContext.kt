/*
 * Lets a flow emit into a collector's context without a dispatch. withUndispatchedContextCollector
 * wraps a collector so each emit goes through withContextUndispatched, which starts that emit on
 * the current thread.
 */
package flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] with [value] right here, without dispatching, with [newContext] as its whole
 * context (ChannelFlowOperator calls it only when the dispatcher stays the same). Thread-context
 * elements are not switched.
 */
internal suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { caller ->
    block.startCoroutineUninterceptedOrReturn(value, object : Continuation<T> {
        override val context = newContext
        // If the block finishes without suspending, its value returns directly and this
        // continuation is never used; otherwise completion resumes the caller in place, with no
        // dispatch.
        override fun resumeWith(result: Result<T>) = caller.resumeWith(result)
    })
}

/** Wraps [collector] so that each value is emitted back in [emitContext], the collector's own. */
internal fun <T> withUndispatchedContextCollector(
    collector: FlowCollector<T>,
    emitContext: CoroutineContext
): FlowCollector<T> = FlowCollector { value ->
    withContextUndispatched(emitContext, value) { collector.emit(it) }
}
