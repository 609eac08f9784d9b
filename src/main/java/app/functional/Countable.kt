/*
 * An interface for anything that can report a count as an Int.
 */
package app.functional

interface Countable {
    fun count(): Int
}
