/*
 * Runs the game on its own thread: each pass steps the game through PanelView.updatePhysics, then
 * locks the surface canvas, draws with PanelView.onDraw and posts the frame. Passes follow each
 * other with no pause until setRunning(false) clears the flag, and a pass already started still
 * finishes.
 */
package net.teltabex.russianeggs;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Game loop. While running, it steps the game and draws a frame on the canvas locked from the
 * PanelView's surface; no frame is drawn when the holder gives no canvas.
 */
public class ControlThread extends Thread {

    private final PanelView panelView;
    private final SurfaceHolder surfaceHolder;
    /**
     * Volatile so a write from another thread reaches the loop; it starts false, so
     * setRunning(true) must come before start or run returns at once.
     */
    private volatile boolean running = false;

    public ControlThread(PanelView panelView) {
        this.panelView = panelView;
        this.surfaceHolder = panelView.getHolder();
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            panelView.updatePhysics();
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                try {
                    panelView.onDraw(canvas);
                } finally {
                    // In finally so a throwing onDraw never leaves the surface locked.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
