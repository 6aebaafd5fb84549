// Stand-in for a type-translator type that kotlin-reflect's served jar does not hold (only named by app.translate.TranslatorHolder).
package kotlin.reflect.jvm.internal.impl.types;

public interface u5229u6649u989au8399u5b55u5eaeu78ec {
}
