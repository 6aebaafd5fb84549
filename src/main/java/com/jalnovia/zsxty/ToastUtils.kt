/*
 * Adds a showToast extension that shows a message briefly on any Activity.
 */
package com.jalnovia.zsxty

import android.app.Activity
import android.widget.Toast

fun Activity.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
