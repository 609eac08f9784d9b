/*
 * Single shared simple slot constructed with the unit key "splash".
 */
package app.ads

object SplashAdSlot : SimpleAdSlot("splash")
