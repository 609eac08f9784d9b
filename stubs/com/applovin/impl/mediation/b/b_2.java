/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.mediation.b;

/** A mediated ad as the SDK holds it. */
public class b_2 {
}
