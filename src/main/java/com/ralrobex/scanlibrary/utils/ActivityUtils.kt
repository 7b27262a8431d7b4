package com.ralrobex.scanlibrary.utils

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Keeps the activity that currently hosts the tool screens.
 */
class ActivityUtils {
    companion object {
        private var current = WeakReference<FragmentActivity>(null)

        fun init(activity: FragmentActivity) {
            current = WeakReference(activity)
        }
    }
}
