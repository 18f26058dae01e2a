/*
 * Base for operators that wrap an upstream flow and run it through the ChannelFlow machinery, with
 * subclasses supplying flowCollect. When a channel is used, collectTo passes flowCollect a
 * SendingCollector that sends each value into the producer scope. collect avoids the channel only
 * when capacity is -3 and the caller's context is unchanged or keeps the same dispatcher. In every
 * other case it defers to ChannelFlow.collect.
 */
package flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.newCoroutineContext

@OptIn(InternalCoroutinesApi::class)
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    protected override suspend fun collectTo(
        scope: ProducerScope<T>
    ): Unit = flowCollect(SendingCollector(scope))

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<T>) {
        // For capacity -3, collect without a channel when the dispatcher does not change
        if (capacity == -3) {
            // There are three cases: if the merged context equals the caller's, the upstream is
            // collected directly. If only non-dispatcher elements differ, the context is switched
            // without dispatching. Otherwise, super.collect runs the upstream through a channel.
            val ctx = coroutineContext
            val newContext = ctx.newCoroutineContext(context)
            if (newContext == ctx) flowCollect(collector)
            else if (newContext[ContinuationInterceptor] == ctx[ContinuationInterceptor]) collectInContext(
                collector,
                newContext
            )
            else super.collect(collector)
        } else super.collect(collector)
    }

    /**
     * Runs flowCollect in the merged context without dispatching. The downstream collector is
     * wrapped together with the caller's coroutineContext.
     */
    private suspend fun collectInContext(
        collector: FlowCollector<T>,
        context: CoroutineContext
    ): Unit = withContextUndispatched(
        context,
        withUndispatchedContextCollector(collector, coroutineContext)
    ) { flowCollect(it) }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
