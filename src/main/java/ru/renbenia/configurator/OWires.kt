package ru.renbenia.configurator

/**
 * The unit's output wires, named by their colours; an output is matched to the input on the same
 * wire through these.
 */
enum class OWires {
    BLACK_WHITE,
    BLUE,
    BLUE_RELAY,
    BROWN,
    BROWN_GREEN,
    BROWN_VIOLET,
    BROWN_WHITE,
    BROWN_YELLOW,
    CAN,
    GREEN,
    GREEN_RELAY,
    ORANGE,
    ORANGE_BLACK,
    ORANGE_BLACK_BREAK_LIN_1,
    ORANGE_LIN_1,
    PINK_BLACK_BREAK_LIN_2,
    PINK_LIN_2,
    PINK_WHITE_LIN_3,
    VIOLET_BROWN,
    VIOLET_RELAY,
    VIOLET_YELLOW,
    WHITE_RELAY,
    YELLOW,
    YELLOW_BLUE,
    YELLOW_RELAY,
    YELLOW_WHITE,
}
