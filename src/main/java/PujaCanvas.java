/*
 * Draws a step-by-step animated puja scene on a full-screen MIDP canvas, chosen by pujaType: 0
 * Dhanvantari, 1 Yam, 2 Laxmi, 3 Bahi, 4 Govardhan, 5 a scrolling text menu. showNotify resets
 * every counter, loads the chosen scene's images and starts or wakes the run thread; hideNotify
 * stops the loop and drops the images. Each run tick raises frameCount toward 15 and requests a
 * repaint, and paint draws the scene while moving its step counters on by one frame. Once
 * frameCount is 15, drawMagicFrame plays a cue that raises stage, arms that stage's step and
 * enables input. A tap on the target, FIRE, key 5 or the left soft key then starts the step's
 * animation, whose last frame sets frameCount and magicFrame back to 1 so the cue plays again for
 * the next stage.
 */
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class PujaCanvas extends Canvas implements Runnable
{
	/**
	 * Selected into the Graphics at the end of every paint, after the scene, border and back
	 * button are drawn.
	 */
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	/**
	 * Ticker text: resetState replaces it with the current scene's prompt, and run moves its first
	 * character to the end on each tick. It starts as a single space, and run skips texts of
	 * length one, so nothing rotates until a scene prompt is set.
	 */
	private StringBuffer scrollText = new StringBuffer(" ");

	/**
	 * Owner midlet, used here for the sound calls, for its display when showing the menu form or
	 * the error alert, and for menuForm itself.
	 */
	private Diwali midlet;
	/**
	 * True while the canvas is shown: showNotify sets it and hideNotify clears it, and run reads
	 * it to choose between ticking and waiting on this object's monitor.
	 */
	private boolean running;

	/**
	 * Created by the first showNotify and not replaced in this class; run keeps looping only while
	 * the thread executing it is this one.
	 */
	private Thread loopThread;
	/**
	 * Scene selector read by resetState, showNotify, paint and every input handler. This class
	 * never assigns it, so it keeps the default 0 unless it is set from outside before showNotify
	 * runs.
	 */
	byte pujaType;
	/**
	 * Both sizes are read once in the constructor and size the black clear at the start of paint
	 * and the menu clip rectangle.
	 */
	private int screenHeight; 
	private int screenWidth; 
	
	/*laxmi pujan*/
	
	private short aartiXs[] = {
			 136, 127, 105, 83, 74, 77, 74, 82, 90, 98, 116, 138,
			 157, 181, 192, 201,210,216,222,217,218,214,210,199,193,178,140,
			 
	};
	/**
	 * Paired with aartiXs by index; both arrays hold 27 entries.
	 */
	private short aartiYs[] = {
			 528, 526, 524, 522, 520, 505, 491, 476,
			 462, 446, 434, 428, 428, 431, 438, 448, 461, 473, 486,
			 498, 505, 510, 515, 518, 522, 525, 528,
	};
	/**
	 * Index into the trail point arrays, shared by drawAartiTrail and drawDeepakTrail. It climbs
	 * from 0 to 27, one point per call, then stays at 27 so the trail methods draw the resting
	 * position; resetState puts it back to 0 on each show.
	 */
	private byte trailIndex = 0;
	
	
	
	
	/**
	 * Loaded by loadMagicImages for every scene and drawn at the end of every paint; hideNotify
	 * never clears it, so it survives hides like frameBorderImage.
	 */
	private Image backImage = null;
	/**
	 * Laxmi background drawn first at the origin; the animated strips in laxmiBgFrames are drawn
	 * over it at y 375.
	 */
	private Image bgImage = null;
	private Image[] laxmiBgFrames = new Image[4];
	/**
	 * Nine frames of the cue drawn by drawMagicFrame beside the tap target; loadMagicImages fills
	 * them on each showNotify and hideNotify empties them.
	 */
	private Image[] magicFrames = new Image[9];
	
	/**
	 * Three frames cycled at 24, 0 by chFrame in the Laxmi scene.
	 */
	private Image[] chFrames = new Image[3];
	private Image[] pattaFrames = new Image[5];
	private Image[] malaFrames = new Image[7];
	private Image[] sikkeFrames = new Image[5];
	private Image aartiImage = null;
	private Image spareImage = null;
	private Image kamalImage = null;
	private Image sonaImage = null;
	private Image pattaImage = null;
	private Image deepImage = null;
	private Image laxmiLow1Image = null;
	private Image laxmiLow2Image = null;
	/**
	 * Laxmi strip counter 1 to 5: value 1 draws no strip and only advances, 2 to 5 draw
	 * laxmiBgFrames[0..3], and 5 wraps to 1, so one cycle lasts five paints.
	 */
	private int bgFrame = 1;
	/**
	 * Cycles 1, 2, 3 and back to 1, picking chFrames[0..2] on successive paints.
	 */
	private int chFrame = 1;
	/**
	 * Cue frame counter: 1 to 9 draw the cue frames, 10 matches no case and draws nothing. Scene
	 * animations set it back to 1 together with frameCount to replay the cue.
	 */
	private int magicFrame = 1;
	/**
	 * Coin frame counter 1 to 7, looping once sikkeActive is set.
	 */
	private int sikkeFrame = 1;
	/**
	 * Laxmi stage 1 step: 0 before its cue, 1 waiting for input, 2 to 6 moving frames advanced by
	 * paint, 7 the final blinking frame. Input raises it only while it is below 6.
	 */
	private int pattaStep = 0;
	/**
	 * Garland step shared by the Laxmi and Govardhan scenes: 1 waits, 2 to 7 rise by one frame per
	 * paint, 8 holds. Input raises it only in stage 2 and only while below 6.
	 */
	private int malaStep = 0;
	/**
	 * Laxmi stage 3 step: 1 waits, 2 to 12 move the image up and then on, 13 holds and starts the
	 * coins. Input raises it in stage 3 with no upper limit.
	 */
	private int sonaStep = 0;
	/**
	 * Counts Laxmi taps and key presses; resetState and showNotify both put it back to 0.
	 */
	private int tapCount = 0;
	/**
	 * Flips on each paint of a blinking frame, so two images or two positions alternate every
	 * frame.
	 */
	private boolean blinkState= false;
	/**
	 * Set once sonaStep reaches 13; from then on the coin frames loop every seven paints until
	 * resetState clears it.
	 */
	private boolean sikkeActive=false;
	/**
	 * Input gate: the last cue frame sets it and the end frames of most step animations clear it,
	 * so scene input acts only between a cue and the end of its animation. The bottom-right back
	 * area ignores it.
	 */
	private boolean touchEnabled = false;
	/**
	 * Counts run ticks after a reset; run raises it by one per tick up to 15 and paint plays the
	 * cue only while it equals 15. From 1 that takes 14 ticks, about 1.4 seconds with the 100 ms
	 * wait.
	 */
	private int frameCount = 1;
	/**
	 * Scene stage, 0 after resetState and raised by one on the first cue frame. The cue's last
	 * frame arms the step for the new value, so stage 1 is the first action in every scene; the
	 * last stage is 4, except 2 in Yam and 3 in Govardhan.
	 */
	private int stage = 0;
	/**
	 * Lamp counter: the last-stage cue sets it to 1, which shows the lamp or aarti image at rest;
	 * the next input raises it past 1, hiding that rest image while the trail is drawn.
	 */
	private int artiCounter = 0;
	
	
	/*Bahi pujan*/
	
	private Image[] flowerFrames = new Image[3];
	/**
	 * Bahi book frames; all nine are loaded, but paint only draws indexes 4 to 8.
	 */
	private Image[] bahiFrames = new Image[9];
	private Image bahiBgImage = null;
	private Image thaliImage = null;
	private Image shriImage = null;
	private Image satyaImage = null;
	private Image kumkumImage = null;
	private Image smallImage = null;
	private Image paanImage = null;
	private Image shreeImage = null;
	private Image satiyaImage = null;
	/**
	 * Bahi stage 1 step: 1 waits, input makes it 2, paint runs 2 to 4 adding one image per frame,
	 * 4 replays the cue, and 5 holds the added images without the plate.
	 */
	private byte thaliStep = 0;
	/**
	 * Bahi stage 2 step: 1 to 4 all draw the same small image, 5 to 8 draw bahiFrames[4..7], 8
	 * replays the cue and 9 holds.
	 */
	private byte bahiStep = 0;
	/**
	 * Bahi stage 3 step: 1 waits, 2 and 3 add images, 3 replays the cue, and 4 holds with the paan
	 * image added.
	 */
	private byte shreeStep = 0;
	/**
	 * Shows the still flower part at 145, 565 after the Bahi stage 4 cue, until input swaps it for
	 * the falling flowers.
	 */
	private boolean bahiFlowerShown= false;
	private boolean bahiFlowerActive= false;
	

	
	
	/* Yamdeep daan */
	
	
	private short[] deepXs = {
			 136, 127, 105, 83, 74, 77, 74, 82, 90, 98, 116, 138,
			 157, 181, 192, 201,210,216,222,217,218,214,210,199,193,178,140,
			 
	};
	/**
	 * Pairs with deepXs by index and has the same 27 entries; the x values repeat aartiXs, while
	 * every y value here is smaller than its aartiYs partner, so the lamp trail runs higher on
	 * screen.
	 */
	private short[] deepYs = {
			 512, 510, 505, 500, 490, 475, 461, 446, 432,
			 416, 404, 396, 396, 401, 408, 418, 431, 443, 456, 468, 482,
			 493, 500, 505, 508, 510, 512,
	};
	
	
	/**
	 * Seven Yam background frames cycled at 50, 67 by chakraStep.
	 */
	private Image[] yemChakraFrames = new Image[7];
	private Image yemBgImage= null;
	private Image spareImage2= null;
	private Image flowerPartImage = null;
	private Image deepakImage = null;
	/**
	 * Yam background cycle 1 to 7, wrapping to 1 after yemChakraFrames[6].
	 */
	private int chakraStep= 1;
	/**
	 * Falling-flower step shared by drawFlowerShower, drawFlowerRain and the Bahi flower block in
	 * paint; only one of them runs in a given scene. Each moves the flowers down one row per step
	 * and ends on a holding step.
	 */
	private byte flowerStep = 1; 
	/**
	 * Yam stage 1: shows the still flower part until input replaces it with the shower.
	 */
	private boolean flowerVisible= false;
	/**
	 * Set by Yam stage 1 input; paint then calls drawFlowerShower on every frame.
	 */
	private boolean showFlowers= false;
	/**
	 * Lamp trail switch for Dhanvantari, Yam and Govardhan, set by input on each scene's last
	 * stage; paint draws the trail only in that stage.
	 */
	private boolean deepakVisible= false;
	
	/* Govardhan pujan */
	
	private Image[] bijaliFrames = new Image[4];
	private Image krishnaImage = null;
	private Image govBg1Image = null;
	private Image govBg2Image = null;
	private Image punkhImage = null;
	/**
	 * Alternates the two Govardhan backgrounds on every paint.
	 */
	private boolean govToggle= false;
	private int bijaliStep = 1;
	/**
	 * Govardhan stage 1 step: 1 waits, input makes it 2, steps 2 to 7 raise the image from y 450
	 * to 200, 7 replays the cue, and 8 holds it at 178, 150.
	 */
	private int punkhStep = 0;
	
	/*  dhanvantri pujan */
	
	private Image gateImage = null;
	private Image dhanvantariImage = null;
	private Image dhanBgImage = null;
	private Image[] bellFrames = new Image[5];
	private Image[] dhanChakraFrames = new Image[7];
	private Image pairdaanImage = null;
	private Image dhanLow1Image = null;
	private Image dhanLow2Image = null;
	private Image bell01Image = null;
	private Image bellShadowImage = null;
	
	/**
	 * Dhanvantari background cycle 1 to 7 at the origin, wrapping after the seventh frame.
	 */
	private byte dhanChakraStep = 1;
	/**
	 * Dhanvantari stage 1 step: 1 waits, input raises it only while below 6, paint carries it on
	 * to 9, which replays the cue, and 10 blinks the pair of images.
	 */
	private byte dhanLowStep = 0;
	/**
	 * Dhanvantari stage 2 step: 1 waits, 2 to 7 lift and swing the bell with repeats, 8 to 11 move
	 * it left, 11 replays the cue, and 12 holds it with a shadow.
	 */
	private byte bellStep = 0;
	
	
	/**
	 * Set by Dhanvantari stage 3 input; paint then calls drawFlowerRain on every frame.
	 */
	private boolean dhanFlowerActive = false;
	/**
	 * Shows the still flower part after the Dhanvantari stage 3 cue, until input starts the rain.
	 */
	private boolean dhanFlowerShown = false;
	
	/* Menu */
	private Image borderImage = null;
	private Image menuBgImage = null;
	private Image menuTextImage = null;
	private int idleCounter = 0;
	/**
	 * Top edge of the menu text image; resetState sets it to 80, and the key and drag handlers
	 * move it only while it is below 70 or above -1500.
	 */
	private int textY = 0;
	
	/**
	 * Border drawn over every scene at the end of paint; showNotify loads it once and hideNotify
	 * keeps it.
	 */
	private Image frameBorderImage = null; 
	/**
	 * Counts passes through the bell swing; resetState puts it back to 0 so each show swings the
	 * bell the same number of times.
	 */
	private int repeatCount = 0;
	/**
	 * Y of the last press or drag, compared in pointerDragged to tell which way the drag moved.
	 */
	private int lastTouchY;
	/**
	 * Laxmi: set by stage 4 input so paint draws drawAartiTrail.
	 */
	private boolean aartiActive = false;

	
	/**
	 * Full-screen mode is switched on before the size is read, so the black clear in paint covers
	 * the whole display.
	 */
	public PujaCanvas(Diwali midlet) {
		
		setFullScreenMode(true);
		screenHeight = getHeight();
		screenWidth = getWidth();

		// midlet is stored before the other call, so an exception from that call is dropped with
		// midlet already set.
		try{
			this.midlet = midlet;
			new PujaRandom(this);
			
			
		}catch(Exception Ex){
			
		}
		
		
		
	}
	/**
	 * Puts every step counter, flag and trail index back to its starting value and picks the
	 * prompt for the current pujaType. showNotify calls it before loading images, so each time the
	 * canvas is shown the chosen scene starts again at stage 0, waiting for its first cue.
	 */
	public final void resetState() {
	
	 
	 trailIndex= 0;
	 bgFrame = 1; 
	 chFrame = 1;
	 magicFrame = 1;
	 malaStep = 0;
	 sikkeFrame = 1;
	 pattaStep = 0;
	 sonaStep = 0;
	 tapCount = 0;
	 deepakVisible=false;
	 blinkState=false;
	 sikkeActive=false;
	 touchEnabled=false;
	 frameCount = 1;
	 stage = 0;
	 artiCounter = 0;
	 aartiActive = false;
	 chakraStep= 1;
	 flowerStep = 1;
	 flowerVisible = false;
	 showFlowers = false;
	 deepakVisible = false;
	 govToggle= false;
	 bijaliStep= 1;
	 punkhStep= 0;
	 thaliStep=0;
	 bahiStep= 0;
	 shreeStep= 0;
	 bahiFlowerShown=false;
	 bahiFlowerActive=false;
	 thaliStep=0;
	 bahiStep= 0;
	 shreeStep= 0;
	 bahiFlowerShown=false;
	 bahiFlowerActive=false;
	 repeatCount = 0;
	 dhanChakraStep = 1;
	 dhanLowStep = 0;
	 bellStep = 0;
	 dhanFlowerActive = false;
	 dhanFlowerShown = false;
	 idleCounter = 0;
	 // Starting position of the menu text. Example: from 80, one down-key press gives 60, and one
	 // up-key press, since 60 is below 70, gives 80 again.
	 textY = 80;
		
		// Case 5, the menu, sets no prompt, so scrollText keeps whatever it held before.
		switch(pujaType){
		
		case 0:
			scrollText= new StringBuffer ("  Dhanvantari Pujan: Key 1- To Begin the operation.");
			
			break;
			
		case 1:
			scrollText= new StringBuffer ("  Yam Pujan: Key 1- To begin the operation.");
			
			break;
		case 2 :
			scrollText= new StringBuffer ("Laxmi Pujan Key 1- To Begin the operation.");
			
			break;
			
		case 3 :
			scrollText= new StringBuffer ("  Bahi Pujan: Key 1- To Begin the operation.");
			
			break;
			
		case 4 :
			scrollText= new StringBuffer ("  Govardhan Pujan: Key 1- To Begin the operation.");
			
			break;
		
		
		}

	}

		
	
	 /**
	  * Loads the Laxmi images, creating each only while its slot is null, so a repeat call fills
	  * only missing slots. All loads share one try block, so the first failure skips every later
	  * image; a null image that paint then draws without a check ends that frame in paint's outer
	  * catch, since the Laxmi branch has no catch of its own.
	  */
	 private void loadLaxmiImages() {
         try {
             if (bgImage == null) {
            	 bgImage = Image.createImage("/laxmiBg/bg0.jpg");
             }

             for (int i = 0; i <= 3; i++) {
                 if (laxmiBgFrames[i] == null) {
                	 laxmiBgFrames[i] = 
                         Image.createImage("/laxmiBg/bg" + (i + 1) + ".jpg");
                 }
             }
             for (int i = 0; i <= 2; i++) {
                 if (chFrames[i] == null) {
                	 chFrames[i] = 
                         Image.createImage("/laxmiBg/ch" + (i + 1) + ".jpg");
                 }
             }
           
             // Leaf frame files are numbered from 0, unlike the other sequences loaded here, which
             // start at 1.
             for (int i = 0; i <= 4; i++) {
                 if (pattaFrames[i] == null) {
                	 pattaFrames[i] = 
                         Image.createImage("/patta/"+ i +".png");
                 }
             }
             for (int i = 0; i <= 6; i++) {
                 if (malaFrames[i] == null) {
                	 malaFrames[i] = 
                         Image.createImage("/mala/"+(i + 1) +".png");
                 }
             }
             for (int i = 0; i <= 4; i++) {
                 if (sikkeFrames[i] == null) {
                	 sikkeFrames[i] = 
                         Image.createImage("/sikke/"+(i + 1) +".png");
                 }
             }
             
             if (kamalImage == null) {
            	 kamalImage = Image.createImage("/kamal.png");
             }
             if (sonaImage == null) {
            	 sonaImage = Image.createImage("/laxmijiScreen/sona.png");
             }
             if (pattaImage == null) {
            	 pattaImage = Image.createImage("/laxmijiScreen/patta.png");
             }
             if (laxmiLow1Image == null) {
            	 laxmiLow1Image = Image.createImage("/laxmijiScreen/low_1.png");
             }
             if (laxmiLow2Image == null) {
            	 laxmiLow2Image = Image.createImage("/laxmijiScreen/low_2.png");
             }
             if (deepImage == null) {
            	 deepImage = Image.createImage("/laxmijiScreen/Deep.png");
             }
             if (aartiImage == null) {
            	 aartiImage = Image.createImage("/Aarti_2.png");
             }
             
         } catch (Exception e) {
             e.printStackTrace();
         }
     }
    
	 /**
	  * Loads the nine cue frames and the back button image that paint draws in every scene; errors
	  * are dropped, leaving any slot that failed null.
	  */
	 private void loadMagicImages() {
 		try{
 			
 			for (int i = 0; i <= 8; i++) {
                 if (magicFrames[i] == null) {
                	 magicFrames[i] = 
                         Image.createImage("/magics/magic" +i+ ".png");
                 }
             }
 			if (backImage == null) {
            	 backImage= Image.createImage("/back.png");
             }
 			
 		}catch(Exception Ex){}
 	}
 	
	 /**
	  * Draws one cue frame per call, each slightly offset from the last, and advances magicFrame.
	  * paint calls it only while frameCount is 15, so after a reset frames 1 to 9 play on nine
	  * consecutive paints; at 10 no case matches and nothing is drawn until a scene animation sets
	  * magicFrame back to 1.
	  */
	 private void drawMagicFrame(Graphics graphics){
	    	
	    	switch(magicFrame){
	    	
	    	// The first cue frame is the one place stage is raised, so every replay of the cue
	    	// moves the scene on by one stage.
	    	case 1 :
	    		
	    		graphics.drawImage(magicFrames[0], 166, 577, Graphics.TOP | Graphics.LEFT);
	    		magicFrame++;
	    		stage++;
	    		break;
	    	case 2 :
	    		graphics.drawImage(magicFrames[1], 164, 577, Graphics.TOP | Graphics.LEFT);	
	    		magicFrame++;
	    		break;
	    	case 3 :
	    		graphics.drawImage(magicFrames[2], 166, 577, Graphics.TOP | Graphics.LEFT);	
	    		magicFrame++;
	    		break;
	    	case 4 :
	    		graphics.drawImage(magicFrames[3], 169, 578, Graphics.TOP | Graphics.LEFT);	
	    		magicFrame++;
	    		break;
	    	case 5 :
	    		graphics.drawImage(magicFrames[4], 168, 572, Graphics.TOP | Graphics.LEFT);	
	    		magicFrame++;
	    		
	    		break;
	    	case 6 :
	    		graphics.drawImage(magicFrames[5], 167, 571, Graphics.TOP | Graphics.LEFT);
	    		magicFrame++;
	    		break;
	    	case 7 :
	    		graphics.drawImage(magicFrames[6], 164, 568, Graphics.TOP | Graphics.LEFT);
	    		magicFrame++;
	    		break;
	    	case 8 :
	    		graphics.drawImage(magicFrames[7], 167, 571, Graphics.TOP | Graphics.LEFT);
	    		magicFrame++;
	    		break;
	    	// The last cue frame opens input and sets the waiting value for the stage just
	    	// entered. Example: in the Laxmi scene the third cue raises stage to 3 on its first
	    	// frame, and here sonaStep becomes 1, so the next input starts the rising animation.
	    	case 9 :
	    		graphics.drawImage(magicFrames[8], 166, 570, Graphics.TOP | Graphics.LEFT);
	    		magicFrame++;
	    		touchEnabled= true;
	    		if(pujaType == 2){
	    			if(stage == 1){
	    				pattaStep=1;
	    			}
	    			if(stage == 2){
	    				malaStep=1;
	    			}
	    			if(stage == 3){
	    				sonaStep=1;
	    			}
	    			if(stage == 4){
	    				artiCounter=1;
	    			}

	    		}
	    		if(pujaType == 1){
	    			if(stage == 1){
	    				flowerVisible=true;
	    			}
	    			if(stage == 2){
	    				artiCounter=1;
	    			}
	    			
	    		}
	    		if(pujaType == 4){
	    			if(stage == 1){
	    				punkhStep=1;
	    			}
	    			if(stage == 2){
	    				malaStep=1;
	    			}
	    			if(stage == 3){
	    				artiCounter=1;
	    			}
	    			
	    		}
	    		
	    		if(pujaType == 3){
	    			if(stage == 1){
	    				thaliStep= 1;
	    			}
	    			if(stage == 2){
	    				bahiStep=1;
	    			}
	    			if(stage == 3){
	    				shreeStep=1;
	    			}
	    			if(stage == 4){
	    				bahiFlowerShown=true;
	    			}
	    			
	    		}
	    		if(pujaType == 0){
	    			if(stage == 1){
	    				dhanLowStep= 1;
	    			}
	    			if(stage == 2){
	    				bellStep=1;
	    			}
	    			if(stage == 3){
	    				dhanFlowerShown=true;
	    			}
	    			if(stage == 4){
	    				artiCounter=1;
	    			}
	    			
	    		}
	    		
	    		
	    		break;
	    	
	    	}
	}
	 
	 /**
	  * Loads the Bahi images, skipping slots already filled, plus the flower frames and flower
	  * part shared with the other flower scenes. One try covers all of them, so a failure leaves
	  * the later slots null and is dropped.
	  */
	 private void loadBahiImages(){
	    		try{
	    			if (thaliImage == null) {
	    				 thaliImage = Image.createImage("/Bahi_puja/puja_thali.png");
	    			}
	    			if (shriImage == null) {
	    				 shriImage = Image.createImage("/Bahi_puja/shri.png");
	    			}
	    			if (satyaImage == null) {
	    				 satyaImage = Image.createImage("/Bahi_puja/satya.png");
	    			}

	    			if (shreeImage == null) {
	    				 shreeImage = Image.createImage("/Bahi_puja/Bahi/shree.png");
	    			}
	    			if (satiyaImage == null) {
	    				 satiyaImage = Image.createImage("/Bahi_puja/Bahi/satiya.png");
	    			}
	    			
	    			
	    			if (kumkumImage == null) {
	    				 kumkumImage = Image.createImage("/Bahi_puja/kumkum.png");
	    			}
	    			for (int i = 0; i <= 8; i++) {
		                if (bahiFrames[i] == null) {
		                	bahiFrames[i] = 
		                        Image.createImage("/Bahi_puja/Bahi/"+i+".png");
		                }
		            }
	    			
	    			
	    			if (bahiBgImage == null) {
	    				bahiBgImage = Image.createImage("/Bahi_puja/bg.jpg");
	    			}
	    			
	    			if (paanImage == null) {
	    				 paanImage = Image.createImage("/Bahi_puja/paan.png");
	    			}
	    			if (smallImage == null) {
	    				 smallImage = Image.createImage("/Bahi_puja/Bahi/small.png");
	    			}
	    			
	    			for (int i = 0; i <= 2; i++) {
		                if (flowerFrames[i] == null) {
		                	flowerFrames[i] = 
		                        Image.createImage("/flower/f"+i+".png");
		                }
		            }
	    			
	    			if (flowerPartImage == null) {
	    				flowerPartImage = Image.createImage("/flower/flower_parta.png");
	    			}
	    			
	    			
	    			
	    			
	    		}catch(Exception Ex){
	    			
	    		}
	    		
	    	}
	    
	 
	 /**
	  * Loads the Govardhan images plus the shared lotus, lamp and garland frames, skipping filled
	  * slots; a failure stops the remaining loads silently.
	  */
	 private void loadGovardhanImages(){
	    		try{
	    			
	    			if (krishnaImage == null) {
	    				 krishnaImage = Image.createImage("/govardhan/krishana.png");
	    			}
	    			
	    			
	    			
	    			if (govBg1Image == null) {
	    				govBg1Image = Image.createImage("/govardhan/1.jpg");
	    			}
	    			if (govBg2Image == null) {
	    				govBg2Image = Image.createImage("/govardhan/2.jpg");
	    			}
	    			
	    			
	    			for (int i = 0; i <= 3; i++) {
		                if (bijaliFrames[i] == null) {
		                	bijaliFrames[i] = 
		                        Image.createImage("/govardhan/bijali/" +(i + 1)+ ".png");
		                }
		            }
	    			
	    			
	    			if (kamalImage == null) {
	    				 kamalImage = Image.createImage("/kamal.png");
	    			}
	    			
	    			if (punkhImage == null) {
	    				 punkhImage = Image.createImage("/govardhan/punkh.png");
	    			}
	    			if (deepakImage == null) {
	    				deepakImage = Image.createImage("/laxmijiScreen/Deepak.png");
	    			}
	    			
	    			
		            for (int i = 0; i <= 6; i++) {
		                if (malaFrames[i] == null) {
		                	malaFrames[i] = 
		                        Image.createImage("/mala/"+(i + 1)+".png");
		                }
		            }
	    			
	    			
	    		}catch(Exception Ex){
	    			
	    		}
	    		
	    	}
	    
	 
	 /**
	  * Loads the Yam background cycle and the shared flower, lamp and lotus images, skipping
	  * filled slots; errors are dropped.
	  */
	 private void loadYemdepImages(){
	    		try{
	    			if (yemBgImage == null) {
	    				yemBgImage = Image.createImage("/yemdep/bg.jpg");
	    			}
	    			
	    			 for (int i = 0; i <= 6; i++) {
	 	                if (yemChakraFrames[i] == null) {
	 	                	yemChakraFrames[i] = 
	 	                        Image.createImage("/yemdep/chakra/"+(i + 1)+".jpg");
	 	                }
	 	            }
	    			 
	    			 for (int i = 0; i <= 2; i++) {
		                if (flowerFrames[i] == null) {
		                	flowerFrames[i] = 
		                        Image.createImage("/flower/f"+i+".png");
		                }
		            }
	    			 
	    			 if (flowerPartImage == null) {
	    				flowerPartImage = Image.createImage("/flower/flower_parta.png");
		    			}
		    			
	    			 if (deepakImage == null) {
		    				deepakImage= Image.createImage("/laxmijiScreen/Deepak.png");
		    			}
	    			 if (kamalImage == null) {
		    				kamalImage= Image.createImage("/kamal.png");
		    			}
		    			
	    		}catch(Exception Ex){}
	    		
	    	}
	 
	 /**
	  * Runs when the canvas becomes visible. It resets the scene, loads the images for pujaType,
	  * adds the cue and back button images, and then starts the loop thread on the first show or
	  * wakes the parked loop on later shows. Because hideNotify dropped the scene images, each
	  * show loads its scene afresh.
	  */
	 public final void showNotify() {
		 
		 // The border is loaded once and kept across hides, since hideNotify never clears it.
		 if(frameBorderImage ==null){
			 
			 try {
				frameBorderImage = Image.createImage("/border11.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		 }
		 System.out.println("shownotify");
			// Resetting before loading means the scene restarts at stage 0 even when the canvas is
			// shown again for the same pujaType.
			resetState();
			
			switch(pujaType){
				
			case 0:
				
				
				// Dhanvantari has no separate loader; its images load inline with the shared
				// flower and lamp images, and any failure ends the loads silently.
				try{
					
					
					if (dhanvantariImage== null) {
						dhanvantariImage= Image.createImage("/dhanvantri/dhanvantari.png");
					    		   
		    			}
					
					if (gateImage== null) {
		    				gateImage= Image.createImage("/dhanvantri/gate.png");
		    			}
					
					if (dhanBgImage== null) {
						dhanBgImage= Image.createImage("/dhanvantri/bg.jpg");
		    			}
					
					for (int i = 0; i <= 4; i++) {
		                if (bellFrames[i] == null) {
		                	bellFrames[i] = 
		                        Image.createImage("/dhanvantri/bell/"+(i + 1)+".png");
		                }
		            }
					
					if (bell01Image== null) {
						bell01Image = Image.createImage("/dhanvantri/bell/01.png");
		    			}
					if (bellShadowImage== null) {
						bellShadowImage = Image.createImage("/dhanvantri/bell/01_shadow.png");
		    			}
					

					for (int i = 0; i <= 6; i++) {
		                if (dhanChakraFrames[i] == null) {
		                	dhanChakraFrames[i] = 
		                        Image.createImage("/dhanvantri/chakra/"+(i + 1)+".jpg");
		                }
		            }
					
					if (pairdaanImage== null) {
						pairdaanImage= Image.createImage("/dhanvantri/pairdaan.png");
		    			}
					if (kamalImage== null) {
						kamalImage= Image.createImage("/kamal.png");
		    			}
					if (dhanLow1Image== null) {
						dhanLow1Image= Image.createImage("/dhanvantri/low_1.png");
		    			}
					if (dhanLow2Image== null) {
						dhanLow2Image= Image.createImage("/dhanvantri/low_2.png");
		    			}
					
					if (deepakImage== null) {
		    				deepakImage = Image.createImage("/laxmijiScreen/Deepak.png");
		    			}
					
					for (int i = 0; i <= 2; i++) {
		                if (flowerFrames[i] == null) {
		                	flowerFrames[i] = 
		                        Image.createImage("/flower/f"+i+".png");
		                }
		            }
					
					if (flowerPartImage == null) {
						flowerPartImage = 
		                        Image.createImage("/flower/flower_parta.png");
	                }
					
					
					
				}catch(Exception Ex){
					
				}

				break;
			case 1: loadYemdepImages();
			    		   
				break;
			case 2: loadLaxmiImages();
						
				break;
			
			case 3: loadBahiImages();
			
				break;
			
			case 4: loadGovardhanImages();
		
				break;
			
			// The menu loads only its own three images; paint draws them without null checks, so a
			// failed load ends that paint in the error alert.
			case 5:
				
				try {
					
					if (borderImage== null) {
						borderImage = Image.createImage("/border.png");
		    			}
					
					if (menuBgImage== null) {
						menuBgImage = Image.createImage("/bg.jpg");
		    			}
					
					if (menuTextImage== null) {
						menuTextImage = Image.createImage("/png8_text.png");
		    			}
					
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				break;
			
			
			}
		    // Every scene, the menu included, needs backImage, which paint draws last.
		    loadMagicImages();
			tapCount = 0;
		
		try {
	    	  // running is set before the thread is started or notified, so run finds it true and
	    	  // ticks instead of parking again.
	    	  running = true;
	    	  // The thread is created only once; on later shows it is parked in wait(), and notify
	    	  // under the same monitor wakes it.
	    	  if(loopThread == null){
	    		  loopThread = new Thread(this);
	              loopThread.start();
	    	  }else{
	    		  try {
	    	           synchronized (this) {
	    	               notify(); 
	    	           }
	    	       } catch (Exception exx) {
	    	    	  
	    	       }
	    		 
	    	  }
	    	  
	    	  
	          
	      } catch (Exception e) {
	         
	      }
		
	}

	

	/**
	 * Runs when the canvas is hidden. Clearing running parks the loop at its next check, both
	 * sound channels used by paint are stopped, and every scene image except the border and back
	 * button is dropped so the memory can be reclaimed; showNotify reloads what the next scene
	 * needs.
	 */
	public final void hideNotify() {
		System.out.println("hide notify");
		running = false;
		// paint starts sound 1 for Laxmi and sound 2 for the other scenes on every frame, so both
		// are stopped here whichever scene was shown.
		midlet.stopSound(1);
		midlet.stopSound(2);
		
		
		try {
			
			if (bgImage != null) {
				 bgImage = null;
	        }
			
			for (int i = 0; i<= 3; i++) {
                if (laxmiBgFrames[i] != null) {
               	 laxmiBgFrames[i] = null;
                }	
			}
			for (int i = 0; i<= 2; i++) {
                if (chFrames[i] != null) {
               	 chFrames[i] = null;
                }	
			}
			for (int i = 0; i<= 6; i++) {
                if (malaFrames[i] != null) {
                	malaFrames[i] = null;
                }	
			}
			for (int i = 0; i<= 4; i++) {
                if (pattaFrames[i] != null) {
                    	pattaFrames[i] = null;
                }	
			}
			for (int i = 0; i<= 4; i++) {
                if (sikkeFrames[i] != null) {
                	sikkeFrames[i] = null;
                }	
			}
			for (int i = 0; i<= 8; i++) {
                if (magicFrames[i] != null) {
               	 magicFrames[i] = null;
                }	
			}
			
			
		
             
             
             if (kamalImage != null) {
            	 kamalImage = null;
             }
             
             
             if (pattaImage != null) {
            	 pattaImage = null;
             }
             
             if (sonaImage != null) {
            	 sonaImage = null;
             }
             if (deepakImage != null) {
            	 deepakImage = null;
             }
             if (deepImage != null) {
            	 deepImage = null;
             }
             if (laxmiLow1Image != null) {
            	 laxmiLow1Image = null;
             }
             if (laxmiLow2Image != null) {
            	 laxmiLow2Image = null;
             }
             if (aartiImage != null) {
            	 aartiImage = null;
             }
             System.gc();
             
         } catch (Exception e) {
             e.printStackTrace();
             System.out.println("null laxmi mai");
         }
		 
		 // The menu images are dropped outside any try block, so a failure in the block above
		 // cannot keep them.
		 menuBgImage = null;
		 borderImage = null;
		 menuTextImage = null;
		      
		try {
			
			thaliImage = null;
			shriImage = null;
       	 	satyaImage = null;
       	 	kumkumImage = null;
       	 	
       	 	for (int i = 0; i<= 8; i++) {
       	 		if (bahiFrames[i] != null) {
       	 			bahiFrames[i] = null;
                }	
			}  
       	 	
       	 	if (bahiBgImage != null) {
       	 		bahiBgImage = null;
	        }
       	 	if (paanImage != null) {
       	 		paanImage = null;
            }
       	 	for (int i = 0; i<= 2; i++) {
   	 			if (flowerFrames[i] != null) {
   	 				flowerFrames[i] = null;
                }	
			}  
       	 	
       	 	smallImage = null;
       	 flowerPartImage = null;
       	 shreeImage = null;
       	 satiyaImage = null;
       	 System.gc();
        }catch (Exception e) {
            
        }
		
		 try {
			 
			 if (dhanvantariImage != null) {
				 dhanvantariImage = null;
			 }	
			
			 dhanBgImage = null;
			 gateImage = null;
			 bell01Image = null;
			 for (int i = 0; i <= 4; i++) {
	             if (bellFrames[i] != null) {
	            	 bellFrames[i] = null;
	              }
	            }
			 
			 for (int i = 0; i <= 6; i++) {
		            if (dhanChakraFrames[i] != null) {
		            	dhanChakraFrames[i] = null;
	                }
	            }
			 
			 pairdaanImage = null;
			 kamalImage = null;
			 dhanLow1Image = null;
			 dhanLow2Image = null;
			 deepakImage = null;
			 
			 flowerPartImage = null;
			 for (int i = 0; i <= 2; i++) {
	                if (flowerFrames[i] != null) {
	                	flowerFrames[i] = null;
	                }
	            }
			
       	 	System.gc();
        }catch (Exception e) {
            
        }
		
		 try {
	            if (krishnaImage != null) {
	            	krishnaImage = null;
	            }
	           
	            if (govBg1Image != null) {
	            	govBg1Image = null;
	            }
	            if (govBg2Image != null) {
	            	govBg2Image = null;
	            }
	            	kamalImage = null;
	            	punkhImage = null;
	            	deepakImage = null;
	             
	            for (int i = 0; i<= 6; i++) {
	                if (malaFrames[i] != null) {
	                	malaFrames[i] = null;
	                }	
				}
	            
	           System.gc();
	            
	        } catch (Exception ignored) {
	        	
	        }
		 
		 try {
	            if (yemBgImage != null) {
	            	yemBgImage = null;
	            }	            	
	             
	            for (int i = 0; i<= 6; i++) {
	                if (yemChakraFrames[i] != null) {
	                	yemChakraFrames[i] = null;
	                }	
				}
	            for (int i = 0; i<= 2; i++) {
	                if (flowerFrames[i] != null) {
	                	flowerFrames[i] = null;
	                }	
				}
	            flowerPartImage = null;
	            deepakImage = null;
	            
	            
	        } catch (Exception ignored) {
	        	
	        }
		 
		 
		
		
	
		
		// The cue frames are cleared again outside the try blocks, so they are released even if
		// the first block threw before reaching them.
		for (int i = 0; i<= 8; i++) {
            if (magicFrames[i] != null) {
          	 magicFrames[i] = null;
            }	
		}
		
		System.gc();
		
	}

	/**
	 * Draws one frame: clears to black, draws the scene chosen by pujaType while moving its
	 * counters on by one, then draws the border and back button on top. Because the counters
	 * advance inside paint, animation speed follows how often paint runs, normally once per run
	 * tick. Any exception not caught inside a scene shows an alert that stays until dismissed.
	 */
	public final void paint(Graphics graphics) {
		try {
			
			graphics.setColor(0X0000);
			graphics.fillRect(0, 0, screenWidth, screenHeight);
			graphics.setColor(0xffffff);
						
			switch(pujaType){
			
			case 0:
				// Called on every frame of this scene, not once per show.
				midlet.playSound(2);
				try{
					
					graphics.drawImage(dhanBgImage, 0, 0, Graphics.TOP|Graphics.LEFT); 
					
					
					// Each frame draws the next of seven chakra frames and the seventh wraps to
					// the first, so the background loop repeats every seven paints.
					switch(dhanChakraStep){
					case 1:
						if (dhanChakraFrames[0] != null) {
							graphics.drawImage(dhanChakraFrames[0], 0, 0,
									Graphics.TOP | Graphics.LEFT);
						}
						dhanChakraStep++;

						break;
						

					case 2:
						if (dhanChakraFrames[1] != null) {
							graphics.drawImage(dhanChakraFrames[1], 0, 0,
									Graphics.TOP | Graphics.LEFT);
						}
						dhanChakraStep++;

						break;

					case 3:
						if (dhanChakraFrames[2] != null) {
							graphics.drawImage(dhanChakraFrames[2], 0, 0,
									Graphics.TOP | Graphics.LEFT);
						}
						dhanChakraStep++;

						break;

					case 4:
						if (dhanChakraFrames[3] != null) {
							graphics.drawImage(dhanChakraFrames[3], 0, 0,
									Graphics.TOP | Graphics.LEFT);
						}
						dhanChakraStep++;

						break;

					case 5:
						if (dhanChakraFrames[4] != null) {
							graphics.drawImage(dhanChakraFrames[4], 0, 0,
									Graphics.TOP | Graphics.LEFT);
						}
						dhanChakraStep++;

						break;
					case 6:
						if (dhanChakraFrames[5] != null) {
							graphics.drawImage(dhanChakraFrames[5], 0, 0,
									Graphics.TOP | Graphics.LEFT);
						}
						dhanChakraStep++;

						break;
					case 7:
						if (dhanChakraFrames[6] != null) {
							graphics.drawImage(dhanChakraFrames[6], 0, 0,
									Graphics.TOP | Graphics.LEFT);
						}
						dhanChakraStep = 1;

						break;
					}
					
					
					graphics.drawImage(gateImage, 0, 0, Graphics.TOP|Graphics.LEFT);
				    graphics.drawImage(pairdaanImage, 120, 487, Graphics.TOP|Graphics.LEFT);
				    graphics.drawImage(dhanvantariImage, 45, 84, Graphics.TOP|Graphics.LEFT);
				    graphics.drawImage(kamalImage, 95, 598, Graphics.TOP|Graphics.LEFT);

					
					// frameCount reaches 15 about 1.4 seconds after a reset; from then on each
					// paint shows one cue frame until magicFrame passes 9.
					if(frameCount == 15){
				    	drawMagicFrame(graphics);
				    }
					
					// Stage 1: two images fly apart and up. After input, each frame moves the left
					// one toward x 35 and the right one toward x 265 while y falls from 478 to
					// 178; step 9 replays the cue and disables input, and step 10 then swaps the
					// two images between sides every frame.
					switch(dhanLowStep){
					case 1:
						graphics.drawImage(dhanLow1Image, 150, 568, Graphics.TOP|Graphics.LEFT);
						
						
						break;
					case 2:
						graphics.drawImage(dhanLow1Image, 135, 478, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(dhanLow2Image, 163, 478, Graphics.TOP|Graphics.LEFT);
						dhanLowStep++;
						
						
						break;
						
					case 3:
						graphics.drawImage(dhanLow1Image, 120, 428, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(dhanLow2Image, 184, 428, Graphics.TOP|Graphics.LEFT);
						dhanLowStep++;
						
						
						break;
					case 4:
						graphics.drawImage(dhanLow1Image, 105, 378, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(dhanLow2Image, 205, 378, Graphics.TOP|Graphics.LEFT);
						dhanLowStep++;
						
						
						break;
							
					case 5:
						graphics.drawImage(dhanLow1Image, 90, 338, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(dhanLow2Image, 215, 338, Graphics.TOP|Graphics.LEFT);
						dhanLowStep++;
						
						break;
					case 6:
						graphics.drawImage(dhanLow1Image, 75, 298, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(dhanLow2Image, 230, 298, Graphics.TOP|Graphics.LEFT);
						dhanLowStep++;
					
					
					case 7:
						graphics.drawImage(dhanLow1Image, 60, 258, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(dhanLow2Image, 240, 258, Graphics.TOP|Graphics.LEFT);
						dhanLowStep++;
						
						break;
					case 8:
						graphics.drawImage(dhanLow1Image, 45, 208, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(dhanLow2Image, 255, 208, Graphics.TOP|Graphics.LEFT);
						dhanLowStep++;
						
						break;
						
					case 9:
						graphics.drawImage(dhanLow1Image, 35, 178, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(dhanLow2Image, 265, 178, Graphics.TOP|Graphics.LEFT);
						dhanLowStep++;
						frameCount = 1;
						magicFrame = 1;
						touchEnabled= false;
						
						break;
						
					case 10:
						if(blinkState == true ){
							graphics.drawImage(dhanLow1Image, 10, 166, Graphics.TOP|Graphics.LEFT); 
							graphics.drawImage(dhanLow2Image, 289, 168, Graphics.TOP|Graphics.LEFT);  
							blinkState= false;
						}else{
							graphics.drawImage(dhanLow2Image, 12, 168, Graphics.TOP|Graphics.LEFT); 
							graphics.drawImage(dhanLow1Image, 287, 166, Graphics.TOP|Graphics.LEFT);    
							blinkState= true;
						}
						
						break;
					}
					
					
					// Stage 2 bell: step 1 draws the still bell at 172, 555. After input, steps 2
					// and 3 lift it, steps 3 to 7 play the swing frames, steps 8 to 11 carry it
					// left to x 94, step 11 replays the cue and disables input, and step 12 holds
					// it at 72, 557 with its shadow.
					switch(bellStep){
					case 1:
						graphics.drawImage(bell01Image, 172, 555, Graphics.TOP|Graphics.LEFT);
						
						
						break;
					case 2:
						graphics.drawImage(bellFrames[0], 172, 545, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						
						
						break;
						
					case 3:
						graphics.drawImage(bellFrames[0], 172, 535, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						
						
						break;
					case 4:
						graphics.drawImage(bellFrames[1], 174, 534, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						
						
						break;
							
					case 5:
						graphics.drawImage(bellFrames[2], 171, 534, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						
						
						break;
					case 6:
						graphics.drawImage(bellFrames[3], 167, 535, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						
					
					case 7:
						graphics.drawImage(bellFrames[4], 164, 537, Graphics.TOP|Graphics.LEFT);
						
						
						// repeatCount counts finished swings: the first three send the bell back
						// to step 3 and the fourth lets it go on, so the swing runs four times per
						// reset.
						repeatCount++;
						if(repeatCount<4){
							bellStep= 3;
						}else{
							bellStep++;
						}
						break;
					case 8:
						graphics.drawImage(bellFrames[0], 152, 540, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						
						break;
						
					case 9:
						graphics.drawImage(bellFrames[0], 134, 545, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						break;
						
					case 10:
						graphics.drawImage(bellFrames[0], 114, 550, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						break;
						
					case 11:
						graphics.drawImage(bellFrames[0], 94, 554, Graphics.TOP|Graphics.LEFT);
						bellStep++;
						frameCount = 1;
						magicFrame = 1;
						touchEnabled= false;
						
						break;
						
					case 12:
						graphics.drawImage(bell01Image, 72, 557, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(bellShadowImage, 72, 602, Graphics.TOP|Graphics.LEFT);
				
						break;
					}
					
					// Stage 3 shows the still flower part until input switches to drawFlowerRain,
					// whose end frame replays the cue for stage 4.
					if(dhanFlowerShown == true){
						graphics.drawImage(flowerPartImage, 145, 565, Graphics.TOP|Graphics.LEFT);
					}
					
					if(dhanFlowerActive == true){
						drawFlowerRain(graphics);
					}
					
					// Both lamp draws are limited to stage 4, the last Dhanvantari stage; the rest
					// lamp shows while artiCounter is 1 and the trail once input has set
					// deepakVisible.
					if (stage == 4) {
						if (deepakVisible) {
							drawDeepakTrail(graphics);
						}
					}

					if (stage == 4) {
						if (artiCounter == 1)
							drawDeepak(graphics);
					}
					
					
				}catch(Exception Ex){}
				
				break;
			// Yam: chakra background loop, lotus and cue, then the stage 1 flowers and the stage 2
			// lamp. Most draws here check for null first, and the whole branch has its own catch,
			// so a failure only cuts this frame short.
			case 1: 
				midlet.playSound(2);
				try {

					if (yemBgImage != null) {
						graphics.drawImage(yemBgImage, 0, 0, Graphics.TOP|Graphics.LEFT);
					}

					switch (chakraStep) {
					case 1:
						if (yemChakraFrames[0] != null) {
							graphics.drawImage(yemChakraFrames[0], 50, 67,
									Graphics.TOP | Graphics.LEFT);
						}
						chakraStep++;

						break;

					case 2:
						if (yemChakraFrames[1] != null) {
							graphics.drawImage(yemChakraFrames[1], 50, 67,
									Graphics.TOP | Graphics.LEFT);
						}
						chakraStep++;

						break;

					case 3:
						if (yemChakraFrames[2] != null) {
							graphics.drawImage(yemChakraFrames[2], 50, 67,
									Graphics.TOP | Graphics.LEFT);
						}
						chakraStep++;

						break;

					case 4:
						if (yemChakraFrames[3] != null) {
							graphics.drawImage(yemChakraFrames[3], 50, 67,
									Graphics.TOP | Graphics.LEFT);
						}
						chakraStep++;

						break;

					case 5:
						if (yemChakraFrames[4] != null) {
							graphics.drawImage(yemChakraFrames[4], 50, 67,
									Graphics.TOP | Graphics.LEFT);
						}
						chakraStep++;

						break;
					case 6:
						if (yemChakraFrames[5] != null) {
							graphics.drawImage(yemChakraFrames[5], 50, 67,
									Graphics.TOP | Graphics.LEFT);
						}
						chakraStep++;

						break;
					case 7:
						if (yemChakraFrames[6] != null) {
							graphics.drawImage(yemChakraFrames[6], 50, 67,
									Graphics.TOP | Graphics.LEFT);
						}
						chakraStep = 1;

						break;
					}
					if (kamalImage != null) {
						graphics.drawImage(kamalImage, 95, 598,
								Graphics.TOP | Graphics.LEFT);
					}
					
					if(frameCount == 15){
				    	drawMagicFrame(graphics);
					}
					
					if(showFlowers==true){
						drawFlowerShower(graphics);
					}
					
					// Trail and rest lamp both belong to stage 2, the last Yam stage.
					if (stage == 2) {
						if (deepakVisible) {
							drawDeepakTrail(graphics);
						}
					}

					if(flowerVisible==true){
						graphics.drawImage(flowerPartImage, 145, 565, Graphics.TOP|Graphics.LEFT);
					}

					
					if (stage == 2) {
						if (artiCounter == 1)
							drawDeepak(graphics);
					}

				} catch (Exception ignored) {
					
				}
				break;
						
			// Laxmi has no try of its own, so an exception here goes straight to the outer catch
			// and its alert.
			case 2: 
				midlet.playSound(1);
				if (bgImage != null) {
					graphics.drawImage(bgImage, 0, 0, Graphics.TOP|Graphics.LEFT); 
				}
				// Strip cycle over five paints; on step 1 only the static background shows.
				switch(bgFrame){
				case 1 :
					bgFrame++;
					break;
				case 2 :
					if (laxmiBgFrames[0] != null) {
						graphics.drawImage(laxmiBgFrames[0], 0, 375,
								Graphics.TOP | Graphics.LEFT);
					}
					bgFrame++;
					break;
				case 3 :
					if (laxmiBgFrames[1] != null) {
						graphics.drawImage(laxmiBgFrames[1], 0, 375,
								Graphics.TOP | Graphics.LEFT);
					}
					bgFrame++;
					break;
				case 4 :
					if (laxmiBgFrames[2] != null) {
						graphics.drawImage(laxmiBgFrames[2], 0, 375,
								Graphics.TOP | Graphics.LEFT);
					}
					bgFrame++;
					break;
				case 5 :
					if (laxmiBgFrames[3] != null) {
						graphics.drawImage(laxmiBgFrames[3], 0, 375,
								Graphics.TOP | Graphics.LEFT);
					}
					bgFrame=1;
					break;
				
				}
				
			
				switch(chFrame){
				case 1 :
					if (chFrames[0] != null) {
						graphics.drawImage(chFrames[0], 24, 0,
								Graphics.TOP | Graphics.LEFT);
					}
					chFrame++;
				
					break;
				case 2 :
					if (chFrames[1] != null) {
						graphics.drawImage(chFrames[1], 24, 0,
								Graphics.TOP | Graphics.LEFT);
					}
					chFrame++;
					break;
				case 3 :
					if (chFrames[2] != null) {
						graphics.drawImage(chFrames[2], 24, 0,
								Graphics.TOP | Graphics.LEFT);
					}
					chFrame=1;
					break;
				
				
				}
				
				
				if (kamalImage != null) {
					// 20 is TOP|LEFT (16|4), so this anchor matches the others.
					graphics.drawImage(kamalImage, 95, 598, Graphics.TOP | 20);
				}
				    
				if(frameCount == 15){
			    	drawMagicFrame(graphics);
				}
				
				// Stage 1: step 1 draws the still lamp at 157, 590 with a small image. After
				// input, steps 2 to 5 move both left and up while the leaf frames play at 20, 509;
				// step 6 replays the cue and disables input, and step 7 keeps blinking the small
				// image in place.
				switch(pattaStep){
				case 1:
					graphics.drawImage(deepImage, 157, 590, Graphics.TOP|Graphics.LEFT);
					graphics.drawImage(laxmiLow1Image, 148, 553,Graphics.TOP|Graphics.LEFT);
					break;
				case 2: graphics.drawImage(deepImage, 107, 575, Graphics.TOP|Graphics.LEFT); 
						graphics.drawImage(laxmiLow2Image, 100, 538,Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(pattaFrames[0], 20, 509, Graphics.TOP|Graphics.LEFT);
						pattaStep++;
					break;
				case 3: graphics.drawImage(deepImage, 88, 560, Graphics.TOP|Graphics.LEFT); 
						graphics.drawImage(laxmiLow1Image, 79, 528,Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(pattaFrames[1], 20, 509, Graphics.TOP|Graphics.LEFT);
						pattaStep++;
					break;
				case 4: graphics.drawImage(pattaFrames[2], 20, 509, Graphics.TOP|Graphics.LEFT);
					graphics.drawImage(laxmiLow2Image, 64, 510,Graphics.TOP|Graphics.LEFT); 
					graphics.drawImage(deepImage, 71, 545, Graphics.TOP|Graphics.LEFT);
					pattaStep++;
					break;
				case 5: graphics.drawImage(pattaFrames[3], 20, 509, Graphics.TOP|Graphics.LEFT); 
						graphics.drawImage(laxmiLow1Image, 46, 498,Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(deepImage, 55, 530, Graphics.TOP|Graphics.LEFT);
						pattaStep++;
					break;
				case 6: graphics.drawImage(pattaFrames[4], 20, 509, Graphics.TOP|Graphics.LEFT); 
					    graphics.drawImage(deepImage, 37, 515, Graphics.TOP|Graphics.LEFT);
						touchEnabled = false;
					if(blinkState == true ){
						graphics.drawImage(laxmiLow1Image, 28, 473, Graphics.TOP|Graphics.LEFT); 
						blinkState= false;
					}else{
						graphics.drawImage(laxmiLow2Image, 30, 475,Graphics.TOP|Graphics.LEFT); 
						blinkState= true;
					}
					frameCount = 1;
					magicFrame = 1;
					pattaStep++;
					break;
				case 7: graphics.drawImage(pattaFrames[4], 20, 509, Graphics.TOP|Graphics.LEFT); 
						graphics.drawImage(deepImage, 37, 508, Graphics.TOP|Graphics.LEFT);
						if(blinkState == true ){
							graphics.drawImage(laxmiLow1Image, 28, 473, Graphics.TOP|Graphics.LEFT); 
							blinkState= false;
						}else{
							graphics.drawImage(laxmiLow2Image, 30, 475,Graphics.TOP|Graphics.LEFT); 
							blinkState= true;
						}
					break;

				}
				
				// Stage 2 garland: step 1 rests at 160, 588. After input, steps 2 to 6 raise it
				// from y 537 to 162 using frames 1 to 4, step 7 replays the cue and disables
				// input, and step 8 holds the last frame at 140, 197.
				switch(malaStep){
				case 1:
					graphics.drawImage(malaFrames[0], 160, 588, Graphics.TOP|Graphics.LEFT);
					break;
				case 2:
					
					graphics.drawImage(malaFrames[1], 164, 537, Graphics.TOP|Graphics.LEFT);
					malaStep++;
					
					break;
				case 3:
					graphics.drawImage(malaFrames[2], 172, 470, Graphics.TOP|Graphics.LEFT);
					malaStep++;
					break;
					
				case 4:
					graphics.drawImage(malaFrames[3], 163, 337, Graphics.TOP|Graphics.LEFT);
					malaStep++;
					break;
				case 5:
					graphics.drawImage(malaFrames[4], 151, 246, Graphics.TOP|Graphics.LEFT);
					malaStep++;
					break;
				case 6:
					
					graphics.drawImage(malaFrames[4], 151, 162, Graphics.TOP|Graphics.LEFT);
					malaStep++;
					
					break;
				case 7:
					
					graphics.drawImage(malaFrames[5], 144, 197, Graphics.TOP|Graphics.LEFT);
					frameCount = 1;
					magicFrame = 1;
					malaStep++;
					touchEnabled = false;
					
					break;
				case 8:
					
					graphics.drawImage(malaFrames[6], 140, 197, Graphics.TOP|Graphics.LEFT);
					break;
				}
				
			
				// Stage 3: the image rests at 140, 570 until input; steps 2 to 7 lift it from y
				// 530 to 300, steps 8 to 12 drift it down and to the right while the leaf frames
				// play at 241, 505, step 12 replays the cue and disables input, and step 13 holds
				// and starts the coin loop. A tap during steps 2 to 11 adds an extra step,
				// skipping a frame.
				switch(sonaStep){
				case 1:
					graphics.drawImage(sonaImage, 140, 570, Graphics.TOP|Graphics.LEFT);
					break;
				
				case 2:
					
					graphics.drawImage(sonaImage, 140, 530, Graphics.TOP|Graphics.LEFT);
					sonaStep++;
					
					break;
				case 3:
					
					graphics.drawImage(sonaImage, 140, 480, Graphics.TOP|Graphics.LEFT);
					sonaStep++;
					
					break;
				case 4:
					
						graphics.drawImage(sonaImage, 140, 420, Graphics.TOP|Graphics.LEFT);
						sonaStep++;
						
						break;
				case 5:
					
						graphics.drawImage(sonaImage, 140, 380, Graphics.TOP|Graphics.LEFT);
						sonaStep++;
						
						break;
				case 6:
					
						graphics.drawImage(sonaImage, 140, 340, Graphics.TOP|Graphics.LEFT);
						sonaStep++;
						
						break;
				case 7:
					
						graphics.drawImage(sonaImage, 140, 300, Graphics.TOP|Graphics.LEFT);
						sonaStep++;
						
						break;
				case 8:
					
						graphics.drawImage(pattaFrames[0],241, 505, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(sonaImage, 130, 350, Graphics.TOP|Graphics.LEFT);
						sonaStep++;
						
						break;
				
				case 9:
					
						graphics.drawImage(pattaFrames[1], 241, 505, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(sonaImage, 130, 380, Graphics.TOP|Graphics.LEFT);
						sonaStep++;
						
						break;
				case 10:
					
						graphics.drawImage(pattaFrames[2], 241, 505, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(sonaImage, 160, 420, Graphics.TOP|Graphics.LEFT);
						sonaStep++;
						
						break;
				case 11:
					
						graphics.drawImage(pattaFrames[3], 241, 505, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(sonaImage, 190, 450, Graphics.TOP|Graphics.LEFT);
						sonaStep++;
						
						break;
				case 12:
					
						graphics.drawImage(pattaFrames[4], 241, 505, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(sonaImage, 220, 470, Graphics.TOP|Graphics.LEFT);
						frameCount = 1;
						magicFrame = 1;
						sonaStep++;
						touchEnabled = false;
						
						break;
				case 13:
					
						graphics.drawImage(pattaFrames[4], 241, 505, Graphics.TOP|Graphics.LEFT);
						graphics.drawImage(sonaImage, 250, 480, Graphics.TOP|Graphics.LEFT);
						
						sikkeActive = true;
						
						break;
				}
				
				// Coins fall over seven frames from 261, 345 to 270, 480 and then start again, for
				// as long as sikkeActive stays set.
				if(sikkeActive== true){
					switch(sikkeFrame){
					case 1:
						
						graphics.drawImage(sikkeFrames[0], 261, 345, Graphics.TOP|Graphics.LEFT);
						sikkeFrame++;
						
						break;
					case 2:
						
						graphics.drawImage(sikkeFrames[0], 261, 365, Graphics.TOP|Graphics.LEFT);
						sikkeFrame++;
						
						break;
					case 3:
						
						graphics.drawImage(sikkeFrames[0], 260, 400, Graphics.TOP|Graphics.LEFT);
						sikkeFrame++;
						
						break;
					case 4:
						
						graphics.drawImage(sikkeFrames[1], 260, 400, Graphics.TOP|Graphics.LEFT);
						sikkeFrame++;
						
						break;
					case 5:
						
						graphics.drawImage(sikkeFrames[2], 260, 400, Graphics.TOP|Graphics.LEFT);
						sikkeFrame++;
						
						break;
					case 6:
						
						graphics.drawImage(sikkeFrames[3], 260, 420, Graphics.TOP|Graphics.LEFT);
						sikkeFrame++;
						
						break;
					case 7:
						
						graphics.drawImage(sikkeFrames[4], 270, 480, Graphics.TOP|Graphics.LEFT);
						sikkeFrame=1;
						
						break;
					}
				}
				
				
				// Stage 4: after input, drawAartiTrail walks the 27 trail points; before it,
				// artiCounter 1 shows the image at its rest spot 145, 528, which is also where the
				// trail ends.
				if (stage == 4) {
					if (aartiActive) {
						drawAartiTrail(graphics);
					}
				}
				
				if (stage == 4) {
					if (artiCounter == 1) {
						if (aartiImage != null) {
							graphics.drawImage(aartiImage, 145, 528,
									Graphics.TOP | Graphics.LEFT);
						}
					}
				}
				
				System.out.println("arti counter ki value" + artiCounter);
				
				break;
						
			// Bahi has no scene-wide try, so a failed draw outside the inner blocks goes to the
			// outer catch and its alert.
			case 3: midlet.playSound(2);
							graphics.drawImage(bahiBgImage, 0, 0, Graphics.TOP|Graphics.LEFT); 
							
							if(frameCount == 15){
						    	drawMagicFrame(graphics);
						    }
					
							// Stage 1 plate: step 1 rests, input gives 2, and steps 2 to 4 add one
							// image per frame. Step 4 replays the cue, and step 5 keeps the three
							// added images but no longer draws the plate.
							switch(thaliStep){
							
							case 1:
								
								graphics.drawImage(thaliImage, 105, 580, Graphics.TOP|Graphics.LEFT);
								
								
								
								break;
							case 2:
								
								graphics.drawImage(thaliImage, 105, 580, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(shriImage, 90, 507, Graphics.TOP|Graphics.LEFT);
								thaliStep++;
								break;
							case 3:
								
								graphics.drawImage(thaliImage, 105, 580, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(shriImage, 90, 507, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(satyaImage, 115, 522, Graphics.TOP|Graphics.LEFT);
								thaliStep++;
								break;
								
							case 4:
								
								graphics.drawImage(thaliImage, 105, 580, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(shriImage, 90, 507, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(satyaImage, 115, 522, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(kumkumImage, 80, 500, Graphics.TOP|Graphics.LEFT);
								thaliStep++;
								frameCount = 1;
								magicFrame = 1;
								break;
							case 5:
								
								
								graphics.drawImage(shriImage, 90, 507, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(satyaImage, 115, 522, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(kumkumImage, 80, 500, Graphics.TOP|Graphics.LEFT);
								break;
							
							}

							try{
							// Stage 2: steps 1 to 4 draw the same small image, so after input it
							// stays still for three frames before book frames 4 to 7 play; step 8
							// replays the cue and step 9 holds bahiFrames[8] at 69, 483. Its own
							// catch keeps a draw failure from ending the frame.
							switch(bahiStep){
							
							case 1:
								
								graphics.drawImage(smallImage, 156, 577, Graphics.TOP|Graphics.LEFT);
								break;
								
							case 2:
								
								graphics.drawImage(smallImage, 156, 577, Graphics.TOP|Graphics.LEFT);
								bahiStep++;
								break;
								
							case 3:
								
								graphics.drawImage(smallImage, 156, 577, Graphics.TOP|Graphics.LEFT);
								bahiStep++;
								break;
								
								
							case 4:
								
								graphics.drawImage(smallImage, 156, 577, Graphics.TOP|Graphics.LEFT);
								bahiStep++;
								break;
								
								
							case 5:
								if (bahiFrames[4] != null) {
									graphics.drawImage(bahiFrames[4], 139, 492,
											Graphics.TOP | Graphics.LEFT);
								}

								bahiStep++;
								break;
							case 6:
								if (bahiFrames[5] != null) {
									graphics.drawImage(bahiFrames[5], 139, 485,
											Graphics.TOP | Graphics.LEFT);
								}

								bahiStep++;
								break;
							case 7:
								if (bahiFrames[6] != null) {
									graphics.drawImage(bahiFrames[6], 138, 479,	Graphics.TOP | Graphics.LEFT);
								}

								bahiStep++;
								break;
							case 8:
								if (bahiFrames[7] != null) {
									graphics.drawImage(bahiFrames[7], 140, 462, Graphics.TOP | Graphics.LEFT);
								}

								bahiStep++;
								frameCount = 1;
								magicFrame = 1;
								
								break;
							case 9:
								
								if (bahiFrames[8] != null) {
									graphics.drawImage(bahiFrames[8], 69, 483, Graphics.TOP | Graphics.LEFT);
								}
								break;
							}
							
							}catch(Exception ex){
								
							}
							
							// Stage 3: steps 1 to 3 draw the plate again with the added images;
							// step 3 replays the cue, and step 4 holds the added images plus paan.
							switch(shreeStep){
							
							case 1:
								
								graphics.drawImage(thaliImage, 105, 580, Graphics.TOP|Graphics.LEFT);
								break;
							case 2:
								
								graphics.drawImage(thaliImage, 105, 580, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(shreeImage, 162, 508, Graphics.TOP|Graphics.LEFT);
								shreeStep++;
								break;
							case 3:
								
								graphics.drawImage(thaliImage, 105, 580, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(shreeImage, 162, 508, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(satiyaImage, 167, 532, Graphics.TOP|Graphics.LEFT);
								shreeStep++;
								frameCount = 1;
								magicFrame = 1; 
								break;
								
								
							case 4:
								
								graphics.drawImage(shreeImage, 162, 508, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(satiyaImage, 167, 532, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(paanImage, 169, 525, Graphics.TOP|Graphics.LEFT);
								break;
							
							}
							
							if(bahiFlowerShown == true){
								graphics.drawImage(flowerPartImage, 145, 565, Graphics.TOP|Graphics.LEFT);
							}
					
						// Stage 4 falling flowers drawn inline, one row of five per step from y 0
						// down to 550. Step 14 disables input and does not advance, so the row
						// stays at y 550; this branch never sets frameCount back, so no further
						// cue follows.
						if(bahiFlowerActive == true){
							try{
							switch(flowerStep){
							
							case 1:
								graphics.drawImage(flowerFrames[1], 56, 0, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 0, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 0, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 0, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 0, Graphics.TOP|Graphics.LEFT);
								flowerStep++;
								break;
							case 2:
								graphics.drawImage(flowerFrames[1], 56, 50, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 50, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 50, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 50, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 50, Graphics.TOP|Graphics.LEFT);
								flowerStep++;
								break;
							case 3:
								graphics.drawImage(flowerFrames[1], 56, 100, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 100, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 100, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 100, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 100, Graphics.TOP|Graphics.LEFT);
								flowerStep++;
								break;
							case 4:
								graphics.drawImage(flowerFrames[1], 56, 140, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 140, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 140, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 140, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 140, Graphics.TOP|Graphics.LEFT);
								flowerStep++;
								break;
							case 5:
								graphics.drawImage(flowerFrames[1], 56, 180, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 180, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 180, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 180, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 180, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 6:
								graphics.drawImage(flowerFrames[1], 56, 230, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 230, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 230, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 230, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 230, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 7:
								graphics.drawImage(flowerFrames[1], 56, 280, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 280, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 280, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 280, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 280, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 8:
								graphics.drawImage(flowerFrames[1], 56, 320, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 320, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 320, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 320, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 320, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 9:
								graphics.drawImage(flowerFrames[1], 56, 360, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 360, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 360, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 360, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 360, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 10:
								
								graphics.drawImage(flowerFrames[1], 56, 430, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 430, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 430, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 430, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 430, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 11:
								graphics.drawImage(flowerFrames[1], 56, 470, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 470, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 470, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 470, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 470, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 12:
								graphics.drawImage(flowerFrames[1], 56, 500, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 500, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 500, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 500, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 500, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 13:
								graphics.drawImage(flowerFrames[1], 56, 530, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 530, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 530, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 530, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 530, Graphics.TOP|Graphics.LEFT);
								
								flowerStep++;
								break;
							case 14:
								graphics.drawImage(flowerFrames[1], 56, 550, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 550, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 550, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 550, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 550, Graphics.TOP|Graphics.LEFT);
								
								touchEnabled = false;
								break;
								
							case 15:
								graphics.drawImage(flowerFrames[1], 56, 550, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 86, 550, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[0], 136, 550, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[1], 166, 550, Graphics.TOP|Graphics.LEFT);
								graphics.drawImage(flowerFrames[2], 186, 550, Graphics.TOP|Graphics.LEFT);
								
								break;
							}
							}catch(Exception ex){}
						}
							
				break;
						
			// Govardhan: the backgrounds alternate every frame, the lightning frames play, and the
			// stage 1 feather, stage 2 garland and stage 3 lamp follow the same wait, input,
			// animate pattern as the other scenes.
			case 4: 
				midlet.playSound(2);
				try{
					if(govToggle== false){
						graphics.drawImage(govBg1Image, 0, 0, Graphics.TOP|Graphics.LEFT);
						govToggle= true;
					}else{
						graphics.drawImage(govBg2Image, 0, 0, Graphics.TOP|Graphics.LEFT);
						govToggle= false;
					}
					
					if (krishnaImage != null) {

						graphics.drawImage(krishnaImage, 0, 0,
								Graphics.TOP | Graphics.LEFT);
					}
					
					
					switch(bijaliStep){
					
					
					
					case 1:
							graphics.drawImage(bijaliFrames[0], 35, 90, 0);
							bijaliStep++;
						break;
					case 2:
						graphics.drawImage(bijaliFrames[1], 28, 40, Graphics.TOP|Graphics.LEFT);
						bijaliStep++;
						break;
					case 3:
						graphics.drawImage(bijaliFrames[2], 199, 71, Graphics.TOP|Graphics.LEFT);
						bijaliStep++;
						break;	
					case 4:
						graphics.drawImage(bijaliFrames[3], 187, 61, Graphics.TOP|Graphics.LEFT);
						bijaliStep++;
					break;
					case 14:
						graphics.drawImage(bijaliFrames[3], 187, 61, Graphics.TOP|Graphics.LEFT);
						bijaliStep= 1;
						break;	
				
					}
					
					// krishnaImage is drawn both before and after the lightning, so this second
					// draw lies over the lightning frames.
					if (krishnaImage != null) {

						graphics.drawImage(krishnaImage, 0, 0,
								Graphics.TOP | Graphics.LEFT);
					}
	
	
					if (kamalImage != null) {
						graphics.drawImage(kamalImage, 95, 598,
								Graphics.TOP | Graphics.LEFT);
					}
					
					if(frameCount == 15){
				    	drawMagicFrame(graphics);
					}
					
					// Feather step 7 replays the cue but leaves input enabled; a tap in the gap
					// before the next cue does nothing, because punkhStep is already 8 and stage
					// is still 1 until the cue's first frame.
					switch(punkhStep){
					
					
					case 1:
						
							graphics.drawImage(punkhImage, 154, 580, Graphics.TOP|Graphics.LEFT);
							break;
					case 2:
							graphics.drawImage(punkhImage, 164, 450, Graphics.TOP|Graphics.LEFT);
							punkhStep++;
							break;
					case 3:
							graphics.drawImage(punkhImage, 164, 400, Graphics.TOP|Graphics.LEFT);
							punkhStep++;
							break;
					case 4:
							graphics.drawImage(punkhImage, 164, 350, Graphics.TOP|Graphics.LEFT);
							punkhStep++;
							break;
					case 5:
							graphics.drawImage(punkhImage, 164, 300, Graphics.TOP|Graphics.LEFT);
							punkhStep++;
							break;
					case 6:
							graphics.drawImage(punkhImage, 164, 250, Graphics.TOP|Graphics.LEFT);
							punkhStep++;
							System.out.println("switch case mai6");
							break;
					case 7:
							graphics.drawImage(punkhImage, 164, 200, Graphics.TOP|Graphics.LEFT);
							frameCount = 1;
							magicFrame = 1;
							punkhStep++;
							
							break;
					case 8:
						
							graphics.drawImage(punkhImage, 178, 150, Graphics.TOP|Graphics.LEFT);
							break;
					}
	
	
					// Same garland sequence as the Laxmi scene, with its last two frames placed
					// further right.
					switch(malaStep){
					case 1:
						graphics.drawImage(malaFrames[0], 160, 588, Graphics.TOP|Graphics.LEFT);
						break;
					case 2:
						
						graphics.drawImage(malaFrames[1], 164, 537, Graphics.TOP|Graphics.LEFT);
						malaStep++;
						
						break;
					case 3:
						graphics.drawImage(malaFrames[2], 172, 470, Graphics.TOP|Graphics.LEFT);
						malaStep++;
						break;
						
					case 4:
						graphics.drawImage(malaFrames[3], 163, 337, Graphics.TOP|Graphics.LEFT);
						malaStep++;
						break;
					case 5:
						graphics.drawImage(malaFrames[4], 151, 246, Graphics.TOP|Graphics.LEFT);
						malaStep++;
						break;
					case 6:
						
						graphics.drawImage(malaFrames[4], 151, 162, Graphics.TOP|Graphics.LEFT);
						malaStep++;
						
						break;
					case 7:
						
						graphics.drawImage(malaFrames[5], 154, 197, Graphics.TOP|Graphics.LEFT);
						frameCount = 1;
						magicFrame = 1;
						malaStep++;
						touchEnabled = false;
						
						break;
					case 8:
						
						graphics.drawImage(malaFrames[6], 148, 228, Graphics.TOP|Graphics.LEFT);
						break;
					}

					// Stage 3 is the last Govardhan stage, so both lamp draws check for it.
					if (stage == 3) {
						if (deepakVisible) {
							drawDeepakTrail(graphics);
						}
					}

					if (stage == 3) {
						if (artiCounter == 1)
							drawDeepak(graphics);
					}

				} catch (Exception ignored) {
					
				}
				
				break;
			
			// Menu: background, back button and border, then the text image at textY, clipped so
			// it starts no higher than y 105.
			case 5 :
				
				
				graphics.drawImage(menuBgImage, 0, 0, Graphics.TOP|Graphics.LEFT);
				graphics.drawImage(backImage, 300, 575, Graphics.TOP|Graphics.LEFT);
				graphics.drawImage(borderImage, 0, 0, Graphics.TOP|Graphics.LEFT);
				
				graphics.setClip(0, 105, screenWidth , screenHeight-20);
				graphics.drawImage(menuTextImage, 0, textY, Graphics.TOP|Graphics.LEFT);
				graphics.setClip(2, 270, screenWidth-6 , 50);
				
				break;
				
			
			
			}
			
			// The border and back button are drawn after every scene so they sit on top; the back
			// button lies inside the area pointerPressed treats as returning to the menu form.
			graphics.drawImage(frameBorderImage, 0, 0, Graphics.TOP|Graphics.LEFT);
			
			graphics.setColor(0x0000);
		    graphics.setFont(font);
		    
		    graphics.drawImage(backImage, 305, 585, Graphics.TOP|Graphics.LEFT);
			
			
		
		}catch (Exception ex) {
           
            // The alert has no timeout, so it stays until the user dismisses it, and it replaces
            // this canvas on the midlet's display.
            Alert a = new Alert("Alert ", "Error : " + ex, null, null);
            	a.setTimeout(Alert.FOREVER);
             	midlet.display.setCurrent(a);
            
        }
		

	}
	
/**
 * Draws the aarti image at the next of the 27 trail points per call, then keeps it at 145, 528
 * once trailIndex reaches the array length. Example: on the 12th call trailIndex is 11 and the
 * image is drawn at 138, 428, the top of the loop.
 */
private void drawAartiTrail(Graphics graphics) {
		
		try {
			
			if (trailIndex < aartiXs.length) {

				
				graphics.drawImage(aartiImage, aartiXs[trailIndex], aartiYs[trailIndex],
						Graphics.TOP | Graphics.LEFT);

				trailIndex++;
			} else {
				
				graphics.drawImage(aartiImage, 145, 528, Graphics.TOP | Graphics.LEFT);

			}
			
		}catch(Exception Ex){}
		
	}
	/**
	 * Yam flower shower: each call draws the flowers a little lower and advances flowerStep, one
	 * row of five in steps 1 to 4 and two rows from step 5. Step 14 replays the cue and disables
	 * input; step 15 holds two rows near the bottom at y 500 and 525.
	 */
	private void drawFlowerShower(Graphics graphics){
		
		try{
			
		switch(flowerStep){
		
		case 1:
			graphics.drawImage(flowerFrames[1], 56, 0, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 0, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 0, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 0, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 0, Graphics.TOP|Graphics.LEFT);
			flowerStep++;
			break;
		case 2:
			graphics.drawImage(flowerFrames[1], 56, 40, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 40, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 40, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 40, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 40, Graphics.TOP|Graphics.LEFT);
			flowerStep++;
			break;
		case 3:
			graphics.drawImage(flowerFrames[1], 56, 80, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 80, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 80, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 80, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 80, Graphics.TOP|Graphics.LEFT);
			flowerStep++;
			break;
		case 4:
			graphics.drawImage(flowerFrames[1], 56, 110, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 110, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 110, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 110, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 110, Graphics.TOP|Graphics.LEFT);
			flowerStep++;
			break;
		case 5:
			graphics.drawImage(flowerFrames[1], 56, 150, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 150, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 150, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 150, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 150, Graphics.TOP|Graphics.LEFT);
			
			
			graphics.drawImage(flowerFrames[1], 56, 160, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 160, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 160, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 160, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 160, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 6:
			graphics.drawImage(flowerFrames[1], 56, 180, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 180, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 180, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 180, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 180, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 220, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 220, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 220, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 220, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 220, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 7:
			graphics.drawImage(flowerFrames[1], 56, 210, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 210, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 210, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 210, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 210, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 260, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 260, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 260, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 260, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 260, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 8:
			graphics.drawImage(flowerFrames[1], 56, 260, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 260, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 260, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 260, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 260, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 300, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 300, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 300, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 300, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 300, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 9:
			graphics.drawImage(flowerFrames[1], 56, 310, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 310, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 310, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 310, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 310, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 330, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 330, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 330, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 330, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 330, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 10:
			
			graphics.drawImage(flowerFrames[1], 56, 350, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 350, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 350, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 350, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 350, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 370, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 370, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 370, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 370, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 370, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 11:
			graphics.drawImage(flowerFrames[1], 56, 400, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 400, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 400, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 400, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 400, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 410, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 410, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 410, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 410, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 410, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 12:
			graphics.drawImage(flowerFrames[1], 56, 450, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 450, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 450, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 450, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 450, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 480, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 480, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 480, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 480, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 480, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 13:
			graphics.drawImage(flowerFrames[1], 56, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 500, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 500, Graphics.TOP|Graphics.LEFT);
			
			flowerStep++;
			break;
		case 14:
			graphics.drawImage(flowerFrames[1], 56, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 500, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 520, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 520, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 520, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 520, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 520, Graphics.TOP|Graphics.LEFT);
			
			frameCount = 1;
			magicFrame = 1;
			flowerStep++;
			touchEnabled = false;
			
			break;
		case 15:
			graphics.drawImage(flowerFrames[1], 56, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 500, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 500, Graphics.TOP|Graphics.LEFT);
			
			graphics.drawImage(flowerFrames[1], 56, 525, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 86, 525, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[0], 136, 525, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[1], 166, 525, Graphics.TOP|Graphics.LEFT);
			graphics.drawImage(flowerFrames[2], 186, 525, Graphics.TOP|Graphics.LEFT);
			
			
			break;
		}
		}catch(Exception Ex){}
		
	}
	
	
	/**
	 * Draws the lamp at its rest spot 150, 558, where drawDeepakTrail also leaves it.
	 */
	private void drawDeepak(Graphics graphics){
		graphics.drawImage(deepakImage, 150, 558, Graphics.TOP|Graphics.LEFT);
		System.out.println("draw diya place mai");
		
	}
	/**
	 * Works like drawAartiTrail but with the lamp image and the deepXs and deepYs points, ending
	 * at 150, 558. It advances the same trailIndex, which resetState clears for each show.
	 */
	private void drawDeepakTrail(Graphics graphics) {
		
		try {
			
			if (trailIndex < deepXs.length) {

				
				graphics.drawImage(deepakImage, deepXs[trailIndex], deepYs[trailIndex],
						Graphics.TOP | Graphics.LEFT);

				trailIndex++;
			} else {
				
				graphics.drawImage(deepakImage, 150, 558, Graphics.TOP | Graphics.LEFT);

			}
			
		}catch(Exception Ex){}
		
	}
	
/**
 * Dhanvantari flower rain: three flowers per step from y 0 down to 480; step 14 replays the cue
 * and disables input, and step 15 holds them near y 515.
 */
private void drawFlowerRain(Graphics graphics){
    	
    	try{
		switch(flowerStep){
    
    	
    	case 1:
    		graphics.drawImage(flowerFrames[1], 106, 0, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 0, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 0, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 2:
    		graphics.drawImage(flowerFrames[1], 106, 50, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 50, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 50, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 3:
    		graphics.drawImage(flowerFrames[1], 106, 90, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 90, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 90, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 4:
    		graphics.drawImage(flowerFrames[1], 106, 140, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 140, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 140, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 5:
    		graphics.drawImage(flowerFrames[1], 106, 170, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 170, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 170, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 6:
    		graphics.drawImage(flowerFrames[1], 106, 220, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 220, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 220, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	
    	case 7:
    		graphics.drawImage(flowerFrames[1], 106, 260, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 260, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 260, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 8:
    		graphics.drawImage(flowerFrames[1], 106, 290, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 290, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 290, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 9:
    		graphics.drawImage(flowerFrames[1], 106, 320, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 320, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 320, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 10:
    		graphics.drawImage(flowerFrames[1], 106, 360, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 360, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 360, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 11:
    		graphics.drawImage(flowerFrames[1], 106, 390, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 390, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 390, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 12:
    		graphics.drawImage(flowerFrames[1], 106, 420, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 420, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 420, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 13:
    		graphics.drawImage(flowerFrames[1], 106, 450, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 450, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 450, Graphics.TOP|Graphics.LEFT);
    		flowerStep++;
    		break;
    	case 14:
    		graphics.drawImage(flowerFrames[1], 106, 480, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 480, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 480, Graphics.TOP|Graphics.LEFT);
    		frameCount = 1;
    		magicFrame = 1;
    		flowerStep++;
    		touchEnabled = false;
    		
    		break;
    	case 15:
    		graphics.drawImage(flowerFrames[1], 106, 515, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[2], 136, 515, Graphics.TOP|Graphics.LEFT);
    		graphics.drawImage(flowerFrames[0], 176, 517, Graphics.TOP|Graphics.LEFT);
    		
    		break;
    		
    	}
    	}catch(Exception Ex){}
	}
	

	/**
	 * Loop body of the thread started by showNotify. While running, each pass raises frameCount
	 * toward 15, waits up to 100 ms, rotates the ticker text and requests a repaint; while not
	 * running it parks in wait() until showNotify calls notify. Exceptions from the waits are
	 * dropped, and any other exception ends the loop.
	 */
	public final void run() {

		try {
			Thread cThread = Thread.currentThread();
			while (cThread == loopThread) {
				if (running) {
					if(frameCount < 15){
						frameCount++;
					}
					
					try {
				           synchronized (this) {
				               // wait rather than sleep, so showNotify's notify can cut a tick
				               // short.
				               wait(100); 
				           }
				       } catch (Exception ignored) {
				    	   
				       }
					// rotate the scroll text by one character
					if (scrollText.length() > 1) {
						char temp = scrollText.charAt(0);
		                scrollText.deleteCharAt(0);
		                scrollText.append(temp);
					}
	       
					// Only requests a paint; paint itself advances the scene counters.
					this.repaint();
				} else {
					try {
			           synchronized (this) {
			               // Checked again under the lock, so a notify sent since the check
			               // above is not missed.
			               if (!running) {
			                   wait();
			               }
			           }
			       } catch (Exception ignored) {
			    	   
			       }
					
					
				}
				
				
			}
		} catch (Exception Ex) {
			Ex.printStackTrace();
			System.out.println("error in run : " + Ex);
		}

	}

    
    /* menu */
    
    public final void pointerDragged(int x, int y) {
		
		// Only drags inside the text band scroll it, and only in steps of 10 px each way.
		// lastTouchY follows the drag, so the direction is measured against the event before.
		if (y > 65 && y < 615) {
			
			// A larger y than the last event moves the text image 10 px down the screen, a smaller
			// y moves it 10 px up, and an equal y leaves it alone.
			if (y > lastTouchY) {
				System.out.println("up");
				if (textY < 70) {
					textY += 10;
				}
				
			} else {
					if (y < lastTouchY) {
					
						if (textY > -1500) {
							textY -= 10;
						}
							System.out.println("down");
						}		
				}
			lastTouchY = y;
				
		}
    	
    	
    	
    }
	
    /**
     * A press stores lastTouchY for the next drag, and while touchEnabled is set a press inside
     * the target acts on the current scene's stage. Unlike the key paths, a tap never clears
     * touchEnabled, so further taps before the animation ends can push a step ahead by one.
     */
    public final void pointerPressed(int x, int y) {
    	
    	
    	lastTouchY = y;
        
        System.out.println("touch ki value pressed mai"+touchEnabled);
        
        if(touchEnabled == true){
        	System.out.println("touch ki value loop mai"+touchEnabled);
        	// The target, x 140 to 230 and y 555 to 640, covers the spot where the cue frames are
        	// drawn, around 164 to 169, 568 to 578.
        	if(x >= 140 && x <= 230 &&y>= 555&& y<=640){

        		if(pujaType == 2){
        			
        			// Each condition is tested in turn, so one tap can reach several counters; the
        			// caps and stage checks keep only the current stage's step moving. Example: in
        			// stage 2 pattaStep is already 7, so only malaStep rises.
        			if(pattaStep < 6){
        				pattaStep++;
        			}
        			if(stage == 2){
        				if(malaStep < 6){
        					malaStep++;
        				}
        			}
        			if(stage == 3){
        				sonaStep++;
        			}
        			tapCount++;
        			
        			if(stage == 4){
        				aartiActive = true;
        				artiCounter++;
        			}
        			
        		}else{
        			// Yam: stage 1 swaps the still flower for the shower, stage 2 hides the rest
        			// lamp and starts the trail.
        			if(pujaType == 1){
            			
            			if(stage == 1){
            				flowerVisible = false; 
            				showFlowers = true; 
            			}
            			if(stage == 2){
            				artiCounter++;
            				deepakVisible = true;
            			}
            			
            			
            		}else{
            			if(pujaType == 4){
                			
                			if(punkhStep < 6){
                				punkhStep++;
                			}
                			if(stage == 2){
                				if(malaStep < 6){
                					malaStep++;
                				}
                			}
                			if(stage == 3){
                				artiCounter++;
                				deepakVisible = true;
                			}
                			
                			
                		}else{
                			// thaliStep below 3 is tested in every stage, but after stage 1 it is
                			// 5, so only the stage's own counter moves.
                			if(pujaType == 3){
                    			
                    			if(thaliStep < 3){
                    				thaliStep++;
                    			}
                    			if(stage == 2){
                    				if(bahiStep < 3){
                    					bahiStep++;
                    				}
                    			}
                    			if(stage == 3){
                    				if(shreeStep < 3){
                    					shreeStep++;
                    				}
                    			}
                    			
                    			if(stage == 4){
                    				bahiFlowerShown = false;
                    				bahiFlowerActive = true;
                    			}
                    			
                    		}else{
                    			// dhanLowStep below 6 is tested in every stage; from stage 2 on it
                    			// is 10, so only the later checks matter.
                    			if(pujaType == 0){
                        			
                        			if(dhanLowStep < 6){
                        				dhanLowStep++;
                        			}
                        			if(stage == 2){
                        				if(bellStep < 10){
                        					bellStep++;
                        				}
                        			}
                        			
                        			
                        			
                        			if(stage == 3){
                        				dhanFlowerShown = false;
                        				dhanFlowerActive = true;
                        			}
                        			
                        			if(stage == 4){
                        				artiCounter++;
                        				deepakVisible = true;
                        			}
                        			
                        			
                        		}
                        	
                        	}
                		}
            		}
        			
        			
        		}
        		
        	
        		
        	}
        }
        // The back area is checked regardless of touchEnabled, so a press there always shows
        // menuForm.
        if(x >= 300 && x <= 360 &&y>= 570&& y<=640){

        	midlet.display.setCurrent(midlet.menuForm);

        }
  
    }
       
    
    
    /**
     * Handles keys for every scene: the right soft key shows the menu form, up and down scroll the
     * menu text by 20, and FIRE, key 5 or the left soft key act like a tap on the target while
     * touchEnabled is set. Exceptions are dropped.
     */
    public final void keyPressed(int keyCode) {
        
    	try{
    	
    	// -7: right soft key returns to the menu
    	if (keyCode == -7) {
    		 System.gc();
    		 midlet.display.setCurrent(midlet.menuForm);

            }
    	
    	// -1 / -2: up / down keys scroll the menu text
    	if(keyCode == -1 ){

        	if(textY < 70){
        		textY+=20;
        	}
        }
        if(keyCode == -2){

        	if(textY > -1500){
        		textY-=20;
        	}
        }
    	
    	// A key can match both this FIRE switch and the raw-code switch below. When 5 is mapped to
    	// FIRE, only the first block runs, so every scene moves on once.
    	int key= getGameAction(keyCode);
        	
        	switch(key){
        	case Canvas.FIRE : 
        							// Same scene actions as a tap, except that in the Laxmi scene
        							// the press also clears touchEnabled, allowing one press per
        							// cue.
        							if(touchEnabled == true){
        								
        								if(pujaType == 2){
        		        			
        		        			if(pattaStep < 6){
        		        				pattaStep++;
        		        			}
        		        			if(stage == 2){
        		        				if(malaStep < 6){
        		        					malaStep++;
        		        				}
        		        			}
        		        			if(stage == 3){
        		        				sonaStep++;
        		        			}
        		        			tapCount++;
        		        			touchEnabled = false;
        		        			
        		        			if(stage == 4){
        		        				aartiActive = true;
        		        				artiCounter++;
        		        			}
        		        			
        		        		}else{
        		        			if(pujaType == 1){
        		            			
        		            			if(stage == 1){
        		            				flowerVisible = false; 
        		            				showFlowers = true; 
        		            			}
        		            			if(stage == 2){
        		            				artiCounter++;
        		            				deepakVisible = true;
        		            			}
        		            			
        		            			
        		            		}else{
        		            			if(pujaType == 4){
        		                			
        		                			if(punkhStep < 6){
        		                				punkhStep++;
        		                			}
        		                			if(stage == 2){
        		                				if(malaStep < 6){
        		                					malaStep++;
        		                				}
        		                			}
        		                			if(stage == 3){
        		                				artiCounter++;
        		                				deepakVisible = true;
        		                			}
        		                			
        		                			
        		                		}else{
        		                			if(pujaType == 3){
        		                    			
        		                    			if(thaliStep < 3){
        		                    				thaliStep++;
        		                    			}
        		                    			if(stage == 2){
        		                    				if(bahiStep < 3){
        		                    					bahiStep++;
        		                    				}
        		                    			}
        		                    			if(stage == 3){
        		                    				if(shreeStep < 3){
        		                    					shreeStep++;
        		                    				}
        		                    			}
        		                    			
        		                    			if(stage == 4){
        		                    				bahiFlowerShown = false;
        		                    				bahiFlowerActive = true;
        		                    			}
        		                    			
        		                    		}else{
        		                    			if(pujaType == 0){
        		                        			
        		                        			if(dhanLowStep < 6){
        		                        				dhanLowStep++;
        		                        			}
        		                        			if(stage == 2){
        		                        				if(bellStep < 10){
        		                        					bellStep++;
        		                        				}
        		                        			}
        		                        			
        		                        			
        		                        			
        		                        			if(stage == 3){
        		                        				dhanFlowerShown = false;
        		                        				dhanFlowerActive = true;
        		                        			}
        		                        			
        		                        			if(stage == 4){
        		                        				artiCounter++;
        		                        				deepakVisible = true;
        		                        			}
        		                        			
        		                        			
        		                        		}
        		                        	
        		                        	}
        		                		}
        		            		}
        		        			
        		        			
        		        		}
                	}
					
                	break;
        	}
        	
        	
        	switch(keyCode){
           
        	case Canvas.KEY_NUM5:
        	case -6: // left soft key
        			
        			if(touchEnabled == true && key != Canvas.FIRE){
        			
        			if(pujaType == 2){
        		
        			if(pattaStep < 6){
        				pattaStep++;
        			}
        			if(stage == 2){
        				if(malaStep < 6){
        					malaStep++;
        				}
        			}
        			if(stage == 3){
        				sonaStep++;
        			}
        			tapCount++;
        			// As in the FIRE block, only the Laxmi branch clears touchEnabled here; the
        			// other scenes keep accepting presses until their animation's end frame clears
        			// it.
        			touchEnabled = false;
        			
        			if(stage == 4){
        				aartiActive = true;
        				artiCounter++;
        			}
        			
        		}
			else{
        			if(pujaType == 1){
            			
            			if(stage == 1){
            				flowerVisible = false; 
            				showFlowers = true; 
            			}
            			
            			if(stage == 2){
            				artiCounter++;
            				deepakVisible = true;
            			}
            			
            			
            		}else{
            			if(pujaType == 4){
                			
                			if(punkhStep < 6){
                				punkhStep++;
                			}
                			if(stage == 2){
                				if(malaStep < 6){
                					malaStep++;
                				}
                			}
                			if(stage == 3){
                				artiCounter++;
                				deepakVisible = true;
                			}
                			
                			
                		}else{
                			if(pujaType == 3){
                    			
                    			if(thaliStep < 3){
                    				thaliStep++;
                    			}
                    			if(stage == 2){
                    				if(bahiStep < 3){
                    					bahiStep++;
                    				}
                    			}
                    			if(stage == 3){
                    				if(shreeStep < 3){
                    					shreeStep++;
                    				}
                    			}
                    			
                    			if(stage == 4){
                    				bahiFlowerShown = false;
                    				bahiFlowerActive = true;
                    			}
                    			
                    		}else{
                    			if(pujaType == 0){
                        			
                        			if(dhanLowStep < 6){
                        				dhanLowStep++;
                        			}
                        			if(stage == 2){
                        				if(bellStep < 10){
                        					bellStep++;
                        				}
                        			}
                        			
                        			
                        			
                        			if(stage == 3){
                        				dhanFlowerShown = false;
                        				dhanFlowerActive = true;
                        			}
                        			
                        			if(stage == 4){
                        				artiCounter++;
                        				deepakVisible = true;
                        			}
                        			
                        			
                        		}
                        	
                        	}
                		}
            		}
        			
        			
        		}
        		
        	}
        		break;
        			
        	}
        	
        	
        	
        	
    	}catch(Exception ignored){
    		
    	}
    	
    	}
}
