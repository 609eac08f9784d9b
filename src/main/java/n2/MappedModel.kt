package n2

/**
 * A model read from a tensor file: its tensors by name. [keyAliases] renames the file's tensor
 * names to the names the model reads.
 */
class MappedModel(val tensors: Map<String, ShapedFloatArray>, val options: Any?) {
    /** The rule files fetched for this model, by rule name. */
    val rules = HashMap<String, java.io.File>()

    companion object {
        @JvmField
        val keyAliases = HashMap<String, String>()
    }
}
