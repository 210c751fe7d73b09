// Stand-in for a Criteo SDK internal class (obfuscated name) that an app factory creates.
package com.criteo.publisher.e0;

public class b_2 {
}
