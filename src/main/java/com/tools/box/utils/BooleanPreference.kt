/*
 * Every delegate reads and writes its key in the one "box_preference" file that init opens and the
 * companion shares. init must run before any property is used, or reading the lateinit field
 * throws. A read picks the typed getter from the default's runtime type, and a write picks the
 * setter from the value's type.
 */
package com.tools.box.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Property delegate backed by SharedPreferences. Despite its name it stores Boolean, Int, Long,
 * Float and String values under the given key; the default decides the type.
 */
class BooleanPreference<T>(private val key: String, private val default: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return with(preferences) {
            // A null default falls to the else branch and is read as a String.
            when (default) {
                is Boolean -> getBoolean(key, default)
                is Int -> getInt(key, default)
                is Long -> getLong(key, default)
                is Float -> getFloat(key, default)
                else -> getString(key, default as String?)
            }
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // edit() collects the single put, and apply() makes it visible in memory at once while
        // writing to disk asynchronously.
        with(preferences.edit()) {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }

    companion object {
        private lateinit var preferences: SharedPreferences

        fun init(context: Context) {
            preferences = context.getSharedPreferences("box_preference", Context.MODE_PRIVATE)
        }
    }
}
