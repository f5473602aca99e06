/*
 * Declares a Realm library module that takes in every model class of this module.
 */
package telvetor.auto.core_communication_impl.realm

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class RealmCoreCommunicationModule
