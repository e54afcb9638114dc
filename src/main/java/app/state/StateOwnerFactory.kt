/*
 * Saves and restores an object's marked fields through an RxJava chain that runs on subscription.
 * Reflection reads only the target class's own declared fields, so superclass fields are never
 * scanned. The writers savePrimitive and saveCollection take the key from the field's Marker.
 */
package app.state

import android.os.Bundle
import androidx.constraintlayout.core.state.b_2
import androidx.constraintlayout.core.state.c_2
import io.reactivex.Observable
import values.Holder
import java.io.Serializable
import java.lang.reflect.ParameterizedType

/**
 * The [StateOwner] the activities get: scans the target's declared fields for [annotations.Marker]
 * (b_2 when saving, c_2 when restoring) and hands the selected ones to a new [StateSerializer].
 */
class StateOwnerFactory : StateOwner {

    override fun saveState(bundle: Bundle, target: Any) {
        // Fields pass a filter, a flatMap into Holder values, a second filter, toList into one
        // list and a final map, and StateSerializer then receives the result in SERIALIZE mode.
        @Suppress("UNCHECKED_CAST")
        Observable.fromArray(*target.javaClass.declaredFields)
            .filter(b_2.A)
            .flatMap(b_2.l as io.reactivex.functions.Function<Any, Holder<Any>>)
            .filter(b_2.l)
            .toList()
            .map(b_2.C)
            .subscribe(StateSerializer(this, bundle, target, StateSerializer.SERIALIZE))
    }

    override fun restoreState(bundle: Bundle, target: Any) {
        // Same chain shape with the restore-side steps and DESERIALIZE mode.
        @Suppress("UNCHECKED_CAST")
        Observable.fromArray(*target.javaClass.declaredFields)
            .filter(c_2.F)
            .flatMap(c_2.l as io.reactivex.functions.Function<Any, Holder<Any>>)
            .filter(c_2.l)
            .toList()
            .map(c_2.D)
            .subscribe(StateSerializer(this, bundle, target, StateSerializer.DESERIALIZE))
    }

    override fun savePrimitive(bundle: Bundle, field: AnnotatedField, target: Any) {
        val key = field.annotation().value
        // Field.get boxes primitives, so an int field matches Int; null and any other type write
        // nothing.
        when (val value = field.field[target]) {
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
        }
    }

    /** A collection of Boolean goes in as a boolean array (what restoring reads); others as a list. */
    override fun saveCollection(bundle: Bundle, field: AnnotatedField, target: Any) {
        val key = field.annotation().value
        val value = field.field[target] as Collection<*>?
        val type = field.field.genericType
        // Example: a List<Boolean> field becomes a boolean array, while a List<String> or a raw
        // Collection goes in as an ArrayList copy.
        if (type is ParameterizedType && type.actualTypeArguments.singleOrNull() == Boolean::class.javaObjectType) {
            // Every element must be a non-null Boolean for the cast to succeed; a null collection
            // stores null.
            bundle.putBooleanArray(key, value?.map { it as Boolean }?.toBooleanArray())
        } else {
            bundle.putSerializable(key, value?.let { ArrayList(it) } as Serializable?)
        }
    }
}
