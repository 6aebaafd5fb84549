/*
 * Declares an empty public class with no members or behavior.
 */
package app.proto.lite;

public class Placeholder {
}
