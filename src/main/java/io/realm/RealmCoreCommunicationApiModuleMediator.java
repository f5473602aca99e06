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

}
