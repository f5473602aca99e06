package ru.renbenia.configurator.model

import android.content.Context
import io.realm.DynamicRealm
import io.realm.RealmMigration

class RealmMigrationModel(private val context: Context) : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Upgrade from the initial schema version
        if (oldVersion == 0L) {

            // Everything below runs only when upgrading from schema version 0.
            val schema = realm.o

            val from = schema.d("NetCar")
            // Nothing happens unless both "NetCar" and "NetDevice" resolve to non-null schema
            // objects.
            if (from != null) {
                val to = schema.d("NetDevice")
                if (to != null) {
                    from.b(to)
                    to.a(Long::class.javaPrimitiveType)
                }
            }
        }
    }
}
