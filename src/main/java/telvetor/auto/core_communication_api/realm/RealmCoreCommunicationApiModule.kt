package telvetor.auto.core_communication_api.realm

import io.realm.annotations.RealmModule

/**
 * contains all models with database annotaions
 */
@RealmModule(library = true, allClasses = true)
open class RealmCoreCommunicationApiModule
