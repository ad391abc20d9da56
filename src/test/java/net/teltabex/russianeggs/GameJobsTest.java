/*
 * Drives whole games on a launched PanelView under Robolectric with native graphics, reading its
 * private fields by reflection to check score, level, bit counter and fail state. Helpers turn
 * game moves into touches: press waits out the button debounce, moveWolf taps a corner, and
 * dropEgg puts an egg in the last slot of the ramp about to move, so one nextBit settles a catch
 * or a miss. Sounds and vibrations are read back through shadows of the view's SoundPool and the
 * system Vibrator. Each test gets a fresh view from launch, and tests that start the loop destroy
 * the surface at the end.
 */
package net.teltabex.russianeggs;

import static net.teltabex.russianeggs.MainActivityTest.WOLF_LEFT_DOWN;
import static net.teltabex.russianeggs.MainActivityTest.WOLF_LEFT_UP;
import static net.teltabex.russianeggs.MainActivityTest.WOLF_RIGHT_DOWN;
import static net.teltabex.russianeggs.MainActivityTest.WOLF_RIGHT_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import net.teltabex.russianeggs.graphics.GameGraphics;
import net.teltabex.russianeggs.model.LevelBean;
import net.teltabex.russianeggs.model.RampBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Jobs 2 to 10, played on the launcher's PanelView: touches at the rectangles that PanelView
 * names, the game stepped by nextBit or updatePhysics as the loop does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameJobsTest {

    /**
     * Touch points for wolf positions 1 to 4, indexed by position minus one: x 60 is the left side
     * and 420 the right, y 185 the upper ramps and 275 the lower, in the same order as ramp().
     */
    private static final int[][] CORNERS = {{60, 185}, {420, 185}, {60, 275}, {420, 275}};

    private PanelView panelView;
    private GameGraphics graphics;

    @Before
    public void launch() throws Exception {
        panelView = MainActivityTest.launch();
        graphics = read(panelView, "gameGraphics");
    }

    /**
     * Only fields declared on the target's own class are found, not inherited ones; the cast is
     * unchecked, so a wrong type shows up as a ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T read(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    private void touch(int action, int x, int y) {
        // Down time, event time and meta state are all 0; the event goes through
        // dispatchTouchEvent like a screen touch and is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        panelView.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps an option button (1 to 3) once the 500 ms since the last press have passed. */
    private void press(int button) throws InterruptedException {
        // 510 ms leaves a 10 ms margin over the 500 ms debounce; the buttons sit at x 440 with y
        // 20, 60 and 100, which the tests use as start or stop, pause and mute.
        Thread.sleep(510);
        tap(440, new int[] {20, 60, 100}[button - 1]);
    }

    private void moveWolf(int position) {
        tap(CORNERS[position - 1][0], CORNERS[position - 1][1]);
    }

    /**
     * Ramp numbers follow the wolf positions and CORNERS: 1 left up, 2 right up, 3 left down, 4
     * right down.
     */
    private RampBean ramp(int nr) {
        return new RampBean[] {graphics.rampLeftUp, graphics.rampRightUp, graphics.rampLeftDown,
                graphics.rampRightDown}[nr - 1];
    }

    private int nextRamp() throws Exception {
        int bit = read(panelView, "bit");
        // Assumes the game's bit counter moves on by one per nextBit and wraps to 1 after
        // Statics.MAX_BITS; the result indexes ramp and CORNERS, so it must stay within 1 to 4.
        return bit == Statics.MAX_BITS ? 1 : bit + 1;
    }

    /** Drops an egg from the ramp that moves next, with the wolf there or not. */
    private void dropEgg(boolean wolfThere) throws Exception {
        int next = nextRamp();
        // next % 4 + 1 is always a different corner: ramp 4 sends the wolf to 1, ramp 2 sends it
        // to 3.
        moveWolf(wolfThere ? next : next % 4 + 1);
        // An egg in the last slot falls off on the next move, as ModelRulesTest shows for
        // moveEggs, so this nextBit decides the catch or miss.
        ramp(next).egg5.setShow(true);
        panelView.nextBit();
    }

    private void catchUntil(int score) throws Exception {
        // One caught egg per pass; if a catch ever stopped raising the score, this loop would not
        // end.
        while ((int) read(panelView, "score") < score) {
            dropEgg(true);
        }
    }

    /** Misses one egg, then steps until its chick has run. */
    private void miss() throws Exception {
        dropEgg(false);
        // Steps until neither chick flag is set, so the next miss starts with no chick running.
        while ((boolean) read(panelView, "failLeft") || (boolean) read(panelView, "failRight")) {
            panelView.nextBit();
        }
    }

    private ShadowSoundPool sounds() throws Exception {
        // Two reflective hops: soundPool is a field of the view's soundService object.
        SoundPool pool = read(read(panelView, "soundService"), "soundPool");
        return shadowOf(pool);
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) panelView.getContext().getSystemService(Context.VIBRATOR_SERVICE));
    }

    private int failMarks() {
        return (graphics.fail.fail1.isShow() ? 1 : 0) + (graphics.fail.fail2.isShow() ? 1 : 0)
                + (graphics.fail.fail3.isShow() ? 1 : 0);
    }

    private int eggs() {
        int eggs = 0;
        for (int nr = 1; nr <= 4; nr++) {
            eggs += ramp(nr).eggsInMove();
        }
        return eggs;
    }

    @Test
    public void gameStartsRunsOnTheLoopAndEnds() throws Exception {
        // Leaves a fail mark and a rolling egg behind first, so the assertions below show that
        // starting a game clears both.
        graphics.fail.nextFail();
        graphics.rampRightUp.startNewEgg();
        // Starts the ControlThread; tests without this call step the game by hand.
        panelView.surfaceCreated(panelView.getHolder());
        press(1);
        assertTrue(read(panelView, "play"));
        assertSame(Statics.level01, read(panelView, "level"));
        assertTrue(graphics.digit1.digitUp.isShow());
        assertFalse(graphics.digit1.digitMiddle.isShow());
        assertEquals(0, failMarks());
        assertEquals(0, eggs());

        tap(440, 20);
        assertTrue("a second tap within 500 ms is ignored", read(panelView, "play"));
        // Waits up to 5 s for the loop thread to move tact past 1.
        long until = System.currentTimeMillis() + 5000;
        while ((int) read(panelView, "tact") == 1 && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        assertTrue("bits advance on the loop", (int) read(panelView, "tact") > 1);
        assertTrue(MainActivityTest.isLoopAlive());

        press(1);
        assertFalse(read(panelView, "play"));
        // The 50 ms lets a pass in flight finish before tact and bit are sampled; 800 ms later
        // both must be unchanged even though the surface still exists.
        Thread.sleep(50);
        int tact = read(panelView, "tact");
        int bit = read(panelView, "bit");
        Thread.sleep(800);
        assertEquals(tact, (int) read(panelView, "tact"));
        assertEquals(bit, (int) read(panelView, "bit"));
        // Stops the loop so it does not outlive the test.
        panelView.surfaceDestroyed(panelView.getHolder());
    }

    @Test
    public void pauseStopsBitsUntilResumed() throws Exception {
        press(1);
        press(2);
        assertFalse(panelView.updatePhysics());
        press(2);
        assertTrue(panelView.updatePhysics());
    }

    @Test
    public void muteSilencesSoundsButNotVibration() throws Exception {
        press(1);
        press(3);
        dropEgg(true);
        // Vibration stays on while muted: 30 ms for a catch, 200 ms for a miss; the shadow reports
        // only the latest duration.
        assertEquals(30, vibrator().getMilliseconds());
        dropEgg(false);
        assertEquals(200, vibrator().getMilliseconds());
        assertFalse(sounds().wasResourcePlayed(R.raw.get));
        assertFalse(sounds().wasResourcePlayed(R.raw.fail));
        press(3);
        // Unmuting itself vibrates for 40 ms.
        assertEquals(40, vibrator().getMilliseconds());
        panelView.nextBit();
        assertTrue(sounds().wasResourcePlayed(R.raw.fail));
    }

    @Test
    public void wolfShowsInTheTouchedCornerEvenWhilePaused() throws Exception {
        // Expected colour at each probe per pose, indexed by pose minus one; 0 means that pose is
        // not checked there. (190, 185) is the left probe and (274, 186) the right.
        int[] left = {WOLF_LEFT_UP, 0, WOLF_LEFT_DOWN, 0};
        int[] right = {0, WOLF_RIGHT_UP, 0, WOLF_RIGHT_DOWN};
        press(1);
        press(2);
        // Counting down from 4 switches sides on every move, so both probes change at each step.
        for (int position = 4; position >= 1; position--) {
            moveWolf(position);
            Bitmap frame = MainActivityTest.render(panelView);
            assertPose(left, position, frame.getPixel(190, 185));
            assertPose(right, position, frame.getPixel(274, 186));
        }
        // A drag that ends in another corner moves the wolf there: ACTION_MOVE to (420, 275) gives
        // position 4.
        touch(MotionEvent.ACTION_DOWN, 60, 185);
        touch(MotionEvent.ACTION_MOVE, 420, 275);
        assertEquals(4, graphics.wolf.getPosition());
    }

    /**
     * Each checked pose must match the pixel exactly when it is the current one; for position 3
     * the left probe must equal WOLF_LEFT_DOWN and differ from WOLF_LEFT_UP.
     */
    private static void assertPose(int[] colours, int position, int pixel) {
        for (int pose = 1; pose <= 4; pose++) {
            if (colours[pose - 1] != 0) {
                assertEquals(pose == position, colours[pose - 1] == pixel);
            }
        }
    }

    @Test
    public void eggsRollStartAndAreCaught() throws Exception {
        press(1);
        // Every ramp gets an egg in slot 1; one nextBit must move only the predicted ramp, putting
        // its freshest egg in slot 2.
        for (int nr = 1; nr <= 4; nr++) {
            ramp(nr).startNewEgg();
        }
        int moving = nextRamp();
        panelView.nextBit();
        for (int nr = 1; nr <= 4; nr++) {
            assertEquals(nr == moving ? 2 : 1, ramp(nr).freshestEgg());
        }
        // Each ramp has its own rolling sound, egg_1 to egg_4 in ramp order.
        assertTrue(sounds().wasResourcePlayed(new int[] {R.raw.egg_1, R.raw.egg_2, R.raw.egg_3,
                R.raw.egg_4}[moving - 1]));
        // Cleared so the drop below is the only egg in play.
        for (int nr = 1; nr <= 4; nr++) {
            ramp(nr).resetEggs();
        }

        dropEgg(true);
        assertEquals(1, (int) read(panelView, "score"));
        assertTrue(sounds().wasResourcePlayed(R.raw.get));
        assertEquals(30, vibrator().getMilliseconds());
        // Score 1 on the ones digit: the top segment goes dark and right up lights, the pattern
        // for 1.
        assertFalse(graphics.digit1.digitUp.isShow());
        assertTrue(graphics.digit1.digitRightUp.isShow());

        // with the wolf always at the ramp that moves, eggs start within density and glue
        for (int step = 0; step < 120; step++) {
            int next = nextRamp();
            moveWolf(next);
            panelView.nextBit();
            LevelBean level = read(panelView, "level");
            assertTrue(eggs() <= level.levelDensity);
            RampBean moved = ramp(next);
            if (moved.egg1.isShow()) {
                // With glue 3, a fresh egg in slot 1 requires egg2 and egg3 to be empty; with glue
                // 1 nothing is checked.
                for (int slot = 2; slot <= level.levelGlue; slot++) {
                    assertFalse(new boolean[] {moved.egg2.isShow(), moved.egg3.isShow(),
                            moved.egg4.isShow()}[slot - 2]);
                }
            }
        }
        assertTrue((int) read(panelView, "score") > 1);
    }

    @Test
    public void missesRunChicksAndTheThirdEndsTheGame() throws Exception {
        press(1);
        catchUntil(10);
        // After reaching 10 and one more step, the game must be on level 4.
        panelView.nextBit();
        LevelBean level = read(panelView, "level");
        assertEquals(4, level.levelNr);

        // An egg on another ramp shows that a miss clears every egg in play.
        graphics.rampLeftDown.startNewEgg();
        // Ramps 1 and 3 are on the left, so an odd next ramp gives side 1 and the left chick.
        int side = nextRamp() % 2;
        dropEgg(false);
        assertEquals(1, failMarks());
        assertEquals(0, eggs());
        assertTrue((side == 1 ? graphics.chickLeft : graphics.chickRight).chick1.isShow());
        assertTrue((side == 1 ? graphics.chickLeft : graphics.chickRight).broken.isShow());
        // The miss drops density to 1 and sets glue to 3, as ModelRulesTest shows for LevelBean.
        assertEquals(1, level.levelDensity);
        assertEquals(3, level.levelGlue);
        // Four steps run the chick's four frames, after which its fail flag is clear.
        for (int step = 0; step < 4; step++) {
            panelView.nextBit();
        }
        assertFalse(read(panelView, side == 1 ? "failLeft" : "failRight"));

        miss();
        assertTrue(read(panelView, "play"));
        // Third miss: the game still plays for three steps while the chick runs and ends on the
        // fourth.
        dropEgg(false);
        assertEquals(3, failMarks());
        for (int step = 0; step < 3; step++) {
            panelView.nextBit();
            assertTrue(read(panelView, "play"));
        }
        panelView.nextBit();
        assertFalse(read(panelView, "play"));
    }

    @Test
    public void missesAreGivenBackAt50And200() throws Exception {
        press(1);
        // Two misses give two marks; reaching 50 takes one back, leaving only fail1 shown.
        miss();
        miss();
        catchUntil(50);
        assertEquals(1, (int) read(panelView, "failCount"));
        assertTrue(graphics.fail.fail1.isShow());
        assertFalse(graphics.fail.fail2.isShow());
        // By 150 no mark shows.
        catchUntil(150);
        assertEquals(0, failMarks());
        miss();
        miss();
        // Two fresh misses, and by 200 both are taken back.
        catchUntil(200);
        assertEquals(0, (int) read(panelView, "failCount"));
        assertEquals(0, failMarks());
        // 200 shows on the digits: 2, 0, 0
        assertTrue(graphics.digit3.digitLeftDown.isShow());
        // digit3 is the hundreds place: 2 lights left down but not right down, and each 0 leaves
        // the middle dark.
        assertFalse(graphics.digit3.digitRightDown.isShow());
        assertFalse(graphics.digit2.digitMiddle.isShow());
        assertFalse(graphics.digit1.digitMiddle.isShow());
    }

    @Test
    public void levelsFollowTheScoreAndWrapAfterLevel20() throws Exception {
        press(1);
        // The score climbs through every levelScore in turn, and each level must be current once
        // its score is reached; the step after level 20 returns to level01.
        for (int nr = 1; nr <= Statics.MAX_LEVELS; nr++) {
            LevelBean level = Statics.getLevel(nr);
            catchUntil(level.levelScore);
            assertSame(level, read(panelView, "level"));
            panelView.nextBit();
        }
        assertSame(Statics.level01, read(panelView, "level"));
    }

    @Test
    public void loopStopsOnLeavingAndRunsAgainOnComingBack() throws Exception {
        panelView.surfaceCreated(panelView.getHolder());
        press(1);
        // surfaceDestroyed must have ended the thread when it returns, and surfaceCreated must
        // start a new loop with the game still in play.
        panelView.surfaceDestroyed(panelView.getHolder());
        assertFalse(MainActivityTest.isLoopAlive());
        panelView.surfaceCreated(panelView.getHolder());
        assertTrue(MainActivityTest.isLoopAlive());
        assertTrue(read(panelView, "play"));
        panelView.surfaceDestroyed(panelView.getHolder());
    }
}
