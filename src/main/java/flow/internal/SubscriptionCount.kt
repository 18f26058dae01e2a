/*
 * Exposes the count read-only by delegating StateFlow to a private MutableStateFlow; only
 * increment changes it.
 */
package flow.internal

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The number of collectors of an AbstractSharedFlow, as a StateFlow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
internal class SubscriptionCount private constructor(
    private val count: MutableStateFlow<Int>
) : StateFlow<Int> by count {
    constructor(initialValue: Int) : this(MutableStateFlow(initialValue))

    /**
     * update retries on contention, so concurrent calls lose no change; increment(-1) on a count
     * of 2 gives 1.
     */
    fun increment(delta: Int) = count.update { it + delta }
}
