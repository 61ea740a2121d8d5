/*
 * Holds only the mode number it was built with.
 */
package random;

public final class RandomProviderFactory {
    public final int mode;

    public RandomProviderFactory(int mode) {
        this.mode = mode;
    }
}
