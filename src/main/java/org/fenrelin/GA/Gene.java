/*
 * Wraps one unchangeable int, used by the example and the tests as a city index.
 */
package org.fenrelin.GA;

public class Gene
{
    private final int value;

    public Gene(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
