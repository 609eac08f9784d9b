/*
 * Base for binding dialogs that re-declares setupViews as public abstract, so outside code can
 * call it.
 */
package app.home

import androidx.viewbinding.ViewBinding
import tormeria.PendingPositionFragment

abstract class BaseBindingDialog<Bind : ViewBinding> : PendingPositionFragment<Bind>() {

    public abstract override fun setupViews()

}
