package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import telvetor.auto.core_communication_api.ble.model.BtDevice;
import telvetor.auto.core_communication_api.ble.model.TagProperties;
import telvetor.auto.core_communication_api.net.model.NetCar;
import telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile;
import telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone;
import telvetor.auto.core_communication_api.net.model.NetCarOwner;
import telvetor.auto.core_communication_api.net.model.NetDevice;
import telvetor.auto.core_communication_api.net.model.NetEventType;
import telvetor.auto.core_communication_api.net.model.NetHistoryRoute;
import telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress;
import telvetor.auto.core_communication_api.net.model.NetNotification;
import telvetor.auto.core_communication_api.net.model.NetPhone;
import telvetor.auto.core_communication_api.net.model.NetRole;
import telvetor.auto.core_communication_api.net.model.NetSharedUser;
import telvetor.auto.core_communication_api.net.model.NetUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class RealmCoreCommunicationApiModuleMediator extends io.realm.internal.RealmProxyMediator {

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz,
                                                                  Realm realmSession,
                                                                  JSONObject json,
                                                                  boolean update) throws JSONException {
        // Rejects a null class or one outside this module's schema before any branch runs. Each
        // branch below matches one model class exactly with equals(), so a subclass never matches
        // and ends in the exception at the bottom.
        checkClass(clazz);

        // Every inline branch keeps the same order. With update set, it first looks up an existing
        // row by primary key. Only if none is found does it create a row. It then copies the
        // remaining fields that are present in the JSON. A key missing from the JSON leaves the
        // stored value unchanged, while an explicit JSON null clears a nullable field or throws
        // for a non-nullable one.
        if (clazz.equals(NetUser.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            telvetor_auto_core_communication_api_net_model_NetUserRealmProxy obj = null;
            if (update) {
                Table table = realmSession.getTable(NetUser.class);
                final RealmSchema schema = realmSession.schema;
                // The primary key of NetUser is the "singleInstance" column, not "pk". The "pk"
                // key below is an ordinary long field and is not used to find the row.
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.NetUserColumnInfo) schema.getColumnInfo(NetUser.class)).singleInstanceColKey;
                long rowIndex = Table.NO_MATCH;
                // org.json's isNull() also returns true for an absent key. So when
                // "singleInstance" is missing, no lookup happens and the create path below throws
                // for the missing key. When it is an explicit null, this class never searches for
                // a null key and always goes on to create a row.
                if (!json.isNull("singleInstance")) {
                    // getLong() accepts a JSON number or a numeric string. A non-numeric value
                    // throws JSONException before anything is written.
                    rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("singleInstance"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    // The object context is shared per thread and is read when the proxy
                    // constructor runs. It must be filled in before the new proxy is constructed
                    // so that the proxy binds to the found row.
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        // The trailing false and the empty exclude list bind to an existing row,
                        // so no default values are applied and no fields are skipped.
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NetUser.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_net_model_NetUserRealmProxy();
                    } finally {
                        // Cleared in finally so that a failure during construction does not leave
                        // this row in the shared context, where the next proxy built on this
                        // thread would pick it up.
                        holder.clear();
                    }
                }
            }
            // Reached when update is false or no row matched the key. Because of this, a call
            // without update never merges with an existing row.
            if (obj == null) {
                // Checked with has() rather than isNull(): an absent key is an error, while an
                // explicit null is passed on as a null primary key.
                if (!json.has("singleInstance")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'singleInstance'.");
                }
                if (json.isNull("singleInstance")) {
                    obj = (telvetor_auto_core_communication_api_net_model_NetUserRealmProxy) realmSession.o(NetUser.class, null, excludeFields);
                } else {
                    // This creation path reads the key with getInt(), while the lookup above used
                    // getLong().
                    obj = (telvetor_auto_core_communication_api_net_model_NetUserRealmProxy) realmSession.o(NetUser.class, json.getInt("singleInstance"), excludeFields);
                }
            }
            // Only keys present in the JSON are written. An object holding just the key leaves
            // every other field unchanged when it matches an existing row.
            if (json.has("pk")) {
                if (json.isNull("pk")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pk' to null.");
                } else {
                    obj.realmSet$pk((long) json.getLong("pk"));
                }
            }
            if (json.has("userName")) {
                if (json.isNull("userName")) {
                    obj.realmSet$userName(null);
                } else {
                    obj.realmSet$userName((String) json.getString("userName"));
                }
            }
            if (json.has("email")) {
                if (json.isNull("email")) {
                    obj.realmSet$email(null);
                } else {
                    obj.realmSet$email((String) json.getString("email"));
                }
            }
            if (json.has("phone")) {
                if (json.isNull("phone")) {
                    obj.realmSet$phone(null);
                } else {
                    obj.realmSet$phone((String) json.getString("phone"));
                }
            }
            // verified is a boxed Boolean, so an explicit null is stored rather than rejected.
            // org.json's getBoolean() also accepts the strings "true" and "false" in any case.
            if (json.has("verified")) {
                if (json.isNull("verified")) {
                    obj.realmSet$verified(null);
                } else {
                    obj.realmSet$verified((Boolean) json.getBoolean("verified"));
                }
            }
            if (json.has("firstName")) {
                if (json.isNull("firstName")) {
                    obj.realmSet$firstName(null);
                } else {
                    obj.realmSet$firstName((String) json.getString("firstName"));
                }
            }
            if (json.has("lastName")) {
                if (json.isNull("lastName")) {
                    obj.realmSet$lastName(null);
                } else {
                    obj.realmSet$lastName((String) json.getString("lastName"));
                }
            }
            if (json.has("patronymic")) {
                if (json.isNull("patronymic")) {
                    obj.realmSet$patronymic(null);
                } else {
                    obj.realmSet$patronymic((String) json.getString("patronymic"));
                }
            }
            if (json.has("gender")) {
                if (json.isNull("gender")) {
                    obj.realmSet$gender(null);
                } else {
                    obj.realmSet$gender((String) json.getString("gender"));
                }
            }
            if (json.has("birthDate")) {
                if (json.isNull("birthDate")) {
                    obj.realmSet$birthDate(null);
                } else {
                    // A date is accepted in two forms. A string is parsed by
                    // JsonUtils.stringToDate. Any other value is read as epoch milliseconds, so 0
                    // becomes the epoch and 86400000 one day later.
                    Object timestamp = json.get("birthDate");
                    if (timestamp instanceof String) {
                        obj.realmSet$birthDate(io.realm.internal.android.JsonUtils.stringToDate((String) timestamp));
                    } else {
                        obj.realmSet$birthDate(new Date(json.getLong("birthDate")));
                    }
                }
            }
            if (json.has("locale")) {
                if (json.isNull("locale")) {
                    obj.realmSet$locale(null);
                } else {
                    obj.realmSet$locale((String) json.getString("locale"));
                }
            }
            if (json.has("zoneId")) {
                if (json.isNull("zoneId")) {
                    obj.realmSet$zoneId(null);
                } else {
                    obj.realmSet$zoneId((String) json.getString("zoneId"));
                }
            }
            // clazz.cast() cannot fail here, because this branch runs only when clazz is NetUser.
            return clazz.cast(obj);
        } else if (clazz.equals(NetSharedUser.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy obj = null;
            if (update) {
                Table table = realmSession.getTable(NetSharedUser.class);
                final RealmSchema schema = realmSession.schema;
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.NetSharedUserColumnInfo) schema.getColumnInfo(NetSharedUser.class)).idColKey;
                long rowIndex = Table.NO_MATCH;
                // As with NetUser, a null or absent "id" skips the lookup. The create path then
                // throws for a missing key, or creates a row for an explicit null.
                if (!json.isNull("id")) {
                    rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NetSharedUser.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy();
                    } finally {
                        holder.clear();
                    }
                }
            }
            if (obj == null) {
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy) realmSession.o(NetSharedUser.class, null, excludeFields);
                } else {
                    // The key is read with getLong() here as in the lookup, so the value that was
                    // searched for is the same one that is created.
                    obj = (telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy) realmSession.o(NetSharedUser.class, json.getLong("id"), excludeFields);
                }
            }
            if (json.has("userFio")) {
                if (json.isNull("userFio")) {
                    obj.realmSet$userFio(null);
                } else {
                    obj.realmSet$userFio((String) json.getString("userFio"));
                }
            }
            if (json.has("userEmail")) {
                if (json.isNull("userEmail")) {
                    obj.realmSet$userEmail(null);
                } else {
                    obj.realmSet$userEmail((String) json.getString("userEmail"));
                }
            }
            // role is a boxed Integer and can hold null. getInt() truncates a fractional JSON
            // number, so 2.9 is stored as 2.
            if (json.has("role")) {
                if (json.isNull("role")) {
                    obj.realmSet$role(null);
                } else {
                    obj.realmSet$role((Integer) json.getInt("role"));
                }
            }
            // The access flags are primitive booleans. An explicit null throws
            // IllegalArgumentException part-way through, and fields already set above keep their
            // new values in the open write transaction.
            if (json.has("accessShare")) {
                if (json.isNull("accessShare")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessShare' to null.");
                } else {
                    obj.realmSet$accessShare((Boolean) json.getBoolean("accessShare"));
                }
            }
            if (json.has("accessState")) {
                if (json.isNull("accessState")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessState' to null.");
                } else {
                    obj.realmSet$accessState((Boolean) json.getBoolean("accessState"));
                }
            }
            if (json.has("accessReport")) {
                if (json.isNull("accessReport")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessReport' to null.");
                } else {
                    obj.realmSet$accessReport((Boolean) json.getBoolean("accessReport"));
                }
            }
            if (json.has("accessCommand")) {
                if (json.isNull("accessCommand")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessCommand' to null.");
                } else {
                    obj.realmSet$accessCommand((Boolean) json.getBoolean("accessCommand"));
                }
            }
            if (json.has("accessHistory")) {
                if (json.isNull("accessHistory")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessHistory' to null.");
                } else {
                    obj.realmSet$accessHistory((Boolean) json.getBoolean("accessHistory"));
                }
            }
            if (json.has("accessSettings")) {
                if (json.isNull("accessSettings")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessSettings' to null.");
                } else {
                    obj.realmSet$accessSettings((Boolean) json.getBoolean("accessSettings"));
                }
            }
            if (json.has("accessFirmware")) {
                if (json.isNull("accessFirmware")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessFirmware' to null.");
                } else {
                    obj.realmSet$accessFirmware((Boolean) json.getBoolean("accessFirmware"));
                }
            }
            if (json.has("accessLocation")) {
                if (json.isNull("accessLocation")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessLocation' to null.");
                } else {
                    obj.realmSet$accessLocation((Boolean) json.getBoolean("accessLocation"));
                }
            }
            if (json.has("accessNotification")) {
                if (json.isNull("accessNotification")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessNotification' to null.");
                } else {
                    obj.realmSet$accessNotification((Boolean) json.getBoolean("accessNotification"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(NetRole.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy obj = null;
            if (update) {
                Table table = realmSession.getTable(NetRole.class);
                final RealmSchema schema = realmSession.schema;
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.NetRoleColumnInfo) schema.getColumnInfo(NetRole.class)).idColKey;
                long rowIndex = Table.NO_MATCH;
                // Unlike most branches, NetRole looks for an existing row whose key is null. This
                // lets an object with a null "id" update that row instead of creating a second
                // one.
                if (json.isNull("id")) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NetRole.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy();
                    } finally {
                        holder.clear();
                    }
                }
            }
            if (obj == null) {
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy) realmSession.o(NetRole.class, null, excludeFields);
                } else {
                    obj = (telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy) realmSession.o(NetRole.class, json.getLong("id"), excludeFields);
                }
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) json.getString("name"));
                }
            }
            if (json.has("description")) {
                if (json.isNull("description")) {
                    obj.realmSet$description(null);
                } else {
                    obj.realmSet$description((String) json.getString("description"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(NetPhone.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            // Declared with the proxy interface type, although both assignments below produce the
            // concrete proxy class.
            telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxyInterface obj = null;
            if (update) {
                Table table = realmSession.getTable(NetPhone.class);
                final RealmSchema schema = realmSession.schema;
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.NetPhoneColumnInfo) schema.getColumnInfo(NetPhone.class)).idColKey;
                long rowIndex = Table.NO_MATCH;
                if (!json.isNull("id")) {
                    rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NetPhone.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy();
                    } finally {
                        holder.clear();
                    }
                }
            }
            if (obj == null) {
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy) realmSession.o(NetPhone.class, null, excludeFields);
                } else {
                    obj = (telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy) realmSession.o(NetPhone.class, json.getLong("id"), excludeFields);
                }
            }
            if (json.has("number")) {
                if (json.isNull("number")) {
                    obj.realmSet$number(null);
                } else {
                    obj.realmSet$number((String) json.getString("number"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(NetNotification.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy obj = null;
            if (update) {
                Table table = realmSession.getTable(NetNotification.class);
                final RealmSchema schema = realmSession.schema;
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.NetNotificationColumnInfo) schema.getColumnInfo(NetNotification.class)).idColKey;
                long rowIndex = Table.NO_MATCH;
                if (!json.isNull("id")) {
                    rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NetNotification.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy();
                    } finally {
                        holder.clear();
                    }
                }
            }
            if (obj == null) {
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy) realmSession.o(NetNotification.class, null, excludeFields);
                } else {
                    obj = (telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy) realmSession.o(NetNotification.class, json.getLong("id"), excludeFields);
                }
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) json.getString("name"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(NetHistoryRouteAddress.class)) {
            // NetHistoryRouteAddress is handed to its proxy without the update flag, so that proxy
            // decides alone how the JSON is applied.
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.createOrUpdateUsingJsonObject(realmSession, json));
        } else if (clazz.equals(NetHistoryRoute.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.expectedObjectSchemaInfo;
            // Sized for the two link and list fields that may need to be skipped when a new row is
            // created.
            final List<String> excludeFields = new ArrayList<String>(2);
            telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy obj = null;
            if (update) {
                Table table = realmSession.getTable(NetHistoryRoute.class);
                final RealmSchema schema = realmSession.schema;
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.NetHistoryRouteColumnInfo) schema.getColumnInfo(NetHistoryRoute.class)).idColKey;
                long rowIndex = Table.NO_MATCH;
                // The primary key of NetHistoryRoute is a string. A null "id" searches for the row
                // whose key is null rather than skipping the lookup.
                if (json.isNull("id")) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NetHistoryRoute.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy();
                    } finally {
                        holder.clear();
                    }
                }
            }
            // Link and list fields present in the JSON are excluded from default-value setup on a
            // new row, because they are filled in from the JSON further down. Fields that are
            // excluded but absent from the JSON do not occur, since has() gates each add.
            if (obj == null) {
                if (json.has("address")) {
                    excludeFields.add("address");
                }
                if (json.has("speeds")) {
                    excludeFields.add("speeds");
                }
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy) realmSession.o(NetHistoryRoute.class, null, excludeFields);
                } else {
                    // getString() also turns a JSON number into its text, so an id of 42 is stored
                    // and matched as "42".
                    obj = (telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy) realmSession.o(NetHistoryRoute.class, json.getString("id"), excludeFields);
                }
            }
            if (json.has("type")) {
                if (json.isNull("type")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    // type is a primitive int. An explicit null throws, while a fractional number
                    // is truncated by getInt(), for example 1.5 becomes 1.
                    obj.realmSet$type((int) json.getInt("type"));
                }
            }
            if (json.has("coordSrc")) {
                if (json.isNull("coordSrc")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coordSrc' to null.");
                } else {
                    obj.realmSet$coordSrc((int) json.getInt("coordSrc"));
                }
            }
            if (json.has("dateStart")) {
                if (json.isNull("dateStart")) {
                    obj.realmSet$dateStart(null);
                } else {
                    Object timestamp = json.get("dateStart");
                    if (timestamp instanceof String) {
                        obj.realmSet$dateStart(io.realm.internal.android.JsonUtils.stringToDate((String) timestamp));
                    } else {
                        obj.realmSet$dateStart(new Date(json.getLong("dateStart")));
                    }
                }
            }
            if (json.has("dateStop")) {
                if (json.isNull("dateStop")) {
                    obj.realmSet$dateStop(null);
                } else {
                    Object timestamp = json.get("dateStop");
                    if (timestamp instanceof String) {
                        obj.realmSet$dateStop(io.realm.internal.android.JsonUtils.stringToDate((String) timestamp));
                    } else {
                        obj.realmSet$dateStop(new Date(json.getLong("dateStop")));
                    }
                }
            }
            if (json.has("points")) {
                if (json.isNull("points")) {
                    obj.realmSet$points(null);
                } else {
                    obj.realmSet$points((String) json.getString("points"));
                }
            }
            if (json.has("distance")) {
                if (json.isNull("distance")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    // distance is stored as a float, so the double from getDouble() is narrowed.
                    // For example 0.1 keeps about seven significant digits.
                    obj.realmSet$distance((float) json.getDouble("distance"));
                }
            }
            if (json.has("speedAvg")) {
                if (json.isNull("speedAvg")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'speedAvg' to null.");
                } else {
                    obj.realmSet$speedAvg((int) json.getInt("speedAvg"));
                }
            }
            if (json.has("minSpeed")) {
                if (json.isNull("minSpeed")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minSpeed' to null.");
                } else {
                    obj.realmSet$minSpeed((int) json.getInt("minSpeed"));
                }
            }
            if (json.has("maxSpeed")) {
                if (json.isNull("maxSpeed")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxSpeed' to null.");
                } else {
                    obj.realmSet$maxSpeed((int) json.getInt("maxSpeed"));
                }
            }
            if (json.has("fuelConsumption")) {
                if (json.isNull("fuelConsumption")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fuelConsumption' to null.");
                } else {
                    obj.realmSet$fuelConsumption((float) json.getDouble("fuelConsumption"));
                }
            }
            // A nested address is created or updated by its own proxy and then linked. An explicit
            // null only unlinks it, and the address row itself is left in place.
            if (json.has("address")) {
                if (json.isNull("address")) {
                    obj.realmSet$address(null);
                } else {
                    NetHistoryRouteAddress addressObj = telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.createOrUpdateUsingJsonObject(realmSession, json.getJSONObject("address"));
                    obj.realmSet$address(addressObj);
                }
            }
            // The helper is called for every object, including ones where "speeds" is absent.
            // Whether an absent key leaves the list unchanged is decided inside ProxyUtils.
            ProxyUtils.setRealmListWithJsonObject(realmSession, obj.realmGet$speeds(), json, "speeds", update);
            if (json.has("price")) {
                if (json.isNull("price")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    obj.realmSet$price((float) json.getDouble("price"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(NetEventType.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.expectedObjectSchemaInfo;
            // One slot, for the single list field deviceModels that may be excluded from defaults
            // on a new row.
            final List<String> excludeFields = new ArrayList<String>(1);
            telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy obj = null;
            if (update) {
                Table table = realmSession.getTable(NetEventType.class);
                final RealmSchema schema = realmSession.schema;
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.NetEventTypeColumnInfo) schema.getColumnInfo(NetEventType.class)).idColKey;
                long rowIndex = Table.NO_MATCH;
                if (!json.isNull("id")) {
                    rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NetEventType.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy();
                    } finally {
                        holder.clear();
                    }
                }
            }
            if (obj == null) {
                if (json.has("deviceModels")) {
                    excludeFields.add("deviceModels");
                }
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy) realmSession.o(NetEventType.class, null, excludeFields);
                } else {
                    obj = (telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy) realmSession.o(NetEventType.class, json.getLong("id"), excludeFields);
                }
            }
            if (json.has("eid")) {
                if (json.isNull("eid")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eid' to null.");
                } else {
                    obj.realmSet$eid((long) json.getLong("eid"));
                }
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) json.getString("name"));
                }
            }
            if (json.has("order")) {
                if (json.isNull("order")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    obj.realmSet$order((int) json.getInt("order"));
                }
            }
            // Runs between "order" and "eventFilter". If "eventFilter" or "hasNotification" is
            // then null, the exception is thrown after the list has already been written.
            ProxyUtils.setRealmListWithJsonObject(realmSession, obj.realmGet$deviceModels(), json, "deviceModels", update);
            if (json.has("eventFilter")) {
                if (json.isNull("eventFilter")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFilter' to null.");
                } else {
                    obj.realmSet$eventFilter((boolean) json.getBoolean("eventFilter"));
                }
            }
            if (json.has("hasNotification")) {
                if (json.isNull("hasNotification")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasNotification' to null.");
                } else {
                    obj.realmSet$hasNotification((boolean) json.getBoolean("hasNotification"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(NetDevice.class)) {
            // NetDevice, NetCarOwner and NetCar receive the update flag, so their proxies also
            // decide between matching an existing row and creating one.
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.createOrUpdateUsingJsonObject(realmSession, json, update));
        } else if (clazz.equals(NetCarOwner.class)) {
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.createOrUpdateUsingJsonObject(realmSession, json, update));
        } else if (clazz.equals(NetCarNotificationProfilePhone.class)) {
            // NetCarNotificationProfilePhone is created without the update flag. The phone list of
            // a profile below is built through this same call.
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.createOrUpdateUsingJsonObject(realmSession, json));
        } else if (clazz.equals(NetCarNotificationProfile.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = new ArrayList<String>(2);
            // Typed as the proxy interface, as in the NetPhone branch.
            telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxyInterface obj = null;
            if (update) {
                Table table = realmSession.getTable(NetCarNotificationProfile.class);
                final RealmSchema schema = realmSession.schema;
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.NetCarNotificationProfileColumnInfo) schema.getColumnInfo(NetCarNotificationProfile.class)).idColKey;
                long rowIndex = Table.NO_MATCH;
                if (!json.isNull("id")) {
                    rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NetCarNotificationProfile.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy();
                    } finally {
                        holder.clear();
                    }
                }
            }
            if (obj == null) {
                // Both collections are excluded from defaults only when the JSON supplies them,
                // because they are rebuilt further down.
                if (json.has("phones")) {
                    excludeFields.add("phones");
                }
                if (json.has("notifications")) {
                    excludeFields.add("notifications");
                }
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy) realmSession.o(NetCarNotificationProfile.class, null, excludeFields);
                } else {
                    obj = (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy) realmSession.o(NetCarNotificationProfile.class, json.getLong("id"), excludeFields);
                }
            }
            if (json.has("importance")) {
                if (json.isNull("importance")) {
                    obj.realmSet$importance(null);
                } else {
                    obj.realmSet$importance((String) json.getString("importance"));
                }
            }
            if (json.has("is_email_allowed")) {
                if (json.isNull("is_email_allowed")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_email_allowed' to null.");
                } else {
                    obj.realmSet$is_email_allowed((boolean) json.getBoolean("is_email_allowed"));
                }
            }
            if (json.has("is_push_allowed")) {
                if (json.isNull("is_push_allowed")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_push_allowed' to null.");
                } else {
                    obj.realmSet$is_push_allowed((boolean) json.getBoolean("is_push_allowed"));
                }
            }
            // The phones list is emptied and then rebuilt in array order. An empty array leaves it
            // empty, and an explicit null sets the list to null. Removed items are only unlinked,
            // and their rows are not deleted.
            if (json.has("phones")) {
                if (json.isNull("phones")) {
                    obj.realmSet$phones(null);
                } else {
                    obj.realmGet$phones().clear();
                    JSONArray array = json.getJSONArray("phones");
                    for (int i = 0; i < array.length(); i++) {
                        // Each element must be a JSON object, because getJSONObject() throws for a
                        // number or string entry. By then the list has already been cleared.
                        NetCarNotificationProfilePhone item = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.createOrUpdateUsingJsonObject(realmSession, array.getJSONObject(i));
                        obj.realmGet$phones().add(item);
                    }
                }
            }
            // notifications goes through the shared helper, while phones above is rebuilt inline.
            // The two lists therefore do not necessarily treat missing keys and updates the same
            // way.
            ProxyUtils.setRealmListWithJsonObject(realmSession, obj.realmGet$notifications(), json, "notifications", update);
            return clazz.cast(obj);
        } else if (clazz.equals(NetCar.class)) {
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.createOrUpdateUsingJsonObject(realmSession, json, update));
        } else if (clazz.equals(TagProperties.class)) {
            // TagProperties is created without the update flag, matching the nested call in the
            // BtDevice branch below.
            return clazz.cast(telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.createOrUpdateUsingJsonObject(realmSession, json));
        } else if (clazz.equals(BtDevice.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = new ArrayList<String>(1);
            telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy obj = null;
            if (update) {
                Table table = realmSession.getTable(BtDevice.class);
                final RealmSchema schema = realmSession.schema;
                // The primary key of BtDevice is the string macAddress. The "id" field further
                // down is an ordinary long field and does not take part in the lookup.
                final long pkColumnIndex = ((telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.BtDeviceColumnInfo) schema.getColumnInfo(BtDevice.class)).macAddressColKey;
                long rowIndex = Table.NO_MATCH;
                // A null "macAddress" searches for the row whose key is null, as in NetRole and
                // NetHistoryRoute.
                if (json.isNull("macAddress")) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, json.getString("macAddress"));
                }
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext holder = BaseRealm.objectContext.get();
                    try {
                        holder.set(realmSession, table.getUncheckedRow(rowIndex), schema.getColumnInfo(BtDevice.class), false, Collections.<String> emptyList());
                        obj = new telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy();
                    } finally {
                        holder.clear();
                    }
                }
            }
            if (obj == null) {
                // Excluded only for a new row and only when the JSON carries the link, because the
                // link is set from the JSON below.
                if (json.has("tagProperties")) {
                    excludeFields.add("tagProperties");
                }
                if (!json.has("macAddress")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'macAddress'.");
                }
                if (json.isNull("macAddress")) {
                    obj = (telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy) realmSession.o(BtDevice.class, null, excludeFields);
                } else {
                    obj = (telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy) realmSession.o(BtDevice.class, json.getString("macAddress"), excludeFields);
                }
            }
            if (json.has("type")) {
                if (json.isNull("type")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    obj.realmSet$type((int) json.getInt("type"));
                }
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    obj.realmSet$id((long) json.getLong("id"));
                }
            }
            if (json.has("serial")) {
                if (json.isNull("serial")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serial' to null.");
                } else {
                    obj.realmSet$serial((long) json.getLong("serial"));
                }
            }
            if (json.has("shouldConnect")) {
                if (json.isNull("shouldConnect")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shouldConnect' to null.");
                } else {
                    obj.realmSet$shouldConnect((boolean) json.getBoolean("shouldConnect"));
                }
            }
            // A nested tagProperties object always goes through its proxy's create-or-update call,
            // whether or not this device row already existed.
            if (json.has("tagProperties")) {
                if (json.isNull("tagProperties")) {
                    obj.realmSet$tagProperties(null);
                } else {
                    TagProperties tagPropertiesObj = telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.createOrUpdateUsingJsonObject(realmSession, json.getJSONObject("tagProperties"));
                    obj.realmSet$tagProperties(tagPropertiesObj);
                }
            }
            if (json.has("userRegistrationId")) {
                if (json.isNull("userRegistrationId")) {
                    obj.realmSet$userRegistrationId(null);
                } else {
                    obj.realmSet$userRegistrationId((String) json.getString("userRegistrationId"));
                }
            }
            if (json.has("registeredOnServer")) {
                if (json.isNull("registeredOnServer")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'registeredOnServer' to null.");
                } else {
                    obj.realmSet$registeredOnServer((boolean) json.getBoolean("registeredOnServer"));
                }
            }
            if (json.has("gpsTransmit")) {
                if (json.isNull("gpsTransmit")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gpsTransmit' to null.");
                } else {
                    obj.realmSet$gpsTransmit((boolean) json.getBoolean("gpsTransmit"));
                }
            }
            return clazz.cast(obj);
        }
        // Reached only if checkClass() accepted a class that none of the branches above handles.
        throw getMissingProxyClassException(clazz);
    }

}
