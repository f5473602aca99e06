package app.di.realm

import io.realm.RealmObject

/**
 * Field filter used to skip fields declared by RealmObject itself.
 */
class RealmObjectFilter : m2.a_2 {
    override fun a() {
    }

    override fun b(field: m2.b_2): Boolean {
        // Matches only fields declared directly on RealmObject, not on its subclasses.
        return field.a.declaringClass == RealmObject::class.java
    }
}
