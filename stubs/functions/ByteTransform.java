// Stand-in for the permission library's one-argument function type (a Kotlin-style Function1).
package functions;

public interface ByteTransform<P, R> {
    R invoke(P p);
}
