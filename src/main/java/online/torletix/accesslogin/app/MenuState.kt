/*
 * Reads and writes the menu-open MutableState that the row, the dropdown and the menu items share.
 */
package online.torletix.accesslogin.app

import androidx.compose.runtime.MutableState

/**
 * Writes the game menu's shared open state.
 */
fun setExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

fun isExpanded(expanded: MutableState<Boolean>): Boolean = expanded.value
