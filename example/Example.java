/*
 * Builds an eight-city tour in which city i sits at point i, with a fitness that sums the gaps
 * between consecutive cities plus the closing leg. It then passes the same tour object to each of
 * the three mutation operators with probability 1 and prints each result's gene order and fitness.
 * The fitness lambda reads the genes through getGenes on every call, so it reflects whatever order
 * the chromosome holds when it is evaluated.
 */
import java.util.Arrays;

import org.fenrelin.GA.Chromosome;
import org.fenrelin.GA.Gene;
import org.fenrelin.GA.operators.Mutation;

// Runs the three mutation operators on a tour of eight cities that stand on a line.
public class Example
{
    public static void main(String[] args)
    {
        // city i stands at position i on the line
        Gene[] genes = new Gene[8];
        for (int i = 0; i < genes.length; i++)
            genes[i] = new Gene(i);

        // the fitness is the tour's length, back to the first city at the end
        Chromosome tour = new Chromosome(genes, chromosome ->
        {
            Gene[] cities = chromosome.getGenes();
            double length = 0;
            for (int i = 0; i < cities.length; i++)
                length += Math.abs(cities[i].getValue() - cities[(i + 1) % cities.length].getValue());
            return length;
        });

        // Each result is printed before the next operator runs, and all three calls receive the
        // same tour object.
        print("swapNextMutation", Mutation.swapNextMutation(1, tour));
        print("swapMutation", Mutation.swapMutation(1, tour));
        print("mutation_inversion", Mutation.mutation_inversion(1, tour));
    }

    // print the genes' values and the fitness under the operator's name
    private static void print(String operator, Chromosome tour)
    {
        System.out.println(operator);
        // Maps each gene to its int value so that Arrays.toString prints numbers rather than Gene
        // object references.
        System.out.println("  genes:   " + Arrays.toString(Arrays.stream(tour.getGenes()).mapToInt(Gene::getValue).toArray()));
        // getFitness returns the stored value and does not recompute it here.
        System.out.println("  fitness: " + tour.getFitness());
    }
}
