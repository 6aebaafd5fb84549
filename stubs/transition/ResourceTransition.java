// Stand-in for Glide's transition type (loads here arrive without an animation).
package transition;

public interface ResourceTransition<R> {
}
