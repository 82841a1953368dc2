package unnamed;

/**
 * The bottom backdrop layer, the farthest (3% of the main layer's horizontal step), painted first.
 * It reads the same layer section as the other map layers.
 */
public final class ItemGroup extends TileMap {
}
