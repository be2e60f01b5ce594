/*
 * Feeds a CharSequence into a Guava PrimitiveSink using one fixed charset, which the constructor
 * rejects if null. Equality, hashing and toString depend only on that charset. Java serialization
 * goes through writeReplace, which stands in a CharsetFunnelSerializedForm carrying only the
 * charset.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Stringifies {@code CharSequence} instances and feeds them to a {@link
 * PrimitiveSink} according to a specified {@link Charset}.
 */
@SuppressWarnings("serial") // using writeReplace instead
public final class CharsetFunnel implements Funnel, Serializable {

    public final Charset charset;

    public CharsetFunnel(Charset charset) {
        this.charset = Preconditions.checkNotNull(charset);
    }

    @Override
    public void funnel(Object eachChar, PrimitiveSink eachPlace) {
        // Anything other than a CharSequence fails here with ClassCastException.
        eachPlace.putString((CharSequence) eachChar, this.charset);
    }

    @Override
    public String toString() {
        String charsetCanonicalName = this.charset.name();
        return StringConcat.concat4(StringConcat.padTo(charsetCanonicalName, 22), "Funnels.stringFunnel(", charsetCanonicalName, ")");
    }

    @Override
    public boolean equals(Object object) {
        // Null and other types fail the instanceof test and give false.
        if (object instanceof CharsetFunnel) {
            CharsetFunnel that = (CharsetFunnel) object;
            return this.charset.equals(that.charset);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The class hash is mixed in, and because equal funnels share a charset they also hash
        // alike.
        return CharsetFunnel.class.hashCode() ^ charset.hashCode();
    }

    public Object writeReplace() {
        return new CharsetFunnelSerializedForm(this.charset);
    }
}
