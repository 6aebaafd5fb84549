package app.translate

import kotlin.reflect.jvm.internal.impl.types.u5229u6649u989au8399u5b55u5eaeu78ec

/**
 * Keeps the list passed in; the property itself cannot be reassigned.
 */
class TranslatorHolder(val translators: List<u5229u6649u989au8399u5b55u5eaeu78ec>)
