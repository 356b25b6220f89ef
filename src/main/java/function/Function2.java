package function;

import T1.a_2;

public interface Function2 extends a_2
{
    /**
     * Takes two arguments in order and returns any object.
     */
    Object invoke(final Object first, final Object second);
}
