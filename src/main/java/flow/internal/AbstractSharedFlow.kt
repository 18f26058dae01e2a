/*
 * Hands each collector its own slot from a growable array and takes the slot back when the
 * collector leaves, using a lock on the flow object. allocateSlot and freeSlot change the slot
 * array, nextIndex and collectorCount only inside synchronized(this). They update the lazily
 * created subscription counter after the lock is released. freeSlot also resumes, outside the
 * lock, whatever continuations the freed slot hands back.
 */
package flow.internal

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow

internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var _subscriptionCount: SubscriptionCount? = null

    protected var _slots: Array<S?>? = null; private set

    private var nextIndex = 0
    protected var collectorCount = 0; private set

    val subscriptionCount: StateFlow<Int>
        get() = synchronized(this) {
            // The counter is created on first read and seeded with the current collectorCount;
            // after that, allocateSlot and freeSlot move it by one each time.
            _subscriptionCount ?: SubscriptionCount(collectorCount).apply {
                _subscriptionCount = this
            }
        }

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S {
        var subscriptionCount: SubscriptionCount? = null
        val slot: S = synchronized(this) {
            val slots = (_slots ?: newSlotArray(2).also { _slots = it }).let {
                val capacity = it.size
                // Doubles the array once every slot is taken. For example, 2 slots and 2
                // collectors grow to 4, and copyOf keeps the old slots while leaving the new
                // positions null.
                if (collectorCount < capacity) it else it.copyOf(capacity * 2)
                    .also { it2 -> _slots = it2 }
            }

            // Search for a free slot starting at nextIndex, wrapping around at the end
            var index = nextIndex
            var slot: S?
            do {
                // Empty positions get a fresh slot that stays in the array for later reuse, and
                // the loop keeps going until allocateLocked accepts a slot.
                slot = slots[index]
                if (slot == null) {
                    slot = createSlot()
                    slots[index] = slot
                }

                index++
                if (index >= slots.size) index = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))

            // The next search starts just past the slot taken, so slots are handed out round-robin
            // rather than always from index 0.
            nextIndex = index

            ++collectorCount
            subscriptionCount = _subscriptionCount
            slot
        }
        // The counter is changed after leaving the lock, so its collectors are not run while this
        // flow is locked.
        subscriptionCount?.increment(1)
        return slot
    }

    protected abstract fun newSlotArray(size: Int): Array<S?>
    protected abstract fun createSlot(): S

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        var subscriptionCount: SubscriptionCount? = null
        val resumes = synchronized(this) {
            --collectorCount
            subscriptionCount = _subscriptionCount
            // Once no collectors remain, searching restarts from the first slot.
            if (collectorCount == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Continuations returned by freeLocked are resumed only after the lock is released; null
        // entries are skipped.
        for (index in resumes.indices) resumes[index]?.resume(Unit)

        subscriptionCount?.increment(-1)
    }
}
