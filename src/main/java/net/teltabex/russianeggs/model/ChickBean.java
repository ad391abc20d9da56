/*
 * Holds five chick sprites and moves one chick through four screen spots by changing which sprite
 * is shown. reset hides them all, and each moveChick call steps the sequence forward.
 */
package net.teltabex.russianeggs.model;

import net.teltabex.russianeggs.graphics.BitmapBean;

/**
 * Contain all sprites responsible for moving chicks.
 */
public class ChickBean {

	public BitmapBean chick1;
	public BitmapBean chick2;
	public BitmapBean chick3;
	public BitmapBean chick4;
	public BitmapBean broken;
	
	public ChickBean(BitmapBean chick1, BitmapBean chick2, BitmapBean chick3,
			BitmapBean chick4, BitmapBean broken) {
		super();
		this.chick1 = chick1;
		this.chick2 = chick2;
		this.chick3 = chick3;
		this.chick4 = chick4;
		this.broken = broken;
	}
	
	public void reset() {
		this.chick1.setShow(false);
		this.chick2.setShow(false);
		this.chick3.setShow(false);
		this.chick4.setShow(false);
		this.broken.setShow(false);
	}
	
	/**
	 * @return false - when the chick has just left the screen
	 */
	public boolean moveChick() {
		// The checks run from the last spot back, so only the furthest shown chick moves on each
		// call. Starting with all hidden, five calls go: chick1 with broken, then chick2, chick3,
		// chick4, then all hidden and a return of false.
		if (chick4.isShow() == true) {
			chick4.setShow(false);
			return false;
		} else if (chick3.isShow() == true) {
			chick3.setShow(false);
			chick4.setShow(true);
		} else if (chick2.isShow() == true) {
			chick2.setShow(false);
			chick3.setShow(true);
		} else if (chick1.isShow() == true) {
			chick1.setShow(false);
			broken.setShow(false);
			chick2.setShow(true);
		} else {
			chick1.setShow(true);
			broken.setShow(true);
		}
		return true;
	}
}
