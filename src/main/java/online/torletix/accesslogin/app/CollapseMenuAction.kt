/*
 * Callback object that hands setExpanded the shared state and false.
 */
package online.torletix.accesslogin.app

import androidx.compose.runtime.MutableState

class CollapseMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = setExpanded(expanded, false)
}
