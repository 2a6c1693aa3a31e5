import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator's headless mode, and reads what it shows. */
final class Launch {
    /** Starts the MIDlet and waits for the welcome screen that follows the splash. */
    static Diwali welcome() throws Exception {
        // The 360 x 640 device matches the offscreen image and the coordinates the tests use.
        // Loading the MIDlet with the system class loader lets tests cast to Diwali.
        Headless.main(new String[]{"--resizableDevice", "360", "640", "--appclassloader", "system", "Diwali"});
        Diwali midlet = (Diwali) MIDletBridge.getCurrentMIDlet();
        // The splash comes first, so this waits for up to ten seconds.
        waitFor(midlet, WelcomeScreen.class);
        return midlet;
    }

    /** Starts the MIDlet and presses a key on the welcome screen, which leads on to the puja list. */
    static Diwali start() throws Exception {
        Diwali midlet = welcome();
        key(midlet, -5);
        waitFor(midlet, MenuForm.class);
        return midlet;
    }

    /** Waits, at most ten seconds, until the MIDlet shows a screen of this class. */
    static Displayable waitFor(Diwali midlet, Class type) throws Exception {
        // 200 x 50 ms gives the ten seconds. The error names the screen that was shown instead.
        for (int i = 0; i < 200; i++) {
            Displayable current = midlet.display.getCurrent();
            if (type.isInstance(current)) {
                return current;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getName() + " shown, but " + midlet.display.getCurrent());
    }

    /** Runs an input or a paint on the event thread, between the screens' own repaints, as the phone does. */
    static void onEventThread(Diwali midlet, final Runnable action) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        midlet.display.callSerially(new Runnable() {
            public void run() {
                try {
                    action.run();
                } finally {
                    done.countDown();
                }
            }
        });
        // After ten seconds this fails rather than hanging the test.
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("event thread busy");
        }
    }

    /** Presses a key on the phone, and waits until the current screen's own handler has taken it. */
    static void key(Diwali midlet, int code) throws Exception {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(code);
        // The empty run is queued after the key, so once it has run, the key has been handled.
        onEventThread(midlet, () -> { });
    }

    /** Moves the menu's selection right to the row, then presses FIRE. */
    static void choose(Diwali midlet, int row) throws Exception {
        // The selection only moves right and relies on wrapping. row must be below itemCount, or
        // this loop never ends.
        while (midlet.menuForm.selectedIndex != row) {
            key(midlet, -4);
        }
        key(midlet, -5);
    }

    static void touch(Diwali midlet, int x, int y) throws Exception {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().pointerPressed(x, y);
        onEventThread(midlet, () -> { });
    }

    interface Painter {
        void paint(Graphics g);
    }

    /** Paints a screen into an offscreen 360 x 640 image. */
    static Image paint(Diwali midlet, final Painter screen) throws Exception {
        // Painting into an offscreen image leaves the device screen untouched.
        final Image image = Image.createImage(360, 640);
        onEventThread(midlet, new Runnable() {
            public void run() {
                screen.paint(image.getGraphics());
            }
        });
        return image;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The alpha byte is dropped, so 0 means opaque or clear black alike.
        return rgb[0] & 0xffffff;
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared by the owner's own class, not inherited
        // ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
