package function;

import T1.a_2;

public interface Function1 extends a_2
{
    /**
     * Takes one argument and returns any object, possibly null.
     */
    Object invoke(final Object argument);
}
