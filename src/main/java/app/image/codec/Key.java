package app.image.codec;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An identifier that uniquely identifies some piece of data.
 */
public interface Key {

    /**
     * Shared charset for turning string keys into digest bytes, as Options does for option keys.
     */
    Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Update the given digest with uniquely identifying bytes of this key.
     *
     * @param messageDigest The message digest to update.
     */
    void updateDigest(@NonNull MessageDigest messageDigest);

    /**
     * Redeclared so keys state value equality; without an override, Object's identity comparison
     * still applies.
     */
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

}
