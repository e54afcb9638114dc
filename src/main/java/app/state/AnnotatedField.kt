/*
 * Wraps a reflected field and opens it for reading.
 */
package app.state

import annotations.Marker
import java.lang.reflect.Field

/**
 * A field found by the state scan, with its annotations; it is selected when one of them is a
 * [Marker].
 */
class AnnotatedField(val field: Field) {
    @JvmField
    var selected = false

    var annotations: List<Annotation> = emptyList()
        set(value) {
            // Here field is the backing field of annotations, not the reflected Field.
            field = value
            selected = value.any { it is Marker }
        }

    init {
        field.isAccessible = true
    }

    /**
     * Throws NoSuchElementException when no Marker is present, so check selected first.
     */
    fun annotation(): Marker = annotations.first { it is Marker } as Marker
}
