/*
 * Plain mutable holder for three int counters, each starting at zero.
 */
package unnamed;

public final class CounterTriple {
    public int firstCount;
    public int secondCount;
    public int thirdCount;
}
