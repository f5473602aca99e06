package ru.renbenia.configurator.ui.additional.viewmodel

class ImmoLearnModel {
    /**
     * I_INVISIBLE has no comment of its own, unlike the other ignition states.
     */
    enum class Ignition {
        I_INVISIBLE,

        /**
         * Зажигание включено, двигатель заглушен
         */
        I_ON,

        /**
         * Зажигание выключено
         */
        I_OFF
    }

    /**
     * Values are listed in the order a learning run passes through, from idle to the saved key.
     */
    enum class LearningState {
        /**
         * Обучение не запущено
         */
        LS_IDLE,

        /**
         * Сбор информации
         */
        LS_DATA_COLLECT,

        /**
         * Вычисление ключа в очереди
         */
        LS_KEY_CALCULATION_IN_QUEUE,

        /**
         * Вычисление ключа
         */
        LS_KEY_CALCULATION_IN_WORK,

        /**
         * Ключ сохранен
         */
        LS_DATA_SAVED
    }
}
