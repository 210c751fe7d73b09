package net.torvitia;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Objects;

/**
 * Value of a JWK "use" member. Compare with equals, because parse creates a new instance for any
 * other value.
 */
public final class KeyUse implements Serializable {
   
	/**
	 * The signature value.
	 */
	public static final KeyUse SIGNATURE = new KeyUse("sig");
	
	
	/**
	 * The encryption value.
	 */
	public static final KeyUse ENCRYPTION = new KeyUse("enc");
	
	
	/**
	 * The identifier.
	 */
	public final String identifier;


	/**
	 * Creates a new key use with the specified identifier.
	 *
	 * @param identifier The identifier. Must not be {@code null}.
	 */
	public KeyUse(final String identifier) {

	    if (identifier == null) {
        	throw new IllegalArgumentException("The key use identifier must not be null");
	    }

	    this.identifier = identifier;
	}
	

	/**
	 * Parses a key use from the specified string.
	 *
	 * @param identifier A string identifier. May be {@code null}.
	 *
	 * @return The key use, {@code null} if not specified.
	 *
	 * @throws ParseException If the string identifier is an empty or
	 *                        blank string.
	 */
	public static KeyUse parse(final String identifier)
		throws ParseException {
	    
	    if (identifier == null)
        	// Not specified
            	return null;
	    
	    // Matching is exact and case-sensitive: "SIG" or " sig" becomes a new KeyUse keeping that
	    // text.
	    if (identifier.equals(SIGNATURE.identifier)) 
	        return SIGNATURE;
	    
	    else if (identifier.equals(ENCRYPTION.identifier))
            	return ENCRYPTION;
        	
        	else if (identifier.trim().isEmpty())
        		throw new ParseException("JWK use value must not be empty or blank", 0);
        	
        	else
        		return new KeyUse(identifier);
	}
	
	
	@Override
	public final boolean equals(final Object o) {
	
		if (this == o)
			return true;
		
		if (! (o instanceof KeyUse))
			return false;
		
		KeyUse keyUse = (KeyUse)o;
		
		// The class is final, so the instanceof test keeps equals symmetric.
		return Objects.equals(identifier, keyUse.identifier);
	}


	@Override
	public final int hashCode() {
		
		return Objects.hash(identifier);
	}


	@Override
	public final String toString() {

		return identifier;
	}
}
