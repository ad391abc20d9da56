/*
 * Starts the app the way a launcher does and checks its first frame; GameJobsTest reuses the
 * launch, render and loop-probe helpers. The activity class is taken from the package's launch
 * intent, so it follows the manifest. Frames are drawn off-screen through onDraw without the loop,
 * and fixed ARGB values at chosen pixels are asserted, so changes to the board's colours or layout
 * change these numbers.
 */
package net.teltabex.russianeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1: the launcher activity named in the manifest starts and shows the board. The frame it
 * renders is saved as target/board.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Exact ARGB values expected at the wolf probes for each pose; pixels are compared by
     * equality, so any colour change in the drawing must be matched here.
     */
    static final int WOLF_LEFT_UP = 0xFF5A3A1A;
    static final int WOLF_RIGHT_UP = 0xFF1A3A6A;
    static final int WOLF_LEFT_DOWN = 0xFF6A1A4A;
    static final int WOLF_RIGHT_DOWN = 0xFF1A5A2A;

    /** Starts the launcher activity as the host does and returns its PanelView. */
    static PanelView launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so the view is attached and
        // sized before the first child of the content frame is taken.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (PanelView) content.getChildAt(0);
    }

    static Bitmap render(PanelView panelView) {
        // Same 480 by 320 size as the view, so pixel coordinates match the screen.
        Bitmap frame = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        panelView.onDraw(new Canvas(frame));
        return frame;
    }

    static boolean isLoopAlive() {
        // Checks every live thread in the JVM, not a thread held by the view.
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t instanceof ControlThread && t.isAlive());
    }

    @Test
    public void launcherShowsBoardAndStartsLoop() throws Exception {
        PanelView panelView = launch();
        assertEquals(480, panelView.getWidth());
        assertEquals(320, panelView.getHeight());

        Bitmap frame = render(panelView);
        // A relative path, so target must exist under the working directory or the write throws.
        try (FileOutputStream out = new FileOutputStream("target/board.png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The lower-left pixel is background; the left-up wolf is drawn from the start and neither
        // right pose shows at the right probe.
        assertEquals(0xFFE8D8B0, frame.getPixel(10, 300));
        assertEquals(WOLF_LEFT_UP, frame.getPixel(190, 185));
        assertNotEquals(WOLF_RIGHT_UP, frame.getPixel(274, 186));
        assertNotEquals(WOLF_RIGHT_DOWN, frame.getPixel(274, 186));
        // Counts pixels in the bottom-right 30 by 12 area that differ from the background colour;
        // more than 20 means something is drawn there.
        int versionPixels = 0;
        for (int x = 450; x < 480; x++) {
            for (int y = 308; y < 320; y++) {
                versionPixels += frame.getPixel(x, y) != 0xFFE8D8B0 ? 1 : 0;
            }
        }
        assertTrue(versionPixels > 20);

        // Creating the surface starts the loop thread, and destroying it stops it again.
        panelView.surfaceCreated(panelView.getHolder());
        assertTrue(isLoopAlive());
        panelView.surfaceDestroyed(panelView.getHolder());
    }
}
