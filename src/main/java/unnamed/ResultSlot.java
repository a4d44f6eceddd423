/*
 * Mutable holder pairing a fixed id with a result and with done and cancelled flags.
 */
package unnamed;

public final class ResultSlot {

  public ResultHolder2 value;
  public boolean done;
  public boolean cancelled;
  public final int id;

  public ResultSlot(int i)
  {
    id = i;
  }
}
