/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package ru.renbenia.configurator.ui.additional.view;

public final class EmptyAdditionalViewB {}
