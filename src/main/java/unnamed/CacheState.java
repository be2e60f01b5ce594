/*
 * Mutable holder pairing a timestamp with a dirty flag.
 */
package unnamed;

public final class CacheState {
    public long timestamp;

    public boolean dirty;
}
