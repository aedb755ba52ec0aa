/*
 * Checks that sha1 of "abc" gives the standard SHA-1 digest in uppercase hex.
 */
package at.elralix.encoding;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class L1CryptTest {

    @Test
    public void sha1GivesTheKnownDigest() {
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", L1Crypt.sha1("abc"));
    }
}
