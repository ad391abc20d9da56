/*
 * Loads every sprite of the game screen from drawable resources once, pairs each with a fixed
 * pixel position, and groups them into ramp, wolf, chick, fail and digit beans that callers reach
 * through public final fields. Game code puts the beans back to their starting look with
 * resetGraphics and paints a frame by calling drawBackground and then drawBitmaps on the same
 * canvas. The background pass paints unconditionally, while the sprite pass paints only beans
 * whose isShow reports true, so the state held by the shared beans decides each frame's picture.
 */
package net.teltabex.russianeggs.graphics;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import net.teltabex.russianeggs.R;
import net.teltabex.russianeggs.model.ChickBean;
import net.teltabex.russianeggs.model.DigitBean;
import net.teltabex.russianeggs.model.FailBean;
import net.teltabex.russianeggs.model.RampBean;
import net.teltabex.russianeggs.model.WolfBean;

/**
 * Positions are handed to the canvas as given, with no scaling, so every coordinate below is in
 * the same pixel space as the background bitmap drawn at the origin.
 */
public class GameGraphics {

	/**
	 * The screen area spans BASE_X to BASE_X plus SCREEN_WIDTH and BASE_Y to BASE_Y plus
	 * SCREEN_HEIGHT, so with these values the rectangle built below has left 92, top 75, right 387
	 * and bottom 252.
	 */
	public static final int SCREEN_WIDTH = 295;
	public static final int SCREEN_HEIGHT = 177;
	public static final int BASE_X = 92;
	public static final int BASE_Y = 75;
	/**
	 * Rect takes left, top, right and bottom rather than a width and height, which is why the
	 * right and bottom edges are computed as base plus size.
	 */
	private static final Rect screen = new Rect(BASE_X, BASE_Y, BASE_X
			+ SCREEN_WIDTH, BASE_Y + SCREEN_HEIGHT);
	/**
	 * The four digit origins share y 84 and step 18 pixels to the left (317, 299, 281, 263), so
	 * digit1 sits rightmost and digit4 leftmost.
	 */
	public static final int BASE_DIG1_X = 317;
	public static final int BASE_DIG1_Y = 84;
	public static final int BASE_DIG2_X = 299;
	public static final int BASE_DIG2_Y = 84;
	public static final int BASE_DIG3_X = 281;
	public static final int BASE_DIG3_Y = 84;
	public static final int BASE_DIG4_X = 263;
	public static final int BASE_DIG4_Y = 84;

	/**
	 * Gray fill paint, used only by drawBackground to fill the screen rectangle before the ghost
	 * and screen background images are laid over it.
	 */
	private Paint pScreen = new Paint();

	/**
	 * The references cannot be reassigned, but the beans they point to are shared with callers,
	 * and the draw methods read whatever state those beans hold at draw time.
	 */
	public final BitmapBean background;
	public final BitmapBean screenBackground;
	public final BitmapBean ghost;
	public final RampBean rampLeftUp, rampRightUp, rampLeftDown, rampRightDown;
	public final WolfBean wolf;
	public final ChickBean chickLeft, chickRight;
	public final FailBean fail;
	public final DigitBean digit1, digit2, digit3, digit4;

	/**
	 * Decodes every bitmap from the given resources eagerly, so constructing this object does all
	 * image loading up front; the fail image is decoded once per marker rather than shared.
	 */
	public GameGraphics(Resources resources) {
		pScreen.setStyle(Paint.Style.FILL);
		pScreen.setColor(Color.GRAY);

		// Background, screen background and ghost are each built with true as the last argument;
		// the background sits at the origin, the other two at the screen's top-left corner (92,
		// 75).
		background = new BitmapBean(BitmapFactory.decodeResource(resources,
				R.drawable.background), 0, 0, true);
		screenBackground = new BitmapBean(
				BitmapFactory.decodeResource(resources,
						R.drawable.screen_background_color), BASE_X, BASE_Y,
				true);
		ghost = new BitmapBean(BitmapFactory.decodeResource(resources,
				R.drawable.ghost), BASE_X, BASE_Y, true);
		// Each ramp takes five frames in order; on the left ramps x grows toward the middle (113
		// to 149 here), on the right ramps x shrinks (357 to 318), and y grows on all four, so the
		// first frame is the outer, highest one.
		rampLeftUp = new RampBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.egg_left_up_1), 113, 130, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_up_2), 121, 137, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_up_3), 132, 140, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_up_4), 140, 145, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_up_5), 149, 155, false));
		rampRightUp = new RampBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.egg_right_up_1), 357, 127, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_up_2), 347, 130, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_up_3), 337, 136, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_up_4), 325, 144, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_up_5), 318, 153, false));
		rampLeftDown = new RampBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.egg_left_down_1), 112, 167, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_down_2), 120, 174, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_down_3), 129, 180, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_down_4), 140, 184, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_down_5), 150, 194, false));
		rampRightDown = new RampBean(new BitmapBean(
				BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_down_1), 355, 167, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_down_2), 345, 172, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_down_3), 335, 179, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_down_4), 324, 185, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_down_5), 316, 193, false));
		// Poses on one side share a position, left at (155, 143) and right at (239, 144), so the
		// up and down variants of a side draw over the same spot; of the four, only the left-up
		// pose is built with true.
		wolf = new WolfBean(
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.wolf_left_up), 155, 143, true),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.wolf_right_up), 239, 144, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.wolf_left_down), 155, 143, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.wolf_right_down), 239, 144, false));
		// The four chick frames step outward from the middle, x 140, 128, 111, 94 on the left and
		// 315, 341, 358, 374 on the right, and the fifth bean passed is the broken egg image
		// placed near the bottom of that side.
		chickLeft = new ChickBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.chick_left_1), 140, 207, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.chick_left_2), 128, 218, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.chick_left_3), 111, 218, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.chick_left_4), 94, 217, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_left_broken), 144, 228, false));
		chickRight = new ChickBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.chick_right_1), 315, 210, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.chick_right_2), 341, 217, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.chick_right_3), 358, 217, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.chick_right_4), 374, 217, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.egg_right_broken), 283, 230, false));
		// Three markers of the same image spaced 25 pixels apart on y 117, at x 262, 287 and 312.
		fail = new FailBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.fail), 262, 117, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.fail), 287, 117, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.fail), 312, 117, false));
		// Each digit is seven segment images offset from its origin: horizontal bars at x+1 with
		// y, y+12 and y+24, vertical bars at x (left) or x+10 (right) with y+2 (upper) or y+14
		// (lower). For digit1 that puts the top bar at (318, 84), the bottom bar at (318, 108) and
		// the lower right bar at (327, 98).
		digit1 = new DigitBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.digit_up), BASE_DIG1_X + 1, BASE_DIG1_Y,
				false), new BitmapBean(BitmapFactory.decodeResource(resources,
				R.drawable.digit_middle), BASE_DIG1_X + 1, BASE_DIG1_Y + 12, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.digit_down), BASE_DIG1_X + 1, BASE_DIG1_Y + 24,
						false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_left), BASE_DIG1_X,
						BASE_DIG1_Y + 2, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_left), BASE_DIG1_X,
						BASE_DIG1_Y + 14, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_right), BASE_DIG1_X + 10,
						BASE_DIG1_Y + 2, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_right), BASE_DIG1_X + 10,
						BASE_DIG1_Y + 14, false));
		// Same segment layout as digit1, shifted 18 pixels left, so the top bar lands at (300,
		// 84).
		digit2 = new DigitBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.digit_up), BASE_DIG2_X + 1, BASE_DIG2_Y,
				false), new BitmapBean(BitmapFactory.decodeResource(resources,
				R.drawable.digit_middle), BASE_DIG2_X + 1, BASE_DIG2_Y + 12, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.digit_down), BASE_DIG2_X + 1, BASE_DIG2_Y + 24,
						false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_left), BASE_DIG2_X,
						BASE_DIG2_Y + 2, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_left), BASE_DIG2_X,
						BASE_DIG2_Y + 14, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_right), BASE_DIG2_X + 10,
						BASE_DIG2_Y + 2, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_right), BASE_DIG2_X + 10,
						BASE_DIG2_Y + 14, false));
		digit3 = new DigitBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.digit_up), BASE_DIG3_X + 1, BASE_DIG3_Y,
				false), new BitmapBean(BitmapFactory.decodeResource(resources,
				R.drawable.digit_middle), BASE_DIG3_X + 1, BASE_DIG3_Y + 12, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.digit_down), BASE_DIG3_X + 1, BASE_DIG3_Y + 24,
						false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_left), BASE_DIG3_X,
						BASE_DIG3_Y + 2, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_left), BASE_DIG3_X,
						BASE_DIG3_Y + 14, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_right), BASE_DIG3_X + 10,
						BASE_DIG3_Y + 2, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_right), BASE_DIG3_X + 10,
						BASE_DIG3_Y + 14, false));
		digit4 = new DigitBean(new BitmapBean(BitmapFactory.decodeResource(
				resources, R.drawable.digit_up), BASE_DIG4_X + 1, BASE_DIG4_Y,
				false), new BitmapBean(BitmapFactory.decodeResource(resources,
				R.drawable.digit_middle), BASE_DIG4_X + 1, BASE_DIG4_Y + 12, false),
				new BitmapBean(BitmapFactory.decodeResource(resources,
						R.drawable.digit_down), BASE_DIG4_X + 1, BASE_DIG4_Y + 24,
						false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_left), BASE_DIG4_X,
						BASE_DIG4_Y + 2, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_left), BASE_DIG4_X,
						BASE_DIG4_Y + 14, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_right), BASE_DIG4_X + 10,
						BASE_DIG4_Y + 2, false), new BitmapBean(
						BitmapFactory.decodeResource(resources,
								R.drawable.digit_right), BASE_DIG4_X + 10,
						BASE_DIG4_Y + 14, false));
	}

	/**
	 * Returns the beans to their starting state in one call; only the rightmost digit gets show0,
	 * while the other three digits, like the ramps, fail markers and chicks, get their reset
	 * method. The wolf is not called here, so whichever pose it holds stays as it is.
	 */
	public void resetGraphics() {
		rampLeftUp.resetEggs();
		rampRightUp.resetEggs();
		rampLeftDown.resetEggs();
		rampRightDown.resetEggs();
		fail.reset();
		chickLeft.reset();
		chickRight.reset();
		digit1.show0();
		digit2.reset();
		digit3.reset();
		digit4.reset();
	}

	/**
	 * Paints in layers, each over the previous: full background at the origin, the gray screen
	 * rectangle, the ghost image, then the screen background image. Call this before drawBitmaps,
	 * since the background drawn at the origin would otherwise paint over sprites where they
	 * overlap.
	 */
	public void drawBackground(Canvas canvas) {
		canvas.drawBitmap(background.getBitmap(), background.getX(),
				background.getY(), null);
		// Fills the area from (92, 75) to (387, 252) with gray so that part of the canvas has a
		// solid base under the two screen images.
		canvas.drawRect(screen, pScreen);
		canvas.drawBitmap(ghost.getBitmap(), ghost.getX(), ghost.getY(), null);
		canvas.drawBitmap(screenBackground.getBitmap(),
				screenBackground.getX(), screenBackground.getY(), null);
	}

	/**
	 * A null paint draws the bitmap with default settings; hidden beans are skipped entirely
	 * rather than drawn.
	 */
	private void drawBitmap(Canvas canvas, BitmapBean bb) {
		if (bb.isShow()) {
			canvas.drawBitmap(bb.getBitmap(), bb.getX(), bb.getY(), null);
		}
	}

	/**
	 * Draws 65 sprites in a fixed order: ramp frames, wolf poses, chicks and broken eggs, fail
	 * markers, then the seven segments of each digit. Later calls paint over earlier ones where
	 * images overlap, so moving a line changes which sprite appears on top.
	 */
	public void drawBitmaps(Canvas canvas) {
		drawBitmap(canvas, rampLeftUp.egg1);
		drawBitmap(canvas, rampLeftUp.egg2);
		drawBitmap(canvas, rampLeftUp.egg3);
		drawBitmap(canvas, rampLeftUp.egg4);
		drawBitmap(canvas, rampLeftUp.egg5);
		drawBitmap(canvas, rampRightUp.egg1);
		drawBitmap(canvas, rampRightUp.egg2);
		drawBitmap(canvas, rampRightUp.egg3);
		drawBitmap(canvas, rampRightUp.egg4);
		drawBitmap(canvas, rampRightUp.egg5);
		drawBitmap(canvas, rampLeftDown.egg1);
		drawBitmap(canvas, rampLeftDown.egg2);
		drawBitmap(canvas, rampLeftDown.egg3);
		drawBitmap(canvas, rampLeftDown.egg4);
		drawBitmap(canvas, rampLeftDown.egg5);
		drawBitmap(canvas, rampRightDown.egg1);
		drawBitmap(canvas, rampRightDown.egg2);
		drawBitmap(canvas, rampRightDown.egg3);
		drawBitmap(canvas, rampRightDown.egg4);
		drawBitmap(canvas, rampRightDown.egg5);
		drawBitmap(canvas, wolf.wolfLeftUp);
		drawBitmap(canvas, wolf.wolfRightUp);
		drawBitmap(canvas, wolf.wolfLeftDown);
		drawBitmap(canvas, wolf.wolfRightDown);
		drawBitmap(canvas, chickLeft.chick1);
		drawBitmap(canvas, chickLeft.chick2);
		drawBitmap(canvas, chickLeft.chick3);
		drawBitmap(canvas, chickLeft.chick4);
		drawBitmap(canvas, chickLeft.broken);
		drawBitmap(canvas, chickRight.chick1);
		drawBitmap(canvas, chickRight.chick2);
		drawBitmap(canvas, chickRight.chick3);
		drawBitmap(canvas, chickRight.chick4);
		drawBitmap(canvas, chickRight.broken);
		drawBitmap(canvas, fail.fail1);
		drawBitmap(canvas, fail.fail2);
		drawBitmap(canvas, fail.fail3);
		// Each digit's seven segments are checked one by one, so a digit shows just those segments
		// whose beans report isShow at this moment.
		drawBitmap(canvas, digit1.digitDown);
		drawBitmap(canvas, digit1.digitLeftDown);
		drawBitmap(canvas, digit1.digitLeftUp);
		drawBitmap(canvas, digit1.digitMiddle);
		drawBitmap(canvas, digit1.digitRightDown);
		drawBitmap(canvas, digit1.digitRightUp);
		drawBitmap(canvas, digit1.digitUp);
		drawBitmap(canvas, digit2.digitDown);
		drawBitmap(canvas, digit2.digitLeftDown);
		drawBitmap(canvas, digit2.digitLeftUp);
		drawBitmap(canvas, digit2.digitMiddle);
		drawBitmap(canvas, digit2.digitRightDown);
		drawBitmap(canvas, digit2.digitRightUp);
		drawBitmap(canvas, digit2.digitUp);
		drawBitmap(canvas, digit3.digitDown);
		drawBitmap(canvas, digit3.digitLeftDown);
		drawBitmap(canvas, digit3.digitLeftUp);
		drawBitmap(canvas, digit3.digitMiddle);
		drawBitmap(canvas, digit3.digitRightDown);
		drawBitmap(canvas, digit3.digitRightUp);
		drawBitmap(canvas, digit3.digitUp);
		drawBitmap(canvas, digit4.digitDown);
		drawBitmap(canvas, digit4.digitLeftDown);
		drawBitmap(canvas, digit4.digitLeftUp);
		drawBitmap(canvas, digit4.digitMiddle);
		drawBitmap(canvas, digit4.digitRightDown);
		drawBitmap(canvas, digit4.digitRightUp);
		drawBitmap(canvas, digit4.digitUp);
	}
}
