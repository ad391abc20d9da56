/*
 * Holds the game's fixed values and the twenty LevelBean instances. MAX_BITS and MAX_LEVELS drive
 * PanelView's bit cycle, failure limit and level wrap, and getLevel maps a level number to its
 * bean. The speed, density, glue and score constants are numbers named by their values, and the
 * LevelBean constructors here receive only the level number.
 */
package net.teltabex.russianeggs;

import net.teltabex.russianeggs.model.LevelBean;

public class Statics {
    /**
     * Drawn by PanelView.onDraw near the bottom-right corner.
     */
    public static final String version = "v1.0.8";

    /**
     * Bits per tact: nextBit cycles bit from 1 to this value. MAX_BITS - 1, which is 3, is also
     * the failure count that ends a game and the bound for the 50-point forgiveness of failures.
     */
    public static final int MAX_BITS = 4;
    /**
     * nextBit sends a game at this level back to level01 once score is a multiple of level 20's
     * levelScore.
     */
    public static final int MAX_LEVELS = 20;

    public static final int LEVEL_NR_1 = 1;
    public static final int LEVEL_NR_2 = 2;
    public static final int LEVEL_NR_3 = 3;
    public static final int LEVEL_NR_4 = 4;
    public static final int LEVEL_NR_5 = 5;
    public static final int LEVEL_NR_6 = 6;
    public static final int LEVEL_NR_7 = 7;
    public static final int LEVEL_NR_8 = 8;
    public static final int LEVEL_NR_9 = 9;
    public static final int LEVEL_NR_10 = 10;
    public static final int LEVEL_NR_11 = 11;
    public static final int LEVEL_NR_12 = 12;
    public static final int LEVEL_NR_13 = 13;
    public static final int LEVEL_NR_14 = 14;
    public static final int LEVEL_NR_15 = 15;
    public static final int LEVEL_NR_16 = 16;
    public static final int LEVEL_NR_17 = 17;
    public static final int LEVEL_NR_18 = 18;
    public static final int LEVEL_NR_19 = 19;
    public static final int LEVEL_NR_20 = 20;

    /**
     * PanelView starts a new egg on a ramp only when that ramp's freshestEgg exceeds the level's
     * levelGlue, so 0 sets the lowest bar among these values.
     */
    public static final int LEVEL_GLUE_NO_LIMIT = 0;
    public static final int LEVEL_GLUE_1 = 1;
    public static final int LEVEL_GLUE_2 = 2;
    public static final int LEVEL_GLUE_3 = 3;

    /**
     * These step down by 20, from 380 to 240. PanelView reads a level's levelSpeed as the
     * milliseconds between bits, so a smaller value gives a faster game.
     */
    public static final int LEVEL_SPEED_1 = 380;
    public static final int LEVEL_SPEED_2 = 360;
    public static final int LEVEL_SPEED_3 = 340;
    public static final int LEVEL_SPEED_4 = 320;
    public static final int LEVEL_SPEED_5 = 300;
    public static final int LEVEL_SPEED_6 = 280;
    public static final int LEVEL_SPEED_7 = 260;
    public static final int LEVEL_SPEED_8 = 240;

    /**
     * PanelView starts eggs only while the total on all four ramps is below the level's
     * levelDensity, so a larger value allows more eggs at once.
     */
    public static final int LEVEL_DENSITY_1 = 1;
    public static final int LEVEL_DENSITY_2 = 2;
    public static final int LEVEL_DENSITY_3 = 3;
    public static final int LEVEL_DENSITY_4 = 4;
    public static final int LEVEL_DENSITY_5 = 5;
    public static final int LEVEL_DENSITY_6 = 6;
    public static final int LEVEL_DENSITY_7 = 7;
    public static final int LEVEL_DENSITY_8 = 8;
    public static final int LEVEL_DENSITY_9 = 9;
    public static final int LEVEL_DENSITY_10 = 10;
    public static final int LEVEL_DENSITY_11 = 11;
    public static final int LEVEL_DENSITY_12 = 12;
    public static final int LEVEL_DENSITY_13 = 13;
    public static final int LEVEL_DENSITY_14 = 14;
    public static final int LEVEL_DENSITY_15 = 15;
    public static final int LEVEL_DENSITY_16 = 16;
    public static final int LEVEL_DENSITY_17 = 17;
    public static final int LEVEL_DENSITY_18 = 18;

    /**
     * PanelView changes level only when score, counted within each round of level 20's
     * levelScore, equals the level's levelScore exactly.
     */
    public static final int LEVEL_SCORE_5 = 5;
    public static final int LEVEL_SCORE_10 = 10;
    public static final int LEVEL_SCORE_15 = 15;
    public static final int LEVEL_SCORE_20 = 20;
    public static final int LEVEL_SCORE_30 = 30;
    public static final int LEVEL_SCORE_50 = 50;
    public static final int LEVEL_SCORE_70 = 70;
    public static final int LEVEL_SCORE_100 = 100;
    public static final int LEVEL_SCORE_130 = 130;
    public static final int LEVEL_SCORE_160 = 160;
    public static final int LEVEL_SCORE_200 = 200;
    public static final int LEVEL_SCORE_240 = 240;
    public static final int LEVEL_SCORE_280 = 280;
    public static final int LEVEL_SCORE_320 = 320;
    public static final int LEVEL_SCORE_360 = 360;
    public static final int LEVEL_SCORE_400 = 400;
    public static final int LEVEL_SCORE_450 = 450;
    public static final int LEVEL_SCORE_500 = 500;
    public static final int LEVEL_SCORE_600 = 600;
    public static final int LEVEL_SCORE_2 = 2;

    /**
     * One shared bean per level, built from its number alone. getLevel and PanelView hand out
     * these same objects rather than copies, so any change made to one during a game is still
     * there when it is next used.
     */
    public static final LevelBean level01 = new LevelBean(LEVEL_NR_1);
    public static final LevelBean level02 = new LevelBean(LEVEL_NR_2);
    public static final LevelBean level03 = new LevelBean(LEVEL_NR_3);
    public static final LevelBean level04 = new LevelBean(LEVEL_NR_4);
    public static final LevelBean level05 = new LevelBean(LEVEL_NR_5);
    public static final LevelBean level06 = new LevelBean(LEVEL_NR_6);
    public static final LevelBean level07 = new LevelBean(LEVEL_NR_7);
    public static final LevelBean level08 = new LevelBean(LEVEL_NR_8);
    public static final LevelBean level09 = new LevelBean(LEVEL_NR_9);
    public static final LevelBean level10 = new LevelBean(LEVEL_NR_10);
    public static final LevelBean level11 = new LevelBean(LEVEL_NR_11);
    public static final LevelBean level12 = new LevelBean(LEVEL_NR_12);
    public static final LevelBean level13 = new LevelBean(LEVEL_NR_13);
    public static final LevelBean level14 = new LevelBean(LEVEL_NR_14);
    public static final LevelBean level15 = new LevelBean(LEVEL_NR_15);
    public static final LevelBean level16 = new LevelBean(LEVEL_NR_16);
    public static final LevelBean level17 = new LevelBean(LEVEL_NR_17);
    public static final LevelBean level18 = new LevelBean(LEVEL_NR_18);
    public static final LevelBean level19 = new LevelBean(LEVEL_NR_19);
    public static final LevelBean level20 = new LevelBean(LEVEL_NR_20);

    /**
     * Returns the static bean for numbers 1 to 20, so getLevel(7) gives level07; any other number,
     * such as 0 or 21, throws a RuntimeException naming it.
     */
    public static LevelBean getLevel(int nrLevel) {
        if (nrLevel == LEVEL_NR_1)
            return level01;
        else if (nrLevel == LEVEL_NR_2)
            return level02;
        else if (nrLevel == LEVEL_NR_3)
            return level03;
        else if (nrLevel == LEVEL_NR_4)
            return level04;
        else if (nrLevel == LEVEL_NR_5)
            return level05;
        else if (nrLevel == LEVEL_NR_6)
            return level06;
        else if (nrLevel == LEVEL_NR_7)
            return level07;
        else if (nrLevel == LEVEL_NR_8)
            return level08;
        else if (nrLevel == LEVEL_NR_9)
            return level09;
        else if (nrLevel == LEVEL_NR_10)
            return level10;
        else if (nrLevel == LEVEL_NR_11)
            return level11;
        else if (nrLevel == LEVEL_NR_12)
            return level12;
        else if (nrLevel == LEVEL_NR_13)
            return level13;
        else if (nrLevel == LEVEL_NR_14)
            return level14;
        else if (nrLevel == LEVEL_NR_15)
            return level15;
        else if (nrLevel == LEVEL_NR_16)
            return level16;
        else if (nrLevel == LEVEL_NR_17)
            return level17;
        else if (nrLevel == LEVEL_NR_18)
            return level18;
        else if (nrLevel == LEVEL_NR_19)
            return level19;
        else if (nrLevel == LEVEL_NR_20)
            return level20;
        else
            throw new RuntimeException("Wrong level: " + nrLevel);
    }
}
