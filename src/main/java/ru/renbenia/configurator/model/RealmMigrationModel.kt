package ru.renbenia.configurator.model

import android.content.Context
import io.realm.DynamicRealm
import io.realm.RealmMigration

class RealmMigrationModel(private val context: Context) : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Upgrade from the initial schema version
        if (oldVersion == 0L) {

            // Everything below runs only when upgrading from schema version 0.
            val schema = realm.schema

            val from = schema.get("NetCar")
            // Nothing happens unless both "NetCar" and "NetDevice" resolve to non-null schema
            // objects.
            if (from != null) {
                val to = schema.get("NetDevice")
                if (to != null) {
                    // The field names follow the NetCar.device link and NetDevice's long serial.
                    from.addRealmObjectField("device", to)
                    to.addField("serial", Long::class.javaPrimitiveType)
                }
            }
        }
    }
}
