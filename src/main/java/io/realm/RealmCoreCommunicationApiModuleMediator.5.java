package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps the fifteen model classes of this module to their generated proxies. Each dispatch method
 * below uses the same fifteen branches, and a class added to one method must be added to all of
 * them, including the schema map and MODEL_CLASSES. A class left out of any method reaches the
 * final else and throws the missing-proxy exception.
 */
@RealmModule
class RealmCoreCommunicationApiModuleMediator extends RealmProxyMediator {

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


    /**
     * Returned as-is by getModelClasses. It must list the same fifteen classes that the dispatch
     * methods handle.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
}
