/*
 * Holds a server error whose detail may be one string or a JSON array of strings, plus an optional
 * non_field_errors list, and renders them as one text. getErrorMassage builds on
 * getDetailAsString, and ErrorUtil reads both after Gson fills the fields.
 */
package telvetor.auto.core_communication_api.net.error.base

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

import telvetor.auto.core_utils.data.asStringFieldOrNull

import com.google.gson.JsonElement

open class BaseError(
        var detail: JsonElement? = null,
        @SerializedName("non_field_errors") @JvmField var nonFieldErrors: Array<String>? = null
) {
    /**
     * [getDetailAsString] and [getErrorMassage] under the property names the screens read them by.
     */
    val detailAsString: String?
        @JvmName("detailAsStringValue") get() = getDetailAsString()
    val errorMassage: String?
        @JvmName("errorMassageValue") get() = getErrorMassage()

    /*
    * <pre>
    *    Examples:
    *      "Simple text of error"
    *      ["err1", "err2", ...]
    * </pre>
    *
    * @return null if no detail
    */
    fun getDetailAsString(): String? {
        if (detail == null) {
            return null
        } else if (!detail!!.isJsonArray) {
            return detail!!.asString
        } else {
            // An array detail becomes one line per element, trimmed at both ends, so ["a","b"]
            // gives "a\nb".
            val arr = detail!!.asJsonArray
            val concatenatedText = StringBuilder()
            for (el in arr) {
                concatenatedText.append(el.asString)
                concatenatedText.append("\n")
            }
            return concatenatedText.toString().trim { it <= ' ' }
        }
    }

    fun getErrorMassage(): String? {
        // The detail comes first and the non-field text follows after a newline. With no detail,
        // the non-field text alone is returned.
        return getDetailAsString()?.plus(nonFieldErrors.asStringFieldOrNull()?.let { "\n" + it } ?: "") ?: nonFieldErrors.asStringFieldOrNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseError

        if (detail != other.detail) return false
        // != would compare the arrays by reference, so contentEquals is used here, and hashCode
        // uses contentHashCode to stay consistent with it.
        if (!nonFieldErrors.contentEquals(other.nonFieldErrors)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = detail?.hashCode() ?: 0
        result = 31 * result + nonFieldErrors.contentHashCode()
        return result
    }
}
