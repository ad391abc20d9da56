/*
 * Bitmap and position are final and only the show flag can change, so game logic hides and reveals
 * sprites instead of moving them. The rule tests build these with a null bitmap, since only the
 * flag is read there.
 */
package net.teltabex.russianeggs.graphics;

import android.graphics.Bitmap;

/**
 * One sprite: a bitmap drawn at a fixed canvas position while it is shown.
 */
public class BitmapBean {

	private final Bitmap bitmap;
	private final int x;
	private final int y;
	private boolean show;

	public BitmapBean(Bitmap bitmap, int x, int y, boolean show) {
		super();
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.show = show;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
}
