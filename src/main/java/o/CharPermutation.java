package o;

public class CharPermutation {
	public int count;
	public int offset;
	
	public CharPermutation () {
	}
	
	/**
	 * Moves up to four characters whose bit in {@code index} equals {@code shift} to the front;
	 * the others fill the array from position 4 on, or the front once that part is full.
	 */
	public static char[] permute(final long index, final char[] array, final int shift) {
  		int n = array.length;
  		char[] permuted = new char[n];
  		int cursor = 0, front = 4;
  		for (int i=0; i<array.length; i++) {
  			if (((index>>>i)&1) == shift && cursor < 4) {
          permuted[cursor++] = array[i];
  			} else if (front < n) {
  			  permuted[front++] = array[i];
  			} else {
  			  permuted[cursor++] = array[i];
  			}
  		}
  		return permuted;
	}
}
