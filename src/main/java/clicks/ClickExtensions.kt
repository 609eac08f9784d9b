package clicks

import android.view.View

/** Runs [action] on each click of this view. */
fun View.setClickListener(action: (View) -> Unit) = setOnClickListener(action)
