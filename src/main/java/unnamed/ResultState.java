package unnamed;

/**
 * The outcome of the last dive, set when its result panel opens.
 */
public final class ResultState {
	/**
	 * True when the last dive failed its goal, false after an attack ended it.
	 */
	public static boolean hasFailed;
}
