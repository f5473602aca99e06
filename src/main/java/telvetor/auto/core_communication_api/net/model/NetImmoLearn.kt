package telvetor.auto.core_communication_api.net.model

/**
 * Learning status for a key; details is expected to hold one of the status strings in the
 * companion object.
 */
open class NetImmoLearn {

    var key: String

    /**
     * status info
     */
    var details: String

    constructor(details: String, key: String) {
        this.details = details
        this.key = key
    }

    /**
     * Status values are compared as literal Russian text, so they must match the server's wording
     * exactly.
     */
    companion object {
        /**
         * added to learning queue
         */
        const val IN_QUEUE = "в очереди"

        /**
         * in learning process
         */
        const val IN_WORK = "в работе"


        /**
         * learning finished
         */
        const val READY = "готово"

        /**
         * incorrect request error
         */
        const val ERROR_INCORECT_REQUEST = "ошибка, некорректный запрос"

        /**
         * learning impossible error
         */
        const val ERROR_LEARNING_IMPOSSIBLE = "ошибка, обучение невозможно"
    }
}
