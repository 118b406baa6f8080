/*
 * Runs the dashboard as the start command's host part and provides launchDashboard, which every UI
 * test uses to fake installed games. Packages must be installed before launch because MainActivity
 * reads installation only in onCreate.
 */
package online.torletix.accesslogin.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.test.core.content.pm.PackageInfoBuilder

/**
 * The start command's host part (see README): launches MainActivity in Robolectric with the packages
 * named by -Dgames installed, prints the text the screen shows and writes target/dashboard.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        // Blank entries are dropped, so an absent property installs nothing and "a,,b" gives a and
        // b.
        val games = System.getProperty("games", "").split(',').filter(String::isNotBlank)
        val scenario = launchDashboard(*games.toTypedArray())
        rule.mainClock.advanceTimeBy(1000)
        // An empty substring matches every node with text. The unmerged tree keeps each Text node
        // apart rather than folding it into its clickable parent.
        val texts = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        println(texts.flatMap { it.config[SemanticsProperties.Text] }.joinToString("\n"))
        scenario.onActivity {
            val view = it.window.decorView
            // Native graphics mode makes drawing the decor view at its laid-out size produce real
            // pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory, and its folder must already exist for
            // outputStream to open the file.
            File("target/dashboard.png").outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
    }
}

/**
 * Installs the given packages on the simulated device, each with a plain square icon (orange for
 * Free Fire MAX, yellow otherwise), then launches MainActivity as the launcher would.
 */
fun launchDashboard(vararg installed: String): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    for (pkg in installed) {
        // The registered package lets isInstalled succeed, and the drawable set here is what
        // getApplicationIcon returns.
        shadowOf(app.packageManager).installPackage(PackageInfoBuilder.newBuilder().setPackageName(pkg).build())
        val icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
        icon.eraseColor(if (pkg == PKG_FF_MAX) Color.rgb(255, 112, 67) else Color.rgb(255, 202, 40))
        shadowOf(app.packageManager).setApplicationIcon(pkg, BitmapDrawable(app.resources, icon))
    }
    return ActivityScenario.launch(MainActivity::class.java)
}
