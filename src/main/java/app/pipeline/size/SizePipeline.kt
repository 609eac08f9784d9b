package app.pipeline.size

import android.view.View
import app.service.state.StateService
import service.ServiceLocator
import service.ServiceType

/** Gives a board's view the keyboard's height, which the keyboard keeps in its "KeyboardSize" state. */
class SizePipeline {
    var view: View? = null
    private var applied = 0

    /** Forgets the height applied, so that the next update applies it again. */
    fun reset() {
        applied = 0
    }

    fun update() {
        val state = (ServiceLocator.get(ServiceType.SERVICE_STATE) as StateService).getState("BoardLayoutModule", "KeyboardSize")
        val height = state.current() as? Int ?: return
        if (height != applied) {
            applied = height
            view?.minimumHeight = height
        }
    }
}
