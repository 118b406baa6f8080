/*
 * Kinds of toast a ToastData can carry; show defaults to INFO.
 */
package online.torletix.accesslogin.app.ui.components

enum class ToastType { SUCCESS, ERROR, INFO }
