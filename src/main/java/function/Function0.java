package function;

public interface Function0 extends kotlin.jvm.functions.Function0
{
    /**
     * Takes no argument and returns any object, possibly null.
     */
    Object invoke();
}
