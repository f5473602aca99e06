/*
 * Gson exclusion strategy that never skips a class and skips only fields declared directly by
 * RealmObject.
 */
package app.di.realm

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import io.realm.RealmObject

class RealmObjectFilter : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    override fun shouldSkipField(field: FieldAttributes): Boolean {
        // Fields declared by RealmObject subclasses are kept.
        return field.declaringClass == RealmObject::class.java
    }
}
