/*
 * Single-method callback that receives a frame time as a long.
 */
package unnamed;

public interface FrameListener {
    void onFrame(long time);
}
