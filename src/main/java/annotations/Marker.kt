package annotations

/**
 * Marks a field whose value is kept across recreation: [value] is its bundle key, [serialize] and
 * [deserialize] choose the directions, and a [dependency] is saved as a nested bundle of its own
 * marked fields.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Marker(
    val value: String,
    val serialize: Boolean = true,
    val deserialize: Boolean = true,
    val dependency: Boolean = false
)
