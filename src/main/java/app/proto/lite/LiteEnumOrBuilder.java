/*
 * Extends the extendable lite message-or-builder contract, re-declaring the default-instance
 * getter as MessageLite and keeping the initialization check.
 */
package app.proto.lite;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public interface LiteEnumOrBuilder extends GeneratedMessageLite.ExtendableMessageOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();
    @Override
    boolean isInitialized();
}
