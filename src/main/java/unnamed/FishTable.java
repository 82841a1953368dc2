/*
 * Holds per-species data for fish ids 0 to 35 in parallel arrays and builds groups of creature
 * agents from it. Class load reads the unlock flags from the "UnlockedFishes" record, or writes an
 * all-false record when none exists, and copies the screen size from GameUtil. createFish loads
 * the sprite sheet for an id and picks the agent class, frame tables, hunt flag and swim width by
 * id. It then applies price, size, frames and the home and flee areas to every member.
 * subtractRect splits a rectangle that overhangs bounds horizontally into pieces that wrap around
 * to the other side.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import com.mg.fishphoto2.main.GameCanvas;

public final class FishTable implements LayoutTable {
	//======================== start layout table constants
	public static boolean[ ] itemActive;
	/**
	 * One flag per fish id, stored by saveUnlocks and read by loadUnlocks as 36 booleans in index
	 * order.
	 */
	public static boolean[ ] fishUnlocked=new boolean[36];
	public static int screenWidth;
	public static int screenHeight;
	public static MapTile[ ] tiles;
	public static int tileCount;
	public static CreatureAgent[ ] activeFish;
	public static int activeCount;
	public static CreatureAgent[ ] spareFish;

	static{

		if(!Fish.recordExists("UnlockedFishes")){
			for(int i=0;i<fishUnlocked.length;i++){
				fishUnlocked[i]=false;
			}
			saveUnlocks();
		}else{
			loadUnlocks();
		}

		// These are primitive copies taken once at class load, so later changes to GameUtil's
		// values are not seen here.
		screenWidth=GameUtil.screenWidth;
		screenHeight=GameUtil.screenHeight;
	}

	// fish types that swim as a leader followed by the rest of the group
	public final static boolean[ ] groupedFish=new boolean[36];
    static {
        groupedFish[2] = true;
        groupedFish[3] = true;
        groupedFish[4] = true;
        groupedFish[5] = true;
        groupedFish[7] = true;
        groupedFish[12] = true;
        groupedFish[21] = true;
        groupedFish[24] = true;
    }

	/**
	 * Indexed by fish id and passed as the frame count to agent constructors; for example, id 0
	 * uses 6 frames.
	 */
	public final static int[ ] frameCounts={6,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,5,5,5,3,3,4,3,3,5,3,3,3,3,3,3,3,3,3,3};
	public final static int[ ] fishPrices={200,230,50,90,80,65,220,55,170,160,110,140,60,150,100,120,210,190,200,130,180,
			75,150,240,70,150,250,270,290,310,330,350,370,390,410,430};

	/**
	 * Indexed by fish id and applied to each agent through setSize in createFish.
	 */
	private static int[ ] fishSizes={50,30,15,35,35,15,30,35,10,30,10,30,15,10,30,10,10,60,60,60,35,35,60,15,
			15,50,51,54,57,60,63,66,69,72,75,80};
	/**
	 * Index 0 keeps the default 0 and index 1 is set to 25.
	 */
	public final static int[] spawnLimits=new int[2];
	static{
		spawnLimits[1]=25;
	}
	//======================== start layout table methods
	public static void initUnlocks() {
		// Repeats the class-load logic, so calling it reloads the flags or recreates the record.
		if (!Fish.recordExists("UnlockedFishes")) {
			for (int i = 0; i < fishUnlocked.length; i++) {
				fishUnlocked[i] = false;
			}
			saveUnlocks();
		} else {
			loadUnlocks();
		}
	}
	private static void loadUnlocks(){
		// The record must hold at least 36 bytes; if it is shorter, readBoolean throws
		// EOFException, which is caught here, and the flags not yet read keep their earlier
		// values.
		ByteArrayInputStream bais=new ByteArrayInputStream(Fish.readRecord("UnlockedFishes"));
		DataInputStream dis=new DataInputStream(bais);
		try{
			for(int i=0;i<fishUnlocked.length;i++){
				fishUnlocked[i]=dis.readBoolean();
			}
			bais.close();
			dis.close();

		}catch(IOException ioe){ioe.printStackTrace();}
	}
	public static void saveUnlocks(){
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		DataOutputStream dos=new DataOutputStream(baos);
		try{
			for(int i=0;i<fishUnlocked.length;i++){
				// Each boolean takes one byte, so the record is exactly 36 bytes long.
				dos.writeBoolean(fishUnlocked[i]);
			}
			baos.flush();
			dos.flush();
			byte[] records= baos.toByteArray();
			dos.close();
			baos.close();
			Fish.writeRecord("UnlockedFishes",records,0,records.length);
		}catch(IOException ioe){ioe.printStackTrace();}
	}
	//------------------------------------------------------------------------
	protected FishTable(){
	}

    /**
     * Builds a group of fish of the given type, with their sprite,
     * animation frames and swimming areas set up.
     **/
	public static CreatureAgent[ ] createFish(int fishID, int count, GameCanvas listener){
		// count must be at least 1, because group[0] is read further down.
		CreatureAgent[ ] group=new CreatureAgent[count];
		// Default animation tables, one row of frame indices per animation; ids 0, 17, 18, 19, 22
		// and 25 replace them below.
		int[][] frames={{0},{0,0,0,0,0,1,1,1,1,1},{2,2,2,2,2,0,0},{0,1},{2,0,0},{0,0,0,0,1,1,1,1}};
		Image sheetImage =null;
		try{
			// If loading fails, the message is printed and sheetImage stays null, so width and
			// height remain 0.
			sheetImage = ImageLoader.load("/graphics/fish/"+fishID+".png");
		}catch(Exception e){System.out.println( "null roi");}

		int width=0;
		int height=0;

		if(sheetImage!=null){
			// The sheet holds three frames side by side, so one frame is a third of the image
			// width.
			width=sheetImage.getWidth()/3;
			height=sheetImage.getHeight();
		}

		CreatureGroup creatureGroup=new CreatureGroup();
		// The stage grows with the group size; for example, count 5 with width 20 gives (5/2+1)*20
		// = 60.
		creatureGroup.setStageX((count/2+1)*width);
		creatureGroup.setStageY((count/4+1)*height);

		int areaWidth=10;
		boolean canHunt=false;

		// Only ids 0, 19 and 25 create their agents here; every other id leaves group empty for
		// the generic path below. An id outside 0 to 35 reaches default but then fails when
		// groupedFish is indexed.
		switch(fishID){
			case 0:
				areaWidth =50;
				frames=new int[][]{
						{0},
						{1,1,1,1,1,1,1,2,2,2,2,2,2,2,0,0,0,0,0,0,0,0,0,0},
						{3,3,3,3,3,0,0},
						{1,1,1,1,1,2,2,2,2,2,0,0,0,0,0},
						{3,0,0},
						{0,0,0,1,1,1,2,2,2},
						{3,4,4,4,4,5,5,5}
				};
				for(int i=0;i<count;i++){
					// Fish 0 uses 6 frames from frameCounts.
					group[i]=new TimedFishBonus(sheetImage, 0, 0, frameCounts[fishID]);
					((TimedFishBonus)group[i]).setListener(listener);

				}
				break;
			case 1: areaWidth =20;break;
			case 2: areaWidth =10;break;
			case 3: areaWidth =20;break;
			// Case 4 falls through into case 24, so fish 4 gets canHunt and also an areaWidth of
			// 10.
			case 4: canHunt=true;
			case 24: areaWidth =10;break;
			case 5: areaWidth =10;break;
			case 6: areaWidth =20;break;
			case 7: areaWidth =10;break;
			case 8: areaWidth =20;break;
			case 9: areaWidth =10;break;
			case 10: canHunt=true;areaWidth =20;break;
			case 11: areaWidth =20;break;
			case 12: areaWidth =10;break;
			case 13: areaWidth =20;break;
			case 14: areaWidth =20;break;
			case 15: areaWidth =10;break;
			case 16: areaWidth =20;break;
			case 17: canHunt=true;areaWidth =20;
				frames=new int[][]{
						{0},
						{0,0,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,2,2,2,2,2,2},
						{3,3,3,3,3,4,4,4,4,0,0},
						{0,1,2},
						{3,4,0,0},
						{0,0,0,0,1,1,1,1,2,2,2,2,2}
				};
				break;
			case 18: areaWidth =10;
				frames=new int[][]{
						{0},
						{0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,2,2,2,2,2,2},
						{3,3,3,3,3,4,4,4,4,0,0},
						{0,0,0,1,1,1,2,2,2},
						{3,4,0,0},
						{0,0,0,0,1,1,1,1,2,2,2,2,2}
				};
				break;
			case 19:
				areaWidth =30;
				frames=new int[][]{
						{0},
						{1,1,1,1,1,1,2,2,2,2,2,2,0,0,0,0,0,0,0,0,0,0,0},
						{3,3,3,3,3,4,4,4,4,0,0},
						{1,1,1,1,2,2,2,2,0,0,0,0,0},
						{3,4,0,0},
						{0,0,1,1,2,2,2}
				};
				for(int i=0;i<count;i++){
					group[i]=new WanderingSprite(sheetImage, 0, 0, frameCounts[fishID]);

				}
				break;
			case 20: areaWidth =20;break;
			case 21: areaWidth =20;break;
			case 22: areaWidth =10;
				frames=new int[][]{
						{0},
						{2,2,2,1,1,1,0,0,0,0,0,0,1,1,1},
						{3,3,3,3,3,0,0},
						{2,1,0,1},
						{3,0,0},
						{0,0,0,0,1,1,1,1,2,2,2,2}
				};
				break;
			case 23: areaWidth =20;break;
			case 25: areaWidth =40;

				frames=new int[][]{
						{0},
						{0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1},
						{2,2,2,2,2,0,0},
						{0,1},
						{2,0,0},
						{0,0,0,0,1,1,1,1},
						{2,2,3,3,4,4,4}
				};
				for(int i=0;i<count;i++){
					group[i]=new TimedFishBonusAlt(sheetImage, 0, 0, frameCounts[fishID]);
					((TimedFishBonusAlt)group[i]).setListener(listener);

				}
				break;
			case 26: areaWidth =20;break;
			case 27: areaWidth =30;break;
			case 28: areaWidth =30;break;
			case 29: areaWidth =30;break;
			case 30: areaWidth =30;break;
			case 31: areaWidth =30;break;
			case 32: areaWidth =30;break;
			case 33: areaWidth =30;break;
			case 34: areaWidth =30;break;
			case 35: areaWidth =30;break;
			default:
				break;
		}

		// A null first slot means no special class was chosen in the switch.
		if(group[0]==null){
			if(groupedFish[fishID]){
				// The leader always uses 3 frames, while followers use frameCounts. For example,
				// fish 2 with count 4 gives one leader and 3 FollowerFish sharing creatureGroup.
				group[0]=new CreatureAgent(sheetImage, 0, 0,3);
				group[0].setAttached(true);
				group[0].setGroup(creatureGroup);
				for(int i=1;i<count;i++){
					group[i]=new FollowerFish(sheetImage, 0, 0, frameCounts[fishID]);
					group[i].setGroup(creatureGroup);
				}
				// The group receives the same array that is returned, so both refer to the same
				// agents.
				creatureGroup.setCreatures(group);
			}else{
				for(int i=0;i<count;i++){
					group[i]=new CreatureAgent(sheetImage, 0, 0,frameCounts[fishID]);
				}
			}
		}

		// All members get the same frames array object, along with the shared price, size and hunt
		// flag for the id.
		for(int i=0;i<count;i++){
			group[i].setFishId(fishID);
			group[i].setPrice(fishPrices[fishID]);
			group[i].setSize(fishSizes[fishID]);
			group[i].setCanHunt(canHunt);
			group[i].setDepth(0);
			group[i].setFrames(frames);
			group[i].setLooping(true);
			group[i].resetX(0);
			group[i].resetY(0);

			/** area for swims */
			group[i].setHomeSize(areaWidth, areaWidth / 2);
			// Worked values: width 30 gives a flee area of 70 by 25, width 20 gives 60 by 30, and
			// width 10 gives 50 by 25.
			if (areaWidth >= 30) {
				group[i].setFleeSize(areaWidth + 40, (areaWidth + 20) / 2);
			} else if (areaWidth >= 20) {
				group[i].setFleeSize(areaWidth *3, (areaWidth *3) /  2);
			} else {
				group[i].setFleeSize(areaWidth *5, (areaWidth *5)  / 2);
			}
		}

		return group;
	}
	/**
	 * @param index
	 * @return String name
	 */
	public static String getFishName(int index){
		// index must be a valid position in GameText.fishNames.
		return GameText.fishNames[index];
	}

	/**
	 * Only the x axis is examined; y and height are copied unchanged into every piece.
	 */
	public static Rect[] subtractRect(Rect rect,Rect bounds){
		Rect[] rects;
		if(rect.x<bounds.x){
			rects=new Rect[2];
			// This is the overhang past the left edge of bounds, e.g. rect (-10, w 30) against bounds
			// (0, w 100) gives (0, w 20) and (90, w 10).
			int overhang=bounds.x-rect.x;
			rects[0]=new Rect(bounds.x,rect.y,rect.width-overhang,rect.height);
			// The cut-off part is placed against the right edge of bounds, so it wraps around.
			rects[1]=new Rect(bounds.x+bounds.width-overhang,rect.y,overhang,rect.height);
		}else{
			// This is the overhang past the right edge of bounds, e.g. rect (90, w 30) against bounds
			// (0, w 100) gives 20, which splits into (90, w 10) and (0, w 20).
			int excess=rect.x+rect.width-(bounds.x+bounds.width);
			if(excess>0){
				rects=new Rect[2];
				rects[0]=new Rect(rect.x,rect.y,rect.width-excess,rect.height);
				rects[1]=new Rect(bounds.x,rect.y,excess,rect.height);
			}else{
				// No overhang on either side.
				rects=new Rect[1];
				// When rect fits inside bounds, the same object is returned, not a copy.
				rects[0]=rect;
			}
		}
		return rects;
	}
}
