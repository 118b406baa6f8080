/*
 * Four top-level screens; declaration order sets each constant's ordinal, from zero upward.
 */
package online.torletix.accesslogin.app

enum class Screen {
    SHIZUKU_SETUP,
    AUTH,
    DASHBOARD,
    PROFILE,
}
