package net.teltabex.russianeggs.model;

import net.teltabex.russianeggs.graphics.BitmapBean;

/** 
 * Should contain all sprites responsible for ramp with eggs and logic to
 * manage them.
 */
public class RampBean {

	public static final int RAMP_LEFT_UP = 1;
	public static final int RAMP_RIGHT_UP = 2;
	public static final int RAMP_LEFT_DOWN = 3;
	public static final int RAMP_RIGHT_DOWN = 4;
	
	public boolean checkWolf;

	public final BitmapBean egg1;
	public final BitmapBean egg2;
	public final BitmapBean egg3;
	public final BitmapBean egg4;
	public final BitmapBean egg5;

	public RampBean(BitmapBean egg1, BitmapBean egg2, BitmapBean egg3,
			BitmapBean egg4, BitmapBean egg5) {
		super();
		this.checkWolf = false;
		this.egg1 = egg1;
		this.egg2 = egg2;
		this.egg3 = egg3;
		this.egg4 = egg4;
		this.egg5 = egg5;
	}
	
	public void resetEggs() {
		this.egg1.setShow(false);
		this.egg2.setShow(false);
		this.egg3.setShow(false);
		this.egg4.setShow(false);
		this.egg5.setShow(false);
	}
	
	/**
	 * Move all eggs on ramp.
	 * 
	 * @return true - if something moved
	 */
	public boolean moveEggs() {
		boolean moveEgg = false;
		this.checkWolf = false;

		// Slots are handled from the end of the ramp backwards, so each egg moves exactly one slot
		// per call. Going forwards would carry one egg along the whole ramp in a single call.
		if (egg5.isShow() == true) {
			egg5.setShow(false);
			moveEgg = true;
			// An egg leaving slot 5 drops off the ramp, and the flag records it for the wolf
			// check.
			this.checkWolf = true;
		} 

		if (egg4.isShow() == true) {
			egg4.setShow(false);
			egg5.setShow(true);
			moveEgg = true;
		}

		if (egg3.isShow() == true) {
			egg3.setShow(false);
			egg4.setShow(true);
			moveEgg = true;
		} 

		if (egg2.isShow() == true) {
			egg2.setShow(false);
			egg3.setShow(true);
			moveEgg = true;
		}

		if (egg1.isShow() == true) {
			egg1.setShow(false);
			egg2.setShow(true);
			moveEgg = true;
		}

		return moveEgg;
	}

	/**
	 * @return number of eggs which are in move now
	 */
	public int eggsInMove() {
		int eggs = 0;
		if (egg1.isShow() == true) {
			eggs++;
		}
		if (egg2.isShow() == true) {
			eggs++;
		}
		if (egg3.isShow() == true) {
			eggs++;
		}
		if (egg4.isShow() == true) {
			eggs++;
		}
		if (egg5.isShow() == true) {
			eggs++;
		}
		return eggs;
	}

	/**
	 * Try to put new egg on ramp.
	 * 
	 * @return true - if  successful
	 */
	public boolean startNewEgg() {
		// Only slot 1 is checked, so a new egg can start right behind one that has just moved to
		// slot 2.
		if (egg1.isShow() == true) {
			return false;
		} else {
			egg1.setShow(true);
			return true;
		}
	}

	/**
	 * @return position of the egg nearest the start of the ramp, 6 if there is none
	 */
	public int freshestEgg() {
		if (egg1.isShow() == true) {
			return 1;
		} else if (egg2.isShow() == true) {
			return 2;
		} else if (egg3.isShow() == true) {
			return 3;
		} else if (egg4.isShow() == true) {
			return 4;
		} else if (egg5.isShow() == true) {
			return 5;
		} else {
			return 6;
		}
	}

	/**
	 * @return true - when egg movement should check presence of the wolf
	 */
	public boolean isCheckWolf() {
		// Reading clears the flag, so each egg that drops off is reported once.
		boolean tmpCheck = this.checkWolf;
		this.checkWolf = false;
		return tmpCheck;
	}

}
