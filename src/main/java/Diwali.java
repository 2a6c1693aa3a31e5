import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/*
 * Diwali.java
 *
 * Represents the MIDlet and its common functions & data
 */
public class Diwali extends MIDlet implements CommandListener {
    /**
     * Represents the application's Display
     */
    public Display display;
    public RecordStore recStore;
    public WelcomeScreen welcome;
    public boolean exitFlag = false;
    public boolean yesflag = false;
    PujaCanvas pujaScreen = null;
      // true if "SETTINGS"->"SOUND" = "on"; false otherwise
        public boolean check_sound;
        private Player laxmiPlayer;
        private Player midiPlayer;

    // slider image
    public Image slider = null;

    public byte []temp = new byte [1];
        public byte []tempSnd = new byte [1];
    MenuForm menuForm;
    private HelpCanvas helpCanvas;

    private byte selectedItem;

    private byte menuState;

    // Commands
    private Command selectCommand = new Command("Select", Command.OK, 1);
    private Command exitCommand = new Command("Exit", Command.EXIT, 2);
    private Command backCommand = new Command("Back", Command.EXIT, 3);
    private Command okCommand = new Command("Ok", Command.OK, 1);

    public StartScreen ast = null;

    // help engine variables
    private Image fontImage;
    /**
     * Cursor position for writing text onto the image
     */
    public short textX= 0;
    boolean initialized = false;
    // boolean to prevent multiple loads of text data
    private boolean textLoaded;
    // Vectors containing the help text keys and values
    private Vector helpKeys = new Vector();
    private Vector helpValues = new Vector();

    /**
     * The constructor creates the screens; startApp sets the start screen as the current
     * Displayable
     */
    public Diwali() {
        new Command("Yes", Command.OK, 1);
        new Command("No", Command.EXIT, 2);
        ast = null;
        textX = 0;
        initialized = false;
        // initialize  Vectors
        helpKeys = new Vector();
        helpValues = new Vector();
        
        try {
            display = Display.getDisplay(this);
            helpCanvas = new HelpCanvas(this,"Title",null);
            helpCanvas.addCommand(okCommand);
            helpCanvas.setCommandListener(this);

        slider = Image.createImage("/trans.png");
        
        menuForm = new MenuForm(this, "Title", slider);
        menuForm.setCommandListener(this);
        ast = new StartScreen(this);//rendering first screen
        welcome = new WelcomeScreen(this);
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the sound setting and, on the first start, loads the help text,
     * the font image and the puja screen
     */
    public void startApp() {
        try {
        String recStoreName = "Diwali";
       
        try
        {
           temp[0] = 0;
                recStore=RecordStore.openRecordStore(recStoreName,true);
                // An empty store gets its first record appended here, so record 1 always exists
                // before checkSound and getSound read it; its value 0 means sound on.
                if(recStore.getNumRecords()<=0)
                {
                    setSound(temp,recStoreName,1,true);
                }
                recStore.closeRecordStore();
                
              // Runs after the store is closed because getSound opens the store again by name.
              checkSound();
        }
        catch(Throwable t)
        {
            t.printStackTrace();
            System.out.println("Constructor RMS");
        }

        {
        // Guards against a second startApp after a pause, which would otherwise load the help text
        // twice and duplicate every key in helpKeys.
        if( !textLoaded )
        {
            bgLight();
                TextReader("/help.txt");
            textLoaded = true;
            //help engine code
            //to preload image
        try {
            // drawString1 and cropImage read this image, so text drawing needs startApp to have
            // run first.
            fontImage = Image.createImage( "/text.png" );
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Constructor");
        }
           // Created after the help text is loaded, so the puja screen is built only once the text
           // data is in place.
           pujaScreen = new PujaCanvas(this);
           // Shown from here, not the constructor, so that its images load once the MIDlet runs.
           display.setCurrent(ast);
        }
        }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error in strApp");
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Checks if sound is "On" or "Off"
     * After getting the options from RMS set  check_sound as true if sound is on else false
     */
    public void checkSound() {
        // If the record cannot be read getSound returns null and the index below throws, leaving
        // check_sound unchanged.
        tempSnd = getSound("Diwali", 1);
        if (tempSnd[0] == 0) {
            check_sound = true;
        } else {
            check_sound = false;
        }
    }

    
    
    /**
     * Displays strings onto the Graphics G from the font image fontImage
     * @param g The Graphics
     * @param s The string to display
     * @param x unused; drawing starts at textX
     * @param y y position to start from
     */
    public void drawString1(Graphics g, String s, int x, int y) {
        // Frames are indexed from 'A' (65), so any character outside A to Z gives a negative or
        // too large index and draws a shifted, probably empty, slice.
        s = s.toUpperCase(); // convert to uppercase since small case is not present in image
        for (int j = 0; j < s.length(); j++) {
            // Each glyph is 16 pixels wide in the image but the cursor moves only 13, so
            // neighbouring letters overlap by 3 pixels; for "AB" at textX 0 the letters sit at x
            // 0 and 13.
            cropImage(g, fontImage, 16, 13, textX, y, s.charAt(j) - 'A', false);
            // textX is never reset here, so the caller must set it before each string or text
            // keeps running to the right.
            textX = (short) (textX + 13);
        }
    }

    
    /**
     * Crops the source image by making the provided width and height
     * Uses clippingrectangle for cropping
     * @param g Graphics
     * @param src The source image
     * @param width width of the cropped image
     * @param height height of the cropped image
     * @param x x position
     * @param y y position
     * @param ind index of the frame within the source image
     * @param cen unused
     */
    public void cropImage(Graphics g, Image src, int width, int height, int x, int y, int ind, boolean cen) {
        // Two extra rows of height are kept so glyph descenders are not cut off.
        g.setClip(x, y, width, height + 2);
        // Shifting the whole strip left by ind frames puts frame ind under the clip; for ind 2 and
        // width 16 the image is drawn at x - 32.
        g.drawImage(src, x - (ind * width), y, 0);
        // Restores a full 360 by 640 clip, so this method assumes that screen size.
        g.setClip(0, 0, 360, 640);
    }

    public void commandAction(Command c, Displayable d) {
        try {
            // The selection is taken from menuForm before any state change, since addToMenu below
            // rebuilds the list.
            if( c== selectCommand||c== menuForm.okCommand ) {
                selectedItem = (byte) menuForm.selectedIndex;
                switch (menuState) {
                    case 1:
                        switch (selectedItem) {
                            
                            case 0:
                            {
                                    // The main menu's first entry opens the puja list, state 6.
                                    menuState=6;
                                    menuForm.selectedIndex=0;
                                    addToMenu();
                     
                           }break;

                           case 1:
                            {
                             menuState=2;
                             menuForm.selectedIndex=0;
                             addToMenu();

            }break;
                            case 2:
                                menuState = 4;
                                menuForm.setTitle("SOUND");
                               addToMenu();
                                temp=getSound("Diwali",1);
                                // The stored byte, 0 for on and 1 for off, doubles as the row
                                // index of the ON and OFF list.
                                menuForm.selectedIndex=temp[0];
                                break;
                            case 3:
                                
                                helpCanvas.setHeading("ABOUT US");
                                helpCanvas.wrapText(get("About Us"));                     
                                display.setCurrent(helpCanvas);

                                break;
                            

                            default:
                        break;
                    }
                    break;
                    case 2://information
                        switch (selectedItem) {
                            case 0:
                                helpCanvas.setHeading("DESCRIPTION");
                                menuState=5;
                                menuForm.selectedIndex=0;
                                addToMenu();
                        break;

                            case 1:///help
                                helpCanvas.setHeading("HELP");
                                helpCanvas.wrapText(get("Help"));
                                display.setCurrent(helpCanvas);
                                break;

                            case 2://disclimer
                                helpCanvas.setHeading("DISCLAIMER");
                                helpCanvas.wrapText(get("Disclaimer"));
                                display.setCurrent(helpCanvas);
                                break;
                            default:
                        break;
                }
                break;
                case 3://settings
                    switch (selectedItem) {
                        case 0://sound
                            menuState=4;
                            menuForm.setTitle("SOUND");
                            addToMenu();
                            temp=getSound("Diwali",1);
                            menuForm.selectedIndex=temp[0];
                        break;
                    }
                break;
                case 4://store settings in rms
                {
                    // Saving the sound choice always returns to the main menu, with the cursor
                    // placed on the SOUND row.
                    menuState=1;//setting main menu
                    // Row 0 is ON, so storing the row index keeps the record meaning 0 for sound
                    // on.
                    temp[0]=(byte)menuForm.selectedIndex;
                    if(temp[0]==0)check_sound=true;
                    else check_sound=false;
                    setSound(temp,"Diwali",1,false);
                            addToMenu();
                            menuForm.selectedIndex=2;
                }
                break;
                case 5:
                    switch (selectedItem){
                            case 0:
                        helpCanvas.setHeading("DEEPOTSAV");
                        helpCanvas.wrapText(get("Deepotsav"));
                        display.setCurrent(helpCanvas);
                        break;                                                                              
                            case 1:
                        helpCanvas.setHeading("DHAN TERAS");
                        helpCanvas.wrapText(get("Dhan Teras"));
                        display.setCurrent(helpCanvas);
                        break;
                            case 2:
                        helpCanvas.setHeading("RUP CHAUDAS");
                        // The key is upper case here, but get lower-cases it so the lookup still
                        // matches.
                        helpCanvas.wrapText(get("RUP CHAUDAS"));
                        display.setCurrent(helpCanvas);
                        break;
                            case 3:
                        helpCanvas.setHeading("DEEPAWALI");
                        helpCanvas.wrapText(get("Deepawali"));
                        display.setCurrent(helpCanvas);
                        break;
                            case 4:
                        helpCanvas.setHeading("GOVARDHAN PUJA");
                        helpCanvas.wrapText(get("Govardhan Puja"));
                        display.setCurrent(helpCanvas);
                        break;
                            case 5:
                        helpCanvas.setHeading("BHAI DUJ");
                        helpCanvas.wrapText(get("Bhai Duj"));
                        display.setCurrent(helpCanvas);
                        break;


                    }
                    break;
              
              
              case 6:
                        // The puja list row index is passed straight through as the puja type, so
                        // the row order in addToMenu must match what PujaCanvas expects.
                        pujaScreen.pujaType = selectedItem;
                        pujaScreen.resetState();
                        display.setCurrent(pujaScreen);
                        break;
                    
                default://no need to handle default here
                    break;
            }

            } else if( c == exitCommand ) {
                System.out.println("MEERA");
                // The app only closes when yesflag has been set elsewhere; otherwise this just
                // records that exit was asked for.
                exitFlag = true;
                if(yesflag){
                    destroyApp(true);
                    notifyDestroyed();
                }

            } else if (c == backCommand) {
                // DESCRIPTION goes back to INFO on its DESCRIPTION row; the puja list, INFO and
                // SOUND go back to MENU on the row that opened them.
                selectedItem = (byte) (menuState == 6 || menuState == 5 ? 0 : menuState == 4 ? 2 : 1);
                menuState = (byte) (menuState == 5 ? 2 : 1);
                addToMenu();
                menuForm.selectedIndex = selectedItem;
            } 
        else if(c== okCommand) {
                // The Ok command on the help screen always goes back to the menu form, whatever
                // menu state is current.
                display.setCurrent(menuForm);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the menus and the current Displayable according to State.
     * @param State only 1 shows the puja menu
     */
    public void set(int State) {

        // Any other value does nothing, so no menu is shown.
        if (State == 1) {
            menuForm.addMenuCommand(selectCommand);
            menuForm.addMenuCommand(exitCommand);

            menuState = 6;
            addToMenu();
            display.setCurrent(menuForm);
        }
    }

    /**
     * Initializes the various menus accordingly.
     * Initializes and includes help commands in menu
     */
    public void addToMenu() {
        // Every state rebuilds the list from empty, so items never pile up between menu changes.
        deleteAll();
        if (menuState == 1) {
            // Restores the row the user came from when returning to the main menu.
            menuForm.selectedIndex = selectedItem;
            menuForm.setTitle("MENU");
            menuForm.addItem("PUJA");
            menuForm.addItem("INFO");
            menuForm.addItem("SOUND");
            menuForm.addItem("ABOUT US");
            menuForm.addMenuCommand(selectCommand);
            menuForm.addMenuCommand(exitCommand);
            // The main menu swaps Back for Exit, while every submenu does the reverse.
            menuForm.removeCommand(backCommand);

        } else if (menuState == 2) {
            menuForm.setTitle("INFO");
            menuForm.addMenuCommand(backCommand);
            menuForm.removeCommand(exitCommand);

            menuForm.addItem("DESCRIPTION");
            menuForm.addItem("HELP");
            menuForm.addItem("DISCLAIMER");

        } else if (menuState == 3) {
            menuForm.setTitle("SETTINGS");
            menuForm.addMenuCommand(backCommand);
            menuForm.removeCommand(exitCommand);
            menuForm.addItem("SOUND");

        } else if (menuState == 4) {
            menuForm.addMenuCommand(backCommand);
            menuForm.removeCommand(exitCommand);
            // The space keeps "ON " the same width as "OFF"; rows 0 and 1 are the values saved to
            // the store.
            menuForm.addItem("ON ");
            menuForm.addItem("OFF");

        } else if (menuState == 5) {
            menuForm.setTitle("DESCRIPTION");
            menuForm.addMenuCommand(backCommand);
            menuForm.removeCommand(exitCommand);
            menuForm.selectedIndex = selectedItem;
            
            menuForm.addItem("DEEPOTSAV");
            menuForm.addItem("DHAN TERAS");
            menuForm.addItem("RUP CHAUDAS");
            menuForm.addItem("DEEPAWALI");
            menuForm.addItem("GOVARDHAN PUJA");
            menuForm.addItem("BHAI DUJ");
            

        }else if (menuState == 6) {
            menuForm.setTitle("");
            menuForm.selectedIndex = selectedItem;
            menuForm.addItem("DHANVANTARI");
            menuForm.addItem("YAMDEEPDAN");
            menuForm.addItem("LAKSHMI PUJA");
            menuForm.addItem("BAHI PUJA");
            menuForm.addItem("GOVARDHAN PUJA");
            menuForm.addItem("INFO");
            
            menuForm.addMenuCommand(backCommand);
            menuForm.removeCommand(exitCommand);


        }
    }

    /**
     * Deletes all the list items in menuForm
     */
    public void deleteAll() {
        int i = menuForm.itemCount;
        // Always removes index 0, since removing an item shifts the rest down.
        while (i-- > 0) {
            menuForm.removeItem(0);
        }
    }

    /**
     * Reads the text from a file
     * @param filename The filename to be read
     * @return the byte[] representation of the file
     */
    public byte[] readFromFile(String filename) {
        // The resource is read once to count its bytes and then opened again, because the stream
        // gives no length up front.
        byte[] b = new byte[getLength(filename)];
        DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(filename));
        try {
            // A single read may return fewer bytes than asked for; any rest of the array stays
            // zero.
            dis.read(b, 0, b.length);
            dis.close();
        } catch (Exception e) {
        }

        return b;
    }

    /**
     * Returns the length of a (text) file
     * @param filename The file name
     * @return length of the file
     */
    public int getLength(String filename) {
        int length = 0;
        DataInputStream dis1 = new DataInputStream(getClass().getResourceAsStream(filename));
        try {
            // An unreadable resource leaves length at 0, which gives an empty array.
            while (dis1.read() != -1) {
                length++;
            }
            dis1.close();
        } catch (Exception e) {
        }

        return length;
    }

    /**
     * Does nothing
     */
    public void bgLight() {
    }

    /**
     * Stops playing the sound
     * @param flag 1 or 2
     */
    public void stopSound(int flag){
        try{
            switch (flag) {
                case 1:
                   if (laxmiPlayer != null) {
                        laxmiPlayer.stop();
                        laxmiPlayer.deallocate();
                        laxmiPlayer.close();
                        laxmiPlayer=null;
                        System.gc();
                     }
                    break;
                case 2:
                    if (midiPlayer != null) {
                        midiPlayer.stop();
                        midiPlayer.deallocate();
                        midiPlayer.close();
                        midiPlayer=null;
                        System.gc();
                     }
                    break;
                default:
            }
        }catch(Exception e){
        }

    }

    /**
     * Starts playing the sound
     * @param flag 1 for loading an .mp3 sound and 2 for load an .mid sound
     */
    public void playSound(int flag) {
        try {
            
            // Sound off makes every play request do nothing.
            if(!check_sound)
            {
                return;
            }

            switch (flag) {
                case 1:
                // Only one player plays at a time, so the other track is stopped first.
                stopSound(2);//2 is for stopsing MIDI sound
                    if (laxmiPlayer == null) {
                        laxmiPlayer = Manager.createPlayer(getClass().getResourceAsStream("/laxmi.mp3"), "audio/mpeg");
                    }
                    // A player that is not playing is closed and rebuilt from a new stream, so
                    // playback always starts from the beginning.
                    if (laxmiPlayer.getState() != Player.STARTED) {

                        laxmiPlayer.close();
                        laxmiPlayer = Manager.createPlayer(getClass().getResourceAsStream("/laxmi.mp3"), "audio/mpeg");
                        // The mp3 loops without end; the MIDI track below plays only once.
                        laxmiPlayer.setLoopCount(-1);
                        laxmiPlayer.start();
                    }
                    break;
                case 2:
                    stopSound(1);//1 is for stopsing MPEG sound
                    if (midiPlayer == null) {
                        midiPlayer = Manager.createPlayer(getClass().getResourceAsStream("/bg.mid"), "audio/midi");
                    }
                    if (midiPlayer.getState() != Player.STARTED) {

                        midiPlayer.close();
                        midiPlayer = Manager.createPlayer(getClass().getResourceAsStream("/bg.mid"), "audio/midi");
                        midiPlayer.start();
                    }
                    break;


                default:
                    break;
            };//end switch

        } catch (Throwable t) {
        }
    }//end playSound

    /**
     * Sets Sound data to RMS
     * @param data The data to set into RMS
     * @param recId The RecordStore name
     * @param recNum The Record number
     * @param append True if data is to be appended. False if data has to be replaced.
     */
    public void setSound(byte[] data, String recId, int recNum, boolean append)
    {
        try
        {
            recStore = RecordStore.openRecordStore(recId, true);
            // Appending adds a new record, used only for an empty store so the first record ID is
            // 1; setRecord needs that record to exist already.
            if(append)
                recStore.addRecord(data,0,data.length);
            else
                recStore.setRecord(recNum, data, 0, data.length);
            recStore.closeRecordStore();
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Returns the RMS data from the RMS
     * @param recId The RecordStore name
     * @param recNum The Record number
     * Return The RMS data as byte[]
     */
    public byte[] getSound(String recId, int recNum)
    {
        byte [] outPut=null;
        try
        {
            recStore = RecordStore.openRecordStore(recId, true);
            // getRecord returns its own array, so the array built here is thrown away; the size
            // call still throws if the record is missing.
            outPut = new byte[recStore.getRecordSize(recNum)];
            outPut = recStore.getRecord(recNum);
            recStore.closeRecordStore();
        }
        catch(Exception e)
        {
        }
        // Returns null when the store or record cannot be read.
        return outPut;
    }

    /**
     * Reads text from help data and populates helpKeys and helpValues
     * @param filename The filename of the help data
     */
    public void TextReader(String filename) {
        byte ch=0;
        String Key="",Value="";
        DataInputStream dis=null;
       try {
            dis=new DataInputStream(getClass().getResourceAsStream(filename));
            // The file is a list of "#key:value" entries; a key runs from '#' to ':', newline or
            // another '#', and its value runs to the next '#'.
            while((ch!=-1)) {
                Key="";Value="";
                while((ch!=-1)&&(ch!='#')){
                    // Bytes are cast to byte, so end of stream (-1) and a 0xFF data byte both read
                    // as -1 and both end parsing.
                    ch=(byte)dis.read();
                }
                while(true) {
                    ch=(byte)dis.read();                    
                    if((ch==-1))break;
                    if((ch==':'))break;
                    if (ch=='\n')break;
                    if ((ch=='#'))break;
                    else {
                        Key=Key+((char)ch);
                    }
                }
               
                // Entries with an empty key are skipped and their text is never read, so it is
                // taken as part of the next search for '#'.
                if(Key.trim().length()>0) {
                    ch=(byte)dis.read();
                    while((ch!='#')&&(ch!=-1)) {                        
                        if (ch!='\n') {
                            // Newlines are dropped from values, so line breaks in the file become
                            // nothing and words on both sides join.
                            Value=Value+((char)(ch));
                        }                      
                        ch=(byte)dis.read();
                    }
                    // Keys are stored lower-cased and trimmed so get can match any case; duplicate
                    // keys keep the first entry, since indexOf finds it first.
                    helpKeys.addElement(Key.toLowerCase().trim());
                    helpValues.addElement(Value.trim());
                }
           }
        }catch(Exception e) {            
        } finally{
        try {
                dis.close ();
            }catch(Exception ee) { 
            }
        }
    }

    /**
     * Returns the help or caption text corresponding to key
     * @param key The key to search for in helpKeys
     * @return The help or caption text as String
     */
    public String get(String key) {
        try{
            // A missing key gives index -1, elementAt throws, and the method returns null.
            String v= (String)helpValues.elementAt(helpKeys.indexOf(key.toLowerCase()));
            return v;
        }catch(Exception e){

        }
        return null;
    }

}
