/*
 * Runs the game on a SurfaceView. Touches set the wolf's position or press buttons, onDraw paints
 * the board, and the game moves forward one bit at a time. A ControlThread given this view is
 * started in surfaceCreated and joined in surfaceDestroyed. While a game plays and is not paused,
 * updatePhysics calls nextBit once per level.levelSpeed milliseconds. nextBit cycles bit through
 * the four ramps, scores catches and failures, changes level by score and starts new eggs, while
 * sprites and ramps live in the shared GameGraphics.
 */
package net.teltabex.russianeggs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

import net.teltabex.russianeggs.graphics.GameGraphics;
import net.teltabex.russianeggs.model.LevelBean;
import net.teltabex.russianeggs.model.RampBean;
import net.teltabex.russianeggs.model.WolfBean;

public class PanelView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * updatePhysics steps only while play is true and pause is false; endGame clears play and sets
     * pause, and startNewGame reverses both.
     */
    private boolean play = false;
    private boolean pause = false;
    // current game tact
    private int tact;
    // current game bit in current tact
    private int bit;
    // current game score
    private int score;
    // current failure flags
    private boolean failLeft;
    /**
     * While failLeft or failRight is set, nextBit only advances that side's chick, and bit, eggs
     * and score stand still; at most one of the two is set at a time.
     */
    private boolean failRight;
    // number of accumulated failures
    private int failCount;
    // current level parameters
    private LevelBean level;
    // random generator
    private Random random = new Random();

    private ControlThread controlThread;
    // graphics
    private final GameGraphics gameGraphics;
    private SoundAndVibService soundService;

    private boolean debugMode = false;
    private Paint pVersion;
    /**
     * Time of the last accepted touch outside the wolf zones. Buttons act only more than 500 ms
     * after it, so presses in the first half second after construction are ignored too.
     */
    private long oldOnTouch = System.currentTimeMillis();
    private long nowOnTouch;
    private long actualTimeBit;
    private long lastTimeBit;
    private Point touch;

    /**
     * Fixed pixel rectangles, not scaled to the view size. The wolf zones sit at the left and
     * right edges, split into upper and lower bands of the y range 140 to 320. Three stacked
     * buttons at the top right handle game, pause and mute.
     */
    private static final Rect leftUp = new Rect(0, 140, 120, 230);
    private static final Rect rightUp = new Rect(360, 140, 480, 230);
    private static final Rect leftDown = new Rect(0, 231, 120, 320);
    private static final Rect rightDown = new Rect(360, 231, 480, 320);
    private static final Rect buttonOpt1 = new Rect(410, 8, 480, 45);
    private static final Rect buttonOpt2 = new Rect(410, 46, 480, 81);
    private static final Rect buttonOpt3 = new Rect(410, 82, 480, 122);


    public PanelView(Context context) {
        super(context);

        getHolder().addCallback(this);

        soundService = new SoundAndVibService(context);
        gameGraphics = new GameGraphics(context.getResources());

        controlThread = new ControlThread(this);

        pVersion = new Paint();
        pVersion.setStyle(Paint.Style.FILL);
        pVersion.setColor(Color.BLACK);
        pVersion.setTextSize(10f);

        // focusable so that touch events are received
        setFocusable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All MotionEvent actions are handled alike, so dragging across zones moves the wolf as
        // the finger goes; the wolf zones need no delay.
        touch = new Point((int) event.getX(), (int) event.getY());
        if (leftUp.contains(touch.x, touch.y)) {
            gameGraphics.wolf.setPosition(WolfBean.WOLF_LEFT_UP);
        } else if (rightUp.contains(touch.x, touch.y)) {
            gameGraphics.wolf.setPosition(WolfBean.WOLF_RIGHT_UP);
        } else if (leftDown.contains(touch.x, touch.y)) {
            gameGraphics.wolf.setPosition(WolfBean.WOLF_LEFT_DOWN);
        } else if (rightDown.contains(touch.x, touch.y)) {
            gameGraphics.wolf.setPosition(WolfBean.WOLF_RIGHT_DOWN);
        } else {
            // Any touch here that passes the delay check resets the clock, even one that hits no
            // button. A tap on empty space at 1000 ms makes a button press at 1300 ms be ignored.
            nowOnTouch = System.currentTimeMillis();
            if (nowOnTouch - oldOnTouch > 500) {
                oldOnTouch = nowOnTouch;
                if (buttonOpt1.contains(touch.x, touch.y)) {
                    if (play) {
                        endGame();
                    } else {
                        startNewGame();
                    }
                    soundService.playVib();
                } else if (buttonOpt2.contains(touch.x, touch.y)) {
                    // Toggles even when no game is playing; startNewGame clears it again.
                    pause = !pause;
                    soundService.playVib();
                } else if (buttonOpt3.contains(touch.x, touch.y)) {
                    soundService.setMute(!soundService.isMute());
                    soundService.playVib();
                }
            }
        }

        // Consuming the down event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // a thread runs once: coming back after surfaceDestroyed needs a new loop
        if (controlThread.getState() == Thread.State.TERMINATED) {
            controlThread = new ControlThread(this);
        }
        controlThread.setRunning(true);
        controlThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        // join holds this callback until the loop thread has ended; an interrupt only repeats the
        // wait.
        controlThread.setRunning(false);
        while (retry) {
            try {
                // important to make sure the thread is finished!!!
                controlThread.join();
                retry = false;
            } catch (InterruptedException e) {
                // we will try it again and again...
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // draw the background
        gameGraphics.drawBackground(canvas);
        // Drawn over the background, with the version text last, near the bottom-right corner.
        gameGraphics.drawBitmaps(canvas);
        canvas.drawText(Statics.version, 450, 318, pVersion);
    }

    public synchronized boolean updatePhysics() {
        // play is tested first, so level, which is null until the first startNewGame, is never
        // read before a game starts. Pausing leaves lastTimeBit alone, so after a long pause the
        // next call steps at once.
        if (play && !pause) {
            actualTimeBit = System.currentTimeMillis();
            if (actualTimeBit - lastTimeBit >= level.levelSpeed) {
                // Set to the actual time rather than advanced by levelSpeed, so a late call steps
                // one bit without catching up. With levelSpeed 380, a call 450 ms after the last
                // bit steps once, and the next step needs 380 ms more.
                lastTimeBit = actualTimeBit;

                nextBit();

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Resets all per-game state and starts the bit clock from now, so the first bit comes
     * levelSpeed ms later. Synchronized with updatePhysics, so the loop never steps a half-started
     * game.
     */
    public synchronized void startNewGame() {
        play = true;
        pause = false;
        // tact & bit
        bit = 1;
        tact = 1;
        // failures
        failLeft = false;
        failRight = false;
        failCount = 0;
        // score
        score = 0;
        // starting level
        level = Statics.getLevel(Statics.LEVEL_NR_1);
        // reset graphic
        gameGraphics.resetGraphics();
        // start timing
        lastTimeBit = System.currentTimeMillis();
    }

    /**
     * Clears play so updatePhysics stops stepping; eggs, score and failures stay until
     * startNewGame resets them.
     */
    public void endGame() {
        play = false;
        pause = true;
    }

    public void nextBit() {
        // The last assignment wins, so a catch or failure sound replaces this bit's ramp sound; 0
        // plays and vibrates nothing.
        int currentSound = 0; // no sound
        // check if  exists failure
        if (failLeft) {
            // fail broken egg from left ramp
            failLeft = gameGraphics.chickLeft.moveChick();
            // The game ends when the chick animation of the third failure (failCount equal to
            // MAX_BITS - 1) finishes; every other animation bit plays FAIL.
            if (!failLeft && (failCount == Statics.MAX_BITS - 1)) {
                // end game
                endGame();
            } else {
                currentSound = SoundAndVibService.FAIL;
            }
        } else if (failRight) {
            // fail broken egg from right ramp
            failRight = gameGraphics.chickRight.moveChick();
            if (!failRight && (failCount == Statics.MAX_BITS - 1)) {
                // end game
                endGame();
            } else {
                currentSound = SoundAndVibService.FAIL;
            }
        } else {
            // Example: bit 4 in tact 2 becomes bit 1 in tact 3, and restoreDensity and restoreGlue
            // run once per tact.
            if (bit == Statics.MAX_BITS) {
                // end bit and begin new tact
                bit = 1;
                tact++;
                level.restoreDensity();
                level.restoreGlue();
            } else {
                // next bit
                bit++;
            }
            // test if current level ends
            // Score is counted within rounds of level 20's levelScore, so after going back to
            // level 1 at 600 the levels advance again at 602, 605 and so on.
            if ((level.levelNr == Statics.MAX_LEVELS) && (score % Statics.level20.levelScore == 0)) {
                // begin new game
                level = Statics.level01;
            } else {
                // With R = level20.levelScore, a level ends when score % R equals its levelScore.
                // This runs on every bit before that bit's catch is counted, so the next level
                // starts one bit after the deciding catch. At level 20 this branch cannot fire, as
                // score % R stays below R, so getLevel is never asked for level 21.
                if (score % Statics.level20.levelScore == level.levelScore) {
                    // change level
                    level = Statics.getLevel(level.levelNr + 1);
                }
            }

            // egg move
            boolean checkWolf = false;
            // Only the ramp whose RAMP_ constant equals bit moves. isCheckWolf, read after the
            // move, asks for the wolf, whose position is compared with bit, so WolfBean positions
            // share RampBean's numbering.
            if (bit == RampBean.RAMP_LEFT_UP) {
                // move eggs on left ramp
                if (gameGraphics.rampLeftUp.moveEggs()) {
                    currentSound = SoundAndVibService.RAMP_LEFT_UP;
                }
                checkWolf = gameGraphics.rampLeftUp.isCheckWolf();
            } else if (bit == RampBean.RAMP_RIGHT_UP) {
                // move eggs on right ramp
                if (gameGraphics.rampRightUp.moveEggs()) {
                    currentSound = SoundAndVibService.RAMP_RIGHT_UP;
                }
                checkWolf = gameGraphics.rampRightUp.isCheckWolf();
            } else if (bit == RampBean.RAMP_LEFT_DOWN) {
                // move eggs on left below ramp
                if (gameGraphics.rampLeftDown.moveEggs()) {
                    currentSound = SoundAndVibService.RAMP_LEFT_DOWN;
                }
                checkWolf = gameGraphics.rampLeftDown.isCheckWolf();
            } else if (bit == RampBean.RAMP_RIGHT_DOWN) {
                // move eggs on right below ramp
                if (gameGraphics.rampRightDown.moveEggs()) {
                    currentSound = SoundAndVibService.RAMP_RIGHT_DOWN;
                }
                checkWolf = gameGraphics.rampRightDown.isCheckWolf();
            }
            // egg is near the wolf
            if (checkWolf) {
                // check whether the wolf stands at the current ramp
                if (gameGraphics.wolf.getPosition() != bit) {
                    // failure
                    currentSound = SoundAndVibService.FAIL_FIRST;
                    // A failure clears every egg on all four ramps, starts the chick for the
                    // broken egg's side and lowers density and glue; the restore calls come at the
                    // next tact change.
                    failCount++;

                    // clear all eggs on all ramps
                    gameGraphics.rampLeftUp.resetEggs();
                    gameGraphics.rampRightUp.resetEggs();
                    gameGraphics.rampLeftDown.resetEggs();
                    gameGraphics.rampRightDown.resetEggs();

                    // show the failure
                    if (bit == RampBean.RAMP_LEFT_UP || bit == RampBean.RAMP_LEFT_DOWN) {
                        // egg broken on the left side
                        gameGraphics.fail.nextFail();
                        // The chick's result becomes failLeft, so later bits keep animating it
                        // until moveChick returns false.
                        failLeft = gameGraphics.chickLeft.moveChick();
                    } else if (bit == RampBean.RAMP_RIGHT_UP || bit == RampBean.RAMP_RIGHT_DOWN) {
                        // egg broken on the right side
                        gameGraphics.fail.nextFail();
                        failRight = gameGraphics.chickRight.moveChick();
                    }

                    level.reduceDensity();
                    level.reduceGlue();
                } else if (gameGraphics.wolf.getPosition() == bit) {
                    // caught
                    score++;
                    currentSound = SoundAndVibService.CATCH;

                    // Example: score 150 with failCount 2 leaves 1. Any multiple of 200 clears
                    // failures, while other multiples of 50 forgive one only when failCount is 1
                    // or 2.
                    if ((score % 200) == 0) {
                        failCount = 0;
                        gameGraphics.fail.reset();
                    } else if ((score % 50) == 0 && failCount < Statics.MAX_BITS - 1 && failCount > 0) {
                        failCount--;
                        gameGraphics.fail.backFail();
                    }


                    // Digits go right-aligned, with digit1 holding the ones: 1234 puts 1, 2, 3, 4
                    // on digit4 down to digit1, and getNumericValue turns '3' into 3.
                    String sScore = Integer.toString(score);
                    int iScoreLength = sScore.length();
                    // update screen
                    if (iScoreLength == 4) {
                        // 4 digit
                        gameGraphics.digit4.showDigit(Character.getNumericValue(sScore.charAt(0)));
                        gameGraphics.digit3.showDigit(Character.getNumericValue(sScore.charAt(1)));
                        gameGraphics.digit2.showDigit(Character.getNumericValue(sScore.charAt(2)));
                        gameGraphics.digit1.showDigit(Character.getNumericValue(sScore.charAt(3)));
                    } else if (iScoreLength == 3) {
                        // 3 digits
                        gameGraphics.digit3.showDigit(Character.getNumericValue(sScore.charAt(0)));
                        gameGraphics.digit2.showDigit(Character.getNumericValue(sScore.charAt(1)));
                        gameGraphics.digit1.showDigit(Character.getNumericValue(sScore.charAt(2)));
                    } else if (iScoreLength == 2) {
                        // 2 digits
                        gameGraphics.digit2.showDigit(Character.getNumericValue(sScore.charAt(0)));
                        gameGraphics.digit1.showDigit(Character.getNumericValue(sScore.charAt(1)));
                    } else if (iScoreLength == 1) {
                        // 1 digit
                        gameGraphics.digit1.showDigit(Character.getNumericValue(sScore.charAt(0)));
                    }
                }
            }
            // New eggs start only on bits without a wolf check, and only while the eggs on all
            // ramps together are fewer than levelDensity. The chance is 51 in 100, as nextInt(100)
            // gives 0 to 99 and 0 to 50 pass.
            if (!checkWolf && eggsInMove() < level.levelDensity && random.nextInt(100) <= 50) {
                RampBean ramp = null;
                int sound = 0;
                if (bit == RampBean.RAMP_LEFT_UP) {
                    ramp = gameGraphics.rampLeftUp;
                    sound = SoundAndVibService.RAMP_LEFT_UP;
                } else if (bit == RampBean.RAMP_RIGHT_UP) {
                    ramp = gameGraphics.rampRightUp;
                    sound = SoundAndVibService.RAMP_RIGHT_UP;
                } else if (bit == RampBean.RAMP_LEFT_DOWN) {
                    ramp = gameGraphics.rampLeftDown;
                    sound = SoundAndVibService.RAMP_LEFT_DOWN;
                } else if (bit == RampBean.RAMP_RIGHT_DOWN) {
                    ramp = gameGraphics.rampRightDown;
                    sound = SoundAndVibService.RAMP_RIGHT_DOWN;
                }
                // add new egg if there is gap between eggs
                if (ramp.freshestEgg() > level.levelGlue) {
                    ramp.startNewEgg();
                    currentSound = sound;
                }
            }
        }
        // play sound
        soundService.playSound(currentSound);
    }

    /**
     * levelDensity caps this sum, not each ramp.
     */
    private int eggsInMove() {
        return gameGraphics.rampLeftUp.eggsInMove() + gameGraphics.rampRightUp.eggsInMove()
                + gameGraphics.rampLeftDown.eggsInMove() + gameGraphics.rampRightDown.eggsInMove();
    }
}
