/*
 * Adapts Utils.convertInstance to Function, passing each object with the flag fixed at
 * construction.
 */
package org.norvevik.g.utils;

public final class ConvertInstanceFunction implements Function {
    public final boolean flag;

    public ConvertInstanceFunction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        return Utils.convertInstance(obj, this.flag);
    }
}
