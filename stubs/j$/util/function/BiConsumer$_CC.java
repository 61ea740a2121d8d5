// Stand-in for the desugaring runtime's default-method companion of BiConsumer.
package j$.util.function;

import java.util.Objects;
import java.util.function.BiConsumer;

public final class BiConsumer$_CC {
    public static BiConsumer $default$andThen(BiConsumer self, BiConsumer after) {
        Objects.requireNonNull(after);
        return (a, b) -> {
            self.accept(a, b);
            after.accept(a, b);
        };
    }
}
