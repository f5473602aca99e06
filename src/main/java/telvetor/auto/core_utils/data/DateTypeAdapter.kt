/*
 * Gson adapter that converts java.util.Date to and from JSON strings. Writing always uses one
 * fixed UTC pattern, and a null date is written as the current time. Reading tries each pattern of
 * DATE_FORMATS in order, in UTC, and returns the first that parses, so the order of that list
 * decides which pattern wins when several match.
 */
package telvetor.auto.core_utils.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

	@Synchronized
	override fun serialize(
		date: Date?, type: Type, jsonSerializationContext: JsonSerializationContext
	): JsonElement {
		// SimpleDateFormat is not thread-safe, so formatting runs under a lock on the shared
		// instance.
		synchronized(dateFormat) {
			val dateFormatAsString = dateFormat.format(date ?: Date())
			return JsonPrimitive(dateFormatAsString)
		}
	}

	@Synchronized
	override fun deserialize(
		jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext
	): Date {
		// Example: "2021-03-04T05:06:07.123456+02:00" is first trimmed to
		// "2021-03-04T05:06:07.123+02:00" and then matches the first pattern.
		for (format in DATE_FORMATS) {
			try {
				val sdf = SimpleDateFormat(format, Locale.US)
				sdf.timeZone = TimeZone.getTimeZone("UTC")
				// SimpleDateFormat reads every fraction digit as milliseconds, so digits past the
				// third (microseconds) are cut off first.
				return sdf.parse(jsonElement.asString.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
			} catch (e: ParseException) {
				// try the next format
			}

		}
		// This is reached only when no pattern parsed, and the message lists every supported
		// pattern.
		throw JsonParseException(
			"""
	Unparseable date: "${jsonElement.asString}". Supported formats: 
	${DATE_FORMATS.contentToString()}
	""".trimIndent())
	}

	companion object {
		private val DATE_FORMATS = arrayOf(
			"yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
			"yyyy-MM-dd'T'HH:mm:ss.SSSZ",
			"yyyy-MM-dd'T'HH:mm:ssZ",
			"yyyy-MM-dd'T'HH:mm:ss",
			"yyyy-MM-dd",
			"EEE MMM dd HH:mm:ss z yyyy",
			"HH:mm:ss",
			"MM/dd/yyyy HH:mm:ss aaa",
			"yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
			"yyyy-MM-dd'T'HH:mm:ss.SSSSSSS",
			"yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'",
			"MMM d',' yyyy H:mm:ss a")
	}

	/**
	 * Output always uses the fourth pattern, in UTC, without a zone suffix.
	 */
	private val dateFormat: DateFormat = SimpleDateFormat(DATE_FORMATS[3],Locale.US).apply {
		timeZone = TimeZone.getTimeZone("UTC")
	}
}
