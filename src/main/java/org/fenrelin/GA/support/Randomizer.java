/*
 * Supplies static random choices drawn from one shared java.util.Random.
 */
package org.fenrelin.GA.support;

import java.util.Random;

public class Randomizer
{
    private static final Random random = new Random();// shared by all the operators

    // true with the given probability: always at 1 or more, never at 0 or less
    public static boolean doIt(float probability)
    {
        return random.nextFloat() < probability;
    }

    // a random int from 0 up to, not including, the bound
    public static int randomInt(int bound)
    {
        // java.util.Random.nextInt throws IllegalArgumentException when the bound is 0 or less.
        return random.nextInt(bound);
    }
}
