package effect

import android.content.DialogInterface

/** The OK of the storage rationale: asks for the permission again (request code 148). */
class PermissionRationaleListener(private val controller: ButtonEffectController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        controller.fragment.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 148)
    }
}
