/*
 * A single-method callback interface that accepts one value of type C.
 */
package app.functional

interface Consumer2<C>{
    fun accept(t: C)
}
