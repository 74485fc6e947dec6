package com.qualevia.kochbuch2

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

class RequestUserPermission(private val activity: Activity,
                            private var permissions: ArrayList<String>,
                            private val listener: OnPermissionsRequestResult? = null) {


    fun Activity.requirePermissions(permissions: ArrayList<String>): Boolean {
        val listPermissionsNeeded = ArrayList<String>()
        for (i in permissions) {
            val permission = ActivityCompat.checkSelfPermission(activity, i)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(i)
            }
        }
        // Returns true only when every permission is already granted. Otherwise it asks for just
        // the missing ones with PERMISSION_REQUEST_CODE and returns false, so the outcome arrives later.
        return if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                listPermissionsNeeded.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
            false
        } else {
            true
        }
    }
}
