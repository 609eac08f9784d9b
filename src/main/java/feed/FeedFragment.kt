package feed

import androidx.fragment.app.Fragment

/** A list page that shows native feed ads between its items. */
class FeedFragment : Fragment() {
    companion object
}
