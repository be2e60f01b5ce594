/*
 * Implements bo0 by passing the string and both program flags unchanged to the static fo0.a, which
 * may throw fo0.b.
 */
package unnamed;

import com.yandex.mobile.ads.impl.bo0;
import com.yandex.mobile.ads.impl.fo0;

import java.util.List;

public final class DelegatingParser implements bo0 {
    @Override
    public final List a(String str, boolean supportProgramDateTime, boolean supportProgramAuthority)
            throws fo0.b {
        return fo0.a(str, supportProgramDateTime, supportProgramAuthority);
    }
}
