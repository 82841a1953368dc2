/*
 * Draws an arrow image that bobs sideways and owns three Fish placed to its left, all sharing one
 * BoardTimerTask as their listener. update() either counts down a pause timer or moves the
 * horizontal offset one step per call, and paint() draws the image at that offset. The static
 * accessors take the arrow as an argument, so other classes can read and change its index, count,
 * timer, fishes and baseY.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.mg.fishphoto2.main.GameCanvas;

public final class Arrow extends Sprite
{
  private int index;
  private int count;
  private Fish fishes[];
  private GameCanvas listener;
  private int timer;
  private Image arrowImage;
  private int baseY;
  private int offset;
  private boolean movingBack;
  
  public Arrow(int x, int y)
  {
    this.x = x;
    this.y = y;
    // baseY sits 10 pixels below y and is handed to each Fish as its third argument.
    this.baseY = y + 10;

    listener = new BoardTimerTask(this);
    fishes = new Fish[3];
    
    // Fish sit 30, 20 and 10 pixels left of x; for example, x=100 places them at 70, 80 and 90.
    int fishX = x - 20 - 10;
    for (int i = 0; i < fishes.length; i++)
    {
      fishes[i] = new Fish(fishX + i * 10, this.y, this.baseY);
      fishes[i].setListener(listener);
    }

    index = 0;
    count = MathUtils.randomBelow(2) + 2;
    
    // Only the first count fishes are reset, and the rest keep their constructed state.
    for (int i = 0; i < count; i++)
    {
      fishes[i].reset();
    }

    try
    {
      arrowImage = GameUtil.loadImage("arrow");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public final void setPosition2(int x, int y)
  {
    this.x = x;
    this.y = y;
    this.baseY = y + 10;
  }

  public final void update()
  {
    if(timer > 0)
    {
      timer--;
      return;
    }
    
    timer = 0;
    // From the start, offset first steps to 1 and flips, then walks down to -4 and back up to 0,
    // swinging between -4 and 0 from then on.
    if(movingBack)
    {
      offset--;
      if(offset <= -4)
        movingBack = false;
    }
    else
    {
      offset++;
      if(offset >= 0)
        movingBack = true;
    }
  }

  public final void paint(Graphics g)
  {
    // The image's bottom-right corner is anchored at the shifted x and 14 pixels below y.
    g.drawImage(arrowImage, x + offset, y + 14, Graphics.BOTTOM | Graphics.RIGHT);
  }

  static int getIndex(Arrow arrow)
  {
    return arrow.index;
  }

  static void setIndex(Arrow arrow, int index)
  {
    arrow.index = index;
  }

  static int getCount(Arrow arrow)
  {
    return arrow.count;
  }

  static void setTimer(Arrow arrow, int timer)
  {
    arrow.timer = timer;
  }

  static Fish[] getFishes(Arrow arrow)
  {
    return arrow.fishes;
  }

  static int getBaseY(Arrow arrow)
  {
    return arrow.baseY;
  }
}
