package unnamed;

/**
 * Immutable pair of two values.
 */
public final class SlotPair {

    public final Object first;
    public final Object second;

    /**
     * Neither value is checked, so either slot may be null. Pairs compare by identity.
     */
    public SlotPair(Object key, Object val) { this.first = key; this.second = val; }

}
