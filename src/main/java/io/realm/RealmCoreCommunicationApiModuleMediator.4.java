package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;
import java.util.Date;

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

/**
 * Realm module whose mediator turns one JSON object from a JsonReader into a managed model
 * instance, one branch per model class. Classes that are not matched fall through to the
 * missing-proxy exception at the end.
 */
@RealmModule
class RealmCoreCommunicationApiModuleMediator extends RealmProxyMediator {

    /**
     * The reader must sit just before the object's opening brace; each inline branch consumes
     * exactly one object, through its closing brace. The caller must be able to write to the
     * realm, since the object is handed to realm.n at the end.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // The class is checked before any token is read, so an unsupported class fails without
        // consuming input from the reader.
        RealmProxyMediator.checkClass(clazz);

        // The inline branches follow one pattern. The object is built unmanaged, each named field
        // is read, and the object is handed to realm.n only after the whole object has been
        // consumed. If an exception is thrown partway, the reader is left inside the object and
        // nothing has been passed to realm.n.
        if (clazz.equals(NetUser.class)) {
            // schemaInfo is fetched but never read in this branch.
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.getExpectedObjectSchemaInfo();
            NetUser obj = new NetUser();
            // This flag records only that the primary-key name appeared. A later check uses it to
            // reject objects that lack the key.
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            // Field order in the JSON does not matter. If a name repeats, the later value
            // overwrites the earlier one, because each pass simply calls the setter again.
            while (reader.hasNext()) {
                String name = reader.nextName();
                // For NetUser the primary key is 'singleInstance', not 'pk'. A JSON object that
                // carries only 'pk' is rejected after endObject.
                if (name.equals("singleInstance")) {
                    if (reader.peek() == JsonToken.NULL) {
                        // For primitive fields an explicit JSON null is an error. A field that is
                        // simply absent keeps the default that the NetUser constructor sets.
                        throw t0_2.a(reader, "Trying to set non-nullable field 'singleInstance' to null.");
                    } else {
                        // nextInt throws if the number does not fit in an int or has a fractional
                        // part. For example, 3000000000 or 1.5 both fail here.
                        obj.realmSet$singleInstance((int) reader.nextInt());
                    }
                    // This flag is set only after a successful read. A null key throws before this
                    // line, so it never counts as present.
                    jsonHasPrimaryKey = true;
                } else if (name.equals("pk")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'pk' to null.");
                    } else {
                        obj.realmSet$pk((long) reader.nextLong());
                    }
                } else if (name.equals("userName")) {
                    // For nullable String fields, JSON null is consumed with skipValue and stored
                    // as an explicit null. This overwrites any value set earlier in the same
                    // object.
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$userName((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$userName(null);
                    }
                } else if (name.equals("email")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$email((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$email(null);
                    }
                } else if (name.equals("phone")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$phone((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$phone(null);
                    }
                } else if (name.equals("verified")) {
                    if (reader.peek() != JsonToken.NULL) {
                        // nextBoolean accepts only a JSON boolean. A quoted "true" throws rather
                        // than being coerced.
                        obj.realmSet$verified((Boolean) reader.nextBoolean());
                    } else {
                        reader.skipValue();
                        obj.realmSet$verified(null);
                    }
                } else if (name.equals("firstName")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$firstName((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$firstName(null);
                    }
                } else if (name.equals("lastName")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$lastName((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$lastName(null);
                    }
                } else if (name.equals("patronymic")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$patronymic((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$patronymic(null);
                    }
                } else if (name.equals("gender")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$gender((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$gender(null);
                    }
                } else if (name.equals("birthDate")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$birthDate(null);
                    } else if (reader.peek() == JsonToken.NUMBER) {
                        long timestamp = reader.nextLong();
                        // A negative timestamp is consumed but never stored, so the field keeps
                        // its prior value. For example, -1 or -5000 leaves birthDate unset, while
                        // 0 becomes the epoch.
                        if (timestamp > -1) {
                            obj.realmSet$birthDate(new Date(timestamp));
                        }
                    } else {
                        // Non-number, non-null tokens go through nextString. A boolean, object or
                        // array here therefore throws instead of being skipped.
                        obj.realmSet$birthDate(io.realm.internal.android.JsonUtils.stringToDate(reader.nextString()));
                    }
                } else if (name.equals("locale")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$locale((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$locale(null);
                    }
                } else if (name.equals("zoneId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$zoneId((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$zoneId(null);
                    }
                } else {
                    // Unknown names are skipped along with their whole value, nested or not, so
                    // extra server fields are ignored.
                    reader.skipValue();
                }
            }
            // endObject must run before the key check and before realm.n. This leaves the reader
            // positioned after the object even when the caller goes on to read siblings.
            reader.endObject();
            // The key check comes after the whole object has been read, so a missing key is
            // reported only once the stream has been consumed.
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'singleInstance'.");
            }
            // Only the unmanaged obj is passed to realm.n. What comes back is cast to the
            // requested class, so realm.n is expected to return an instance of that class.
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(NetSharedUser.class)) {
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.getExpectedObjectSchemaInfo();
            NetSharedUser obj = new NetSharedUser();
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("id")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'id' to null.");
                    } else {
                        obj.realmSet$id((long) reader.nextLong());
                    }
                    jsonHasPrimaryKey = true;
                } else if (name.equals("userFio")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$userFio((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$userFio(null);
                    }
                } else if (name.equals("userEmail")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$userEmail((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$userEmail(null);
                    }
                } else if (name.equals("role")) {
                    if (reader.peek() != JsonToken.NULL) {
                        // role is a boxed Integer here, so null is allowed, unlike the primitive
                        // access flags that follow.
                        obj.realmSet$role((Integer) reader.nextInt());
                    } else {
                        reader.skipValue();
                        obj.realmSet$role(null);
                    }
                } else if (name.equals("accessShare")) {
                    // All access* flags are non-nullable booleans. A null for any one of them
                    // aborts the whole object.
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessShare' to null.");
                    } else {
                        obj.realmSet$accessShare((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessState")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessState' to null.");
                    } else {
                        obj.realmSet$accessState((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessReport")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessReport' to null.");
                    } else {
                        obj.realmSet$accessReport((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessCommand")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessCommand' to null.");
                    } else {
                        obj.realmSet$accessCommand((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessHistory")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessHistory' to null.");
                    } else {
                        obj.realmSet$accessHistory((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessSettings")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessSettings' to null.");
                    } else {
                        obj.realmSet$accessSettings((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessFirmware")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessFirmware' to null.");
                    } else {
                        obj.realmSet$accessFirmware((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessLocation")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessLocation' to null.");
                    } else {
                        obj.realmSet$accessLocation((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessNotification")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessNotification' to null.");
                    } else {
                        obj.realmSet$accessNotification((boolean) reader.nextBoolean());
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(NetRole.class)) {
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.getExpectedObjectSchemaInfo();
            NetRole obj = new NetRole();
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("id")) {
                    // A null id still sets jsonHasPrimaryKey below. An object with "id": null
                    // therefore passes the key check and reaches realm.n with a null key.
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$id((Long) reader.nextLong());
                    } else {
                        reader.skipValue();
                        obj.realmSet$id(null);
                    }
                    // This flag is set for both the null and non-null paths because it sits
                    // outside the if/else.
                    jsonHasPrimaryKey = true;
                } else if (name.equals("name")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$name((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$name(null);
                    }
                } else if (name.equals("description")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$description((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$description(null);
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(NetPhone.class)) {
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.getExpectedObjectSchemaInfo();
            NetPhone obj = new NetPhone();
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("id")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'id' to null.");
                    } else {
                        obj.realmSet$id((long) reader.nextLong());
                    }
                    jsonHasPrimaryKey = true;
                } else if (name.equals("number")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$number((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$number(null);
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(NetNotification.class)) {
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.getExpectedObjectSchemaInfo();
            NetNotification obj = new NetNotification();
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("id")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'id' to null.");
                    } else {
                        obj.realmSet$id((long) reader.nextLong());
                    }
                    jsonHasPrimaryKey = true;
                } else if (name.equals("name")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$name((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$name(null);
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(NetHistoryRouteAddress.class)) {
            // NetHistoryRouteAddress is not parsed inline. The whole object, including its key
            // handling, is delegated to its proxy's createUsingJsonStream.
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NetHistoryRoute.class)) {
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.getExpectedObjectSchemaInfo();
            NetHistoryRoute obj = new NetHistoryRoute();
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // NetHistoryRoute has a String primary key that accepts null. As with NetRole,
                // "id": null still counts as the key being present.
                if (name.equals("id")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$id((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$id(null);
                    }
                    jsonHasPrimaryKey = true;
                } else if (name.equals("type")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'type' to null.");
                    } else {
                        obj.realmSet$type((int) reader.nextInt());
                    }
                } else if (name.equals("coordSrc")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'coordSrc' to null.");
                    } else {
                        obj.realmSet$coordSrc((int) reader.nextInt());
                    }
                } else if (name.equals("dateStart")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$dateStart(null);
                    } else if (reader.peek() == JsonToken.NUMBER) {
                        long timestamp = reader.nextLong();
                        // This is the same negative-timestamp rule as birthDate. Negative epoch
                        // values leave dateStart unset rather than storing a pre-1970 date.
                        if (timestamp > -1) {
                            obj.realmSet$dateStart(new Date(timestamp));
                        }
                    } else {
                        obj.realmSet$dateStart(io.realm.internal.android.JsonUtils.stringToDate(reader.nextString()));
                    }
                } else if (name.equals("dateStop")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$dateStop(null);
                    } else if (reader.peek() == JsonToken.NUMBER) {
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            obj.realmSet$dateStop(new Date(timestamp));
                        }
                    } else {
                        obj.realmSet$dateStop(io.realm.internal.android.JsonUtils.stringToDate(reader.nextString()));
                    }
                } else if (name.equals("points")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$points((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$points(null);
                    }
                } else if (name.equals("distance")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'distance' to null.");
                    } else {
                        // distance is read as a double and narrowed to float, which can lose
                        // precision. For example, 0.1 is stored as the nearest float, about
                        // 0.100000001.
                        obj.realmSet$distance((float) reader.nextDouble());
                    }
                } else if (name.equals("speedAvg")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'speedAvg' to null.");
                    } else {
                        obj.realmSet$speedAvg((int) reader.nextInt());
                    }
                } else if (name.equals("minSpeed")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'minSpeed' to null.");
                    } else {
                        obj.realmSet$minSpeed((int) reader.nextInt());
                    }
                } else if (name.equals("maxSpeed")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'maxSpeed' to null.");
                    } else {
                        obj.realmSet$maxSpeed((int) reader.nextInt());
                    }
                } else if (name.equals("fuelConsumption")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'fuelConsumption' to null.");
                    } else {
                        obj.realmSet$fuelConsumption((float) reader.nextDouble());
                    }
                } else if (name.equals("address")) {
                    // The nested address is created through its proxy during parsing. So it is
                    // built before the parent route is passed to realm.n, even if the parent later
                    // fails the key check.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$address(null);
                    } else {
                        obj.realmSet$address(telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.createUsingJsonStream(realm, reader));
                    }
                } else if (name.equals("speeds")) {
                    // Unlike the scalar fields, 'speeds' has no null branch here. ProxyUtils
                    // handles whatever token appears, including JSON null.
                    obj.realmSet$speeds(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
                } else if (name.equals("price")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'price' to null.");
                    } else {
                        obj.realmSet$price((float) reader.nextDouble());
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(NetEventType.class)) {
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.getExpectedObjectSchemaInfo();
            NetEventType obj = new NetEventType();
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("id")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'id' to null.");
                    } else {
                        obj.realmSet$id((long) reader.nextLong());
                    }
                    jsonHasPrimaryKey = true;
                } else if (name.equals("eid")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'eid' to null.");
                    } else {
                        obj.realmSet$eid((long) reader.nextLong());
                    }
                } else if (name.equals("name")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$name((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$name(null);
                    }
                } else if (name.equals("order")) {
                    // 'order' is a non-nullable int. A missing field keeps the constructor
                    // default, but an explicit null throws.
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'order' to null.");
                    } else {
                        obj.realmSet$order((int) reader.nextInt());
                    }
                } else if (name.equals("deviceModels")) {
                    // deviceModels is read like speeds: a list of Integers built entirely by
                    // ProxyUtils.
                    obj.realmSet$deviceModels(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
                } else if (name.equals("eventFilter")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'eventFilter' to null.");
                    } else {
                        obj.realmSet$eventFilter((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("hasNotification")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'hasNotification' to null.");
                    } else {
                        obj.realmSet$hasNotification((boolean) reader.nextBoolean());
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(NetDevice.class)) {
            // NetDevice, NetCarOwner and NetCarNotificationProfilePhone are fully handled by their
            // proxies, so their key and null rules live there.
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NetCarOwner.class)) {
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NetCarNotificationProfilePhone.class)) {
            return clazz.cast(telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NetCarNotificationProfile.class)) {
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy
                .getExpectedObjectSchemaInfo();
            NetCarNotificationProfile obj = new NetCarNotificationProfile();
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("id")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'id' to null.");
                    } else {
                        obj.realmSet$id((long) reader.nextLong());
                    }
                    jsonHasPrimaryKey = true;
                } else if (name.equals("importance")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$importance((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$importance(null);
                    }
                } else if (name.equals("is_email_allowed")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'is_email_allowed' to null.");
                    } else {
                        obj.realmSet$is_email_allowed((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("is_push_allowed")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'is_push_allowed' to null.");
                    } else {
                        obj.realmSet$is_push_allowed((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("phones")) {
                    // phones can be null, which clears the list. Otherwise the list is replaced,
                    // not merged, so any earlier 'phones' entry in the same object is discarded.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$phones(null);
                    } else {
                        obj.realmSet$phones(new RealmList<NetCarNotificationProfilePhone>());
                        reader.beginArray();
                        // Each array element must be a JSON object that the phone proxy can
                        // consume. Every phone is created during parsing, before the profile
                        // itself reaches realm.n.
                        while (reader.hasNext()) {
                            NetCarNotificationProfilePhone item = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy
                                .createUsingJsonStream(realm, reader);
                            // Items are added through the getter, so this relies on the list set
                            // just above being the instance the getter returns.
                            obj.realmGet$phones().add(item);
                        }
                        reader.endArray();
                    }
                } else if (name.equals("notifications")) {
                    // notifications is a list of Longs parsed by ProxyUtils, which also handles a
                    // null token for it.
                    obj.realmSet$notifications(ProxyUtils.createRealmListWithJsonStream(Long.class, reader));
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(NetCar.class)) {
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.getExpectedObjectSchemaInfo();
            NetCar obj = new NetCar();
            boolean jsonHasPrimaryKey = false;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("id")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'id' to null.");
                    } else {
                        obj.realmSet$id((long) reader.nextLong());
                    }
                    jsonHasPrimaryKey = true;
                } else if (name.equals("role")) {
                    // role on NetCar is nullable, like on NetSharedUser. The access flags further
                    // down are not.
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$role((Integer) reader.nextInt());
                    } else {
                        reader.skipValue();
                        obj.realmSet$role(null);
                    }
                } else if (name.equals("registrationId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$registrationId((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$registrationId(null);
                    }
                } else if (name.equals("registrationCertificateId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$registrationCertificateId((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$registrationCertificateId(null);
                    }
                } else if (name.equals("name")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$name((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$name(null);
                    }
                } else if (name.equals("vin")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$vin((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$vin(null);
                    }
                } else if (name.equals("isVinEditable")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'isVinEditable' to null.");
                    } else {
                        obj.realmSet$isVinEditable((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("photo")) {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$photo((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$photo(null);
                    }
                } else if (name.equals("odometer")) {
                    // odometer is a boxed Integer and accepts null, whereas fuelTankCapacity below
                    // is a primitive int and does not.
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$odometer((Integer) reader.nextInt());
                    } else {
                        reader.skipValue();
                        obj.realmSet$odometer(null);
                    }
                } else if (name.equals("owner")) {
                    // Like 'device', 'owner' is created through its proxy while the car is still
                    // being parsed. A later failure in the car therefore does not undo the work
                    // already done in that proxy call.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$owner(null);
                    } else {
                        obj.realmSet$owner(telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.createUsingJsonStream(realm, reader));
                    }
                } else if (name.equals("fuelType")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'fuelType' to null.");
                    } else {
                        obj.realmSet$fuelType((int) reader.nextInt());
                    }
                } else if (name.equals("accessShare")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessShare' to null.");
                    } else {
                        obj.realmSet$accessShare((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessState")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessState' to null.");
                    } else {
                        obj.realmSet$accessState((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessReport")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessReport' to null.");
                    } else {
                        obj.realmSet$accessReport((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessCommand")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessCommand' to null.");
                    } else {
                        obj.realmSet$accessCommand((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessHistory")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessHistory' to null.");
                    } else {
                        obj.realmSet$accessHistory((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessSettings")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessSettings' to null.");
                    } else {
                        obj.realmSet$accessSettings((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessFirmware")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessFirmware' to null.");
                    } else {
                        obj.realmSet$accessFirmware((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessLocation")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessLocation' to null.");
                    } else {
                        obj.realmSet$accessLocation((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("accessNotification")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'accessNotification' to null.");
                    } else {
                        obj.realmSet$accessNotification((boolean) reader.nextBoolean());
                    }
                } else if (name.equals("fuelTankCapacity")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'fuelTankCapacity' to null.");
                    } else {
                        obj.realmSet$fuelTankCapacity((int) reader.nextInt());
                    }
                } else if (name.equals("fuelPercentA")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'fuelPercentA' to null.");
                    } else {
                        // Both fuel percentages are narrowed from double to float, just like
                        // distance and price.
                        obj.realmSet$fuelPercentA((float) reader.nextDouble());
                    }
                } else if (name.equals("fuelPercentB")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'fuelPercentB' to null.");
                    } else {
                        obj.realmSet$fuelPercentB((float) reader.nextDouble());
                    }
                } else if (name.equals("bodyStyle")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'bodyStyle' to null.");
                    } else {
                        obj.realmSet$bodyStyle((int) reader.nextInt());
                    }
                } else if (name.equals("bodyColor")) {
                    if (reader.peek() == JsonToken.NULL) {
                        throw t0_2.a(reader, "Trying to set non-nullable field 'bodyColor' to null.");
                    } else {
                        obj.realmSet$bodyColor((int) reader.nextInt());
                    }
                } else if (name.equals("device")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$device(null);
                    } else {
                        obj.realmSet$device(telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.createUsingJsonStream(realm, reader));
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            return clazz.cast(realm.n(obj));
        } else if (clazz.equals(TagProperties.class)) {
            // The BLE models TagProperties and BtDevice are delegated wholesale to their proxies.
            return clazz.cast(telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BtDevice.class)) {
            return clazz.cast(telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached only for a class that passed checkClass but has no branch here, so a new
            // model added to the module needs a branch in this method.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
