/*
 * Colour and monospace font constants for the dashboard; MainActivity fills its background with
 * BACKGROUND.
 */
package online.torletix.accesslogin.app

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

// Colours of the dark dashboard; ACCENT_DIM is the icon box behind ACCENT text.
val BACKGROUND = Color(0xFF121216)
val ACCENT = Color(0xFFFFA726)
val ACCENT_DIM = Color(0xFF3D2A0C)
val TEXT_PRIMARY = Color(0xFFF2F2F7)
val TEXT_DIM = Color(0xFF9A9AA3)
val MONO = FontFamily.Monospace
