package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import java.util.Map;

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
 * Mediator for the model classes of this module. It maps each model class to its generated proxy
 * and routes schema and copy work to that proxy.
 */
@RealmModule
class RealmCoreCommunicationApiModuleMediator extends io.realm.internal.RealmProxyMediator {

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

}
