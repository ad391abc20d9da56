/*
 * Drives a seven-segment digit built from seven sprites. showDigit picks one of ten showN methods,
 * and each of those calls reset first and then sets every segment. Values outside 0 to 9 leave the
 * display as it was.
 */
package net.teltabex.russianeggs.model;

import net.teltabex.russianeggs.graphics.BitmapBean;

/**
 * Contain all sprites responsible for showing one digit.
 */
public class DigitBean {
	
	public final BitmapBean digitUp;
	public final BitmapBean digitMiddle;
	public final BitmapBean digitDown;
	public final BitmapBean digitLeftUp;
	public final BitmapBean digitLeftDown;
	public final BitmapBean digitRightUp;
	public final BitmapBean digitRightDown;
	
	public DigitBean(BitmapBean digitUp, BitmapBean digitMiddle,
			BitmapBean digitDown, BitmapBean digitLeftUp,
			BitmapBean digitLeftDown, BitmapBean digitRightUp,
			BitmapBean digitRightDown) {
		super();
		this.digitUp = digitUp;
		this.digitMiddle = digitMiddle;
		this.digitDown = digitDown;
		this.digitLeftUp = digitLeftUp;
		this.digitLeftDown = digitLeftDown;
		this.digitRightUp = digitRightUp;
		this.digitRightDown = digitRightDown;
	}
	
	public void reset() {
		this.digitUp.setShow(false);
		this.digitMiddle.setShow(false);
		this.digitDown.setShow(false);
		this.digitLeftUp.setShow(false);
		this.digitLeftDown.setShow(false);
		this.digitRightUp.setShow(false);
		this.digitRightDown.setShow(false);
	}
	
	/**
	 * Matches digit exactly against 0 through 9, so negative or multi-digit values fall through
	 * every branch and change nothing. Callers must pass a single decimal digit, such as n % 10
	 * for a non-negative n.
	 */
	public void showDigit(int digit) {
		if (digit == 0) {
			show0();
		} else if (digit == 1) {
			show1();
		} else if (digit == 2) {
			show2();
		} else if (digit == 3) {
			show3();
		} else if (digit == 4) {
			show4();
		} else if (digit == 5) {
			show5();
		} else if (digit == 6) {
			show6();
		} else if (digit == 7) {
			show7();
		} else if (digit == 8) {
			show8();
		} else if (digit == 9) {
			show9();
		}
	}
	
	public void show0() {
		// reset has already hidden every segment, so only the setShow(true) calls decide the
		// result. Here every segment but the middle one lights to form 0.
		reset();
		digitUp.setShow(true);
		digitMiddle.setShow(false);
		digitDown.setShow(true);
		digitLeftUp.setShow(true);
		digitLeftDown.setShow(true);
		digitRightUp.setShow(true);
		digitRightDown.setShow(true);
	}
	
	public void show1() {
		reset();
		digitUp.setShow(false);
		digitMiddle.setShow(false);
		digitDown.setShow(false);
		digitLeftUp.setShow(false);
		digitLeftDown.setShow(false);
		// Only the two right segments light, which gives the narrow 1.
		digitRightUp.setShow(true);
		digitRightDown.setShow(true);
	}

	public void show2() {
		reset();
		// Lights top, middle, bottom, left-lower and right-upper, the zigzag path that forms 2.
		digitUp.setShow(true);
		digitMiddle.setShow(true);
		digitDown.setShow(true);
		digitLeftUp.setShow(false);
		digitLeftDown.setShow(true);
		digitRightUp.setShow(true);
		digitRightDown.setShow(false);
	}

	public void show3() {
		reset();
		digitUp.setShow(true);
		digitMiddle.setShow(true);
		digitDown.setShow(true);
		digitLeftUp.setShow(false);
		digitLeftDown.setShow(false);
		digitRightUp.setShow(true);
		digitRightDown.setShow(true);
	}
	
	public void show4() {
		reset();
		digitUp.setShow(false);
		// Top and bottom stay off, while left-upper, middle and both right segments form 4.
		digitMiddle.setShow(true);
		digitDown.setShow(false);
		digitLeftUp.setShow(true);
		digitLeftDown.setShow(false);
		digitRightUp.setShow(true);
		digitRightDown.setShow(true);
	}
	
	public void show5() {
		reset();
		digitUp.setShow(true);
		digitMiddle.setShow(true);
		digitDown.setShow(true);
		// The mirror image of 2: left-upper and right-lower light instead of left-lower and
		// right-upper.
		digitLeftUp.setShow(true);
		digitLeftDown.setShow(false);
		digitRightUp.setShow(false);
		digitRightDown.setShow(true);
	}

	public void show6() {
		reset();
		digitUp.setShow(true);
		digitMiddle.setShow(true);
		digitDown.setShow(true);
		digitLeftUp.setShow(true);
		digitLeftDown.setShow(true);
		// Like 8 with the right-upper segment off.
		digitRightUp.setShow(false);
		digitRightDown.setShow(true);
	}	

	public void show7() {
		reset();
		// Top plus both right segments, with middle and bottom off.
		digitUp.setShow(true);
		digitMiddle.setShow(false);
		digitDown.setShow(false);
		digitLeftUp.setShow(false);
		digitLeftDown.setShow(false);
		digitRightUp.setShow(true);
		digitRightDown.setShow(true);
	}	

	public void show8() {
		reset();
		// Every segment lights; each other digit turns off one or more of these.
		digitUp.setShow(true);
		digitMiddle.setShow(true);
		digitDown.setShow(true);
		digitLeftUp.setShow(true);
		digitLeftDown.setShow(true);
		digitRightUp.setShow(true);
		digitRightDown.setShow(true);
	}	
	
	public void show9() {
		reset();
		digitUp.setShow(true);
		digitMiddle.setShow(true);
		digitDown.setShow(true);
		digitLeftUp.setShow(true);
		// Like 8 with the left-lower segment off.
		digitLeftDown.setShow(false);
		digitRightUp.setShow(true);
		digitRightDown.setShow(true);
	}
}
