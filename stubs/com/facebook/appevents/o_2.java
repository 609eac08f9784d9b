/* Stand-in for the Facebook SDK's flush reason (internal in facebook-core, no public counterpart). */
package com.facebook.appevents;

public enum o_2 {
    EXPLICIT
}
