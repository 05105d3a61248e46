/*
 * Holds an ordered gene array with a fitness function and a stored fitness value. The constructor
 * evaluates the function once. setGene and swapGenes change the array in place but leave the
 * stored fitness as it was, so updateFitness must run after a reorder and before getFitness is
 * read.
 */
package org.fenrelin.GA;

import java.util.function.ToDoubleFunction;

public class Chromosome
{
    private final Gene[] genes;
    private final ToDoubleFunction<Chromosome> fitnessFunction;// handed in by the GA program
    private double fitness;

    public Chromosome(Gene[] genes, ToDoubleFunction<Chromosome> fitnessFunction)
    {
        // The caller's array is kept as is and getGenes returns it, so a change made through
        // either one is seen by both.
        this.genes = genes;
        this.fitnessFunction = fitnessFunction;
        // The function receives this during construction, which is why genes and fitnessFunction
        // are assigned first.
        updateFitness();// compute the first fitness
    }

    public int getLenght()
    {
        return genes.length;
    }

    public Gene[] getGenes()
    {
        return genes;
    }

    public void setGene(Gene gene, int position)
    {
        genes[position] = gene;
    }

    public void swapGenes(int first, int second)
    {
        Gene gene = genes[first];
        genes[first] = genes[second];
        genes[second] = gene;
    }

    // recompute the fitness from the genes' current order
    public void updateFitness()
    {
        fitness = fitnessFunction.applyAsDouble(this);
    }

    public double getFitness()
    {
        return fitness;
    }
}
