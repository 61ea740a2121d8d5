/*
 * Declares a random source whose subclasses supply a Random.
 */
package random;

import java.util.Random;

public abstract class RandomSource {
    public abstract Random getRandom();
}
