/*
 * Singleton loading screen. paintContent draws a solid background with the title and reel images
 * on its first three paints only, and paintOverlay draws the film image cut to a width of progress
 * percent. updateState raises progress by 15 per tick but holds it at 80 until finishProgress sets
 * it to 100; the loader threads call finishProgress once their next screen is ready.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends TouchScreen {

    private int progress;

    private static SplashScreen instance;

    private Image progressImage;

	private int drawCount =0;
    public static SplashScreen getInstance() {
        if (instance == null) {
            instance = new SplashScreen();
        }
        return instance;
    }

    protected SplashScreen() {
    	
        // reset also brings drawCount back to 0, so a reused instance repaints its full background
        // again.
        reset();
        this.progress = 0;
        try {
			progressImage = GameUtil.loadImage("waiting/film");

			reelImage = GameUtil.loadImage("waiting/cuonfilm");

			titleImage = GameUtil.loadImage("title");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    private Image reelImage;

    public Image titleImage;

    public final void reset() {      
    	
        drawCount =0;
        this.progress = 0;
    }

    protected final void paintContent(Graphics g) {
    	// drawCount values 0, 1 and 2 pass this test, so the background and images are drawn on
    	// three paints only.
    	if(drawCount<=2){
    		
	    	System.out.println("kakakakakkkkkkkkkkkkkk");
	    	
	        g.setColor(0x1f31dd);
	        g.fillRect(0, 0, screenWidth, screenHeight);
	
	         g.drawImage(titleImage, (screenWidth - titleImage.getWidth()) /2+10 ,(screenHeight - titleImage.getHeight()) /2-20, 0);
	
	        
	        //ve cuon film
	
	        g.drawImage(reelImage, (screenWidth - progressImage.getWidth()) /2-reelImage.getWidth()+6, (screenHeight - titleImage.getHeight()) /2-17 +titleImage.getHeight(), 0);
    	drawCount++;
    	}
    }

    /**
     * The visible slice is progress * width / 100 pixels wide; for a 200-pixel film image at
     * progress 80 it is 160.
     */
    protected final void paintOverlay(Graphics g) {

        	//thanh progres
            GameUtil.drawRegion(g, progressImage,0 , 0, 
                    this.progress * progressImage.getWidth() / 100, 
                    progressImage.getHeight(), (screenWidth - progressImage.getWidth()) /2 + 5,
                    (screenHeight - titleImage.getHeight()) /2 -10 + titleImage.getHeight(),0 );
    
    }

    protected final void updateState() {

        // The sequence runs 15, 30, 45, 60, 75, then 90, which is clamped to 80; every later tick
        // gives 95, which drops back to 80. Once at 100 it gives 115, which is capped at 100.
        progress += 15;
        
        // hold at 80 until the load completes
        if(progress>=80 && progress<100) progress=80;

        if (progress >= 100) {
        	progress=100;
        }
    }

    /**
     * The argument is ignored: progress always jumps to 100.
     */
    public final void finishProgress(int value) {
        progress = 100;
    }

}
