/*
 * Drives each of the six puja scenes in the shared PujaCanvas through its stages. A scene accepts
 * input for the next stage only after its sparkle has played, when magicFrame is 10 and
 * touchEnabled is set. Stages advance by a centre tap, FIRE or key 5, depending on the puja.
 * Leaving by the corner tap or the right soft key resets the scene, so reopening it starts again
 * at stage 0. Type 5 is the info page, whose textY scrolls between fixed bounds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PujaTest {
    private Diwali midlet;
    private PujaCanvas scene;

    interface Input {
        void send() throws Exception;
    }

    /**
     * A tap at (185, 600) is the stage input, while one at (330, 600) leaves the scene for the
     * list.
     */
    private final Input tap = () -> Launch.touch(midlet, 185, 600);
    private final Input cornerTap = () -> {
        Launch.touch(midlet, 330, 600);
        Launch.waitFor(midlet, MenuForm.class);
    };
    private final Input rightSoftKey = () -> {
        Launch.key(midlet, -7);
        Launch.waitFor(midlet, MenuForm.class);
    };

    @Before
    public void start() throws Exception {
        midlet = Launch.start();
        scene = midlet.pujaScreen;
    }

    private int number(String name) throws Exception {
        // Read through Number so that any boxed numeric field type converts to int.
        return ((Number) Launch.field(scene, name)).intValue();
    }

    private boolean flag(String name) throws Exception {
        return ((Boolean) Launch.field(scene, name)).booleanValue();
    }

    private void open(int type) throws Exception {
        Launch.choose(midlet, type);
        Launch.waitFor(midlet, PujaCanvas.class);
        assertEquals(type, scene.pujaType);
    }

    /** Waits, at most twenty seconds, until the sparkle that opens the stage has played to its end. */
    private void waitForSparkle(int stage) throws Exception {
        for (int i = 0; i < 400 && !(number("stage") == stage && number("magicFrame") == 10); i++) {
            Thread.sleep(50);
        }
        assertEquals(stage, number("stage"));
        assertEquals(10, number("magicFrame"));
        assertTrue(flag("touchEnabled"));
    }

    /**
     * Opens the scene from the puja list, moves it with one input after each sparkle through its
     * stages to the last, whose input sets lastStep, goes back to the menu, and opens it again.
     */
    private void playThrough(int type, int lastStage, Input input, String lastStep, Input back) throws Exception {
        open(type);
        for (int stage = 1; stage <= lastStage; stage++) {
            waitForSparkle(stage);
            input.send();
        }
        assertTrue(flag(lastStep));
        assertEquals(lastStage, number("stage"));
        back.send();
        open(type);
        // Reopening after leaving starts at stage 0 with the final flag cleared.
        assertEquals(0, number("stage"));
        assertFalse(flag(lastStep));
    }

    @Test
    public void dhanvantariRunsItsFourStagesAndIgnoresATapBeforeTheFirstSparkle() throws Exception {
        open(0);
        // A tap sent before the first sparkle has finished leaves dhanLowStep at 1 once stage 1 is
        // reached.
        tap.send();
        waitForSparkle(1);
        assertEquals(1, number("dhanLowStep"));
        cornerTap.send();
        playThrough(0, 4, tap, "deepakVisible", cornerTap);
    }

    @Test
    public void yamdeepdanRunsItsTwoStages() throws Exception {
        playThrough(1, 2, tap, "deepakVisible", rightSoftKey);
    }

    @Test
    public void lakshmiRunsItsFourStagesOnFire() throws Exception {
        playThrough(2, 4, () -> Launch.key(midlet, -5), "aartiActive", cornerTap);
    }

    @Test
    public void bahiRunsItsFourStagesOnKeyFive() throws Exception {
        // 53 is the key code of the '5' key.
        playThrough(3, 4, () -> Launch.key(midlet, 53), "bahiFlowerActive", rightSoftKey);
    }

    @Test
    public void govardhanRunsItsThreeStages() throws Exception {
        playThrough(4, 3, tap, "deepakVisible", cornerTap);
    }

    @Test
    public void infoPageScrollsByKeysAndDragsWithinItsBounds() throws Exception {
        open(5);
        // The page opens with textY 80. Eighty presses of -2 reach the lower bound of -1500, and a
        // further press stays there.
        assertEquals(80, number("textY"));
        for (int i = 0; i < 80; i++) {
            Launch.key(midlet, -2);
        }
        assertEquals(-1500, number("textY"));
        Launch.key(midlet, -2);
        assertEquals(-1500, number("textY"));
        // Each drag event moves the text 10 px in the finger's direction, whatever the distance
        // moved, and is clamped at both ends: upward at -1500 is held, while downward gives -1490.
        Launch.touch(midlet, 100, 300);
        Launch.onEventThread(midlet, () -> scene.pointerDragged(100, 250));
        assertEquals(-1500, number("textY"));
        Launch.onEventThread(midlet, () -> scene.pointerDragged(100, 350));
        assertEquals(-1490, number("textY"));
        for (int i = 0; i < 80; i++) {
            Launch.key(midlet, -1);
        }
        // Scrolling back up by keys stops at 70, not at the opening 80. Drags then hold at 70 and
        // step by 10 below it.
        assertEquals(70, number("textY"));
        Launch.onEventThread(midlet, () -> scene.pointerDragged(100, 350));
        assertEquals(70, number("textY"));
        Launch.onEventThread(midlet, () -> scene.pointerDragged(100, 250));
        assertEquals(60, number("textY"));
        Launch.onEventThread(midlet, () -> scene.pointerDragged(100, 260));
        assertEquals(70, number("textY"));
    }

    @Test
    public void infoPageTextWindowSpansTheScreensWidth() throws Exception {
        open(5);
        final int[] clipWidth = new int[1];
        Launch.paint(midlet, g -> {
            scene.paint(g);
            clipWidth[0] = g.getClipWidth();
        });
        // After painting, the clip is 354 px wide on the 360 px screen.
        assertEquals(354, clipWidth[0]);
    }
}
