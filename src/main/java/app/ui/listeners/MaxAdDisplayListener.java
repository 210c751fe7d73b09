/*
 * Implements AppLovin MAX ad callbacks, of which only the display callback does anything: it sets
 * MediaUtils.maxAdCounter back to zero. Alongside it sit stateless static helpers: a comparison of
 * longs that pack a flag in the low 32 bits and a float in the high 32, an int-array comparison
 * that visits every element, a cube-root approximation, linear interpolation, and two lookups that
 * map SHA digest names to Bouncy Castle algorithm identifiers and identifiers to new digest
 * engines.
 */
package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;

/** Resets the MAX ad counter when an ad is displayed; also holds numeric and digest helpers. */
public final class MaxAdDisplayListener implements MaxAdListener {
    /**
     * Compares two packed values: a value whose low half is set sorts first,
     * otherwise the floats stored in the high halves decide.
     */
    public static final int comparePacked(long first, long second) {
        // Any nonzero low half counts as set; for example, 0x3F800000_00000001L is set and holds
        // 1.0f in its high half.
        boolean firstSet = (int) (first & 0xffffffffL) != 0;
        boolean secondSet = (int) (second & 0xffffffffL) != 0;
        if (firstSet != secondSet) {
            // A set value sorts before a clear one whatever their floats: first set and second
            // clear gives -1, the reverse gives 1.
            return firstSet ? -1 : 1;
        }
        // With matching flags the sign of the float difference decides, e.g. 1.0f against 2.0f
        // gives -1; equal floats give 0, and a NaN difference also casts to 0.
        return (int) Math.signum(Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32)));
    }

    /** Compares two arrays without stopping at the first difference. */
    public static boolean constantTimeEquals(int[] first, int[] second) {
        // Arrays of different lengths return at once, so only equal-length arrays get the full
        // scan; a null array throws NullPointerException.
        if (first.length != second.length) {
            return false;
        }
        boolean equal = true;
        for (int i = first.length - 1; i >= 0; i--) {
            // Folding each result with &= instead of returning early keeps visiting every index
            // after a mismatch, so the loop always runs length times.
            equal &= first[i] == second[i];
        }
        return equal;
    }

    /** Approximates the cube root from a bit-level estimate refined by two Newton steps. */
    public static final float fastCbrt(float value) {
        // The first guess comes from integer arithmetic on the float's raw bits: dividing the bit
        // pattern by 3 roughly divides the exponent by three, giving the rough cube root that the
        // two Newton steps below refine.
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
        // One Newton step for y³ = v is y − (y − v/y²)/3; 0.33333334F is the float nearest to 1/3,
        // and the return line repeats the step once more.
        float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    /**
     * Matches only the exact, case-sensitive names SHA-1, SHA-224, SHA-256, SHA-384 and SHA-512;
     * any other name throws IllegalArgumentException, and a null name throws NullPointerException.
     */
    public static AlgorithmIdentifier getDigestAlgorithm(String name) {
        if (name.equals("SHA-1")) {
            // Only the SHA-1 identifier carries an explicit DER NULL parameter; the SHA-2
            // identifiers are built with no parameters.
            return new AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1, DERNull.INSTANCE);
        }
        if (name.equals("SHA-224")) {
            return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224);
        }
        if (name.equals("SHA-256")) {
            return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
        }
        if (name.equals("SHA-384")) {
            return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384);
        }
        if (!name.equals("SHA-512")) {
            throw new IllegalArgumentException("unrecognised digest algorithm: ".concat(name));
        }
        return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512);
    }

    /**
     * Reverses getDigestAlgorithm by checking only the algorithm OID, without examining
     * parameters, and returns a new digest engine on each call; any other OID throws
     * IllegalArgumentException.
     */
    public static Digest createDigest(AlgorithmIdentifier algorithm) {
        if (algorithm.getAlgorithm().equals(X509ObjectIdentifiers.id_SHA1)) {
            return new SHA1Digest();
        }
        ASN1ObjectIdentifier sha224 = NISTObjectIdentifiers.id_sha224;
        ASN1ObjectIdentifier oid = algorithm.getAlgorithm();
        if (oid.equals(sha224)) {
            return new SHA224Digest();
        }
        if (oid.equals(NISTObjectIdentifiers.id_sha256)) {
            return new SHA256Digest();
        }
        if (oid.equals(NISTObjectIdentifiers.id_sha384)) {
            return new SHA384Digest();
        }
        if (!oid.equals(NISTObjectIdentifiers.id_sha512)) {
            throw new IllegalArgumentException("unrecognised OID in digest algorithm identifier: " + oid);
        }
        return new SHA512Digest();
    }

    /**
     * Fraction 0 gives start and 1 gives stop; e.g. start 10, stop 20 and fraction 0.25 give
     * 0.25·20 + 0.75·10 = 12.5, and fractions outside 0 to 1 extrapolate.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1 - fraction) * start;
    }

    /**
     * Takes the fraction first, unlike lerp, and rounds the scaled difference before adding start;
     * e.g. fraction 0.5 from 0 to 5 gives 0 + round(2.5) = 3.
     */
    public static final int lerpInt(float fraction, int start, int stop) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // The counter is reset only when an ad is actually displayed; load failures and display
        // failures leave it unchanged.
        MediaUtils.maxAdCounter = 0;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }
}
