/*
 * Holds camera screen state in a ViewModel; state is a public MutableStateFlow, so any holder of
 * the ViewModel can change it.
 */
package camera

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Shared by the activity's fragments: whether a camera screen is open over the scanner. */
class CameraViewModel : ViewModel() {
    enum class State { Closed, Opened }

    val state = MutableStateFlow(State.Closed)
}
