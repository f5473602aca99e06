/*
 * Adapts Utils.convertValue to Function, passing each object with the flag fixed at construction.
 */
package org.norvevik.g.utils;

public final class ConvertValueFunction implements Function {
    public final boolean flag;

    public ConvertValueFunction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        return Utils.convertValue(obj, this.flag);
    }
}
