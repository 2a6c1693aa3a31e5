/*
 * Starts the MIDlet only as far as the welcome screen and checks that the puja list and help text
 * are already loaded.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest {
    @Test
    public void splashLeadsToTheWelcomeScreenWithThePujaListReadyAndTheHelpTextRead() throws Exception {
        Diwali midlet = Launch.welcome();
        MenuForm menu = midlet.menuForm;
        String[] rows = new String[menu.itemCount];
        // Only the first itemCount slots of items are copied, because the array may hold spare
        // entries.
        System.arraycopy(Launch.field(menu, "items"), 0, rows, 0, rows.length);
        assertArrayEquals(new String[]{"DHANVANTARI", "YAMDEEPDAN", "LAKSHMI PUJA", "BAHI PUJA", "GOVARDHAN PUJA", "INFO"}, rows);
        assertTrue(midlet.get("help").startsWith("The puja list shows five pujas"));
    }
}
