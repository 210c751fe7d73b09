/*
 * Declares one abstract float step, so a lambda for it defines only the float version. The Object
 * apply that Rx calls is a default that returns its argument as is. Used as an Rx function, it
 * passes values through unchanged.
 */
package transform;

import io.reactivex.rxjava3.functions.Function;

/**
 * A step that hands its value on unchanged: the search screen's query step (as an Rx function) and
 * a float curve step.
 */
public interface FloatTransform extends Function<Object, Object> {
    float apply(float value);

    @Override
    default Object apply(Object value) {
        return value;
    }
}
