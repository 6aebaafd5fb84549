/*
 * Builds on the extendable lite message-or-builder contract, re-declaring its default-instance
 * getter as MessageLite plus the initialization check.
 */
package app.proto.lite;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public interface LiteMapOrBuilder extends GeneratedMessageLite.ExtendableMessageOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();
    @Override
    boolean isInitialized();
}
