/*
 * Fluent builder for an immutable Result: each setter stores a field and returns the same builder,
 * and build() copies the current fields into a ResultImpl. Until they are set, success is false,
 * code is -1 and message is null.
 */
package app.value;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {

    public boolean success = false;
    public int code = -1;
    public String message = null;
    public ValueSet values = null;

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    // Falls back to an empty value set when none was given.
    public Result build() {
        // The builder keeps its fields after build(), so it can be reused, and each call without
        // values creates a new empty set rather than sharing one.
        return new ResultImpl(success, code, message, values != null ? values : ValueSetBuilder.create().build());
    }

    /**
     * Plain holder whose accessors return the final fields given to its constructor.
     */
    public static final class ResultImpl implements Result {
        public final int code;
        public final boolean success;
        public final String message;
        public final ValueSet values;

        @Override
        public int code() {
            return code;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public ValueSet values() {
            return values;
        }

        public ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }
    }

}
