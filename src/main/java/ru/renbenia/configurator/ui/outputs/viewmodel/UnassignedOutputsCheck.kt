package ru.renbenia.configurator.ui.outputs.viewmodel

private object UnassignedOutputsCheck : Function1<HashMap<Int, Int>, Boolean> {
    // True when no output holds the value -1
    override fun invoke(it: HashMap<Int, Int>): Boolean {
        // An empty map passes, since all() is true with no values.
        return it.values.all { value -> value != -1 }
    }
}
