package activity.result;

import d2.h;

import f2.e_2;

import function.Function0;

public final class RandomRequestCode extends h implements Function0 {
    public static final RandomRequestCode DEFAULT = new RandomRequestCode(0);

    @Override
    public final Object invoke() {
        // The result lies in 65536..2147483647: never below 65536, and the sum never overflows
        // int.
        return e_2.c.a().nextInt(2147418112) + 65536;
    }

    public RandomRequestCode(final int arity) {
        super(arity);
    }
}
