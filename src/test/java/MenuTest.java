/*
 * Tests the puja list screen on its own: key navigation with wrap-around, opening the shared
 * PujaCanvas by key or by touch, its painted rows and selection mark, and removing rows. Each test
 * starts on the list reached through Launch.start. The opened puja is read from
 * pujaScreen.pujaType, which the list sets before showing the scene.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {
    private Diwali midlet;
    private MenuForm menu;

    @Before
    public void start() throws Exception {
        midlet = Launch.start();
        menu = midlet.menuForm;
    }

    private void key(int code) throws Exception {
        Launch.key(midlet, code);
    }

    private void backToMenu() throws Exception {
        key(-7);
        Launch.waitFor(midlet, MenuForm.class);
    }

    @Test
    public void leftAndRightWrapAndFireOrLeftSoftKeyOpenTheSelectedPuja() throws Exception {
        // Left from row 0 wraps to the last row, 5, and right from there wraps back to 0.
        key(-3);
        assertEquals(5, menu.selectedIndex);
        key(-4);
        assertEquals(0, menu.selectedIndex);
        // Two steps right select row 2, and FIRE shows the MIDlet's single pujaScreen set to type
        // 2.
        key(-4);
        key(-4);
        key(-5);
        assertSame(midlet.pujaScreen, Launch.waitFor(midlet, PujaCanvas.class));
        assertEquals(2, midlet.pujaScreen.pujaType);
        // Coming back keeps row 2 selected, so one step right and the left soft key open type 3.
        backToMenu();
        key(-4);
        key(-6);
        Launch.waitFor(midlet, PujaCanvas.class);
        assertEquals(3, midlet.pujaScreen.pujaType);
    }

    @Test
    public void aTouchInAnIconBandOpensItsPujaAndOneInAGapDoesNothing() throws Exception {
        // x centres of the six icon bands along y 600, in the same order as the list rows.
        int[] bandCentres = {30, 90, 146, 207, 270, 332};
        for (int type = 0; type < bandCentres.length; type++) {
            Launch.touch(midlet, bandCentres[type], 600);
            Launch.waitFor(midlet, PujaCanvas.class);
            assertEquals(type, midlet.pujaScreen.pujaType);
            backToMenu();
        }
        // 9 is no puja type, so any touch that opened a scene would overwrite it. x 60 falls
        // between two bands, and y 560 lies above them.
        midlet.pujaScreen.pujaType = 9;
        Launch.touch(midlet, 60, 600);
        Launch.touch(midlet, 30, 560);
        // The pause gives any screen change time to happen before the checks.
        Thread.sleep(300);
        assertSame(menu, midlet.display.getCurrent());
        assertEquals(9, midlet.pujaScreen.pujaType);
    }

    @Test
    public void paintDrawsTheRowsAndMarksTheSelectedIcon() throws Exception {
        Image shown = Launch.paint(midlet, menu::paint);
        // "DHANVANTARI" is centred at (360 - 11 * 13) / 2 = 108 on the first row, y 128
        assertTrue(hasGlyph(shown, 108, 128, 11 * 13));
        // (30, 300) is sampled as the plain background.
        int background = Launch.pixel(shown, 30, 300);
        // With row 0 selected, the first icon (left edge 6) differs from the background at x + 20,
        // while the third icon (left edge 126) matches it. Selecting row 2 swaps the two.
        assertNotEquals(background, Launch.pixel(shown, 6 + 20, 600));
        assertEquals(background, Launch.pixel(shown, 126 + 20, 600));
        key(-4);
        key(-4);
        shown = Launch.paint(midlet, menu::paint);
        assertEquals(background, Launch.pixel(shown, 6 + 20, 600));
        assertNotEquals(background, Launch.pixel(shown, 126 + 20, 600));
    }

    @Test
    public void removeItemTakesOutTheRowAtItsIndexAlsoFromAFullList() throws Exception {
        // Removing index 1 shifts the later rows left and leaves the freed last slot null.
        Launch.onEventThread(midlet, () -> menu.removeItem(1));
        String[] items = (String[]) Launch.field(menu, "items");
        assertEquals(5, menu.itemCount);
        assertArrayEquals(new String[]{"DHANVANTARI", "LAKSHMI PUJA", "BAHI PUJA", "GOVARDHAN PUJA", "INFO", null},
                Arrays.copyOf(items, 6));
        // The list is filled to 20 rows before its last row, index 19, is removed. items is the
        // array read before these additions.
        Launch.onEventThread(midlet, () -> {
            while (menu.itemCount < 20) {
                menu.addItem("ROW");
            }
            menu.removeItem(19);
        });
        assertEquals(19, menu.itemCount);
        assertNull(items[19]);
    }

    private static boolean hasGlyph(Image image, int x, int y, int width) {
        for (int dx = 0; dx < width; dx++) {
            for (int dy = 0; dy < 13; dy++) {
                // The masked value exceeds 0xc00000 only when the red byte is at least 0xc1, which
                // marks text drawn in strong red.
                if ((Launch.pixel(image, x + dx, y + dy) & 0xff0000) > 0xc00000) {
                    return true;
                }
            }
        }
        return false;
    }
}
