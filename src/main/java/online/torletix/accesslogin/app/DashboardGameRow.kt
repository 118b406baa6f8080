/*
 * Draws one header row for the chosen game: an icon tile, the game name, and a trailing marker.
 * The icon comes from appIconPainter for selectedPkg, and when that returns null a short text
 * badge stands in. The trailing marker reads the caller's expanded state through isExpanded only
 * when selectable is true, so the arrow follows that state each time the row recomposes.
 */
package online.torletix.accesslogin.app

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DashboardGameRow(
    ctx: Context,
    selectedPkg: String,
    selectedGameName: String,
    selectable: Boolean,
    expanded: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Looked up on every recomposition; a null result selects the text badge branch below.
        val painter = appIconPainter(ctx, selectedPkg)
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ACCENT_DIM),
            contentAlignment = Alignment.Center
        ) {
            // The badge shows FFM only when selectedGameName contains the uppercase substring MAX,
            // because contains is case-sensitive here, so a lowercase max still gets FF.
            if (painter != null) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                )
            } else {
                // Text badge shown when the game's icon is unavailable
                Text(
                    text = if (selectedGameName.contains("MAX")) "FFM" else "FF",
                    color = ACCENT,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = MONO,
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = selectedGameName,
            color = TEXT_PRIMARY,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        // This weighted spacer takes all leftover width and pushes the trailing marker to the
        // row's right edge; weight is usable because this runs inside RowScope.
        Spacer(modifier = Modifier.weight(1f))
        // Rows that are not selectable show a fixed ONLY label instead of the arrow and never read
        // expanded.
        if (selectable) {
            Text(
                text = if (isExpanded(expanded)) "▲" else "▼",
                color = ACCENT,
                fontSize = 12.sp,
                fontFamily = MONO,
            )
        } else {
            Text(
                text = "ONLY",
                color = TEXT_DIM,
                fontSize = 9.sp,
                fontFamily = MONO,
                letterSpacing = 1.sp,
            )
        }
    }
}
