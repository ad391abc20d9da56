package net.teltabex.russianeggs.model;

public class LevelBean {
	
	public final int levelNr;
	public final int levelSpeed;
	private final int levelDensityMax;
	private final int levelGlueMax;
	public final int levelScore;
	
	public int levelDensity; 
	public int levelGlue;
	
	/**
	 * Only levels 1 to 20 exist, and any other number throws. Across them levelSpeed falls from
	 * 380 to 240, the density maximum rises by one per level up to 18, and the glue maximum falls
	 * from 3 to 0.
	 */
	public LevelBean(int levelNr) {
		this.levelNr = levelNr;
		
		if (levelNr == 1) { 
			levelSpeed = 380;
			levelDensityMax = 1;
			levelGlueMax = 3;
			levelScore = 2;
		} else if (levelNr == 2) {
			levelSpeed = 380;
			levelDensityMax = 2;
			levelGlueMax = 3;
			levelScore = 5;
		} else if (levelNr == 3) {
			levelSpeed = 380;
			levelDensityMax = 3;
			levelGlueMax = 3;
			levelScore = 10;
		} else if (levelNr == 4) {
			levelSpeed = 380;
			levelDensityMax = 4;
			levelGlueMax = 2;
			levelScore = 15;
		} else if (levelNr == 5) {
			levelSpeed = 380;
			levelDensityMax = 5;
			levelGlueMax = 2;
			levelScore = 20;
		} else if (levelNr == 6) {
			levelSpeed = 380;
			levelDensityMax = 6;
			levelGlueMax = 1;
			levelScore = 30;
		} else if (levelNr == 7) {
			levelSpeed = 380;
			levelDensityMax = 7;
			levelGlueMax = 1;
			levelScore = 50;
		} else if (levelNr == 8) {
			levelSpeed = 360;
			levelDensityMax = 8;
			levelGlueMax = 1;
			levelScore = 70;
		} else if (levelNr == 9) {
			levelSpeed = 360;
			levelDensityMax = 9;
			levelGlueMax = 1;
			levelScore = 100;
		} else if (levelNr == 10) {
			levelSpeed = 360;
			levelDensityMax = 10;
			levelGlueMax = 0;
			levelScore = 130;
		} else if (levelNr == 11) {
			levelSpeed = 340;
			levelDensityMax = 11;
			levelGlueMax = 0;
			levelScore = 160;
		} else if (levelNr == 12) {
			levelSpeed = 340;
			levelDensityMax = 12;
			levelGlueMax = 0;
			levelScore = 200;
		} else if (levelNr == 13) {
			levelSpeed = 340;
			levelDensityMax = 13;
			levelGlueMax = 0;
			levelScore = 240;
		} else if (levelNr == 14) {
			levelSpeed = 320;
			levelDensityMax = 14;
			levelGlueMax = 0;
			levelScore = 280;
		} else if (levelNr == 15) {
			levelSpeed = 320;
			levelDensityMax = 15;
			levelGlueMax = 0;
			levelScore = 320;
		} else if (levelNr == 16) {
			levelSpeed = 300;
			levelDensityMax = 16;
			levelGlueMax = 0;
			levelScore = 360;
		} else if (levelNr == 17) {
			levelSpeed = 300;
			levelDensityMax = 17;
			levelGlueMax = 0;
			levelScore = 400;
		} else if (levelNr == 18) {
			levelSpeed = 280;
			levelDensityMax = 18;
			levelGlueMax = 0;
			levelScore = 450;
		} else if (levelNr == 19) {
			levelSpeed = 260;
			levelDensityMax = 18;
			levelGlueMax = 0;
			levelScore = 500;
		} else if (levelNr == 20) {
			levelSpeed = 240;
			levelDensityMax = 18;
			levelGlueMax = 0;
			levelScore = 600;
		} else {
			throw new RuntimeException("Wrong level: " + levelNr);
		}
		
		// Each level starts at its full density and at its own glue value.
		levelDensity = levelDensityMax;
		levelGlue = levelGlueMax;
	}
	
	/**
	 * Drops density to 1 at once. restoreDensity then climbs back one step per call, so level 5
	 * needs four calls.
	 */
	public void reduceDensity() {
		this.levelDensity = 1;
	}

	/**
	 * Raises glue to 3. restoreGlue then steps back down by one per call to the level value, so
	 * level 10 needs three calls. On levels 1 to 3 the value is already 3, so this changes
	 * nothing.
	 */
	public void reduceGlue() {
		this.levelGlue = 3;
	}

	public void restoreDensity() {
		if (this.levelDensity < this.levelDensityMax) {
			this.levelDensity += 1;
		}
	}

	public void restoreGlue() {
		if (this.levelGlue > this.levelGlueMax) {
			this.levelGlue -= 1;
		} 
	}
}
