package callback

/**
 * A callback without arguments giving back a T.
 */
typealias Callback<T> = () -> T
