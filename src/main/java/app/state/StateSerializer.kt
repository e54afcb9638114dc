/*
 * Copies annotated fields of a target object into a Bundle, or restores them from it, as an RxJava
 * consumer of the field list. The mode fixed at construction picks the direction for every field
 * in a call. Strings, parcelables, serializables, views and layout managers are handled here,
 * while primitives and collections are saved by the host. Dependency fields are written to a
 * nested Bundle through the host's saveState and rebuilt on restore through restoreState.
 * Reflection failures are logged with Timber instead of being thrown.
 */
package app.state

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * A mode of DESERIALIZE (0) restores fields; any other value, SERIALIZE included, saves them.
 */
class StateSerializer(
    private val host: StateOwner,
    private val bundle: Bundle,
    private val target: Any,
    private val mode: Int
) : Consumer<Any> {

    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        val fields = t as List<AnnotatedField>
        when (mode) {
            DESERIALIZE -> fields.forEach {
                if (it.annotation().deserialize) {
                    // An absent key yields null, and for plain fields that null is written into
                    // the target.
                    val fromBundle = bundle[it.annotation().value]
                    // restoreField returns its failure instead of throwing, so one bad field is
                    // logged and the rest are still restored.
                    restoreField(it, fromBundle)?.run { log(this) }
                }
            }
            else -> fields.forEach {
                if (it.annotation().serialize) {
                    serializeField(it)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreField(field: AnnotatedField, fromBundle: Any?): Exception? {
        // Fields that are not dependencies are set in place; dependencies skip to the
        // nested-Bundle path below.
        if (!field.annotation().dependency) {
            // LayoutManager and TextView fields: a TextView gets its saved text back, a LayoutManager
            // its saved state
            if (RecyclerView.LayoutManager::class.java.isAssignableFrom(field.field.type) || TextView::class.java.isAssignableFrom(field.field.type)) {
                if (TextView::class.java.isAssignableFrom(field.field.type)) {
                    // set the saved text on the existing view
                    try {
                        // The existing view is updated rather than replaced, and text is only
                        // applied when the saved value is a String.
                        val value = field.field.get(target)
                        if (value != null) {
                            field.field.isAccessible = true
                            if (value is TextView && fromBundle is String) {
                                value.text = fromBundle
                            }
                        }
                    } catch (e: IllegalAccessException) {
                        return e
                    }
                } else if (fromBundle is Parcelable) {
                    (field.field.get(target) as? RecyclerView.LayoutManager)?.onRestoreInstanceState(fromBundle)
                }
                // Returns null even when nothing was applied, such as a null view or a missing
                // saved state.
                return null
            }

            else if (Collection::class.java.isAssignableFrom(field.field.type)) {

                // The generic type is read because the erased field.type cannot show the element
                // type.
                val type = field.field.genericType

                if (type is ParameterizedType
                && type.actualTypeArguments.size == 1) {
                    val elementType = type.actualTypeArguments.first() as Class<*>
                    val key = field.annotation().value

                    // Only Boolean elements are restored here; other element types fall through to
                    // the direct assignment below.
                    if (Boolean::class.javaObjectType.isAssignableFrom(elementType)) {
                        val value = bundle.getBooleanArray(key)
                        try {
                            field.field.isAccessible = true
                            // The boolean array becomes a List<Boolean>, and a missing key writes
                            // null.
                            field.field.set(target, value?.toList())
                        } catch (e: IllegalAccessException) {
                            return e
                        }

                        return null
                    }
                } else {
                    // Collections that are not parameterized, or that take more than one type
                    // argument, are left unchanged.
                    return null
                }
            }

            // Fallback: the raw bundle value is assigned as is.
            try {
                field.field.isAccessible = true
                field.field[target] = fromBundle
            } catch (e: IllegalAccessException) {
                return e
            }

            return null
        }

        val bundleKey = field.annotation().value

        // No nested Bundle means the dependency was null when saved (serializeField skips it), so
        // the field keeps its current value.
        val nestedBundle = bundle.getBundle(bundleKey) ?: return null

        // pick the no-arg constructor of the field's type
        var constructor: Constructor<*>? = null
        // Takes the first no-arg constructor; null when the type declares none.
        for (c in field.field.type.declaredConstructors) {
            if (c.genericParameterTypes.isEmpty()) {
                constructor = c
                break
            }
        }

        try {

            if (constructor != null) {

                constructor.isAccessible = true
                // The new instance is stored in the field first, then the host fills it from the
                // nested Bundle.
                val instance = constructor.newInstance()

                field.field.isAccessible = true
                field.field[target] = instance

                host.restoreState(nestedBundle, instance)
            } else {
                // Thrown only to reach the catch below, so a missing constructor is returned and
                // logged like the other errors.
                throw InstantiationException("Empty constructor is Required for class ${field.field.type.name}")
            }

        } catch (e: InstantiationException) {
            return e
        } catch (e: InvocationTargetException) {
            return e
        } catch (e: IllegalAccessException) {
            return e
        }

        return null
    }

    companion object {
        const val SERIALIZE = 1
        const val DESERIALIZE = 0
    }

    private fun serializeField(field: AnnotatedField) {
        val type = field.field.type
        val key = field.annotation().value

        field.field.isAccessible = true

        try {

            // The first matching branch wins, so order matters: String comes before Serializable,
            // so strings go through putString.
            if (field.field.type.isPrimitive) {
                host.savePrimitive(this.bundle, field, target)
            } else if (String::class.java.isAssignableFrom(type)) {
                val value = field.field[target] as? String?
                bundle.putString(key, value)
            } else if (Parcelable::class.java.isAssignableFrom(type)) {
                val value = field.field[target]
                bundle.putParcelable(key, value as? Parcelable)
            } else if (Collection::class.java.isAssignableFrom(type)) {
                host.saveCollection(this.bundle, field, target)
            } else if (Serializable::class.java.isAssignableFrom(type)) {
                val value = field.field[target]
                bundle.putSerializable(key, value as? Serializable)
            } else if (RecyclerView.LayoutManager::class.java.isAssignableFrom(type)) {
                val layoutManager = field.field[target] as? RecyclerView.LayoutManager?
                bundle.putParcelable(key, layoutManager?.onSaveInstanceState())
            } else if (TextView::class.java.isAssignableFrom(type)) {
                val value = field.field[target] as? TextView?
                bundle.putString(key, value?.text.toString())
            } else if (field.annotation().dependency) {
                val value = field.field[target]
                if (value != null) {
                    val valueBundle = Bundle()
                    host.saveState(valueBundle, value)
                    // Uses the same key that restoreField passes to getBundle.
                    this.bundle.putBundle(field.annotation().value, valueBundle)
                }
            }

        } catch (e: IllegalAccessException) {
            log(e)
        }
    }

    private fun log(e: Exception) {
        // Timber's tag applies only to the next log call, so it is set right before w.
        val logger = Timber.Forest
        logger.tag("StateSerializer")
        logger.w(e)
    }
}
