package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Looks up a public method by name and parameter types and invokes it, so that callers
 * do not have to write the reflection try-catch clauses every time.
 * 反射检索
 */
public final class MethodInvoker<T> {

    // 方法名
    public final String methodName;
    // 类型列表
    public final Class[] parameterTypes;
    // 返回值类型
    public final Class<?> returnType;

    /**
     * Creates a new method invoker.
     *
     * @param returnType     - the expected return type, or NULL to ignore.
     * @param methodName     - the name of the method to invoke.
     * @param parameterTypes - the expected parameters.
     */
    public MethodInvoker(Class<?> returnType, String methodName, Class... parameterTypes) {
        this.returnType = returnType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Returns null when methodName is null, no public method with exactly these parameter types
     * exists on the class or its supertypes, or the return type does not fit returnType. A null
     * returnType accepts any return type.
     */
    public final Method findMethod(Class<?> clazz) {
        Method method = null;

        if (methodName != null) {
            try {
                // Search for a visible method first
                method = clazz.getMethod(methodName, parameterTypes);

                // Must be public - respect this constraint
                if ((method.getModifiers() & Modifier.PUBLIC) == 0)
                    method = null;

            } catch (NoSuchMethodException e) {
            }
        }

        // Reject a method whose return type does not match the expected one
        if (!(method != null && (returnType == null || returnType.isAssignableFrom(method.getReturnType())))) {
            method = null;
        }
        return method;
    }

    /**
     * Invoke the method on the given instance.
     *
     * @param instance  - the instance to invoke the method on.
     * @param arguments - the arguments to send.
     * @return the resulting value.
     * @throws InvocationTargetException If the invoked method threw an exception.
     */
    @SuppressWarnings("unchecked")
    public final Object invoke(T instance, Object... arguments) throws InvocationTargetException {
        Method method = null;

        // The method is looked up again on every call, using the runtime class of the instance. A
        // null instance throws NullPointerException here.
        method = findMethod(instance.getClass());
        // A missing method is reported as an AssertionError, not as a checked exception.
        if (method == null)
            throw new AssertionError("Method " + methodName + " not supported for object " + instance);

        try {
            return method.invoke(instance, arguments);
        } catch (IllegalAccessException e) {
            // Unbelievable
            throw new AssertionError("Unexpectedly could not call: " + method, e);
        }
    }

    /**
     * Invoke the method on the given instance, returning null if the method is missing or not accessible.
     *
     * @param instance  - the instance to invoke the method on.
     * @param arguments - the arguments to send.
     * @return the resulting value.
     */
    @SuppressWarnings("unchecked")
    public final Object invokeQuietly(T instance, Object... arguments) {
        Method method = null;

        // A null method makes this return null, so callers cannot tell a missing method from a
        // method that returned null.
        method = findMethod(instance.getClass());
        try {
            if (method != null)
                return method.invoke(instance, arguments);
            else
                return null;
        } catch (IllegalAccessException e) {
            // Sad smiley
        } catch (InvocationTargetException e) {
            // Runtime exceptions from the invoked method propagate unchanged. Checked exceptions
            // and errors are wrapped in an AssertionError.
            Throwable cause = e.getTargetException();

            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                throw new AssertionError("Unexpected exception", cause);
            }
        }
        // Reached only after an IllegalAccessException.
        return null;
    }

    /**
     * Invoke the method on the given instance, rethrowing runtime exceptions of the invoked method.
     *
     * @param instance  - the instance to invoke the method on.
     * @param arguments - the arguments to send.
     * @return the resulting value.
     */
    @SuppressWarnings("unchecked")
    public final Object invokeUnwrapped(T instance, Object... arguments) {
        try {
            // Unlike invokeQuietly, a missing method still ends in an AssertionError.
            return invoke(instance, arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();

            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                throw new AssertionError("Unexpected exception", cause);
            }
        }
    }
}
