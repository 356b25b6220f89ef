package function;

import kotlin.Function;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * Declares no members. It only ties the type to Function and Kotlin's SuspendFunction marker.
 */
public interface SuspendFunction0 extends Function<Object>, SuspendFunction
{
}
