package function;

import T1.a_2;

/**
 * Declares no members. It only ties the type to a_2.
 */
public interface SuspendFunction0 extends a_2
{
}
