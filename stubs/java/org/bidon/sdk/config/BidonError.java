// Stand-in for Bidon BidonError (named by the app only as a type).
package org.bidon.sdk.config;

public class BidonError {
}
