/* Stand-in for the Chartboost SDK (an AppLovin MAX mediation network), which no registry serves: the app only passes these types through its callback tables. */
package com.chartboost.sdk.ads;

public class Banner {
}
