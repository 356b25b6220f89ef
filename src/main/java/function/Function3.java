/*
 * Fixes Kotlin's Function3 to two Object arguments plus a Continuation, returning Object.
 */
package function;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, kotlin.coroutines.Continuation, Object>
{
    Object invoke(final Object first, final Object second, final kotlin.coroutines.Continuation continuation);
}
