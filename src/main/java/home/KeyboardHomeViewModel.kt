package home

/**
 * The keyboard home's step that asks for a permission, run from a posted task.
 */
interface KeyboardHomeViewModel {
    fun grantPermission()

    companion object {
        @JvmStatic
        fun grantPermission(viewModel: KeyboardHomeViewModel) = viewModel.grantPermission()
    }
}
