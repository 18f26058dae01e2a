package flow.internal

import kotlin.coroutines.Continuation

/** A collector's slot in an AbstractSharedFlow; both calls run under the flow's lock. */
internal abstract class AbstractSharedFlowSlot<F> {
    /** Takes this slot for a new collector; false when it is in use. */
    abstract fun allocateLocked(flow: F): Boolean

    /** Frees this slot and returns the continuations to resume outside the lock. */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
