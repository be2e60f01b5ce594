/*
 * Joins the custom audience described by req through the owner's customAudienceManager. If that
 * manager is null, the !! makes the call throw.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest

class JoinCustomAudienceAction(val getAudienceOwner: AudienceOwner, val req: JoinCustomAudienceRequest) {
    suspend operator fun invoke() {
        getAudienceOwner.customAudienceManager!!.joinCustomAudience(req)
    }
}
