/*
 * Collects int-keyed values into a SparseArray and wraps them, with an optional defaults set, into
 * a ValueSet view. Each typed getter in ValueSetImpl looks up its own entry first, resolves a
 * ValueGetter by calling get(), and returns the value only if its boxed class matches. A key that
 * is missing or holds null is passed on to defaults, and with none the caller's fallback is
 * returned. EMPTY and EmptyBridge answer every query with fixed empty or zero results.
 */
package app.value;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {

    /**
     * Entries keyed by int, with primitives stored boxed; a later put with the same key replaces
     * the earlier value.
     */
    public final SparseArray<Object> values;
    /**
     * Optional fallback set that the built ValueSetImpl consults for keys absent from values; null
     * means there is no fallback.
     */
    public ValueSet defaults;

    /**
     * Shared empty set with no defaults, returned by EmptyBridge.values().
     */
    public static final ValueSet EMPTY = withCapacity(0).build();
    public static final Bridge EMPTY_BRIDGE = new EmptyBridge();

    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<Object>(capacity));
    }

    public static final ValueSetBuilder withDefaults(ValueSet defaults) {
        return new ValueSetBuilder(new SparseArray<Object>(), defaults);
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    public ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public ValueSetBuilder(SparseArray<Object> values, ValueSet defaults) {
        this(values);
        this.defaults = defaults;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putDouble(int key, double value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        values.put(key, value);
        return this;
    }

    /**
     * The built set shares this builder's array rather than copying it, so puts made after build()
     * are visible through the result.
     */
    public ValueSet build() {
        return new ValueSetBuilder.ValueSetImpl(this.values, this.defaults);
    }

    /**
     * Looks up values in its own array first and falls back to the defaults for missing keys.
     */
    public static final class ValueSetImpl implements ValueSet {

        public final SparseArray<Object> values;
        public ValueSet defaults;
        public int cachedSize = -1;

        public ValueSetImpl(SparseArray<Object> values, ValueSet defaults) {
            this.values = values;
            this.defaults = defaults;
        }

        /**
         * The own entry wins, and a ValueGetter entry is resolved by calling get() on every read.
         * The result is returned only if it is an instance of type, otherwise null; for example, a
         * stored Integer read as Number.class is returned, but read as String.class it gives null.
         */
        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            if (value == null) {
                return defaults != null ? defaults.objectValue(key, type) : null;
            } else {
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }

                return type.isInstance(value) ? (T) value : null;
            }
        }

        @Override
        public <T> T[] arrayValue(int key, Class<T> type) {
            T[] result;
            Object value = values.get(key);
            if (value == null) {
                result = defaults != null ? (T[]) defaults.arrayValue(key, type) : null;
            } else {
                Class<?> valueClass = value.getClass();
                result = null;
                if (valueClass.isArray()) {
                    if (type.isAssignableFrom(valueClass.getComponentType())) {
                        result = (T[]) value;
                    } else {
                        result = null;
                    }
                }
            }
            return result;
        }

        @Override
        public boolean booleanValue(int key, boolean defaultValue) {
            Object value = values.get(key);
            // A key missing here is passed to defaults along with the same defaultValue, so the
            // caller's fallback applies at the end of the chain.
            if (value == null) {
                return defaults != null ? defaults.booleanValue(key, defaultValue) : defaultValue;
            } else {
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }

                return value instanceof Boolean ? (Boolean) value : defaultValue;
            }
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object value = values.get(key);
            if (value == null) {
                return defaults != null ? defaults.intValue(key, defaultValue) : defaultValue;
            } else {
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }

                // There is no widening between boxed types: after putLong(1, 5L), intValue(1, 7)
                // sees a Long rather than an Integer and returns 7.
                return value instanceof Integer ? (Integer) value : defaultValue;
            }
        }

        @Override
        public long longValue(int key, long defaultValue) {
            Object value = values.get(key);
            if (value == null) {
                return defaults != null ? defaults.longValue(key, defaultValue) : defaultValue;
            } else {
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }

                return value instanceof Long ? (Long) value : defaultValue;
            }
        }

        @Override
        public float floatValue(int key, float defaultValue) {
            Object value = values.get(key);
            if (value == null) {
                return defaults != null ? defaults.floatValue(key, defaultValue) : defaultValue;
            } else {
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }

                return value instanceof Float ? (Float) value : defaultValue;
            }
        }

        @Override
        public double doubleValue(int key) {
            Object value = values.get(key);
            // Unlike the other getters there is no caller default. A missing key with no defaults
            // falls into the else branch, where null is not a Double, so the result is 0.0.
            if (value == null && defaults != null) {
                return defaults.doubleValue(key);
            } else {
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }

                return value instanceof Double ? (Double) value : 0.0D;
            }
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object value = values.get(key);
            if (value == null) {
                return defaults != null ? defaults.stringValue(key, defaultValue) : defaultValue;
            } else {
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }

                return value instanceof String ? value.toString() : defaultValue;
            }
        }

        /**
         * These one-argument forms supply false, 0, 0L, 0.0f or null as the final fallback.
         */
        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0.0F);
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public boolean isEmpty() {
            // Keys from defaults count too, so a set with no entries of its own but non-empty
            // defaults is not empty.
            return size() <= 0;
        }

        // The size is computed lazily by keys() and cached.
        @Override
        public int size() {
            // The count is taken on the first call only; entries put into the shared array
            // afterwards do not change it until keys() runs again.
            if (cachedSize < 0) {
                keys();
            }
            return cachedSize;
        }

        @Override
        public boolean containsKey(int key) {
            // A key stored with a null value still has an index here, so this reports true even
            // though the getters treat that key as missing and fall back to defaults.
            int index = values.indexOfKey(key);
            if (index < 0 && defaults != null) {
                return defaults.containsKey(key);
            } else {
                return index >= 0;
            }
        }

        @Override
        public Set<Integer> keys() {
            int count = values.size();
            Set<Integer> keySet = new HashSet<>();

            for (int i = 0; i < count; ++i) {
                keySet.add(values.keyAt(i));
            }

            // Keys present both here and in defaults are counted once because the HashSet drops
            // duplicates; for example, own keys {1,2} with default keys {2,3} give a size of 3,
            // refreshed on each call.
            if (defaults != null) {
                keySet.addAll(defaults.keys());
            }
            cachedSize = keySet.size();
            return keySet;
        }

    }

    /**
     * Answers every call with false, a zero number or null, depending on the requested type.
     */
    public static final class EmptyBridge implements Bridge {

        public EmptyBridge() {

        }

        /**
         * Checks the requested class in turn: Boolean.class gives FALSE, int or Integer gives 0,
         * long or Long gives 0L, double or Double gives 0.0, and float or Float gives 0.0f. Any
         * other class, including the primitive boolean type, gives null, and the id and params are
         * ignored.
         */
        @Override
        public <T> T call(int id, ValueSet params, Class<T> type) {
            return type == Boolean.class ? (T) Boolean.FALSE : (type != Integer.TYPE && type != Integer.class ? (type != Long.TYPE && type != Long.class ? (type != Double.TYPE && type != Double.class ? (type != Float.TYPE && type != Float.class ? null : (T) new Float(0.0F)) : (T) new Double(0.0D)) : (T) new Long(0L)) : (T) new Integer(0));
        }

        @Override
        public ValueSet values() {
            return ValueSetBuilder.EMPTY;
        }

    }

}
