/*
 * Asks for both storage permissions and reports the outcome through one of two callback shapes.
 * Both public overloads reduce their callback to a granted/denied pair of functions and pass them
 * to request. When every permission is already held, request calls granted at once on the calling
 * thread. Otherwise it attaches a view-less PermissionFragment to the activity. That fragment
 * launches the system request from onCreate, removes itself when the answer arrives, and then
 * calls exactly one of the two functions.
 */
package com.tools.box.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Storage permission. When it is already held the callback runs at once; otherwise a headless
 * fragment on the FragmentActivity asks for it and reports the answer.
 */
object PermissionUtils {
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    interface StoragePermission {
        interface Callback {
            fun onStoragePermissionDenied()
            fun onStoragePermissionGranted()
        }
    }

    interface Request {
        interface Callback {
            fun onPermissionGranted()
            fun onPermissionDenied()
        }
    }

    fun requestStorage(activity: Activity, callback: StoragePermission.Callback) =
        request(activity, callback::onStoragePermissionGranted, callback::onStoragePermissionDenied)

    fun requestStorage(activity: Activity, callback: Request.Callback) =
        request(activity, callback::onPermissionGranted, callback::onPermissionDenied)

    private fun request(activity: Activity, granted: () -> Unit, denied: () -> Unit) {
        // All or nothing: if either permission is missing, both are requested again.
        if (storage.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            granted()
            return
        }
        // The activity must be a FragmentActivity, or the cast below throws ClassCastException.
        // commitNow performs the add synchronously instead of posting it.
        val fragment = PermissionFragment()
        fragment.granted = granted
        fragment.denied = denied
        (activity as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
    }

    class PermissionFragment : Fragment() {
        var granted: () -> Unit = {}
        var denied: () -> Unit = {}

        // An empty answer means the request was cancelled, which counts as denied.
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            parentFragmentManager.beginTransaction().remove(this).commit()
            // Example: a result of {WRITE: true, READ: false} contains false, so denied runs. An
            // empty map also runs denied.
            if (result.isNotEmpty() && !result.containsValue(false)) granted() else denied()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The launcher was registered by a field initializer, before the fragment reached
            // CREATED, as registerForActivityResult requires. Each created instance launches the
            // request once.
            launcher.launch(storage)
        }
    }
}
