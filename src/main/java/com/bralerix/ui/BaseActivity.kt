package com.bralerix.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/** Base of the pages that ask for permissions: explains why before asking again. */
open class BaseActivity : AppCompatActivity() {

    /** Shows [message]; its OK button hands over to [listener], which asks for the permission. */
    fun showRationaleDialog(message: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
