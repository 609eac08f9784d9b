/*
 * Holds mutable launch arguments for the splash flow. Equality, hashing and the printed form all
 * use the same four fields, so two instances with equal field values are interchangeable, for
 * example as map keys.
 */
package app.splash

class SplashArgs {
    var launcherType: String = "0"
    @JvmField
    var mainTab: Int = 0
    @JvmField
    var childTab: Int = -1
    @JvmField
    var source: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashArgs) return false

        if (launcherType != other.launcherType) return false
        if (mainTab != other.mainTab) return false
        if (childTab != other.childTab) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = launcherType.hashCode()
        // This is the usual 31-multiplier combination. It must cover the same fields that equals
        // compares, or equal objects could hash differently.
        result = 31 * result + mainTab
        result = 31 * result + childTab
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "SplashArgs(launcherType='$launcherType', mainTab=$mainTab, childTab=$childTab, source='$source')"
    }
}
