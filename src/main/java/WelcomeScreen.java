/*
 * Animated welcome canvas that redraws a background with a two-frame blinking image and twinkling
 * stars every 150 ms, and plays sound 1 on each redraw. A tap on one of five small zones picks a
 * pujaType and shows pujaScreen. Any key sets skipRequested, and the thread acts on it at its next
 * tick by calling midlet.set(1), clearing midlet.welcome and ending itself. showNotify loads the
 * images and starts or wakes the thread; hideNotify drops some images and parks the thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class WelcomeScreen extends Canvas implements Runnable {

    private Diwali midlet;
    private Thread thread;
    /**
     * Set on key events and read by run; nothing here clears it.
     */
    private boolean skipRequested;
    private boolean running;
    private Image backgroundImage;
    private Image lowImage1;
    private Image lowImage2;
    /**
     * blinkState and phaseFlag start false, so the first frame draws lowImage2 and the second star
     * group animates first.
     */
    private boolean blinkState;
    private Image starImage;
    private Image[] starImages = new Image[4];
    /**
     * Step the two star groups through phases 0..5; unlike the menu, showNotify never resets them.
     */
    private byte animPhase1;
    private byte animPhase2;
    private boolean phaseFlag;

    public WelcomeScreen(Diwali midlet) {
        this.midlet = midlet;
        this.setFullScreenMode(true);
    }

    /**
     * Five zones in the row y 280..320, at x 20..50, 60..90, 100..130, 140..170 and 180..210, give
     * pujaType 0 to 4 and show pujaScreen; taps anywhere else do nothing.
     */
    public final void pointerPressed(int x, int y) {
        if (x >= 20 && x <= 50 && y >= 280 && y <= 320) {
            this.midlet.pujaScreen.pujaType = 0;
            this.midlet.display.setCurrent(this.midlet.pujaScreen);
            return;
        }
        if (x >= 60 && x <= 90 && y >= 280 && y <= 320) {
            this.midlet.pujaScreen.pujaType = 1;
            this.midlet.display.setCurrent(this.midlet.pujaScreen);
            return;
        }
        if (x >= 100 && x <= 130 && y >= 280 && y <= 320) {
            this.midlet.pujaScreen.pujaType = 2;
            this.midlet.display.setCurrent(this.midlet.pujaScreen);
            return;
        }
        if (x >= 140 && x <= 170 && y >= 280 && y <= 320) {
            this.midlet.pujaScreen.pujaType = 3;
            this.midlet.display.setCurrent(this.midlet.pujaScreen);
            return;
        }
        if (x >= 180 && x <= 210 && y >= 280 && y <= 320) {
            this.midlet.pujaScreen.pujaType = 4;
            this.midlet.display.setCurrent(this.midlet.pujaScreen);
        }
    }

    public final void keyPressed(int keyCode) {
        // Only records the request; run acts on it within one 150 ms tick.
        skipRequested = true;
    }

    public final void paint(Graphics graphics) {
        // Runs on every paint, so about every 150 ms while the thread is repainting.
        this.midlet.playSound(1);
        graphics.setColor(0, 0, 173);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        graphics.drawImage(this.backgroundImage, 0, 0, 0);
        int lowX;
        int lowY;
        // Alternates lowImage1 at (95, 184) and lowImage2 at (97, 186), one per frame.
        if (this.blinkState) {
            lowX = 95;
            lowY = 184;
            graphics.drawImage(this.lowImage1, lowX, lowY, 0);
            this.blinkState = false;
        } else {
            lowX = 97;
            lowY = 186;
            graphics.drawImage(this.lowImage2, lowX, lowY, 0);
            this.blinkState = true;
        }

        // Same phase cycle as the menu's stars, at other positions: the first group at (52, 20),
        // (20, 70) and (115, 40), the second at (160, 10) and (200, 75).
        if (this.phaseFlag) {
            switch (this.animPhase1) {
                case 0:
                    this.animPhase1++;
                    break;
                case 1:
                    graphics.drawImage(this.starImage, 52, 20, 0);
                    graphics.drawImage(this.starImage, 20, 70, 0);
                    graphics.drawImage(this.starImage, 115, 40, 0);
                    this.animPhase1++;
                    break;
                case 2:
                    graphics.drawImage(this.starImage, 52, 20, 0);
                    graphics.drawImage(this.starImages[0], 52, 20, 0);
                    graphics.drawImage(this.starImage, 20, 70, 0);
                    graphics.drawImage(this.starImages[0], 20, 70, 0);
                    graphics.drawImage(this.starImage, 115, 40, 0);
                    graphics.drawImage(this.starImages[0], 115, 40, 0);
                    this.animPhase1++;
                    break;
                case 3:
                    graphics.drawImage(this.starImages[1], 52, 20, 0);
                    graphics.drawImage(this.starImages[1], 20, 70, 0);
                    graphics.drawImage(this.starImages[1], 115, 40, 0);
                    this.animPhase1++;
                    break;
                case 4:
                    graphics.drawImage(this.starImages[2], 52, 20, 0);
                    graphics.drawImage(this.starImages[2], 20, 70, 0);
                    graphics.drawImage(this.starImages[2], 115, 40, 0);
                    this.animPhase1++;
                    break;
                case 5:
                    graphics.drawImage(this.starImages[3], 52, 20, 0);
                    graphics.drawImage(this.starImages[3], 20, 70, 0);
                    graphics.drawImage(this.starImages[3], 115, 40, 0);
                    // Back to 1, so the empty phase 0 happens only once after construction; case 5
                    // then falls into the empty default.
                    this.animPhase1 = 1;
                    this.phaseFlag = false;
                default:
                    break;
            }
        } else {
            switch (this.animPhase2) {
                case 0:
                    this.animPhase2++;
                    break;
                case 1:
                    graphics.drawImage(this.starImage, 160, 10, 0);
                    graphics.drawImage(this.starImage, 200, 75, 0);
                    this.animPhase2++;
                    break;
                case 2:
                    graphics.drawImage(this.starImage, 160, 10, 0);
                    graphics.drawImage(this.starImages[0], 160, 10, 0);
                    graphics.drawImage(this.starImage, 200, 75, 0);
                    graphics.drawImage(this.starImages[0], 200, 75, 0);
                    this.animPhase2++;
                    break;
                case 3:
                    graphics.drawImage(this.starImages[1], 160, 10, 0);
                    graphics.drawImage(this.starImages[1], 200, 75, 0);
                    this.animPhase2++;
                    break;
                case 4:
                    graphics.drawImage(this.starImages[2], 160, 10, 0);
                    graphics.drawImage(this.starImages[2], 200, 75, 0);
                    this.animPhase2++;
                    break;
                case 5:
                    graphics.drawImage(this.starImages[3], 160, 10, 0);
                    graphics.drawImage(this.starImages[3], 200, 75, 0);
                    this.animPhase2 = 1;
                    this.phaseFlag = true;
                default:
                    break;
            }
        }
    }

    public final void showNotify() {
        try {
            if (this.backgroundImage == null) {
                this.backgroundImage = Image.createImage("/front.jpg");
            }

            if (this.lowImage1 == null) {
                this.lowImage1 = Image.createImage("/low/low_1.png");
            }

            if (this.lowImage2 == null) {
                this.lowImage2 = Image.createImage("/low/low_2.png");
            }

            int i = 0;

            while (i <= 3) {
                // The star frames are reloaded on every show, while the other images load only
                // when null.
                this.starImages[i] = Image.createImage("/star/" + (i + 1) + ".png");
                ++i;
            }

            if (this.starImage == null) {
                this.starImage = Image.createImage("/star/01.png");
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

        // Starts one thread on the first show; later shows only set running and notify.
        if (this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
        }

        // Set before the notify, so run, which rechecks running under the lock, either sees true
        // or is woken by the notify.
        this.running = true;

        try {
            synchronized (this) {
                this.notify();
            }
        } catch (Exception err) {
        }
    }

    /**
     * Drops the background and the two low images; the star images stay loaded. running is cleared
     * after that, which makes run wait on its next pass.
     */
    public final void hideNotify() {
        try {
            if (this.backgroundImage != null) {
                this.backgroundImage = null;
            }

            if (this.lowImage1 != null) {
                this.lowImage1 = null;
            }

            if (this.lowImage2 != null) {
                this.lowImage2 = null;
            }

            System.gc();
        } catch (Exception err) {
            err.printStackTrace();
        }

        this.running = false;
    }

    public final void run() {
        Thread currentThread = Thread.currentThread();
        while (this.thread == currentThread) {
            if (this.running) {
                // frameCounter is capped at 11 here.
                if (this.frameCounter <= 10) {
                    this.frameCounter++;
                }

                // Clears the midlet's reference to this screen and ends the loop by clearing
                // thread; the display is not switched here.
                if (this.skipRequested) {
                    this.midlet.set(1);
                    this.midlet.welcome = null;
                    this.thread = null;
                    System.gc();
                } else {
                    repaint();
                }

                try {
                    synchronized (this) {
                        // A timed wait is used instead of sleep, so a notify from showNotify can
                        // end the pause early.
                        this.wait(150L);
                    }
                } catch (Exception err) {
                }
            } else {
                try {
                    synchronized (this) {
                        // While hidden, the thread blocks with no timeout; only the notify in
                        // showNotify wakes it. running is checked again under the lock, so a
                        // notify sent since the check above is not missed.
                        if (!this.running) {
                            this.wait();
                        }
                    }
                } catch (Exception err) {
                }
            }
        }
    }

    /**
     * Only incremented by run, and only up to 11.
     */
    private byte frameCounter;
}
