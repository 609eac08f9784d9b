package listener

import android.view.View

/** A view click that runs [action] with the clicked view. */
class ClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
