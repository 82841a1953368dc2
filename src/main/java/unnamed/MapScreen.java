/*
 * Level-select map: the constructor loads MissionTable, uses Settings.isAllFilled to choose
 * between a four-node skin layout and a fifteen-node regular layout, and builds the node positions
 * and neighbour graph. Taps and direction buttons move the selection only onto open levels.
 * centerOnSelected and then clampScroll set a scroll target, and updateState eases the view toward
 * it each frame. Button 16 starts the selected level or shows a dialog. savedIndex together with
 * restoreFlag lets a later MapScreen reopen on the same node, and the skin layout reads
 * levelStatus at node index plus 15.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MapScreen extends TouchScreen {
  /**
   * Node to reopen on when restoreFlag is set; onButton stores the selection here before it
   * handles any button.
   */
  public static int savedIndex = 0;
  /**
   * When true, the next constructor starts on savedIndex instead of the first status-2 level; the
   * constructor clears it afterwards.
   */
  public static boolean restoreFlag = false;
  private int[][] neighbors; // per node: neighbouring node in four directions, -1 if none
  private boolean isSkinLayout = false; // Determines map type
  public static int lastMapId = 0;
  private SpinWheel mapPieces;
  private FocusPointAnimator[] markers;
  private int mapX;
  private int mapY;
  private int pauseTimer;
  private int blinkFrame;
  /**
   * True while arrowOffset is shrinking back toward 0 in the bounce animation.
   */
  private boolean arrowsInward;
  private Image enableIcon;
  private Image flagIcon;
  /**
   * Distance in pixels, 0 to 3, by which the four selection arrows are pushed away from the node.
   */
  private int arrowOffset;
  private Image mapImage;
  private Point[] nodes; // Waypoints on the map
  private int selected = 0; // Currently selected waypoint index
  /**
   * Scroll position the view is moving toward; clampScroll keeps it inside the map image.
   */
  private int targetX;
  private int targetY;
  /**
   * Scroll position currently drawn, eased toward targetX and targetY in updateState; adding it to
   * a screen tap gives map coordinates.
   */
  private int viewX;
  private int viewY;

  public MapScreen() {
    MissionTable.load();
    this.isSkinLayout = Settings.isAllFilled();
    
    try {
      if (isSkinLayout) {
        mapImage = GameUtil.loadImage("skinmap/frame");
      } else {
        mapImage = GameUtil.loadImage("mapscreen/map");
        flagIcon = GameUtil.loadImage("mapscreen/flag");
        enableIcon = GameUtil.loadImage("mapscreen/enable");
      }
    } catch (Exception e) {
    }

    int[] coordsX;
    int[] coordsY;
    if (isSkinLayout) {
      // Skin layout (4 locations)
      neighbors = new int[4][4];
      
      // Each row lists four neighbour indexes for one node, with -1 where no move exists; onButton
      // reads column 0 for button 12, column 1 for 15, column 2 for 13 and column 3 for 14.
      neighbors[0] = new int[] {-1, 1, 1, -1};
      neighbors[1] = new int[] {0, 3, 2, 2};
      neighbors[2] = new int[] {1, 3, 3, -1};
      neighbors[3] = new int[] {2, -1, -1, 2};

      coordsX = new int[] {90, 127, 88, 155};   // X coordinates
      coordsY = new int[] {82, 151, 207, 233}; // Y coordinates
      
      // Adjust coordinates for screen size
      int offsetX = (screenWidth - 240) / 2;
      // The listed coordinates assume a 240x320 screen and are shifted by half the size
      // difference; on a 320x240 screen offsetX is 40 and offsetY is -40.
      int offsetY = (screenHeight - 320) / 2;
      for (int i = 0; i < coordsY.length; i++) {
        coordsX[i] += offsetX;
        coordsY[i] += offsetY;
      }

      // The frame is centred horizontally, and vertically within the screen height less 15 pixels.
      mapX = (screenWidth - mapImage.getWidth()) / 2;
      mapY = (screenHeight - mapImage.getHeight() - 15) / 2;

      mapPieces = new SpinWheel(mapX, mapY, Settings.getSlotFlags());
      markers = new FocusPointAnimator[coordsX.length];
      // Each marker is placed 3 pixels up and left of its node point.
      for (int i = 0; i < markers.length; i++) {
        markers[i] = new FocusPointAnimator(coordsX[i] - 3, coordsY[i] - 3);
      }
    } else {
      // Regular layout (15 locations)
      neighbors = new int[15][4];

      // Same row format as the skin graph; several rows repeat a neighbour in two columns, so two
      // buttons reach it.
      neighbors[0] = new int[]{-1, 1, -1, -1};
      neighbors[1] = new int[]{-1, 2, -1, 0};
      neighbors[2] = new int[]{3, 3, 4, 1};
      neighbors[3] = new int[]{-1, -1, 2, 2};
      neighbors[4] = new int[]{2, 5, -1, 9};
      neighbors[5] = new int[]{4, 6, -1, 4};
      neighbors[6] = new int[]{-1, -1, -1, 5};
      neighbors[7] = new int[]{-1, 8, -1, -1};
      neighbors[8] = new int[]{9, 10, -1, 7};
      neighbors[9] = new int[]{4, 4, 8, 8};
      neighbors[10] = new int[]{-1, 12, 11, 8};
      neighbors[11] = new int[]{10, -1, 14, 10};
      neighbors[12] = new int[]{-1, -1, -1, 10};
      neighbors[13] = new int[]{14, 14, -1, -1};
      neighbors[14] = new int[]{11, -1, 13, 13};

      coordsX = new int[] {27, 70, 112, 121, 119, 173, 220, 29, 65, 88, 108, 128, 183, 65, 120};
      coordsY = new int[] {99, 105, 101, 85, 155, 173, 159, 212, 211, 177, 212, 239, 212, 284, 281};

      // Every regular node is shifted 4 pixels right and down from its listed position.
      for (int i = 0; i < coordsX.length; i++) {
        coordsX[i] += 4;
        coordsY[i] += 4;
      }
    }

    // Create points array
    nodes = new Point[coordsX.length];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = new Point(coordsX[i], coordsY[i]);
    }

    // Initialize scroll position
    viewX = screenWidth;
    // Because the view starts at the screen size rather than at the target, the first frames slide
    // the map into place.
    viewY = screenHeight;
    
    // Find which node to start at
    if (!restoreFlag) {
      selected = 0;
      // Starts on the first level whose status is 2, keeping it only when its index is below 15;
      // otherwise starts on node 0.
      for (int i = 0; i < MissionTable.levelStatus.length; i++) {
        if (MissionTable.levelStatus[i] == 2) {
          if (i < 15) selected = i;
          break;
        }
      }
    } else {
      selected = savedIndex;
    }
    
    // Cleared so that only the screen built right after the flag was set restores savedIndex.
    restoreFlag = false;
    centerOnSelected();
    
    rightButton = new MenuButton(GameText.homeLabel[0], new StageStartTask(this));
    // Skin maps get the about label with a treasure hint; regular maps get the shop label, which
    // opens the room.
    if (isSkinLayout) {
      leftButton = new MenuButton(GameText.aboutLabel[0], new ShowTreasureHintAction(this));
    } else {
      leftButton = new MenuButton(GameText.shopLabel[0], new OpenRoomAction(this));
    }
    onShow();
  }

  public final void onShow() {
    // Stops whatever track is playing, then starts the map track.
    BackgroundMusic.getInstance().stop();
    BackgroundMusic.getInstance().play("map", -1);
    BackgroundMusic.getInstance().register();
  }

  public final void onPointerDragged(int x, int y) {
    // The base class handles the drag; the scroll target is clamped afterwards so it stays on the
    // map.
    super.onPointerDragged(x, y);
    clampScroll();
  }

  protected final void scrollX(int deltaX) {
    // The target moves opposite to the finger's delta, so the map follows the drag.
    targetX -= deltaX;
  }

  protected final void scrollY(int deltaY) {
    targetY -= deltaY;
  }

  public final void onPointerPressed(int x, int y) {
    super.onPointerPressed(x, y);

    // Node hit-testing is skipped while the inherited pressed flag is set.
    if (pressed) {
      return;
    }

    // Screen coordinates plus the current view offset give map coordinates.
    int worldX = x + viewX;
    int worldY = y + viewY;

    for (int i = 0; i < nodes.length; i++) {
      // The hit box runs from 5 pixels before to 10 pixels after the node on each axis, both ends
      // exclusive; a node at x 100 accepts worldX 96 to 109.
      if (worldX > nodes[i].x - 5 && worldX < nodes[i].x + 10 &&
          worldY > nodes[i].y - 5 && worldY < nodes[i].y + 10) {
        
        // Tapping the selected node sets keyPressed[16]. Tapping another node selects it only if
        // its level is open.
        if (selected == i) {
          GameUtil.keyPressed[16] = true;
        } else {
          int index = i;
          // Skin nodes 0 to 3 read levelStatus entries 15 to 18.
          if (isSkinLayout) index += 15;
          
          if (isLevelOpen(index)) {
            selected = i;
            centerOnSelected();
          }
        }
        // Only the first node hit is considered.
        return;
      }
    }
  }

  private static boolean isLevelOpen(int index) {
    // Status 1 or 2 counts as open; any other value locks the level.
    if (MissionTable.levelStatus[index] == 1 || MissionTable.levelStatus[index] == 2) {
      return true;
    }
    return false;
  }

  public final void onButton(int buttonValue) {
    super.onButton(buttonValue);
    // Stored for every button, so a screen rebuilt with restoreFlag reopens on this node.
    savedIndex = selected;
    
    if (buttonValue == 16) {
      // In the skin layout, button 16 only opens a confirmation dialog; its OK and No tasks decide
      // what follows.
      if (isSkinLayout) {
        GameUtil.suppressMusic = false;
        GameUtil.showDialog(
          GameText.noticeTitle[0],
          GameText.diveFeeMessage[0],
          GameText.okLabel[0],
          new CoinTimerTask(this),
          GameText.noLabel[0],
          new ResetTask(this),
          1
        );
        return;
      } else {
        if (!Settings.hasPlaysLeft()) {
          GameUtil.showDialog(
            GameText.noticeTitle[0],
            GameText.noMorePlaysMessage[0],
            GameText.okLabel[0],
            new ShowScoreTask(),
            GameText.noLabel[0],
            new ResetAction(),
            1
          );
          return;
        } else {
          GameUtil.suppressMusic = false;
          // A play is taken before the splash is shown, and loading then starts on its own thread
          // with this screen.
          Settings.decrementPlays();
          SplashScreen.getInstance().reset();
          GameUtil.setScreen(SplashScreen.getInstance(), false);
          new DataLoadThread(this).start();
        }
      }
    } else if (buttonValue == 14) {
      // Each direction follows one column of the neighbour row and moves only when that
      // neighbour's level is open, adding 15 for skin nodes.
      if (neighbors[selected][3] >= 0) {
        int index = neighbors[selected][3];
        if (isSkinLayout) index += 15;
        if (isLevelOpen(index)) {
          selected = neighbors[selected][3];
        }
      }
    } else if (buttonValue == 15) {
      if (neighbors[selected][1] >= 0) {
        int index = neighbors[selected][1];
        if (isSkinLayout) index += 15;
        if (isLevelOpen(index)) {
          selected = neighbors[selected][1];
        }
      }
    } else if (buttonValue == 12) {
      if (neighbors[selected][0] >= 0) {
        int index = neighbors[selected][0];
        if (isSkinLayout) index += 15;
        if (isLevelOpen(index)) {
          selected = neighbors[selected][0];
        }
      }
    } else if (buttonValue == 13) {
      if (neighbors[selected][2] >= 0) {
        int index = neighbors[selected][2];
        if (isSkinLayout) index += 15;
        if (isLevelOpen(index)) {
          selected = neighbors[selected][2];
        }
      }
    }
    
    // Runs after every handled button that did not return, re-targeting the scroll even if the
    // selection is unchanged.
    centerOnSelected();
  }

  /**
   * Scrolls the target so the selected node keeps a 50-pixel margin from every screen edge, moving
   * by at least 50 pixels whenever it moves. With screenHeight 320, targetY 0 and a node at y 284:
   * 284 exceeds 270, so deltaY is 14, which is raised to 50, and the node ends up at screen y 234.
   */
  private void centerOnSelected() {
    Point point = nodes[selected];
    int deltaX = 0;
    int deltaY = 0;

    if (point.y - targetY > screenHeight - 50) {
      deltaY = point.y - targetY - (screenHeight - 50);
      if (deltaY < 50) deltaY = 50;
    } else if (point.y - targetY < 50) {
      deltaY = point.y - targetY - 50;
      if (deltaY > -50) deltaY = -50;
    }

    if (point.x - targetX > screenWidth - 50) {
      deltaX = point.x - targetX - (screenWidth - 50);
      if (deltaX < 50) deltaX = 50;
    } else if (point.x - targetX < 50) {
      deltaX = point.x - targetX - 50;
      if (deltaX > -50) deltaX = -50;
    }

    targetX += deltaX;
    targetY += deltaY;
    
    clampScroll();
  }

  /**
   * Keeps the target between 0 and map size minus screen size on each axis; the upper limit is
   * applied first, so a map smaller than the screen ends up at 0.
   */
  private void clampScroll() {
    int mapWidth = mapImage.getWidth();
    int mapHeight = mapImage.getHeight();

    if (mapHeight - targetY < screenHeight) {
      targetY = mapHeight - screenHeight;
    }
    if (targetY < 0) {
      targetY = 0;
    }
    if (mapWidth - targetX < screenWidth) {
      targetX = mapWidth - screenWidth;
    }
    if (targetX < 0) {
      targetX = 0;
    }
  }

  protected final void paintContent(Graphics g) {
    // The skin layout paints the scene, the frame, the wheel pieces and the markers, each shifted
    // by the view offset; the regular layout copies the visible part of the map image starting at
    // the view offset.
    if (isSkinLayout) {
      MapScene.getInstance().paint(g);
      g.drawImage(mapImage, mapX - viewX, mapY - viewY, 0);
      mapPieces.drawAt(g, viewX, viewY);
      for (int i = 0; i < markers.length; i++) {
        markers[i].draw(g, viewX, viewY);
      }
    } else {
      GameUtil.drawRegion(g, mapImage, viewX, viewY, 
        mapImage.getWidth() - viewX, mapImage.getHeight() - viewY, 
        0, 0, Graphics.TOP | Graphics.LEFT);
    }
  }

  /**
   * Draws four red triangles around the selected node, each pushed out by arrowOffset. In the
   * regular layout it also marks every open node with the enable icon, and puts a flag, shifted
   * right by half its width, on status-2 nodes.
   */
  protected final void paintOverlay(Graphics g) {
    Point point = nodes[selected];
    int x = point.x - viewX;
    int y = point.y - viewY;

    g.setColor(16711680); // Red color
    g.fillTriangle(x, y - 4 - arrowOffset, x - 4, y - 8 - arrowOffset, x + 4, y - 8 - arrowOffset);
    g.fillTriangle(x, y + 4 + arrowOffset, x - 5, y + 9 + arrowOffset, x + 4, y + 9 + arrowOffset);
    g.fillTriangle(x - 4 - arrowOffset, y, x - 8 - arrowOffset, y - 4, x - 8 - arrowOffset, y + 4);
    g.fillTriangle(x + 4 + arrowOffset, y, x + 9 + arrowOffset, y - 5, x + 9 + arrowOffset, y + 4);
    
    if (!isSkinLayout) {
      for (int i = 0; i < nodes.length; i++) {
        if (isLevelOpen(i)) {
          g.drawImage(enableIcon, nodes[i].x - viewX, nodes[i].y - viewY, Graphics.VCENTER | Graphics.HCENTER);
          if (MissionTable.levelStatus[i] == 2) {
            g.drawImage(flagIcon, nodes[i].x - viewX + flagIcon.getWidth() / 2, 
              nodes[i].y - viewY, Graphics.BOTTOM | Graphics.HCENTER);
          }
        }
      }
    }
  }

  protected final void updateState() {
    if (isSkinLayout) {
      MapScene.getInstance().update();
      for (int i = 0; i < markers.length; i++) {
        markers[i].update();
      }
    }

    // Bouncing arrow animation
    if (!arrowsInward) {
      // arrowOffset climbs to 3, flips direction, falls to 0 and flips again, giving a six-frame
      // bounce of 1, 2, 3, 2, 1, 0.
      if (arrowOffset < 3) {
        arrowOffset++;
      }
      if (arrowOffset == 3) {
        arrowsInward = !arrowsInward;
      }
    } else {
      if (arrowOffset > 0) {
        arrowOffset--;
      }
      if (arrowOffset == 0) {
        arrowsInward = !arrowsInward;
      }
    }

    // Smooth scrolling
    if (viewX != targetX) {
      // The view closes half the remaining gap each frame and snaps to the target once the gap is
      // under 3; going from 0 toward 100 it passes 50, 75, 87, 93, 96 and 98, then reaches 100.
      int diff = targetX - viewX;
      if (Math.abs(diff) < 3) {
        viewX = targetX;
      } else {
        viewX += diff / 2;
      }
    }
    
    if (viewY != targetY) {
      int diff = targetY - viewY;
      if (Math.abs(diff) < 3) {
        viewY = targetY;
      } else {
        viewY += diff / 2;
      }
    }
    
    if (pauseTimer > 0) {
      pauseTimer--;
    } else {
      blinkFrame = (blinkFrame + 1) % 3;
      pauseTimer = 0;
    }
  }

  // Read by the map's actions and its level loader.
  static int getSelected(MapScreen screen) {
    return screen.selected;
  }
}
