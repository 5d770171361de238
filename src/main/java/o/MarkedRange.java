/*
 * Plain mutable holder for three int values: start, end and mark.
 */
package o;

public class MarkedRange {
  public int start;
  public int end;
  public int mark;
}
