/*
 * Checks the model beans directly, without Robolectric: sprites carry a null bitmap because the
 * beans only flip show flags, and shown() copies those flags into arrays for comparison. Each test
 * runs a bean through a short call sequence and asserts the exact flags or counters after every
 * step, including capped restores, ignored extra calls and exceptions for out-of-range numbers.
 */
package net.teltabex.russianeggs.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import net.teltabex.russianeggs.Statics;
import net.teltabex.russianeggs.graphics.BitmapBean;

import org.junit.Test;

/**
 * The rules the game jobs rest on: levels, ramps, chicks, fail marks, digits and the wolf.
 */
public class ModelRulesTest {

	private static BitmapBean sprite() {
		return new BitmapBean(null, 0, 0, false);
	}

	private static boolean[] shown(BitmapBean... sprites) {
		boolean[] shown = new boolean[sprites.length];
		for (int i = 0; i < sprites.length; i++) {
			shown[i] = sprites[i].isShow();
		}
		return shown;
	}

	@Test
	public void missLowersDensityAndGlueAndEachTactRestoresOneStep() {
		LevelBean level = new LevelBean(5);
		level.reduceDensity();
		level.reduceGlue();
		// A miss sets density to 1 and glue to 3; each restore moves one step back, density 1 to 2
		// and glue 3 to 2.
		assertEquals(1, level.levelDensity);
		assertEquals(3, level.levelGlue);
		level.restoreDensity();
		level.restoreGlue();
		assertEquals(2, level.levelDensity);
		assertEquals(2, level.levelGlue);
		// Five more restores would take density to 7, but it stops at 5, and glue stays at 2.
		for (int tact = 0; tact < 5; tact++) {
			level.restoreDensity();
			level.restoreGlue();
		}
		assertEquals(5, level.levelDensity);
		assertEquals(2, level.levelGlue);
	}

	@Test
	public void onlyLevelsOneToTwentyExist() {
		assertSame(Statics.level20, Statics.getLevel(20));
		assertThrows(RuntimeException.class, () -> Statics.getLevel(0));
		assertThrows(RuntimeException.class, () -> Statics.getLevel(21));
		assertThrows(RuntimeException.class, () -> new LevelBean(21));
	}

	@Test
	public void rampMovesEachEggOneSlotAndReportsADropOnce() {
		RampBean ramp = new RampBean(sprite(), sprite(), sprite(), sprite(), sprite());
		// An empty ramp drops nothing, and freshestEgg answers 6, one past the last slot.
		assertFalse(ramp.moveEggs());
		assertEquals(6, ramp.freshestEgg());
		assertTrue(ramp.startNewEgg());
		// Slot 1 is taken, so a second start is refused.
		assertFalse(ramp.startNewEgg());
		ramp.egg3.setShow(true);
		ramp.egg5.setShow(true);
		// egg1, egg3 and egg5 each move one slot; egg5 falls off, so moveEggs reports a drop and
		// only egg2 and egg4 remain.
		assertTrue(ramp.moveEggs());
		assertArrayEquals(new boolean[] {false, true, false, true, false},
				shown(ramp.egg1, ramp.egg2, ramp.egg3, ramp.egg4, ramp.egg5));
		assertEquals(2, ramp.freshestEgg());
		assertEquals(2, ramp.eggsInMove());
		// isCheckWolf answers true once per drop; the next move drops nothing, so it stays false.
		assertTrue(ramp.isCheckWolf());
		assertFalse(ramp.isCheckWolf());
		ramp.moveEggs();
		assertFalse(ramp.isCheckWolf());
	}

	@Test
	public void chickRunsFourFramesThenLeaves() {
		ChickBean chick = new ChickBean(sprite(), sprite(), sprite(), sprite(), sprite());
		// broken shows with the first frame only.
		boolean[][] frames = {
				{true, false, false, false, true},
				{false, true, false, false, false},
				{false, false, true, false, false},
				{false, false, false, true, false}};
		for (boolean[] frame : frames) {
			assertTrue(chick.moveChick());
			assertArrayEquals(frame, shown(chick.chick1, chick.chick2, chick.chick3, chick.chick4,
					chick.broken));
		}
		// A fifth move ends the run and hides all five sprites.
		assertFalse(chick.moveChick());
		assertArrayEquals(new boolean[5], shown(chick.chick1, chick.chick2, chick.chick3,
				chick.chick4, chick.broken));
	}

	@Test
	public void failMarksFillInOrderAndOnlyTwoAreWithdrawn() {
		FailBean fail = new FailBean(sprite(), sprite(), sprite());
		// Four calls on three marks: the fourth changes nothing.
		for (int i = 0; i < 4; i++) {
			fail.nextFail();
		}
		assertArrayEquals(new boolean[] {true, true, true}, shown(fail.fail1, fail.fail2, fail.fail3));
		// backFail takes back fail2 first, then fail1, and never fail3.
		fail.backFail();
		assertArrayEquals(new boolean[] {true, false, true}, shown(fail.fail1, fail.fail2, fail.fail3));
		fail.backFail();
		fail.backFail();
		assertArrayEquals(new boolean[] {false, false, true}, shown(fail.fail1, fail.fail2, fail.fail3));
	}

	@Test
	public void digitsLightTheirSevenSegmentPatterns() {
		DigitBean digit = new DigitBean(sprite(), sprite(), sprite(), sprite(), sprite(), sprite(),
				sprite());
		// segments: up, middle, down, left up, left down, right up, right down
		String[] patterns = {"1011111", "0000011", "1110110", "1110011", "0101011", "1111001",
				"1111101", "1000011", "1111111", "1111011"};
		for (int value = 0; value <= 9; value++) {
			// For 1 the pattern is 0000011: only the right up and right down segments light.
			digit.showDigit(value);
			boolean[] expected = new boolean[7];
			for (int i = 0; i < 7; i++) {
				expected[i] = patterns[value].charAt(i) == '1';
			}
			assertArrayEquals("digit " + value, expected, shown(digit.digitUp, digit.digitMiddle,
					digit.digitDown, digit.digitLeftUp, digit.digitLeftDown, digit.digitRightUp,
					digit.digitRightDown));
		}
		// Value 10 still lights the top segment but not left down.
		digit.showDigit(10);
		assertTrue(digit.digitUp.isShow() && !digit.digitLeftDown.isShow());
	}

	@Test
	public void wolfWithNoPoseThrows() {
		WolfBean wolf = new WolfBean(sprite(), sprite(), sprite(), sprite());
		// With no pose set, getPosition throws; an out-of-range setPosition throws and leaves the
		// wolf with no pose, even after a valid one.
		assertThrows(RuntimeException.class, wolf::getPosition);
		wolf.setPosition(WolfBean.WOLF_RIGHT_DOWN);
		assertThrows(RuntimeException.class, () -> wolf.setPosition(5));
		assertThrows(RuntimeException.class, wolf::getPosition);
	}
}
