/*
 * Final class with only an empty public constructor.
 */
package ralleRia;

public final class Placeholder {
    public Placeholder() {
    }
}
