package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import android.util.JsonReader;
import android.util.JsonToken;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
 * This is the mediator for the 15 model classes in this module. It dispatches copy-or-update calls
 * to the matching generated proxy, or handles them inline by writing columns through an object
 * builder.
 */
@RealmModule
class RealmCoreCommunicationApiModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * These are the model classes this module manages. The set is built once and wrapped as
     * unmodifiable, so callers can read it but never change it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity is 15, matching the number of classes added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(15);
        modelClasses.add(NetUser.class);
        modelClasses.add(NetSharedUser.class);
        modelClasses.add(NetRole.class);
        modelClasses.add(NetPhone.class);
        modelClasses.add(NetNotification.class);
        modelClasses.add(NetHistoryRouteAddress.class);
        modelClasses.add(NetHistoryRoute.class);
        modelClasses.add(NetEventType.class);
        modelClasses.add(NetDevice.class);
        modelClasses.add(NetCarOwner.class);
        modelClasses.add(NetCarNotificationProfilePhone.class);
        modelClasses.add(NetCarNotificationProfile.class);
        modelClasses.add(NetCar.class);
        modelClasses.add(TagProperties.class);
        modelClasses.add(BtDevice.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Takes no state. All data the mediator uses is static or is passed in on each call.
     */
    public RealmCoreCommunicationApiModuleMediator() {}

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realmSession, E obj, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a generated proxy subclass, so its superclass is the
        // model class; unmanaged objects are the model class itself. Every dispatch below compares
        // against model classes only.
        Class<?> clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Each model class has its own branch. Every branch either returns or falls through to the
        // next check; a class that is not one of the 15 registered models reaches the exception at
        // the end.
        if (clazz.equals(NetUser.class)) {
            telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.NetUserColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.NetUserColumnInfo) realmSession.schema.getColumnInfo(NetUser.class);
            NetUser user = (NetUser) obj;
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.expectedObjectSchemaInfo;
            // An object already managed by this Realm is returned as is.
            if (user instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(user)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) user;
                if (realmObjectProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                    // A managed object may only be copied on the thread that owns it. This check
                    // runs before the path comparison, so an object from another thread is
                    // rejected even when it comes from the same file.
                    if (otherRealm.threadId != realmSession.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // When the object already lives in the same file, copying is a no-op. An
                    // object from a different file on the same thread falls through and is copied
                    // as new data.
                    if (otherRealm.configuration.canonicalPath.equals(realmSession.configuration.canonicalPath)) {
                        return (E) clazz.cast(user);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            // The cache maps source objects to the proxies created during this call. A hit means
            // the object was already copied or updated earlier in the same graph, and no further
            // write is made.
            io.realm.internal.RealmObjectProxy cachedProxy = cache.get(user);
            if (cachedProxy != null) {
                user = (NetUser) cachedProxy;
            } else {
                telvetor_auto_core_communication_api_net_model_NetUserRealmProxy existingProxy;
                if (update) {
                    Table table = realmSession.getTable(NetUser.class);
                    long objKey = table.findFirstLong(columnInfo.singleInstanceColKey, user.realmGet$singleInstance());
                    // findFirstLong returns -1 when no row has this singleInstance value; the call
                    // then falls back to inserting a new row instead of updating, so a missing key
                    // is never an error.
                    if (objKey == -1L) {
                        existingProxy = null;
                        update = false;
                    } else {
                        try {
                            // The proxy constructor reads its Realm, row and column info from the
                            // thread-local context, so the context must be set before the proxy is
                            // created and cleared right after.
                            objectContext.set(realmSession, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new telvetor_auto_core_communication_api_net_model_NetUserRealmProxy();
                            // The proxy is cached before the fields are written, so a later
                            // reference to the same unmanaged object in this call resolves to this
                            // row and is not inserted a second time.
                            cache.put(user, existingProxy);
                        } finally {
                            // Clearing in finally keeps a failed lookup from leaving a stale row
                            // in the thread-local context, where the next proxy built on this
                            // thread would pick it up.
                            objectContext.clear();
                        }
                    }
                } else {
                    existingProxy = null;
                }
                // After the lookup, update is true only when a row with the same primary key
                // exists. In that case every column is overwritten in place and the proxy found by
                // the lookup is returned.
                if (update) {
                    Table table = realmSession.getTable(NetUser.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.singleInstanceColKey, user.realmGet$singleInstance());
                    builder.addInteger(columnInfo.pkColKey, user.realmGet$pk());
                    builder.addString(columnInfo.userNameColKey, user.realmGet$userName());
                    builder.addString(columnInfo.emailColKey, user.realmGet$email());
                    builder.addString(columnInfo.phoneColKey, user.realmGet$phone());
                    builder.addBoolean(columnInfo.verifiedColKey, user.realmGet$verified());
                    builder.addString(columnInfo.firstNameColKey, user.realmGet$firstName());
                    builder.addString(columnInfo.lastNameColKey, user.realmGet$lastName());
                    builder.addString(columnInfo.patronymicColKey, user.realmGet$patronymic());
                    builder.addString(columnInfo.genderColKey, user.realmGet$gender());
                    builder.addDate(columnInfo.birthDateColKey, user.realmGet$birthDate());
                    builder.addString(columnInfo.localeColKey, user.realmGet$locale());
                    builder.addString(columnInfo.zoneIdColKey, user.realmGet$zoneId());
                    // This writes all added columns onto the row whose primary key matches.
                    // Columns not added to the builder keep their stored values.
                    builder.updateExistingTopLevelObject();
                    user = existingProxy;
                } else {
                    // This second cache lookup repeats the one above. It can only hit if something
                    // put this object into the cache in between.
                    io.realm.internal.RealmObjectProxy cachedObject = cache.get(user);
                    if (cachedObject != null) {
                        user = (NetUser) cachedObject;
                    } else {
                        Table table = realmSession.getTable(NetUser.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.singleInstanceColKey, user.realmGet$singleInstance());
                        builder.addInteger(columnInfo.pkColKey, user.realmGet$pk());
                        builder.addString(columnInfo.userNameColKey, user.realmGet$userName());
                        builder.addString(columnInfo.emailColKey, user.realmGet$email());
                        builder.addString(columnInfo.phoneColKey, user.realmGet$phone());
                        builder.addBoolean(columnInfo.verifiedColKey, user.realmGet$verified());
                        builder.addString(columnInfo.firstNameColKey, user.realmGet$firstName());
                        builder.addString(columnInfo.lastNameColKey, user.realmGet$lastName());
                        builder.addString(columnInfo.patronymicColKey, user.realmGet$patronymic());
                        builder.addString(columnInfo.genderColKey, user.realmGet$gender());
                        builder.addDate(columnInfo.birthDateColKey, user.realmGet$birthDate());
                        builder.addString(columnInfo.localeColKey, user.realmGet$locale());
                        builder.addString(columnInfo.zoneIdColKey, user.realmGet$zoneId());
                        // createNewObject inserts the row. With a primary key that is already
                        // present, the insert fails inside the storage layer and is not turned
                        // into an update here.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        // The new proxy is bound to the row just created. The context is set right
                        // before construction and cleared right after, the same pattern as in the
                        // lookup above.
                        newObjectContext.set(realmSession, row, realmSession.schema.getColumnInfo(NetUser.class), false, Collections.emptyList());
                        telvetor_auto_core_communication_api_net_model_NetUserRealmProxy newProxy = new telvetor_auto_core_communication_api_net_model_NetUserRealmProxy();
                        newObjectContext.clear();
                        // The new proxy is cached before it is returned, so later references to
                        // the same source object in this graph map to this one row.
                        cache.put(user, newProxy);
                        user = newProxy;
                    }
                }
            }
            return (E) clazz.cast(user);
        }
        if (clazz.equals(NetSharedUser.class)) {
            telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.NetSharedUserColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.NetSharedUserColumnInfo) realmSession.schema.getColumnInfo(NetSharedUser.class);
            NetSharedUser user = (NetSharedUser) obj;
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.expectedObjectSchemaInfo;
            if (user instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(user)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) user;
                if (realmObjectProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realmSession.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realmSession.configuration.canonicalPath)) {
                        return (E) clazz.cast(user);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            io.realm.internal.RealmObjectProxy cachedProxy = cache.get(user);
            if (cachedProxy != null) {
                user = (NetSharedUser) cachedProxy;
            } else {
                telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy existingProxy;
                if (update) {
                    Table table = realmSession.getTable(NetSharedUser.class);
                    // The primary key id is a primitive long here, so no null lookup is needed.
                    // Compare the NetRole branch, where the key is boxed and can be null.
                    long objKey = table.findFirstLong(columnInfo.idColKey, user.realmGet$id());
                    if (objKey == -1L) {
                        update = false;
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.set(realmSession, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy();
                            cache.put(user, existingProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existingProxy = null;
                }
                if (update) {
                    Table table = realmSession.getTable(NetSharedUser.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, user.realmGet$id());
                    builder.addString(columnInfo.userFioColKey, user.realmGet$userFio());
                    builder.addString(columnInfo.userEmailColKey, user.realmGet$userEmail());
                    builder.addInteger(columnInfo.roleColKey, user.realmGet$role());
                    builder.addBoolean(columnInfo.accessShareColKey, user.realmGet$accessShare());
                    builder.addBoolean(columnInfo.accessStateColKey, user.realmGet$accessState());
                    builder.addBoolean(columnInfo.accessReportColKey, user.realmGet$accessReport());
                    builder.addBoolean(columnInfo.accessCommandColKey, user.realmGet$accessCommand());
                    builder.addBoolean(columnInfo.accessHistoryColKey, user.realmGet$accessHistory());
                    builder.addBoolean(columnInfo.accessSettingsColKey, user.realmGet$accessSettings());
                    builder.addBoolean(columnInfo.accessFirmwareColKey, user.realmGet$accessFirmware());
                    builder.addBoolean(columnInfo.accessLocationColKey, user.realmGet$accessLocation());
                    builder.addBoolean(columnInfo.accessNotificationColKey, user.realmGet$accessNotification());
                    builder.updateExistingTopLevelObject();
                    user = existingProxy;
                } else {
                    io.realm.internal.RealmObjectProxy cachedObject = cache.get(user);
                    if (cachedObject != null) {
                        user = (NetSharedUser) cachedObject;
                    } else {
                        Table table = realmSession.getTable(NetSharedUser.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, user.realmGet$id());
                        builder.addString(columnInfo.userFioColKey, user.realmGet$userFio());
                        builder.addString(columnInfo.userEmailColKey, user.realmGet$userEmail());
                        builder.addInteger(columnInfo.roleColKey, user.realmGet$role());
                        builder.addBoolean(columnInfo.accessShareColKey, user.realmGet$accessShare());
                        builder.addBoolean(columnInfo.accessStateColKey, user.realmGet$accessState());
                        builder.addBoolean(columnInfo.accessReportColKey, user.realmGet$accessReport());
                        builder.addBoolean(columnInfo.accessCommandColKey, user.realmGet$accessCommand());
                        builder.addBoolean(columnInfo.accessHistoryColKey, user.realmGet$accessHistory());
                        builder.addBoolean(columnInfo.accessSettingsColKey, user.realmGet$accessSettings());
                        builder.addBoolean(columnInfo.accessFirmwareColKey, user.realmGet$accessFirmware());
                        builder.addBoolean(columnInfo.accessLocationColKey, user.realmGet$accessLocation());
                        builder.addBoolean(columnInfo.accessNotificationColKey, user.realmGet$accessNotification());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newObjectContext.set(realmSession, row, realmSession.schema.getColumnInfo(NetSharedUser.class), false, Collections.emptyList());
                        telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy newProxy = new telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy();
                        newObjectContext.clear();
                        cache.put(user, newProxy);
                        user = newProxy;
                    }
                }
            }
            return (E) clazz.cast(user);
        }
        if (clazz.equals(NetRole.class)) {
            telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.NetRoleColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.NetRoleColumnInfo) realmSession.schema.getColumnInfo(NetRole.class);
            NetRole role = (NetRole) obj;
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.expectedObjectSchemaInfo;
            if (role instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(role)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) role;
                if (realmObjectProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realmSession.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realmSession.configuration.canonicalPath)) {
                        return (E) clazz.cast(role);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            io.realm.internal.RealmObjectProxy cachedProxy = cache.get(role);
            if (cachedProxy != null) {
                role = (NetRole) cachedProxy;
            } else {
                telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy existingProxy;
                if (update) {
                    Table table = realmSession.getTable(NetRole.class);
                    // The NetRole primary key is a boxed Number, so a null id is matched with
                    // findFirstNull. At most one row can therefore hold the null key.
                    long pkColKey = columnInfo.idColKey;
                    Number pk = role.realmGet$id();
                    long objKey;
                    if (pk == null) {
                        objKey = table.findFirstNull(pkColKey);
                    } else {
                        objKey = table.findFirstLong(pkColKey, pk.longValue());
                    }
                    if (objKey == -1L) {
                        update = false;
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.set(realmSession, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy();
                            cache.put(role, existingProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existingProxy = null;
                }
                if (update) {
                    Table table = realmSession.getTable(NetRole.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The boxed id is passed on as is, so a null id is stored as a null key.
                    builder.addInteger(columnInfo.idColKey, role.realmGet$id());
                    builder.addString(columnInfo.nameColKey, role.realmGet$name());
                    builder.addString(columnInfo.descriptionColKey, role.realmGet$description());
                    builder.updateExistingTopLevelObject();
                    role = existingProxy;
                } else {
                    io.realm.internal.RealmObjectProxy cachedObject = cache.get(role);
                    if (cachedObject != null) {
                        role = (NetRole) cachedObject;
                    } else {
                        Table table = realmSession.getTable(NetRole.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, role.realmGet$id());
                        builder.addString(columnInfo.nameColKey, role.realmGet$name());
                        builder.addString(columnInfo.descriptionColKey, role.realmGet$description());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newObjectContext.set(realmSession, row, realmSession.schema.getColumnInfo(NetRole.class), false, Collections.emptyList());
                        telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy newProxy = new telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy();
                        newObjectContext.clear();
                        cache.put(role, newProxy);
                        role = newProxy;
                    }
                }
            }
            return (E) clazz.cast(role);
        }
        if (clazz.equals(NetPhone.class)) {
            telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.NetPhoneColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.NetPhoneColumnInfo) realmSession.schema.getColumnInfo(NetPhone.class);
            NetPhone phone = (NetPhone) obj;
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.expectedObjectSchemaInfo;
            if (phone instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(phone)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) phone;
                if (realmObjectProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realmSession.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realmSession.configuration.canonicalPath)) {
                        return (E) clazz.cast(phone);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            io.realm.internal.RealmObjectProxy cachedProxy = cache.get(phone);
            if (cachedProxy != null) {
                phone = (NetPhone) cachedProxy;
            } else {
                telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy existingProxy;
                if (update) {
                    Table table = realmSession.getTable(NetPhone.class);
                    // The lookup uses the long id. If no row has it, the branch inserts instead.
                    long objKey = table.findFirstLong(columnInfo.idColKey, phone.realmGet$id());
                    if (objKey == -1L) {
                        update = false;
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.set(realmSession, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy();
                            cache.put(phone, existingProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existingProxy = null;
                }
                if (update) {
                    Table table = realmSession.getTable(NetPhone.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, phone.realmGet$id());
                    builder.addString(columnInfo.numberColKey, phone.realmGet$number());
                    builder.updateExistingTopLevelObject();
                    phone = existingProxy;
                } else {
                    io.realm.internal.RealmObjectProxy cachedObject = cache.get(phone);
                    if (cachedObject != null) {
                        phone = (NetPhone) cachedObject;
                    } else {
                        Table table = realmSession.getTable(NetPhone.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, phone.realmGet$id());
                        builder.addString(columnInfo.numberColKey, phone.realmGet$number());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newObjectContext.set(realmSession, row, realmSession.schema.getColumnInfo(NetPhone.class), false, Collections.emptyList());
                        telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy newProxy = new telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy();
                        newObjectContext.clear();
                        cache.put(phone, newProxy);
                        phone = newProxy;
                    }
                }
            }
            return (E) clazz.cast(phone);
        }
        if (clazz.equals(NetNotification.class)) {
            telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.NetNotificationColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.NetNotificationColumnInfo) realmSession.schema.getColumnInfo(NetNotification.class);
            NetNotification notification = (NetNotification) obj;
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.expectedObjectSchemaInfo;
            if (notification instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(notification)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) notification;
                if (realmObjectProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realmSession.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realmSession.configuration.canonicalPath)) {
                        return (E) clazz.cast(notification);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            io.realm.internal.RealmObjectProxy cachedProxy = cache.get(notification);
            if (cachedProxy != null) {
                notification = (NetNotification) cachedProxy;
            } else {
                telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy existingProxy;
                if (update) {
                    Table table = realmSession.getTable(NetNotification.class);
                    long objKey = table.findFirstLong(columnInfo.idColKey, notification.realmGet$id());
                    if (objKey == -1L) {
                        update = false;
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.set(realmSession, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy();
                            cache.put(notification, existingProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existingProxy = null;
                }
                if (update) {
                    Table table = realmSession.getTable(NetNotification.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, notification.realmGet$id());
                    builder.addString(columnInfo.nameColKey, notification.realmGet$name());
                    builder.updateExistingTopLevelObject();
                    notification = existingProxy;
                } else {
                    io.realm.internal.RealmObjectProxy cachedObject = cache.get(notification);
                    if (cachedObject != null) {
                        notification = (NetNotification) cachedObject;
                    } else {
                        Table table = realmSession.getTable(NetNotification.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, notification.realmGet$id());
                        builder.addString(columnInfo.nameColKey, notification.realmGet$name());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newObjectContext.set(realmSession, row, realmSession.schema.getColumnInfo(NetNotification.class), false, Collections.emptyList());
                        telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy newProxy = new telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy();
                        newObjectContext.clear();
                        cache.put(notification, newProxy);
                        notification = newProxy;
                    }
                }
            }
            return (E) clazz.cast(notification);
        }
        // These classes delegate to their own generated proxy, which takes no update flag. Their
        // copy always goes through that proxy's own logic.
        if (clazz.equals(NetHistoryRouteAddress.class)) {
            return (E) clazz.cast(telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.copyOrUpdate(realmSession,
                    (telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.NetHistoryRouteAddressColumnInfo) realmSession.schema.getColumnInfo(NetHistoryRouteAddress.class),
                    (NetHistoryRouteAddress) obj, cache, flags));
        }
        // listCallback is read before the branch because NetHistoryRoute and NetEventType both use
        // it to write their value lists.
        boolean isHistoryRoute = clazz.equals(NetHistoryRoute.class);
        OsObjectBuilder.ItemCallback listCallback = OsObjectBuilder.m;
        if (isHistoryRoute) {
            telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.NetHistoryRouteColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.NetHistoryRouteColumnInfo) realmSession.schema.getColumnInfo(NetHistoryRoute.class);
            NetHistoryRoute route = (NetHistoryRoute) obj;
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.expectedObjectSchemaInfo;
            if (route instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(route)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) route;
                if (realmObjectProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realmSession.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realmSession.configuration.canonicalPath)) {
                        return (E) clazz.cast(route);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            io.realm.internal.RealmObjectProxy cachedProxy = cache.get(route);
            if (cachedProxy != null) {
                route = (NetHistoryRoute) cachedProxy;
            } else {
                telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy existingProxy;
                if (update) {
                    Table table = realmSession.getTable(NetHistoryRoute.class);
                    long pkColKey = columnInfo.idColKey;
                    // The NetHistoryRoute key is a String. A null id is looked up with
                    // findFirstNull and a non-null one with findFirstString.
                    String pk = route.realmGet$id();
                    long objKey;
                    if (pk == null) {
                        objKey = table.findFirstNull(pkColKey);
                    } else {
                        objKey = table.findFirstString(pkColKey, pk);
                    }
                    if (objKey != -1L) {
                        try {
                            objectContext.set(realmSession, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy();
                            cache.put(route, existingProxy);
                        } finally {
                            objectContext.clear();
                        }
                    } else {
                        update = false;
                        existingProxy = null;
                    }
                } else {
                    existingProxy = null;
                }
                // The schema is captured once so that nested address copies and the column info
                // for the new row use the same schema instance.
                e1_2 schema = realmSession.schema;
                if (update) {
                    Table table = realmSession.getTable(NetHistoryRoute.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.idColKey, route.realmGet$id());
                    builder.addInteger(columnInfo.typeColKey, route.realmGet$type());
                    builder.addInteger(columnInfo.coordSrcColKey, route.realmGet$coordSrc());
                    builder.addDate(columnInfo.dateStartColKey, route.realmGet$dateStart());
                    builder.addDate(columnInfo.dateStopColKey, route.realmGet$dateStop());
                    builder.addString(columnInfo.pointsColKey, route.realmGet$points());
                    builder.d(columnInfo.distanceColKey, route.realmGet$distance());
                    builder.addInteger(columnInfo.speedAvgColKey, route.realmGet$speedAvg());
                    builder.addInteger(columnInfo.minSpeedColKey, route.realmGet$minSpeed());
                    builder.addInteger(columnInfo.maxSpeedColKey, route.realmGet$maxSpeed());
                    builder.d(columnInfo.fuelConsumptionColKey, route.realmGet$fuelConsumption());
                    // The address is a link to another object. It must be a managed object before
                    // the builder can link it, so an unmanaged address is copied first through its
                    // own proxy.
                    NetHistoryRouteAddress address = route.realmGet$address();
                    if (address == null) {
                        builder.addNull(columnInfo.addressColKey);
                    } else {
                        // Reusing a cached address keeps one row per source address even when
                        // several routes in the same call share it.
                        NetHistoryRouteAddress cachedAddress = (NetHistoryRouteAddress) cache.get(address);
                        if (cachedAddress != null) {
                            builder.addObject(columnInfo.addressColKey, cachedAddress);
                        } else {
                            builder.addObject(columnInfo.addressColKey,
                                    telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.copyOrUpdate(realmSession,
                                            (telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.NetHistoryRouteAddressColumnInfo) schema.getColumnInfo(NetHistoryRouteAddress.class),
                                            address, cache, flags));
                        }
                    }
                    long speedsColKey = columnInfo.speedsColKey;
                    RealmList speeds = route.realmGet$speeds();
                    // speeds is a list of values, not of objects, so it is written through the
                    // builder's list-item path with the callback fetched above.
                    builder.addListItem(builder.builderPtr, speedsColKey, speeds, listCallback);
                    builder.d(columnInfo.priceColKey, route.realmGet$price());
                    builder.updateExistingTopLevelObject();
                    route = existingProxy;
                } else {
                    io.realm.internal.RealmObjectProxy cachedObject = cache.get(route);
                    if (cachedObject != null) {
                        route = (NetHistoryRoute) cachedObject;
                    } else {
                        Table table = realmSession.getTable(NetHistoryRoute.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.idColKey, route.realmGet$id());
                        builder.addInteger(columnInfo.typeColKey, route.realmGet$type());
                        builder.addInteger(columnInfo.coordSrcColKey, route.realmGet$coordSrc());
                        builder.addDate(columnInfo.dateStartColKey, route.realmGet$dateStart());
                        builder.addDate(columnInfo.dateStopColKey, route.realmGet$dateStop());
                        builder.addString(columnInfo.pointsColKey, route.realmGet$points());
                        builder.d(columnInfo.distanceColKey, route.realmGet$distance());
                        builder.addInteger(columnInfo.speedAvgColKey, route.realmGet$speedAvg());
                        builder.addInteger(columnInfo.minSpeedColKey, route.realmGet$minSpeed());
                        builder.addInteger(columnInfo.maxSpeedColKey, route.realmGet$maxSpeed());
                        builder.d(columnInfo.fuelConsumptionColKey, route.realmGet$fuelConsumption());
                        long speedsColKey = columnInfo.speedsColKey;
                        RealmList speeds = route.realmGet$speeds();
                        builder.addListItem(builder.builderPtr, speedsColKey, speeds, listCallback);
                        builder.d(columnInfo.priceColKey, route.realmGet$price());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newObjectContext.set(realmSession, row, schema.getColumnInfo(NetHistoryRoute.class), false, Collections.emptyList());
                        existingProxy = new telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy();
                        newObjectContext.clear();
                        cache.put(route, existingProxy);
                        // On insert, the address link is set on the proxy after the row exists and
                        // after the route is cached. This way a route reached again while copying
                        // the address resolves to this proxy.
                        NetHistoryRouteAddress address = route.realmGet$address();
                        if (address == null) {
                            // A null address clears the link on the new row.
                            existingProxy.realmSet$address(null);
                        } else {
                            NetHistoryRouteAddress cachedAddress = (NetHistoryRouteAddress) cache.get(address);
                            if (cachedAddress != null) {
                                existingProxy.realmSet$address(cachedAddress);
                            } else {
                                existingProxy.realmSet$address(telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.copyOrUpdate(realmSession,
                                        (telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.NetHistoryRouteAddressColumnInfo) schema.getColumnInfo(NetHistoryRouteAddress.class),
                                        address, cache, flags));
                            }
                        }
                        route = existingProxy;
                    }
                }
            }
            return (E) clazz.cast(route);
        }
        if (clazz.equals(NetEventType.class)) {
            telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.NetEventTypeColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.NetEventTypeColumnInfo) realmSession.schema.getColumnInfo(NetEventType.class);
            NetEventType type = (NetEventType) obj;
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.expectedObjectSchemaInfo;
            if (type instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(type)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) type;
                if (realmObjectProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realmSession.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realmSession.configuration.canonicalPath)) {
                        return (E) clazz.cast(type);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            io.realm.internal.RealmObjectProxy cachedProxy = cache.get(type);
            if (cachedProxy != null) {
                type = (NetEventType) cachedProxy;
            } else {
                telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy existingProxy;
                if (update) {
                    Table table = realmSession.getTable(NetEventType.class);
                    // The id is a primitive long key. A missing row switches this branch to
                    // insert.
                    long objKey = table.findFirstLong(columnInfo.idColKey, type.realmGet$id());
                    if (objKey == -1L) {
                        existingProxy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realmSession, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy();
                            cache.put(type, existingProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existingProxy = null;
                }
                if (update) {
                    Table table = realmSession.getTable(NetEventType.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, type.realmGet$id());
                    builder.addInteger(columnInfo.eidColKey, type.realmGet$eid());
                    builder.addString(columnInfo.nameColKey, type.realmGet$name());
                    builder.addInteger(columnInfo.orderColKey, type.realmGet$order());
                    long deviceModelsColKey = columnInfo.deviceModelsColKey;
                    RealmList deviceModels = type.realmGet$deviceModels();
                    // deviceModels is a list of values, written through the same list-item path as
                    // route speeds.
                    builder.addListItem(builder.builderPtr, deviceModelsColKey, deviceModels, listCallback);
                    builder.addBoolean(columnInfo.eventFilterColKey, type.realmGet$eventFilter());
                    builder.addBoolean(columnInfo.hasNotificationColKey, type.realmGet$hasNotification());
                    builder.updateExistingTopLevelObject();
                    type = existingProxy;
                } else {
                    io.realm.internal.RealmObjectProxy cachedObject = cache.get(type);
                    if (cachedObject != null) {
                        type = (NetEventType) cachedObject;
                    } else {
                        Table table = realmSession.getTable(NetEventType.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, type.realmGet$id());
                        builder.addInteger(columnInfo.eidColKey, type.realmGet$eid());
                        builder.addString(columnInfo.nameColKey, type.realmGet$name());
                        builder.addInteger(columnInfo.orderColKey, type.realmGet$order());
                        long deviceModelsColKey = columnInfo.deviceModelsColKey;
                        RealmList deviceModels = type.realmGet$deviceModels();
                        builder.addListItem(builder.builderPtr, deviceModelsColKey, deviceModels, listCallback);
                        builder.addBoolean(columnInfo.eventFilterColKey, type.realmGet$eventFilter());
                        builder.addBoolean(columnInfo.hasNotificationColKey, type.realmGet$hasNotification());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newObjectContext.set(realmSession, row, realmSession.schema.getColumnInfo(NetEventType.class), false, Collections.emptyList());
                        telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy newProxy = new telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy();
                        newObjectContext.clear();
                        cache.put(type, newProxy);
                        type = newProxy;
                    }
                }
            }
            return (E) clazz.cast(type);
        }
        if (clazz.equals(NetDevice.class)) {
            // NetDevice, NetCarOwner, NetCar and BtDevice delegate to their own proxy and pass the
            // update flag through, so that proxy decides between update and insert.
            return (E) clazz.cast(telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.copyOrUpdate(realmSession,
                    (telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.NetDeviceColumnInfo) realmSession.schema.getColumnInfo(NetDevice.class),
                    (NetDevice) obj, update, cache, flags));
        }
        if (clazz.equals(NetCarOwner.class)) {
            return (E) clazz.cast(telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.copyOrUpdate(realmSession,
                    (telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.NetCarOwnerColumnInfo) realmSession.schema.getColumnInfo(NetCarOwner.class),
                    (NetCarOwner) obj, update, cache, flags));
        }
        if (clazz.equals(NetCarNotificationProfilePhone.class)) {
            return (E) clazz.cast(telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.copyOrUpdate(realmSession,
                    (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.NetCarNotificationProfilePhoneColumnInfo) realmSession.schema.getColumnInfo(NetCarNotificationProfilePhone.class),
                    (NetCarNotificationProfilePhone) obj, cache, flags));
        }
        if (clazz.equals(NetCarNotificationProfile.class)) {
            telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.NetCarNotificationProfileColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.NetCarNotificationProfileColumnInfo) realmSession.schema.getColumnInfo(NetCarNotificationProfile.class);
            NetCarNotificationProfile profile = (NetCarNotificationProfile) obj;
            OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.expectedObjectSchemaInfo;
            if (profile instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(profile)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) profile;
                if (realmObjectProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realmSession.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realmSession.configuration.canonicalPath)) {
                        return (E) clazz.cast(profile);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            io.realm.internal.RealmObjectProxy cachedProxy = cache.get(profile);
            if (cachedProxy != null) {
                profile = (NetCarNotificationProfile) cachedProxy;
            } else {
                telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy existingProxy;
                if (update) {
                    Table table = realmSession.getTable(NetCarNotificationProfile.class);
                    long objKey = table.findFirstLong(columnInfo.idColKey, profile.realmGet$id());
                    if (objKey == -1L) {
                        update = false;
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.set(realmSession, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy();
                            cache.put(profile, existingProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existingProxy = null;
                }
                // The notifications list uses its own item callback, separate from the one used by
                // routes and event types.
                OsObjectBuilder.ItemCallback notificationsCallback = OsObjectBuilder.n;
                e1_2 schema = realmSession.schema;
                if (update) {
                    Table table = realmSession.getTable(NetCarNotificationProfile.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, profile.realmGet$id());
                    builder.addString(columnInfo.importanceColKey, profile.realmGet$importance());
                    builder.addBoolean(columnInfo.is_email_allowedColKey, profile.realmGet$is_email_allowed());
                    builder.addBoolean(columnInfo.is_push_allowedColKey, profile.realmGet$is_push_allowed());
                    // Each phone in the list must be managed before it is linked. Cached copies
                    // are reused and the others are copied through the phone proxy, keeping the
                    // order of the source list.
                    RealmList phones = profile.realmGet$phones();
                    // A null phone list is written as an empty list, so after an update the stored
                    // list is always empty rather than keeping the old entries.
                    if (phones != null) {
                        RealmList managedPhones = new RealmList<>();
                        for (int index = 0; index < phones.size(); index++) {
                            NetCarNotificationProfilePhone phone = (NetCarNotificationProfilePhone) phones.get(index);
                            NetCarNotificationProfilePhone cachedPhone = (NetCarNotificationProfilePhone) cache.get(phone);
                            if (cachedPhone != null) {
                                managedPhones.add(cachedPhone);
                            } else {
                                managedPhones.add(telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.copyOrUpdate(realmSession,
                                        (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.NetCarNotificationProfilePhoneColumnInfo) schema.getColumnInfo(NetCarNotificationProfilePhone.class),
                                        phone, cache, flags));
                            }
                        }
                        // The managed list replaces the stored phone list for this row.
                        builder.addObjectList(columnInfo.phonesColKey, managedPhones);
                    } else {
                        builder.addObjectList(columnInfo.phonesColKey, new RealmList<>());
                    }
                    long notificationsColKey = columnInfo.notificationsColKey;
                    RealmList notifications = profile.realmGet$notifications();
                    // notifications is written through the list-item path, as a list of values.
                    builder.addListItem(builder.builderPtr, notificationsColKey, notifications, notificationsCallback);
                    builder.updateExistingTopLevelObject();
                    profile = existingProxy;
                } else {
                    io.realm.internal.RealmObjectProxy cachedObject = cache.get(profile);
                    if (cachedObject != null) {
                        profile = (NetCarNotificationProfile) cachedObject;
                    } else {
                        Table table = realmSession.getTable(NetCarNotificationProfile.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, profile.realmGet$id());
                        builder.addString(columnInfo.importanceColKey, profile.realmGet$importance());
                        builder.addBoolean(columnInfo.is_email_allowedColKey, profile.realmGet$is_email_allowed());
                        builder.addBoolean(columnInfo.is_push_allowedColKey, profile.realmGet$is_push_allowed());
                        long notificationsColKey = columnInfo.notificationsColKey;
                        RealmList notifications = profile.realmGet$notifications();
                        builder.addListItem(builder.builderPtr, notificationsColKey, notifications, notificationsCallback);
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newObjectContext.set(realmSession, row, schema.getColumnInfo(NetCarNotificationProfile.class), false, Collections.emptyList());
                        telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy newProxy = new telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy();
                        newObjectContext.clear();
                        // The profile is cached before its phones are copied, so nested references
                        // back to it resolve to this new row.
                        cache.put(profile, newProxy);
                        RealmList phones = profile.realmGet$phones();
                        if (phones != null) {
                            // The phones of the new row are filled through the managed list of the
                            // proxy. The list is cleared first so that it holds exactly the source
                            // entries, in source order.
                            RealmList<NetCarNotificationProfilePhone> managedPhones = newProxy.realmGet$phones();
                            // The new row is filled from the source list starting from empty.
                            managedPhones.clear();
                            for (int index = 0; index < phones.size(); index++) {
                                NetCarNotificationProfilePhone phone = (NetCarNotificationProfilePhone) phones.get(index);
                                NetCarNotificationProfilePhone cachedPhone = (NetCarNotificationProfilePhone) cache.get(phone);
                                if (cachedPhone != null) {
                                    managedPhones.add(cachedPhone);
                                } else {
                                    managedPhones.add(telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.copyOrUpdate(realmSession,
                                            (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.NetCarNotificationProfilePhoneColumnInfo) schema.getColumnInfo(NetCarNotificationProfilePhone.class),
                                            phone, cache, flags));
                                }
                            }
                        }
                        profile = newProxy;
                    }
                }
            }
            return (E) clazz.cast(profile);
        }
        if (clazz.equals(NetCar.class)) {
            return (E) clazz.cast(telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.copyOrUpdate(realmSession,
                    (telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.NetCarColumnInfo) realmSession.schema.getColumnInfo(NetCar.class),
                    (NetCar) obj, update, cache, flags));
        }
        if (clazz.equals(TagProperties.class)) {
            return (E) clazz.cast(telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.copyOrUpdate(realmSession,
                    (telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.TagPropertiesColumnInfo) realmSession.schema.getColumnInfo(TagProperties.class),
                    (TagProperties) obj, cache, flags));
        }
        // Any class that reaches this point and is not BtDevice has no proxy in this module and
        // fails here.
        if (!clazz.equals(BtDevice.class)) {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return (E) clazz.cast(telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.copyOrUpdate(realmSession,
                (telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.BtDeviceColumnInfo) realmSession.schema.getColumnInfo(BtDevice.class),
                (BtDevice) obj, update, cache, flags));
    }


    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass rejects a null class argument before any comparison is made.
        io.realm.internal.RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(NetUser.class)) {
            // expectedSchemaInfo is read in every branch but not used. Only the column info built
            // from schemaInfo is returned.
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.NetUserColumnInfo(schemaInfo);
        } else if (clazz.equals(NetSharedUser.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.NetSharedUserColumnInfo(schemaInfo);
        } else if (clazz.equals(NetRole.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.NetRoleColumnInfo(schemaInfo);
        } else if (clazz.equals(NetPhone.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.NetPhoneColumnInfo(schemaInfo);
        } else if (clazz.equals(NetNotification.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.NetNotificationColumnInfo(schemaInfo);
        } else if (clazz.equals(NetHistoryRouteAddress.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.NetHistoryRouteAddressColumnInfo(schemaInfo);
        } else if (clazz.equals(NetHistoryRoute.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.NetHistoryRouteColumnInfo(schemaInfo);
        } else if (clazz.equals(NetEventType.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.NetEventTypeColumnInfo(schemaInfo);
        } else if (clazz.equals(NetDevice.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.NetDeviceColumnInfo(schemaInfo);
        } else if (clazz.equals(NetCarOwner.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.NetCarOwnerColumnInfo(schemaInfo);
        } else if (clazz.equals(NetCarNotificationProfilePhone.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.NetCarNotificationProfilePhoneColumnInfo(schemaInfo);
        } else if (clazz.equals(NetCarNotificationProfile.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.NetCarNotificationProfileColumnInfo(schemaInfo);
        } else if (clazz.equals(NetCar.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.NetCarColumnInfo(schemaInfo);
        } else if (clazz.equals(TagProperties.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.TagPropertiesColumnInfo(schemaInfo);
        } else if (clazz.equals(BtDevice.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.expectedObjectSchemaInfo;
            return new telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.BtDeviceColumnInfo(schemaInfo);
        } else {
            // A class not listed in this module has no generated proxy, so it is rejected instead
            // of returning null.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    // Copies a managed object into an unmanaged one, following links down to maxDepth.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Dispatch uses the superclass because a managed object is a generated proxy that
        // subclasses the model class. The cast on return therefore yields the model type, not the
        // proxy type.
        Class superclass = realmObject.getClass().getSuperclass();
        // Order of these checks does not matter, because each model class matches at most one
        // branch. A class that matches none falls through to the missing-proxy exception near the
        // end.
        boolean isNetUser = superclass.equals(NetUser.class);
        // object stays null when maxDepth is negative. In that case every hand-written branch
        // returns null rather than a copy.
        RealmObject object = null;
        // index is declared here but used only by the phone-list loop in the
        // NetCarNotificationProfile branch. That loop starts from 0 because this is the only place
        // index is assigned before it.
        int index = 0;
        // Each hand-written branch below repeats one pattern. If maxDepth is negative, nothing is
        // copied and null is returned. Otherwise the source is looked up in the cache. A hit whose
        // recorded minDepth is 0 or less is returned unchanged. A deeper hit is reused, reset to
        // depth 0, and its fields are written again.
        if (isNetUser) {
            telvetor_auto_core_communication_api_net_model_NetUserRealmProxyInterface source = (NetUser) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.expectedObjectSchemaInfo;
            // A negative maxDepth means the caller has gone past the copy limit, so the object is
            // not copied.
            if (maxDepth >= 0) {
                // The cache maps each managed source to its detached copy. Because of this, an
                // object reached twice, or reached through a cycle, is copied only once, and both
                // links point at the same copy.
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetUser user;
                if (cachedData == null) {
                    user = new NetUser();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, user));
                    object = user;
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    // A cached copy made at this depth or shallower already holds at least as many
                    // levels as a top-level copy needs, so it is returned unchanged.
                    if (cachedMinDepth <= 0) {
                        object = (NetUser) cachedObject;
                        return (E) superclass.cast(object);
                    }
                    user = (NetUser) cachedObject;
                    // The cached copy was made deeper in the graph, with fewer levels below it. It
                    // is re-marked as depth 0 and its fields are overwritten below, so it now
                    // carries the full depth.
                    cachedData.minDepth = 0;
                    object = user;
                }
                // objectRealm is read but not used afterwards in this branch.
                Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                user.realmSet$singleInstance(source.realmGet$singleInstance());
                user.realmSet$pk(source.realmGet$pk());
                user.realmSet$userName(source.realmGet$userName());
                user.realmSet$email(source.realmGet$email());
                user.realmSet$phone(source.realmGet$phone());
                user.realmSet$verified(source.realmGet$verified());
                user.realmSet$firstName(source.realmGet$firstName());
                user.realmSet$lastName(source.realmGet$lastName());
                user.realmSet$patronymic(source.realmGet$patronymic());
                user.realmSet$gender(source.realmGet$gender());
                user.realmSet$birthDate(source.realmGet$birthDate());
                user.realmSet$locale(source.realmGet$locale());
                user.realmSet$zoneId(source.realmGet$zoneId());
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(NetSharedUser.class)) {
            telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxyInterface source = (NetSharedUser) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetSharedUser user;
                if (cachedData == null) {
                    user = new NetSharedUser();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, user));
                    object = user;
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    if (cachedMinDepth <= 0) {
                        object = (NetSharedUser) cachedObject;
                        return (E) superclass.cast(object);
                    }
                    user = (NetSharedUser) cachedObject;
                    cachedData.minDepth = 0;
                    object = user;
                }
                Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                user.realmSet$id(source.realmGet$id());
                user.realmSet$userFio(source.realmGet$userFio());
                user.realmSet$userEmail(source.realmGet$userEmail());
                user.realmSet$role(source.realmGet$role());
                user.realmSet$accessShare(source.realmGet$accessShare());
                user.realmSet$accessState(source.realmGet$accessState());
                user.realmSet$accessReport(source.realmGet$accessReport());
                user.realmSet$accessCommand(source.realmGet$accessCommand());
                user.realmSet$accessHistory(source.realmGet$accessHistory());
                user.realmSet$accessSettings(source.realmGet$accessSettings());
                user.realmSet$accessFirmware(source.realmGet$accessFirmware());
                user.realmSet$accessLocation(source.realmGet$accessLocation());
                user.realmSet$accessNotification(source.realmGet$accessNotification());
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(NetRole.class)) {
            telvetor_auto_core_communication_api_net_model_NetRoleRealmProxyInterface source = (NetRole) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetRole role;
                if (cachedData == null) {
                    role = new NetRole();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, role));
                    object = role;
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    if (cachedMinDepth <= 0) {
                        object = (NetRole) cachedObject;
                        return (E) superclass.cast(object);
                    }
                    role = (NetRole) cachedObject;
                    cachedData.minDepth = 0;
                    object = role;
                }
                Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                role.realmSet$id(source.realmGet$id());
                role.realmSet$name(source.realmGet$name());
                role.realmSet$description(source.realmGet$description());
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(NetPhone.class)) {
            telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxyInterface source = (NetPhone) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetPhone phone;
                if (cachedData == null) {
                    phone = new NetPhone();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, phone));
                    object = phone;
                    // For NetPhone the field copy sits inside each cache branch instead of after
                    // them. A fresh copy and a deeper cached copy both get their fields filled. A
                    // shallow hit sets object and skips the copy.
                    Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                    phone.realmSet$id(source.realmGet$id());
                    phone.realmSet$number(source.realmGet$number());
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    if (cachedMinDepth <= 0) {
                        // This hit does not return early. It falls through to the shared return
                        // with object already pointing at the cached copy.
                        object = (NetPhone) cachedObject;
                    } else {
                        phone = (NetPhone) cachedObject;
                        cachedData.minDepth = 0;
                        object = phone;
                        Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                        phone.realmSet$id(source.realmGet$id());
                        phone.realmSet$number(source.realmGet$number());
                    }
                }
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(NetNotification.class)) {
            telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxyInterface source = (NetNotification) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetNotification notification;
                if (cachedData == null) {
                    notification = new NetNotification();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, notification));
                    object = notification;
                    Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                    notification.realmSet$id(source.realmGet$id());
                    notification.realmSet$name(source.realmGet$name());
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    if (cachedMinDepth <= 0) {
                        object = (NetNotification) cachedObject;
                    } else {
                        notification = (NetNotification) cachedObject;
                        cachedData.minDepth = 0;
                        object = notification;
                        Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                        notification.realmSet$id(source.realmGet$id());
                        notification.realmSet$name(source.realmGet$name());
                    }
                }
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(NetHistoryRouteAddress.class)) {
            // NetHistoryRouteAddress is delegated to its proxy's own copier. The 0 passed there is
            // the current depth, meaning this object is the root of the copy.
            return (E) superclass.cast(telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.createDetachedCopy((NetHistoryRouteAddress) realmObject, 0, maxDepth, cache));
        }
        if (superclass.equals(NetHistoryRoute.class)) {
            telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxyInterface source = (NetHistoryRoute) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetHistoryRoute route;
                if (cachedData == null) {
                    route = new NetHistoryRoute();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, route));
                    object = route;
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    if (cachedMinDepth <= 0) {
                        object = (NetHistoryRoute) cachedObject;
                        return (E) superclass.cast(object);
                    }
                    route = (NetHistoryRoute) cachedObject;
                    cachedData.minDepth = 0;
                    object = route;
                }
                // All the plain fields are copied first. Links are then copied one level deeper
                // through their own proxies.
                Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                route.realmSet$id(source.realmGet$id());
                route.realmSet$type(source.realmGet$type());
                route.realmSet$coordSrc(source.realmGet$coordSrc());
                route.realmSet$dateStart(source.realmGet$dateStart());
                route.realmSet$dateStop(source.realmGet$dateStop());
                route.realmSet$points(source.realmGet$points());
                route.realmSet$distance(source.realmGet$distance());
                route.realmSet$speedAvg(source.realmGet$speedAvg());
                route.realmSet$minSpeed(source.realmGet$minSpeed());
                route.realmSet$maxSpeed(source.realmGet$maxSpeed());
                route.realmSet$fuelConsumption(source.realmGet$fuelConsumption());
                // The address link is copied at current depth 1. The proxy's copier decides,
                // against maxDepth, whether it yields a copy or null. With maxDepth 0, a link at
                // depth 1 is beyond the limit.
                route.realmSet$address(telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.createDetachedCopy(source.realmGet$address(), 1, maxDepth, cache));
                // speeds gets a fresh RealmList whose elements are copied from the source list.
                // This way the detached route does not share the managed list object.
                route.realmSet$speeds(new RealmList<>());
                route.realmGet$speeds().addAll(source.realmGet$speeds());
                route.realmSet$price(source.realmGet$price());
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(NetEventType.class)) {
            telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxyInterface source = (NetEventType) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetEventType type;
                if (cachedData == null) {
                    type = new NetEventType();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, type));
                    object = type;
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    if (cachedMinDepth <= 0) {
                        object = (NetEventType) cachedObject;
                        return (E) superclass.cast(object);
                    }
                    type = (NetEventType) cachedObject;
                    cachedData.minDepth = 0;
                    object = type;
                }
                Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                type.realmSet$id(source.realmGet$id());
                type.realmSet$eid(source.realmGet$eid());
                type.realmSet$name(source.realmGet$name());
                type.realmSet$order(source.realmGet$order());
                // deviceModels is handled the same way: a new unmanaged list filled from the
                // managed one, rather than the source list itself.
                type.realmSet$deviceModels(new RealmList<>());
                type.realmGet$deviceModels().addAll(source.realmGet$deviceModels());
                type.realmSet$eventFilter(source.realmGet$eventFilter());
                type.realmSet$hasNotification(source.realmGet$hasNotification());
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(NetDevice.class)) {
            // NetDevice, NetCarOwner and NetCarNotificationProfilePhone reuse their proxies'
            // static copiers with current depth 0. This branch and those proxies therefore keep
            // the same cache and depth rules.
            return (E) superclass.cast(telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.createDetachedCopy((NetDevice) realmObject,
                    0, maxDepth, cache));
        }
        if (superclass.equals(NetCarOwner.class)) {
            return (E) superclass.cast(telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.createDetachedCopy((NetCarOwner) realmObject,
                    0, maxDepth, cache));
        }
        if (superclass.equals(NetCarNotificationProfilePhone.class)) {
            return (E) superclass.cast(telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.createDetachedCopy((NetCarNotificationProfilePhone) realmObject,
                    0, maxDepth, cache));
        }
        if (superclass.equals(NetCarNotificationProfile.class)) {
            telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxyInterface source = (NetCarNotificationProfile) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.expectedObjectSchemaInfo;
            // Unlike the other branches, object is assigned only at the end of this block. A fresh
            // copy or a deeper cached copy is returned only after its phone and notification lists
            // are built.
            if (maxDepth >= 0) {
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetCarNotificationProfile profile;
                if (cachedData == null) {
                    profile = new NetCarNotificationProfile();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, profile));
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    if (cachedMinDepth <= 0) {
                        object = (NetCarNotificationProfile) cachedObject;
                        return (E) superclass.cast(object);
                    }
                    profile = (NetCarNotificationProfile) cachedObject;
                    cachedData.minDepth = 0;
                }
                Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                profile.realmSet$id(source.realmGet$id());
                profile.realmSet$importance(source.realmGet$importance());
                profile.realmSet$is_email_allowed(source.realmGet$is_email_allowed());
                profile.realmSet$is_push_allowed(source.realmGet$is_push_allowed());
                // At maxDepth 0 the phones link is one level too deep to copy. The field is set to
                // null instead of an empty list, so a caller can tell "not copied" apart from "no
                // phones".
                if (maxDepth == 0) {
                    profile.realmSet$phones(null);
                } else {
                    RealmList<NetCarNotificationProfilePhone> sourcePhones = source.realmGet$phones();
                    RealmList<NetCarNotificationProfilePhone> copiedPhones = new RealmList<>();
                    profile.realmSet$phones(copiedPhones);
                    // Each phone is copied at depth 1 through its proxy, in source order. With
                    // maxDepth 1, phones are copied but links inside them are not. With 3 phones,
                    // the loop runs for index values 0, 1 and 2.
                    int size = sourcePhones.size();
                    for (; index < size; index++) {
                        copiedPhones.add(telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.createDetachedCopy(sourcePhones.get(index),
                                1, maxDepth, cache));
                    }
                }
                // notifications is copied into a fresh RealmList without any depth check. It is
                // filled at every depth, unlike phones.
                profile.realmSet$notifications(new RealmList<>());
                profile.realmGet$notifications().addAll(source.realmGet$notifications());
                object = profile;
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(NetCar.class)) {
            telvetor_auto_core_communication_api_net_model_NetCarRealmProxyInterface source = (NetCar) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
                NetCar car;
                if (cachedData == null) {
                    car = new NetCar();
                    ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, car));
                    object = car;
                } else {
                    int cachedMinDepth = cachedData.minDepth;
                    RealmModel cachedObject = cachedData.object;
                    if (cachedMinDepth <= 0) {
                        object = (NetCar) cachedObject;
                        return (E) superclass.cast(object);
                    }
                    car = (NetCar) cachedObject;
                    cachedData.minDepth = 0;
                    object = car;
                }
                Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
                car.realmSet$id(source.realmGet$id());
                car.realmSet$role(source.realmGet$role());
                car.realmSet$registrationId(source.realmGet$registrationId());
                car.realmSet$registrationCertificateId(source.realmGet$registrationCertificateId());
                car.realmSet$name(source.realmGet$name());
                car.realmSet$vin(source.realmGet$vin());
                car.realmSet$isVinEditable(source.realmGet$isVinEditable());
                car.realmSet$photo(source.realmGet$photo());
                car.realmSet$odometer(source.realmGet$odometer());
                // owner and device are single links, copied at depth 1 through their own proxies.
                // With maxDepth 0 the proxy copiers get a depth that is already over the limit.
                car.realmSet$owner(telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.createDetachedCopy(source.realmGet$owner(),
                        1, maxDepth, cache));
                car.realmSet$fuelType(source.realmGet$fuelType());
                car.realmSet$accessShare(source.realmGet$accessShare());
                car.realmSet$accessState(source.realmGet$accessState());
                car.realmSet$accessReport(source.realmGet$accessReport());
                car.realmSet$accessCommand(source.realmGet$accessCommand());
                car.realmSet$accessHistory(source.realmGet$accessHistory());
                car.realmSet$accessSettings(source.realmGet$accessSettings());
                car.realmSet$accessFirmware(source.realmGet$accessFirmware());
                car.realmSet$accessLocation(source.realmGet$accessLocation());
                car.realmSet$accessNotification(source.realmGet$accessNotification());
                car.realmSet$fuelTankCapacity(source.realmGet$fuelTankCapacity());
                car.realmSet$fuelPercentA(source.realmGet$fuelPercentA());
                car.realmSet$fuelPercentB(source.realmGet$fuelPercentB());
                car.realmSet$bodyStyle(source.realmGet$bodyStyle());
                car.realmSet$bodyColor(source.realmGet$bodyColor());
                car.realmSet$device(telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.createDetachedCopy(source.realmGet$device(),
                        1, maxDepth, cache));
            }
            return (E) superclass.cast(object);
        }
        if (superclass.equals(TagProperties.class)) {
            // TagProperties is delegated like the other linked types, as the root at depth 0.
            return (E) superclass.cast(telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.createDetachedCopy((TagProperties) realmObject, 0, maxDepth, cache));
        }
        // BtDevice is the last known model class, so any other superclass has no proxy in this
        // module and is rejected here.
        if (!superclass.equals(BtDevice.class)) {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        // Reaching this point means the superclass is BtDevice, so this cast cannot fail.
        telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxyInterface source = (BtDevice) realmObject;
        OsObjectSchemaInfo expectedSchemaInfo = telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.expectedObjectSchemaInfo;
        if (maxDepth >= 0) {
            io.realm.internal.RealmObjectProxy.CacheData cachedData = cache.get(source);
            BtDevice device;
            if (cachedData == null) {
                device = new BtDevice();
                ((Map) cache).put(source, new io.realm.internal.RealmObjectProxy.CacheData<>(0, device));
                object = device;
            } else {
                int cachedMinDepth = cachedData.minDepth;
                RealmModel cachedObject = cachedData.object;
                if (cachedMinDepth <= 0) {
                    object = (BtDevice) cachedObject;
                    return (E) superclass.cast(object);
                }
                device = (BtDevice) cachedObject;
                cachedData.minDepth = 0;
                object = device;
            }
            // Plain fields are copied first. tagProperties goes through its proxy so that the
            // depth limit and the cache also apply to it.
            Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().e;
            device.realmSet$macAddress(source.realmGet$macAddress());
            device.realmSet$type(source.realmGet$type());
            device.realmSet$id(source.realmGet$id());
            device.realmSet$serial(source.realmGet$serial());
            device.realmSet$shouldConnect(source.realmGet$shouldConnect());
            // tagProperties is copied at depth 1 and shares the same cache. A TagProperties object
            // reached from several devices therefore becomes a single detached copy.
            device.realmSet$tagProperties(telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.createDetachedCopy(source.realmGet$tagProperties(), 1, maxDepth, cache));
            device.realmSet$userRegistrationId(source.realmGet$userRegistrationId());
            device.realmSet$registeredOnServer(source.realmGet$registeredOnServer());
            device.realmSet$gpsTransmit(source.realmGet$gpsTransmit());
        }
        return (E) superclass.cast(object);
    }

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

    @Override
    public boolean transformerApplied() { return true; }

    /**
     * Resolves an internal schema name to its model class. Every name here must match the one
     * returned by getSimpleClassNameImpl for the same class, or a lookup in one direction will not
     * round-trip.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Checks the name before any comparison, so invalid input is rejected by checkClassName
        // rather than falling through to the missing-proxy exception.
        checkClassName(className);

        if (className.equals("NetUser")) {
            return telvetor.auto.core_communication_api.net.model.NetUser.class;
        } else if (className.equals("NetSharedUser")) {
            return telvetor.auto.core_communication_api.net.model.NetSharedUser.class;
        } else if (className.equals("NetRole")) {
            return telvetor.auto.core_communication_api.net.model.NetRole.class;
        } else if (className.equals("NetPhone")) {
            return telvetor.auto.core_communication_api.net.model.NetPhone.class;
        } else if (className.equals("NetNotification")) {
            return telvetor.auto.core_communication_api.net.model.NetNotification.class;
        } else if (className.equals("NetHistoryRouteAddress")) {
            return telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress.class;
        } else if (className.equals("NetHistoryRoute")) {
            return telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class;
        } else if (className.equals("NetEventType")) {
            return telvetor.auto.core_communication_api.net.model.NetEventType.class;
        } else if (className.equals("NetDevice")) {
            return telvetor.auto.core_communication_api.net.model.NetDevice.class;
        } else if (className.equals("NetCarOwner")) {
            return telvetor.auto.core_communication_api.net.model.NetCarOwner.class;
        } else if (className.equals("NetCarNotificationProfilePhone")) {
            return telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone.class;
        } else if (className.equals("NetCarNotificationProfile")) {
            return telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class;
        } else if (className.equals("NetCar")) {
            return telvetor.auto.core_communication_api.net.model.NetCar.class;
        } else if (className.equals("TagProperties")) {
            return telvetor.auto.core_communication_api.ble.model.TagProperties.class;
        } else if (className.equals("BleDevice")) {
            return telvetor.auto.core_communication_api.ble.model.BtDevice.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Collects the schema each proxy expects, keyed by model class. The map is sized for the
     * fifteen entries put below. A duplicate key would silently replace the earlier schema, so
     * each class may appear only once.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(15);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetUser.class, io.realm.telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetSharedUser.class, io.realm.telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetRole.class, io.realm.telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetPhone.class, io.realm.telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetNotification.class, io.realm.telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress.class, io.realm.telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class, io.realm.telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetEventType.class, io.realm.telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetDevice.class, io.realm.telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetCarOwner.class, io.realm.telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone.class, io.realm.telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class, io.realm.telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.net.model.NetCar.class, io.realm.telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.ble.model.TagProperties.class, io.realm.telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(telvetor.auto.core_communication_api.ble.model.BtDevice.class, io.realm.telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Returns the shared set directly rather than a copy, so callers see the same instance on
     * every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Reverse of getClazzImpl: model class to schema name. Matching uses equals, so a proxy
     * subclass passed here does not match any branch and throws.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetUser.class)) {
            return "NetUser";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetSharedUser.class)) {
            return "NetSharedUser";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetRole.class)) {
            return "NetRole";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetPhone.class)) {
            return "NetPhone";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetNotification.class)) {
            return "NetNotification";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress.class)) {
            return "NetHistoryRouteAddress";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class)) {
            return "NetHistoryRoute";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetEventType.class)) {
            return "NetEventType";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetDevice.class)) {
            return "NetDevice";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarOwner.class)) {
            return "NetCarOwner";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone.class)) {
            return "NetCarNotificationProfilePhone";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class)) {
            return "NetCarNotificationProfile";
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCar.class)) {
            return "NetCar";
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.TagProperties.class)) {
            return "TagProperties";
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.BtDevice.class)) {
            // Returns "BleDevice", not "BtDevice", for the same reason given in getClazzImpl.
            return "BleDevice";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Uses isAssignableFrom, so both a model class and its proxy subclass report true.
     * NetHistoryRouteAddress, NetCarNotificationProfilePhone and TagProperties are not listed, so
     * they report false. An unknown class also reports false here rather than throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return telvetor.auto.core_communication_api.net.model.NetUser.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetSharedUser.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetRole.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetPhone.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetNotification.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetEventType.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetDevice.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetCarOwner.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.net.model.NetCar.class.isAssignableFrom(clazz)
                || telvetor.auto.core_communication_api.ble.model.BtDevice.class.isAssignableFrom(clazz);
    }

    /**
     * Writes an unmanaged or managed object through its proxy's static insert and returns the
     * value that insert returns. The cache is passed through unchanged, so objects reached from
     * several references share one entry within a single call chain.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetUser.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetUser) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetSharedUser.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetSharedUser) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetRole.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetRole) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetPhone.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetPhone) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetNotification.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetNotification) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetHistoryRoute) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetEventType.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetEventType) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetDevice.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetDevice) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarOwner.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetCarOwner) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCar.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.insert(realm, (telvetor.auto.core_communication_api.net.model.NetCar) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.TagProperties.class)) {
            return io.realm.telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.insert(realm, (telvetor.auto.core_communication_api.ble.model.TagProperties) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.BtDevice.class)) {
            return io.realm.telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.insert(realm, (telvetor.auto.core_communication_api.ble.model.BtDevice) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch as insert, but goes to each proxy's insertOrUpdate. The proxy decides whether
     * to update existing data. The class is resolved in the same way, so managed and unmanaged
     * inputs are handled alike.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetUser.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetUser) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetSharedUser.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetSharedUser) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetRole.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetRole) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetPhone.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetPhone) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetNotification.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetNotification) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetHistoryRoute) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetEventType.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetEventType) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetDevice.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetDevice) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarOwner.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetCarOwner) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCar.class)) {
            return io.realm.telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.net.model.NetCar) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.TagProperties.class)) {
            return io.realm.telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.ble.model.TagProperties) object, cache);
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.BtDevice.class)) {
            return io.realm.telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.insertOrUpdate(realm, (telvetor.auto.core_communication_api.ble.model.BtDevice) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every model class in this module is a top-level object, so each known class returns false. A
     * class outside the module throws instead of returning false, so callers cannot use this
     * method to test membership.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetUser.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetSharedUser.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetRole.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetPhone.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetNotification.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetEventType.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetDevice.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarOwner.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCar.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.TagProperties.class)) {
            return false;
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.BtDevice.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is per thread, so concurrent calls on other threads do not see this row or
        // column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try block starts before set() so that the finally block clears the context even if
        // set(), checkClass() or a proxy constructor throws. Otherwise the next proxy built on
        // this thread could pick up a stale row.
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is set, so a rejected class still passes through the finally
            // block and leaves the context cleared.
            checkClass(clazz);

            if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetUser.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetUserRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetSharedUser.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetRole.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetPhone.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetNotification.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetEventType.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetDevice.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarOwner.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCar.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_net_model_NetCarRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.TagProperties.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy());
            } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.BtDevice.class)) {
                return clazz.cast(new io.realm.telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing here means the context holds row data only while one proxy is being built.
            // Any later call must set it again before constructing.
            objectContext.clear();
        }
    }

    /**
     * No class in this module is embedded. Every known class therefore throws the not-embedded
     * exception with its fully qualified name, and an unknown class throws the missing-proxy
     * exception.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc, E managedCopyDest, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed copy is always a proxy, so its superclass is the model class
        Class<?> clazz = managedCopyDest.getClass().getSuperclass();

        if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetUser.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetUser");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetSharedUser.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetSharedUser");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetRole.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetRole");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetPhone.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetPhone");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetNotification.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetNotification");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetHistoryRouteAddress");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetHistoryRoute.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetHistoryRoute");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetEventType.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetEventType");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetDevice.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetDevice");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarOwner.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetCarOwner");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetCarNotificationProfilePhone");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile");
        } else if (clazz.equals(telvetor.auto.core_communication_api.net.model.NetCar.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.net.model.NetCar");
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.TagProperties.class)) {
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.ble.model.TagProperties");
        } else if (clazz.equals(telvetor.auto.core_communication_api.ble.model.BtDevice.class)) {
            // The exception names the Java class BtDevice, not the schema name "BleDevice".
            throw getNotEmbeddedClassException("telvetor.auto.core_communication_api.ble.model.BtDevice");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // This maps every written model to the row key it got in this call. The key is reused when
        // another object links to it, and it stops a second insert of the same instance. The
        // capacity is sized from the top-level collection only; linked children added during the
        // call grow the map as usual.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and returns without error.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is written through its proxy's single-object insert, which also
            // puts it in the cache. The loops below then see it as already handled if it appears
            // again.
            if (clazz.equals(NetUser.class)) {
                telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.insert(realm, (NetUser) object, cache);
            } else if (clazz.equals(NetSharedUser.class)) {
                telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.insert(realm, (NetSharedUser) object, cache);
            } else if (clazz.equals(NetRole.class)) {
                telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.insert(realm, (NetRole) object, cache);
            } else if (clazz.equals(NetPhone.class)) {
                telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.insert(realm, (NetPhone) object, cache);
            } else if (clazz.equals(NetNotification.class)) {
                telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.insert(realm, (NetNotification) object, cache);
            } else if (clazz.equals(NetHistoryRouteAddress.class)) {
                telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.insert(realm, (NetHistoryRouteAddress) object, cache);
            } else if (clazz.equals(NetHistoryRoute.class)) {
                telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.insert(realm, (NetHistoryRoute) object, cache);
            } else if (clazz.equals(NetEventType.class)) {
                telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.insert(realm, (NetEventType) object, cache);
            } else if (clazz.equals(NetDevice.class)) {
                telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.insert(realm, (NetDevice) object, cache);
            } else if (clazz.equals(NetCarOwner.class)) {
                telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.insert(realm, (NetCarOwner) object, cache);
            } else if (clazz.equals(NetCarNotificationProfilePhone.class)) {
                telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.insert(realm, (NetCarNotificationProfilePhone) object, cache);
            } else if (clazz.equals(NetCarNotificationProfile.class)) {
                telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.insert(realm, (NetCarNotificationProfile) object, cache);
            } else if (clazz.equals(NetCar.class)) {
                telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.insert(realm, (NetCar) object, cache);
            } else if (clazz.equals(TagProperties.class)) {
                telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.insert(realm, (TagProperties) object, cache);
            } else if (clazz.equals(BtDevice.class)) {
                telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.insert(realm, (BtDevice) object, cache);
            } else {
                // An unregistered model class throws before anything is written for this call.
                throw getMissingProxyClassException(clazz);
            }
            // Everything after the first element is assumed to be the same class as the first. The
            // loops below cast every element to that class. A mixed collection fails with a
            // ClassCastException partway through, after earlier rows were already created.
            if (iterator.hasNext()) {
                // Insert the remaining objects, all of the same class as the first one.
                if (clazz.equals(NetUser.class)) {
                    // Column keys are read once per call from the schema of this Realm. They are
                    // then reused for every element of the batch.
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetUser.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.NetUserColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetUserRealmProxy.NetUserColumnInfo) realm.getSchema().getColumnInfo(NetUser.class);
                    long pkColumnIndex = columnInfo.singleInstanceColKey;
                    // rowIndex holds the object key of the row being filled. It is -1 only while
                    // it holds a lookup that found nothing.
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        // The cache is keyed by the object instance. An object that appears twice
                        // in the collection, or that was already written as a linked child of an
                        // earlier object, is skipped. Its row is then only created once.
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        // A live, unfrozen object already managed by this same Realm file is not
                        // copied. Only its existing object key is recorded, so later links point
                        // at that row. Frozen objects, and objects from another Realm, fall
                        // through and are written as new rows.
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // The key recorded here is the existing object key, so links from
                            // other objects reuse the managed row.
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetUser) object).realmGet$singleInstance();
                        // For NetUser the primary key is the singleInstance column, not the pk
                        // field. A null key skips the lookup and goes straight to row creation. So
                        // here a null key is not checked for an existing null-key row, unlike the
                        // NetRole and NetHistoryRoute branches.
                        rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NetUser) object).realmGet$singleInstance()) : -1;
                        if (rowIndex != -1) {
                            // A key that already exists aborts the whole call with an exception.
                            // Rows created for earlier elements in this same call have already
                            // been written by then.
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        // The row is created with its primary key first, and the object is cached
                        // right away. This happens before any link is followed, so a link chain
                        // that comes back to this object finds its row key instead of inserting it
                        // again.
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetUser) object).realmGet$singleInstance());
                        cache.put(object, rowIndex);
                        // pk is an ordinary long column here, not the primary key. It is always
                        // written, and 0 is stored when the field was never set.
                        Table.nativeSetLong(tableNativePtr, columnInfo.pkColKey, rowIndex, ((NetUser) object).realmGet$pk(), false);
                        String realmGet$userName = ((NetUser) object).realmGet$userName();
                        // Null strings are skipped rather than written. The fresh row keeps its
                        // default for that column, which is the same as storing null only if the
                        // column is nullable.
                        if (realmGet$userName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
                        }
                        String realmGet$email = ((NetUser) object).realmGet$email();
                        if (realmGet$email != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                        }
                        String realmGet$phone = ((NetUser) object).realmGet$phone();
                        if (realmGet$phone != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowIndex, realmGet$phone, false);
                        }
                        Boolean realmGet$verified = ((NetUser) object).realmGet$verified();
                        // verified is a boxed Boolean. Only a non-null value is written, so null
                        // leaves the new row's default in place.
                        if (realmGet$verified != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.verifiedColKey, rowIndex, realmGet$verified, false);
                        }
                        String realmGet$firstName = ((NetUser) object).realmGet$firstName();
                        if (realmGet$firstName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
                        }
                        String realmGet$lastName = ((NetUser) object).realmGet$lastName();
                        if (realmGet$lastName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
                        }
                        String realmGet$patronymic = ((NetUser) object).realmGet$patronymic();
                        if (realmGet$patronymic != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.patronymicColKey, rowIndex, realmGet$patronymic, false);
                        }
                        String realmGet$gender = ((NetUser) object).realmGet$gender();
                        if (realmGet$gender != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
                        }
                        Date realmGet$birthDate = ((NetUser) object).realmGet$birthDate();
                        if (realmGet$birthDate != null) {
                            // Dates are stored through their epoch milliseconds. For example, a
                            // Date of 1970-01-01T00:00:01Z is written as 1000.
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateColKey, rowIndex, realmGet$birthDate.getTime(), false);
                        }
                        String realmGet$locale = ((NetUser) object).realmGet$locale();
                        if (realmGet$locale != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.localeColKey, rowIndex, realmGet$locale, false);
                        }
                        String realmGet$zoneId = ((NetUser) object).realmGet$zoneId();
                        if (realmGet$zoneId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.zoneIdColKey, rowIndex, realmGet$zoneId, false);
                        }
                    }
                } else if (clazz.equals(NetSharedUser.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetSharedUser.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.NetSharedUserColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetSharedUserRealmProxy.NetSharedUserColumnInfo) realm.getSchema().getColumnInfo(NetSharedUser.class);
                    // NetSharedUser uses id as its primary key. A null id skips the duplicate
                    // lookup, as in NetUser.
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetSharedUser) object).realmGet$id();
                        rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,((NetSharedUser) object).realmGet$id()) : -1;
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetSharedUser) object).realmGet$id());
                        // The object is cached immediately after row creation, before its plain
                        // fields are set.
                        cache.put(object, rowIndex);
                        String realmGet$userFio = ((NetSharedUser) object).realmGet$userFio();
                        if (realmGet$userFio != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.userFioColKey, rowIndex, realmGet$userFio, false);
                        }
                        String realmGet$userEmail = ((NetSharedUser) object).realmGet$userEmail();
                        if (realmGet$userEmail != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, rowIndex, realmGet$userEmail, false);
                        }
                        Number realmGet$role = ((NetSharedUser) object).realmGet$role();
                        if (realmGet$role != null) {
                            // role is a boxed Number. It is written as its long value only when it
                            // is not null, so a fractional value would be truncated by
                            // longValue().
                            Table.nativeSetLong(tableNativePtr, columnInfo.roleColKey, rowIndex, realmGet$role.longValue(), false);
                        }
                        // The access flags are primitives, so they are always written. Unset flags
                        // become false.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessShareColKey, rowIndex, ((NetSharedUser) object).realmGet$accessShare(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessStateColKey, rowIndex, ((NetSharedUser) object).realmGet$accessState(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessReportColKey, rowIndex, ((NetSharedUser) object).realmGet$accessReport(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessCommandColKey, rowIndex, ((NetSharedUser) object).realmGet$accessCommand(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessHistoryColKey, rowIndex, ((NetSharedUser) object).realmGet$accessHistory(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessSettingsColKey, rowIndex, ((NetSharedUser) object).realmGet$accessSettings(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessFirmwareColKey, rowIndex, ((NetSharedUser) object).realmGet$accessFirmware(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessLocationColKey, rowIndex, ((NetSharedUser) object).realmGet$accessLocation(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessNotificationColKey, rowIndex, ((NetSharedUser) object).realmGet$accessNotification(), false);
                    }
                } else if (clazz.equals(NetRole.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetRole.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.NetRoleColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetRoleRealmProxy.NetRoleColumnInfo) realm.getSchema().getColumnInfo(NetRole.class);
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetRole) object).realmGet$id();
                        // NetRole looks for an existing null key as well. With a null id, a second
                        // object, or one already stored, hits the duplicate exception below. The
                        // integer path unboxes the id with longValue().
                        rowIndex = (primaryKeyValue == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,((NetRole) object).realmGet$id().longValue());
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        // The boxed id is passed as is, so a null primary key is stored as null.
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetRole) object).realmGet$id());
                        cache.put(object, rowIndex);
                        String realmGet$name = ((NetRole) object).realmGet$name();
                        // Null name or description leaves the column at its default.
                        if (realmGet$name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                        }
                        String realmGet$description = ((NetRole) object).realmGet$description();
                        if (realmGet$description != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                        }
                    }
                } else if (clazz.equals(NetPhone.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetPhone.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.NetPhoneColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetPhoneRealmProxy.NetPhoneColumnInfo) realm.getSchema().getColumnInfo(NetPhone.class);
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetPhone) object).realmGet$id();
                        // NetPhone follows the same rule as NetUser: a null id is never looked up
                        // before the row is created.
                        rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,((NetPhone) object).realmGet$id()) : -1;
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetPhone) object).realmGet$id());
                        cache.put(object, rowIndex);
                        String realmGet$number = ((NetPhone) object).realmGet$number();
                        if (realmGet$number != null) {
                            // A null number leaves the column at its default.
                            Table.nativeSetString(tableNativePtr, columnInfo.numberColKey, rowIndex, realmGet$number, false);
                        }
                    }
                } else if (clazz.equals(NetNotification.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetNotification.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.NetNotificationColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetNotificationRealmProxy.NetNotificationColumnInfo) realm.getSchema().getColumnInfo(NetNotification.class);
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetNotification) object).realmGet$id();
                        rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,((NetNotification) object).realmGet$id()) : -1;
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetNotification) object).realmGet$id());
                        // Caching right after creation keeps a repeat of this instance later in
                        // the collection from making a second key check, which would otherwise
                        // throw as a duplicate.
                        cache.put(object, rowIndex);
                        String realmGet$name = ((NetNotification) object).realmGet$name();
                        // A null name leaves the column at its default.
                        if (realmGet$name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                        }
                    }
                } else if (clazz.equals(NetHistoryRouteAddress.class)) {
                    // NetHistoryRouteAddress has no primary key column. Every element that is not
                    // cached or already managed becomes a new row, and equal contents are never
                    // merged.
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetHistoryRouteAddress.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.NetHistoryRouteAddressColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.NetHistoryRouteAddressColumnInfo) realm.getSchema().getColumnInfo(NetHistoryRouteAddress.class);
                    long rowIndex;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        // Rows without a primary key are created empty, and the fields are set
                        // afterwards.
                        rowIndex = OsObject.createRow(table);
                        cache.put(object, rowIndex);
                        String realmGet$start = ((NetHistoryRouteAddress) object).realmGet$start();
                        // Null start or stop leaves the column at its default.
                        if (realmGet$start != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.startColKey, rowIndex, realmGet$start, false);
                        }
                        String realmGet$stop = ((NetHistoryRouteAddress) object).realmGet$stop();
                        if (realmGet$stop != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stopColKey, rowIndex, realmGet$stop, false);
                        }
                    }
                } else if (clazz.equals(NetHistoryRoute.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetHistoryRoute.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.NetHistoryRouteColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetHistoryRouteRealmProxy.NetHistoryRouteColumnInfo) realm.getSchema().getColumnInfo(NetHistoryRoute.class);
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetHistoryRoute) object).realmGet$id();
                        // NetHistoryRoute has a string primary key. Both a null key and a string
                        // key are looked up, so any repeat throws.
                        rowIndex = (primaryKeyValue == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex,((NetHistoryRoute) object).realmGet$id());
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetHistoryRoute) object).realmGet$id());
                        cache.put(object, rowIndex);
                        // type and coordSrc are primitives and are always written. The default
                        // value 0 is stored when they were never set.
                        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((NetHistoryRoute) object).realmGet$type(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.coordSrcColKey, rowIndex, ((NetHistoryRoute) object).realmGet$coordSrc(), false);
                        Date realmGet$dateStart = ((NetHistoryRoute) object).realmGet$dateStart();
                        if (realmGet$dateStart != null) {
                            // The start and stop dates are stored as epoch milliseconds. A null
                            // date leaves the column at its default.
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateStartColKey, rowIndex, realmGet$dateStart.getTime(), false);
                        }
                        Date realmGet$dateStop = ((NetHistoryRoute) object).realmGet$dateStop();
                        if (realmGet$dateStop != null) {
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateStopColKey, rowIndex, realmGet$dateStop.getTime(), false);
                        }
                        String realmGet$points = ((NetHistoryRoute) object).realmGet$points();
                        if (realmGet$points != null) {
                            // A null points string leaves the column at its default.
                            Table.nativeSetString(tableNativePtr, columnInfo.pointsColKey, rowIndex, realmGet$points, false);
                        }
                        // Floats are written unconverted. A NaN or infinite distance is stored as
                        // is.
                        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((NetHistoryRoute) object).realmGet$distance(), false);
                        // The speed fields are always written, as 0 when unset.
                        Table.nativeSetLong(tableNativePtr, columnInfo.speedAvgColKey, rowIndex, ((NetHistoryRoute) object).realmGet$speedAvg(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.minSpeedColKey, rowIndex, ((NetHistoryRoute) object).realmGet$minSpeed(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.maxSpeedColKey, rowIndex, ((NetHistoryRoute) object).realmGet$maxSpeed(), false);
                        Table.nativeSetFloat(tableNativePtr, columnInfo.fuelConsumptionColKey, rowIndex, ((NetHistoryRoute) object).realmGet$fuelConsumption(), false);
                        // The address is a single link. A null address leaves the link unset.
                        NetHistoryRouteAddress addressObj = ((NetHistoryRoute) object).realmGet$address();
                        if (addressObj != null) {
                            // An address already written during this call, or already managed
                            // here, reuses its cached row key. Otherwise it is inserted through
                            // its proxy, which records it in the same cache. Two routes sharing
                            // one address instance therefore point at one row.
                            Long cacheaddress = cache.get(addressObj);
                            if (cacheaddress == null) {
                                cacheaddress = telvetor_auto_core_communication_api_net_model_NetHistoryRouteAddressRealmProxy.insert(realm, addressObj, cache);
                            }
                            // The link is set only after the target row exists, because it is
                            // written by the row key of the target.
                            Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, rowIndex, cacheaddress, false);
                        }
                        // A null list leaves the column untouched. An empty list still opens the
                        // list but adds nothing.
                        RealmList<Integer> speedsList = ((NetHistoryRoute) object).realmGet$speeds();
                        if (speedsList != null) {
                            // The list is built on the row just created. Elements are appended in
                            // iteration order, and a null element is kept as a null entry instead
                            // of being dropped.
                            OsList speedsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speedsColKey);
                            for (Integer item : speedsList) {
                                if (item == null) {
                                    speedsOsList.addNull();
                                } else {
                                    speedsOsList.addLong(item.longValue());
                                }
                            }
                        }
                        // price is written after the list. Its position has no effect, since every
                        // setter addresses the row by key.
                        Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, rowIndex, ((NetHistoryRoute) object).realmGet$price(), false);
                    }
                } else if (clazz.equals(NetEventType.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetEventType.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.NetEventTypeColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetEventTypeRealmProxy.NetEventTypeColumnInfo) realm.getSchema().getColumnInfo(NetEventType.class);
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetEventType) object).realmGet$id();
                        // NetEventType uses the same null-key rule as NetUser: no lookup when id
                        // is null.
                        rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,((NetEventType) object).realmGet$id()) : -1;
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetEventType) object).realmGet$id());
                        cache.put(object, rowIndex);
                        // eid and order are primitives and always written, as 0 when unset.
                        Table.nativeSetLong(tableNativePtr, columnInfo.eidColKey, rowIndex, ((NetEventType) object).realmGet$eid(), false);
                        String realmGet$name = ((NetEventType) object).realmGet$name();
                        if (realmGet$name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((NetEventType) object).realmGet$order(), false);
                        // deviceModels is copied element by element. Null entries stay null, and
                        // Integer values are widened to long.
                        RealmList<Integer> deviceModelsList = ((NetEventType) object).realmGet$deviceModels();
                        if (deviceModelsList != null) {
                            OsList deviceModelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceModelsColKey);
                            for (Integer item : deviceModelsList) {
                                if (item == null) {
                                    deviceModelsOsList.addNull();
                                } else {
                                    deviceModelsOsList.addLong(item.longValue());
                                }
                            }
                        }
                        // The two flags are primitives and are always written. Unset flags become
                        // false.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.eventFilterColKey, rowIndex, ((NetEventType) object).realmGet$eventFilter(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNotificationColKey, rowIndex, ((NetEventType) object).realmGet$hasNotification(), false);
                    }
                } else if (clazz.equals(NetDevice.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetDevice.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.NetDeviceColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetDeviceRealmProxy.NetDeviceColumnInfo) realm.getSchema().getColumnInfo(NetDevice.class);
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetDevice) object).realmGet$id();
                        // NetDevice follows the same null-key rule.
                        rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,((NetDevice) object).realmGet$id()) : -1;
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetDevice) object).realmGet$id());
                        cache.put(object, rowIndex);
                        // The numeric and boolean device fields are primitives and always written.
                        // Unset values become 0 or false.
                        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((NetDevice) object).realmGet$type(), false);
                        // model and serial are stored as longs. The value 0 is written for an
                        // unset field.
                        Table.nativeSetLong(tableNativePtr, columnInfo.modelColKey, rowIndex, ((NetDevice) object).realmGet$model(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.serialColKey, rowIndex, ((NetDevice) object).realmGet$serial(), false);
                        String realmGet$registrationKey = ((NetDevice) object).realmGet$registrationKey();
                        if (realmGet$registrationKey != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.registrationKeyColKey, rowIndex, realmGet$registrationKey, false);
                        }
                        Date realmGet$created = ((NetDevice) object).realmGet$created();
                        if (realmGet$created != null) {
                            // The creation date is stored as epoch milliseconds. A null date
                            // leaves the column at its default.
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created.getTime(), false);
                        }
                        // kind is always written, as 0 when unset.
                        Table.nativeSetLong(tableNativePtr, columnInfo.kindColKey, rowIndex, ((NetDevice) object).realmGet$kind(), false);
                        // Feature flags default to false when unset, and are always written.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutostartAvailableColKey, rowIndex, ((NetDevice) object).realmGet$isAutostartAvailable(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkAvailableColKey, rowIndex, ((NetDevice) object).realmGet$isMarkAvailable(), false);
                        String realmGet$pin = ((NetDevice) object).realmGet$pin();
                        if (realmGet$pin != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.pinColKey, rowIndex, realmGet$pin, false);
                        }
                        String realmGet$msisdn = ((NetDevice) object).realmGet$msisdn();
                        if (realmGet$msisdn != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.msisdnColKey, rowIndex, realmGet$msisdn, false);
                        }
                        // operator is always written, as 0 when unset.
                        Table.nativeSetLong(tableNativePtr, columnInfo.operatorColKey, rowIndex, ((NetDevice) object).realmGet$operator(), false);
                        String realmGet$currency = ((NetDevice) object).realmGet$currency();
                        if (realmGet$currency != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
                        }
                        String realmGet$tehsupport = ((NetDevice) object).realmGet$tehsupport();
                        if (realmGet$tehsupport != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.tehsupportColKey, rowIndex, realmGet$tehsupport, false);
                        }
                        String realmGet$emergency = ((NetDevice) object).realmGet$emergency();
                        if (realmGet$emergency != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.emergencyColKey, rowIndex, realmGet$emergency, false);
                        }
                        String realmGet$debugEnd = ((NetDevice) object).realmGet$debugEnd();
                        if (realmGet$debugEnd != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.debugEndColKey, rowIndex, realmGet$debugEnd, false);
                        }
                        // The connectivity flag and brandingId are always written, and are false
                        // or 0 when unset.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasInternetConnectionColKey, rowIndex, ((NetDevice) object).realmGet$hasInternetConnection(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.brandingIdColKey, rowIndex, ((NetDevice) object).realmGet$brandingId(), false);
                    }
                } else if (clazz.equals(NetCarOwner.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetCarOwner.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.NetCarOwnerColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetCarOwnerRealmProxy.NetCarOwnerColumnInfo) realm.getSchema().getColumnInfo(NetCarOwner.class);
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetCarOwner) object).realmGet$id();
                        // NetCarOwner follows the same null-key rule.
                        rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,((NetCarOwner) object).realmGet$id()) : -1;
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetCarOwner) object).realmGet$id());
                        cache.put(object, rowIndex);
                        String realmGet$name = ((NetCarOwner) object).realmGet$name();
                        if (realmGet$name != null) {
                            // A null name leaves the column at its default.
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                        }
                    }
                } else if (clazz.equals(NetCarNotificationProfilePhone.class)) {
                    // NetCarNotificationProfilePhone has no primary key. Each new instance becomes
                    // its own row.
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetCarNotificationProfilePhone.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.NetCarNotificationProfilePhoneColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.NetCarNotificationProfilePhoneColumnInfo) realm.getSchema().getColumnInfo(NetCarNotificationProfilePhone.class);
                    long rowIndex;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        rowIndex = OsObject.createRow(table);
                        // Without a primary key, the cache is the only thing that stops one
                        // instance from being stored twice in this call.
                        cache.put(object, rowIndex);
                        // id here is a plain long column with no uniqueness check, so repeated ids
                        // produce separate rows.
                        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((NetCarNotificationProfilePhone) object).realmGet$id(), false);
                        // The call and SMS flags are always written, as false when unset.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_call_allowedColKey, rowIndex, ((NetCarNotificationProfilePhone) object).realmGet$is_call_allowed(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_sms_allowedColKey, rowIndex, ((NetCarNotificationProfilePhone) object).realmGet$is_sms_allowed(), false);
                        String realmGet$number = ((NetCarNotificationProfilePhone) object).realmGet$number();
                        if (realmGet$number != null) {
                            // A null number leaves the column at its default.
                            Table.nativeSetString(tableNativePtr, columnInfo.numberColKey, rowIndex, realmGet$number, false);
                        }
                    }
                } else if (clazz.equals(NetCarNotificationProfile.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(NetCarNotificationProfile.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.NetCarNotificationProfileColumnInfo columnInfo = (telvetor_auto_core_communication_api_net_model_NetCarNotificationProfileRealmProxy.NetCarNotificationProfileColumnInfo) realm.getSchema().getColumnInfo(NetCarNotificationProfile.class);
                    long pkColumnIndex = columnInfo.idColKey;
                    long rowIndex;
                    Object primaryKeyValue;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        primaryKeyValue = ((NetCarNotificationProfile) object).realmGet$id();
                        // NetCarNotificationProfile follows the same null-key rule.
                        rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,((NetCarNotificationProfile) object).realmGet$id()) : -1;
                        if (rowIndex != -1) {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NetCarNotificationProfile) object).realmGet$id());
                        // The profile is cached before its phones are resolved, so each phone
                        // insert sees the profile as already present.
                        cache.put(object, rowIndex);
                        String realmGet$importance = ((NetCarNotificationProfile) object).realmGet$importance();
                        if (realmGet$importance != null) {
                            // A null importance leaves the column at its default.
                            Table.nativeSetString(tableNativePtr, columnInfo.importanceColKey, rowIndex, realmGet$importance, false);
                        }
                        // The e-mail and push flags are always written, as false when unset.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_email_allowedColKey, rowIndex, ((NetCarNotificationProfile) object).realmGet$is_email_allowed(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_push_allowedColKey, rowIndex, ((NetCarNotificationProfile) object).realmGet$is_push_allowed(), false);
                        // The phones list holds links. Each phone is resolved through the cache
                        // first, so a phone shared between profiles, or repeated within one list,
                        // is stored once and linked several times.
                        RealmList<NetCarNotificationProfilePhone> phonesList = ((NetCarNotificationProfile) object).realmGet$phones();
                        if (phonesList != null) {
                            // The link list belongs to the profile row just created.
                            OsList phonesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.phonesColKey);
                            for (NetCarNotificationProfilePhone linkedObject : phonesList) {
                                Long cachephones = cache.get(linkedObject);
                                if (cachephones == null) {
                                    // A phone not yet seen is inserted through its proxy. That
                                    // call also records it in the cache.
                                    cachephones = telvetor_auto_core_communication_api_net_model_NetCarNotificationProfilePhoneRealmProxy.insert(realm, linkedObject, cache);
                                }
                                // Rows are added by key, in list order. Repeated phone instances
                                // add repeated links to the same row.
                                phonesOsList.addRow(cachephones);
                            }
                        }
                        // notifications is a list of boxed longs. Null entries are stored as null,
                        // and other entries are stored unchanged.
                        RealmList<Long> notificationsList = ((NetCarNotificationProfile) object).realmGet$notifications();
                        if (notificationsList != null) {
                            // The notifications list is opened on the same profile row. Its order
                            // follows iteration of the source list.
                            OsList notificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notificationsColKey);
                            for (Long item : notificationsList) {
                                if (item == null) {
                                    notificationsOsList.addNull();
                                } else {
                                    notificationsOsList.addLong(item);
                                }
                            }
                        }
                    }
                } else if (clazz.equals(NetCar.class)) {
                    // NetCar hands the rest of the iterator to its proxy together with the same
                    // cache. Objects already cached here are therefore still recognised there.
                    telvetor_auto_core_communication_api_net_model_NetCarRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TagProperties.class)) {
                    OsObjectSchemaInfo schemaInfo = telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(TagProperties.class);
                    long tableNativePtr = table.getNativePtr();
                    telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.TagPropertiesColumnInfo columnInfo = (telvetor_auto_core_communication_api_ble_model_TagPropertiesRealmProxy.TagPropertiesColumnInfo) realm.getSchema().getColumnInfo(TagProperties.class);
                    long rowIndex;
                    while (iterator.hasNext()) {
                        object = iterator.next();
                        if(cache.containsKey(object)) {
                            continue;
                        }
                        if ((object instanceof RealmObjectProxy)
                            && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                        // TagProperties has no primary key. Each new instance becomes a new row,
                        // and all of its fields are primitives that are always written.
                        rowIndex = OsObject.createRow(table);
                        cache.put(object, rowIndex);
                        // The tag role flags are written as given, with no check that they exclude
                        // one another.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.useAsArmTagColKey, rowIndex, ((TagProperties) object).realmGet$useAsArmTag(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.useAsDisarmTagColKey, rowIndex, ((TagProperties) object).realmGet$useAsDisarmTag(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.useAsImmoTagColKey, rowIndex, ((TagProperties) object).realmGet$useAsImmoTag(), false);
                        // The RSSI thresholds are stored as long columns. Whatever int value the
                        // getter returns is widened as is, including negative values.
                        Table.nativeSetLong(tableNativePtr, columnInfo.armRSSIThresholdColKey, rowIndex, ((TagProperties) object).realmGet$armRSSIThreshold(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.disarmRSSIThresholdColKey, rowIndex, ((TagProperties) object).realmGet$disarmRSSIThreshold(), false);
                    }
                } else if (clazz.equals(BtDevice.class)) {
                    // BtDevice also delegates the remaining elements and the shared cache to its
                    // proxy.
                    telvetor_auto_core_communication_api_ble_model_BtDeviceRealmProxy.insert(realm, iterator, cache);
                } else {
                    // An unknown class at this point fails the same way as on the first element.
                    // In practice the first dispatch has already thrown.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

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
