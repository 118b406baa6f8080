/*
 * Each time the callback is invoked, it opens a fixed web address through an ACTION_VIEW intent
 * started from the held Context.
 */
package online.torletix.accesslogin.app

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenAccessSiteAction(private val ctx: Context) : () -> Unit {
    override fun invoke() {
        ctx.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://portal.example"),
            )
        )
    }
}
