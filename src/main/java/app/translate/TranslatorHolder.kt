/*
 * Wraps a list of TypeAttributeTranslator instances, with no behavior of its own.
 */
package app.translate

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator

class TranslatorHolder(val translators: List<TypeAttributeTranslator>)
