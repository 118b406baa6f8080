/*
 * Adds up to two dropdown entries, one for each true flag. Each entry closes the menu before it
 * reports its package constant to onSelectGame.
 */
package online.torletix.accesslogin.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.DashboardMenuItems(
    hasFF: Boolean,
    onSelectGame: (String) -> Unit,
    hasFFMax: Boolean,
    expanded: MutableState<Boolean>,
) {
    // Closing first means the menu state is already false when onSelectGame runs; with both flags
    // false the menu has no entries.
    if (hasFF) {
        DropdownMenuItem(
            text = { FFNormalMenuLabel() },
            onClick = {
                setExpanded(expanded, false)
                onSelectGame(PKG_FF_NORMAL)
            },
        )
    }
    if (hasFFMax) {
        DropdownMenuItem(
            text = { FFMaxMenuLabel() },
            onClick = {
                setExpanded(expanded, false)
                onSelectGame(PKG_FF_MAX)
            },
        )
    }
}
