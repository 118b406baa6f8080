/*
 * Holds what one toast shows: its text, kind and optional action.
 */
package online.torletix.accesslogin.app.ui.components

data class ToastData(
    val message: String,
    val type: ToastType = ToastType.INFO,
    val actionLabel: String? = null,
    val onAction: (() -> Unit)? = null,
)
