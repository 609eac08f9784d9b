/*
 * Holds one random 32-character hex ID, created on first access and kept for the process.
 */
package network.signing

import java.util.UUID

object SessionId {
    val sessionId: String = UUID.randomUUID().toString().replace("-", "")
}
