// Stand-in for TakePhoto's InvokeParam (com.jph.takephoto is served by no registry here), written
// from the app's callers (LFBaseTakePhotoActivity.invoke): one call on the TakePhoto proxy, kept
// so that it can run again once the permissions it waits for are granted.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
