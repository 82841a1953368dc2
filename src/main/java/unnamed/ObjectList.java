/*
 * Growable object list. Storage is made with 5 slots on first use and grows by 5 when full. add
 * appends, insert shifts later items right, remove shifts them left, and get and the peek methods
 * return null when out of range instead of throwing.
 */
package unnamed;

public final class ObjectList
{
	private Object[] items;
	private int count = 0;

	public final void add(Object o)
	{
		if(this.items == null)
			this.items = new Object[5];

		if(this.count >= this.items.length)
		{
			Object[] duplicated = new Object[this.items.length + 5];
			System.arraycopy(this.items, 0, duplicated, 0, this.items.length);
			this.items = duplicated;
		}
		this.items[this.count] = o;
		this.count++;
	}

	public final void insert(Object o, int position) {
		if(0 > this.count) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if(this.items == null) {
			this.items = new Object[5];
		}

		// Each insert copies into a new array that is larger only when full. Example: count 5 and
		// length 5 give length 10, with items 0..position-1 kept and position..4 moved up by one.
		Object[] duplicated = new Object[this.count >= this.items.length ? this.items.length + 5 : this.items.length];
		System.arraycopy(this.items, 0, duplicated, 0, position);	    	
		System.arraycopy(this.items, position, duplicated, position + 1, this.count - position);

		this.items = duplicated;

		this.items[position] = o;

		this.count++;
	}

	public final void remove(int position)
	{
		if(this.items == null)
			return;

		if(position < 0 || position > this.count)
			throw new ArrayIndexOutOfBoundsException();

		this.items[position] = null;
		int i= position;

		// Shifts later items left until the next slot is null. Example: [a, b, c, null] with
		// remove(0) gives [b, c, null, null] and count 2.
		while ( i < (items.length - 1)  && items[i+1] != null )
		{
			items[i] = items[i+1];
			items[i+1] = null;
			i++;
		}

		this.count--;
	}

	public final Object peekFirst()
	{
		if(this.items == null)
			return null;

		if(0 < this.count)
			return this.items[0];

		return null;
	}

	public final Object peekLast()
	{
		if(this.items == null)
			return null;

		if(0 < this.count)
			return this.items[this.count - 1];

		return null;
	}

	public final Object get(int position)
	{
		if(this.items == null)
			return null;

		if(position >= this.count || position < 0)
			return null;

		return this.items[position];
	}

	public final int size()
	{
		return this.count;
	}
}
