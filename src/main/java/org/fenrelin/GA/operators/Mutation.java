package org.fenrelin.GA.operators;

import java.util.Arrays;

import org.fenrelin.GA.Chromosome;
import org.fenrelin.GA.Gene;
import org.fenrelin.GA.support.Randomizer;

public class Mutation {

    /**
     * The do-while gives at least one mutation chance even when the rate is zero or less; a rate
     * of 2.5 gives three chances (2.5, 1.5, 0.5).
     */
    public static Chromosome swapNextMutation(float mutationRate, Chromosome chromosome) {
        // Repeat while the mutation rate is positive
        do
          {
              // Gene 0 has no gene before it, so it wraps around and swaps with the last gene.
              if (Randomizer.doIt(mutationRate))
              {
                  // randomly selected the first gene
                  int gene1 = Randomizer.randomInt(chromosome.getLenght());
                  
                  // Assuming the randomly selected gene is the first gene,
                  // Then second gene will automatically be the end gene
                  if (gene1 == 0)
                      chromosome.swapGenes(gene1, chromosome.getLenght() -1);// Swap
                  else
                    // swap the randomly select first gene with the gene before
                    chromosome.swapGenes(gene1, gene1-1);// Swap 
              }
              
              // Reduce mutation rate by 1
              mutationRate-=1;
          }// if mutation rate is still positive, continue mutation
          while (mutationRate > 0);
        
        // update the chromosome fitness, since mutation may have affected the values
        chromosome.updateFitness();
        
        // return the new mutated chromosome
        return chromosome;
    }
    
    /**
     * Swapping stops at the first failed check, so fitness is recomputed only if at least one swap
     * happened.
     */
    public static Chromosome swapMutation(float mutationRate, Chromosome chromosome)
    {
        boolean updateChromosome = false;
        
        // keep swapping while the random check succeeds,
        // reducing the rate by 1 each time so rates greater than 1 give several swaps
        for (; Randomizer.doIt(mutationRate); mutationRate -= 1)
        {
            int srcGene;// the slected first gene for swap
            int destGene;// the randomly selected second gene for swap
            
            updateChromosome = true;
            
            // randomly select a gene thats diff from the first gene
            do
              {
                  // The chromosome must have at least two genes, otherwise this loop never ends.
                  srcGene = Randomizer.randomInt(chromosome.getLenght());
                  destGene = Randomizer.randomInt(chromosome.getLenght());
              } while (srcGene == destGene);
            
            chromosome.swapGenes(srcGene, destGene);// Swap both the genes
        }
        
        // update chromosome value if need be
        if (updateChromosome== true) chromosome.updateFitness();
        
        return chromosome;// return the mutated chromosome
    }
    
    public static Chromosome mutation_inversion(float mutationRate, Chromosome chromosome)
    {
        // keep inverting while the random check succeeds,
        // reducing the rate by 1 each time so rates greater than 1 give several inversions
        for (; Randomizer.doIt(mutationRate); mutationRate -= 1)
        {
            // determin the bounds of the segment to invert
            int firstGenePos, secondGenePos; // for the genes
            
            // The chromosome must have at least two genes, otherwise this loop never ends.
            do
            {
                firstGenePos = Randomizer.randomInt(chromosome.getLenght());
                secondGenePos = Randomizer.randomInt(chromosome.getLenght());
            } while (firstGenePos == secondGenePos);// make sure they are different
            
            // make sure first gene is always smaller
            if (secondGenePos < firstGenePos)
            {
                int val = firstGenePos;
                firstGenePos = secondGenePos;
                secondGenePos = val;
            }
            
           // copyOfRange excludes its end index, hence the +1; copying first means the write-back
           // below reads the unchanged genes.
           Gene[] subArrays = Arrays.copyOfRange(chromosome.getGenes(), firstGenePos, secondGenePos+1);
           
           // Walk the copy backwards while writing forwards, so positions 2..5 holding A,B,C,D
           // become D,C,B,A.
           for (int i = (subArrays.length-1); i>=0 ; i--)
           {
              chromosome.setGene(subArrays[i], firstGenePos);
              firstGenePos += 1;
           }
        }
        
        // since position of genes is changed, update chromosome fitness value
        chromosome.updateFitness();
        
        return chromosome;// return the mutated chromosome
    }
}
