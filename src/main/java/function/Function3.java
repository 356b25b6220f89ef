package function;

import T1.a_2;

public interface Function3 extends a_2
{
    /**
     * The third parameter is the continuation that the call runs with.
     */
    Object invoke(final Object first, final Object second, final X1.c_2 continuation);
}
