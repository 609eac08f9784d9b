/*
 * Shared string set whose entries drop once their keys are garbage collected.
 */
package app.weakref

import java.util.Collections
import java.util.WeakHashMap

object WeakSetHolder {
    val instance =
        Collections.newSetFromMap(WeakHashMap<String, Boolean>())
}
