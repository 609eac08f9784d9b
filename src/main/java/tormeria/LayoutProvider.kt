/*
 * Lets an implementer expose a layout resource ID through one method.
 */
package tormeria

interface LayoutProvider {
    fun getLayoutResId(): Int
}
