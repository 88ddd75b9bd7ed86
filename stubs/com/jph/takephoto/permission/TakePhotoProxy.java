// Stand-in for TakePhoto's invocation handler, under the name the app's callers use
// (LFBaseTakePhotoActivity; com.jph.takephoto is served by no registry here): bind() wraps a
// TakePhoto in a proxy that asks the InvokeListener before each call and holds the call back
// while the answer is WAIT.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoProxy implements InvocationHandler {
    private final InvokeListener listener;
    private Object target;

    private TakePhotoProxy(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoProxy of(InvokeListener listener) {
        return new TakePhotoProxy(listener);
    }

    /** A proxy with every interface of {@code target}. */
    public Object bind(Object target) {
        this.target = target;
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() != Object.class && listener != null
                && listener.invoke(new InvokeParam(proxy, method, args)) == PermissionManager.TPPermissionType.WAIT) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
