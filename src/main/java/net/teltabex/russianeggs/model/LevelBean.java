/*
 * Maps one of twenty level-number constants in Statics to fixed tuning values: speed, score, and
 * maximum density and glue. Density and glue also have current values that start at their maxima.
 * reduceDensity and reduceGlue set them to fixed Statics values, and the restore methods move them
 * back toward the maxima by one unit per call.
 */
package net.teltabex.russianeggs.model;

import net.teltabex.russianeggs.Statics;

public class LevelBean {
	
	public final int levelNr;
	public final int levelSpeed;
	private final int levelDensityMax;
	/**
	 * restoreGlue only lowers levelGlue while it is above this value, so glue is restored
	 * downward, the opposite way from density.
	 */
	private final int levelGlueMax;
	public final int levelScore;
	
	public int levelDensity; 
	public int levelGlue;
	
	public LevelBean(int levelNr) {
		this.levelNr = levelNr;
		
		// Each branch assigns all four final fields, and the final else throws, so no instance can
		// exist with them unset. Levels 19 and 20 reuse LEVEL_DENSITY_18 and differ from level 18
		// only in speed and score.
		if (levelNr == Statics.LEVEL_NR_1) { 
			levelSpeed = Statics.LEVEL_SPEED_1;
			levelDensityMax = Statics.LEVEL_DENSITY_1;
			levelGlueMax = Statics.LEVEL_GLUE_3;
			levelScore = Statics.LEVEL_SCORE_2;
		} else if (levelNr == Statics.LEVEL_NR_2) {
			levelSpeed = Statics.LEVEL_SPEED_1;
			levelDensityMax = Statics.LEVEL_DENSITY_2;
			levelGlueMax = Statics.LEVEL_GLUE_3;
			levelScore = Statics.LEVEL_SCORE_5;
		} else if (levelNr == Statics.LEVEL_NR_3) {
			levelSpeed = Statics.LEVEL_SPEED_1;
			levelDensityMax = Statics.LEVEL_DENSITY_3;
			levelGlueMax = Statics.LEVEL_GLUE_3;
			levelScore = Statics.LEVEL_SCORE_10;
		} else if (levelNr == Statics.LEVEL_NR_4) {
			levelSpeed = Statics.LEVEL_SPEED_1;
			levelDensityMax = Statics.LEVEL_DENSITY_4;
			levelGlueMax = Statics.LEVEL_GLUE_2;
			levelScore = Statics.LEVEL_SCORE_15;
		} else if (levelNr == Statics.LEVEL_NR_5) {
			levelSpeed = Statics.LEVEL_SPEED_1;
			levelDensityMax = Statics.LEVEL_DENSITY_5;
			levelGlueMax = Statics.LEVEL_GLUE_2;
			levelScore = Statics.LEVEL_SCORE_20;
		} else if (levelNr == Statics.LEVEL_NR_6) {
			levelSpeed = Statics.LEVEL_SPEED_1;
			levelDensityMax = Statics.LEVEL_DENSITY_6;
			levelGlueMax = Statics.LEVEL_GLUE_1;
			levelScore = Statics.LEVEL_SCORE_30;
		} else if (levelNr == Statics.LEVEL_NR_7) {
			levelSpeed = Statics.LEVEL_SPEED_1;
			levelDensityMax = Statics.LEVEL_DENSITY_7;
			levelGlueMax = Statics.LEVEL_GLUE_1;
			levelScore = Statics.LEVEL_SCORE_50;
		} else if (levelNr == Statics.LEVEL_NR_8) {
			levelSpeed = Statics.LEVEL_SPEED_2;
			levelDensityMax = Statics.LEVEL_DENSITY_8;
			levelGlueMax = Statics.LEVEL_GLUE_1;
			levelScore = Statics.LEVEL_SCORE_70;
		} else if (levelNr == Statics.LEVEL_NR_9) {
			levelSpeed = Statics.LEVEL_SPEED_2;
			levelDensityMax = Statics.LEVEL_DENSITY_9;
			levelGlueMax = Statics.LEVEL_GLUE_1;
			levelScore = Statics.LEVEL_SCORE_100;
		} else if (levelNr == Statics.LEVEL_NR_10) {
			levelSpeed = Statics.LEVEL_SPEED_2;
			levelDensityMax = Statics.LEVEL_DENSITY_10;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_130;
		} else if (levelNr == Statics.LEVEL_NR_11) {
			levelSpeed = Statics.LEVEL_SPEED_3;
			levelDensityMax = Statics.LEVEL_DENSITY_11;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_160;
		} else if (levelNr == Statics.LEVEL_NR_12) {
			levelSpeed = Statics.LEVEL_SPEED_3;
			levelDensityMax = Statics.LEVEL_DENSITY_12;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_200;
		} else if (levelNr == Statics.LEVEL_NR_13) {
			levelSpeed = Statics.LEVEL_SPEED_3;
			levelDensityMax = Statics.LEVEL_DENSITY_13;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_240;
		} else if (levelNr == Statics.LEVEL_NR_14) {
			levelSpeed = Statics.LEVEL_SPEED_4;
			levelDensityMax = Statics.LEVEL_DENSITY_14;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_280;
		} else if (levelNr == Statics.LEVEL_NR_15) {
			levelSpeed = Statics.LEVEL_SPEED_4;
			levelDensityMax = Statics.LEVEL_DENSITY_15;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_320;
		} else if (levelNr == Statics.LEVEL_NR_16) {
			levelSpeed = Statics.LEVEL_SPEED_5;
			levelDensityMax = Statics.LEVEL_DENSITY_16;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_360;
		} else if (levelNr == Statics.LEVEL_NR_17) {
			levelSpeed = Statics.LEVEL_SPEED_5;
			levelDensityMax = Statics.LEVEL_DENSITY_17;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_400;
		} else if (levelNr == Statics.LEVEL_NR_18) {
			levelSpeed = Statics.LEVEL_SPEED_6;
			levelDensityMax = Statics.LEVEL_DENSITY_18;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_450;
		} else if (levelNr == Statics.LEVEL_NR_19) {
			levelSpeed = Statics.LEVEL_SPEED_7;
			levelDensityMax = Statics.LEVEL_DENSITY_18;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_500;
		} else if (levelNr == Statics.LEVEL_NR_20) {
			levelSpeed = Statics.LEVEL_SPEED_8;
			levelDensityMax = Statics.LEVEL_DENSITY_18;
			levelGlueMax = Statics.LEVEL_GLUE_NO_LIMIT;
			levelScore = Statics.LEVEL_SCORE_600;
		} else {
			// An unknown level number fails at construction with an unchecked exception that
			// carries the number.
			throw new RuntimeException("Wrong level: " + levelNr);
		}
		
		// The current values start at the level's maxima, so a new level is unreduced until a
		// reduce call.
		levelDensity = levelDensityMax;
		levelGlue = levelGlueMax;
	}
	
	public void reduceDensity() {
		// Sets density to the level-1 value whatever the level. For example, on level 10 it
		// changes from LEVEL_DENSITY_10 to LEVEL_DENSITY_1, and restoreDensity then climbs back
		// one unit per call.
		this.levelDensity = Statics.LEVEL_DENSITY_1;
	}

	public void reduceGlue() {
		// Likewise sets glue to the value used by levels 1 to 3 whatever the level. On those
		// levels this leaves it unchanged, since their maximum is already LEVEL_GLUE_3.
		this.levelGlue = Statics.LEVEL_GLUE_3;
	}

	public void restoreDensity() {
		// Adds one per call and stops at the maximum, so a gap of k units takes k calls to restore
		// fully.
		if (this.levelDensity < this.levelDensityMax) {
			this.levelDensity += 1;
		}
	}

	public void restoreGlue() {
		// Steps down toward levelGlueMax. The comparison is the reverse of the density one, so a
		// value at or below the maximum is left as it is.
		if (this.levelGlue > this.levelGlueMax) {
			this.levelGlue -= 1;
		} 
	}
}
