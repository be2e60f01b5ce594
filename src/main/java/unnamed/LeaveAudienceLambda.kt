/*
 * Suspends while the owner's custom audience manager leaves the stored request; the manager must
 * be set beforehand.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest

class LeaveAudienceLambda(
    val owner: AudienceOwner,
    val request: LeaveCustomAudienceRequest
) {
    suspend operator fun invoke() {
        owner.customAudienceManager!!.leaveCustomAudience(request)
    }
}
