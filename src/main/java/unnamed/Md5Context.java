/*
 * Holds MD5 working state: the four chaining words loaded with the standard starting constants, a
 * 64-byte block buffer and a running bit count. The copy constructor copies each buffer and state
 * element, so the copy and the source can go on independently.
 */
package unnamed;

final class Md5Context
{
  int state[]; /* state (ABCD) */

  long bitCount;

  byte buffer[]; /* input buffer */

  public Md5Context()
  {
    buffer = new byte[64];
    bitCount = 0;
    state = new int[4];

    /* Load magic initialization constants. */
    state[0] = 0x67452301;
    state[1] = 0xefcdab89;
    state[2] = 0x98badcfe;
    state[3] = 0x10325476;
  }

  public Md5Context(Md5Context context)
  {
    this();

    for (int i = 0; i < buffer.length; i++)
      buffer[i] = context.buffer[i];

    for (int i = 0; i < state.length; i++)
      state[i] = context.state[i];

    bitCount = context.bitCount;
  }
}
