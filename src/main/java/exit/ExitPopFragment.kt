package exit

import androidx.fragment.app.Fragment

/** The exit prompt; its yes button finishes the host activity. */
class ExitPopFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
