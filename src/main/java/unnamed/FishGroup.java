/*
 * Keeps a row of five Fish that share one FishGroupListener, and drives, draws and re-rolls only
 * the first count of them. While timer is positive, update() only counts down, and one tick before
 * it runs out the group picks a new count and resets those fish. The static accessors let other
 * classes read index and count and set index and timer.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.mg.fishphoto2.main.GameCanvas;

public final class FishGroup extends Sprite
{
  private int index;
  private int count;
  private Fish fishes[];
  private GameCanvas listener;
  private int timer;
  private int riseLimit;

  public FishGroup(int x, int y, int riseLimit)
  {
    setX(x);
    setY(y);
    this.riseLimit = riseLimit;

    listener = new FishGroupListener(this);
    fishes = new Fish[5];

    // Fish x positions run from x-20 to x+20 in steps of 10.
    int fishX = this.x - 20;
    for (int i = 0; i < fishes.length; i++)
    {
      fishes[i] = new Fish(fishX + i * 10, this.y, this.riseLimit);
      fishes[i].setListener(listener);
    }

    resetFishes();
  }

  private void resetFishes()
  {
    index = 0;

    count = MathUtils.randomBelow(3) + 2;

    for (int i = 0; i < count; i++)
    {
      fishes[i].reset();
    }
  }

  public final void update()
  {
    if (timer <= 0)
    {
      for (int i = 0; i < count; i++)
      {
        fishes[i].update();
      }
    }
    else
    {
      timer--;
      // The reset fires as timer drops from 2 to 1, so a timer set to exactly 1 falls to 0 with no
      // reset.
      if (timer == 1)
      {
        resetFishes();
      }
    }
  }

  public final void paint(Graphics g)
  {
    for (int i = 0; i < count; i++)
      fishes[i].draw(g);
  }

  public final void paintAt(Graphics g, int x, int y)
  {
    for (int i = 0; i < count; i++)
      fishes[i].draw(g, x, y);
  }

  static int getIndex(FishGroup group)
  {
    return group.index;
  }

  static void setIndex(FishGroup group, int index)
  {
    group.index = index;
  }

  static int getCount(FishGroup group)
  {
    return group.count;
  }

  static void setTimer(FishGroup group, int timer)
  {
    group.timer = timer;
  }
}
