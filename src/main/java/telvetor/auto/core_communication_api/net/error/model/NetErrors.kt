/*
 * Holds a map from field name to errors and flattens its values into newline-joined text, either
 * for every field or for one named field.
 */
package telvetor.auto.core_communication_api.net.error.model

class NetErrors : HashMap<String, Any>() {
    val allErrors: String?
        get() {
            var errors: String? = null
            // Entries come in HashMap order. The "detail" value must be a String, other values
            // count only as lists of strings, and anything else is skipped.
            for (field in this.entries) {
                if (field.key == "detail") {
                    errors = errors?.plus("\n" + field.value as String) ?: field.value as String
                } else {
                    errors = convertItToString(errors, field.value)
                }
            }
            return errors
        }

    val nonFieldErrors: String?
        get() = getFieldErrors("non_field_errors")

    fun getFieldErrors(field: String): String? {
        val value = this.get(field)
        return value?.let { convertItToString(null, it) }
    }

    private fun convertItToString(initial: String?, value: Any): String? {
        var errors = initial
        // Starting from null, the list ["a", 1, "b"] gives "a\nb".
        if (value is ArrayList<*>) {
            for (error in value) {
                if (error is String) {
                    errors = errors?.plus("\n" + error) ?: error
                }
            }
        }
        return errors
    }
}
