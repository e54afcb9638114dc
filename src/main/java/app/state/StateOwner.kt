/*
 * Contract for saving and restoring marked fields; the two helpers write one primitive field or
 * one collection field under its key.
 */
package app.state

import android.os.Bundle

/**
 * Saves the [annotations.Marker] fields of an object into a bundle and puts them back.
 */
interface StateOwner {
    fun saveState(bundle: Bundle, target: Any)

    fun restoreState(bundle: Bundle, target: Any)

    fun savePrimitive(bundle: Bundle, field: AnnotatedField, target: Any)

    fun saveCollection(bundle: Bundle, field: AnnotatedField, target: Any)
}
