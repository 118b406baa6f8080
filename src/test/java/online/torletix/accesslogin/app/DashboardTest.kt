/*
 * Robolectric UI tests that launch MainActivity through launchDashboard with chosen packages
 * installed, then drive it with the Compose rule. They cover game selection, the single-game row,
 * the button's intent, the progress bar and toast timing. The empty compose rule suits an activity
 * that calls setContent itself.
 */
package online.torletix.accesslogin.app

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import online.torletix.accesslogin.app.ui.components.IosToastHost
import online.torletix.accesslogin.app.ui.components.ToastState
import online.torletix.accesslogin.app.ui.components.rememberToastState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class DashboardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun pickingAGameSelectsItClosesTheMenuAndToastsForItsDuration() {
        launchDashboard(PKG_FF_NORMAL, PKG_FF_MAX)
        rule.onNodeWithText("Free Fire").assertExists()
        // Both packages are installed, so the Box around the row is clickable and this click opens
        // the menu.
        rule.onNodeWithText("▼").performClick()
        rule.onNodeWithText("Free Fire MAX").performClick()
        rule.onNodeWithText("Free Fire MAX").assertExists()
        rule.onNodeWithText("▼").assertExists()
        rule.onNodeWithText("Free Fire MAX selected").assertExists()
        // The clock is virtual; after 5400 ms the toast is expected to be gone.
        rule.mainClock.advanceTimeBy(5400)
        rule.onNodeWithText("Free Fire MAX selected").assertDoesNotExist()
    }

    @Test
    fun withOneGameOrNoneTheRowSaysOnlyAndOpensNoMenu() {
        // use closes each scenario, so the next launch gets a fresh activity. With nothing
        // installed, the row still shows the standard name, since onCreate defaults to it.
        launchDashboard().use {
            rule.onNodeWithText("Free Fire").assertExists()
            rule.onNodeWithText("FF").assertExists()
            rule.onNodeWithText("ONLY").assertExists()
        }
        launchDashboard(PKG_FF_MAX).use {
            rule.onNodeWithText("ONLY").performClick()
            // The row is not clickable, so the name appears once, in the row, and never in a menu.
            rule.onAllNodesWithText("Free Fire MAX").assertCountEquals(1)
            rule.onNodeWithText("FFM").assertDoesNotExist()
        }
    }

    @Test
    fun accessButtonOpensThePortal() {
        val scenario = launchDashboard()
        rule.onNodeWithText("Open access site").performClick()
        scenario.onActivity {
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://portal.example", intent.dataString)
        }
    }

    @Test
    fun barShowsTheActivitysProgress() {
        // The bar is expected to report 45 percent as 0.45 in a 0 to 1 range.
        launchDashboard().onActivity { it.updateProgress = 45 }
        val range = ProgressBarRangeInfo(0.45f, 0f..1f)
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, range)).assertExists()
    }

    @Test
    fun aNewToastOutlivesTheOldTimerAndItsActionCallsBack() {
        lateinit var state: ToastState
        lateinit var scope: CoroutineScope
        var called = false
        launchDashboard().onActivity {
            // Only a toast host remains, so toasts are tested apart from the dashboard.
            it.setContent {
                state = rememberToastState()
                scope = rememberCoroutineScope()
                IosToastHost(state)
            }
        }
        rule.runOnIdle { state.show(scope, "First") }
        rule.mainClock.advanceTimeBy(3000)
        rule.runOnIdle { state.show(scope, "Second", actionLabel = "Undo", onAction = { called = true }) }
        // This check falls 6000 ms after the first toast but 3000 ms after the second. The second
        // toast must still be up even after the first one's timer has run.
        rule.mainClock.advanceTimeBy(3000)
        rule.onNodeWithText("Second").assertExists()
        rule.onNodeWithText("Undo").performClick()
        assertTrue(called)
    }
}
