package unnamed;

/** Tracks running maximums of a count and a scale. */
public final class MaxTracker {
    // Bit 1 of the mask zeroes the count, bit 2 zeroes the scale.
    public static void updateWithDefaults(MaxTracker maxTracker, int maxCount, float maxScale, int mask) {
        // A zeroed value still takes part in the max, and fields start at 0, so the maxima never
        // drop below 0.
        maxScale = (mask & 2) != 0 ? 0 : maxScale;
        maxCount = (mask & 1) != 0 ? 0 : maxCount;
        maxTracker.updateMax(maxScale, maxCount);
    }

    public int count;
    public int maxCount;
    public float maxScale;

    /**
     * The maxima only ever grow. The count field is left untouched here.
     */
    public final void updateMax(float maxScale, int count) {
        this.maxCount = Math.max(this.maxCount, count);
        this.maxScale = Math.max(this.maxScale, maxScale);
    }
    public final boolean hasPositiveScale() { return this.maxScale > 0; }
}
