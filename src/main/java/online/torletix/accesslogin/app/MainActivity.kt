/*
 * Builds the dashboard in onCreate. It checks once which game packages are installed and keeps the
 * chosen package in Compose state. The screen shows a game row with a switching dropdown, a
 * button, a progress bar fed by updateProgress, and a toast host over the column. The menu's open
 * flag is one MutableState, shared by the row's click action, the row, the dropdown and the menu
 * items.
 */
package online.torletix.accesslogin.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import online.torletix.accesslogin.app.ui.components.IosToastHost
import online.torletix.accesslogin.app.ui.components.ToastType
import online.torletix.accesslogin.app.ui.components.rememberToastState

class MainActivity : ComponentActivity() {
    /**
     * Update progress in percent; whatever reports progress sets it and the bar follows.
     */
    var updateProgress by mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installation is read only here, so a game added or removed later is seen only after the
        // activity is recreated.
        val hasFF = isInstalled(this, PKG_FF_NORMAL)
        val hasFFMax = isInstalled(this, PKG_FF_MAX)
        // With one game or none, the row's click is disabled, so the menu cannot be opened from
        // it.
        val selectable = hasFF && hasFFMax
        setContent {
            // PKG_FF_NORMAL is the start choice whenever it is installed, and also when neither
            // package is. Only with PKG_FF_MAX alone installed (hasFF false, hasFFMax true) does
            // PKG_FF_MAX start selected.
            var selectedPkg by remember { mutableStateOf(if (hasFF || !hasFFMax) PKG_FF_NORMAL else PKG_FF_MAX) }
            val expanded = remember { mutableStateOf(false) }
            val toast = rememberToastState()
            val scope = rememberCoroutineScope()
            Box(Modifier.fillMaxSize().background(BACKGROUND).padding(16.dp)) {
                Column {
                    Box(Modifier.clickable(enabled = selectable, onClick = ExpandMenuAction(expanded))) {
                        DashboardGameRow(this@MainActivity, selectedPkg, gameName(selectedPkg), selectable, expanded)
                        DropdownMenu(expanded = isExpanded(expanded), onDismissRequest = CollapseMenuAction(expanded)) {
                            DashboardMenuItems(hasFF, { pkg ->
                                selectedPkg = pkg
                                // The state write recomposes the row with the new name, and the
                                // toast names the game that was picked.
                                toast.show(scope, "${gameName(pkg)} selected", ToastType.SUCCESS)
                            }, hasFFMax, expanded)
                        }
                    }
                    Button(onClick = OpenAccessSiteAction(this@MainActivity)) { Text("Open access site") }
                    LinearProgressIndicator(
                        progress = UpdateProgressFraction(updateProgress),
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    )
                }
                // Placed after the column in the Box, so it draws on top, pinned to the top
                // centre.
                IosToastHost(toast, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}
