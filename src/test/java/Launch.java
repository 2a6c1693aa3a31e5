import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator's headless mode, and reads what it shows. */
final class Launch {
    static Diwali start() throws Exception {
        Headless.main(new String[]{"--resizableDevice", "360", "640", "--appclassloader", "system", "Diwali"});
        Diwali midlet = (Diwali) MIDletBridge.getCurrentMIDlet();
        waitFor(midlet, MenuForm.class);
        return midlet;
    }

    /** Waits, at most ten seconds, until the MIDlet shows a screen of this class. */
    static Displayable waitFor(Diwali midlet, Class type) throws Exception {
        for (int i = 0; i < 200; i++) {
            Displayable current = midlet.display.getCurrent();
            if (type.isInstance(current)) {
                return current;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getName() + " shown, but " + midlet.display.getCurrent());
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
