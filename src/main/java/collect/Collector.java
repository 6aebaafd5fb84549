package collect;

/**
 * Collects items that hand over their data on request.
 */
public interface Collector {
    interface Fetchable {
        Object fetch();
    }
}
