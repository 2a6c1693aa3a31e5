/*
 * Tests the welcome screen, which the MIDlet holds in its welcome field. A key press moves on to
 * the puja list and the field is then cleared. A touch inside a box opens that box's puja
 * directly, while touches outside every box change nothing. Back from that puja lands on the full
 * six-row list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class WelcomeTest {
    private Diwali midlet;
    private WelcomeScreen welcome;

    @Before
    public void start() throws Exception {
        midlet = Launch.welcome();
        welcome = midlet.welcome;
        assertSame(welcome, midlet.display.getCurrent());
    }

    @Test
    public void aKeyLeadsToThePujaListAndLetsGoOfTheWelcomeScreen() throws Exception {
        Launch.key(midlet, 49);
        assertSame(midlet.menuForm, Launch.waitFor(midlet, MenuForm.class));
        // welcome is released after the switch, so this polls for up to 100 × 20 ms = 2 s.
        for (int i = 0; i < 100 && midlet.welcome != null; i++) {
            Thread.sleep(20);
        }
        assertNull(midlet.welcome);
    }

    @Test
    public void aTouchInABoxOpensItsPujaWhoseBackLandsOnTheList() throws Exception {
        // 9 is no puja type, so it survives only if neither touch opens a scene. The 300 ms pause
        // gives any switch time to happen.
        midlet.pujaScreen.pujaType = 9;
        Launch.touch(midlet, 135, 300);
        Launch.touch(midlet, 155, 275);
        Thread.sleep(300);
        assertSame(welcome, midlet.display.getCurrent());
        assertEquals(9, midlet.pujaScreen.pujaType);
        // (155, 300) lies inside the box that opens type 3.
        Launch.touch(midlet, 155, 300);
        Launch.waitFor(midlet, PujaCanvas.class);
        assertEquals(3, midlet.pujaScreen.pujaType);
        Launch.key(midlet, -7);
        Launch.waitFor(midlet, MenuForm.class);
        assertEquals(6, midlet.menuForm.itemCount);
    }
}
