/*
 * Turns a Retrofit response body into the requested type. The text is read once and the body
 * closed. A String type gets the text raw, and blank text gives null. Other text is parsed by
 * JSONTokener and handed to convert, which recurses into JSON objects to fill constructor
 * parameters by name.
 */
package converter

import okhttp3.ResponseBody
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

/**
 * Reads JSON answers: a String body as is, a Kotlin class through its primary constructor's
 * parameter names, anything else as the parsed JSON value. An empty body reads as null.
 */
object ConverterFactoryProvider {

    fun converterFactory(): Converter.Factory = object : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            body.use {
                val text = it.string()
                when {
                    // Checked before the blank test, so an empty body read as String stays an
                    // empty string rather than null.
                    type == String::class.java -> text
                    text.isBlank() -> null
                    else -> convert(JSONTokener(text).nextValue(), type)
                }
            }
        }
    }

    private fun convert(value: Any?, type: Type): Any? = when {
        value == null || value == JSONObject.NULL -> null
        // These conversions narrow as Kotlin's Number methods do, so 2.7 read as Int gives 2; a
        // non-number value here throws ClassCastException.
        type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType -> (value as Number).toInt()
        type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType -> (value as Number).toLong()
        type == Double::class.javaObjectType || type == Double::class.javaPrimitiveType -> (value as Number).toDouble()
        type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType -> value as Boolean
        type == String::class.java -> value.toString()
        // A parameterized type such as List<T> is no Class, so it falls to the else branch, which
        // returns the parsed JSON value unchanged.
        value is JSONObject && type is Class<*> && type != Any::class.java -> {
            val constructor = type.kotlin.primaryConstructor
                ?: throw IllegalArgumentException("No primary constructor in $type")
            // Parameters missing from the JSON keep their defaults.
            val args = constructor.parameters
                .filter { value.has(it.name) || !it.isOptional }
                .associateWith { p ->
                    val field = if (value.has(p.name)) value.get(p.name!!) else null
                    // Using the boxed Java class of the parameter's classifier lets an Int
                    // parameter match the Int branch above.
                    convert(field, (p.type.classifier as? KClass<*>)?.javaObjectType ?: Any::class.java)
                }
            constructor.callBy(args)
        }
        else -> value
    }
}
