/*
 * Maps the two game packages to display names, checks through the package manager whether each is
 * installed, and turns an installed app's icon into a Compose painter.
 */
package online.torletix.accesslogin.app

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap

const val PKG_FF_NORMAL = "com.dts.freefireth"
const val PKG_FF_MAX = "com.dts.freefiremax"

/**
 * Display name of a game package; the row and the menu labels show the same names.
 */
fun gameName(pkg: String) = if (pkg == PKG_FF_MAX) "Free Fire MAX" else "Free Fire"

@Composable
fun FFNormalMenuLabel() = Text(gameName(PKG_FF_NORMAL))

@Composable
fun FFMaxMenuLabel() = Text(gameName(PKG_FF_MAX))

/**
 * getPackageInfo throws for a package that is not installed, and runCatching turns that into
 * false.
 */
fun isInstalled(ctx: Context, pkg: String) =
    runCatching { ctx.packageManager.getPackageInfo(pkg, 0) }.isSuccess

/**
 * The installed app's icon, or null when the package is not installed.
 */
@Composable
fun appIconPainter(ctx: Context, pkg: String): Painter? = remember(ctx, pkg) {
    // Keyed on ctx and pkg, so the icon is looked up and copied to a bitmap once per package
    // rather than on each recomposition.
    runCatching { ctx.packageManager.getApplicationIcon(pkg) }.getOrNull()
        ?.let { BitmapPainter(it.toBitmap().asImageBitmap()) }
}
