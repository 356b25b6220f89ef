/*
 * Narrows Kotlin's Function1 to a single-argument invoke returning Object.
 */
package function;

public interface Function1 extends kotlin.jvm.functions.Function1
{
    Object invoke(final Object argument);
}
