/*
 * Holds a public array of AnimatedBackground items.
 */
package unnamed;

public final class FishHolder
{
  public AnimatedBackground items[];
}
