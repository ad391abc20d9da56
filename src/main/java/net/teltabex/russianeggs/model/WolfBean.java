/*
 * Shows the wolf in one of four spots by keeping one of four sprites visible, and reads the spot
 * back from which sprite is shown. The spot codes are the constants 1 to 4.
 */
package net.teltabex.russianeggs.model;

import net.teltabex.russianeggs.graphics.BitmapBean;

/**
 * Contain all sprites responsible for moving wolf.
 */
public class WolfBean {

	public static final int WOLF_LEFT_UP = 1;
	public static final int WOLF_RIGHT_UP = 2;
	public static final int WOLF_LEFT_DOWN = 3;
	public static final int WOLF_RIGHT_DOWN = 4;

	public final BitmapBean wolfLeftUp;
	public final BitmapBean wolfRightUp;
	public final BitmapBean wolfLeftDown;
	public final BitmapBean wolfRightDown;

	public WolfBean(BitmapBean wolfLeftUp, BitmapBean wolfRightUp,
			BitmapBean wolfLeftDown, BitmapBean wolfRightDown) {
		super();
		this.wolfLeftUp = wolfLeftUp;
		this.wolfRightUp = wolfRightUp;
		this.wolfLeftDown = wolfLeftDown;
		this.wolfRightDown = wolfRightDown;
	}

	public void reset() {
		this.wolfLeftUp.setShow(false);
		this.wolfRightUp.setShow(false);
		this.wolfLeftDown.setShow(false);
		this.wolfRightDown.setShow(false);
	}

	public void setPosition(int wolfPosition) {
		// Clearing all four sprites first keeps at most one shown. An unknown code throws after
		// the clear, which leaves none shown.
		reset();
		if (wolfPosition == WOLF_LEFT_UP) {
			this.wolfLeftUp.setShow(true);
		} else if (wolfPosition == WOLF_RIGHT_UP) {
			this.wolfRightUp.setShow(true);
		} else if (wolfPosition == WOLF_LEFT_DOWN) {
			this.wolfLeftDown.setShow(true);
		} else if (wolfPosition == WOLF_RIGHT_DOWN) {
			this.wolfRightDown.setShow(true);
		} else {
			throw new RuntimeException("Bad wolf position");
		}
	}

	public int getPosition() {
		// Checks in constant order, so if several sprites were shown, the first match wins. With
		// none shown, such as after reset, it throws.
		if (this.wolfLeftUp.isShow()) {
			return WOLF_LEFT_UP;
		} else if (this.wolfRightUp.isShow()) {
			return WOLF_RIGHT_UP;
		} else if (this.wolfLeftDown.isShow()) {
			return WOLF_LEFT_DOWN;
		} else if (this.wolfRightDown.isShow()) {
			return WOLF_RIGHT_DOWN;
		} else {
			throw new RuntimeException("Bad wolf position");
		}
	}
}
