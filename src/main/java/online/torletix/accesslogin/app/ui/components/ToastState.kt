/*
 * Keeps one toast at a time as Compose state; show runs its lifecycle in the caller's coroutine
 * scope, setting data and visibility, hiding after the duration, then clearing the data.
 */
package online.torletix.accesslogin.app.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToastState {
    var current by mutableStateOf<ToastData?>(null)
        private set
    var visible by mutableStateOf(false)
        private set

    private var job: Job? = null

    fun show(
        scope: CoroutineScope,
        message: String,
        type: ToastType = ToastType.INFO,
        durationMs: Long = 5000L,
        actionLabel: String? = null,
        onAction: (() -> Unit)? = null
    ) {
        // Cancels the earlier toast's timer so its hide and clear can't cut the new toast short.
        job?.cancel()
        job = scope.launch {
            current = ToastData(message, type, actionLabel, onAction)
            visible = true
            delay(durationMs)
            visible = false
            delay(300)
            current = null
        }
    }
}
