/*
 * Holds one mutable long time value and nothing else.
 */
package unnamed;

public final class TimeHolder
{
    public long timeUs;
}
