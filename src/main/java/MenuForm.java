/*
 * Full-screen menu canvas that lists up to 20 text items under a title, over an animated
 * background with a two-frame blinking image and twinkling stars, and with a strip of six touch
 * icons along the bottom. The left and right game keys cycle selectedIndex. updateWindow keeps the
 * visible slice firstVisible..lastVisible around that index, and paint draws the slice plus a
 * slider image over the selected icon slot. A tap on an icon slot, or a fire or select key, hands
 * control to the midlet, which shows pujaScreen or handles the select command. showNotify loads
 * the images and starts or wakes a single repaint thread; hideNotify parks that thread and drops
 * most images.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class MenuForm extends Canvas implements Runnable {
    /**
     * Number of filled entries in items; items[0..itemCount-1] hold the list in order.
     */
    int itemCount = 0;
    /**
     * Index of the highlighted item, moved by keyPressed and removeItem.
     */
    int selectedIndex = 0;
    /**
     * firstVisible and lastVisible are the inclusive bounds of the rows paint draws; updateWindow
     * keeps selectedIndex between them.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;

    /**
     * Layout is fixed to a 360 x 640 screen and is not read from getWidth and getHeight; the touch
     * zones in pointerPressed use the same coordinates.
     */
    private int screenWidth = 360;
    private int screenHeight = 640;
    private int maxItems = 20;
    /**
     * 640 / 5 = 128, the y of the first item row.
     */
    private int firstRowY = screenHeight / 5;
    private int lineHeight = 21;
    private CommandListener listener;
    private String title;
    /**
     * Fixed capacity of maxItems (20), so no more than 20 items can be added.
     */
    private String[] items = new String[maxItems];
    private int visibleRows;

    /**
     * These are the two slots filled by addMenuCommand; keyPressed dispatches backCommand on key
     * -7.
     */
    private Command menuCommand, backCommand;
    Command okCommand = List.SELECT_COMMAND;

    private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private Font largeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    private Diwali midlet;
    /**
     * The one repaint thread. run loops only while it is the current thread, and nothing here
     * clears it, so once started it keeps looping.
     */
    private Thread thread;

    /**
     * Set by showNotify and cleared by hideNotify; run repaints while it is true and waits
     * otherwise.
     */
    private boolean running;

    private Image backgroundImage = null;
    private Image lowImage1 = null;
    private Image lowImage2 = null;

    /**
     * Toggled on each paint to alternate lowImage1 and lowImage2.
     */
    private boolean blinkState = true;

    private Image[] starImages = new Image[4];

    private Image starImage = null;
    private Image iconsImage = null;
    private Image sliderImage;

    /**
     * animPhase1 and animPhase2 step the two star groups through phases 0..5; phaseFlag picks
     * which group animates on the current frame.
     */
    private byte animPhase1 = 0;
    private byte animPhase2 = 0;
    private boolean phaseFlag = true;
    /**
     * x of the slider image, recomputed in paint whenever the selected row is on screen.
     */
    private int iconX;

    /**
     * Shifts the visible window to include selectedIndex, then clamps it to the list. With 16
     * visible rows and 20 items, moving from 15 (window 0..15) to 16 gives lastVisible 16 and
     * firstVisible 1; wrapping left from 0 to 19 gives 4..19. If the selection is already inside
     * but the window is shorter than visibleRows, the window grows one row upward, as after a
     * removal.
     */
    private void updateWindow() {
        if (this.selectedIndex < this.firstVisible) {
            this.firstVisible = this.selectedIndex;
            this.lastVisible = this.firstVisible + this.visibleRows - 1;
        } else if (this.selectedIndex > this.lastVisible) {
            this.lastVisible = this.selectedIndex;
            this.firstVisible = this.lastVisible - this.visibleRows + 1;
        } else if (this.lastVisible - this.firstVisible < this.visibleRows - 1) {
            --this.firstVisible;
        }

        // The clamps run after the shift, so a short list gets a window like 0..itemCount-1 and
        // never one past the end or below zero.
        if (this.lastVisible >= this.itemCount) {
            this.lastVisible = this.itemCount - 1;
        }

        if (this.firstVisible < 0) {
            this.firstVisible = 0;
        }

    }

    /**
     * Maps a tap in the bottom icon strip (y 570..640) to a pujaType and shows pujaScreen: x 0..55
     * gives 0, 65..115 gives 1, 122..170 gives 2, 180..235 gives 3, 245..295 gives 4 and 305..360
     * gives 5. Taps in the gaps between these ranges, or above the strip, do nothing.
     */
    public final void pointerPressed(int x, int y) {
        if (x >= 0 && x <= 55) {
            if (y >= 570 && y <= 640) {
                this.midlet.pujaScreen.pujaType = 0;
                this.midlet.display.setCurrent(this.midlet.pujaScreen);
                return;
            }
        }

        // Each nested test is the negation of one zone, so control reaches the else branch of the
        // first zone the tap falls inside.
        if (x < 65 || x > 115 || y < 570 || y > 640) {
            if (x < 122 || x > 170 || y < 570 || y > 640) {
                if (x < 180 || x > 235 || y < 570 || y > 640) {
                    if (x < 245 || x > 295 || y < 570 || y > 640) {
                        if (x < 305 || x > 360 || y < 570 || y > 640) {
                            return;
                        }

                        this.midlet.pujaScreen.pujaType = 5;
                        this.midlet.display.setCurrent(this.midlet.pujaScreen);
                    } else {
                        this.midlet.pujaScreen.pujaType = 4;
                        this.midlet.display.setCurrent(this.midlet.pujaScreen);
                    }
                } else {
                    this.midlet.pujaScreen.pujaType = 3;
                    this.midlet.display.setCurrent(this.midlet.pujaScreen);
                }
            } else {
                this.midlet.pujaScreen.pujaType = 2;
                this.midlet.display.setCurrent(this.midlet.pujaScreen);
            }
        } else {
            this.midlet.pujaScreen.pujaType = 1;
            this.midlet.display.setCurrent(this.midlet.pujaScreen);
        }
    }

    public final void keyPressed(int keyCode) {
        if (!this.midlet.exitFlag) {
            // Navigation is ignored while exitFlag is set, but the raw key codes below are handled
            // either way.
            switch (this.getGameAction(keyCode)) {
                case Canvas.LEFT:
                    // The itemCount guard avoids a modulo by zero on an empty list.
                    if (this.itemCount > 0) {
                        // Java's % keeps the dividend's sign, so adding itemCount makes the left
                        // move wrap from the first item: selectedIndex 0 with 5 items gives (-1 +
                        // 5) % 5 = 4.
                        this.selectedIndex = ((this.selectedIndex - 1) % this.itemCount + this.itemCount) % this.itemCount;
                        this.updateWindow();
                        this.repaint();
                    }
                    break;
                case Canvas.RIGHT:
                    if (this.itemCount > 0) {
                        this.selectedIndex = (this.selectedIndex + 1) % this.itemCount;
                        this.updateWindow();
                        this.repaint();
                    }
                    break;
                case Canvas.FIRE:
                    // Selection is handled by the midlet's commandAction, not by listener.
                    this.midlet.commandAction(List.SELECT_COMMAND, this);
            }
        }

        switch (keyCode) {
            // The MIDlet is ended only on MENU, whose back slot holds Exit; the back slot's command
            // is then dispatched on every menu, Back on all but MENU.
            case -7:
                if (this.backCommand != null && "Exit".equals(this.backCommand.getLabel())) {
                    this.midlet.destroyApp(true);
                    this.midlet.notifyDestroyed();
                }
                if (this.midlet.exitFlag) {
                    this.midlet.exitFlag = false;
                    break;
                }
                if (this.backCommand != null) {
                    this.listener.commandAction(this.backCommand, this);
                }
                break;
            case -6:
                // -6 sends the select command even when exitFlag is set.
                this.midlet.commandAction(List.SELECT_COMMAND, this);
        }

        this.repaint();
    }

    public MenuForm(Diwali midlet, String title, Image image) {
        this.smallFont.getHeight();
        // With the 360 px width and 21 px rows, this is (360 - 10) / 21 = 16 rows.
        this.visibleRows = (this.screenWidth - 10) / this.lineHeight;
        this.midlet = midlet;
        this.title = title;
        this.sliderImage = image;
        this.setFullScreenMode(true);
    }

    /**
     * Loads each image only if it is absent, so images kept from an earlier show are reused. All
     * loads share one try, so a failed load leaves the later images null. It then restarts both
     * star groups at phase 0 and either starts the thread on the first show or wakes it from its
     * wait in run.
     */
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
                if (this.starImages[i] == null) {
                    this.starImages[i] = Image.createImage("/star/" + (i + 1) + ".png");
                }
                ++i;
            }

            if (this.starImage == null) {
                this.starImage = Image.createImage("/star/01.png");
            }

            if (this.iconsImage == null) {
                this.iconsImage = Image.createImage("/icons.png");
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

        this.animPhase1 = 0;
        this.animPhase2 = 0;
        this.blinkState = true;
        this.running = true;
        if (this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
        } else {
            // notify needs the monitor, and run waits on this same object.
            synchronized (this) {
                try {
                    this.notify();
                } catch (Exception err) {
                }
            }
        }

    }

    /**
     * Clearing running makes run park in wait on its next pass. The background, low and numbered
     * star frames and the icon strip are dropped, so showNotify reloads them; starImage and
     * sliderImage are kept.
     */
    public final void hideNotify() {
        this.running = false;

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

            int i = 0;

            while (i <= 3) {
                if (this.starImages[i] != null) {
                    this.starImages[i] = null;
                }
                ++i;
            }

            if (this.iconsImage != null) {
                this.iconsImage = null;
            }

            System.gc();
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    /**
     * Called about every 150 ms by run, so each call also advances the animation: the blink
     * toggles and one star group steps one phase.
     */
    public final void paint(Graphics graphics) {
        graphics.setColor(255, 255, 255);
        this.midlet.bgLight();
        graphics.setFont(this.smallFont);
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        graphics.setClip(0, 0, this.getWidth(), this.getHeight());
        graphics.setColor(0, 0, 0);
        if (this.backgroundImage != null) {
            graphics.drawImage(this.backgroundImage, 0, 0, 0);
        }

        int lowY;
        int lowX;
        // blinkState alternates frames: low_1 is drawn at (140, 378) and low_2 at (142, 380), a 2
        // px shift between frames.
        if (this.blinkState) {
            lowX = 140;
            lowY = 378;
            graphics.drawImage(this.lowImage1, lowX, lowY, 0);
            this.blinkState = false;
        } else {
            lowX = 142;
            lowY = 380;
            graphics.drawImage(this.lowImage2, lowX, lowY, 0);
            this.blinkState = true;
        }

        // Each group shows plain starImage in phase 1, starImage with frame 0 on top in phase 2,
        // and frames 1 to 3 in phases 3 to 5. It then resets its counter to 1 and hands over
        // through phaseFlag. Phase 0 only occurs after showNotify and draws nothing for that
        // frame.
        if (this.phaseFlag) {
            switch (this.animPhase1) {
                case 0:
                    ++this.animPhase1;
                    break;
                case 1:
                    graphics.drawImage(this.starImage, 52, 20, 0);
                    graphics.drawImage(this.starImage, 50, 70, 0);
                    graphics.drawImage(this.starImage, 115, 40, 0);
                    ++this.animPhase1;
                    break;
                case 2:
                    graphics.drawImage(this.starImage, 52, 20, 0);
                    graphics.drawImage(this.starImages[0], 52, 20, 0);
                    graphics.drawImage(this.starImage, 50, 70, 0);
                    graphics.drawImage(this.starImages[0], 50, 70, 0);
                    graphics.drawImage(this.starImage, 115, 40, 0);
                    graphics.drawImage(this.starImages[0], 115, 40, 0);
                    ++this.animPhase1;
                    break;
                case 3:
                    graphics.drawImage(this.starImages[1], 52, 20, 0);
                    graphics.drawImage(this.starImages[1], 50, 70, 0);
                    graphics.drawImage(this.starImages[1], 115, 40, 0);
                    ++this.animPhase1;
                    break;
                case 4:
                    graphics.drawImage(this.starImages[2], 52, 20, 0);
                    graphics.drawImage(this.starImages[2], 50, 70, 0);
                    graphics.drawImage(this.starImages[2], 115, 40, 0);
                    ++this.animPhase1;
                    break;
                case 5:
                    graphics.drawImage(this.starImages[3], 52, 20, 0);
                    graphics.drawImage(this.starImages[3], 50, 70, 0);
                    graphics.drawImage(this.starImages[3], 115, 40, 0);
                    // Reset to 1, not 0, so later cycles skip the empty frame; case 5 then falls
                    // into the empty default.
                    this.animPhase1 = 1;
                    this.phaseFlag = false;
                default:
                    break;
            }
        } else {
            switch (this.animPhase2) {
                case 0:
                    ++this.animPhase2;
                    break;
                case 1:
                    graphics.drawImage(this.starImage, 180, 10, 0);
                    graphics.drawImage(this.starImage, 250, 65, 0);
                    ++this.animPhase2;
                    break;
                case 2:
                    graphics.drawImage(this.starImage, 180, 10, 0);
                    graphics.drawImage(this.starImages[0], 180, 10, 0);
                    graphics.drawImage(this.starImage, 250, 65, 0);
                    graphics.drawImage(this.starImages[0], 250, 65, 0);
                    ++this.animPhase2;
                    break;
                case 3:
                    graphics.drawImage(this.starImages[1], 180, 10, 0);
                    graphics.drawImage(this.starImages[1], 250, 65, 0);
                    ++this.animPhase2;
                    break;
                case 4:
                    graphics.drawImage(this.starImages[2], 180, 10, 0);
                    graphics.drawImage(this.starImages[2], 250, 65, 0);
                    ++this.animPhase2;
                    break;
                case 5:
                    graphics.drawImage(this.starImages[3], 180, 10, 0);
                    graphics.drawImage(this.starImages[3], 250, 65, 0);
                    this.animPhase2 = 1;
                    this.phaseFlag = true;
                default:
                    break;
            }
        }

        int strWidth;
        if (this.title != null) {
            // Centres the title assuming 13 px per character: 10 characters give (360 - 130) / 2 =
            // 115. drawString1 receives the result as x through midlet.textX.
            this.midlet.textX = (short) ((this.screenWidth - this.title.length() * 13) / 2);
            graphics.setFont(this.largeFont);
            graphics.setColor(255, 255, 255);
            this.midlet.drawString1(graphics, this.title, this.midlet.textX, 56);
        }

        graphics.setColor(138, 0, 0);
        graphics.setFont(this.smallFont);
        // With no items, "No Data" is centred from its measured width rather than from the 13 px
        // per character estimate.
        if (this.itemCount <= 0) {
            strWidth = (this.screenWidth - graphics.getFont().stringWidth("No Data")) / 2;
            this.midlet.drawString1(graphics, "No Data", strWidth + 1, this.firstRowY);
        } else {
            for (int i = this.firstVisible; i <= this.lastVisible; ++i) {

                if (this.selectedIndex == i) {
                    // The icon strip is split into six equal slots, one per tap zone; for a strip
                    // 360 px wide, selectedIndex 2 gives 60 * 2 + 6 = 126. It is only set while
                    // the selected row is being drawn, so otherwise the old x stays.
                    this.iconX = this.iconsImage.getWidth() / 6 * this.selectedIndex + 6;
                    System.out.println("nik" + this.iconX);
                }

                // Row y steps by lineHeight from firstRowY: the third visible row sits at 128 + 2
                // * 21 = 170.
                this.midlet.textX = (short) ((this.screenWidth - this.items[i].length() * 13) / 2);
                this.midlet.drawString1(graphics, this.items[i], this.midlet.textX, this.firstRowY + (i - this.firstVisible) * this.lineHeight);
            }
        }

        // The icons and slider are drawn after the items, so they cover anything painted below y
        // 570.
        graphics.drawImage(this.iconsImage, 0, 570, 0);
        graphics.drawImage(this.sliderImage, this.iconX, 570, 0);
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        graphics.setColor(255, 255, 255);
        if (this.menuCommand != null && this.menuCommand.getLabel() == "Select") {
            System.out.println("");
        }

        if (this.backCommand != null) {
            this.backCommand.getLabel();
            System.out.println("");
        }

        graphics.setClip(0, 0, this.getWidth(), this.getHeight());
        if (this.midlet.exitFlag) {
            System.out.println("in menu exit flag");
            graphics.setColor(0, 0, 0);
            graphics.setColor(0, 0, 0);
        }

    }

    /**
     * Only the slot holding this exact command is cleared; any other command is ignored.
     */
    public final void removeCommand(Command command) {
        if (command == this.menuCommand) {
            this.menuCommand = null;
        } else if (command == this.backCommand) {
            this.backCommand = null;
        }

    }

    /**
     * BACK, CANCEL and EXIT commands become the back command; any other type becomes the menu
     * command. A later command of the same kind replaces the earlier one.
     */
    public final void addMenuCommand(Command cmd) {
        int type = cmd.getCommandType();
        if (type != Command.BACK && type != Command.CANCEL && type != Command.EXIT) {
            this.menuCommand = cmd;
        } else {
            this.backCommand = cmd;
        }

    }

    /**
     * The listener receives only the back-slot command from keyPressed; selection goes to the
     * midlet instead.
     */
    public final void setCommandListener(CommandListener listener) {
        this.listener = listener;
    }

    /**
     * Appends at itemCount and widens the window only while it is shorter than visibleRows. The
     * second item makes it 0..1 and the sixteenth 0..15; after that, new items stay below the
     * visible rows until the selection scrolls to them.
     */
    public final void addItem(String item) {
        this.items[this.itemCount] = item;
        ++this.itemCount;
        if (this.lastVisible - this.firstVisible < this.visibleRows - 1 && this.lastVisible < this.itemCount - 1) {
            ++this.lastVisible;
        }

    }

    public final void setTitle(String newTitle) {
        this.title = newTitle;
    }

    /**
     * Shifts later items left over index and nulls the freed last slot; an index at or beyond
     * itemCount does nothing. With 5 items all visible and 4 selected, removing item 4 moves the
     * selection to 3. updateWindow then pulls firstVisible to -1, clamps lastVisible to 3 and
     * firstVisible to 0, leaving 0..3.
     */
    public final void removeItem(int index) {
        if (index < this.itemCount && this.itemCount > 0) {
            int i = index;

            while (i < this.itemCount - 1) {
                this.items[i] = this.items[i + 1];
                ++i;
            }

            this.items[this.itemCount - 1] = null;
            --this.itemCount;
            // The selection steps back only when it now points past the end, is not 0, and was the
            // last visible row.
            if (this.selectedIndex >= this.itemCount && this.selectedIndex != 0 && this.lastVisible == this.selectedIndex) {
                --this.selectedIndex;
            }

            this.updateWindow();
            this.repaint();
        }

    }

    /**
     * Repaints every 150 ms, about 6.7 frames a second, while running; while hidden it waits on
     * this object until showNotify calls notify.
     */
    public final void run() {
        Thread currentThread = Thread.currentThread();

        while (currentThread == this.thread) {
            if (this.running) {
                try {
                    Thread.sleep(150L);
                } catch (InterruptedException err) {
                    err.printStackTrace();
                }

                this.repaint();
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
