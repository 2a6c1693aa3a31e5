/*
 * Drives the running MIDlet through Launch to check the main menu, the INFO lists, the text pages,
 * the sound setting and the help text lookup. Each test starts again from the puja list. The one
 * MenuForm is reused for every list (MENU, INFO, DESCRIPTION, SOUND), so title(), itemCount and
 * selectedIndex describe whichever list it shows at that moment. Text pages are HelpCanvas screens
 * whose private fields are read by reflection after each input has been handled on the event
 * thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class BackAndPagesTest {
    private Diwali midlet;
    private MenuForm menu;

    @Before
    public void start() throws Exception {
        midlet = Launch.start();
        // The same object stays current across list changes, which is why the touch test can
        // assertSame against it.
        menu = midlet.menuForm;
    }

    private void key(final int code) throws Exception {
        Launch.key(midlet, code);
    }

    private void choose(int row) throws Exception {
        Launch.choose(midlet, row);
    }

    private String title() throws Exception {
        // title is a private field, so it is read through reflection rather than from the
        // displayed screen.
        return (String) Launch.field(menu, "title");
    }

    private void openMainMenu() throws Exception {
        // On the puja list, the right soft key opens the four-row main menu instead of leaving.
        key(-7);
        assertEquals("MENU", title());
        assertEquals(4, menu.itemCount);
    }

    private HelpCanvas helpPage() throws Exception {
        return (HelpCanvas) Launch.waitFor(midlet, HelpCanvas.class);
    }

    private String shownText(HelpCanvas page) throws Exception {
        String[] lines = (String[]) Launch.field(page, "lines");
        StringBuffer text = new StringBuffer();
        // Only the first lineCount entries are joined, so any spare slots past the text are
        // skipped.
        for (int i = 0; i < ((Integer) Launch.field(page, "lineCount")).intValue(); i++) {
            text.append(lines[i]).append(' ');
        }
        // Runs of whitespace collapse to one space, so the comparison with get() does not depend
        // on the breaks or spacing that wrapping left.
        return text.toString().replaceAll("\\s+", " ").trim();
    }

    @Test
    public void rightSoftKeyOnThePujaListOpensMenuAndOnMenuEndsTheMidlet() throws Exception {
        openMainMenu();
        assertEquals(0, menu.selectedIndex);
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
        // The key goes straight to the display without Launch.key's event-thread wait. The loop
        // below then polls for up to 200 × 50 ms = 10 s for another MIDlet to become current.
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(-7);
        for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(50);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void descriptionShowsEachDaysTextAndBackClimbsToInfoThenMenu() throws Exception {
        openMainMenu();
        // Row 1 of MENU opens INFO, and row 0 of INFO opens DESCRIPTION.
        choose(1);
        assertEquals("INFO", title());
        choose(0);
        assertEquals("DESCRIPTION", title());
        // Keys are listed in the row order of the DESCRIPTION list, so row day must show the text
        // stored under keys[day].
        String[] keys = {"Deepotsav", "Dhan Teras", "Rup Chaudas", "Deepawali", "Govardhan Puja", "Bhai Duj"};
        for (int day = 0; day < keys.length; day++) {
            choose(day);
            HelpCanvas page = helpPage();
            // A count above one shows the day's text was wrapped over several lines.
            assertTrue(((Integer) Launch.field(page, "lineCount")).intValue() > 1);
            assertEquals(midlet.get(keys[day]), shownText(page));
            key(-7);
            Launch.waitFor(midlet, MenuForm.class);
        }
        // The right soft key steps back one list at a time. It keeps the row that led down: row 0
        // on INFO, then row 1 (INFO) on MENU.
        key(-7);
        assertEquals("INFO", title());
        assertEquals(0, menu.selectedIndex);
        key(-7);
        assertEquals("MENU", title());
        assertEquals(1, menu.selectedIndex);
    }

    @Test
    public void textPagesScrollWithinTheirEndsAndEachWayBackReturnsToTheMenu() throws Exception {
        openMainMenu();
        choose(3);
        assertEquals(midlet.get("About Us"), shownText(helpPage()));
        // The left soft key also leaves a text page, as -7 does below.
        key(-6);
        Launch.waitFor(midlet, MenuForm.class);
        // From MENU, row 1 then row 2 reach Disclaimer. Back from it lands on INFO, whose row 1 is
        // Help.
        choose(1);
        choose(2);
        assertEquals(midlet.get("Disclaimer"), shownText(helpPage()));
        key(-7);
        Launch.waitFor(midlet, MenuForm.class);
        choose(1);
        final HelpCanvas page = helpPage();
        assertEquals(midlet.get("Help"), shownText(page));
        Launch.paint(midlet, page::paint);
        key(-1);
        assertEquals(0, Launch.field(page, "firstLine"));
        int last = -1;
        // firstLine is boxed, so equals(last) compares it with last autoboxed. Starting at -1
        // forces one pass, and the loop stops once a -2 press no longer moves the page.
        while (!Launch.field(page, "firstLine").equals(last)) {
            last = ((Integer) Launch.field(page, "firstLine")).intValue();
            key(-2);
            Launch.paint(midlet, page::paint);
        }
        assertTrue(last > 0);
        // At the bottom limit the last visible line equals lineCount.
        assertEquals(Launch.field(page, "lineCount"), Launch.field(page, "lastVisibleLine"));
        // last + 1 presses is one more than needed, showing that firstLine stops at 0 rather than
        // going negative.
        for (int i = 0; i <= last; i++) {
            key(-1);
        }
        assertEquals(0, Launch.field(page, "firstLine"));
        // A touch at (220, 300) on a text page returns to the same MenuForm, still on INFO.
        Launch.touch(midlet, 220, 300);
        assertSame(menu, Launch.waitFor(midlet, MenuForm.class));
        assertEquals("INFO", title());
    }

    private int firstLineAfterDrag(final HelpCanvas page, int y) throws Exception {
        Launch.onEventThread(midlet, () -> page.pointerDragged(100, y));
        return ((Integer) Launch.field(page, "firstLine")).intValue();
    }

    @Test
    public void aDragScrollsTheTextPageALineForEachLineHeightOfMovementAndStopsWithTheFinger() throws Exception {
        openMainMenu();
        choose(1);
        choose(1);
        final HelpCanvas page = helpPage();
        Launch.paint(midlet, page::paint);
        // each drag event counts as 5 px of movement
        int eventsPerLine = (((Integer) Launch.field(page, "lineHeight")).intValue() + 4) / 5;
        // The press at y 200 is the point that the following drags are measured from.
        Launch.touch(midlet, 100, 200);
        int y = 200;
        for (int i = 1; i < eventsPerLine; i++) {
            assertEquals(0, firstLineAfterDrag(page, --y));
        }
        assertEquals(1, firstLineAfterDrag(page, --y));
        // A drag event with no movement leaves the page where it is.
        assertEquals(1, firstLineAfterDrag(page, y));
        for (int i = 1; i < eventsPerLine; i++) {
            assertEquals(1, firstLineAfterDrag(page, ++y));
        }
        assertEquals(0, firstLineAfterDrag(page, ++y));
    }

    @Test
    public void textPageClearsTheScreenToBlackBeforeItIsDrawn() throws Exception {
        openMainMenu();
        choose(3);
        final HelpCanvas page = helpPage();
        // The offscreen image is filled red first, so black in the right-hand corners means the
        // page painted over the whole 360 × 640 area.
        Image image = Launch.paint(midlet, g -> {
            g.setColor(0xff0000);
            g.fillRect(0, 0, 360, 640);
            page.paint(g);
        });
        // pixel masks off alpha, so 0 is black.
        assertEquals(0, Launch.pixel(image, 359, 0));
        assertEquals(0, Launch.pixel(image, 359, 639));
    }

    @Test
    public void soundChoiceIsStoredAndReadBack() throws Exception {
        openMainMenu();
        // Row 2 of MENU opens the two-row SOUND list.
        choose(2);
        assertEquals("SOUND", title());
        assertEquals(2, menu.itemCount);
        // Row 1 writes 1 into the store, turns check_sound off and returns to MENU with SOUND's
        // row still selected.
        choose(1);
        assertEquals(1, storedSound());
        assertFalse(midlet.check_sound);
        assertEquals("MENU", title());
        assertEquals(2, menu.selectedIndex);
        // checkSound() reloads the flag from the store, so the stored choice overrides the true
        // set here.
        midlet.check_sound = true;
        midlet.checkSound();
        assertFalse(midlet.check_sound);
        choose(2);
        // Reopening SOUND preselects the row of the stored choice.
        assertEquals(1, menu.selectedIndex);
        choose(0);
        assertEquals(0, storedSound());
        assertTrue(midlet.check_sound);
    }

    private int storedSound() throws Exception {
        // Passing false opens the existing store without creating it. The first byte of record 1
        // holds the sound choice, and finally closes the store even when reading fails.
        RecordStore store = RecordStore.openRecordStore("Diwali", false);
        try {
            return store.getRecord(1)[0];
        } finally {
            store.closeRecordStore();
        }
    }

    @Test
    public void helpKeysMatchInAnyCaseAndAMissingKeyGivesNull() {
        // Lookup ignores case. An unknown key returns null rather than throwing.
        assertEquals(midlet.get("Bhai Duj"), midlet.get("bHAI dUJ"));
        assertTrue(midlet.get("BHAI DUJ").startsWith("Bhai Duj is the last day"));
        assertNull(midlet.get("Diya"));
    }
}
