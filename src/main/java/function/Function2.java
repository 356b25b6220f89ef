/*
 * Fixes Kotlin's Function2 to Object arguments and an Object result.
 */
package function;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object>
{
    Object invoke(final Object first, final Object second);
}
