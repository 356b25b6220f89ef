/*
 * Supplies random request codes each time it is invoked as a Function0.
 */
package activity.result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class RandomRequestCode extends Lambda implements Function0 {
    public static final RandomRequestCode DEFAULT = new RandomRequestCode(0);

    @Override
    public final Object invoke() {
        // nextInt gives 0 to 2147418111, so adding 65536 yields 65536 to 2147483647
        // (Integer.MAX_VALUE) and never a value below 65536.
        return Random.Default.nextInt(2147418112) + 65536;
    }

    public RandomRequestCode(final int arity) {
        super(arity);
    }
}
