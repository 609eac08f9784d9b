package setup

/**
 * Implemented by an activity that hosts SetupStepFragment; told each time the sheet shows its
 * step.
 */
interface SetupStepListener {
    fun onStepChanged()
}
