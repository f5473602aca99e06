package telvetor.auto.core_utils.data

/**
 * Обертка значения использование которого нужно контролировать при многократном использовании одних и тех же данных в разных местах
 * Например: если мы обрабатываем несколько событий, связанных с общими данными и получили эти данные
 * При дальнейшей обработке каждого события мы должны знать что данные уже использовались
 * **/
class ValueWrapper<T> (val value: T?){
    private var isConsumed = false

    /**
     * Only the first call returns the value; every later call returns null, even if the wrapped
     * value itself was null.
     */
    fun get(): T? {
        if(isConsumed){
            return null
        }
        isConsumed = true
        return value
    }

}
