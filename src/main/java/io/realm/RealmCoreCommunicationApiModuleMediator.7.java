package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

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

@RealmModule
class RealmCoreCommunicationApiModuleMediator extends RealmProxyMediator {

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Maps each object already written in this call to its row key. It stops the same object
        // from being written twice and lets link fields point at a row that was already written.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection writes nothing and returns.
        if (iterator.hasNext()) {
            // access the first element to figure out the clazz.
            RealmModel object = iterator.next();
            // Only the first element decides the class. Every later element is cast to that class,
            // so a mixed collection fails with a ClassCastException partway through, after earlier
            // rows are written.
            Class clazz;
            if (object instanceof RealmObjectProxy) {
                // Managed objects are generated proxy subclasses of the model class, so the
                // superclass is the model class used for dispatch below.
                clazz = object.getClass().getSuperclass();
            } else {
                clazz = object.getClass();
            }
            // The first element goes through the per-class proxy, which records it in the cache.
            // The loops below handle the rest of the iterator inline.
            if (clazz.equals(NetUser.class)) {
                telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.insertOrUpdate(realm, (NetUser) object, cache);
            } else if (clazz.equals(NetSharedUser.class)) {
                telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.insertOrUpdate(realm, (NetSharedUser) object, cache);
            } else if (clazz.equals(NetRole.class)) {
                telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.insertOrUpdate(realm, (NetRole) object, cache);
            } else if (clazz.equals(NetPhone.class)) {
                telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.insertOrUpdate(realm, (NetPhone) object, cache);
            } else if (clazz.equals(NetNotification.class)) {
                telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.insertOrUpdate(realm, (NetNotification) object, cache);
            } else if (clazz.equals(NetHistoryRouteAddress.class)) {
                telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.insertOrUpdate(realm, (NetHistoryRouteAddress) object, cache);
            } else if (clazz.equals(NetHistoryRoute.class)) {
                telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.insertOrUpdate(realm, (NetHistoryRoute) object, cache);
            } else if (clazz.equals(NetEventType.class)) {
                telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.insertOrUpdate(realm, (NetEventType) object, cache);
            } else if (clazz.equals(NetDevice.class)) {
                telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.insertOrUpdate(realm, (NetDevice) object, cache);
            } else if (clazz.equals(NetCarOwner.class)) {
                telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.insertOrUpdate(realm, (NetCarOwner) object, cache);
            } else if (clazz.equals(NetCarNotificationProfilePhone.class)) {
                telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.insertOrUpdate(realm, (NetCarNotificationProfilePhone) object, cache);
            } else if (clazz.equals(NetCarNotificationProfile.class)) {
                telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.insertOrUpdate(realm, (NetCarNotificationProfile) object, cache);
            } else if (clazz.equals(NetCar.class)) {
                telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.insertOrUpdate(realm, (NetCar) object, cache);
            } else if (clazz.equals(TagProperties.class)) {
                telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.insertOrUpdate(realm, (TagProperties) object, cache);
            } else if (clazz.equals(BtDevice.class)) {
                telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.insertOrUpdate(realm, (BtDevice) object, cache);
            } else {
                // Thrown for any class this module has no proxy for. Nothing has been written at
                // that point.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // The per-class loops continue from the same iterator, so the first element is not
            // visited again.
            if (iterator.hasNext()) {
                if (clazz.equals(NetUser.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetUser.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.NetUserColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.NetUserColumnInfo) realm.schema.getColumnInfo(NetUser.class);
                    // The primary key of this table is the singleInstance column. pk is an
                    // ordinary long column and is written later like any other field.
                    long pkColumnIndex = columnInfo.singleInstanceIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetUser user = (NetUser) iterator.next();
                        // An object that appears more than once, or that was already written as a
                        // link target, is written only once. Later copies are skipped.
                        if (cache.containsKey(user)) {
                            continue;
                        }
                        // Objects already managed by this Realm keep their existing row.
                        if (user instanceof RealmObjectProxy && !RealmObject.isFrozen(user)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) user;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(user, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        long rowIndex;
                        // Upsert by primary key: look up the row first, and create it with that
                        // key only when there is no match. Existing rows keep their key and get
                        // every field overwritten.
                        if (Integer.valueOf(user.realmGet$singleInstance()) != null) {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, user.realmGet$singleInstance());
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, user.realmGet$singleInstance());
                        }
                        // Cached before the fields are written, so nested writes that reach this
                        // object again reuse this row.
                        cache.put(user, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.pkIndex, rowIndex, user.realmGet$pk(), false);
                        value = user.realmGet$userName();
                        // A null property writes an explicit null. A stale value from an earlier
                        // upsert of the same key is not left behind.
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                        }
                        value = user.realmGet$email();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                        }
                        value = user.realmGet$phone();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
                        }
                        Boolean verified = user.realmGet$verified();
                        if (verified != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.verifiedIndex, rowIndex, verified, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.verifiedIndex, rowIndex, false);
                        }
                        value = user.realmGet$firstName();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
                        }
                        value = user.realmGet$lastName();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
                        }
                        value = user.realmGet$patronymic();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.patronymicIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.patronymicIndex, rowIndex, false);
                        }
                        value = user.realmGet$gender();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
                        }
                        Date date = user.realmGet$birthDate();
                        if (date != null) {
                            // Dates are stored from getTime(), which is epoch milliseconds. For
                            // example, 1970-01-02T00:00Z is stored as 86400000.
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateIndex, rowIndex, date.getTime(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.birthDateIndex, rowIndex, false);
                        }
                        value = user.realmGet$locale();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.localeIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.localeIndex, rowIndex, false);
                        }
                        value = user.realmGet$zoneId();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.zoneIdIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.zoneIdIndex, rowIndex, false);
                        }
                    }
                } else if (clazz.equals(NetSharedUser.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetSharedUser.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.NetSharedUserColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.NetSharedUserColumnInfo) realm.schema.getColumnInfo(NetSharedUser.class);
                    // NetSharedUser is keyed by its long id.
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetSharedUser user = (NetSharedUser) iterator.next();
                        if (cache.containsKey(user)) {
                            continue;
                        }
                        if (user instanceof RealmObjectProxy && !RealmObject.isFrozen(user)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) user;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(user, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetSharedUser rows are matched by id before their fields are
                        // overwritten.
                        long rowIndex;
                        if (Long.valueOf(user.realmGet$id()) != null) {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, user.realmGet$id());
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, user.realmGet$id());
                        }
                        cache.put(user, rowIndex);
                        value = user.realmGet$userFio();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.userFioIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.userFioIndex, rowIndex, false);
                        }
                        value = user.realmGet$userEmail();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.userEmailIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.userEmailIndex, rowIndex, false);
                        }
                        Number num = user.realmGet$role();
                        if (num != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.roleIndex, rowIndex, num.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
                        }
                        // Primitive boolean fields are always written. They have no null case.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessShareIndex, rowIndex, user.realmGet$accessShare(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessStateIndex, rowIndex, user.realmGet$accessState(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessReportIndex, rowIndex, user.realmGet$accessReport(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessCommandIndex, rowIndex, user.realmGet$accessCommand(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessHistoryIndex, rowIndex, user.realmGet$accessHistory(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessSettingsIndex, rowIndex, user.realmGet$accessSettings(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessFirmwareIndex, rowIndex, user.realmGet$accessFirmware(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessLocationIndex, rowIndex, user.realmGet$accessLocation(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessNotificationIndex, rowIndex, user.realmGet$accessNotification(), false);
                    }
                } else if (clazz.equals(NetRole.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetRole.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.NetRoleColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.NetRoleColumnInfo) realm.schema.getColumnInfo(NetRole.class);
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetRole role = (NetRole) iterator.next();
                        if (cache.containsKey(role)) {
                            continue;
                        }
                        if (role instanceof RealmObjectProxy && !RealmObject.isFrozen(role)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) role;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(role, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        long rowIndex;
                        // The NetRole id can be null. A null key is looked up with the null
                        // search, so at most one row holds the null key and it is reused.
                        if (role.realmGet$id() == null) {
                            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                        } else {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, role.realmGet$id());
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, role.realmGet$id());
                        }
                        cache.put(role, rowIndex);
                        value = role.realmGet$name();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                        }
                        value = role.realmGet$description();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                        }
                    }
                } else if (clazz.equals(NetPhone.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetPhone.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.NetPhoneColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.NetPhoneColumnInfo) realm.schema.getColumnInfo(NetPhone.class);
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetPhone phone = (NetPhone) iterator.next();
                        if (cache.containsKey(phone)) {
                            continue;
                        }
                        if (phone instanceof RealmObjectProxy && !RealmObject.isFrozen(phone)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) phone;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(phone, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetPhone rows are matched by id, and only the number is stored.
                        long rowIndex;
                        if (Long.valueOf(phone.realmGet$id()) != null) {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, phone.realmGet$id());
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, phone.realmGet$id());
                        }
                        cache.put(phone, rowIndex);
                        value = phone.realmGet$number();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.numberIndex, rowIndex, false);
                        }
                    }
                } else if (clazz.equals(NetNotification.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetNotification.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.NetNotificationColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.NetNotificationColumnInfo) realm.schema.getColumnInfo(NetNotification.class);
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetNotification notification = (NetNotification) iterator.next();
                        if (cache.containsKey(notification)) {
                            continue;
                        }
                        if (notification instanceof RealmObjectProxy && !RealmObject.isFrozen(notification)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) notification;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(notification, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetNotification rows are matched by id, and only the name is stored.
                        long rowIndex;
                        if (Long.valueOf(notification.realmGet$id()) != null) {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, notification.realmGet$id());
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, notification.realmGet$id());
                        }
                        cache.put(notification, rowIndex);
                        value = notification.realmGet$name();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                        }
                    }
                } else if (clazz.equals(NetHistoryRouteAddress.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetHistoryRouteAddress.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.NetHistoryRouteAddressColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.NetHistoryRouteAddressColumnInfo) realm.schema.getColumnInfo(NetHistoryRouteAddress.class);
                    String value = null;
                    while (iterator.hasNext()) {
                        NetHistoryRouteAddress address = (NetHistoryRouteAddress) iterator.next();
                        if (cache.containsKey(address)) {
                            continue;
                        }
                        if (address instanceof RealmObjectProxy && !RealmObject.isFrozen(address)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) address;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(address, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetHistoryRouteAddress has no primary key, so every unmanaged address
                        // gets a new row. Inserting the same data again creates duplicates, and
                        // only the cache prevents repeats within one call.
                        long rowIndex = OsObject.createRow(table);
                        cache.put(address, rowIndex);
                        value = address.realmGet$start();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.startIndex, rowIndex, false);
                        }
                        value = address.realmGet$stop();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stopIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.stopIndex, rowIndex, false);
                        }
                    }
                } else if (clazz.equals(NetHistoryRoute.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetHistoryRoute.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.NetHistoryRouteColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.NetHistoryRouteColumnInfo) realm.schema.getColumnInfo(NetHistoryRoute.class);
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetHistoryRoute route = (NetHistoryRoute) iterator.next();
                        if (cache.containsKey(route)) {
                            continue;
                        }
                        if (route instanceof RealmObjectProxy && !RealmObject.isFrozen(route)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) route;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(route, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetHistoryRoute is keyed by a String id, and a null id is searched as
                        // null.
                        String primaryKeyValue = route.realmGet$id();
                        long rowIndex;
                        if (primaryKeyValue == null) {
                            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                        } else {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                        }
                        cache.put(route, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, route.realmGet$type(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.coordSrcIndex, rowIndex, route.realmGet$coordSrc(), false);
                        Date date = route.realmGet$dateStart();
                        if (date != null) {
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateStartIndex, rowIndex, date.getTime(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.dateStartIndex, rowIndex, false);
                        }
                        date = route.realmGet$dateStop();
                        if (date != null) {
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateStopIndex, rowIndex, date.getTime(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.dateStopIndex, rowIndex, false);
                        }
                        value = route.realmGet$points();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.pointsIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.pointsIndex, rowIndex, false);
                        }
                        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, route.realmGet$distance(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.speedAvgIndex, rowIndex, route.realmGet$speedAvg(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.minSpeedIndex, rowIndex, route.realmGet$minSpeed(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.maxSpeedIndex, rowIndex, route.realmGet$maxSpeed(), false);
                        Table.nativeSetFloat(tableNativePtr, columnInfo.fuelConsumptionIndex, rowIndex, route.realmGet$fuelConsumption(), false);
                        NetHistoryRouteAddress linkObj;
                        Long l;
                        // A linked address is reused from the cache when it was already written.
                        // Otherwise it is inserted recursively, and that insert also adds it to
                        // the cache.
                        linkObj = route.realmGet$address();
                        if (linkObj != null) {
                            l = cache.get(linkObj);
                            if (l == null) {
                                l = telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.insertOrUpdate(realm, linkObj, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.addressIndex, rowIndex, l, false);
                        } else {
                            // A null link is cleared explicitly, so an upserted route does not
                            // keep the address it pointed to before.
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.addressIndex, rowIndex);
                        }
                        // The primitive list is cleared and rebuilt from scratch, so its order
                        // matches the object's list. Null elements stay null entries. A null list
                        // leaves the column empty.
                        OsList tmpOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speedsIndex);
                        tmpOsList.removeAll();
                        RealmList<Integer> speedsList = route.realmGet$speeds();
                        if (speedsList != null) {
                            for (Integer linkedObject : speedsList) {
                                if (linkedObject == null) {
                                    tmpOsList.addNull();
                                } else {
                                    tmpOsList.addLong(linkedObject.longValue());
                                }
                            }
                        }
                        Table.nativeSetFloat(tableNativePtr, columnInfo.priceIndex, rowIndex, route.realmGet$price(), false);
                    }
                } else if (clazz.equals(NetEventType.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetEventType.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.NetEventTypeColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.NetEventTypeColumnInfo) realm.schema.getColumnInfo(NetEventType.class);
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetEventType type = (NetEventType) iterator.next();
                        if (cache.containsKey(type)) {
                            continue;
                        }
                        if (type instanceof RealmObjectProxy && !RealmObject.isFrozen(type)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) type;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(type, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetEventType rows are matched by id. eid is a separate plain column.
                        long rowIndex;
                        if (Long.valueOf(type.realmGet$id()) != null) {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, type.realmGet$id());
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, type.realmGet$id());
                        }
                        cache.put(type, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.eidIndex, rowIndex, type.realmGet$eid(), false);
                        value = type.realmGet$name();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, type.realmGet$order(), false);
                        // The deviceModels list is cleared and refilled in the object's order. A
                        // null list leaves it empty.
                        OsList tmpOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceModelsIndex);
                        tmpOsList.removeAll();
                        RealmList<Integer> deviceModelsList = type.realmGet$deviceModels();
                        if (deviceModelsList != null) {
                            for (Integer linkedObject : deviceModelsList) {
                                if (linkedObject == null) {
                                    tmpOsList.addNull();
                                } else {
                                    tmpOsList.addLong(linkedObject.longValue());
                                }
                            }
                        }
                        // These flags come after the list in the write order. The order has no
                        // effect on the stored values, because each call targets its own column.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.eventFilterIndex, rowIndex, type.realmGet$eventFilter(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNotificationIndex, rowIndex, type.realmGet$hasNotification(), false);
                    }
                } else if (clazz.equals(NetDevice.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetDevice.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.NetDeviceColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.NetDeviceColumnInfo) realm.schema.getColumnInfo(NetDevice.class);
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetDevice device = (NetDevice) iterator.next();
                        if (cache.containsKey(device)) {
                            continue;
                        }
                        if (device instanceof RealmObjectProxy && !RealmObject.isFrozen(device)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) device;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(device, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetDevice rows are matched by id, and every other column is overwritten.
                        long rowIndex;
                        if (Long.valueOf(device.realmGet$id()) != null) {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, device.realmGet$id());
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, device.realmGet$id());
                        }
                        cache.put(device, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, device.realmGet$type(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.modelIndex, rowIndex, device.realmGet$model(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.serialIndex, rowIndex, device.realmGet$serial(), false);
                        value = device.realmGet$registrationKey();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.registrationKeyIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.registrationKeyIndex, rowIndex, false);
                        }
                        Date date = device.realmGet$created();
                        if (date != null) {
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdIndex, rowIndex, date.getTime(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.kindIndex, rowIndex, device.realmGet$kind(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutostartAvailableIndex, rowIndex, device.realmGet$isAutostartAvailable(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkAvailableIndex, rowIndex, device.realmGet$isMarkAvailable(), false);
                        value = device.realmGet$pin();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.pinIndex, rowIndex, false);
                        }
                        value = device.realmGet$msisdn();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.msisdnIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.msisdnIndex, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.operatorIndex, rowIndex, device.realmGet$operator(), false);
                        value = device.realmGet$currency();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
                        }
                        value = device.realmGet$tehsupport();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.tehsupportIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.tehsupportIndex, rowIndex, false);
                        }
                        value = device.realmGet$emergency();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.emergencyIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.emergencyIndex, rowIndex, false);
                        }
                        value = device.realmGet$debugEnd();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.debugEndIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.debugEndIndex, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasInternetConnectionIndex, rowIndex, device.realmGet$hasInternetConnection(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.brandingIdIndex, rowIndex, device.realmGet$brandingId(), false);
                    }
                } else if (clazz.equals(NetCarOwner.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetCarOwner.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.NetCarOwnerColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.NetCarOwnerColumnInfo) realm.schema.getColumnInfo(NetCarOwner.class);
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetCarOwner owner = (NetCarOwner) iterator.next();
                        if (cache.containsKey(owner)) {
                            continue;
                        }
                        if (owner instanceof RealmObjectProxy && !RealmObject.isFrozen(owner)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) owner;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(owner, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetCarOwner rows are matched by id, and only the name is stored.
                        long rowIndex;
                        if (Long.valueOf(owner.realmGet$id()) != null) {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, owner.realmGet$id());
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, owner.realmGet$id());
                        }
                        cache.put(owner, rowIndex);
                        value = owner.realmGet$name();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                        }
                    }
                } else if (clazz.equals(NetCarNotificationProfilePhone.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetCarNotificationProfilePhone.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.NetCarNotificationProfilePhoneColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.NetCarNotificationProfilePhoneColumnInfo) realm.schema.getColumnInfo(NetCarNotificationProfilePhone.class);
                    String value = null;
                    while (iterator.hasNext()) {
                        NetCarNotificationProfilePhone phone = (NetCarNotificationProfilePhone) iterator.next();
                        if (cache.containsKey(phone)) {
                            continue;
                        }
                        if (phone instanceof RealmObjectProxy && !RealmObject.isFrozen(phone)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) phone;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(phone, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetCarNotificationProfilePhone has no primary key, so each unmanaged
                        // phone becomes a new row. The id is stored as a plain column and is not
                        // used for lookup.
                        long rowIndex = OsObject.createRow(table);
                        cache.put(phone, rowIndex);
                        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, phone.realmGet$id(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCallAllowedIndex, rowIndex, phone.realmGet$is_call_allowed(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSmsAllowedIndex, rowIndex, phone.realmGet$is_sms_allowed(), false);
                        value = phone.realmGet$number();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.numberIndex, rowIndex, false);
                        }
                    }
                } else if (clazz.equals(NetCarNotificationProfile.class)) {
                    final OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.schemaInfo;
                    final Table table = realm.getTable(NetCarNotificationProfile.class);
                    final long tableNativePtr = table.g;
                    telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.NetCarNotificationProfileColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.NetCarNotificationProfileColumnInfo) realm.schema.getColumnInfo(NetCarNotificationProfile.class);
                    long pkColumnIndex = columnInfo.primaryKeyIndex;
                    String value = null;
                    while (iterator.hasNext()) {
                        NetCarNotificationProfile profile = (NetCarNotificationProfile) iterator.next();
                        if (cache.containsKey(profile)) {
                            continue;
                        }
                        if (profile instanceof RealmObjectProxy && !RealmObject.isFrozen(profile)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) profile;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(profile, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // NetCarNotificationProfile rows are matched by id before the scalar
                        // fields and both lists are written.
                        long rowIndex;
                        if (Long.valueOf(profile.realmGet$id()) != null) {
                            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, profile.realmGet$id());
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, profile.realmGet$id());
                        }
                        cache.put(profile, rowIndex);
                        value = profile.realmGet$importance();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.importanceIndex, rowIndex, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.importanceIndex, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEmailAllowedIndex, rowIndex, profile.realmGet$is_email_allowed(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPushAllowedIndex, rowIndex, profile.realmGet$is_push_allowed(), false);
                        OsList tmpOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.phonesIndex);
                        RealmList<NetCarNotificationProfilePhone> phonesList = profile.realmGet$phones();
                        Long l;
                        // When the stored link list has the same length as the new one, rows are
                        // replaced in place by position. For example, with 3 stored and 3 new,
                        // setRow is called for 0, 1 and 2.
                        if (phonesList != null && phonesList.size() == tmpOsList.size()) {
                            int objectCount = phonesList.size();
                            for (int i = 0; i < objectCount; i++) {
                                NetCarNotificationProfilePhone linkedObject = phonesList.get(i);
                                l = cache.get(linkedObject);
                                if (l == null) {
                                    // Each linked phone not yet in the cache is inserted. Because
                                    // phones have no primary key, this adds new rows.
                                    l = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                tmpOsList.setRow(i, l);
                            }
                        } else {
                            // With a different length or a null list, the links are removed and
                            // re-added in order. A null list leaves the links empty.
                            tmpOsList.removeAll();
                            if (phonesList != null) {
                                for (NetCarNotificationProfilePhone linkedObject : phonesList) {
                                    l = cache.get(linkedObject);
                                    if (l == null) {
                                        l = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    tmpOsList.addRow(l);
                                }
                            }
                        }
                        // The notifications column is a list of Longs. It is rebuilt like the
                        // other primitive lists, keeping null elements.
                        tmpOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsIndex);
                        tmpOsList.removeAll();
                        RealmList<Long> notificationsList = profile.realmGet$notifications();
                        if (notificationsList != null) {
                            for (Long linkedObject : notificationsList) {
                                if (linkedObject == null) {
                                    tmpOsList.addNull();
                                } else {
                                    tmpOsList.addLong(linkedObject);
                                }
                            }
                        }
                    }
                } else if (clazz.equals(NetCar.class)) {
                    // For these classes the proxy consumes the rest of the iterator itself,
                    // sharing the same cache.
                    telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TagProperties.class)) {
                    telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BtDevice.class)) {
                    telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This branch cannot be reached, because the first dispatch already threw for
                    // unknown classes.
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
