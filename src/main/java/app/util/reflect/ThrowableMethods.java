/*
 * Finds the public Throwable.addSuppressed(Throwable) method once, by reflection, when the class
 * is loaded, and keeps it in a static field. The field is left null when no such method is found.
 */
package app.util.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        Method method = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Method candidate = methods[i];
            // A match needs the exact name and exactly one parameter of type Throwable; the first
            // match ends the loop.
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                Class<?> cls = null;
                if (parameterTypes.length == 1) {
                    cls = parameterTypes[0];
                }
                if (Intrinsics.areEqual(cls, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
            i++;
        }
        // Still null here if no method matched.
        addSuppressedMethod = method;
        int methodCount = methods.length;
        // Scans for getSuppressed; the position found is not kept.
        for (int j = 0; j < methodCount && !Intrinsics.areEqual(methods[j].getName(), "getSuppressed"); j++) {
        }
    }
}
