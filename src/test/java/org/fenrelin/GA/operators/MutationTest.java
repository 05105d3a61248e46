/*
 * Checks the three mutation operators on chromosomes whose genes start as 0..n-1, so any gene
 * whose value differs from its index has moved. The fitness weights each value by its index, so
 * nearly every reorder changes it. Each test compares the stored fitness with a fresh computation
 * to show that the operator refreshed it.
 */
package org.fenrelin.GA.operators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.fenrelin.GA.Chromosome;
import org.fenrelin.GA.Gene;
import org.junit.Test;

public class MutationTest
{
    /**
     * Counts fitness evaluations across every chromosome a test builds, so a test resets it before
     * counting.
     */
    private int fitnessCalls;

    // genes 0..n-1, whose fitness weighs each value by its position and counts its calls
    private Chromosome chromosome(int n)
    {
        Gene[] genes = new Gene[n];
        for (int i = 0; i < n; i++)
            genes[i] = new Gene(i);
        return new Chromosome(genes, chromosome ->
        {
            fitnessCalls++;
            return fitness(values(chromosome));
        });
    }

    private static double fitness(int[] values)
    {
        double fitness = 0;
        for (int i = 0; i < values.length; i++)
            fitness += i * values[i];
        return fitness;
    }

    private static int[] values(Chromosome chromosome)
    {
        return Arrays.stream(chromosome.getGenes()).mapToInt(Gene::getValue).toArray();
    }

    @Test
    public void swapNextMutationSwapsOneGeneWithTheOneBefore()
    {
        Set<String> seen = new HashSet<>();
        // Running 200 times makes every allowed swap very likely to appear, and the set equality
        // fails if one is missing or an unexpected order shows up.
        for (int run = 0; run < 200; run++)
        {
            Chromosome chromosome = Mutation.swapNextMutation(1, chromosome(4));
            int[] genes = values(chromosome);
            seen.add(Arrays.toString(genes));
            assertEquals(fitness(genes), chromosome.getFitness(), 0);
        }
        // the four swaps of neighbours, gene 0 with the last among them, and nothing else
        assertEquals(Set.of("[1, 0, 2, 3]", "[0, 2, 1, 3]", "[0, 1, 3, 2]", "[3, 1, 2, 0]"), seen);

        assertArrayEquals(new int[] {0, 1, 2, 3}, values(Mutation.swapNextMutation(0, chromosome(4))));
    }

    @Test
    public void swapMutationTradesTwoGenes()
    {
        Chromosome chromosome = Mutation.swapMutation(1, chromosome(6));
        int[] genes = values(chromosome);
        int moved = 0;
        for (int i = 0; i < genes.length; i++)
            if (genes[i] != i)
            {
                moved++;
                // For example, in [0, 4, 2, 3, 1, 5], index 1 holds 4 and genes[4] holds 1.
                assertEquals(i, genes[genes[i]]);// the gene here came from where this one went
            }
        assertEquals(2, moved);
        assertEquals(fitness(genes), chromosome.getFitness(), 0);

        // no swap: the order stays and the fitness is not recomputed
        fitnessCalls = 0;
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5}, values(Mutation.swapMutation(0, chromosome(6))));
        // The one call counted is the constructor's own evaluation.
        assertEquals(1, fitnessCalls);
    }

    @Test
    public void mutationInversionReversesOneSegment()
    {
        for (int run = 0; run < 200; run++)
        {
            Chromosome chromosome = Mutation.mutation_inversion(1, chromosome(6));
            int[] genes = values(chromosome);

            // the segment runs from the first to the last gene that moved
            int first = 0, last = genes.length - 1;
            // For example, [0, 3, 2, 1, 4, 5] gives first=1 and last=3, and the loop below then
            // expects 3, 2, 1.
            while (first < genes.length && genes[first] == first)
                first++;
            while (last >= 0 && genes[last] == last)
                last--;
            // A reversed segment always moves both of its ends, so at least two distinct genes
            // must have moved.
            assertTrue(Arrays.toString(genes), first < last);
            for (int i = first; i <= last; i++)
                assertEquals(Arrays.toString(genes), first + last - i, genes[i]);
            assertEquals(fitness(genes), chromosome.getFitness(), 0);
        }
    }
}
