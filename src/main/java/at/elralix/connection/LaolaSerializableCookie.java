package at.elralix.connection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Serializable form of an HttpCookie. A max age is kept as the time it ends, so a restored cookie
 * expires when the original would have.
 */
public class LaolaSerializableCookie implements Serializable {

    private static final long serialVersionUID = 1L;

    private transient HttpCookie mCookie;
    // Wall-clock end of the max age, -1 for a session cookie.
    private transient long mExpiresAt;

    public LaolaSerializableCookie(HttpCookie cookie) {
        mCookie = cookie;
        mExpiresAt = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
    }

    public HttpCookie getCookie() {
        return mCookie;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(mCookie.getName());
        out.writeObject(mCookie.getValue());
        out.writeObject(mCookie.getComment());
        out.writeObject(mCookie.getCommentURL());
        out.writeObject(mCookie.getDomain());
        out.writeObject(mCookie.getPath());
        out.writeObject(mCookie.getPortlist());
        out.writeInt(mCookie.getVersion());
        out.writeBoolean(mCookie.getSecure());
        out.writeBoolean(mCookie.getDiscard());
        out.writeLong(mExpiresAt);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        mCookie = new HttpCookie((String) in.readObject(), (String) in.readObject());
        mCookie.setComment((String) in.readObject());
        mCookie.setCommentURL((String) in.readObject());
        mCookie.setDomain((String) in.readObject());
        mCookie.setPath((String) in.readObject());
        mCookie.setPortlist((String) in.readObject());
        mCookie.setVersion(in.readInt());
        mCookie.setSecure(in.readBoolean());
        mCookie.setDiscard(in.readBoolean());
        mExpiresAt = in.readLong();
        // The seconds left, rounded up; 0 means expired.
        mCookie.setMaxAge(mExpiresAt < 0 ? -1 : Math.max(0, (mExpiresAt - System.currentTimeMillis() + 999) / 1000));
    }
}
