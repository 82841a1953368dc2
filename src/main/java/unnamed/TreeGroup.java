package unnamed;

/**
 * The top backdrop layer, the second farthest (13% of the main layer's horizontal step). It reads
 * the same layer section as the other map layers.
 */
public final class TreeGroup extends TileMap {
}
