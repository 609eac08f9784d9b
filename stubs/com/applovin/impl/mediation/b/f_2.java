/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.mediation.b;

/** A mediated ad of the SDK: the app's callback tables only pass it on. */
public class f_2 {
}
