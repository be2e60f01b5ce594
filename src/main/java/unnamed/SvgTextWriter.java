/*
 * Draws text at a running pen position with the renderer's fill and stroke paints. After each call
 * x advances by the fill paint's measured width, so successive strings are placed end to end.
 */
package unnamed;

public class SvgTextWriter extends SvgTextProcessor {
    public final com.caverock.androidsvg.b renderer;
    public float x;
    public float y;

    public SvgTextWriter(com.caverock.androidsvg.b renderer, float x, float y) {
        super(renderer);
        this.renderer = renderer;
        this.x = x;
        this.y = y;
    }

    @Override
    public void drawText(String text) {
        com.caverock.androidsvg.b render = this.renderer;
        if (render.W()) {
            if (render.d.hasFill) {
                render.a.drawText(text, this.x, this.y, render.d.fillPaint);
            }
            if (render.d.hasStroke) {
                render.a.drawText(text, this.x, this.y, render.d.strokePaint);
            }
        }
        // The advance happens even when W() is false, so text that is not drawn still moves the
        // pen.
        this.x += render.d.fillPaint.measureText(text);
    }
}
