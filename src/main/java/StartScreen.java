/*
 * Splash canvas whose thread counts 100 ms ticks while the canvas is shown and, on the twentieth
 * tick, hands the display to the midlet's welcome screen. showNotify loads the logo and starts the
 * thread or wakes it. hideNotify pauses the count and drops the logo, and paint centres the logo
 * on a white background.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash that shows the logo and, after 20 visible ticks of 100 ms (about 2 s), clears its thread,
 * calls midlet.set(1) and then shows midlet.welcome.
 */
final class StartScreen extends Canvas implements Runnable {

    private Diwali midlet;
    private Thread thread;
    /**
     * Set by showNotify and cleared by hideNotify; frameCount only advances while it is true.
     */
    private boolean running;
    private Image logoImage = null;
    /**
     * Ticks counted so far; time spent hidden does not count.
     */
    private int frameCount = 0;
    /**
     * Read in the constructor right after it switches to full-screen mode, and never updated
     * afterwards.
     */
    private int width;
    private int height;

    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public StartScreen(Diwali midlet) {
        this.setFullScreenMode(true);
        this.width = this.getWidth();
        this.height = this.getHeight();

        try {
            this.midlet = midlet;
        } catch (Exception err) {
        }

    }

    public final void showNotify() {
        this.running = true;

        try {
            if (this.logoImage == null) {
                this.logoImage = Image.createImage("/astute.png");
            }
        } catch (Exception err) {
        }

        if (this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
        } else {
            // Wakes run from its wait; notify needs this object's monitor.
            synchronized (this) {
                try {
                    this.notify();
                } catch (Exception err) {
                }
            }
        }

    }

    public final void hideNotify() {
        this.running = false;

        try {
            // Dropped so the next showNotify loads it again.
            if (this.logoImage != null) {
                this.logoImage = null;
            }

            System.gc();
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    public final void paint(Graphics graphics) {
        this.midlet.bgLight();
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, this.width, this.height);
        // Centred horizontally and placed 60 px below the vertical centre: a 640 px height and a
        // 100 px logo give y = (640 - 100) / 2 + 60 = 330.
        int logoX = (this.width - this.logoImage.getWidth()) / 2;
        int logoY = (this.height - this.logoImage.getHeight()) / 2 + 60;
        graphics.drawImage(this.logoImage, logoX, logoY, 0);
        graphics.setFont(this.font);
    }

    public final void run() {
        Thread currentThread = Thread.currentThread();

        while (currentThread == this.thread) {
            if (this.running) {
                ++this.frameCount;
                if (this.frameCount >= 20) {
                    // Clearing thread makes the while test fail, so the loop ends after this
                    // pass's repaint and sleep.
                    this.thread = null;
                    this.logoImage = null;
                    System.gc();
                    this.midlet.set(1);
                    this.midlet.display.setCurrent(this.midlet.welcome);
                }

                this.repaint();

                try {
                    Thread.sleep(100L);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            } else {
                synchronized (this) {
                    try {
                        // Checked again under the lock, so a notify sent since the check above is
                        // not missed.
                        if (!this.running) {
                            this.wait();
                        }
                    } catch (Exception err) {
                    }
                }
            }
        }

    }
}
