import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpCanvas extends Canvas implements Runnable {
    final private String noDataText = "No Data ";
    private String title;
    /**
     * Starts with room for five lines; growLines adds five more whenever a wrap reaches the end.
     */
    private String[] lines = {null, null, null, null, null};
    private int lineCount, firstLine, totalLines, lastVisibleLine;
    private int canvasWidth, canvasHeight;
    private int lineHeight;
    private int padding = 12;

    /**
     * textColor: 0: r value, 1:g value, 2:b value
     */
    private int[] textColor = {0, 0, 0};

    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int initialHeight = getHeight();

    private Diwali owner;

    private Command primaryCommand;
    private Command backCommand;

    private CommandListener commandListener;
    private Image upImage;
    private Image downImage;
    private int scrollOffset;
    private boolean running;
    private Thread thread;
    private Image backImage;
    private boolean dragging;
    private int lastPointerY;
    private int idleCount;

    private void releaseImages() {
        try {
            upImage = null;
            downImage = null;
            backImage = null;
            System.gc();
        } catch (Exception e) { }
    }

    public final void setHeading(String title) {
        this.title = title;
    }


    /**
     * The main paint() method for the data view
     * @param g the Graphics object
     */
    public final void paint(Graphics g) {
        owner.bgLight();
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        try {
            // if there is a title, print it out and then set the starting line as the title
            int yy = 100;
            if (title != null) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
                g.setColor(255, 255, 255);
                g.drawString(title, canvasWidth / 2, 32, Graphics.TOP | Graphics.HCENTER);
                // With a title the body starts below it; without one it starts at y 100, and both
                // then add 14.
                yy = padding / 2 + font.getHeight() + 40;
            }
            g.setFont(font);
            yy = yy + 14;
            if (lineCount == 0) {
                g.setColor(textColor[0], textColor[1], textColor[2]);

                g.drawString(noDataText, (canvasWidth - font.stringWidth(noDataText)) / 2, yy + padding / 2, Graphics.TOP | Graphics.LEFT);
            } else if (lineCount == 1) {
                // A single line is drawn without setting a colour, so it uses whatever colour was
                // set last.
                g.drawString(lines[0], canvasWidth / 2, yy, Graphics.TOP | Graphics.HCENTER);
            } else {
                int totalDrawn = 0;
                g.setColor(textColor[0], textColor[1], textColor[2]);
                int totalCount = firstLine;
                // Stops at the last line or before a line would pass the bottom edge;
                // lastVisibleLine then limits scrolling.
                while(totalCount < lineCount && yy + lineHeight < canvasHeight) {
                    g.setColor(255, 255, 255);
                    g.drawString(lines[totalCount], 35, yy, Graphics.TOP | Graphics.LEFT);
                    yy = yy + lineHeight;
                    ++totalDrawn;
                    ++totalCount;
                }
                lastVisibleLine = firstLine + totalDrawn;
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            if (backCommand != null) {
                backCommand.getLabel();
                System.out.println("");
            }
            // The back image is drawn at a fixed point inside the 200 to 240 by 280 to 320 tap
            // area that pointerPressed checks.
            g.drawImage(backImage, 190, 290, 0);

            if (firstLine > 0 && lineCount > 1)
                g.drawImage(this.upImage, 100, 300, 0);

            if (lastVisibleLine < lineCount && lineCount > 1)
                g.drawImage(this.downImage, 110, 300, 0);


        }
        catch (Exception e) { }
    }

    /**
     * Removes the command and forgets it if it is the primary or back command
     * @param command The command to remove
     */
    public final void removeCommand(Command command) {
        try {
            super.removeCommand(command);
        } catch (Exception e) { }
        if (command == primaryCommand) {
            primaryCommand = null;
            return;
        }
        if (command == backCommand) {
            backCommand = null;
        }
    }

    /**
     * Stores the command instead of adding it to the screen:
     * BACK, CANCEL and EXIT commands become the back command, all others the primary command
     * @param command The command to store
     */
    public final void addCommand(Command command) {
        int commandType;
        // Commands are never added to the screen itself; the screen is full screen and drawn by
        // hand, so they are only kept for the soft keys.
        if ((commandType = command.getCommandType()) != Command.BACK && commandType != Command.CANCEL && commandType != Command.EXIT) {
            primaryCommand = command;
            return;
        }
        backCommand = command;
    }

    /**
     * Stores the listener that receives the primary command
     * @param listener The command listener
     */
    public final void setCommandListener(CommandListener listener) {
        this.commandListener = listener;
    }

    /**
     * The constructor, which creates the View.  The View occupies the whole screen and accepts events from keys and commands.
     * @param owner The main MIDlet
     * @param title
     * @param background unused
     */
    public HelpCanvas(Diwali owner, String title, Image background) {
        try {
            // Full screen is set before the size is read, so canvasWidth and canvasHeight cover
            // the whole display.
            setFullScreenMode(true);
            this.owner = owner;

            this.title = title;
            this.canvasWidth = getWidth();
            this.canvasHeight = getHeight();

            this.lineHeight = font.getHeight() + padding;

        } catch (Exception e) { }
    }


    /**
     * Wraps text according to screen size
     * Sets the calculated number of lines to lines[] and also sets lines[]
     * @param toWrap String to be wrapped up
     */
    public final void wrapText(String toWrap) {

            int counter = 0, i, lastStop = 0;
            // The usable width is the canvas width minus one 'M' width, 40 and 20 more; at 240
            // pixels with an 'M' of 10 a line gets 170 pixels.
            int offSet = font.stringWidth("M") + 40;
            firstLine = 0;
            lineCount = 0;

            lines[lineCount] = "";
            String temp = "";
            // An extra space is added so the last word is always flushed into a line.
            char[] characters = (toWrap + " ").toCharArray();
            for (i = 0; i < characters.length; ++i) {
                temp = temp + characters[i];
                if ((font.stringWidth(temp) + font.stringWidth(lines[lineCount]) > ((canvasWidth - offSet) - 20))) {
                    // A word that overflows moves to a new line and stays in temp to be placed
                    // later.
                    if ((characters[i] != ' ') && (characters[i] != '\n') && (characters[i] != '\r') && (lines[lineCount].length() != 0)) {
                        growLines(++lineCount);
                        lines[lineCount] = "";
                    } else {
                        if (lines[lineCount].length() > 0) {
                            growLines(++lineCount);
                        } else {
                            // A single word wider than the whole line is cut back by one character
                            // and that character is read again on the next pass.
                            temp = temp.substring(0, temp.length() - 1);
                            --i;
                        }
                        lines[lineCount] = temp;
                        temp = "";
                    }
                } else if (characters[i] == ' ') {
                    lines[lineCount] = lines[lineCount] + temp;
                    temp = "";
                } else {
                    if ((characters[i] == '\n') || (characters[i] == '\r')) {
                        // A newline ends the line at once, without the newline character itself.
                        lines[lineCount] = lines[lineCount] + (temp.substring(0, temp.length() - 1));
                        growLines(++lineCount);
                        lines[lineCount] = "";
                        temp = "";
                    }
                }
            }
            // lineCount becomes a count rather than the last index, and growLines keeps lines
            // large enough for it.
            totalLines = ++lineCount;
            growLines(lineCount);

    }

    /**
     * Helper function for wrapText which grows the lines string array used by wrapText when required
     * @param lineCount The current value of lineCount used by wrapText
     */
    private void growLines(int lineCount) {
        if (lineCount == lines.length) {
            String[] temp = new String[lines.length + 5];
            System.arraycopy(lines, 0, temp, 0, lines.length);
            lines = null;
            lines = temp;
            System.gc();
        }
    }

    /**
     * Handles pointers pressed on the screen
     * Remembers the y position for dragging; a press on the back area returns to the menu
     * @param x the x of the pointer press
     * @param y the y of the pointer press
     */
    public final void pointerPressed(int x, int y) {
        lastPointerY = y;

        // A tap in the bottom right 40 by 40 corner, on a 240 by 320 screen, returns to the menu.
        if (x >= 200 && x <= 240 && y >= 280 && y <= 320) {

            owner.display.setCurrent(owner.menuForm);
            this.releaseImages();
            System.gc();
        }
    }

    /**
     * Handles pointers dragged on the screen
     * Specifically used for scrolling; if pointer was dragged inside the area then the view scrolls to a line of text
     * @param x the x of the pointer drag
     * @param y the y of the pointer drag
     */
    public final void pointerDragged(int x, int y) {
        if (y > 65 && y < 215) {
            if (y > lastPointerY) {
                // Dragging down scrolls up, one line for each line height of drag, counted 5 px an
                // event.
                repaint();

                if (firstLine > 0) {
                    scrollOffset -= 5;
                    if (scrollOffset <= -lineHeight) {
                        System.out.println("greater1");
                        --firstLine;
                        scrollOffset += lineHeight;
                    }

                }
            }
            else if (y < lastPointerY){
                repaint();
                if (totalLines > lastVisibleLine) {
                    dragging = true;
                    scrollOffset += 5;
                    if (scrollOffset >= lineHeight) {
                        System.out.println("less1");
                        ++firstLine;
                        scrollOffset -= lineHeight;
                    }
                }
            }
            // Each event is measured against the one before, so a finger at rest scrolls no more.
            lastPointerY = y;
        }
    }


    /**
     * Handles keys pressed
     * Specifically used for scrolling; if the down key is pressed the text will scroll until the last line,
     * similarly, pressing the up key will scroll back to the first line
     * @param keycode The key pressed, which is converted to a game action
     */
    public final void keyPressed(int keycode) {

        if (getGameAction(keycode) == Canvas.DOWN) {

            if (totalLines > lastVisibleLine)
                ++firstLine;

        } else if (getGameAction(keycode) == Canvas.UP) {
            if (firstLine > 0)
                --firstLine;
        }
        else if (keycode == -6) {
            // Code -6 is taken as the left soft key and triggers the stored primary command;
            // playSound(3) does nothing since flag 3 has no case.
            if (primaryCommand != null && commandListener != null) {
                commandListener.commandAction(primaryCommand, this);
                owner.playSound(3);
            }
        }
        else if (keycode == -7){
            System.gc();
            owner.display.setCurrent(owner.menuForm);
        }
        repaint();
    }

        
    /**
     * When the canvas is shown, the thread is started if neccessary and other data are initialised as required
     */
    public final void showNotify() {
        // start thread
        try {
            // The thread is created only once and stays alive between shows; running pauses it.
            if (thread == null) {
                thread = new Thread(this);
                thread.start();
            }
        } catch (Exception e) { }
        running = true;
        synchronized (this) {
            notify();
        }
        scrollOffset = 0;
        // paint the canvas first
        repaint();

        // load the images for the arrows
        try {
			// Images freed in hideNotify are loaded again here on each show.
			if (upImage == null)
                upImage = Image.createImage("/up.png");
            if (downImage == null)
                downImage = Image.createImage("/down.png");
            if (backImage == null)
                backImage = Image.createImage("/back-small1.png");

        } catch (Exception e) { }

        // paint the canvas again
        repaint();
    }


    /**
     * When the view loses focus, the repaint loop is paused and the images are released
     */
    public final void hideNotify() {
        // Stopping the loop here means it waits in wait() until showNotify notifies it.
        running = false;
        this.releaseImages();
    }

    /**
     * Repaint loop of the canvas
     */
    public final void run() {
        while (thread != null) {
            try {
                if (running) {
                    System.out.println("keyPressed");
                    synchronized (this) {
                        // Repaints about every 50 ms while the screen is shown.
                        wait(50);
                        ++idleCount;
                    }
                    repaint();
                } else {
                    idleCount = 0;
                    synchronized (this) {
                        // Checked again under the lock, so a notify sent since the check above is
                        // not missed.
                        if (!running)
                            wait();
                    }
                }
            } catch (Exception exception) {

            }
        }

    }
}
