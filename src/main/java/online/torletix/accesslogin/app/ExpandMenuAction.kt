/*
 * Callback object that hands setExpanded the shared state and true.
 */
package online.torletix.accesslogin.app

import androidx.compose.runtime.MutableState

class ExpandMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = setExpanded(expanded, true)
}
