/*
 * Narrows the lite message-or-builder contract so the default-instance getter returns MessageLite,
 * alongside the initialization check.
 */
package app.proto.lite;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

public interface LiteRecordOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();
    @Override
    boolean isInitialized();
}
