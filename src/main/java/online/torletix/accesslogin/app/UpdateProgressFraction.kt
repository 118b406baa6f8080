/*
 * Turns a percentage into a fraction, so 45 becomes 0.45.
 */
package online.torletix.accesslogin.app

class UpdateProgressFraction(private val progress: Int) : () -> Float {
    override fun invoke(): Float = progress / 100f
}
