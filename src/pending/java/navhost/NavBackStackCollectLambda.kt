/*
 * Drives a predictive back gesture over the navigator's back stack. It resets the progress,
 * prepares transitions for the top entry and the one beneath it, and then collects back events,
 * setting the in-progress flag and mirroring each event's progress. When the flow completes, it
 * clears the flag and pops the top entry. When collection is cancelled, it clears the flag and
 * returns without popping.
 */
package navhost

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavBackStackCollectLambda(
    private val controller: NavHostNavigator,
    private val progress: MutableFloatState,
    private val backStack: State<List<NavBackStackEntry>>,
    private val inProgress: MutableState<Boolean>
) : suspend (Flow<BackEventCompat>) -> Unit {

    // Marks the back gesture as active and mirrors its progress.
    private class BackProgressCollector(
        private val inProgress: MutableState<Boolean>,
        private val progress: MutableFloatState
    ) : FlowCollector<BackEventCompat> {
        override suspend fun emit(value: BackEventCompat) {
            inProgress.value = true
            progress.floatValue = value.progress
        }
    }

    override suspend fun invoke(flow: Flow<BackEventCompat>) {
        progress.floatValue = 0f
        // Throws if the back stack is empty.
        val current = backStack.value.lastOrNull()!!
        controller.state.prepareForTransition(current)
        // Needs at least two entries; with a single entry the index is -1 and the lookup throws.
        val target = backStack.value[backStack.value.size - 2]
        controller.state.prepareForTransition(target)
        try {
            flow.collect(BackProgressCollector(inProgress, progress))
        } catch (e: CancellationException) {
            inProgress.value = false
            return
        }
        try {
            // The flag is cleared before popping, so the gesture no longer shows as active while
            // the pop runs.
            inProgress.value = false
            controller.popBackStack(current, false)
        } catch (e: CancellationException) {
            inProgress.value = false
        }
    }
}
