// Stand-in for Firebase's user-agent publisher.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
}
