package app.service.state

import app.state.ModuleState

/** The keyboard modules' shared states, one for each module and name. */
class StateService {
    private val states = HashMap<String, ModuleState>()

    fun getState(module: String, name: String): ModuleState =
        states.getOrPut("$module/$name") { ModuleState("$module/$name") }
}
