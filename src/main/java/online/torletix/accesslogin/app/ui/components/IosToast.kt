/*
 * Renders a temporary notification banner from a ToastState and a ToastData payload.
 * rememberToastState keeps one state object at the call site. IosToastHost reads that object's
 * current payload and visible flag. The payload picks the icon, tint and text, and the flag drives
 * a fade-and-slide animation from above. An optional action chip appears only when the payload
 * carries both a label and a callback.
 */
package online.torletix.accesslogin.app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Because of remember, recompositions reuse the same ToastState, so what it holds is kept between
 * frames.
 */
@Composable
fun rememberToastState() = remember { ToastState() }

@Composable
fun IosToastHost(state: ToastState, modifier: Modifier = Modifier) {
    // With no payload the host composes nothing, not even the exit animation, so the fade-out only
    // plays while current stays set after visible turns false.
    val data = state.current ?: return
    // The lambdas receive the banner's full height, so -it starts it one height above its resting
    // place and the exit moves it back up the same distance.
    AnimatedVisibility(
        visible = state.visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessMedium)) +
            slideInVertically(animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy)) { -it },
        exit = fadeOut() + slideOutVertically { -it },
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(18.dp))
                .background(Color(0xE61C1C1E))
                .padding(horizontal = 18.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The when covers every ToastType case with no else branch, so a new type will not
            // compile until it gets its own icon and tint here.
            val (icon, tint) = when (data.type) {
                ToastType.SUCCESS -> Icons.Filled.CheckCircle to Color(0xFF34C759)
                ToastType.INFO -> Icons.Filled.Info to Color(0xFF0A84FF)
                ToastType.ERROR -> Icons.Filled.Warning to Color(0xFFFF3B30)
            }
            // The icon has no content description, so screen readers get the message only from the
            // text beside it.
            Icon(imageVector = icon, contentDescription = null, tint = tint)
            Spacer(Modifier.width(10.dp))
            // A weight of 1f gives the message all width left over, which keeps the action chip at
            // the row's end.
            Text(
                text = data.message,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f),
            )
            if (data.actionLabel != null && data.onAction != null) {
                Spacer(Modifier.width(8.dp))
                Text(
                    text = data.actionLabel,
                    color = Color(0xFF0A84FF),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, Color(0xFF0A84FF).copy(alpha = 0.4f), RoundedCornerShape(8.dp))
                        .clickable { data.onAction?.invoke() }
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                )
            }
        }
    }
}
