/*
 * Counts up to three misses using three sprites shown in order. nextFail shows the first hidden
 * one, and backFail hides one again.
 */
package net.teltabex.russianeggs.model;

import net.teltabex.russianeggs.graphics.BitmapBean;

/**
 * Contain all sprites responsible for showing fails.
 */
public class FailBean {

	public final BitmapBean fail1;
	public final BitmapBean fail2;
	public final BitmapBean fail3;
	
	public FailBean(BitmapBean fail1, BitmapBean fail2, BitmapBean fail3) {
		super();
		this.fail1 = fail1;
		this.fail2 = fail2;
		this.fail3 = fail3;
	}
	
	public void reset() {
		this.fail1.setShow(false);
		this.fail2.setShow(false);
		this.fail3.setShow(false);
	}
	
	public void nextFail() {
		// Fills in the order fail1, fail2, fail3, and once all three show, further calls change
		// nothing.
		if (fail1.isShow() == false) {
			fail1.setShow(true);
		} else if (fail2.isShow() == false) {
			fail2.setShow(true);
		} else if (fail3.isShow() == false) {
			fail3.setShow(true);
		}
	}
	
	public void backFail() {
		// Hides fail2 before fail1 and leaves fail3 as it is.
		if (fail2.isShow() == true) {
			fail2.setShow(false);
		} else if (fail1.isShow() == true) {
			fail1.setShow(false);
		}
	}
}
