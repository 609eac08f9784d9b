/*
 * Holds a fixed, read-only set of seven string keys, exposed to Java as a static field.
 */
package app.keys

object KeyboardFeatureKeys {
    @JvmField
    val keys = setOf(
        "keyboard_setting",
        "vip_square",
        "kb_emoji",
        "keyboard_sound",
        "kb_cool_font_recom",
        "kb_cool_font_my",
        "keyboard_my_collections"
    )
}
